// Stand-in for ShapeView (com.hjq.shape): a plain ConstraintLayout, for layouts.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context) {
        super(context);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        // XML shape attributes are ignored, unlike in ShapeView.
        super(context, attrs);
    }
}
