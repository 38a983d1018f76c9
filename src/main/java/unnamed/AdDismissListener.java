/*
 * A single method, so Java callers can pass a lambda as the listener.
 */
package unnamed;

/** Told when an ad closes. */
public interface AdDismissListener {
    void onAdDismiss();
}
