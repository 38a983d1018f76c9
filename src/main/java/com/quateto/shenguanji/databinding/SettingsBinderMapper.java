package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Interim mapper for the settings' data binding layout (dialog_logout_tip) while
 * com.quateto.shenguanji.DataBinderMapperImpl cannot join the build (it names the bindings of the
 * other screens). Same lookups as the generated mapper's dialog_logout_tip case; drop this class
 * and its addMapper line once that mapper is in.
 */
public class SettingsBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_logout_tip) {
      if ("layout/dialog_logout_tip_0".equals(view.getTag())) {
        return new DialogLogoutTipBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_logout_tip is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/dialog_logout_tip_0".equals(tag) ? com.quateto.shenguanji.R.layout.dialog_logout_tip : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
