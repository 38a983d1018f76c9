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

    /** The user's id as the requests send it (the server's uid). */
    public String getUserId() {
        return getUid();
    }

    /** The user's token as the server gave it (empty when there is none). */
    public String getToken() {
        String token = KeyValueStore.getString("KEY_TOKEN", "");
        return token == null ? "" : token;
    }
}
