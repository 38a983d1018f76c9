/*
 * Holds the three text views of the dialog_wx_bind layout as final fields and offers static
 * inflate and bind entry points that return a typed binding. The fields are filled once, through
 * the protected constructor, by the subclass that maps the inflated views. Both inflate overloads
 * end in one call to inflateInternal, and bind looks a binding up for a view that is already
 * inflated.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;

/** Base type for dialog_wx_bind. */
public abstract class DialogWxBindBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvAmount;

    @NonNull
    public final android.widget.TextView btnCancel;

    @NonNull
    public final android.widget.TextView btnBind;

    /**
     * Arguments arrive in the order tvAmount, btnCancel, btnBind. The subclass supplies them from
     * its slots 1, 2 and 3.
     */
    protected DialogWxBindBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAmount, android.widget.TextView btnCancel, android.widget.TextView btnBind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
        this.btnCancel = btnCancel;
        this.btnBind = btnBind;
    }

    @NonNull
    public static DialogWxBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates R.layout.dialog_wx_bind with the default DataBindingComponent
        // and returns the binding made for that layout. The cast assumes that the layout maps to
        // this type.
        return (DialogWxBindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wx_bind, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWxBindBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attaching, so the caller must add the returned root view
        // to a parent itself.
        return inflate(inflater, null, false);
    }

    public static DialogWxBindBinding bind(@NonNull View view) {
        // The view must come from dialog_wx_bind, because that layout id is what the library uses
        // to choose the binding.
        return (DialogWxBindBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_wx_bind);
    }
}
