package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Interim mapper for the mine tab's popups (answerqy layouts) while com.garrilix.answerqy.DataBinderMapperImpl cannot join the build (it names the
 * bindings of the other screens). Same lookups as the generated mapper's cases for these layouts;
 * drop this class and its addMapper line once that mapper is in.
 */
public class MineDialogBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == com.garrilix.answerqy.R.layout.dialog_ad_transition) {
      if ("layout/dialog_ad_transition_0".equals(tag)) {
        return new DialogAdTransitionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_ad_transition is invalid. Received: " + tag);
    }
    if (layoutId == com.garrilix.answerqy.R.layout.dialog_ali_pay_bind) {
      if ("layout/dialog_ali_pay_bind_0".equals(tag)) {
        return new DialogAliPayBindBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_ali_pay_bind is invalid. Received: " + tag);
    }
    if (layoutId == com.garrilix.answerqy.R.layout.dialog_wx_bind) {
      if ("layout/dialog_wx_bind_0".equals(tag)) {
        return new DialogWxBindBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_wx_bind is invalid. Received: " + tag);
    }
    if (layoutId == com.garrilix.answerqy.R.layout.dialog_change_success) {
      if ("layout/dialog_change_success_0".equals(tag)) {
        return new DialogChangeSuccessBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_change_success is invalid. Received: " + tag);
    }
    if (layoutId == com.garrilix.answerqy.R.layout.dialog_life_over) {
      if ("layout/dialog_life_over_0".equals(tag)) {
        return new DialogLifeOverBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_life_over is invalid. Received: " + tag);
    }
    if (layoutId == com.garrilix.answerqy.R.layout.dialog_ali_pay_bind_close) {
      if ("layout/dialog_ali_pay_bind_close_0".equals(tag)) {
        return new DialogAliPayBindCloseBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_ali_pay_bind_close is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/dialog_ad_transition_0".equals(tag)) return com.garrilix.answerqy.R.layout.dialog_ad_transition;
    if ("layout/dialog_ali_pay_bind_0".equals(tag)) return com.garrilix.answerqy.R.layout.dialog_ali_pay_bind;
    if ("layout/dialog_wx_bind_0".equals(tag)) return com.garrilix.answerqy.R.layout.dialog_wx_bind;
    if ("layout/dialog_change_success_0".equals(tag)) return com.garrilix.answerqy.R.layout.dialog_change_success;
    if ("layout/dialog_life_over_0".equals(tag)) return com.garrilix.answerqy.R.layout.dialog_life_over;
    if ("layout/dialog_ali_pay_bind_close_0".equals(tag)) return com.garrilix.answerqy.R.layout.dialog_ali_pay_bind_close;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
