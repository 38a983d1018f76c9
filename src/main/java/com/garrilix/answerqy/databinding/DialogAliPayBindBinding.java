/*
 * Generated binding base for dialog_ali_pay_bind: it holds the layout's four TextViews as final
 * fields and declares no binding variables. The inflate methods and bind create instances through
 * ViewDataBinding with the default component.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;

/** Base type for dialog_ali_pay_bind. */
public abstract class DialogAliPayBindBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView amountText;

    @NonNull
    public final android.widget.TextView firstOptionButton;

    @NonNull
    public final android.widget.TextView secondOptionButton;

    @NonNull
    public final android.widget.TextView thirdOptionButton;

    /**
     * Views arrive in field order: the amount text, then the first, second and third option
     * buttons.
     */
    protected DialogAliPayBindBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView amountText, android.widget.TextView firstOptionButton, android.widget.TextView secondOptionButton, android.widget.TextView thirdOptionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.thirdOptionButton = thirdOptionButton;
    }

    @NonNull
    public static DialogAliPayBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (DialogAliPayBindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ali_pay_bind, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attaching, so the caller must place the root itself, for example as a
     * dialog's content view.
     */
    @NonNull
    public static DialogAliPayBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of a dialog_ali_pay_bind layout for the cast to hold.
     */
    public static DialogAliPayBindBinding bind(@NonNull View view) {
        return (DialogAliPayBindBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ali_pay_bind);
    }
}
