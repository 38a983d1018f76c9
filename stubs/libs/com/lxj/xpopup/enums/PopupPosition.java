// Stand-in for XPopup (com.lxj.xpopup): which side of the anchor view a popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
