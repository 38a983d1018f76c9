package unnamed;

/**
 * What a reward video tells the screen that asked for it: an event id to report (e.g.
 * "RewardVideoErrorFull" when no video could be shown) and the reward's progress (the amount the
 * reward came to, with the did it was for).
 */
public interface RewardAdListener {
    void onReportEvent(String eventId);

    void onAdProgress(float progress, String dId);

    /** The video failed; full is true when no video could be shown at all. */
    default void onRewardVideoError(boolean full) {
    }
}
