/*
 * Drives the app from its launcher for a set span of app time and logs the screen as it changes.
 * Each step of the loop describes the screen and prints it only when the text differs from the
 * last print. It then reports any intents started outside the app since the last step, and either
 * makes the next requested tap or lets 100 ms of app time pass.
 */
package com.youliang.cytzj;

import com.quateto.shenguanji.activity.HomeSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The README's start command: starts the app from its launcher under Robolectric and prints what
 * the screen shows each time it changes. -Dtaps="A,B" taps the texts A, then B, as they appear
 * ("back" presses the back key); -Dseconds=N lets N seconds of app time pass (default 10);
 * -Dmode=N has the stand-in server answer mode N (0 the games, 1 the dictionary tool; default the
 * data file's).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        String[] taps = System.getProperty("taps", "").isEmpty() ? new String[0] : System.getProperty("taps").split(",");
        long seconds = Long.parseLong(System.getProperty("seconds", "10"));
        StandInServer server = Screen.startServer();
        if (!System.getProperty("mode", "").isEmpty()) {
            server.setMode(Integer.parseInt(System.getProperty("mode")));
        }
        Screen screen = new Screen();
        screen.launch(HomeSplashActivity.class);
        String shown = "";
        int next = 0;
        int outside = 0;
        // The loop runs seconds * 10 + 1 steps: the default of 10 gives t = 0..100, labelled 0 to
        // 10000 ms.
        for (long t = 0; t <= seconds * 10; t++) {
            String now = screen.describe();
            if (!now.equals(shown)) {
                System.out.println("--- at " + (t * 100) + " ms\n" + now);
                shown = now;
            }
            // outside indexes the growing list of outside intents and is kept between steps, so
            // each intent is printed once.
            for (; outside < screen.startedOutside().size(); outside++) {
                android.content.Intent intent = screen.startedOutside().get(outside);
                System.out.println("--- started outside the app: " + intent.getAction() + " " + intent.getDataString() + " " + intent.getType());
            }
            // A tap that finds nothing returns false and is tried again on a later step, after the
            // idle. A tap that lands skips the idle, so the next step describes its result without
            // app time passing.
            if (next < taps.length && (taps[next].trim().equals("back") ? screen.back() : screen.tap(taps[next].trim()))) {
                System.out.println("--- tapped \"" + taps[next].trim() + "\"");
                next++;
                continue;
            }
            screen.idle(100);
        }
        server.stop();
    }
}
