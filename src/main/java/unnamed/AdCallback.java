/*
 * Adds the load step to AdDismissListener's close step, so one object hears both.
 */
package unnamed;

/** What a splash screen hears from its ad: the ad is in and showing (onLoadFinish), and it closed. */
public interface AdCallback extends AdDismissListener {
    void onLoadFinish();
}
