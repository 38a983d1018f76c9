/*
 * Keeps one shared list of activities in the order addActivity received them, so the last entry is
 * treated as the screen on top. Callers must add an activity when it opens and remove it when it
 * closes for the list to match the screens. goToHome, navigateToMain and finish all read that top
 * entry, and the first two then finish every listed activity.
 */
package com.quateto.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** The app's open activities, so that the app can be left as a whole. */
public class AppNavigator {
    private static final AppNavigator INSTANCE = new AppNavigator();
    private final List<Activity> activities = new ArrayList<>();

    public static AppNavigator getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivities() {
        // Loops over a copy, so the list may change while activities are being finished without
        // disturbing the loop; activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Closes the app's screens and shows the device's home screen. */
    public void goToHome() {
        Activity top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        if (top != null) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            top.startActivity(home);
        }
        finishAllActivities();
    }

    /** Starts the app over from its launcher (the splash), closing the screens that are open. */
    public void navigateToMain() {
        Activity top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        // With no listed activity, the app context starts the launch intent; the NEW_TASK flag
        // below is required when starting from a non-activity context.
        Context context = top != null ? top : com.garrilix.common.app.AppSettings.getAppContext();
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (start == null) {
            return;
        }
        context.startActivity(start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finishAllActivities();
    }

    /** Closes the screen on top. */
    public void finish() {
        Activity top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        if (top != null && !top.isFinishing()) {
            top.finish();
        }
    }
}
