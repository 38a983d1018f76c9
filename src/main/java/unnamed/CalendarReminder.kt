/*
 * Adds, checks and deletes reminder calendar entries under two titles, doing the calendar work on
 * an RxJava io thread and handling each result on the main thread. requestCalendarPermission is
 * the entry point: it records whether adding was asked for, then either asks the system for
 * calendar read and write permission or, when write permission is already granted, starts the add
 * path (scheduleWithdrawReminders, then SignCalendarRemindEvent(true)) or the check path
 * (checkShouldRemind, then SignCalendarRemindEvent(false)). Any result emitted as false shows
 * PermissionDialogs.showPermissionDialog. After the system dialog, the companion
 * onRequestPermissionsResult may restart the flow on a new instance with adding switched on.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garrilix.common.event.SignCalendarRemindEvent
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class CalendarReminder {

    /**
     * Set by requestCalendarPermission before any async work; emitPermissionState reads it to
     * choose between adding the week's entries (true) and the check-and-delete path (false).
     */
    private var reminderRequested: Boolean = false

    companion object {
        private val expireWarningText = "【成语挑战记】⚠️紧急提醒，您有金额未提现，将在24时失效！"
        private val cashOutHintText = "【成语挑战记】🧧可以登录提现啦~最高5元，看你能提多少"

        /**
         * Runs on an io thread. Both titles pass through ensureCalendar before any entry is added,
         * then each of seven days gets two entries, and the emitted flag is true when
         * containsEvent returns false for either title; onReminderAddResult turns true into
         * SignCalendarRemindEvent(true) and false into the permission dialog.
         */
        private fun scheduleWithdrawReminders(context: Context, e: ObservableEmitter<Boolean>) {
            ActivityUtils.ensureCalendar(context, cashOutHintText)
            ActivityUtils.ensureCalendar(context, expireWarningText)
            val currentFormattedDate = DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")
            // yyyyMMdd values of today and the following six days
            val upcomingWeek = Array(7) { "" }
            for (i in 0..6) {
                // Adds to the whole yyyyMMdd number, so near a month's end the day part can pass
                // the month's length, e.g. day 31 plus 3 gives day 34; the lenient Calendar in
                // toMillis rolls such a day into the next month.
                upcomingWeek[i] = (currentFormattedDate.toInt() + i).toString()
            }
            for (dateStr in upcomingWeek) {
                // Slices the string back into fields, lowering the month by one because
                // Calendar.MONTH is zero-based, so "07" becomes 6; the two entries fall at 9:30
                // and 20:30 of that day.
                val alertTime = toMillis(dateStr.substring(0, 4).toInt(),
                    dateStr.substring(4, 6).toInt() - 1, dateStr.substring(6, 8).toInt(), 9, 30)
                val expiryTime = toMillis(dateStr.substring(0, 4).toInt(),
                    dateStr.substring(4, 6).toInt() - 1, dateStr.substring(6, 8).toInt(), 20, 30)
                ActivityUtils.addCalendarEvent(context,
                    cashOutHintText, "您有金额未提现，将在24时失效！赶快点击链接进入App提现 https://withdraw.example/index.html", alertTime, 0)
                ActivityUtils.addCalendarEvent(context,
                    expireWarningText, "您有金额未提现，将在24时失效！赶快点击链接进入App提现 https://withdraw.example/index.html", expiryTime, 0)
            }
            val eventsScheduled = !ActivityUtils.containsEvent(context.applicationContext,
                cashOutHintText, "您有金额未提现，将在24时失效！赶快点击链接进入App提现 https://withdraw.example/index.html") ||
                    !ActivityUtils.containsEvent(context.applicationContext,
                    expireWarningText, "您有金额未提现，将在24时失效！赶快点击链接进入App提现 https://withdraw.example/index.html")
            e.onNext(eventsScheduled)
        }

        /**
         * Starts from the current time in the default time zone and overwrites every field down to
         * the minute; seconds and milliseconds are zeroed so the result lands exactly on the
         * minute, and an out-of-range day is normalised by the lenient default Calendar rather
         * than rejected.
         */
        fun toMillis(year: Int, month: Int, day: Int, hour: Int, min: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DATE, day)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, min)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        /**
         * Result handler of the check path: true means entries were deleted and observers get
         * SignCalendarRemindEvent(false); false shows the permission dialog.
         */
        private fun onReminderSaveResult(context: Context, isSaved: Boolean) {
            if (isSaved) {
                EventBus.getDefault().post(SignCalendarRemindEvent(false))
            } else {
                PermissionDialogs.showPermissionDialog(context)
            }
        }

        /**
         * Check path, on an io thread: entries for both titles are deleted only when
         * ActivityUtils.hasCalendarPermission returns false and a reminder exists for
         * cashOutHintText; a reminder under expireWarningText alone does not trigger deletion.
         */
        private fun checkShouldRemind(
            context: Context,
            e: ObservableEmitter<Boolean>
        ) {
            ActivityUtils.ensureCalendar(context, cashOutHintText)
            ActivityUtils.ensureCalendar(context, expireWarningText)
            if (!ActivityUtils.hasCalendarPermission(context.applicationContext) && ActivityUtils.hasReminder(context.applicationContext, cashOutHintText)) {
                ActivityUtils.deleteEvents(context.applicationContext, cashOutHintText)
                ActivityUtils.deleteEvents(context.applicationContext, expireWarningText)
                e.onNext(true)
            } else {
                e.onNext(false)
            }
        }

        /**
         * True only when neither title has a reminder; one remaining title makes it false.
         */
        fun isReminderNotSet(context: Context): Boolean {
            return !ActivityUtils.hasReminder(context.applicationContext, cashOutHintText) && !ActivityUtils.hasReminder(context.applicationContext, expireWarningText)
        }

        private fun onReminderAddResult(context: Context, isSaved: Boolean) {
            if (isSaved) {
                EventBus.getDefault().post(SignCalendarRemindEvent(true))
            } else {
                PermissionDialogs.showPermissionDialog(context)
            }
        }

        /**
         * Runs on an io thread with the instance captured in requestCalendarPermission. In both
         * branches the async job starts, and true is emitted, only when
         * ActivityUtils.hasCalendarPermission returns false; otherwise false is emitted and
         * onPermissionGrantedResult shows the dialog.
         */
        private fun emitPermissionState(instance: CalendarReminder, mContext: Activity, e: ObservableEmitter<Boolean>) {
            if (instance.reminderRequested) {
                if (!ActivityUtils.hasCalendarPermission(mContext)) {
                    instance.addReminderAsync(mContext)
                    e.onNext(true)
                } else {
                    e.onNext(false)
                }
            } else {
                if (!ActivityUtils.hasCalendarPermission(mContext)) {
                    instance.scheduleReminderAsync(mContext)
                    e.onNext(true)
                } else {
                    e.onNext(false)
                }
            }
        }

        private fun onPermissionGrantedResult(mContext: Activity, isGranted: Boolean) {
            if (!isGranted) {
                PermissionDialogs.showPermissionDialog(mContext)
            }
        }

        /**
         * Shows the dialog when addReminderIfAllowed emitted false, that is when
         * ActivityUtils.hasCalendarPermission returned true.
         */
        private fun onSettingsResult(mContext: Activity?, needsPermission: Boolean) {
            if (!needsPermission) {
                PermissionDialogs.showPermissionDialog(mContext)
            }
        }

        /**
         * Called after a grant: a fresh instance requests again with request code 39321 and adding
         * switched on, so the granted branch of requestCalendarPermission runs the add path.
         * mContext must be non-null on this branch because of the !!.
         */
        private fun addReminderIfAllowed(
            mContext: Activity?,
            f: Fragment?,
            e: ObservableEmitter<Boolean>
        ) {
            if (!ActivityUtils.hasCalendarPermission(mContext)) {
                val calendarReminder = CalendarReminder()
                calendarReminder.requestCalendarPermission(39321, mContext!!, f, true)
                e.onNext(true)
            } else {
                e.onNext(false)
            }
        }

        /** The calendar may be written and the withdraw reminders are in it (the reminder switch is on). */
        fun hasCalendarPermission(context: Context): Boolean =
            !ActivityUtils.hasCalendarPermission(context) && !isReminderNotSet(context)

        /**
         * True as soon as either title has a reminder.
         */
        fun isReminderAdded(context: Context): Boolean = !isReminderNotSet(context)

        @SuppressLint("CheckResult")
        fun onRequestPermissionsResult(
            mContext: Activity?,
            f: Fragment?,
            grantResults: IntArray
        ) {
            // Only the first result is read, which is WRITE_CALENDAR given the order
            // requestCalendarPermission asks in; an empty array, as when the request is
            // interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Observable.create { e: ObservableEmitter<Boolean> -> addReminderIfAllowed(mContext, f, e) }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { needsPermission: Boolean -> onSettingsResult(mContext, needsPermission) }
            } else {
                // On denial the stored flag under this key is cleared before the dialog is shown.
                KeyValueStore.putBoolean("添加提醒", false)
                PermissionDialogs.showPermissionDialog(mContext)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun scheduleReminderAsync(context: Context?) {
        // A null context returns at once, so no result handler runs.
        if (context == null) return
        Observable.create { e: ObservableEmitter<Boolean> -> checkShouldRemind(context, e) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { isSaved: Boolean -> onReminderSaveResult(context, isSaved) }
    }

    @SuppressLint("CheckResult")
    private fun addReminderAsync(context: Context) {
        Observable.create { e: ObservableEmitter<Boolean> -> scheduleWithdrawReminders(context, e) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { isSaved: Boolean -> onReminderAddResult(context, isSaved) }
    }

    @SuppressLint("CheckResult")
    fun requestCalendarPermission(
        requestCode: Int,
        mContext: Activity,
        fragment: Fragment? = null,
        isAddReminder: Boolean
    ) {
        // Stored first so the companion, reading it through the captured instance, sees this
        // call's choice; it stays set even if the check below throws.
        reminderRequested = isAddReminder
        // A RuntimeException from the permission check ends the call with no request and no
        // callback.
        val permission = try {
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return
        }

        when (permission) {
            PackageManager.PERMISSION_GRANTED -> {
                val instance = this
                Observable.create { e: ObservableEmitter<Boolean> -> emitPermissionState(instance, mContext, e) }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { isGranted: Boolean -> onPermissionGrantedResult(mContext, isGranted) }
            }
            else -> {
                // Asking through the fragment routes the answer to the fragment's callback,
                // otherwise to the activity's; WRITE_CALENDAR is listed first so it ends up in
                // grantResults[0].
                if (fragment != null) {
                    fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR), requestCode)
                } else {
                    ActivityCompat.requestPermissions(mContext, arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR), requestCode)
                }
            }
        }
    }

    /** Adds the week's reminders, asking for the calendar permission first when it is missing. */
    fun addReminder(requestCode: Int, mContext: Activity, fragment: Fragment?, isAddReminder: Boolean) =
        requestCalendarPermission(requestCode, mContext, fragment, isAddReminder)
}
