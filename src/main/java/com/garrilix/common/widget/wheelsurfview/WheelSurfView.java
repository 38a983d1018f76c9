/*
 * Builds the wheel in code as three stacked children: the wheel image filling the view, then a 72
 * dp button image and a label of the same size centred on top. A tap on the button or the label
 * only notifies the listener. The wheel moves only when the host calls startRotate. startRotate
 * runs one decelerating ValueAnimator on the wheel's rotation, reports each frame, and reports the
 * slot when the animation ends.
 */
package com.garrilix.common.widget.wheelsurfview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.common.R;

/**
 * A lottery wheel of eight slots (numbered 1 to 8 clockwise from the top) with a go button in the
 * middle. Pressing the button asks the listener (rotateBefore); the host then calls startRotate
 * with the slot the draw landed on, and the wheel turns a few times and stops with that slot under
 * the pointer (rotateEnd).
 */
public class WheelSurfView extends FrameLayout {

    private static final int SLOTS = 8;
    private static final int TURNS = 4;
    /**
     * The length of one spin in milliseconds.
     */
    private static final long DURATION = 3000;

    private final ImageView wheel;
    private final ImageView goButton;
    private RotateListener rotateListener;
    /**
     * Holds the latest spin, used both to ignore taps while it runs and to restart from its end
     * angle.
     */
    private ValueAnimator animator;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new ImageView(context);
        wheel.setImageResource(R.mipmap.img_lottery_wheel);
        wheel.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        goButton = new ImageView(context);
        goButton.setImageResource(R.mipmap.img_lottery_go);
        // Converts 72 dp to pixels for both the button and its label, so they overlap exactly.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        addView(goButton, new LayoutParams(size, size, Gravity.CENTER));

        TextView goText = new TextView(context);
        goText.setText(R.string.lottery_go);
        goText.setTextColor(0xFFFFFFFF);
        goText.setGravity(Gravity.CENTER);
        addView(goText, new LayoutParams(size, size, Gravity.CENTER));

        // The label lies on top of the button and shares this listener, so a tap anywhere on the
        // centre acts the same.
        OnClickListener go = v -> {
            // Taps during a spin are ignored, which keeps one spin from starting over another.
            if (animator != null && animator.isRunning()) {
                return;
            }
            if (rotateListener != null) {
                rotateListener.rotateBefore(goButton);
            }
        };
        goButton.setOnClickListener(go);
        goText.setOnClickListener(go);
    }

    public void setRotateListener(RotateListener listener) {
        this.rotateListener = listener;
    }

    /** Turns the wheel so that slot position (1 to 8) stops under the pointer. */
    public void startRotate(final int position) {
        // Eight slots make each slot 45 degrees.
        float slotAngle = 360f / SLOTS;
        // Starting from the current angle modulo 360 keeps the wheel where it stopped, while the
        // numbers do not keep growing from spin to spin.
        float from = wheel.getRotation() % 360f;
        // A positive rotation turns the wheel clockwise, so turning it by 360 - (position - 1) *
        // 45 brings slot position to the top. Example: slot 3 gives 1440 + 270 = 1710. A following
        // spin then starts from 1710 % 360 = 270. Slot 1 gives 1800, and slot 8 gives 1485.
        float target = 360f * TURNS + (360f - (position - 1) * slotAngle);
        animator = ValueAnimator.ofFloat(from, target);
        animator.setDuration(DURATION);
        // Decelerating makes the wheel slow down as it nears its stop.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(va -> {
            // Every frame sets the wheel's angle, so the final frame leaves the target angle in
            // place.
            wheel.setRotation((Float) va.getAnimatedValue());
            if (rotateListener != null) {
                rotateListener.rotating(va);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (rotateListener != null) {
                    // The position captured from the call is reported, with an empty description.
                    rotateListener.rotateEnd(position, "");
                }
            }
        });
        animator.start();
    }
}
