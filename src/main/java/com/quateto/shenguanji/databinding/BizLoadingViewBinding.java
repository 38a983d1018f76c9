/*
 * Declares the binding for the biz_loading_view layout, which exposes its ProgressBar as
 * loadingBar and has no bindable variables. The static inflate and bind methods are the entry
 * points. The overloads without a component argument fetch the default binding component and
 * delegate. inflate builds a new hierarchy from the layout resource, while bind wraps a view that
 * was already inflated.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

public abstract class BizLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingBar;

  protected BizLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
  }

  @NonNull
  public static BizLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BizLoadingViewBinding>inflateInternal(inflater, R.layout.biz_loading_view, null, false, component);
  }

  public static BizLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from biz_loading_view.
    return (BizLoadingViewBinding)bind(component, view, R.layout.biz_loading_view);
  }

  @NonNull
  public static BizLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout params, but the view is not
    // added to it.
    return ViewDataBinding.<BizLoadingViewBinding>inflateInternal(inflater, R.layout.biz_loading_view, root, attachToRoot, component);
  }
}
