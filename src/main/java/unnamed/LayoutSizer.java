/*
 * Converts dp to pixels with the view's display density, rounding to nearest by adding 0.5 before
 * truncating, and writes the result into the view's layout params or padding. A view without
 * params, or without margin params for setMargins, is left unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Sizes that the data binding layouts give their views, in dp. */
public class LayoutSizer {

    /** width and height in dp where above 0; with both 0, size (dp) for both (a square). */
    public static void setSize(View view, int width, int height, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        // At density 2.5, setSize(v, 0, 0, 48) gives 48 * 2.5 + 0.5 = 120.5, truncated to 120 px
        // each side.
        if (width == 0 && height == 0) {
            width = size;
            height = size;
        }
        // A side given as 0 or negative keeps whatever the layout already set, so setSize(v, 60,
        // 0, 0) changes only the width.
        if (width > 0) {
            params.width = (int) (width * density + 0.5f);
        }
        if (height > 0) {
            params.height = (int) (height * density + 0.5f);
        }
        // Setting the params again makes the view request a new layout pass.
        view.setLayoutParams(params);
    }

    /** Padding in dp: left, top, right, bottom. */
    public static void applyPadding(View view, int left, int top, int right, int bottom) {
        float density = view.getResources().getDisplayMetrics().density;
        view.setPadding((int) (left * density + 0.5f), (int) (top * density + 0.5f),
                (int) (right * density + 0.5f), (int) (bottom * density + 0.5f));
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Margins in dp: left, top, right, bottom (views whose parent keeps margins). */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        float density = view.getResources().getDisplayMetrics().density;
        params.setMargins((int) (left * density + 0.5f), (int) (top * density + 0.5f),
                (int) (right * density + 0.5f), (int) (bottom * density + 0.5f));
        view.setLayoutParams(params);
    }
}
