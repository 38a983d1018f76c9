/*
 * Drives the app under Robolectric the way a user would, for the app's tests. Every activity the
 * app starts is built and kept in start order in one list of controllers, and current() and the
 * screen readers all work from that list. idle() moves the main looper's clock in 100 ms steps.
 * Before each step it waits in real time until the request pool and the coroutine threads are
 * quiet, and after each step it builds newly started activities, hands back results and grants
 * permission requests. texts(), tap(), back() and describe() read the views under the current
 * activity's window and the dialogs over it.
 */
package com.youliang.cytzj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.garrilix.common.network.NetworkRequest;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

import standin.StandInServer;
import unnamed.KeyValueStore;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would under Robolectric: follows the activities the app starts, lets
 * time pass on the main looper, reads the texts on screen and taps a view by its text.
 */
public class Screen {
    /**
     * Every activity launched or followed, in start order. None is ever removed, so finished and
     * destroyed ones stay in the list, and current() skips them by scanning from the end.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * An identity set, because getLastRequestedPermission() returns the same request object on
     * every idle step until a new one is made, and each request must be answered only once.
     */
    private final Set<ShadowActivity.PermissionsRequest> answeredRequests = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The intents of activities the app started outside itself (the system's installer...), oldest first. */
    private final List<Intent> startedOutside = new ArrayList<>();
    /** The activity each followed activity was started from (which gets its result when it finishes) and its intent. */
    private final Map<Activity, Map.Entry<Activity, Intent>> starters = new IdentityHashMap<>();

    /**
     * ARouter is set up once per JVM: its context becomes this test's application. The manifest's
     * start-up provider (JetpackMvvm's Ktx), which Android creates before the app and Robolectric
     * does not, is created here.
     */
    public Screen() {
        Robolectric.setupContentProvider(me.hgj.jetpackmvvm.base.Ktx.class);
        try {
            // The private static field is set on null because it is static. A missing class or
            // field ends the test with an IllegalStateException.
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the stand-in server on a free port of 127.0.0.1 and points the app's setting at it. */
    public static StandInServer startServer() {
        try {
            StandInServer server = new StandInServer(0);
            int port = server.start();
            KeyValueStore.putString("KEY_SERVER_URL", "http://127.0.0.1:" + port + "/");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes a user as the config request does (again if a busy machine let the request time out). */
    public void newUser() {
        // Runs at most three times and stops as soon as KEY_UID holds a value, so an already
        // stored uid makes no request. After three failed tries the uid stays empty without an
        // error.
        for (int i = 0; i < 3 && KeyValueStore.getString("KEY_UID", "").isEmpty(); i++) {
            com.garrilix.common.network.NetworkClient.create(this).getConfig(
                    new com.garrilix.common.network.ResultCallback<com.garrilix.common.bean.AppConfigBean>(bean -> {
                        // Each try's idle(0) waits for the request thread and runs the main
                        // looper, so this callback has stored the uid before the loop's test reads
                        // it. The fail callback does nothing.
                        KeyValueStore.putString("KEY_UID", bean.getUserData().getUid());
                        return kotlin.Unit.INSTANCE;
                    }, fail -> kotlin.Unit.INSTANCE));
            idle(0);
        }
    }

    /**
     * A returning user (made by newUser(), who has had the new-user popups) starts the games (mode
     * 0) from the launcher and agrees; the guarded taps' last times (kept across tests, on each
     * test's own clock) go back to none first. The caller sets more of the user's state in
     * {@code before}.
     */
    public StandInServer.User startGamesAsReturningUser(StandInServer server, java.util.function.Consumer<StandInServer.User> before) {
        try {
            // LoginChecker keeps lastClicks in a static field, which outlives each test in the
            // same JVM. Its times would otherwise be compared with the new test's restarted clock.
            Field clicks = unnamed.LoginChecker.class.getDeclaredField("lastClicks");
            clicks.setAccessible(true);
            ((java.util.Map<?, ?>) clicks.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server.setMode(0);
        // Looks the user up by the uid newUser() stored. Without it the key is the empty default.
        StandInServer.User user = server.user(KeyValueStore.getString("KEY_UID", ""));
        user.isNew = false;
        user.pocketsTaken.add("pocket1");
        // The caller's changes are made before the launch, so the splash's first requests already
        // see them.
        before.accept(user);
        launch(com.quateto.shenguanji.activity.HomeSplashActivity.class);
        // 500 ms lets the splash show the agreement before the tap. The 5000 ms afterwards lets
        // the config request and the activity changes finish.
        idle(500);
        tap("同意");
        idle(5000);
        return user;
    }

    /** Starts the activity as the launcher would. */
    public <T extends Activity> T launch(Class<T> activityClass) {
        // setup() takes the activity through create, start and resume. Adding the controller lets
        // followStartedActivities() watch what it starts.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Lets the given time pass, starting each activity the app starts meanwhile and playing the
     * shown Lottie animations.
     */
    public void idle(long millis) {
        // The clock moves in whole steps and rounds up. idle(250) runs steps at t = 0, 100 and
        // 200, so 300 ms pass. idle(0) runs no step and only settles what is already due.
        long step = 100;
        for (long t = 0; t < millis; t += step) {
            // Background results are posted to the main looper before the clock moves, animations
            // are told before the frames of the step run, and activities started during the step
            // are built right after it.
            awaitBackground();
            playShownAnimations();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            followStartedActivities();
        }
        awaitBackground();
        // idle() runs only what is due now without moving the clock, so the remainder is settled
        // without letting more time pass.
        shadowOf(Looper.getMainLooper()).idle();
        followStartedActivities();
    }

    /**
     * The threads of the app's request pool, known from their making (the pool's own counts miss a
     * task between the queue and its thread).
     */
    private static final Set<Thread> NETWORK_THREADS = Collections.synchronizedSet(Collections.newSetFromMap(new java.util.WeakHashMap<>()));

    static {
        // Runs when Screen is loaded, so only threads the pool makes afterwards are known.
        // backgroundIdle() skips any thread not in the set.
        ThreadPoolExecutor executor = networkExecutor();
        ThreadFactory made = executor.getThreadFactory();
        executor.setThreadFactory(task -> {
            Thread thread = made.newThread(task);
            NETWORK_THREADS.add(thread);
            return thread;
        });
    }

    /**
     * EXECUTOR is a private static field of NetworkRequest. A different type there ends in a
     * ClassCastException.
     */
    private static ThreadPoolExecutor networkExecutor() {
        try {
            Field field = NetworkRequest.class.getDeclaredField("EXECUTOR");
            field.setAccessible(true);
            return (ThreadPoolExecutor) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits (in real time) until the app's background work is done and has handed its results to
     * the main thread: the requests under way, and the coroutines on Dispatchers.Default and
     * Dispatchers.IO (up to a delay that has not run out: such delays are real time). A pool is
     * done when its queues are empty and each of its threads is parked where it waits for work;
     * two such looks in a row are asked for, since a thread may hand work to another between the
     * queues' look and the threads' look.
     */
    private static void awaitBackground() {
        try {
            // A 20 s real-time cap. When it runs out the method simply returns, and the test goes
            // on with whatever is still running.
            long deadline = System.currentTimeMillis() + 20_000;
            int quiet = 0;
            // quiet counts idle looks in a row. A busy look resets it and waits 2 ms, while two
            // idle looks follow each other with no wait between them.
            while (quiet < 2 && System.currentTimeMillis() < deadline) {
                if (backgroundIdle()) {
                    quiet++;
                } else {
                    quiet = 0;
                    Thread.sleep(2);
                }
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean backgroundIdle() throws ReflectiveOperationException {
        // queues first, then one look at every thread
        ThreadPoolExecutor network = networkExecutor();
        // Cheap counts are looked at first. Any queued or active request, or coroutine work
        // waiting, makes this look busy without reading stacks.
        if (!network.getQueue().isEmpty() || network.getActiveCount() > 0 || !coroutineQueuesEmpty()) {
            return false;
        }
        // Takes one snapshot of every live thread. Only the three kinds below are judged, and all
        // other threads are ignored.
        for (java.util.Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            String owner;
            if (NETWORK_THREADS.contains(thread)) {
                // Known pool threads wait in ThreadPoolExecutor's own loop, so that class is the
                // frame expected above the park.
                owner = "java.util.concurrent.ThreadPoolExecutor";
            } else if (thread.getClass().getName().equals("kotlinx.coroutines.scheduling.CoroutineScheduler$Worker")) {
                owner = "kotlinx.coroutines.scheduling.CoroutineScheduler$Worker";
            } else if (thread.getName().equals("kotlinx.coroutines.DefaultExecutor")) {
                owner = "kotlinx.coroutines.DefaultExecutor";
            } else {
                continue;
            }
            if (!parkedIn(entry.getValue(), owner)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the stack is parked and the pool's own code (not a task) called the park. */
    private static boolean parkedIn(StackTraceElement[] stack, String owner) {
        if (stack.length == 0) {
            // a thread just started or ending
            return false;
        }
        // The top frame must be Unsafe.park. A running thread, or one sleeping or blocked on a
        // monitor, counts as busy.
        if (!stack[0].getClassName().equals("jdk.internal.misc.Unsafe") || !stack[0].getMethodName().equals("park")) {
            return false;
        }
        // Skips lock, queue and JDK frames, and the first other frame decides. For example,
        // getTask → LinkedBlockingQueue.take → AbstractQueuedSynchronizer → LockSupport →
        // Unsafe.park reaches ThreadPoolExecutor and counts as idle, while a task waiting on a
        // lock reaches the task's class and counts as busy.
        for (StackTraceElement frame : stack) {
            String cls = frame.getClassName();
            if (cls.startsWith("jdk.internal.") || cls.startsWith("java.util.concurrent.locks.")
                    || cls.equals("java.util.concurrent.ForkJoinPool") || cls.equals("java.util.concurrent.LinkedBlockingQueue")) {
                continue;
            }
            return cls.equals(owner);
        }
        // A stack made only of skipped frames is treated as busy.
        return false;
    }

    /** The coroutine scheduler's shared queues, and the default executor with no delay run out. */
    private static boolean coroutineQueuesEmpty() throws ReflectiveOperationException {
        Class<?> defaultScheduler = Class.forName("kotlinx.coroutines.scheduling.DefaultScheduler");
        // coroutineScheduler is declared on SchedulerCoroutineDispatcher, so getDeclaredField must
        // be asked of that class, not of DefaultScheduler.
        Field schedulerField = Class.forName("kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher").getDeclaredField("coroutineScheduler");
        schedulerField.setAccessible(true);
        Object scheduler = schedulerField.get(defaultScheduler.getField("INSTANCE").get(null));
        for (String name : new String[]{"globalCpuQueue", "globalBlockingQueue"}) {
            // Both queues are public fields, and their isEmpty() is called by reflection. Either
            // one holding a task makes the look busy.
            Object queue = scheduler.getClass().getField(name).get(scheduler);
            if (!(Boolean) queue.getClass().getMethod("isEmpty").invoke(queue)) {
                return false;
            }
        }
        // a delay still running is real time the test lets pass itself; one that has run out is work
        Class<?> defaultExecutor = Class.forName("kotlinx.coroutines.DefaultExecutor");
        // getNextTime is declared on EventLoopImplBase and called on DefaultExecutor's instance.
        java.lang.reflect.Method nextTime = Class.forName("kotlinx.coroutines.EventLoopImplBase").getDeclaredMethod("getNextTime");
        nextTime.setAccessible(true);
        // A result of 0 means a task is ready to run now, which counts as work. A larger value
        // leaves the remaining delay to pass in real time.
        return (Long) nextTime.invoke(defaultExecutor.getField("INSTANCE").get(null)) > 0;
    }

    private void followStartedActivities() {
        // Iterates a copy, because building activities adds to controllers. Activities added here
        // are visited on the next call, which idle() makes on its next step or at its end.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            answerPermissionRequest(controller.get());
            Intent next;
            while ((next = shadowOf(controller.get()).getNextStartedActivity()) != null) {
                // An intent with no component is meant for something outside the app. It is only
                // recorded and never built.
                if (next.getComponent() == null) {
                    startedOutside.add(next);
                    continue;
                }
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    // The starter is the newest activity not finishing at this moment, taken
                    // before the new controller is added.
                    Activity starter = current();
                    ActivityController<? extends Activity> started = Robolectric.buildActivity(cls, next).setup();
                    if (starter != null) {
                        // With no starter (every activity finishing), no result route is kept.
                        starters.put(started.get(), Map.entry(starter, next));
                    }
                    controllers.add(started);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            // A finishing activity is destroyed here exactly once, since isDestroyed() is true on
            // later passes. Its result is handed back first, while its shadow still holds it.
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                handBackResult(controller.get());
                controller.pause().stop().destroy();
            }
        }
    }

    /**
     * As Android does, a finished activity that was started for a result hands its result code and
     * data to the activity that started it.
     */
    private void handBackResult(Activity finished) {
        // Removing the entry means a result is handed back at most once.
        Map.Entry<Activity, Intent> start = starters.remove(finished);
        if (start == null || start.getKey().isDestroyed()) {
            return;
        }
        Activity starter = start.getKey();
        try {
            // The shadow Instrumentation recorded the request code of each start. Its private
            // lookup is reached by reflection.
            Object instrumentation = org.robolectric.shadow.api.Shadow.extract(((android.app.ActivityThread) org.robolectric.RuntimeEnvironment.getActivityThread()).getInstrumentation());
            java.lang.reflect.Method find = instrumentation.getClass().getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            find.setAccessible(true);
            Object target = find.invoke(instrumentation, start.getValue());
            Field requestCode = target.getClass().getDeclaredField("requestCode");
            requestCode.setAccessible(true);
            // A plain startActivity has a negative request code and gets no result, as on a
            // device.
            if (requestCode.getInt(target) < 0) {
                return;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(starter).receiveResult(start.getValue(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * A device plays a shown Lottie animation once its window is visible, which Robolectric never
     * tells the view: each shown one with its composition loaded is told so here.
     */
    private void playShownAnimations() {
        for (View root : roots()) {
            eachShown(root, view -> {
                // Views whose composition has not loaded yet are left alone. This method runs on
                // every idle step, so they are told on a later step.
                if (view instanceof com.airbnb.lottie.LottieAnimationView && ((com.airbnb.lottie.LottieAnimationView) view).getComposition() != null) {
                    view.onVisibilityAggregated(true);
                }
            });
        }
    }

    /** The user allows what the activity asked for in the system's permission dialog. */
    private void answerPermissionRequest(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A request made by a finishing activity is not answered. add() is false for a request
        // already answered.
        if (request == null || activity.isFinishing() || !answeredRequests.add(request)) {
            return;
        }
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all 0, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted.
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The user leaves the app: every activity is finished and destroyed. */
    public void close() {
        // Newest first, as a back stack unwinds. Already destroyed activities are skipped, and
        // idle(0) then runs what the teardown posted.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = controllers.get(i);
            if (!controller.get().isDestroyed()) {
                controller.get().finish();
                controller.pause().stop().destroy();
            }
        }
        idle(0);
    }

    /** The newest activity that is not finishing, or null when the app has closed. */
    public Activity current() {
        // A finishing but not yet destroyed activity is skipped too, so the one below it counts as
        // current.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** The dialogs showing over the current activity, newest last. */
    public List<DialogFragment> dialogs() {
        List<DialogFragment> result = new ArrayList<>();
        Activity activity = current();
        // Only a FragmentActivity has a support fragment manager to read. Any other activity gives
        // an empty list.
        if (activity instanceof FragmentActivity) {
            collectDialogs(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), result);
        }
        return result;
    }

    private void collectDialogs(List<Fragment> fragments, List<DialogFragment> out) {
        for (Fragment fragment : fragments) {
            // A dialog fragment counts only while its dialog exists and is showing.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                out.add((DialogFragment) fragment);
            }
            // Recurses into the children of added fragments, so a dialog fragment nested in
            // another fragment is found too, after its parent.
            if (fragment.isAdded()) {
                collectDialogs(fragment.getChildFragmentManager().getFragments(), out);
            }
        }
    }

    /** The dialogs showing over the current activity that no dialog fragment holds (shown by the app itself). */
    private List<Dialog> plainDialogs() {
        // Identity matters here, because the shown dialogs are compared with the fragments' own
        // instances.
        Set<Dialog> held = Collections.newSetFromMap(new IdentityHashMap<>());
        for (DialogFragment fragment : dialogs()) {
            held.add(fragment.getDialog());
        }
        List<Dialog> result = new ArrayList<>();
        Activity activity = current();
        for (Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // getShownDialogs() lists every dialog shown during the test. This keeps the ones
            // still showing, not held by a fragment, and whose context leads to the current
            // activity.
            if (dialog.isShowing() && !held.contains(dialog) && activity != null && activityOf(dialog.getContext()) == activity) {
                result.add(dialog);
            }
        }
        return result;
    }

    private static Activity activityOf(android.content.Context context) {
        // Unwraps context wrappers, such as a dialog's themed context, until an Activity appears.
        // The result is null when the chain ends elsewhere, for example at the application, so
        // such a dialog is never counted.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The roots a user sees: the current activity's window, then each dialog over it. */
    private List<View> roots() {
        // The activity's window comes first and dialogs after, so tap(), which scans from the end,
        // tries the newest dialog first.
        List<View> roots = new ArrayList<>();
        Activity activity = current();
        if (activity != null) {
            roots.add(activity.getWindow().getDecorView());
        }
        for (Dialog dialog : shownDialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /** The dialogs showing over the current activity, newest last: the dialog fragments', then the app's own. */
    private List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (DialogFragment fragment : dialogs()) {
            shown.add(fragment.getDialog());
        }
        shown.addAll(plainDialogs());
        return shown;
    }

    /** The visible texts on screen, dialogs last. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            eachShown(root, view -> {
                // Empty texts are skipped, so blank labels add no entries.
                if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                    texts.add(((TextView) view).getText().toString());
                }
            });
        }
        return texts;
    }

    /** Hands each shown view of the tree to the action, parents before their children, in drawing order. */
    private static void eachShown(View view, java.util.function.Consumer<View> action) {
        // isShown() is false when the view or any ancestor is not visible or not attached, so the
        // whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        action.accept(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                eachShown(group.getChildAt(i), action);
            }
        }
    }

    /** Taps the visible view whose text is the given one, dialogs first; false when there is none. */
    public boolean tap(String text) {
        List<View> roots = roots();
        // Scans roots from the end, so a dialog's text wins over the same text in the activity.
        // Within one root, the first match in depth-first order is tapped.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) {
                // A touch on a text that has no click of its own reaches the nearest parent that has one
                View target = view;
                // Climbing stops at a view with a click listener, at the root, or where the parent
                // is not a View. If none has a listener, the text view itself gets the click.
                while (!target.hasOnClickListeners() && target != roots.get(i) && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                (target.hasOnClickListeners() ? target : view).performClick();
                // idle(0) lets the click's posted work run, and builds any activity it started
                // before tap() returns.
                idle(0);
                return true;
            }
        }
        return false;
    }

    /** The shown text view with this text in the view's tree, or null. */
    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares the whole character sequence. A label holding extra characters is
        // not found, while styled text with the same characters is.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user presses the back key: the newest dialog, else the current activity, takes it; false when the app has closed. */
    public boolean back() {
        Activity activity = current();
        if (activity == null) {
            return false;
        }
        // The last entry is the last plain dialog when there is one, and otherwise the last dialog
        // fragment's dialog.
        List<Dialog> over = shownDialogs();
        if (over.isEmpty()) {
            activity.onBackPressed();
        } else {
            over.get(over.size() - 1).onBackPressed();
        }
        idle(0);
        return true;
    }

    /** The activities the app started outside itself (which the system opens), oldest first. */
    public List<Intent> startedOutside() {
        return startedOutside;
    }

    /** What the screen shows, as the start command prints it. */
    public String describe() {
        Activity activity = current();
        // After the app has closed, an app that only ever had one activity still has that activity
        // named.
        if (activity == null && controllers.size() == 1) {
            activity = controllers.get(0).get();
        }
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(activity == null ? "(none: the app has closed)" : activity.getClass().getName()).append('\n');
        for (DialogFragment dialog : dialogs()) {
            out.append("dialog: ").append(dialog.getClass().getName()).append('\n');
        }
        for (Dialog dialog : plainDialogs()) {
            out.append("dialog: ").append(dialog.getClass().getName()).append('\n');
        }
        for (String text : texts()) {
            // Newlines become spaces, so each text stays on one line of the description.
            out.append("  ").append(text.replace('\n', ' ')).append('\n');
        }
        // the shown progress bars that show how far something has come
        for (View root : roots()) {
            eachShown(root, view -> {
                // Indeterminate bars have no progress to show and are skipped. A determinate bar
                // prints as, for example, [bar 30/100].
                if (view instanceof android.widget.ProgressBar && !((android.widget.ProgressBar) view).isIndeterminate()) {
                    android.widget.ProgressBar bar = (android.widget.ProgressBar) view;
                    out.append("  [bar ").append(bar.getProgress()).append('/').append(bar.getMax()).append("]\n");
                }
            });
        }
        return out.toString();
    }

    /** Starts the activity with the intent its caller in the app builds. */
    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // The controller is kept, like launch(Class), so what this activity starts is followed
        // too.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }
}
