/*
 * Calls from the lottery wheel to its host, in this order: a press, updates on each animation
 * frame, then the stop.
 */
package com.garrilix.common.widget.wheelsurfview;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/** What the lottery wheel tells its host: the go button was pressed, the wheel turns, it stopped. */
public interface RotateListener {
    void rotateBefore(ImageView goButton);

    void rotating(ValueAnimator animator);

    /**
     * Receives the slot number passed to startRotate and a description, which WheelSurfView always
     * passes as empty.
     */
    void rotateEnd(int position, String des);
}
