/*
 * Declares the five views and the two bound variables of layout_default_page, plus the static
 * entry points that inflate or bind it. Every inflate overload ends in inflateInternal with this
 * layout id. The forms without a component pass DataBindingUtil.getDefaultComponent(). The setters
 * are abstract, so LayoutDefaultPageBindingImpl decides how a new PageState or ApiResponse marks
 * the binding dirty and redraws it. The getters here only read the protected fields those setters
 * write.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for layout_default_page, the cover a page shows over its content while its request loads or after it failed (uiState), with a retry button that calls ViewState.onRetry().
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar pbLoading;

  @NonNull
  public final android.widget.LinearLayout llError;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRetry;

  /**
   * Written by the subclass's setViewState and read by its retry click at the moment of the click.
   */
  @Bindable
  protected com.garrilix.common.network.PageState mViewState;

  /**
   * Its status chooses between the spinner, the error block and no cover; null hides the cover.
   */
  @Bindable
  protected com.garrilix.common.network.ApiResponse mUiState;

  /**
   * The view fields are final and assigned once here, so the five views stay the same for the
   * binding's whole life.
   */
  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar pbLoading, android.widget.LinearLayout llError, androidx.appcompat.widget.AppCompatTextView tvMessage, androidx.appcompat.widget.AppCompatTextView tvDesc, androidx.appcompat.widget.AppCompatTextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.llError = llError;
    this.tvMessage = tvMessage;
    this.tvDesc = tvDesc;
    this.tvRetry = tvRetry;
  }

  /**
   * The capital V matches BR.ViewState, so the layout's variable must be spelled the same way.
   */
  public abstract void setViewState(@Nullable com.garrilix.common.network.PageState ViewState);

  @Nullable
  public com.garrilix.common.network.PageState getViewState() {
    return mViewState;
  }

  public abstract void setUiState(@Nullable com.garrilix.common.network.ApiResponse uiState);

  @Nullable
  public com.garrilix.common.network.ApiResponse getUiState() {
    return mUiState;
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end either here or in the overload below, both with this layout id.
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, com.garrilix.common.R.layout.layout_default_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, com.garrilix.common.R.layout.layout_default_page, null, false, component);
  }

  public static LayoutDefaultPageBinding bind(@NonNull View view) {
    // view must be the root of a layout_default_page tree; for any other binding, the cast in the
    // overload below throws ClassCastException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDefaultPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDefaultPageBinding)bind(component, view, com.garrilix.common.R.layout.layout_default_page);
  }
}
