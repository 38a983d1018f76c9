// Stand-in for XPopup (com.lxj.xpopup): a popup at the bottom of the window, as wide as it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
        ((FrameLayout.LayoutParams) getPopupContentView().getLayoutParams()).gravity = Gravity.BOTTOM;
    }
}
