/*
 * Closing and failure share this one callback, so code cannot tell them apart.
 */
package unnamed;

/** Told once a full-screen ad is over (closed or failed), with the ad's type. */
public interface FullScreenAdCallback {
    void onAdFinished(int code);
}
