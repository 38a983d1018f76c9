/*
 * Declares the typed binding for R.layout.item_mine_task and stores only rootLayout, a
 * ShapeConstraintLayout, as a field. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads build a binding for an
 * existing view. Overloads with no component argument substitute
 * DataBindingUtil.getDefaultComponent(). Subclasses must pass the mapped views in the
 * constructor's parameter order.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class ItemMineTaskBinding extends ViewDataBinding {

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    protected ItemMineTaskBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView actionTv, TextView itemContentTv, TextView itemDescTv, ImageView itemRedIv, TextView leftTv, ProgressBar progressBar, ShapeConstraintLayout rootLayout, TextView unitTv
) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the eight views passed in, rootLayout is the only one this class stores.
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static ItemMineTaskBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // This overload inflates with a null parent and attaches nothing.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached root, cast to this binding type.
        return (ItemMineTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_task, null, false, component);
    }
    @NonNull
    public static ItemMineTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Both inflateInternal calls name item_mine_task, so a change of layout resource must be
        // made in both and in bind.
        return (ItemMineTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_task, parent, attachToParent, component);
    }
    public static ItemMineTaskBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMineTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as the inflate overloads to build a binding for a view inflated
        // elsewhere.
        return (ItemMineTaskBinding)bind(component, view, R.layout.item_mine_task);
    }
}
