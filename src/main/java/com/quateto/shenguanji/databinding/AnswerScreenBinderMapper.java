package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Interim mapper for the answer screen's data binding layouts (view_answer_idiom,
 * dialog_answer_idiom_explain, dialog_user_energy,
 * dialog_life_over, dialog_ali_pay_bind_close, dialog_withdraw_success,
 * dialog_answer_get_rewards, dialog_answer_red_packet, tx_task_new_empty) while com.quateto.shenguanji.DataBinderMapperImpl cannot join the
 * build. Same lookups as the generated mapper's cases; drop this class and its addMapper line once
 * that mapper is in.
 */
public class AnswerScreenBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == com.quateto.shenguanji.R.layout.view_answer_idiom) {
      if ("layout/view_answer_idiom_0".equals(view.getTag())) {
        return new ViewAnswerIdiomBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_answer_idiom is invalid. Received: " + view.getTag());
    }
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_answer_idiom_explain) {
      if ("layout/dialog_answer_idiom_explain_0".equals(view.getTag())) {
        return new DialogAnswerIdiomExplainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_answer_idiom_explain is invalid. Received: " + view.getTag());
    }
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_user_energy) {
      if ("layout/dialog_user_energy_0".equals(view.getTag())) {
        return new com.garrilix.answerqy.databinding.DialogUserEnergyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_user_energy is invalid. Received: " + view.getTag());
    }
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_life_over) {
      if ("layout/dialog_life_over_0".equals(view.getTag())) {
        return new com.garrilix.answerqy.databinding.DialogLifeOverBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_life_over is invalid. Received: " + view.getTag());
    }
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_ali_pay_bind_close) {
      if ("layout/dialog_ali_pay_bind_close_0".equals(view.getTag())) {
        return new com.garrilix.answerqy.databinding.DialogAliPayBindCloseBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_ali_pay_bind_close is invalid. Received: " + view.getTag());
    }
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_withdraw_success) {
      if ("layout/dialog_withdraw_success_0".equals(view.getTag())) {
        return new com.garrilix.answerqy.databinding.DialogWithdrawSuccessBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + view.getTag());
    }
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_answer_get_rewards) {
      if ("layout/dialog_answer_get_rewards_0".equals(view.getTag())) {
        return new DialogAnswerGetRewardsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_answer_get_rewards is invalid. Received: " + view.getTag());
    }
    if (layoutId == com.quateto.shenguanji.R.layout.tx_task_new_empty) {
      if ("layout/tx_task_new_empty_0".equals(view.getTag())) {
        return new TxTaskNewEmptyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for tx_task_new_empty is invalid. Received: " + view.getTag());
    }
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_answer_red_packet) {
      if ("layout/dialog_answer_red_packet_0".equals(view.getTag())) {
        return new DialogAnswerRedPacketBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_answer_red_packet is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/tx_task_new_empty_0".equals(tag)) {
      return com.quateto.shenguanji.R.layout.tx_task_new_empty;
    }
    if ("layout/dialog_answer_red_packet_0".equals(tag)) {
      return com.quateto.shenguanji.R.layout.dialog_answer_red_packet;
    }
    if ("layout/view_answer_idiom_0".equals(tag)) {
      return com.quateto.shenguanji.R.layout.view_answer_idiom;
    }
    if ("layout/dialog_user_energy_0".equals(tag)) {
      return com.quateto.shenguanji.R.layout.dialog_user_energy;
    }
    if ("layout/dialog_life_over_0".equals(tag)) {
      return com.quateto.shenguanji.R.layout.dialog_life_over;
    }
    if ("layout/dialog_ali_pay_bind_close_0".equals(tag)) {
      return com.quateto.shenguanji.R.layout.dialog_ali_pay_bind_close;
    }
    if ("layout/dialog_withdraw_success_0".equals(tag)) {
      return com.quateto.shenguanji.R.layout.dialog_withdraw_success;
    }
    if ("layout/dialog_answer_get_rewards_0".equals(tag)) {
      return com.quateto.shenguanji.R.layout.dialog_answer_get_rewards;
    }
    return "layout/dialog_answer_idiom_explain_0".equals(tag) ? com.quateto.shenguanji.R.layout.dialog_answer_idiom_explain : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
