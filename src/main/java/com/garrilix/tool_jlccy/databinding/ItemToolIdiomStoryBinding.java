/*
 * Declares the typed handle for one story row: six final view fields, a @Bindable slot for a
 * ToolReadBean.ReadItem, and static factories that inflate item_tool_idiom_story or attach to an
 * inflated one. ItemToolIdiomStoryBindingImpl implements setReadItem and fills the image and four
 * text views from the item; stvRead gets no value from the item. The short factory overloads
 * forward with the default binding component, so every path resolves the same layout id.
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
 * Typed view holder for one story of the read page: picture, name, pinyin, meaning, reads and the read button.
 */
public abstract class ItemToolIdiomStoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPinyin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShiyi;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvReadNum;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvRead;

  /**
   * Null until setReadItem runs; getReadItem returns what was last stored.
   */
  @Bindable
  protected com.garrilix.common.bean.cytzj.ToolReadBean.ReadItem mReadItem;

  /**
   * The views are stored as given in final fields, so a binding keeps the same views for its life.
   * Subclasses must pass them in this parameter order.
   */
  protected ItemToolIdiomStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImg, androidx.appcompat.widget.AppCompatTextView tvName, androidx.appcompat.widget.AppCompatTextView tvPinyin, androidx.appcompat.widget.AppCompatTextView tvShiyi, androidx.appcompat.widget.AppCompatTextView tvReadNum, com.hjq.shape.view.ShapeTextView stvRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvName = tvName;
    this.tvPinyin = tvPinyin;
    this.tvShiyi = tvShiyi;
    this.tvReadNum = tvReadNum;
    this.stvRead = stvRead;
  }

  /**
   * ItemToolIdiomStoryBindingImpl stores the item, raises its dirty bit and requests a rebind.
   */
  public abstract void setReadItem(@Nullable com.garrilix.common.bean.cytzj.ToolReadBean.ReadItem readItem);

  @Nullable
  public com.garrilix.common.bean.cytzj.ToolReadBean.ReadItem getReadItem() {
    return mReadItem;
  }

  /**
   * With attachToRoot false, root only lends layout params and the row is not added to it.
   */
  @NonNull
  public static ItemToolIdiomStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemToolIdiomStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToolIdiomStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemToolIdiomStoryBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.item_tool_idiom_story, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the row's XML layout params are dropped until it is placed in a
   * container.
   */
  @NonNull
  @Deprecated
  public static ItemToolIdiomStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemToolIdiomStoryBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.item_tool_idiom_story, null, false, component);
  }

  public static ItemToolIdiomStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_tool_idiom_story; the result is cast to this
   * type.
   */
  @Deprecated
  public static ItemToolIdiomStoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemToolIdiomStoryBinding)bind(component, view, com.garrilix.tool_jlccy.R.layout.item_tool_idiom_story);
  }
}
