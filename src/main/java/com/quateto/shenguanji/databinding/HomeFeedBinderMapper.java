package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

/**
 * Interim mapper for the home feed page's data binding layouts while com.quateto.shenguanji.DataBinderMapperImpl
 * cannot join the build. Same lookups as the generated mapper's cases for these layouts; drop this class and its
 * addMapper line once that mapper is in.
 */
public class HomeFeedBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.fragment_home_feed) {
      if ("layout/fragment_home_feed_0".equals(tag)) {
        return new FragmentHomeFeedBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_home_feed is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_home_flow_layout) {
      if ("layout/item_home_flow_layout_0".equals(tag)) {
        return new ItemHomeFlowLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_home_flow_layout is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.biz_loading_view) {
      if ("layout/biz_loading_view_0".equals(tag)) {
        return new BizLoadingViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for biz_loading_view is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.home_top_item_layout) {
      if ("layout/home_top_item_layout_0".equals(tag)) {
        return new HomeTopItemLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for home_top_item_layout is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_home_feed_0".equals(tag)) return R.layout.fragment_home_feed;
    if ("layout/item_home_flow_layout_0".equals(tag)) return R.layout.item_home_flow_layout;
    if ("layout/home_top_item_layout_0".equals(tag)) return R.layout.home_top_item_layout;
    if ("layout/biz_loading_view_0".equals(tag)) return R.layout.biz_loading_view;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
