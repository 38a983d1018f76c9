/*
 * Exercises sign-in, the daily task flow and the calendar reminder. The first two use the app's
 * own request classes against the StandInServer; the reminder uses FakeCalendarProvider, an
 * in-memory SQLite database registered under the calendar authority. setUp waits until getConfig
 * has stored the user's uid in KeyValueStore, because every later test finds its server user by
 * that key. Callbacks write results into the shared results map under a name, and polling loops
 * wait for the name to appear. settle spends real time as well as main-looper time, so that work
 * posted from other threads is delivered before the asserts run.
 */
package com.youliang.cytzj;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.SignInDataHomeBean;
import com.garrilix.common.bean.SignInResultBean;
import com.garrilix.common.bean.TaskDoneBean;
import com.garrilix.common.bean.TzTaskBean;
import com.garrilix.common.event.SignCalendarRemindEvent;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.NetworkRequest;
import com.garrilix.common.network.ResultCallback;
import com.google.gson.JsonObject;
import com.quateto.shenguanji.model.QdModel;
import com.quateto.shenguanji.model.ReceiveTaskModel;
import com.quateto.shenguanji.model.TaskDoneModel;
import com.quateto.shenguanji.model.TaskListModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog;
import com.quateto.signin.SignInHelper;

import unnamed.CalendarReminder;
import unnamed.KeyValueStore;
import unnamed.ResultCallback2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in and the task page against the stand-in server; the calendar reminder through the calendar provider. */
@RunWith(RobolectricTestRunner.class)
public class SignInTasksTest {
    private StandInServer server;
    /**
     * Maps a request's name to its returned bean or to "error:" followed by the message, so one
     * lookup can assert either outcome.
     */
    private final Map<String, Object> results = new HashMap<>();
    /**
     * Event types heard by onCalendar while the test is registered on EventBus, kept in arrival
     * order.
     */
    private final List<Boolean> calendarEvents = new ArrayList<>();

