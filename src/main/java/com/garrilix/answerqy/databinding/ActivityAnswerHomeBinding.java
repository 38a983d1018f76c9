/*
 * Generated data binding base for activity_answer_home. Every view with an id in the layout is a
 * final field, filled once by the constructor from the views the concrete subclass finds. The two
 * @Bindable fields hold the layout's variables, reached by the getters here, while their setters
 * are left abstract for the subclass. inflate and bind build instances through the default binding
 * component and cast the result to this type.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.PageState;

/**
 * Base type for activity_answer_home (the answer home page: the top bar, the tree, sign-up and
 * grade areas in a pull-to-refresh scroll, the bottom bar, the default page); variables pageState
 * and apiResponse go to the default page.
 */
public abstract class ActivityAnswerHomeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNoSignup;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTakeMoneyTip;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTree;

    @NonNull
    public final android.widget.FrameLayout flContent;

    @NonNull
    public final android.widget.FrameLayout flStatusBar;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility sets the visibility of
     * every view it references at once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group gpNoSignup;

    @NonNull
    public final androidx.constraintlayout.widget.Group gpRole;

    @NonNull
    public final androidx.constraintlayout.widget.Group gpSignuped;

    /**
     * Included layouts come in as their own binding objects, so their views are reached through
     * these rather than as fields here.
     */
    @NonNull
    public final com.garrilix.common.databinding.LayoutDefaultPageBinding vDefaultPage;

    @NonNull
    public final com.garrilix.answerqy.databinding.ViewHomeBottomBarBinding vHomeBottomBar;

    @NonNull
    public final com.garrilix.answerqy.databinding.ViewHomeAnswerTopBarBinding vHomeAnswerTopBar;

    /**
     * ivAppLogo alone is a ShapeableImageView, which can clip its image to a shape; the other iv
     * fields are plain AppCompatImageViews.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivAppLogo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGradeRole;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHomeTopBg;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLogin;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRank;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSetup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTakeMoney;

    /**
     * Lottie views play their animations; nothing in this class starts or stops them.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavNoSignup;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavSignuped;

    /**
     * line and vLine are separate plain Views with separate ids.
     */
    @NonNull
    public final android.view.View line;

    @NonNull
    public final com.quateto.base.PullRefreshLayout pullRefreshLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView redAnimStart;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView roleUpGuang;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView roleUpJgjj;

    /**
     * srl is not the PullRefreshLayout: it is typed NestedScrollView, and pullRefreshLayout is a
     * field of its own.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView srl;

    /**
     * StrokeTextView is the app's own text view type from the common widget package.
     */
    @NonNull
    public final com.garrilix.common.widget.StrokeTextView stvNoSignup;

    @NonNull
    public final com.garrilix.common.widget.StrokeTextView stvSignup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvActivityCountdown;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvActivityTip;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGrade;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTakeMoney;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTreeCountDown;

    @NonNull
    public final android.view.View vLine;

    @Bindable
    protected PageState mPageState;

    /**
     * BR's id for this variable, apiResponse, is 11.
     */
    @Bindable
    protected ApiResponse mApiResponse;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
     * view arguments follow in the same order as the field declarations.
     */
    protected ActivityAnswerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clNoSignup,
            androidx.constraintlayout.widget.ConstraintLayout clTakeMoneyTip,
            androidx.constraintlayout.widget.ConstraintLayout clTree,
            android.widget.FrameLayout flContent,
            android.widget.FrameLayout flStatusBar,
            androidx.constraintlayout.widget.Group gpNoSignup,
            androidx.constraintlayout.widget.Group gpRole,
            androidx.constraintlayout.widget.Group gpSignuped,
            com.garrilix.common.databinding.LayoutDefaultPageBinding vDefaultPage,
            com.garrilix.answerqy.databinding.ViewHomeBottomBarBinding vHomeBottomBar,
            com.garrilix.answerqy.databinding.ViewHomeAnswerTopBarBinding vHomeAnswerTopBar,
            com.google.android.material.imageview.ShapeableImageView ivAppLogo,
            androidx.appcompat.widget.AppCompatImageView ivGradeRole,
            androidx.appcompat.widget.AppCompatImageView ivHomeTopBg,
            androidx.appcompat.widget.AppCompatImageView ivLogin,
            androidx.appcompat.widget.AppCompatImageView ivRank,
            androidx.appcompat.widget.AppCompatImageView ivSetup,
            androidx.appcompat.widget.AppCompatImageView ivTakeMoney,
            com.airbnb.lottie.LottieAnimationView lavNoSignup,
            com.airbnb.lottie.LottieAnimationView lavSignuped,
            android.view.View line,
            com.quateto.base.PullRefreshLayout pullRefreshLayout,
            androidx.appcompat.widget.AppCompatImageView redAnimStart,
            com.airbnb.lottie.LottieAnimationView roleUpGuang,
            com.airbnb.lottie.LottieAnimationView roleUpJgjj,
            androidx.core.widget.NestedScrollView srl,
            com.garrilix.common.widget.StrokeTextView stvNoSignup,
            com.garrilix.common.widget.StrokeTextView stvSignup,
            androidx.appcompat.widget.AppCompatTextView tvActivityCountdown,
            androidx.appcompat.widget.AppCompatTextView tvActivityTip,
            androidx.appcompat.widget.AppCompatTextView tvGrade,
            androidx.appcompat.widget.AppCompatTextView tvTakeMoney,
            androidx.appcompat.widget.AppCompatTextView tvTreeCountDown,
            android.view.View vLine) {
        // Java requires super to run first, before the finals are assigned; every final is
        // assigned exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.clNoSignup = clNoSignup;
        this.clTakeMoneyTip = clTakeMoneyTip;
        this.clTree = clTree;
        this.flContent = flContent;
        this.flStatusBar = flStatusBar;
        this.gpNoSignup = gpNoSignup;
        this.gpRole = gpRole;
        this.gpSignuped = gpSignuped;
        this.vDefaultPage = vDefaultPage;
        this.vHomeBottomBar = vHomeBottomBar;
        this.vHomeAnswerTopBar = vHomeAnswerTopBar;
        this.ivAppLogo = ivAppLogo;
        this.ivGradeRole = ivGradeRole;
        this.ivHomeTopBg = ivHomeTopBg;
        this.ivLogin = ivLogin;
        this.ivRank = ivRank;
        this.ivSetup = ivSetup;
        this.ivTakeMoney = ivTakeMoney;
        this.lavNoSignup = lavNoSignup;
        this.lavSignuped = lavSignuped;
        this.line = line;
        this.pullRefreshLayout = pullRefreshLayout;
        this.redAnimStart = redAnimStart;
        this.roleUpGuang = roleUpGuang;
        this.roleUpJgjj = roleUpJgjj;
        this.srl = srl;
        this.stvNoSignup = stvNoSignup;
        this.stvSignup = stvSignup;
        this.tvActivityCountdown = tvActivityCountdown;
        this.tvActivityTip = tvActivityTip;
        this.tvGrade = tvGrade;
        this.tvTakeMoney = tvTakeMoney;
        this.tvTreeCountDown = tvTreeCountDown;
        this.vLine = vLine;
    }

    /**
     * Abstract, so any instance comes from a concrete subclass, as the casts in inflate and bind
     * expect.
     */
    public abstract void setPageState(@Nullable PageState pageState);

    public abstract void setApiResponse(@Nullable ApiResponse apiResponse);

    /**
     * Returns the stored field directly; it is null until assigned.
     */
    @Nullable
    public PageState getPageState() {
        return mPageState;
    }

    @Nullable
    public ApiResponse getApiResponse() {
        return mApiResponse;
    }

    /**
     * Inflates activity_answer_home through ViewDataBinding with the default binding component.
     * Unlike DialogAliPayBindBinding there is no one-argument form, so callers pass parent and
     * attachToParent.
     */
    @NonNull
    public static ActivityAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (ActivityAnswerHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_answer_home, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view; the cast holds only if the view was inflated from
     * activity_answer_home.
     */
    public static ActivityAnswerHomeBinding bind(@NonNull View view) {
        return (ActivityAnswerHomeBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_answer_home);
    }
}
