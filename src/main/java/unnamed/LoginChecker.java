package unnamed;

public class LoginChecker {

    /** The agreement has not been taken yet. */
    public static boolean isAgreementRequired() {
        return KeyValueStore.getBoolean("KEY_SHOW_GUIDE", true);
    }

    /** After a decline, the agreement is asked once more while it is still not taken. */
    public static boolean isReAgreeRequired() {
        return isAgreementRequired();
    }

    /** The server has named a user for this device. */
    public static boolean isLoggedIn() {
        return !UserManager.getInstance().getUid().isEmpty();
    }
}
