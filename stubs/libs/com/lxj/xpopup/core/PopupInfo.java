// Stand-in for XPopup (com.lxj.xpopup): the settings an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public PopupAnimation popupAnimation;
    /** Show animation length in ms. */
    public int animationDuration = 300;
    /** 0: no limit (CenterPopupView then uses 80% of the window width). */
    public int maxWidth;
    public View atView;
    public PopupPosition popupPosition;
    /** Focus is taken so the back key reaches the popup. */
    public boolean isRequestFocus = true;
    /** onDestroy runs right after the dismiss, not when the activity is destroyed. */
    public boolean isDestroyOnDismiss;
}
