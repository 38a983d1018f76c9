/*
 * Declares typed references to the bind-pay dialog's views, plus static ways to obtain them. The
 * binding can come from inflating dialog_bind_pay or from wrapping an already inflated view. Both
 * routes go through the data-binding library, which returns the concrete subclass.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quateto.shenguanji.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogBindPayBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView bindDescText;

  @NonNull
  public final ShapeTextView bindButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView payTypeImage;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Stores the view references located by the subclass; _localFieldCount tells the base class how
   * many observable fields to watch.
   */
  protected DialogBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindDescText, ShapeTextView bindButton, ImageView closeImage,
      ImageView payTypeImage, TextView payTypeText, ShapeConstraintLayout shapeBg,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindDescText = bindDescText;
    this.bindButton = bindButton;
    this.closeImage = closeImage;
    this.payTypeImage = payTypeImage;
    this.payTypeText = payTypeText;
    this.adContainer = adContainer;
  }

  /**
   * Uses the default component set on DataBindingUtil. When attachToParent is false, parent only
   * supplies layout parameters for the root.
   */
  @NonNull
  public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload that the parent-taking variant delegates to; it inflates
   * dialog_bind_pay.
   */
  @Deprecated
  @NonNull
  public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<DialogBindPayBinding>inflateInternal(inflater, R.layout.dialog_bind_pay, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere.
   */
  @NonNull
  public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<DialogBindPayBinding>inflateInternal(inflater, R.layout.dialog_bind_pay, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_bind_pay, using the default component.
   */
  public static DialogBindPayBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBindPayBinding)bind(component, view, R.layout.dialog_bind_pay);
  }
}
