// Stand-in for XPopup (com.lxj.xpopup): a popup opening under (or, with PopupPosition.Top or an atView in the window's lower half
// unless PopupPosition.Bottom, over) the builder's atView, shading only that part of the window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    /** The content frame fills the window below (or above) atView and carries the shadow; the implementation view sits against atView. */
    @Override
    public BasePopupView show() {
        boolean wasShowing = isShow();
        super.show();
        if (wasShowing || !isShow()) {
            return this;
        }
        View content = getPopupContentView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        View implView = getPopupImplView();
        FrameLayout.LayoutParams implParams = (FrameLayout.LayoutParams) implView.getLayoutParams();
        View atView = popupInfo.atView;
        int[] at = new int[2];
        int[] self = new int[2];
        if (atView != null) {
            atView.getLocationInWindow(at);
        }
        View window = (View) getParent();
        window.getLocationInWindow(self);
        // an anchor whose middle lies in the window's lower half opens the popup above it
        boolean lowAnchor = atView != null && at[1] - self[1] + atView.getHeight() / 2 > window.getHeight() / 2;
        if (popupInfo.popupPosition == PopupPosition.Top || popupInfo.popupPosition != PopupPosition.Bottom && lowAnchor) {
            params.gravity = Gravity.TOP;
            params.height = at[1] - self[1];
            implParams.gravity = Gravity.BOTTOM;
        } else {
            params.gravity = Gravity.TOP;
            params.topMargin = at[1] - self[1] + (atView == null ? 0 : atView.getHeight());
            implParams.gravity = Gravity.TOP;
        }
        content.setLayoutParams(params);
        implView.setLayoutParams(implParams);
        content.setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        setBackgroundColor(Color.TRANSPARENT);
        return this;
    }
}
