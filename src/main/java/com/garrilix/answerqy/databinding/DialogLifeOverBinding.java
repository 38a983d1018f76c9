package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base for the life-over dialog binding. It keeps six of the twelve views it receives, plus the
 * click proxy and energy status variables.
 */
public abstract class DialogLifeOverBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCover;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivEnergyClose;
    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clRoot;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView stvTakeLife;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAddEnergyNum;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTip;
    @Bindable
    protected com.garrilix.answerqy.ui.dialog.LifeOverDialog.ClickHandler mClickProxy;
    /**
     * Set through setEnergyStatus. The implementation only compares it against 2.
     */
    @Bindable
    protected java.lang.Integer mEnergyStatus;

    /**
     * Arguments are positional. The implementation passes slots 2, 4, 3, 6, 1, 11, 9, 10, 5, 7, 12
     * and 8 in this order, so any reordering must be mirrored there.
     */
    protected DialogLifeOverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivCover
        , com.hjq.shape.view.ShapeImageView ivBg
        , androidx.appcompat.widget.AppCompatImageView ivEnergyClose
        , androidx.appcompat.widget.AppCompatImageView ivEnergyOver
        , com.hjq.shape.layout.ShapeConstraintLayout clRoot
        , com.hjq.shape.view.ShapeTextView stvTakeLife
        , androidx.appcompat.widget.AppCompatTextView tvAddEnergyNum
        , androidx.appcompat.widget.AppCompatTextView tvTip
        , androidx.appcompat.widget.AppCompatTextView tvTitleTop
        , android.view.View vLine
        , android.view.View vLineOne
        , android.view.View vLineTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivEnergyClose = ivEnergyClose;
        this.clRoot = clRoot;
        this.stvTakeLife = stvTakeLife;
        this.tvAddEnergyNum = tvAddEnergyNum;
        this.tvTip = tvTip;
    }

    public abstract void setClickProxy(@Nullable com.garrilix.answerqy.ui.dialog.LifeOverDialog.ClickHandler clickProxy);
    public abstract void setEnergyStatus(@Nullable java.lang.Integer energyStatus);

    @Nullable
    public com.garrilix.answerqy.ui.dialog.LifeOverDialog.ClickHandler getClickProxy() {
        return mClickProxy;
    }

    @Nullable
    public java.lang.Integer getEnergyStatus() {
        return mEnergyStatus;
    }

    /**
     * Uses the library's default binding component.
     */
    @NonNull
    public static DialogLifeOverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the root view.
     */
    @NonNull
    public static DialogLifeOverBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogLifeOverBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLifeOverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<DialogLifeOverBinding>inflateInternal(inflater, com.garrilix.answerqy.R.layout.dialog_life_over, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogLifeOverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<DialogLifeOverBinding>inflateInternal(inflater, com.garrilix.answerqy.R.layout.dialog_life_over, null, false, component);
    }
    /**
     * Binds against R.layout.dialog_life_over, so the view must come from that layout.
     */
    @Deprecated
    public static DialogLifeOverBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (DialogLifeOverBinding)bind(component, view, com.garrilix.answerqy.R.layout.dialog_life_over);
    }
}
