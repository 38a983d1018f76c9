package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Interim mapper for the answerqy layouts of the login dialog and the answer home family (and the
 * shenguanji empty-list layout biz_lay_empty) while com.garrilix.answerqy.DataBinderMapperImpl
 * and com.quateto.shenguanji.DataBinderMapperImpl cannot join the build (they name the bindings of
 * the other screens). Same lookups as that generated mapper's cases; drop this class and its addMapper
 * line once it is in.
 */
public class RestBinderMapper extends DataBinderMapper {

  private static final int[] LAYOUTS = {
      com.garrilix.answerqy.R.layout.dialog_login,
      com.garrilix.answerqy.R.layout.dialog_upgrade,
      com.garrilix.answerqy.R.layout.dialog_grade,
      com.garrilix.answerqy.R.layout.dialog_rank,
      com.garrilix.answerqy.R.layout.dialog_new_game_task,
      com.quateto.shenguanji.R.layout.biz_lay_empty,
      com.garrilix.answerqy.R.layout.view_home_answer_top_bar,
      com.garrilix.answerqy.R.layout.view_home_bottom_bar,
      com.garrilix.answerqy.R.layout.activity_answer_home,
  };

  private static final String[] TAGS = {
      "layout/dialog_login_0",
      "layout/dialog_upgrade_0",
      "layout/dialog_grade_0",
      "layout/dialog_rank_0",
      "layout/dialog_new_game_task_0",
      "layout/biz_lay_empty_0",
      "layout/view_home_answer_top_bar_0",
      "layout/view_home_bottom_bar_0",
      "layout/activity_answer_home_0",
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
        case 0: return new DialogLoginBindingImpl(component, view);
        case 1: return new DialogUpgradeBindingImpl(component, view);
        case 2: return new DialogGradeBindingImpl(component, view);
        case 3: return new DialogRankBindingImpl(component, view);
        case 4: return new DialogNewGameTaskBindingImpl(component, view);
        case 5: return new com.quateto.shenguanji.databinding.BizLayEmptyBindingImpl(component, view);
        case 6: return new ViewHomeAnswerTopBarBindingImpl(component, view);
        case 7: return new ViewHomeBottomBarBindingImpl(component, view);
        case 8: return new ActivityAnswerHomeBindingImpl(component, view);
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