    @Before
    public void setUp() {
        server = Screen.startServer();
        NetworkRequest.post("getConfig", new HashMap<>(), JsonObject.class, new NetworkRequest.Listener<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data, int code, String msg) {
                KeyValueStore.putString("KEY_UID", data.getAsJsonObject("userData").get("uid").getAsString());
            }

            @Override
            public void onFailure(boolean serverError, int code, String msg) {
            }
        });
        // Polls at most 50 times at 100 ms each, about 5 s, and stops as soon as the uid is
        // stored. If getConfig fails, the loop simply runs out and the tests go on without a
        // stored uid.
        for (int i = 0; i < 50 && KeyValueStore.getString("KEY_UID", "").isEmpty(); i++) {
            new Screen().idle(100);
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // The provider's database is the test's own: closed here, not left to a finalizer.
        if (FakeCalendarProvider.db != null) {
            FakeCalendarProvider.db.close();
            FakeCalendarProvider.db = null;
        }
    }

    /** Lets the app run until the request kept under key has answered (at most 5 s). */
    private void await(String key) {
        // On timeout it returns quietly, and the following cast or assertion then reports the
        // missing result.
        for (int i = 0; i < 50 && !results.containsKey(key); i++) {
            new Screen().idle(100);
        }
    }

    /**
     * Builds a callback that files its bean or its error text under key, so request-model calls
     * can be awaited and checked by name.
     */
    private <T> ResultCallback2<T> keep(String key) {
        return new ResultCallback2<T>() {
            @Override
            public void onResult(T bean, int status) {
                results.put(key, bean);
            }

            @Override
            public void onError(String errMsg, int status) {
                results.put(key, "error:" + errMsg);
            }
        };
    }

    @Test
    public void theSecondSignInOnOneDayIsRefused() {
        // ResultCallback takes a success lambda and then a failure lambda. The identical arguments
        // are sent twice on one day: the first call returns a bean, and the second is refused with
        // the server's message.
        NetworkClient.create(this).answerSignIn("sign", "0.1", "1", "2", "2",
                new ResultCallback<SignInResultBean>(b -> { results.put("first", b); return kotlin.Unit.INSTANCE; },
                        f -> { results.put("first", "error"); return kotlin.Unit.INSTANCE; }));
        // Lets the first sign-in finish before the second is sent, so the refusal comes from the
        // same-day rule rather than from two requests overlapping.
        new Screen().idle(100);
        NetworkClient.create(this).answerSignIn("sign", "0.1", "1", "2", "2",
                new ResultCallback<SignInResultBean>(b -> { results.put("second", b); return kotlin.Unit.INSTANCE; },
                        f -> { results.put("second", "error:" + f.getErrMsg()); return kotlin.Unit.INSTANCE; }));
        new Screen().idle(100);
        assertTrue(results.get("first") instanceof SignInResultBean);
        assertEquals("error:今日已签到", results.get("second"));
    }

    @Test
    public void aTaskClaimedBeforeItIsDoneIsRefusedAndTheVideoTaskPaysDouble() {
        // Claiming task 600644 before QdModel has reported it done is refused by the server.
        new ReceiveTaskModel(keep("early")).request("600644", "0");
        await("early");
        assertEquals("error:任务未完成", results.get("early"));

        // After this request the task list reports the task with status 1, which the later claim
        // relies on.
        new QdModel(keep("qd")).request("600644");
        await("qd");
        new TaskListModel(keep("list")).request();
        await("list");
        TzTaskBean list = (TzTaskBean) results.get("list");
        int status = -1;
        for (TzTaskBean.MeiRiRenwuListBean t : list.getMei_ri_renwu_list()) {
            // Finds the task by id. status stays -1 if the list lacks the task, which fails the
            // assertion below.
            if ("600644".equals(t.getId())) status = t.getStatus();
        }
        assertEquals(1, status);

        new ReceiveTaskModel(keep("claim")).request("600644", "1");
        await("claim");
        // The claim returns a did, which TaskDoneModel needs for the payout, so these two calls
        // must run in this order.
        TaskDoneBean claim = (TaskDoneBean) results.get("claim");
        new TaskDoneModel(keep("paid")).request(claim.getDid());
        await("paid");
        new ReceiveTaskModel(keep("again")).request("600644", "0");
        await("again");
        // The payout is 0.16, and claiming the same task again is refused as already claimed.
        assertEquals(0.16, ((TaskDoneBean) results.get("paid")).getRed(), 1e-9);
        assertEquals("error:已领取", results.get("again"));
    }

    /**
     * Depth-first search for the first shown TextView whose text contains the string. isShown also
     * requires every ancestor to be visible, so hidden views are skipped. It returns null when
     * nothing matches, and a caller that clicks the result then throws.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void signingInPaysTodayShowsTheWithdrawDialogAndTurnsTheReminderOn() {
        // Registers FakeCalendarProvider under the calendar authority, so the reminder's
        // content-resolver calls reach the in-memory tables.
        Robolectric.setupContentProvider(FakeCalendarProvider.class, "com.android.calendar");
        // Marks the server user as bound before the dialog loads its data.
        server.user(KeyValueStore.getString("KEY_UID", "")).bindZfb = true;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NetworkClient.create(this).signInList(new ResultCallback<SignInDataHomeBean>(
                b -> { results.put("list", b); return kotlin.Unit.INSTANCE; }, f -> kotlin.Unit.INSTANCE));
        new Screen().idle(100);
        List<Integer> ends = new ArrayList<>();
        // The last argument receives end codes. The list keeps them in order, so the test can
        // check that withdrawing reported 2 and the reminder later added 1.
        SignInHelper.Companion.getInstance().showSignupDialog(activity, null, (SignInDataHomeBean) results.get("list"), false, false,
                code -> { ends.add(code); return kotlin.Unit.INSTANCE; });
        new Screen().idle(100);
        View decor = activity.getWindow().getDecorView();
        assertNotNull(findText(decor, "登录7日领32"));

        findText(decor, "提现到支付宝").performClick();
        new Screen().idle(100);
        // Lets the withdrawal's follow-up work finish before the user record and the dialog text
        // are read.
        settle();
        new Screen().idle(100);
        StandInServer.User user = server.user(KeyValueStore.getString("KEY_UID", ""));
        assertEquals(1, user.signInDays);
        assertEquals(List.of(2), ends);
        assertNotNull(findText(decor, "恭喜成功提现0.1元"));

        findText(decor, "提醒我每天领现金").performClick();
        new Screen().idle(100);
        // The reminder line asks for WRITE_CALENDAR first. Robolectric does not answer permission
        // requests by itself, so the test grants both calendar permissions and passes the result
        // back by hand.
        assertEquals(Manifest.permission.WRITE_CALENDAR, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        CalendarReminder.Companion.onRequestPermissionsResult(activity, null, new int[]{0, 0});
        settle();
        // 14 event rows end up in the provider's table, and the test counts them directly.
        assertEquals(14, FakeCalendarProvider.count("events"));
        assertEquals(List.of(2, 1), ends);
    }

    @Test
    public void theThirdDaysSignInPassesThePhoneCheckAndTheCaptchaFirst() {
        // Two signed days, the last one yesterday, make today the third day in a row, the case
        // that goes through the phone check and the captcha.
        StandInServer.User user = server.user(KeyValueStore.getString("KEY_UID", ""));
        user.bindZfb = true;
        user.signInDays = 2;
        user.lastSignIn = java.time.LocalDate.now().minusDays(1);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // READ_PHONE_NUMBERS is granted up front, so no permission prompt opens during the flow.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
        NetworkClient.create(this).signInList(new ResultCallback<SignInDataHomeBean>(
                b -> { results.put("list", b); return kotlin.Unit.INSTANCE; }, f -> kotlin.Unit.INSTANCE));
        new Screen().idle(100);
        List<Integer> ends = new ArrayList<>();
        SignInHelper.Companion.getInstance().showSignupDialog(activity, null, (SignInDataHomeBean) results.get("list"), false, false,
                code -> { ends.add(code); return kotlin.Unit.INSTANCE; });
        new Screen().idle(100);
        View decor = activity.getWindow().getDecorView();

        findText(decor, "提现到支付宝").performClick();
        // Settling twice, with an idle in between, lets the phone check, the captcha and the
        // sign-in finish in turn before the asserts.
        settle();
        new Screen().idle(100);
        settle();

        assertTrue(user.phoneVerified);
        assertEquals(java.time.LocalDate.now(), user.captchaPassedOn);
        assertEquals(3, user.signInDays);
        assertEquals(List.of(2), ends);
        assertNotNull(findText(decor, "恭喜成功提现0.3元"));
    }

    /**
     * Returns the first shown CompoundButton in depth-first order; the test takes this to be the
     * dialog's reminder switch.
     */
    private static android.widget.CompoundButton findSwitch(View view) {
        if (view instanceof android.widget.CompoundButton && view.isShown()) {
            return (android.widget.CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.CompoundButton found = findSwitch(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The button whose whole text is the given one (the dialog's message also names it). */
    private static TextView findButton(View view, String text) {
        // contentEquals compares the whole text, so a message that only mentions the label does
        // not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theSignInDialogsSwitchTurnsTheReminderOffAfterTheConfirmation() {
        Robolectric.setupContentProvider(FakeCalendarProvider.class, "com.android.calendar");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        // With permissions already granted, switching the reminder on here writes the events, so
        // the dialog's switch opens checked.
        new CalendarReminder().requestCalendarPermission(39321, activity, null, true);
        settle();
        NetworkClient.create(this).signInList(new ResultCallback<SignInDataHomeBean>(
                b -> { results.put("list", b); return kotlin.Unit.INSTANCE; }, f -> kotlin.Unit.INSTANCE));
        new Screen().idle(100);
        SignInHelper.Companion.getInstance().showSignupDialog(activity, null, (SignInDataHomeBean) results.get("list"), false, false, null);
        new Screen().idle(100);
        View decor = activity.getWindow().getDecorView();
        android.widget.CompoundButton reminder = findSwitch(decor);
        assertTrue(reminder.isChecked());

        // Unchecking asks for confirmation. Choosing to keep it on checks the switch again and
        // leaves all 14 events in place.
        reminder.setChecked(false);
        new Screen().idle(100);
        findButton(decor, "保持开启").performClick();
        settle();
        assertTrue(reminder.isChecked());
        assertEquals(14, FakeCalendarProvider.count("events"));

        reminder.setChecked(false);
        new Screen().idle(100);
        // Confirming the close deletes every event row, and the switch stays off.
        findButton(decor, "确定关闭").performClick();
        settle();
        assertFalse(reminder.isChecked());
        assertEquals(0, FakeCalendarProvider.count("events"));
    }

    @Test
    public void theWithdrawDialogsReminderLineAsksThroughSignInAlertDialogOnce() {
        Robolectric.setupContentProvider(FakeCalendarProvider.class, "com.android.calendar");
        // Clears the flag so that the explanation dialog shows. Showing it sets the flag back to
        // true, which the test checks.
        KeyValueStore.putBoolean("KEY_SHOWN_AUTH_CALENDAR_DIALOG", false);
        server.user(KeyValueStore.getString("KEY_UID", "")).bindZfb = true;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NetworkClient.create(this).signInList(new ResultCallback<SignInDataHomeBean>(
                b -> { results.put("list", b); return kotlin.Unit.INSTANCE; }, f -> kotlin.Unit.INSTANCE));
        new Screen().idle(100);
        SignInHelper.Companion.getInstance().showSignupDialog(activity, null, (SignInDataHomeBean) results.get("list"), false, false, null);
        new Screen().idle(100);
        View decor = activity.getWindow().getDecorView();
        findText(decor, "提现到支付宝").performClick();
        settle();
        new Screen().idle(100);

        // Uses findButton because the withdrawal message also contains this label, and findText
        // could match the message instead.
        findButton(decor, "开启每日提现提醒").performClick();
        new Screen().idle(100);
        assertNotNull(findText(decor, "开启签到提醒"));
        assertTrue(KeyValueStore.getBoolean("KEY_SHOWN_AUTH_CALENDAR_DIALOG", false));
        findButton(decor, "开启提醒").performClick();
        new Screen().idle(100);
        assertEquals(Manifest.permission.WRITE_CALENDAR, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        CalendarReminder.Companion.onRequestPermissionsResult(activity, null, new int[]{0, 0});
        settle();
        assertEquals(14, FakeCalendarProvider.count("events"));
    }

    @Subscribe
    public void onCalendar(SignCalendarRemindEvent e) {
        calendarEvents.add(e.getEventType());
    }

    /**
     * Runs 50 rounds of a 20 ms real sleep followed by 20 ms of main-looper time, about a second
     * of each. The sleep gives other threads time to post their results, and the looper step then
     * delivers them. An interrupt is rethrown unchecked, so the test fails instead of carrying on
     * early.
     */
    private void settle() {
        for (int i = 0; i < 50; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void theCalendarReminderIsWrittenWithThePermissionAndRemoved() {
        Robolectric.setupContentProvider(FakeCalendarProvider.class, "com.android.calendar");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Registered so that onCalendar receives SignCalendarRemindEvent. It is unregistered at
        // the end because EventBus's default instance outlives a single test.
        EventBus.getDefault().register(this);

        new CalendarReminder().requestCalendarPermission(39321, activity, null, true);
        // With no permission granted yet, the request only prompts; nothing is written until the
        // result is passed back.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(Manifest.permission.WRITE_CALENDAR, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        CalendarReminder.Companion.onRequestPermissionsResult(activity, null, new int[]{0, 0});
        settle();
        assertEquals(14, FakeCalendarProvider.count("events"));
        assertTrue(CalendarReminder.Companion.hasCalendarPermission(activity));
        assertEquals(List.of(true), calendarEvents);

        // Passing false removes the reminder: the events table empties and a second event, of type
        // false, is posted.
        new CalendarReminder().requestCalendarPermission(39321, activity, null, false);
        settle();
        assertEquals(0, FakeCalendarProvider.count("events"));
        assertFalse(CalendarReminder.Companion.hasCalendarPermission(activity));
        assertEquals(List.of(true, false), calendarEvents);
        EventBus.getDefault().unregister(this);
    }

    /** The device's calendar provider, in memory: calendars, events and reminders. */
    public static class FakeCalendarProvider extends ContentProvider {
        /**
         * Static so that tests can count rows directly. Each setupContentProvider runs onCreate,
         * which replaces it, and tearDown closes it.
         */
        static SQLiteDatabase db;

        static int count(String table) {
            // COUNT(*) always yields exactly one row, so moving to the first row and reading
            // column 0 gives the count. try-with-resources closes the cursor.
            try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
                c.moveToFirst();
                return c.getInt(0);
            }
        }

        @Override
        public boolean onCreate() {
            // A null path creates an in-memory database that is lost when closed. The columns have
            // no declared types, so SQLite stores whatever values are inserted.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, name, account_name, account_type, calendar_displayName, visible, calendar_access_level, ownerAccount, sync_events, calendar_timezone)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id, title, description, dtstart, dtend, hasAlarm, eventTimezone)");
            db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id, minutes, method)");
            return true;
        }

        private static String table(Uri uri) {
            // The first path segment names the table, so an events URI under the calendar
            // authority reaches the events table. Any query parameters play no part in choosing
            // it.
            return uri.getPathSegments().get(0);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query(table(uri), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = db.insert(table(uri), null, values);
            // Query parameters are cleared before the new row id is appended, so the caller gets
            // the table's URI plus the id, which it can parse back.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(table(uri), selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(table(uri), values, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
