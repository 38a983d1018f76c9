/*
 * Supplies the guide-view library with one overlay component: the view inflated from
 * layer_answer_error with no parent, placed by the fixed values the anchor, fit-position and
 * offset getters return, with no horizontal offset.
 */
package com.garrilix.answerqy.guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.garrilix.answerqy.R;

public class AnswerErrorGuide implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layer_answer_error, null);
        return view;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getAnchor() {
        return 5;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getYOffset() {
        return 17;
    }
}
