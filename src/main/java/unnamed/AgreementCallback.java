/*
 * Only onFail's arguments vary; AppConfigStore calls onComplete with code 0 and an empty message.
 */
package unnamed;

/**
 * What the agreement screen hears from the config load (AppConfigStore): onComplete once the config
 * is in, onFail with the server's error code or a network error code otherwise.
 */
public interface AgreementCallback {
    void onComplete(int code, String msg);

    void onFail(int code, String msg);
}
