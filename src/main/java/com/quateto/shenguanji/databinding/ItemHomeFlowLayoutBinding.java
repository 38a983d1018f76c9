/*
 * Declares the typed binding for item_home_flow_layout and exposes only the root ConstraintLayout
 * as a field. Instances come from inflate, which inflates R.layout.item_home_flow_layout, or from
 * bind, which wraps a view that is already inflated. The overloads that take no component pass
 * DataBindingUtil's default one. The class declares no bindable variables, so a caller only
 * receives views.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;
import com.quateto.shenguanji.view.XMarqueeView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemHomeFlowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Receives seven views in a fixed order but stores only rootLayout. align, title, tvMoney,
   * tvWithdraw, tvWithdrawalNumber and withdrawInfo reach no field, so code that needs them has to
   * find them under the root view.
   */
  protected ItemHomeFlowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView align, ConstraintLayout rootLayout, ShapeTextView title, ShapeTextView tvMoney,
      ShapeFrameLayout tvWithdraw, ShapeTextView tvWithdrawalNumber, XMarqueeView withdrawInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemHomeFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached.
    return ViewDataBinding.<ItemHomeFlowLayoutBinding>inflateInternal(inflater, R.layout.item_home_flow_layout, null, false, component);
  }

  @NonNull
  public static ItemHomeFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root as a child.
    return ViewDataBinding.<ItemHomeFlowLayoutBinding>inflateInternal(inflater, R.layout.item_home_flow_layout, root, attachToRoot, component);
  }

  public static ItemHomeFlowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFlowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the shared bind builds for view; the result is cast back
    // to this type.
    return (ItemHomeFlowLayoutBinding)bind(component, view, R.layout.item_home_flow_layout);
  }
}
