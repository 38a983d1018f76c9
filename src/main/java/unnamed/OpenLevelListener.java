/*
 * One callback carries the dialog's answer as an int.
 */
package unnamed;

/** The level-up dialog's answer: 1 confirmed, 0 cancelled or closed. */
public interface OpenLevelListener {
    void onResult(int level);
}
