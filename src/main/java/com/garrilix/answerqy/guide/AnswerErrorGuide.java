package com.garrilix.answerqy.guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.ud8f;
import com.garrilix.answerqy.R;

public class AnswerErrorGuide implements ud8f {
    @Override
    public View ඏ(LayoutInflater inflater) {
        // Inflated with no parent, so layout params on the layout's root element are not resolved
        // against any container here.
        View view = inflater.inflate(R.layout.layer_answer_error, null);
        return view;
    }

    @Override
    public int ي() {
        return 0;
    }

    @Override
    public int ᕹ() {
        return 5;
    }

    @Override
    public int Ṯ() {
        return 32;
    }

    @Override
    public int ዂ() {
        return 17;
    }
}
