package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Interim mapper for the home tab's data binding layouts while com.quateto.shenguanji.DataBinderMapperImpl cannot
 * join the build (it names the bindings of the other screens). Same lookups as the generated mapper's cases for
 * these layouts; drop this class and its addMapper line once that mapper is in.
 */
public class HomeBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_home_red_packet) {
      if ("layout/dialog_home_red_packet_0".equals(tag)) {
        return new DialogHomeRedPacketBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_home_red_packet is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/dialog_home_red_packet_0".equals(tag)) return com.quateto.shenguanji.R.layout.dialog_home_red_packet;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
