/*
 * Static gates checked before taps, back presses and features: a per-tag throttle map shared by
 * every click check, a back-press exit timer, the reward video's cache age, and login tests that
 * all come down to whether UserManager holds a non-empty uid. The state lives in static fields for
 * the life of the process. The agreement check reads the KEY_SHOW_GUIDE preference.
 */
package unnamed;

public class LoginChecker {
    /**
     * Last allowed time per tag, in elapsedRealtime ms; checkClick, checkAction, isClickAllowed,
     * canPressBack and RedPacketAdapter all share it, so tags must differ to stay independent.
     */
    private static final java.util.Map<String, Long> lastClicks = new java.util.HashMap<>();

    /** False for a click on the same tag within intervalMs of the last one that was let through. */
    public static boolean checkClick(String tag, long intervalMs) {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so changing
        // the time cannot shorten or lengthen a wait.
        long now = android.os.SystemClock.elapsedRealtime();
        Long last = lastClicks.get(tag);
        // A blocked tap does not reset the time: with 500 ms, taps at 0, 300 and 600 ms pass,
        // fail, pass.
        if (last != null && now - last < intervalMs) {
            return false;
        }
        lastClicks.put(tag, now);
        return true;
    }

    /** The agreement has not been taken yet. */
    public static boolean isAgreementRequired() {
        // Defaults to true, so a fresh install needs the agreement until false is stored under the
        // key.
        return KeyValueStore.getBoolean("KEY_SHOW_GUIDE", true);
    }

    /** After a decline, the agreement is asked once more while it is still not taken. */
    public static boolean isReAgreeRequired() {
        return isAgreementRequired();
    }

    /** The server has named a user for this device. */
    public static boolean isLoggedIn() {
        // An empty uid counts as logged out.
        return !UserManager.getInstance().getUid().isEmpty();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }
    /** Lets the next click of every tag through at once (called when a reward video is ready). */
    public static void refresh() {
        // Clears every tag, including page and back_press, not just reward buttons.
        lastClicks.clear();
    }

    /** The user is known to the server (a uid is kept), so the page's props may be used. */
    public static boolean isVerified() {
        return isLoggedIn();
    }

    /** False for a second click anywhere on the page within 500 ms. */
    public static boolean isClickAllowed() {
        return checkClick("page", 500);
    }

    /** When the reward video was last cached (elapsed ms); 0 while none is. */
    private static long adCachedAt;

    /** A reward video was just cached: its age starts now, and the next click of every tag goes through. */
    public static void clearCache() {
        // Uses the same clock as isCacheExpired, so the age compares correctly.
        adCachedAt = android.os.SystemClock.elapsedRealtime();
        lastClicks.clear();
    }

    /** No ad request is tracked here, so none is ever in flight. */
    public static boolean isRequesting() {
        return false;
    }

    /** The cached reward video is missing or older than 45 minutes. */
    public static boolean isCacheExpired() {
        // 45 * 60 * 1000 is 2,700,000 ms: a video cached at 1,000,000 expires once the clock
        // passes 3,700,000.
        return adCachedAt == 0 || android.os.SystemClock.elapsedRealtime() - adCachedAt > 45 * 60 * 1000L;
    }

    /**
     * Time of the press that armed the exit; 0 means unarmed.
     */
    private static long lastBackPress;

    /** False for a back press within 500 ms of the last one let through. */
    public static boolean canPressBack() {
        return checkClick("back_press", 500);
    }

    /** True for the second back press within 2 s ("press back again to leave"); the first one only arms it. */
    public static boolean isExitConfirmed() {
        long now = android.os.SystemClock.elapsedRealtime();
        // Presses at 10,000 and 11,500 ms exit, while presses at 10,000 and 12,500 only re-arm;
        // resetting to 0 after an exit makes the next press start over.
        if (lastBackPress != 0 && now - lastBackPress < 2000) {
            lastBackPress = 0;
            return true;
        }
        lastBackPress = now;
        return false;
    }

    /** The app is in front (a main screen has resumed and it has not gone to the background). */
    public static boolean isActive() {
        return !com.garrilix.common.app.AppSettings.isAppInBackground();
    }

    /** Lets an action through only for a user the server has named (the home page's retry, the sign-up popup's rules). */
    public static boolean checkLogin() {
        return isLoggedIn();
    }

    /** False for a second tap of the same action within 500 ms. */
    public static boolean checkAction(String action) {
        return checkClick(action, 500);
    }

    /** Lets an action through only for a user the server has named (the sign-in button). */
    public static boolean check() {
        return isLoggedIn();
    }

    /** The answer page's withdraw task is open to a user the server knows. */
    public static boolean isTxTaskOpen() {
        return isLoggedIn();
    }

    /** The answer page's red packets are open to a user the server knows. */
    public static boolean isRedPacketOpen() {
        return isLoggedIn();
    }

    /** The answer page's lives (and the life-over dialog) are open to a user the server knows. */
    public static boolean isLifeOpen() {
        return isLoggedIn();
    }

    /** The first-time idiom guide is open to a user the server knows. */
    public static boolean isGuideOpen() {
        return isLoggedIn();
    }

    /**
     * The cash red page's rules are shown to a user the server knows until they are acknowledged (the
     * page's reload after its popup, CashRedPresenter.refreshData, records that): later reloads add none.
     */
    public static boolean canShowRule() {
        // The flag defaults to false, so a known user sees the rules until true is stored under
        // KEY_CASH_RED_RULE_READ.
        return isLoggedIn() && !KeyValueStore.getBoolean("KEY_CASH_RED_RULE_READ", false);
    }
}
