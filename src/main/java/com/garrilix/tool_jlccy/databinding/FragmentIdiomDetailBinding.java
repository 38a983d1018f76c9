/*
 * Declares the typed view holder for the fragment_idiom_detail layout: the included idiom content
 * binding, a translucent overlay view and a title bar, each set once by the constructor. All
 * static factories funnel into ViewDataBinding.inflateInternal or bind with the
 * fragment_idiom_detail layout id. They use the default binding component when none is given.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

public abstract class FragmentIdiomDetailBinding extends ViewDataBinding {
  @NonNull
  public final HomeIdiomContentLayoutBinding idiomContentLayout;

  @NonNull
  public final View flTranslucent;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the implementation
   * passes 1, for the included binding.
   */
  protected FragmentIdiomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeIdiomContentLayoutBinding idiomContentLayout, View flTranslucent, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idiomContentLayout = idiomContentLayout;
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentIdiomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIdiomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIdiomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads take an explicit component; the others pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<FragmentIdiomDetailBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.fragment_idiom_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIdiomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdiomDetailBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.fragment_idiom_detail, root, attachToRoot, component);
  }

  public static FragmentIdiomDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdiomDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_idiom_detail instead of inflating a new one, and
    // casts the result to this type.
    return (FragmentIdiomDetailBinding)bind(component, view, com.garrilix.tool_jlccy.R.layout.fragment_idiom_detail);
  }
}
