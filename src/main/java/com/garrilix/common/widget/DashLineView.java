/*
 * Draws one dashed line, sized in dp so it looks the same on any screen density. It can only be
 * built with an AttributeSet, as happens when it is inflated from a layout.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A dashed line across the view's width, at its vertical middle. */
public class DashLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All sizes scale with density. At density 3, for example, the stroke is 3 px, each dash
        // 12 px and each gap 9 px.
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.parseColor("#D9B38C"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line sits halfway down the view, so the view's height only sets the space around it.
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
