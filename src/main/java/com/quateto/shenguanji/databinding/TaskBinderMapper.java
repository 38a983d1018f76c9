package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Interim mapper for the tasks tab's data binding layout (the double reward dialog) while
 * com.quateto.shenguanji.DataBinderMapperImpl cannot join the build (it names the bindings of the
 * other screens). Same lookup as the generated mapper's dialog_task_video_double case; drop this
 * class and its addMapper line once that mapper is in.
 */
public class TaskBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_task_video_double) {
      if ("layout/dialog_task_video_double_0".equals(tag)) {
        return new DialogTaskVideoDoubleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_task_video_double is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/dialog_task_video_double_0".equals(tag)) return com.quateto.shenguanji.R.layout.dialog_task_video_double;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
