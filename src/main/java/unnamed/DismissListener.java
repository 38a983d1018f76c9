/*
 * A single no-argument callback a dialog calls once it has closed.
 */
package unnamed;

/** Told when a dialog is closed. */
public interface DismissListener {
    void onDismiss();
}
