package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Interim mapper for the red envelope rain's data binding layouts while com.quateto.shenguanji.DataBinderMapperImpl
 * cannot join the build (it names the bindings of the other screens). Same lookups as the generated mapper's cases
 * for these layouts; drop this class and its addMapper line once that mapper is in.
 */
public class RainBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == com.quateto.shenguanji.R.layout.fragment_red_envelop_rain_fall) {
      if ("layout/fragment_red_envelop_rain_fall_0".equals(tag)) {
        return new FragmentRedEnvelopRainFallBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_fall is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_red_fall_result) {
      if ("layout/dialog_red_fall_result_0".equals(tag)) {
        return new DialogRedFallResultBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_red_fall_result is invalid. Received: " + tag);
    }
    if (layoutId == com.quateto.shenguanji.R.layout.dialog_red_fall_result_ad) {
      if ("layout/dialog_red_fall_result_ad_0".equals(tag)) {
        return new DialogRedFallResultAdBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_red_fall_result_ad is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_red_envelop_rain_fall_0".equals(tag)) return com.quateto.shenguanji.R.layout.fragment_red_envelop_rain_fall;
    if ("layout/dialog_red_fall_result_0".equals(tag)) return com.quateto.shenguanji.R.layout.dialog_red_fall_result;
    if ("layout/dialog_red_fall_result_ad_0".equals(tag)) return com.quateto.shenguanji.R.layout.dialog_red_fall_result_ad;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
