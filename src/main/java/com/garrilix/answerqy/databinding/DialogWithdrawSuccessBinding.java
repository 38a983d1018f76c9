/*
 * Declares the views of the withdraw success dialog layout and two bindable variables, a click
 * listener and an Integer amount, together with static inflate and bind entry points. Every
 * inflate overload ends in inflateInternal with R.layout.dialog_withdraw_success. Both bind
 * overloads attach to a view that already has that layout. setDialogHandler and setAmount are
 * abstract here and are left for a subclass to implement.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog;

/**
 * 提现成功
 */
public abstract class DialogWithdrawSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivHeart;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final ShapeTextView stvAction;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvMoney;

    @NonNull
    public final AppCompatTextView tvTip;

    /** The amount in large digits at the top of the dialog. */
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Read back through getDialogHandler; nothing in this class writes it.
     */
    @Bindable
    protected WithdrawSuccessDialog.ActionListener dialogHandler;

    /**
     * An Integer, so it stays null until something sets it; this class has no getter for it.
     */
    @Bindable
    protected Integer amount;

    /**
     * Arguments follow a fixed order that callers must keep: the text view passed ninth,
     * unusedTextView, is the one stored in tvTitle, and tvTip is the last argument.
     */
    protected DialogWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, FrameLayout adContainer, AppCompatImageView ivBg,
            AppCompatImageView ivHeart, AppCompatImageView ivIcon, ShapeTextView stvAction,
            AppCompatTextView tvDesc, AppCompatTextView tvMoney, AppCompatTextView unusedTextView,
            AppCompatTextView tvTip) {
        // _localFieldCount tells the base class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.ivBg = ivBg;
        this.ivHeart = ivHeart;
        this.ivIcon = ivIcon;
        this.stvAction = stvAction;
        this.tvDesc = tvDesc;
        this.tvMoney = tvMoney;
        this.tvTip = tvTip;
        this.tvTitle = unusedTextView;
    }

    public abstract void setDialogHandler(@Nullable WithdrawSuccessDialog.ActionListener dialogHandler);

    @Nullable
    public WithdrawSuccessDialog.ActionListener getDialogHandler() {
        return dialogHandler;
    }

    public abstract void setAmount(@Nullable Integer amount);

    @NonNull
    public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent, so the root view's layout params from the XML are ignored.
        return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, null, false, bindingComponent);
    }

    public static DialogWithdrawSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawSuccessBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from dialog_withdraw_success.
        return (DialogWithdrawSuccessBinding)bind(bindingComponent, view, R.layout.dialog_withdraw_success);
    }
}
