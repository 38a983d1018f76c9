/*
 * Hears SpeakHelper's reading start, finish or fail, including a failed engine start.
 */
package unnamed;

/** The progress of a text read aloud by SpeakHelper. */
public interface SpeakCallback {
    void onStart();

    void onDone();

    void onError();
}
