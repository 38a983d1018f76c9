/*
 * Declares the six TextView fields of the withdraw result popup: title, amount, icon, description,
 * and two buttons. Each is final and assigned once from the constructor arguments. The generated
 * subclass supplies the views in the same order as the parameters.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed view holder for the dialog_withdraw_success_new layout: the withdraw result popup (WithdrawSuccessNewDialog). */
public abstract class DialogWithdrawSuccessNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCancel;

  protected DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView moneyTv, TextView icon, TextView tvDesc, TextView btnConfirm, TextView btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.moneyTv = moneyTv;
    this.icon = icon;
    this.tvDesc = tvDesc;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }
}
