package unnamed;

/** The signed-in user as the server names it (its uid), kept in the app's settings. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getUid() {
        String uid = KeyValueStore.getString("KEY_UID", "");
        return uid == null ? "" : uid;
    }

    /** Forgets the user: the next config request makes or names a user again. */
    public void logout() {
        KeyValueStore.remove("KEY_UID");
        KeyValueStore.remove("KEY_TOKEN");
    }

    /** The same uid under the name the home page uses. */
    public String getUserId() {
        return getUid();
    }
}
