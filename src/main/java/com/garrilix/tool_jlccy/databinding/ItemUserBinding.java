/*
 * Typed access to the item_user layout: the text view field and the mineItem variable, whose
 * setter a subclass supplies. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the item_user layout id. The overloads without a component argument
 * pass DataBindingUtil's default component. A caller inflates or binds, then calls setMineItem;
 * getMineItem returns whatever was last set, or null before any set.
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
 * Typed view holder for one row of the user page's list: the item's text.
 */
public abstract class ItemUserBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvText;

  @Bindable
  protected com.garrilix.common.bean.cytzj.ToolCYTZJUserBean.MineItem mMineItem;

  protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  public abstract void setMineItem(@Nullable com.garrilix.common.bean.cytzj.ToolCYTZJUserBean.MineItem mineItem);

  @Nullable
  public com.garrilix.common.bean.cytzj.ToolCYTZJUserBean.MineItem getMineItem() {
    return mMineItem;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached: the caller adds the row's root to a parent itself, as a list
    // adapter does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.item_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.item_user, null, false, component);
  }

  /**
   * For a view already inflated from item_user, for example by a plain LayoutInflater call.
   */
  public static ItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserBinding)bind(component, view, com.garrilix.tool_jlccy.R.layout.item_user);
  }
}
