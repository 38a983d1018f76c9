/*
 * Draws outlined text by running the text view's own onDraw twice on one paint. The first pass
 * strokes the text in strokeColor and the second fills it in the text colour. The colour is
 * switched between passes through setTextColorQuietly, and the setters change colour or width and
 * then redraw.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose letters carry an outline: the text is drawn once stroked, then filled over it. */
public class StrokeTextView extends AppCompatTextView {
    private static final int STROKE_COLOR = Color.parseColor("#8A3B12");
    private static final float STROKE_DP = 1.5f;

    /**
     * Defaults to the fixed outline colour until setStrokeColor is called.
     */
    private int strokeColor = STROKE_COLOR;
    /**
     * A negative value means unset, so the width is computed from STROKE_DP and the density at
     * each draw.
     */
    private float strokeWidth = -1;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill colour is read before the stroke pass changes the current colour, so it can be
        // put back for the fill pass.
        int fill = getCurrentTextColor();
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        // At density 2 the default gives a 3 px stroke. An explicit 0 passes the check and gives
        // Paint's one-pixel hairline.
        paint.setStrokeWidth(strokeWidth >= 0 ? strokeWidth : STROKE_DP * getResources().getDisplayMetrics().density);
        setTextColorQuietly(strokeColor);
        // The stroke pass comes first so that the fill pass covers the inner half of the outline.
        super.onDraw(canvas);
        // Resetting the paint to FILL is what makes the second pass fill the glyphs.
        paint.setStyle(Paint.Style.FILL);
        setTextColorQuietly(fill);
        super.onDraw(canvas);
    }

    /** Changes the colour the next draw uses without asking for another layout or draw. */
    private void setTextColorQuietly(int color) {
        // The paint colour is also set directly, since the super drawing reads its colour from the
        // field set below.
        getPaint().setColor(color);
        try {
            java.lang.reflect.Field f = android.widget.TextView.class.getDeclaredField("mCurTextColor");
            f.setAccessible(true);
            f.setInt(this, color);
        } catch (ReflectiveOperationException e) {
            // the fill colour stays for both passes
        }
    }

    /** The outline's colour. */
    /** The outline's width in pixels, in place of the default 1.5dp. */
    public void setStrokeWidth(int width) {
        // The pixel width is kept as a float and overrides the density default from the next draw
        // on.
        strokeWidth = width;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }
}
