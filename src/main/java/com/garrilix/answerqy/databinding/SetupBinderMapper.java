package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Interim mapper for the setup dialogs' data binding layouts (dialog_new_setup, dialog_setup)
 * while com.garrilix.answerqy.DataBinderMapperImpl cannot join the build (it names the bindings of
 * the other screens). Same lookups as the generated mapper's cases; drop this class and its
 * addMapper line once that mapper is in.
 */
public class SetupBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == com.garrilix.answerqy.R.layout.dialog_new_setup) {
      if ("layout/dialog_new_setup_0".equals(view.getTag())) {
        return new DialogNewSetupBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_new_setup is invalid. Received: " + view.getTag());
    }
    if (layoutId == com.garrilix.answerqy.R.layout.dialog_setup) {
      if ("layout/dialog_setup_0".equals(view.getTag())) {
        return new DialogSetupBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_setup is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/dialog_new_setup_0".equals(tag)) {
      return com.garrilix.answerqy.R.layout.dialog_new_setup;
    }
    if ("layout/dialog_setup_0".equals(tag)) {
      return com.garrilix.answerqy.R.layout.dialog_setup;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
