/*
 * Adapts ResultListener to reward-video events through defaults: a success's int gold is widened
 * to float progress with its type as dId, and an error's message becomes the event id.
 */
package unnamed;

/**
 * What a reward video tells the screen that asked for it: an event id to report (e.g.
 * "RewardVideoErrorFull" when no video could be shown) and the reward's progress (the amount the
 * reward came to, with what it was for). It is the reward video presenter's ResultListener: a
 * settled reward arrives as progress, an error as the event it reports.
 */
public interface RewardAdListener extends ResultListener {
    void onReportEvent(String eventId);

    void onAdProgress(float progress, String dId);

    /** The video failed; full is true when no video could be shown at all. */
    default void onRewardVideoError(boolean full) {
    }

    @Override
    default void onSuccess(int gold, String type) {
        // The int widens to float, so gold 50 arrives as 50.0.
        onAdProgress(gold, type);
    }

    @Override
    default void onError(String msg) {
        onReportEvent(msg);
    }
}
