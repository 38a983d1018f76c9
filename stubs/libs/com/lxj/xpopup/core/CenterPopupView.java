// Stand-in for XPopup (com.lxj.xpopup): a popup centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    /** The view inflated from getImplLayoutId(), set by initPopupContent(). */
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
        ((FrameLayout.LayoutParams) getPopupContentView().getLayoutParams()).gravity = Gravity.CENTER;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        contentView = getPopupImplView();
    }

    /** Without a builder maxWidth, 80% of the window width. */
    @Override
    protected int getMaxWidth() {
        int max = super.getMaxWidth();
        return max != 0 ? max : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
