/*
 * load, start and refresh send the same request; the reply goes through onLoaded or onFailed,
 * which pick the callback by the owner's type. The static fields are shared by every store and
 * reader, so a load from any screen replaces the config seen everywhere.
 */
package unnamed;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.NetworkRequest;
import com.garrilix.common.network.PageState;
import com.garrilix.common.network.ResultCallback;


import kotlin.Unit;

/**
 * Loads the app's config from the server and keeps it: one object under the names appConfig,
 * config and instance (all three are replaced together). A loaded config ends the first-run guide
 * (KEY_SHOW_GUIDE), sets the main screen from the server's mode (KEY_TO_MAIN_ACTIVITY) and keeps the
 * user's uid (KEY_UID). The owner then hears of it:
 * <ul>
 * <li>an AgreementCallback (the agreement screen): onComplete, or onFail with the code;</li>
 * <li>a PageState (the main screen): onFail with the code on failure;</li>
 * <li>the splash (a SplashAdCallback): onLoadFail(0, "") when the config is in (it then shows the
 * uid and goes on to its ad or the main screen), onFail(code, msg) on failure (11003 log out and
 * reload, 11005 account cancelled, 11006/11007 message then home, else retry).</li>
 * </ul>
 * A network failure carries code -1 (NetworkRequest.CODE_NO_CONNECTION).
 */
public class AppConfigStore {

    /**
     * Starts as an empty AppConfigBean, so readers get an object before the first load; config and
     * instance point at this same object.
     */
    public static AppConfigBean appConfig = new AppConfigBean();
    public static AppConfigBean config = appConfig;
    public static AppConfigBean instance = appConfig;

    /**
     * Only its type is used: AgreementCallback is tested first, so an owner implementing several
     * callbacks hears only through that one.
     */
    private final Object owner;

    public AppConfigStore(Object owner) {
        this.owner = owner;
    }

    public static AppConfigBean getConfig() {
        return appConfig;
    }

    /** Loads the config (the splash). */
    public void load() {
        request();
    }

    /** Loads the config (the agreement screen). */
    public void start() {
        request();
    }

    /** Loads the config again (the main screen). */
    public void refresh() {
        request();
    }

    private void request() {
        NetworkClient.create(this).getConfig(new ResultCallback<AppConfigBean>(bean -> {
            onLoaded(bean);
            return Unit.INSTANCE;
        }, fail -> {
            onFailed(fail.getErrCode(), fail.getErrMsg());
            return Unit.INSTANCE;
        }));
    }

    private void onLoaded(AppConfigBean bean) {
        // A null reply counts as a failure with CODE_BAD_REPLY and leaves the statics and keys
        // untouched.
        if (bean == null) {
            onFailed(NetworkRequest.CODE_BAD_REPLY, "");
            return;
        }
        // The statics are set before any key is written or the owner is told, so a callback
        // reading AppConfigStore sees the new config.
        appConfig = bean;
        config = bean;
        instance = bean;
        KeyValueStore.putBoolean("KEY_SHOW_GUIDE", false);
        KeyValueStore.putInt("KEY_TO_MAIN_ACTIVITY", bean.getMode());
        // Without a uid, the KEY_UID stored earlier stays.
        if (bean.getUserData() != null && bean.getUserData().getUid() != null) {
            KeyValueStore.putString("KEY_UID", bean.getUserData().getUid());
        }
        // A PageState owner hears nothing on success.
        if (owner instanceof AgreementCallback) {
            ((AgreementCallback) owner).onComplete(0, "");
        } else if (owner instanceof SplashAdCallback) {
            ((SplashAdCallback) owner).onLoadFail(0, "");
        }
    }

    private void onFailed(int code, String msg) {
        Logger.e("AppConfigStore", "config failed: " + code + " " + msg);
        // An owner of none of the three types gets only the log line.
        if (owner instanceof AgreementCallback) {
            ((AgreementCallback) owner).onFail(code, msg);
        } else if (owner instanceof PageState) {
            ((PageState) owner).onFail(code, msg == null ? "" : msg);
        } else if (owner instanceof SplashAdCallback) {
            ((SplashAdCallback) owner).onFail(code, msg);
        }
    }
}
