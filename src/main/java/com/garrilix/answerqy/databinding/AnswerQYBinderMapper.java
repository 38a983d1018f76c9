package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Interim mapper for the win-cash tab's data binding layouts while
 * com.garrilix.answerqy.DataBinderMapperImpl cannot join the build (it names the bindings of the
 * other screens). Same lookups as that generated mapper's cases; drop this class and its addMapper
 * line once it is in.
 */
public class AnswerQYBinderMapper extends DataBinderMapper {

  private static final int[] LAYOUTS = {
      com.garrilix.answerqy.R.layout.dialog_withdraw_fail,
      com.garrilix.answerqy.R.layout.dialog_newer_money_withdraw,
      com.garrilix.answerqy.R.layout.dialog_security_verification,
      com.garrilix.answerqy.R.layout.item_question_lunbo,
      com.garrilix.answerqy.R.layout.fragment_answer_qy,
      com.garrilix.answerqy.R.layout.dialog_answer_result,
      com.garrilix.answerqy.R.layout.dialog_answer_qy_sign_in,
      com.garrilix.answerqy.R.layout.dialog_select_withdraw_way,
  };

  private static final String[] TAGS = {
      "layout/dialog_withdraw_fail_0",
      "layout/dialog_newer_money_withdraw_0",
      "layout/dialog_security_verification_0",
      "layout/item_question_lunbo_0",
      "layout/fragment_answer_qy_0",
      "layout/dialog_answer_result_0",
      "layout/dialog_answer_qy_sign_in_0",
      "layout/dialog_select_withdraw_way_0",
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
        case 0: return new DialogWithdrawFailBindingImpl(component, view);
        case 1: return new DialogNewerMoneyWithdrawBindingImpl(component, view);
        case 2: return new DialogSecurityVerificationBindingImpl(component, view);
        case 3: return new ItemQuestionLunboBindingImpl(component, view);
        case 4: return new FragmentAnswerQyBindingImpl(component, view);
        case 5: return new DialogAnswerResultBindingImpl(component, view);
        case 6: return new DialogAnswerQySignInBindingImpl(component, view);
        case 7: return new DialogSelectWithdrawWayBindingImpl(component, view);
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
