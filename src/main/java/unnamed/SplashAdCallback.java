/*
 * Tells the splash screen of failures, each with a code and message, and of its ad being shown.
 */
package unnamed;

/** What the splash hears from the config load and its ad. */
public interface SplashAdCallback {
    void onFail(int errCode, String errMsg);

    void onLoadFail(int errCode, String errMsg);

    void onAdShown();
}
