/*
 * Draws a ProgressBar with a centred text label showing "progress/max", or a custom full-progress
 * message once progress reaches max and that option is on. The label string is rebuilt by setText
 * whenever progress, the message or the flag changes, and onDraw paints it twice with one shared
 * TextPaint: first as a coloured outline, then as the fill. Text size, outline width and the
 * full-progress options come from XML attributes; colours default to white text on a fixed outline
 * colour and can be changed through the three-argument setProgress.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.garrilix.common.R;

import unnamed.ScreenHelper;

/**
 * 带文字的ProgressBar
 *
 */
public class TextProgressBar extends ProgressBar {
	
	private static final String DEFAULT_ALL_PERCENT_TEXT = "已达到100%";
	private TextPaint mPaint;
	private int mTextSize;
	private int textColor;
	private int strokeColor;
	private int strokeWidth;
	private Rect rect;
	/**
	 * The label that onDraw paints; it is only assigned in setText.
	 */
	private String str;
	private boolean mShowAllPercentText;
	private String mAllPercentText;
	private Context context;

	public TextProgressBar(Context context) {
		this(context, null);
	}

	public TextProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextProgressBar);
		mShowAllPercentText = typedArray.getBoolean(R.styleable.TextProgressBar_showAllPercentText, false);
		mAllPercentText = typedArray.getString(R.styleable.TextProgressBar_allPercentText);
		// An empty or missing attribute falls back to the default message, just as
		// setAllPercentText does.
		if (TextUtils.isEmpty(mAllPercentText)) {
			mAllPercentText = DEFAULT_ALL_PERCENT_TEXT;
		}
		mTextSize = typedArray.getDimensionPixelSize(R.styleable.TextProgressBar_tpb_textSize, ScreenHelper.sp2px(context, 11f));
		strokeWidth = typedArray.getDimensionPixelSize(R.styleable.TextProgressBar_tpb_strokeWidth, ScreenHelper.dp2px(context, 2f));
		typedArray.recycle();

		initTextPaint();
	}

	private void initTextPaint(){
		rect = new Rect();
		mPaint = new TextPaint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mPaint.setTextSize(mTextSize);
		strokeColor = Color.parseColor("#843219");
		textColor = Color.WHITE;
	}

	private void setText(int progress) {
		// Example: progress 50 with max 100 gives "50/100"; with the flag on, progress 100 gives
		// mAllPercentText instead.
		str = (mShowAllPercentText && progress >= getMax()) ? mAllPercentText : progress + "/" + getMax();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The bounds are relative to the text baseline, so subtracting their centre from the
		// view's centre puts the middle of the glyphs at the middle of the bar.
		mPaint.getTextBounds(str, 0, str.length(), rect);
		int x = (getWidth() / 2) - rect.centerX();
		int y = (getHeight() / 2) - rect.centerY();

		mPaint.setStrokeWidth(strokeWidth);
		mPaint.setColor(strokeColor);
		// The outline pass comes first so the fill pass covers its inner half and only the border
		// shows.
		canvas.drawText(str, x, y, mPaint);//先画描边

		mPaint.setColor(textColor);
		mPaint.setStrokeWidth(0);
		canvas.drawText(str, x, y, mPaint);//再画文字
	}

	/**
	 * 设置进度条中显示的文字
	 */
	public void setAllPercentText(String allPercentText) {
		if (TextUtils.isEmpty(allPercentText)) {
			mAllPercentText = DEFAULT_ALL_PERCENT_TEXT;
		} else {
			mAllPercentText = allPercentText;
		}
		setText(getProgress());
		invalidate();
	}

	public void setProgress(int progress, int textColor, int strokeColor) {
		// The colours are set before setProgress so the redraw it causes already uses them.
		this.textColor = textColor;
		this.strokeColor = strokeColor;
		setProgress(progress);
	}

	/**
	 * 设置进度条满时是否显示已达到100%字样
	 */
	public void setShowAllPercentText(boolean showAllPercentText) {
		mShowAllPercentText = showAllPercentText;
		setText(getProgress());
		invalidate();
	}

	@Override
	public void setProgress(int progress) {
		// The label is rebuilt before super.setProgress so any redraw that the call starts shows
		// the new value.
		setText(progress);
		super.setProgress(progress);
	}
}
