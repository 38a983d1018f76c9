/*
 * A closing result dialog hands its opener one int choice.
 */
package unnamed;

/** What a result dialog tells its opener when it closes: 1 go home, 0 go on. */
public interface DialogCallback {
    void onResult(int result);
}
