/*
 * Declares the binding type for the user login dialog layout, with factories that inflate it or
 * bind an already inflated view. Overloads without a component argument use DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one.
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

public abstract class DialogMineUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView wxTv;

  @NonNull
  public final TextView zfbTv;

  /**
   * Seven views are received, but only closeIv, wxTv and zfbTv are kept as public fields. The
   * implementation passes its slots in this parameter order, so the two lists must stay aligned.
   */
  protected DialogMineUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgIv, Space centerSpace, ImageView closeIv, ImageView topIv, TextView topTextTv,
      TextView wxTv, TextView zfbTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.wxTv = wxTv;
    this.zfbTv = zfbTv;
  }

  @NonNull
  public static DialogMineUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMineUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false: the caller gets a detached root to place itself.
    return ViewDataBinding.<DialogMineUserLoginBinding>inflateInternal(inflater, R.layout.dialog_mine_user_login, null, false, component);
  }

  @NonNull
  public static DialogMineUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters and the root is not added
    // to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMineUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogMineUserLoginBinding>inflateInternal(inflater, R.layout.dialog_mine_user_login, parent, attachToParent, component);
  }

  public static DialogMineUserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMineUserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for dialog_mine_user_login on an existing view and casts it to this type.
    return (DialogMineUserLoginBinding)bind(component, view, R.layout.dialog_mine_user_login);
  }
}
