package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Interim mapper for the answerqy data binding layouts of the home tab's start-up popups while
 * com.garrilix.answerqy.DataBinderMapperImpl cannot join the build (it names the bindings of the
 * other screens). Same lookups as that generated mapper's cases; drop this class and its addMapper
 * line once it is in.
 */
public class HomePopupsBinderMapper extends DataBinderMapper {

  private static final int[] LAYOUTS = {
      com.garrilix.answerqy.R.layout.dialog_take_newer_red_pocket,
      com.garrilix.answerqy.R.layout.dialog_sign_up_qy,
      com.garrilix.answerqy.R.layout.dialog_newer_double_red_pocket,
      com.garrilix.answerqy.R.layout.layout_money_withdraw_bottom,
      com.garrilix.answerqy.R.layout.dialog_newer_red_pocket,
      com.garrilix.answerqy.R.layout.dialog_limited_time_activity,
      com.garrilix.answerqy.R.layout.item_rolling_info_dialog,
  };

  private static final String[] TAGS = {
      "layout/dialog_take_newer_red_pocket_0",
      "layout/dialog_sign_up_qy_0",
      "layout/dialog_newer_double_red_pocket_0",
      "layout/layout_money_withdraw_bottom_0",
      "layout/dialog_newer_red_pocket_0",
      "layout/dialog_limited_time_activity_0",
      "layout/item_rolling_info_dialog_0",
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
        case 0: return new DialogTakeNewerRedPocketBindingImpl(component, view);
        case 1: return new DialogSignUpQyBindingImpl(component, view);
        case 2: return new DialogNewerDoubleRedPocketBindingImpl(component, view);
        case 3: return new LayoutMoneyWithdrawBottomBinding(component, view);
        case 4: return new DialogNewerRedPocketBindingImpl(component, view);
        case 5: return new DialogLimitedTimeActivityBindingImpl(component, view);
        case 6: return new ItemRollingInfoDialogBindingImpl(component, view);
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
