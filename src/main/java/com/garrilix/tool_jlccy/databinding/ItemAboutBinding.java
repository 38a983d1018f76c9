/*
 * Declares the typed handle for one about row: the text view, a @Bindable slot for the row's
 * ToolAboutBean.AboutItem, and static factories that inflate item_about or attach to an inflated
 * one. Concrete subclasses supply setAboutItem. The short factory overloads forward with the
 * default binding component, so every path resolves the same layout id.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for one row of the about list: the item's text.
 */
public abstract class ItemAboutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvText;

  /**
   * Null until setAboutItem runs; getAboutItem returns whatever was last stored here.
   */
  @Bindable
  protected com.garrilix.common.bean.cytzj.ToolAboutBean.AboutItem mAboutItem;

  protected ItemAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  /**
   * ItemAboutBindingImpl stores the item, flags it dirty and requests a rebind.
   */
  public abstract void setAboutItem(@Nullable com.garrilix.common.bean.cytzj.ToolAboutBean.AboutItem aboutItem);

  @Nullable
  public com.garrilix.common.bean.cytzj.ToolAboutBean.AboutItem getAboutItem() {
    return mAboutItem;
  }

  /**
   * With attachToRoot true the row is added to root at once; with false, root is only used for
   * layout params.
   */
  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAboutBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.item_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAboutBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.item_about, null, false, component);
  }

  public static ItemAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_about; the result is cast to this type.
   */
  @Deprecated
  public static ItemAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAboutBinding)bind(component, view, com.garrilix.tool_jlccy.R.layout.item_about);
  }
}
