package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose text is drawn with an outline (the outline is the text colour, darkened). */
public class StrokeTextView extends AppCompatTextView {

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        android.graphics.Paint paint = getPaint();
        int color = getCurrentTextColor();
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        setTextColor(android.graphics.Color.rgb(android.graphics.Color.red(color) / 2,
                android.graphics.Color.green(color) / 2, android.graphics.Color.blue(color) / 2));
        super.onDraw(canvas);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        setTextColor(color);
        super.onDraw(canvas);
    }
}
