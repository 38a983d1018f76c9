/*
 * A confirm dialog reports the user's answer by calling one of these.
 */
package unnamed;

/** The answer a user gives in a confirm dialog. */
public interface DialogListener {
    void onCancel();

    void onConfirm();
}
