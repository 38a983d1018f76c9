/*
 * Two no-argument notices from the wheel to whatever hosts it.
 */
package unnamed;

/** The lottery wheel's requests to its host: its view is ready, and a spin was asked for. */
public interface LotteryCallback {
    void onReady();

    void onStart();
}
