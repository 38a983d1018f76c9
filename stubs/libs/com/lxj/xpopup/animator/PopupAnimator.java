// Stand-in for XPopup (com.lxj.xpopup): the animation a popup's content shows and dismisses with.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** The stand-in shows popups as its show() describes; a popup's own animator is kept, not played. */
public abstract class PopupAnimator {
    public View targetView;
    public int animationDuration;
    public PopupAnimation popupAnimation;

    public PopupAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.animationDuration = animationDuration;
        this.popupAnimation = popupAnimation;
    }

    public int getDuration() {
        return animationDuration;
    }
}
