/*
 * Declares the typed handle for the dialog_ali_pay_bind_close layout, keeping its cancel and
 * confirm text views as final fields. The static inflate and bind methods obtain it from the data
 * binding runtime with the default component. The layout has no variables, so callers set
 * listeners on the two buttons directly.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;

/** Base type for dialog_ali_pay_bind_close. */
public abstract class DialogAliPayBindCloseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cancelButton;

    @NonNull
    public final android.widget.TextView confirmButton;

    /**
     * Only the concrete subclass calls this, passing the views it mapped and zero observed fields.
     */
    protected DialogAliPayBindCloseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancelButton, android.widget.TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static DialogAliPayBindCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a null parent with attachToParent false leaves placement of the root to the
        // caller.
        return (DialogAliPayBindCloseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ali_pay_bind_close, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAliPayBindCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAliPayBindCloseBinding bind(@NonNull View view) {
        return (DialogAliPayBindCloseBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ali_pay_bind_close);
    }
}
