/*
 * Declares the binding for the biz_lay_empty layout, whose only referenced view is the emptyText
 * TextView; it has no bindable variables. Callers get an instance from the static inflate or bind
 * methods. The overloads without a component argument supply the default binding component and
 * delegate. The inflate variants differ only in whether a parent root is given and whether the
 * view is attached to it.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

public abstract class BizLayEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  protected BizLayEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  @NonNull
  public static BizLayEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizLayEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no layout params from a root and is returned unattached.
    return ViewDataBinding.<BizLayEmptyBinding>inflateInternal(inflater, R.layout.biz_lay_empty, null, false, component);
  }

  public static BizLayEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizLayEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view that is already inflated; the cast assumes it came from biz_lay_empty.
    return (BizLayEmptyBinding)bind(component, view, R.layout.biz_lay_empty);
  }

  @NonNull
  public static BizLayEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizLayEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BizLayEmptyBinding>inflateInternal(inflater, R.layout.biz_lay_empty, root, attachToRoot, component);
  }
}
