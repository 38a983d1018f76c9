/*
 * Declares the views and the handler variable of the withdraw failure dialog layout, together with
 * static ways to create its binding. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_withdraw_fail. The bind overloads attach to a view that already has that layout.
 * setDialogHandler is left abstract and is implemented by DialogWithdrawFailBindingImpl.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.WithdrawFailDialog;

public abstract class DialogWithdrawFailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivConfirm;

    @NonNull
    public final AppCompatTextView tvMoney;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Read back through getDialogHandler; only the subclass setter writes it.
     */
    @Bindable
    protected WithdrawFailDialog.ButtonHandler dialogHandler;

    protected DialogWithdrawFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, AppCompatImageView ivBg, AppCompatImageView ivClose,
            AppCompatImageView ivConfirm, AppCompatTextView tvMoney, AppCompatTextView tvTip,
            AppCompatTextView tvTitle) {
        // _localFieldCount tells the base class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivClose = ivClose;
        this.ivConfirm = ivConfirm;
        this.tvMoney = tvMoney;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    public abstract void setDialogHandler(@Nullable WithdrawFailDialog.ButtonHandler dialogHandler);

    @NonNull
    public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which is null unless the app
        // set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view's layout params from the XML are ignored.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<DialogWithdrawFailBinding>inflateInternal(inflater, R.layout.dialog_withdraw_fail, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogWithdrawFailBinding>inflateInternal(inflater, R.layout.dialog_withdraw_fail, null, false, bindingComponent);
    }

    public static DialogWithdrawFailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawFailBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from dialog_withdraw_fail.
        return (DialogWithdrawFailBinding)bind(bindingComponent, view, R.layout.dialog_withdraw_fail);
    }

    @Nullable
    public WithdrawFailDialog.ButtonHandler getDialogHandler() {
        return dialogHandler;
    }
}
