/*
 * Draws a rounded progress bar, with a badge image and a label built around tipText positioned
 * above the end of the fill. onLayout records the view's size and padding in dp. The drawing
 * helpers compute every coordinate in dp from those fields and convert each one with dpToPx, so
 * any change to margins or offsets should stay in dp. onDraw paints the track, the fill, the badge
 * and the label in that order, each drawn over the previous ones. setProgressNum and setTipText
 * set the inputs, and each triggers a redraw.
 */
package com.quateto.shenguanji.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quateto.shenguanji.R;

public class WithdrawalProgressBar extends View {

    private int trackColor;
    private int progressColor;
    private int tipColor;

    int paddingLeftPx;
    int paddingRightPx;
    int viewWidth;
    int viewHeight;
    int paddingBottomPx;
    /**
     * An 11 sp size converted to pixels and back to dp, so it follows the user's font scale;
     * tipPaint converts it back to pixels with dpToPx.
     */
    int textSizePx = pxToDp(spToPx(11));
    /**
     * In dp, this is both the bar's height and its gap above the bottom padding.
     */
    int bottomMargin = 13;
    int sideMargin = 37;
    /**
     * The fraction of the width that the fill end, the badge and the label follow; at 0 the fill
     * is empty.
     */
    float progressRatio = 0.7f;
    String tipText = "4.5";
    int tipOffsetX = 29;//提示图标与文本的向左偏移

    Paint trackPaint;
    Paint progressPaint;
    Paint tipPaint;

    Bitmap badgeBitmap;
    private int bitmapWidth;
    private int bitmapHeight;

    private RectF bitmapDstRect;
    private Rect bitmapSrcRect;

    public WithdrawalProgressBar(@NonNull Context context,
                                 @Nullable AttributeSet attrs
                                 ) {
        this(context, attrs, 0);
    }

    public WithdrawalProgressBar(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr
                                 ) {
        super(context, attrs, defStyleAttr);
        initPaints();
        setBackgroundColor(Color.TRANSPARENT);
    }

    public int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int spToPx(float spValue) {
        float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private int pxToDp(float pxValue) {
        float dpi = getResources().getDisplayMetrics().density;
        return (int) (pxValue / dpi + 0.5f);
    }



    /**
     * Spans from sideMargin inside the left padding to sideMargin inside the right padding. With
     * viewHeight 100 and no padding, the bar runs from 74 to 87 dp vertically. The 80 dp corner
     * radius is far above the 13 dp height, so the ends come out round.
     */
    private void drawTrack(Canvas canvas, Paint trackPaint) {
        canvas.drawRoundRect(
                new RectF(
                        dpToPx(sideMargin + paddingLeftPx),
                        dpToPx(viewHeight - bottomMargin - bottomMargin - paddingBottomPx),
                        dpToPx(viewWidth - sideMargin - paddingRightPx),
                        dpToPx(viewHeight - bottomMargin - paddingBottomPx)
                ),
                dpToPx(80),
                dpToPx(80),
                trackPaint);
    }

    /**
     * Uses the same box as the track, except the right edge sits at viewWidth × progressRatio
     * minus the right inset and never falls below the left edge. For a 300 dp width and a ratio of
     * 0.7, the fill runs from 37 to 173 dp. At a ratio of 1 it meets the end of the track, and
     * below about 0.25 it has zero width.
     */
    private void drawProgress(Canvas canvas, Paint progressPaint) {
        canvas.drawRoundRect(
                new RectF(
                        dpToPx(sideMargin + paddingLeftPx),
                        dpToPx(viewHeight - bottomMargin - bottomMargin - paddingBottomPx),
                        dpToPx(Math.max(sideMargin + paddingLeftPx, viewWidth * progressRatio - sideMargin - paddingRightPx)),
                        dpToPx(viewHeight - bottomMargin - paddingBottomPx)
                ),
                dpToPx(80),
                dpToPx(80),
                progressPaint);
    }

    private void initPaints() {
        // 1. 进度条轨道（底色）画笔
        trackColor = Color.parseColor("#C7362B");
        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(20f);

        // 2. 进度条填充色画笔
        progressColor = Color.parseColor("#FFC936");
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(20);

        // 3. 提示文本画笔
        tipColor = Color.parseColor("#FF0000");
        tipPaint = new Paint();
        tipPaint.setColor(tipColor);
        tipPaint.setTextSize(dpToPx(textSizePx));
        tipPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        tipPaint.setStrokeWidth(dpToPx(80));

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 4. 图片加载
        badgeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.baiyuan_yellowbg);
        // 5. 获取图片原始尺寸
        bitmapWidth = pxToDp(badgeBitmap.getWidth());
        bitmapHeight = pxToDp(badgeBitmap.getHeight());

    }

