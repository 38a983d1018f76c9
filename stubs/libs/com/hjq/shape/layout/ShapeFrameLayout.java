// Stand-in for ShapeView (com.hjq.shape): a plain FrameLayout, for layouts.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShapeFrameLayout extends FrameLayout {

    public ShapeFrameLayout(Context context) {
        super(context);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        // XML shape attributes are ignored, unlike in ShapeView.
        super(context, attrs);
    }
}
