/*
 * Draws four dots in a row over a transparent TextView and highlights the dot whose 1-based number
 * equals pointIndex. onSizeChanged stores half the view size in dp, and drawPoints converts those
 * dp positions back to pixels on every draw. As a result the dots spread evenly across the current
 * width at mid-height. setPointIndex changes the selection and redraws.
 */
package com.quateto.shenguanji.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class IdiomGuidePointView extends AppCompatTextView {

    Paint normalPaint;
    Paint selectedPaint;
    private int normalColor;
    private int selectedColor;
    /**
     * Compared by exact float equality with 1..4, so only the whole values 1.0 to 4.0 highlight a
     * dot; any other value leaves all four in the normal paint.
     */
    float pointIndex = 1f;//选中圆点的序号
    /**
     * Held in dp, not pixels; the starting value of 200 applies only until onSizeChanged first
     * runs.
     */
    private float halfWidth = 200;
    private float halfHeight = 200;

    public IdiomGuidePointView(@NonNull Context context,
                               @Nullable AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public IdiomGuidePointView(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        initPaints();
        setBackgroundColor(Color.TRANSPARENT);
    }

    public int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 2 dp at density 2.75 gives 5.5 + 0.5, which becomes 6.
        return (int) (dpValue * scale + 0.5f);
    }

    private int pxToDp(float pxValue) {
        float dpi = getResources().getDisplayMetrics().density;
        return (int) (pxValue / dpi + 0.5f);
    }

    private void drawPoints(Canvas canvas, Paint normalPaint) {
        // Splitting the full width into five gaps puts dots 1 to 4 at 1/5 to 4/5 of the width; a
        // 200 dp wide view gives a spacing of 40 and dots at 40, 80, 120 and 160 dp.
        float spacing = halfWidth * 2 / 5;
        for (int i = 1; i <= 4; i++) {
            if ((float)i == pointIndex) {
                // 绘制选中的点
                float pointX = spacing * i;
                float pointY = halfHeight;
                // The 9 dp stroke is centered on a 2 dp radius and leaves no hole, so each dot
                // shows as a solid disc about 6.5 dp in radius.
                canvas.drawCircle(
                        dpToPx(pointX),
                        dpToPx(pointY),
                        dpToPx(2f),
                        selectedPaint
                );
            } else {
                // 绘制未选中的点
                float pointX = spacing * i;
                float pointY = halfHeight;
                canvas.drawCircle(
                        dpToPx(pointX),
                        dpToPx(pointY),
                        dpToPx(2f),
                        normalPaint
                );
            }
        }
    }

    private void initPaints() {
        // 1. 初始化普通样式画笔
        normalColor = Color.parseColor("#F1EFE8");
        normalPaint = new Paint();
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(normalColor);
        normalPaint.setStyle(Paint.Style.STROKE);
        // Both paints use STROKE with the same width; only the color tells the selected dot from
        // the normal ones.
        normalPaint.setStrokeWidth(dpToPx(9));

        // 2. 初始化选中样式画笔
        selectedColor = Color.parseColor("#837348");
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColor);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(dpToPx(9));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 调用父类的onDraw方法
        super.onDraw(canvas);
        //绘制圆点
        drawPoints(canvas,normalPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int halfWidth = pxToDp(getWidth() / 2);
        int halfHeight = pxToDp(getHeight() / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int width = pxToDp(w);
        int height = pxToDp(h);
        // 半宽、半高
        halfWidth = width / 2 ;
        halfHeight = height / 2;
    }
    public void setPointIndex(float index) {
        pointIndex = index;
        // invalidate schedules onDraw, which recolors the dots from the new index.
        invalidate();
    }
}