    private void drawBadge(Canvas canvas) {

        // 5. 计算大图标实际位置
        float left = viewWidth * progressRatio - bitmapWidth / 2;
        // A rough label width in dp: the text size times the character count plus three, for
        // example 11 × (3 + 3) = 66 for "4.5".
        int textWidth = textSizePx * (tipText.length() + 3);
        // The destination box is bitmapWidth + 14 dp wide and about 0.9 × bitmapHeight + 6 dp
        // tall, so the bitmap is scaled to fit it. Its left edge sits about one and a half badge
        // widths plus 33 dp left of the fill end, then moves right by a quarter of textWidth, so a
        // longer tipText shifts the badge right.
        bitmapDstRect = new RectF(
                dpToPx(left - bitmapWidth + textWidth/4 -4 - tipOffsetX),
                dpToPx((float) (viewHeight - paddingBottomPx - bottomMargin - bitmapHeight * 1.7 - 9)),
                dpToPx(bitmapWidth + left - bitmapWidth + textWidth/4 + 10 - tipOffsetX),
                dpToPx((float) (
                        viewHeight - paddingBottomPx - bottomMargin - bitmapHeight * 1.5 +
                        bitmapHeight * 0.2 + bitmapHeight / 2 + 5.0 - 9.0 + 1.0
                ))
        );

        // 7. 绘制大图标
        canvas.drawBitmap(badgeBitmap, bitmapSrcRect, bitmapDstRect, null);

    }

    private void drawTipText(Canvas canvas, Paint tipPaint) {
        // Uses the same width estimate as drawBadge, so the text and the badge move together. With
        // viewWidth 300, a ratio of 0.7 and "4.5", x is 210 - 37 - 66/3.8 - 29 ≈ 126.6 dp, and at
        // viewHeight 100 the baseline is 100 - 13 - 28.6 - 2 = 56.4 dp.
        int textWidth = textSizePx * (tipText.length() + 3);
        canvas.drawText(
                "仅差" + tipText + "元",
                dpToPx((float) (viewWidth * progressRatio - sideMargin - textWidth / 3.8 - tipOffsetX)),
                dpToPx((float) (viewHeight - paddingBottomPx - bottomMargin - textSizePx * 2.6 -2)),
                tipPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 调用父类的onDraw方法
        super.onDraw(canvas);

        // 1. 绘制进度条轨道（底色）
        drawTrack(canvas,trackPaint);

        // 2. 绘制进度条填充区域
        drawProgress(canvas,progressPaint);

        // 3. 绘制大图标
        drawBadge(canvas);

        // 4. 绘制提示文本
        drawTipText(canvas,tipPaint);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        viewWidth = pxToDp(getWidth());
        // A height under 100 dp is treated as 100, so on a shorter view every vertical position is
        // computed as if the view were 100 dp tall.
        viewHeight = pxToDp(getHeight()) >= 100?pxToDp(getHeight()):100;

        paddingBottomPx = pxToDp(getPaddingBottom());
        paddingLeftPx = pxToDp(getPaddingLeft());
        paddingRightPx = pxToDp(getPaddingRight());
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
        int halfWidth = width / 2 ;
        int halfHeight = height / 2;

        // The source rectangle covers the whole decoded bitmap, give or take rounding from the dp
        // round trip; it is first set here, so drawBadge depends on onSizeChanged having run
        // before the first draw.
        bitmapSrcRect = new Rect(
                0,
                0,
                dpToPx(bitmapWidth),
                dpToPx(bitmapHeight)
        );
    }
    /**
     * Expects a fraction of the bar. The value is used as given, and only its low end is held at
     * the track's left edge, by drawProgress.
     */
    public void setProgressNum(float num) {
        progressRatio = num;
        invalidate();
    }

    /**
     * Changes the label text and, through its length, the positions of both the badge and the
     * label.
     */
    public void setTipText(String str) {
        tipText = str;
        invalidate();
    }
}
