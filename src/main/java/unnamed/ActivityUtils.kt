/*
 * ensureCalendar finds the calendar whose account name matches ACCOUNT_NAME, and creates it as a
 * local calendar when none exists. addCalendarEvent writes an event into it and then a reminder
 * for that event. containsEvent, hasReminder and deleteEvents select by title (and description)
 * across all calendars, not only the app's own. Every provider call is wrapped so that any
 * failure, a missing permission included, becomes -1, false or 0 instead of an exception.
 */
package unnamed

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import java.util.TimeZone

/**
 * The device calendar through the calendar provider: the app's own local calendar, its events and
 * their alarms. Every call needs the calendar permissions; without them reads find nothing and
 * writes do nothing.
 */
object ActivityUtils {

    /**
     * findCalendar searches by this name, so changing it makes the next ensureCalendar create a
     * second calendar instead of finding the first.
     */
    private const val ACCOUNT_NAME = "cytzj"
    private const val CALENDAR_NAME = "成语挑战记"

    /**
     * True while the calendar may not be written (WRITE_CALENDAR not granted): the check
     * CalendarReminder makes before it writes or clears its events.
     */
    @JvmStatic
    fun hasCalendarPermission(context: Context?): Boolean {
        // A null context reports true, the same answer as a missing permission.
        if (context == null) return true
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
    }

    /** The id of the app's local calendar, made on first use; -1 when the provider refuses. */
    @JvmStatic
    fun ensureCalendar(context: Context, title: String): Long {
        val found = findCalendar(context)
        // The insert below runs only when no calendar with this account name is found.
        if (found >= 0) return found
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDAR_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // The provider accepts a new calendar only from a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER with the same account name and type as the values.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        return try {
            // The new row's URI ends in its id, so a URI ending in 7 gives 7. A null URI or a
            // non-numeric end gives -1.
            context.contentResolver.insert(uri, values)?.lastPathSegment?.toLongOrNull() ?: -1
        } catch (e: Exception) {
            // title is used only in this log line.
            Logger.e("ActivityUtils", "ensureCalendar $title: $e")
            -1
        }
    }

    private fun findCalendar(context: Context): Long {
        return try {
            context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
                CalendarContract.Calendars.ACCOUNT_NAME + " = ?", arrayOf(ACCOUNT_NAME), null
            )?.use { c -> if (c.moveToFirst()) c.getLong(0) else -1 } ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    /** One event of an hour at startMillis, with an alarm previousMinutes before it. */
    @JvmStatic
    fun addCalendarEvent(context: Context, title: String, description: String, startMillis: Long, previousMinutes: Int): Boolean {
        val calendarId = ensureCalendar(context, title)
        if (calendarId < 0) return false
        return try {
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.DTSTART, startMillis)
                // The event lasts one hour, 3,600,000 ms. For example, a start at 9:00 with
                // previousMinutes 10 runs to 10:00 and alarms at 8:50.
                put(CalendarContract.Events.DTEND, startMillis + 60 * 60 * 1000L)
                put(CalendarContract.Events.HAS_ALARM, 1)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            val eventId = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
                ?.lastPathSegment?.toLongOrNull() ?: return false
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                put(CalendarContract.Reminders.MINUTES, previousMinutes)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
            true
        } catch (e: Exception) {
            Logger.e("ActivityUtils", "addCalendarEvent $title: $e")
            false
        }
    }

    /**
     * Like hasCalendarPermission, the check CalendarReminder makes after writing: true while no
     * event with this title and description is in the calendar yet.
     */
    @JvmStatic
    fun containsEvent(context: Context, title: String, description: String): Boolean =
        count(context, CalendarContract.Events.TITLE + " = ? AND " + CalendarContract.Events.DESCRIPTION + " = ?",
            arrayOf(title, description)) == 0

    /** Whether any event with this title is in the calendar. */
    @JvmStatic
    fun hasReminder(context: Context, title: String): Boolean =
        count(context, CalendarContract.Events.TITLE + " = ?", arrayOf(title)) > 0

    /** Removes the events with this title; the number removed. */
    @JvmStatic
    fun deleteEvents(context: Context, title: String): Int {
        return try {
            // The selection is the title only, so events with that title in any calendar are
            // deleted. A failure returns 0.
            context.contentResolver.delete(CalendarContract.Events.CONTENT_URI, CalendarContract.Events.TITLE + " = ?", arrayOf(title))
        } catch (e: Exception) {
            Logger.e("ActivityUtils", "deleteEvents $title: $e")
            0
        }
    }

    private fun count(context: Context, selection: String, args: Array<String>): Int {
        return try {
            // A null cursor or a failed query counts as 0, so containsEvent then answers true and
            // hasReminder answers false.
            context.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID), selection, args, null)
                ?.use { it.count } ?: 0
        } catch (e: Exception) {
            0
        }
    }
}
