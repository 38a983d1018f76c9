package com.common.withdraw.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper for the withdraw module's popups (com.common.withdraw layouts), registered in
 * androidx.databinding.DataBinderMapperImpl like the other packages' mappers.
 */
public class WithdrawBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == com.common.withdraw.R.layout.dialog_withdraw_bind_pay) {
      if ("layout/dialog_withdraw_bind_pay_0".equals(tag)) {
        return new DialogWithdrawBindPayBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_withdraw_bind_pay is invalid. Received: " + tag);
    }
    if (layoutId == com.common.withdraw.R.layout.dialog_withdraw_success_new) {
      if ("layout/dialog_withdraw_success_new_0".equals(tag)) {
        return new DialogWithdrawSuccessNewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_withdraw_success_new is invalid. Received: " + tag);
    }
    if (layoutId == com.common.withdraw.R.layout.dialog_withdraw_tip) {
      if ("layout/dialog_withdraw_tip_0".equals(tag)) {
        return new DialogWithdrawTipBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_withdraw_tip is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/dialog_withdraw_bind_pay_0".equals(tag)) return com.common.withdraw.R.layout.dialog_withdraw_bind_pay;
    if ("layout/dialog_withdraw_success_new_0".equals(tag)) return com.common.withdraw.R.layout.dialog_withdraw_success_new;
    if ("layout/dialog_withdraw_tip_0".equals(tag)) return com.common.withdraw.R.layout.dialog_withdraw_tip;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
