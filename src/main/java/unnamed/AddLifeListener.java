/*
 * A single method, so a lambda can serve as the listener.
 */
package unnamed;

/** What the add-life prompt (AddLifeDialogFragment) reports: 0 when closed, else the life status the user took. */
public interface AddLifeListener {
    void onLifeAdded(int status);
}
