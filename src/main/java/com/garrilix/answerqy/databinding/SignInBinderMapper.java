package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Interim mapper for the sign-in and task popups' data binding layouts while
 * com.garrilix.answerqy.DataBinderMapperImpl and com.quateto.shenguanji.DataBinderMapperImpl cannot
 * join the build (they name the bindings of the other screens). Same lookups as those generated
 * mappers' cases; drop this class and its addMapper line once they are in.
 */
public class SignInBinderMapper extends DataBinderMapper {

  private static final int[] LAYOUTS = {
      com.garrilix.answerqy.R.layout.dialog_sign_in_alert,
      com.garrilix.answerqy.R.layout.dialog_close_calendar_confirm,
      com.garrilix.answerqy.R.layout.dialog_newer_sign_in,
      com.garrilix.answerqy.R.layout.layout_sign_in_money_withdraw,
      com.garrilix.answerqy.R.layout.dialog_withdraw_success,
  };

  private static final String[] TAGS = {
      "layout/dialog_sign_in_alert_0",
      "layout/dialog_close_calendar_confirm_0",
      "layout/dialog_newer_sign_in_0",
      "layout/layout_sign_in_money_withdraw_0",
      "layout/dialog_withdraw_success_0",
  };

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] != layoutId) {
        continue;
      }
      if (!TAGS[i].equals(view.getTag())) {
        throw new IllegalArgumentException("The tag for " + TAGS[i] + " is invalid. Received: " + view.getTag());
      }
      switch (i) {
        case 0: return new DialogSignInAlertBindingImpl(component, view);
        case 1: return new DialogCloseCalendarConfirmBindingImpl(component, view);
        case 2: return new DialogNewerSignInBindingImpl(component, view);
        case 3: return new LayoutSignInMoneyWithdrawBinding(component, view);
        case 4: return new DialogWithdrawSuccessBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < TAGS.length; i++) {
      if (TAGS[i].equals(tag)) {
        return LAYOUTS[i];
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
