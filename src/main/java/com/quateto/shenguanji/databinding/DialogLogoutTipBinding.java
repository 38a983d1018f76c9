/*
 * Declares the binding type for the logout tip dialog layout and the static ways to get one:
 * inflate the layout fresh, with or without a parent, or bind a view that is already inflated.
 * Overloads without a component argument use DataBindingUtil's default component, then delegate to
 * the deprecated overloads that take one.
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
import androidx.legacy.widget.Space;

import com.quateto.shenguanji.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogLogoutTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ShapeTextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeTextView ensureTv;

  /**
   * The constructor takes seven views and stores four of them as public fields; center, tipTv and
   * topIv are not kept. The parameter order must stay aligned with the slot casts in the
   * implementation's constructor.
   */
  protected DialogLogoutTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgIv, ShapeTextView cancelTv, Space center, ImageView closeIv,
      ShapeTextView ensureTv, TextView tipTv, ImageView topIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
  }

  @NonNull
  public static DialogLogoutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLogoutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the returned root is detached; the caller must
    // place it.
    return ViewDataBinding.<DialogLogoutTipBinding>inflateInternal(inflater, R.layout.dialog_logout_tip, null, false, component);
  }

  @NonNull
  public static DialogLogoutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLogoutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent is used only for layout parameters and the root is not
    // added to it.
    return ViewDataBinding.<DialogLogoutTipBinding>inflateInternal(inflater, R.layout.dialog_logout_tip, parent, attachToParent, component);
  }

  public static DialogLogoutTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for dialog_logout_tip on an existing view and casts it to this type.
    return (DialogLogoutTipBinding)bind(component, view, R.layout.dialog_logout_tip);
  }
}
