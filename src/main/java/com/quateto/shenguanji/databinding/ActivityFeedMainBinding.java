/*
 * Declares the data-binding type for the activity_feed_main layout. It exposes the included
 * default-page binding and the navigation bar as fixed view fields, and two bindable variables, a
 * PageState and an ApiResponse, whose setters a subclass must implement. Instances come from the
 * static inflate and bind methods. The overloads without a component argument fill in the default
 * binding component and delegate to the longer ones, which hand this layout's resource id to the
 * library.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.PageState;
import com.next.easynavigation.view.EasyNavigationBar;

public abstract class ActivityFeedMainBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final EasyNavigationBar navigationBar;

  @Bindable
  protected PageState viewModel;

  @Bindable
  protected ApiResponse uiState;

  protected ActivityFeedMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View guideView, LayoutDefaultPageBinding defaultPage, EasyNavigationBar navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultPage = defaultPage;
    this.navigationBar = navigationBar;
  }

  public abstract void setViewModel(@Nullable PageState viewModel);

  public abstract void setUiState(@Nullable ApiResponse uiState);

  @Nullable
  public PageState getViewModel() {
    return viewModel;
  }

  @Nullable
  public ApiResponse getUiState() {
    return uiState;
  }

  @NonNull
  public static ActivityFeedMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached hierarchy that the caller must attach
    // itself.
    return ViewDataBinding.<ActivityFeedMainBinding>inflateInternal(inflater, R.layout.activity_feed_main, null, false, component);
  }

  public static ActivityFeedMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_feed_main.
    return (ActivityFeedMainBinding)bind(component, view, R.layout.activity_feed_main);
  }

  @NonNull
  public static ActivityFeedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the one-argument inflate, except that a non-null root supplies layout params
    // and, if attachToRoot is true, receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedMainBinding>inflateInternal(inflater, R.layout.activity_feed_main, root, attachToRoot, component);
  }
}
