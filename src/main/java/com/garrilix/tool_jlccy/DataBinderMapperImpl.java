/*
 * Turns an inflated view into its typed binding for this module's layouts. A layout resource id is
 * first mapped to a local number from 1 to 11. The root view's tag must then match the tag
 * expected for that layout, or an exception is thrown. getLayoutId and convertBrIdToString answer
 * the reverse lookups from two lazily built tables. collectDependencies names the mappers for the
 * libraries' layouts, which data binding asks when this one returns null.
 */
package com.garrilix.tool_jlccy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding mapper of the com.garrilix.tool_jlccy layouts, in its generated form: layout id and root tag to
 * binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local numbers start at 1, because a missing key in the lookup below reads as 0.
   */
  private static final int LAYOUT_ACTIVITYTOOLMAIN = 1;

  private static final int LAYOUT_DIALOGTOOLHOMEMODIFY = 2;

  private static final int LAYOUT_FRAGMENTHOME = 3;

  private static final int LAYOUT_FRAGMENTIDIOMDETAIL = 4;

  private static final int LAYOUT_FRAGMENTTOOLABOUT = 5;

  private static final int LAYOUT_FRAGMENTTOOLREAD = 6;

  private static final int LAYOUT_FRAGMENTTOOLUSER = 7;

  private static final int LAYOUT_HOMEIDIOMCONTENTLAYOUT = 8;

  private static final int LAYOUT_ITEMABOUT = 9;

  private static final int LAYOUT_ITEMTOOLIDIOMSTORY = 10;

  private static final int LAYOUT_ITEMUSER = 11;

  /**
   * Maps an R.layout id to a local number. Every layout listed in InnerLayoutIdLookup needs a
   * matching entry here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.tool_jlccy.R.layout.activity_tool_main, LAYOUT_ACTIVITYTOOLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.tool_jlccy.R.layout.dialog_tool_home_modify, LAYOUT_DIALOGTOOLHOMEMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.tool_jlccy.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.tool_jlccy.R.layout.fragment_idiom_detail, LAYOUT_FRAGMENTIDIOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.tool_jlccy.R.layout.fragment_tool_about, LAYOUT_FRAGMENTTOOLABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.tool_jlccy.R.layout.fragment_tool_read, LAYOUT_FRAGMENTTOOLREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.tool_jlccy.R.layout.fragment_tool_user, LAYOUT_FRAGMENTTOOLUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.tool_jlccy.R.layout.home_idiom_content_layout, LAYOUT_HOMEIDIOMCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.tool_jlccy.R.layout.item_about, LAYOUT_ITEMABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.tool_jlccy.R.layout.item_tool_idiom_story, LAYOUT_ITEMTOOLIDIOMSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.tool_jlccy.R.layout.item_user, LAYOUT_ITEMUSER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id it does not hold.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module gives 0 and falls through to null, so one of the other mappers
    // can claim it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module whose root has lost its tag cannot be checked, and that is treated
      // as an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTOOLMAIN: {
          // The tag must be exactly "layout/" plus the layout name plus "_0". Example:
          // R.layout.fragment_home maps to 3, and only the tag "layout/fragment_home_0" yields
          // FragmentHomeBindingImpl.
          if("layout/activity_tool_main_0".equals(tag)) {
            return new com.garrilix.tool_jlccy.databinding.ActivityToolMainBindingImpl(component, view);
          }
          // Any other tag on a known layout throws, naming the layout and the tag received.
          throw new IllegalArgumentException("The tag for activity_tool_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOOLHOMEMODIFY: {
          if("layout/dialog_tool_home_modify_0".equals(tag)) {
            return new com.garrilix.tool_jlccy.databinding.DialogToolHomeModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tool_home_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new com.garrilix.tool_jlccy.databinding.FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDIOMDETAIL: {
          if("layout/fragment_idiom_detail_0".equals(tag)) {
            return new com.garrilix.tool_jlccy.databinding.FragmentIdiomDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_idiom_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLABOUT: {
          if("layout/fragment_tool_about_0".equals(tag)) {
            return new com.garrilix.tool_jlccy.databinding.FragmentToolAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLREAD: {
          if("layout/fragment_tool_read_0".equals(tag)) {
            return new com.garrilix.tool_jlccy.databinding.FragmentToolReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_read is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLUSER: {
          if("layout/fragment_tool_user_0".equals(tag)) {
            return new com.garrilix.tool_jlccy.databinding.FragmentToolUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_user is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEIDIOMCONTENTLAYOUT: {
          if("layout/home_idiom_content_layout_0".equals(tag)) {
            return new com.garrilix.tool_jlccy.databinding.HomeIdiomContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_idiom_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMABOUT: {
          if("layout/item_about_0".equals(tag)) {
            return new com.garrilix.tool_jlccy.databinding.ItemAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLIDIOMSTORY: {
          if("layout/item_tool_idiom_story_0".equals(tag)) {
            return new com.garrilix.tool_jlccy.databinding.ItemToolIdiomStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_idiom_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if("layout/item_user_0".equals(tag)) {
            return new com.garrilix.tool_jlccy.databinding.ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
      }
    }
    // Returns null only for layouts outside this module. Known layouts either return a binding or
    // throw.
    return null;
  }

  /**
   * Handles layouts whose root yields several views, where the tag is read from the first.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for this module's layouts this overload always returns null
      // once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. Both a null tag and an unknown tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key comes back null and is turned into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for a BR id, or null for an id not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Without these entries, bindings for layouts in the listed libraries could not be found through
   * this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Adds the common module's mapper so that its layouts bind too.
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the table is built only when it is first read.
   */
  private static class InnerBrLookup {
    /**
     * The id-to-name pairs must match BR's constants exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ViewState");
      sKeys.put(2, "aboutItem");
      sKeys.put(3, "callback");
      sKeys.put(4, "click");
      sKeys.put(5, "clickHandler");
      sKeys.put(6, "imageUrl");
      sKeys.put(7, "mineItem");
      sKeys.put(8, "readItem");
      sKeys.put(9, "uiState");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Built on first use like InnerBrLookup. Its keys are the same tags that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_tool_main_0", com.garrilix.tool_jlccy.R.layout.activity_tool_main);
      sKeys.put("layout/dialog_tool_home_modify_0", com.garrilix.tool_jlccy.R.layout.dialog_tool_home_modify);
      sKeys.put("layout/fragment_home_0", com.garrilix.tool_jlccy.R.layout.fragment_home);
      sKeys.put("layout/fragment_idiom_detail_0", com.garrilix.tool_jlccy.R.layout.fragment_idiom_detail);
      sKeys.put("layout/fragment_tool_about_0", com.garrilix.tool_jlccy.R.layout.fragment_tool_about);
      sKeys.put("layout/fragment_tool_read_0", com.garrilix.tool_jlccy.R.layout.fragment_tool_read);
      sKeys.put("layout/fragment_tool_user_0", com.garrilix.tool_jlccy.R.layout.fragment_tool_user);
      sKeys.put("layout/home_idiom_content_layout_0", com.garrilix.tool_jlccy.R.layout.home_idiom_content_layout);
      sKeys.put("layout/item_about_0", com.garrilix.tool_jlccy.R.layout.item_about);
      sKeys.put("layout/item_tool_idiom_story_0", com.garrilix.tool_jlccy.R.layout.item_tool_idiom_story);
      sKeys.put("layout/item_user_0", com.garrilix.tool_jlccy.R.layout.item_user);
    }
  }
}
