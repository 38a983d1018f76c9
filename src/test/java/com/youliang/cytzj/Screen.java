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
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import standin.StandInServer;
import unnamed.KeyValueStore;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would under Robolectric: follows the activities the app starts, lets
 * time pass on the main looper, reads the texts on screen and taps a view by its text.
 */
public class Screen {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final Set<ShadowActivity.PermissionsRequest> answeredRequests = Collections.newSetFromMap(new IdentityHashMap<>());

    /** ARouter is set up once per JVM: its context becomes this test's application. */
    public Screen() {
        try {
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

    /** Starts the activity as the launcher would. */
    public <T extends Activity> T launch(Class<T> activityClass) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Lets the given time pass, starting each activity the app starts meanwhile. */
    public void idle(long millis) {
        long step = 100;
        for (long t = 0; t < millis; t += step) {
            awaitNetwork();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            followStartedActivities();
        }
        awaitNetwork();
        shadowOf(Looper.getMainLooper()).idle();
        followStartedActivities();
    }

    /** Waits (in real time) until the requests under way have handed their results to the main thread. */
    private static void awaitNetwork() {
        try {
            Field field = NetworkRequest.class.getDeclaredField("EXECUTOR");
            field.setAccessible(true);
            ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
            long deadline = System.currentTimeMillis() + 20_000;
            while ((executor.getActiveCount() > 0 || !executor.getQueue().isEmpty()) && System.currentTimeMillis() < deadline) {
                Thread.sleep(5);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private void followStartedActivities() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            answerPermissionRequest(controller.get());
            Intent next;
            while ((next = shadowOf(controller.get()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    continue;
                }
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    controllers.add(Robolectric.buildActivity(cls, next).setup());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The user allows what the activity asked for in the system's permission dialog. */
    private void answerPermissionRequest(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || activity.isFinishing() || !answeredRequests.add(request)) {
            return;
        }
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The user leaves the app: every activity is finished and destroyed. */
    public void close() {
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
        if (activity instanceof FragmentActivity) {
            collectDialogs(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), result);
        }
        return result;
    }

    private void collectDialogs(List<Fragment> fragments, List<DialogFragment> out) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                out.add((DialogFragment) fragment);
            }
            if (fragment.isAdded()) {
                collectDialogs(fragment.getChildFragmentManager().getFragments(), out);
            }
        }
    }

    /** The roots a user sees: the current activity's window, then each dialog over it. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity activity = current();
        if (activity != null) {
            roots.add(activity.getWindow().getDecorView());
        }
        for (DialogFragment fragment : dialogs()) {
            Dialog dialog = fragment.getDialog();
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /** The visible texts on screen, dialogs last. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collectTexts(root, texts);
        }
        return texts;
    }

    private void collectTexts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the visible view whose text is the given one, dialogs first; false when there is none. */
    public boolean tap(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) {
                view.performClick();
                idle(0);
                return true;
            }
        }
        return false;
    }

    private View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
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

    /** What the screen shows, as the start command prints it. */
    public String describe() {
        Activity activity = current();
        if (activity == null && controllers.size() == 1) {
            activity = controllers.get(0).get();
        }
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(activity == null ? "(none: the app has closed)" : activity.getClass().getName()).append('\n');
        for (DialogFragment dialog : dialogs()) {
            out.append("dialog: ").append(dialog.getClass().getName()).append('\n');
        }
        for (String text : texts()) {
            out.append("  ").append(text.replace('\n', ' ')).append('\n');
        }
        return out.toString();
    }

    /** Starts the activity with the intent its caller in the app builds. */
    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }
}
