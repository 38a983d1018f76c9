// Stand-in for XPopup (com.lxj.xpopup): a popup at the top start corner of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
        ((FrameLayout.LayoutParams) getPopupContentView().getLayoutParams()).gravity = Gravity.TOP | Gravity.START;
    }
}
