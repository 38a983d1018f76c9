/*
 * Declares the typed binding for R.layout.mine_task_empty, with four stored views and a bindable
 * listener of type MineUserFragment.ClickHandler. Subclasses implement setListener. The listener
 * field is protected so the implementation can read it when a click arrives. The static inflate
 * and bind overloads each route through ViewDataBinding with that layout id and fill in
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quateto.mine.fragment.MineUserFragment;
import com.quateto.shenguanji.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class MineTaskEmptyBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView actionTv;
    @NonNull
    public final ShapeConstraintLayout rootLayout;
    @NonNull
    public final TextView moneyTv;
    @NonNull
    public final TextView quickTopTv;
    /**
     * Marked as the bindable listener property. It starts null, so clicks do nothing until
     * setListener supplies a handler.
     */
    @Bindable
    protected MineUserFragment.ClickHandler listener;

    protected MineTaskEmptyBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView emptyIv, ShapeConstraintLayout rootLayout, ImageView emptyQuickInfoIv, TextView moneyTv, TextView moneyUnitTv, TextView quickDescTv, TextView quickTopText, AppCompatTextView actionTv, TextView quickTopTv
) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the nine views passed in, these four are kept: the root, the money text and the two
        // views that receive click callbacks.
        this.rootLayout = rootLayout;
        this.moneyTv = moneyTv;
        this.actionTv = actionTv;
        this.quickTopTv = quickTopTv;
    }
    /**
     * The implementation stores the handler and requests a rebind; passing null clears it.
     */
    public abstract void setListener(@Nullable MineUserFragment.ClickHandler ListenerMineUser);
    @NonNull
    public static MineTaskEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MineTaskEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MineTaskEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_task_empty, null, false, component);
    }
    @NonNull
    public static MineTaskEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MineTaskEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // All inflate paths name mine_task_empty, so the layout id must match the one used in
        // bind.
        return (MineTaskEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_task_empty, parent, attachToParent, component);
    }
    public static MineTaskEmptyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineTaskEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view inflated from the same layout elsewhere.
        return (MineTaskEmptyBinding)bind(component, view, R.layout.mine_task_empty);
    }
}
