// Stand-in for ShapeView (com.hjq.shape): a plain AppCompatImageView, for layouts.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShapeImageView extends AppCompatImageView {

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        // XML shape attributes are ignored, unlike in ShapeView.
        super(context, attrs);
    }
}
