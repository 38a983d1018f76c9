/*
 * Declares the binding type for the user tip dialog layout, with factories that inflate it or bind
 * an already inflated view. Overloads without a component argument use DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogMineUserTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ShapeTextView ensureTv;

  @NonNull
  public final TextView topTextTv;

  /**
   * Six views are received, but only closeIv, descTv, ensureTv and topTextTv are kept as public
   * fields; contentBg and ttAdContainer are not stored. The implementation's slot casts must
   * follow this parameter order.
   */
  protected DialogMineUserTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, ShapeConstraintLayout contentBg, TextView descTv, ShapeTextView ensureTv,
      TextView topTextTv, FrameLayout ttAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.ensureTv = ensureTv;
    this.topTextTv = topTextTv;
  }

  @NonNull
  public static DialogMineUserTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMineUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false: the caller gets a detached root to place itself.
    return ViewDataBinding.<DialogMineUserTipBinding>inflateInternal(inflater, R.layout.dialog_mine_user_tip, null, false, component);
  }

  @NonNull
  public static DialogMineUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters and the root is not added
    // to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMineUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogMineUserTipBinding>inflateInternal(inflater, R.layout.dialog_mine_user_tip, parent, attachToParent, component);
  }

  public static DialogMineUserTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMineUserTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for dialog_mine_user_tip on an existing view and casts it to this type.
    return (DialogMineUserTipBinding)bind(component, view, R.layout.dialog_mine_user_tip);
  }
}
