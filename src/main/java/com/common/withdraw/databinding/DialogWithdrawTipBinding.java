/*
 * Declares the tip popup's four TextView fields: title, description, and the confirm and cancel
 * buttons. The generated subclass passes them in once at construction, and the local field count
 * goes to ViewDataBinding unchanged.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed view holder for the dialog_withdraw_tip layout: the withdraw tip popup (WithdrawTipDialog). */
public abstract class DialogWithdrawTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCancel;

  protected DialogWithdrawTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvDesc, TextView btnConfirm, TextView btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }
}
