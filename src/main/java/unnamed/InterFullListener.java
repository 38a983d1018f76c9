/*
 * Every callback defaults to doing nothing, so an implementer overrides only the events it needs;
 * each receives the ad's position as an int.
 */
package unnamed;

/**
 * What an interstitial (full-screen) ad tells its caller, each with the ad's position. onAction
 * comes last, once the ad is over (closed, failed or not shown), for the caller to go on.
 */
public interface InterFullListener {
    default void onAdShow(int position) {
    }

    default void onAdClick(int position) {
    }

    default void onAdSkip(int position) {
    }

    default void onAdClose(int position) {
    }

    default void onAdError(int position) {
    }

    default void onAction(int position) {
    }
}
