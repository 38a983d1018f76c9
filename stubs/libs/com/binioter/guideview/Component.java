// Stand-in for GuideView (com.binioter.guideview): a view laid out next to the highlighted target.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    /** Centred on the target. */
    int ANCHOR_OVER = 5;

    int FIT_START = 16;
    int FIT_CENTER = 32;
    int FIT_END = 48;

    View getView(LayoutInflater inflater);

    /** Which side of the target the view goes: ANCHOR_*. */
    int getAnchor();

    /** How it lines up along that side: FIT_* (anything else centres). */
    int getFitPosition();

    /** Moves it after anchoring, in dp. */
    int getXOffset();

    int getYOffset();
}
