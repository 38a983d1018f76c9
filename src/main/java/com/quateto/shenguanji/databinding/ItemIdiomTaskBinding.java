/*
 * Declares the typed binding for R.layout.item_idiom_task and the static entry points that create
 * one. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The
 * bind overloads build a binding for a view that already exists. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The constructor takes four views but
 * stores only titleTv.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

public abstract class ItemIdiomTaskBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleTv;

    protected ItemIdiomTaskBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivIcon, TextView titleTv, TextView tvMoney, TextView tvTitle
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
    }
    @NonNull
    public static ItemIdiomTaskBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached to any view group.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemIdiomTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false gives a detached root; the result is cast to this
        // binding type.
        return (ItemIdiomTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_idiom_task, null, false, component);
    }
    @NonNull
    public static ItemIdiomTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemIdiomTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The layout id here must match the one in the two-argument form and in bind, since all
        // three name the same layout.
        return (ItemIdiomTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_idiom_task, parent, attachToParent, component);
    }
    public static ItemIdiomTaskBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemIdiomTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as the inflate path to build a binding for a view inflated
        // elsewhere.
        return (ItemIdiomTaskBinding)bind(component, view, R.layout.item_idiom_task);
    }
}
