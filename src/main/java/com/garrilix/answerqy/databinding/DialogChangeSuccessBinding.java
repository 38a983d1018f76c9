/*
 * Declares the typed handle for dialog_change_success, whose only exposed view is the confirm text
 * view. The inflate overloads and bind obtain it from the data binding runtime with the default
 * component. The layout has no variables, so callers set confirmBtn's listener themselves.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;

/** Base type for dialog_change_success. */
public abstract class DialogChangeSuccessBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView confirmBtn;

    /**
     * Called only by the concrete subclass, with the view mapped to slot 1.
     */
    protected DialogChangeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView confirmBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBtn = confirmBtn;
    }

    @NonNull
    public static DialogChangeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (DialogChangeSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_success, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving placement of the root to the
        // caller.
        return inflate(inflater, null, false);
    }

    public static DialogChangeSuccessBinding bind(@NonNull View view) {
        return (DialogChangeSuccessBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_change_success);
    }
}
