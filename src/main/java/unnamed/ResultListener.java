/*
 * Gold arrives as a whole number with a type string; a failure arrives only as text.
 */
package unnamed;

/** The result of a reward that is settled by a server request (such as doubled gold). */
public interface ResultListener {
    void onSuccess(int gold, String type);

    void onError(String msg);
}
