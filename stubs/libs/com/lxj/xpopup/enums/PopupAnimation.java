// Stand-in for XPopup (com.lxj.xpopup): the show animations callers ask for.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Content grows from 85% to full size while fading in. */
    ScaleAlphaFromCenter
}
