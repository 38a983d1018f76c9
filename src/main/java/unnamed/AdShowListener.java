/*
 * Every event has an empty default, so an implementer overrides only the events it needs and the
 * rest are ignored.
 */
package unnamed;

/**
 * What a full-screen video ad tells its caller, with the ad's type. Callers name the events
 * onAdLoaded/onAdClicked/onAdClosed/onAdFailed or onShow/onClose/onError/onSkip; both are told.
 */
public interface AdShowListener {
    default void onAdLoaded(int type) {
    }

    default void onAdFailed(int type) {
    }

    default void onAdClicked(int type) {
    }

    default void onAdClosed(int type) {
    }

    /**
     * Within this interface the onShow/onClose/onError/onSkip set has no link to the onAd set;
     * overriding one does not run the other.
     */
    default void onShow(int type) {
    }

    default void onClose(int type) {
    }

    default void onError(int type) {
    }

    default void onSkip(int type) {
    }
}
