package unnamed;

import android.content.Context;

/** Sizes taken from the screen's density. */
public class LayoutSizer {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
