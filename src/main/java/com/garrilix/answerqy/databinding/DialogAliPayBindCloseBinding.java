package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;

/**
 * Base binding for the popup that asks whether to give up binding Alipay
 * (dialog_ali_pay_bind_close): its confirm and cancel buttons.
 */
public abstract class DialogAliPayBindCloseBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  protected DialogAliPayBindCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  public static DialogAliPayBindCloseBinding bind(@NonNull View view) {
    return (DialogAliPayBindCloseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ali_pay_bind_close);
  }
}
