/*
 * Declares the typed binding for R.layout.item_mine_withdraw, storing only the ConstraintLayout
 * that holds the item. Every inflate overload goes through ViewDataBinding.inflateInternal with
 * that layout id. The bind overloads build a binding for a view that already exists. Overloads
 * that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

public abstract class ItemMineWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    protected ItemMineWithdrawBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView itemBgIv, TextView itemMoneyTv, ConstraintLayout rootLayout, TextView txqTv, TextView unitTv
) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the five views passed in, only rootLayout is kept as a field.
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static ItemMineWithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root returned is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMineWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMineWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_withdraw, null, false, component);
    }
    @NonNull
    public static ItemMineWithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Forwards to the four-argument form with the default component; attachToParent decides
        // whether the root joins parent.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMineWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ItemMineWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_withdraw, parent, attachToParent, component);
    }
    public static ItemMineWithdrawBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMineWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as the inflate overloads, so all entry points describe one
        // layout.
        return (ItemMineWithdrawBinding)bind(component, view, R.layout.item_mine_withdraw);
    }
}
