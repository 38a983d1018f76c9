package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Interim mapper for the mine tab's data binding layouts while com.quateto.shenguanji.DataBinderMapperImpl cannot join the build (it names the
 * bindings of the other screens). Same lookups as the generated mapper's cases for these layouts;
 * drop this class and its addMapper line once that mapper is in.
 */
public class MineBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == com.quateto.shenguanji.R.layout.fragment_tx_history) {
      if ("layout/fragment_tx_history_0".equals(tag)) {
        return new FragmentTxHistoryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_tx_history is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_mine_user_login) {
      if ("layout/dialog_mine_user_login_0".equals(tag)) {
        return new DialogMineUserLoginBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_mine_user_login is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_mine_user_tip) {
      if ("layout/dialog_mine_user_tip_0".equals(tag)) {
        return new DialogMineUserTipBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_mine_user_tip is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_mine_withdraw_success) {
      if ("layout/dialog_mine_withdraw_success_0".equals(tag)) {
        return new DialogMineWithdrawSuccessBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_mine_withdraw_success is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_bind_pay) {
      if ("layout/dialog_bind_pay_0".equals(tag)) {
        return new DialogBindPayBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_bind_pay is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.item_mine_task) {
      if ("layout/item_mine_task_0".equals(tag)) {
        return new ItemMineTaskBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_mine_task is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.item_mine_withdraw) {
      if ("layout/item_mine_withdraw_0".equals(tag)) {
        return new ItemMineWithdrawBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_mine_withdraw is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.mine_task_info) {
      if ("layout/mine_task_info_0".equals(tag)) {
        return new MineTaskInfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mine_task_info is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.fragment_mine_user) {
      if ("layout/fragment_mine_user_0".equals(tag)) {
        return new FragmentMineUserBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_mine_user is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.mine_withdraw_info) {
      if ("layout/mine_withdraw_info_0".equals(tag)) {
        return new MineWithdrawInfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mine_withdraw_info is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.mine_task_empty) {
      if ("layout/mine_task_empty_0".equals(tag)) {
        return new MineTaskEmptyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mine_task_empty is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.fragment_mine_user_new) {
      if ("layout/fragment_mine_user_new_0".equals(tag)) {
        return new FragmentMineUserNewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_mine_user_new is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.mine_withdraw_info_new) {
      if ("layout/mine_withdraw_info_new_0".equals(tag)) {
        return new MineWithdrawInfoNewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mine_withdraw_info_new is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_tx_history_0".equals(tag)) return com.quateto.shenguanji.R.layout.fragment_tx_history;
    if ("layout/dialog_mine_user_login_0".equals(tag)) return com.quateto.shenguanji.R.layout.dialog_mine_user_login;
    if ("layout/dialog_mine_user_tip_0".equals(tag)) return com.quateto.shenguanji.R.layout.dialog_mine_user_tip;
    if ("layout/dialog_mine_withdraw_success_0".equals(tag)) return com.quateto.shenguanji.R.layout.dialog_mine_withdraw_success;
    if ("layout/dialog_bind_pay_0".equals(tag)) return com.quateto.shenguanji.R.layout.dialog_bind_pay;
    if ("layout/item_mine_task_0".equals(tag)) return com.quateto.shenguanji.R.layout.item_mine_task;
    if ("layout/item_mine_withdraw_0".equals(tag)) return com.quateto.shenguanji.R.layout.item_mine_withdraw;
    if ("layout/mine_task_info_0".equals(tag)) return com.quateto.shenguanji.R.layout.mine_task_info;
    if ("layout/fragment_mine_user_0".equals(tag)) return com.quateto.shenguanji.R.layout.fragment_mine_user;
    if ("layout/mine_withdraw_info_0".equals(tag)) return com.quateto.shenguanji.R.layout.mine_withdraw_info;
    if ("layout/mine_task_empty_0".equals(tag)) return com.quateto.shenguanji.R.layout.mine_task_empty;
    if ("layout/fragment_mine_user_new_0".equals(tag)) return com.quateto.shenguanji.R.layout.fragment_mine_user_new;
    if ("layout/mine_withdraw_info_new_0".equals(tag)) return com.quateto.shenguanji.R.layout.mine_withdraw_info_new;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
