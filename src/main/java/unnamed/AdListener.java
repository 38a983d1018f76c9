/*
 * Adapts InterFullListener's three events to the task tab's names: each overridden step forwards
 * to its counterpart, whose own default does nothing, so an implementer overrides only the names
 * it uses.
 */
package unnamed;

/**
 * The interstitial ad listener under the name some callers use. The task tab writes its steps as
 * onAdShown, onAdClosed, onAdFailed (and onAdLoaded): the presenter's steps hand on to them.
 */
public interface AdListener extends InterFullListener {
    /**
     * An implementer that overrides onAdShow itself replaces this forwarding, and its onAdShown is
     * then not called from here.
     */
    @Override
    default void onAdShow(int position) {
        onAdShown(position);
    }

    @Override
    default void onAdClose(int position) {
        onAdClosed(position);
    }

    @Override
    default void onAdError(int position) {
        onAdFailed(position);
    }

    default void onAdShown(int position) {
    }

    default void onAdClosed(int position) {
    }

    default void onAdFailed(int position) {
    }

    /**
     * No step of this interface calls onAdLoaded; it runs only when the ad's code invokes it
     * directly.
     */
    default void onAdLoaded(int position) {
    }
}
