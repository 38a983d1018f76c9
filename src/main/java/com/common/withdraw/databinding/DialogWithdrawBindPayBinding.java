/*
 * Declares the typed view fields of the bind-pay popup layout: an icon, a title and a description,
 * two buttons, and a frame for an ad. All are final and set once by the constructor. The generated
 * subclass finds the views and passes them in, and _localFieldCount goes to ViewDataBinding
 * unchanged.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed view holder for the dialog_withdraw_bind_pay layout: the pay channel bind popup (PayBindDialog). */
public abstract class DialogWithdrawBindPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final FrameLayout adContainer;

  protected DialogWithdrawBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvTitle, TextView tvDesc, TextView btnBind, TextView btnConfirm, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.btnBind = btnBind;
    this.btnConfirm = btnConfirm;
    this.adContainer = adContainer;
  }
}
