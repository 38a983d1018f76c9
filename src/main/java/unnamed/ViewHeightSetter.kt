package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * setViewHeight throws NullPointerException if the view has no layout params yet, for example a
 * view built in code that has not been added to a parent.
 */
object ViewHeightSetter {

    /**
     * Sets the height of the provided view to the specified value.
     *
     * This function modifies the `height` parameter of the view's `ViewGroup.LayoutParams`
     * and applies the updated layout parameters back to the view.
     *
     * @param view The view whose height needs to be updated.
     * @param height The desired height in pixels.
     */
    fun setViewHeight(view: View, height: Int) {
        // Retrieve the current layout parameters of the view.
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams

        // Update the height property of the retrieved layout parameters.
        layoutParams.height = height

        // Apply the updated layout parameters back to the view.
        // This triggers a layout refresh to reflect the height change on the screen.
        view.layoutParams = layoutParams
    }
}
