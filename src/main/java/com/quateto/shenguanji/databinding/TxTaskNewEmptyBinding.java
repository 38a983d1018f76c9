/*
 * Gives typed access to the tx_task_new_empty layout: static inflate overloads create the views
 * and a binding, bind overloads wrap views that already exist, and each instance exposes the root
 * ShapeConstraintLayout. The overloads without a component argument fill in DataBindingUtil's
 * default component and forward to the ones that take it, which call ViewDataBinding's
 * inflateInternal or bind with R.layout.tx_task_new_empty.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class TxTaskNewEmptyBinding extends ViewDataBinding {

  /**
   * Set once in the constructor; the subclass passes the view from slot 0 of its bindings array,
   * which is the layout's root.
   */
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  protected TxTaskNewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyDescTv, ImageView emptyIv, ShapeConstraintLayout rootLayout) {
    // The local field count sizes the base class's table of observed fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static TxTaskNewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TxTaskNewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TxTaskNewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new views are not added to root, which then only supplies layout
    // params.
    return ViewDataBinding.<TxTaskNewEmptyBinding>inflateInternal(inflater, R.layout.tx_task_new_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TxTaskNewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TxTaskNewEmptyBinding>inflateInternal(inflater, R.layout.tx_task_new_empty, null, false, component);
  }

  public static TxTaskNewEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TxTaskNewEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from a tx_task_new_empty inflation.
    return (TxTaskNewEmptyBinding)bind(component, view, R.layout.tx_task_new_empty);
  }
}
