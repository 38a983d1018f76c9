package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.fragment.AnswerQYFragment;
import com.garrilix.answerqy.viewmodel.AnswerQYViewModel;

/**
 * Abstract binding for fragment_answer_qy (the win-cash tab). The constructor takes the views in
 * the order FragmentAnswerQyBindingImpl passes them; the fragment reads some of the same views
 * under other names (refreshLayout, idiomRecycler, keyRecycler, answerSignIv...), held here as second
 * fields, and two views that no bound slot holds (adPassCountTv, guideTarget) are found by id.
 */
public abstract class FragmentAnswerQyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView IdiomMeaningTv;

    @NonNull
    public final android.widget.TextView answerAdBtn;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView answerLLy;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView answerLevelRv;

    @NonNull
    public final android.widget.TextView answerLotteryTipsTv;

    @NonNull
    public final android.widget.TextView answerHintTv;

    @NonNull
    public final android.widget.ImageView answerTipBtn;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView answerWord0Tv;

    @NonNull
    public final android.widget.ImageView cjBtn;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView cjTipsTv;

    @NonNull
    public final android.widget.FrameLayout flTranslucent;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView answerWord1Tv;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView answerWord2Tv;

    @NonNull
    public final android.view.View hLine;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout idiomPicMeaningCl;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView idiomRv;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView idiomTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivQuestionBg;

    @NonNull
    public final android.widget.TextView loadAgainBtn;

    @NonNull
    public final android.widget.LinearLayout liveLay;

    @NonNull
    public final android.view.View loadErrorLay;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView answerWord3Tv;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView answerWord3Tv2;

    @NonNull
    public final com.garrilix.common.widget.AnswerPartProgressView pbLoading;

    @NonNull
    public final android.widget.TextView passNumTv;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView pic;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLay;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView answerWord4Tv;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView wordTv5;

    @NonNull
    public final android.widget.TextView text1;

    @NonNull
    public final android.widget.TextView text2;

    @NonNull
    public final android.widget.ProgressBar txProgress;

    @NonNull
    public final android.widget.ImageView txProgressBg;

    @NonNull
    public final android.widget.ImageView txRedPacketIv;

    @NonNull
    public final android.view.View vBottomLine;

    @NonNull
    public final android.widget.ViewFlipper viewFlipper;

    @NonNull
    public final android.widget.FrameLayout viewFlipperLay;

    @NonNull
    public final android.widget.TextView wordTv6;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView idiomRecycler;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView levelRecycler;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView keyRecycler;

    @NonNull
    public final android.view.View loadingLayout;

    @NonNull
    public final android.widget.ViewFlipper flipper;

    @NonNull
    public final com.garrilix.common.widget.AnswerPartProgressView partTimeProgress;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView picQuestionSiv;

    @NonNull
    public final android.widget.TextView adPassBtn;

    @NonNull
    public final android.widget.TextView adPassCountTv;

    @NonNull
    public final android.widget.ImageView answerSignIv;

    @NonNull
    public final android.view.View guideTarget;

    @Bindable
    protected AnswerQYViewModel mViewModel;

    @Bindable
    protected AnswerQYFragment mFragment;

    protected FragmentAnswerQyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView IdiomMeaningTv,
            android.widget.TextView answerAdBtn,
            androidx.recyclerview.widget.RecyclerView answerLLy,
            androidx.recyclerview.widget.RecyclerView answerLevelRv,
            android.widget.TextView answerLotteryTipsTv,
            android.widget.TextView answerHintTv,
            android.widget.ImageView answerTipBtn,
            com.hjq.shape.view.ShapeTextView answerWord0Tv,
            android.widget.ImageView cjBtn,
            com.hjq.shape.view.ShapeTextView cjTipsTv,
            android.widget.FrameLayout flTranslucent,
            com.hjq.shape.view.ShapeTextView answerWord1Tv,
            com.hjq.shape.view.ShapeTextView answerWord2Tv,
            android.view.View hLine,
            androidx.constraintlayout.widget.ConstraintLayout idiomPicMeaningCl,
            androidx.recyclerview.widget.RecyclerView idiomRv,
            androidx.appcompat.widget.AppCompatTextView idiomTitle,
            androidx.appcompat.widget.AppCompatImageView ivQuestionBg,
            android.widget.TextView loadAgainBtn,
            android.widget.LinearLayout liveLay,
            android.view.View loadErrorLay,
            com.hjq.shape.view.ShapeTextView answerWord3Tv,
            com.hjq.shape.view.ShapeTextView answerWord3Tv2,
            com.garrilix.common.widget.AnswerPartProgressView pbLoading,
            android.widget.TextView passNumTv,
            com.google.android.material.imageview.ShapeableImageView pic,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLay,
            com.hjq.shape.view.ShapeTextView answerWord4Tv,
            com.hjq.shape.view.ShapeTextView wordTv5,
            android.widget.TextView text1,
            android.widget.TextView text2,
            android.widget.ProgressBar txProgress,
            android.widget.ImageView txProgressBg,
            android.widget.ImageView txRedPacketIv,
            android.view.View vBottomLine,
            android.widget.ViewFlipper viewFlipper,
            android.widget.FrameLayout viewFlipperLay,
            android.widget.TextView wordTv6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.IdiomMeaningTv = IdiomMeaningTv;
        this.answerAdBtn = answerAdBtn;
        this.answerLLy = answerLLy;
        this.answerLevelRv = answerLevelRv;
        this.answerLotteryTipsTv = answerLotteryTipsTv;
        this.answerHintTv = answerHintTv;
        this.answerTipBtn = answerTipBtn;
        this.answerWord0Tv = answerWord0Tv;
        this.cjBtn = cjBtn;
        this.cjTipsTv = cjTipsTv;
        this.flTranslucent = flTranslucent;
        this.answerWord1Tv = answerWord1Tv;
        this.answerWord2Tv = answerWord2Tv;
        this.hLine = hLine;
        this.idiomPicMeaningCl = idiomPicMeaningCl;
        this.idiomRv = idiomRv;
        this.idiomTitle = idiomTitle;
        this.ivQuestionBg = ivQuestionBg;
        this.loadAgainBtn = loadAgainBtn;
        this.liveLay = liveLay;
        this.loadErrorLay = loadErrorLay;
        this.answerWord3Tv = answerWord3Tv;
        this.answerWord3Tv2 = answerWord3Tv2;
        this.pbLoading = pbLoading;
        this.passNumTv = passNumTv;
        this.pic = pic;
        this.refreshLay = refreshLay;
        this.answerWord4Tv = answerWord4Tv;
        this.wordTv5 = wordTv5;
        this.text1 = text1;
        this.text2 = text2;
        this.txProgress = txProgress;
        this.txProgressBg = txProgressBg;
        this.txRedPacketIv = txRedPacketIv;
        this.vBottomLine = vBottomLine;
        this.viewFlipper = viewFlipper;
        this.viewFlipperLay = viewFlipperLay;
        this.wordTv6 = wordTv6;
        this.refreshLayout = refreshLay;
        this.idiomRecycler = idiomRv;
        this.levelRecycler = answerLevelRv;
        this.keyRecycler = answerLLy;
        this.loadingLayout = loadErrorLay;
        this.flipper = viewFlipper;
        this.partTimeProgress = pbLoading;
        this.picQuestionSiv = pic;
        this.adPassBtn = answerAdBtn;
        this.adPassCountTv = _root.findViewById(R.id.adPassCountTv);
        this.answerSignIv = answerTipBtn;
        this.guideTarget = _root.findViewById(R.id.guideTarget);
    }

    public abstract void setViewModel(@Nullable AnswerQYViewModel viewModel);

    @Nullable
    public AnswerQYViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setFragment(@Nullable AnswerQYFragment fragment);

    @Nullable
    public AnswerQYFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAnswerQyBinding>inflateInternal(inflater, R.layout.fragment_answer_qy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentAnswerQyBinding>inflateInternal(inflater, R.layout.fragment_answer_qy, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAnswerQyBinding bind(@NonNull View view) {
        return (FragmentAnswerQyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_answer_qy);
    }
}
