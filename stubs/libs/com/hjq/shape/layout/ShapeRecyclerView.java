// Stand-in for ShapeView (com.hjq.shape): a plain RecyclerView, for layouts.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ShapeRecyclerView extends RecyclerView {

    public ShapeRecyclerView(Context context) {
        super(context);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        // XML shape attributes are ignored, unlike in ShapeView.
        super(context, attrs);
    }
}
