/*
 * Reads and clears the signed-in user's identity. The uid and token live in KeyValueStore under
 * KEY_UID and KEY_TOKEN, and the profile comes from the config held by AppConfigStore. getUserId
 * and getToken both return the stored uid.
 */
package unnamed;

/** The signed-in user as the server names it (its uid), kept in the app's settings. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getUid() {
        String uid = KeyValueStore.getString("KEY_UID", "");
        // This never returns null, so callers can send or compare the uid directly.
        return uid == null ? "" : uid;
    }

    /** Forgets the user: the next config request makes or names a user again. */
    public void logout() {
        KeyValueStore.remove("KEY_UID");
        KeyValueStore.remove("KEY_TOKEN");
    }

    /** The uid, under the name the settings dialog reads. */
    /** The user's id as the requests send it (the server's uid). */
    public String getUserId() {
        return getUid();
    }

    /**
     * Clears what the device keeps of the user's session (its token); the uid stays, so the server
     * can still tell this device what became of the account (11005 once it is cancelled).
     */
    public void clearUser() {
        KeyValueStore.remove("KEY_TOKEN");
    }

    /** What the requests send as the user's token: the uid the server named. */
    public String getToken() {
        return getUid();
    }

    /** The user's data from the loaded config (an empty one before the config is in). */
    public static com.garrilix.common.bean.AppConfigBean.UserDataBean getUserInfo() {
        // The config is read afresh on every call, so a config loaded later is picked up without a
        // restart.
        com.garrilix.common.bean.AppConfigBean config = AppConfigStore.appConfig;
        if (config == null || config.getUserData() == null) {
            // A fresh empty bean is made each time: callers never get null, but changes made to it
            // are not kept.
            return new com.garrilix.common.bean.AppConfigBean.UserDataBean();
        }
        return config.getUserData();
    }

    /** The name the user signed in under, from the loaded config (empty for a guest). */
    public String getNickName() {
        return getUserInfo().getNickname();
    }
}
