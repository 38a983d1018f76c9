/*
 * The amount arrives as a float; a failure carries only text.
 */
package unnamed;

/** A red packet taken: its amount and its id (did), or the error message. */
public interface RedPacketCallback {
    void onSuccess(float gold, String did);

    void onError(String error);
}
