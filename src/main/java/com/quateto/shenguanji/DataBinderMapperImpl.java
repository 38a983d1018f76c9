/*
 * Resolves this module's data-binding layouts. Given an Android layout resource id and an inflated
 * root view, it picks and builds the matching ViewDataBinding, and in the other direction it turns
 * a root-view tag string back into a layout resource id. Lookup runs in two steps:
 * INTERNAL_LAYOUT_ID_LOOKUP narrows a resource id to a local number from 1 to 33, then a switch on
 * that number checks the view's tag before building the binding. Layouts owned by other libraries
 * are not handled here; collectDependencies hands back their mappers instead. All tables are
 * static, filled once during class initialization and only read afterwards, so every instance
 * shares them.
 */
package com.quateto.shenguanji;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.databinding.ActivityFeedMainBindingImpl;
import com.quateto.shenguanji.databinding.BizLayEmptyBindingImpl;
import com.quateto.shenguanji.databinding.BizLoadingViewBindingImpl;
import com.quateto.shenguanji.databinding.DialogAnswerGetRewardsBindingImpl;
import com.quateto.shenguanji.databinding.DialogAnswerIdiomExplainBindingImpl;
import com.quateto.shenguanji.databinding.DialogAnswerRedPacketBindingImpl;
import com.quateto.shenguanji.databinding.DialogBindPayBindingImpl;
import com.quateto.shenguanji.databinding.DialogHomeRedPacketBindingImpl;
import com.quateto.shenguanji.databinding.DialogLogoutTipBindingImpl;
import com.quateto.shenguanji.databinding.DialogMineUserLoginBindingImpl;
import com.quateto.shenguanji.databinding.DialogMineUserTipBindingImpl;
import com.quateto.shenguanji.databinding.DialogMineWithdrawSuccessBindingImpl;
import com.quateto.shenguanji.databinding.DialogRedFallResultAdBindingImpl;
import com.quateto.shenguanji.databinding.DialogRedFallResultBindingImpl;
import com.quateto.shenguanji.databinding.DialogTaskVideoDoubleBindingImpl;
import com.quateto.shenguanji.databinding.FragmentHomeFeedBindingImpl;
import com.quateto.shenguanji.databinding.FragmentMineUserBindingImpl;
import com.quateto.shenguanji.databinding.FragmentMineUserNewBindingImpl;
import com.quateto.shenguanji.databinding.FragmentRedEnvelopRainFallBindingImpl;
import com.quateto.shenguanji.databinding.FragmentTaskBindingImpl;
import com.quateto.shenguanji.databinding.FragmentTxHistoryBindingImpl;
import com.quateto.shenguanji.databinding.HomeTopItemLayoutBindingImpl;
import com.quateto.shenguanji.databinding.ItemHomeFlowLayoutBindingImpl;
import com.quateto.shenguanji.databinding.ItemIdiomTaskBindingImpl;
import com.quateto.shenguanji.databinding.ItemMineTaskBindingImpl;
import com.quateto.shenguanji.databinding.ItemMineWithdrawBindingImpl;
import com.quateto.shenguanji.databinding.MineTaskEmptyBindingImpl;
import com.quateto.shenguanji.databinding.MineTaskInfoBindingImpl;
import com.quateto.shenguanji.databinding.MineWithdrawInfoBindingImpl;
import com.quateto.shenguanji.databinding.MineWithdrawInfoNewBindingImpl;
import com.quateto.shenguanji.databinding.TxTaskNewEmptyBindingImpl;
import com.quateto.shenguanji.databinding.ViewAnswerIdiomBindingImpl;
import com.quateto.shenguanji.databinding.ViewHomeAnswerTopBarNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each overridden method answers one question the data binding framework asks of a mapper, and a
 * null or 0 result means the layout, tag or id is not one of this module's.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run to 33 with no gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYFEEDMAIN = 1;

  private static final int LAYOUT_BIZLAYEMPTY = 2;

  private static final int LAYOUT_BIZLOADINGVIEW = 3;

  private static final int LAYOUT_DIALOGANSWERGETREWARDS = 4;

  private static final int LAYOUT_DIALOGANSWERIDIOMEXPLAIN = 5;

  private static final int LAYOUT_DIALOGANSWERREDPACKET = 6;

  private static final int LAYOUT_DIALOGBINDPAY = 7;

  private static final int LAYOUT_DIALOGHOMEREDPACKET = 8;

  private static final int LAYOUT_DIALOGLOGOUTTIP = 9;

  private static final int LAYOUT_DIALOGMINEUSERLOGIN = 10;

  private static final int LAYOUT_DIALOGMINEUSERTIP = 11;

  private static final int LAYOUT_DIALOGMINEWITHDRAWSUCCESS = 12;

  private static final int LAYOUT_DIALOGREDFALLRESULT = 13;

  private static final int LAYOUT_DIALOGREDFALLRESULTAD = 14;

  private static final int LAYOUT_DIALOGTASKVIDEODOUBLE = 15;

  private static final int LAYOUT_FRAGMENTHOMEFEED = 16;

  private static final int LAYOUT_FRAGMENTMINEUSER = 17;

  private static final int LAYOUT_FRAGMENTMINEUSERNEW = 18;

  private static final int LAYOUT_FRAGMENTREDENVELOPRAINFALL = 19;

  private static final int LAYOUT_FRAGMENTTASK = 20;

  private static final int LAYOUT_FRAGMENTTXHISTORY = 21;

  private static final int LAYOUT_HOMETOPITEMLAYOUT = 22;

  private static final int LAYOUT_ITEMHOMEFLOWLAYOUT = 23;

  private static final int LAYOUT_ITEMIDIOMTASK = 24;

  private static final int LAYOUT_ITEMMINETASK = 25;

  private static final int LAYOUT_ITEMMINEWITHDRAW = 26;

  private static final int LAYOUT_MINETASKEMPTY = 27;

  private static final int LAYOUT_MINETASKINFO = 28;

  private static final int LAYOUT_MINEWITHDRAWINFO = 29;

  private static final int LAYOUT_MINEWITHDRAWINFONEW = 30;

  private static final int LAYOUT_TXTASKNEWEMPTY = 31;

  private static final int LAYOUT_VIEWANSWERIDIOM = 32;

  /**
   * 33 is the highest local number and also the entry count of both layout tables, which is why
   * both are created with a capacity of 33.
   */
  private static final int LAYOUT_VIEWHOMEANSWERTOPBARNEW = 33;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 33
   * equals the number of entries put below, so the array does not need to grow while the static
   * block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Every local number appears here exactly once and has a matching case in getDataBinder. A
    // layout put here without a case would pass the > 0 check, match no case and end in the null
    // return. A layout left out here would never reach its case at all.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_main, LAYOUT_ACTIVITYFEEDMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_lay_empty, LAYOUT_BIZLAYEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_loading_view, LAYOUT_BIZLOADINGVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_get_rewards, LAYOUT_DIALOGANSWERGETREWARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_idiom_explain, LAYOUT_DIALOGANSWERIDIOMEXPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_red_packet, LAYOUT_DIALOGANSWERREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_pay, LAYOUT_DIALOGBINDPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_red_packet, LAYOUT_DIALOGHOMEREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_tip, LAYOUT_DIALOGLOGOUTTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mine_user_login, LAYOUT_DIALOGMINEUSERLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mine_user_tip, LAYOUT_DIALOGMINEUSERTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mine_withdraw_success, LAYOUT_DIALOGMINEWITHDRAWSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_fall_result, LAYOUT_DIALOGREDFALLRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_fall_result_ad, LAYOUT_DIALOGREDFALLRESULTAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_video_double, LAYOUT_DIALOGTASKVIDEODOUBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_feed, LAYOUT_FRAGMENTHOMEFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_user, LAYOUT_FRAGMENTMINEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_user_new, LAYOUT_FRAGMENTMINEUSERNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_envelop_rain_fall, LAYOUT_FRAGMENTREDENVELOPRAINFALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tx_history, LAYOUT_FRAGMENTTXHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_item_layout, LAYOUT_HOMETOPITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_flow_layout, LAYOUT_ITEMHOMEFLOWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_idiom_task, LAYOUT_ITEMIDIOMTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_task, LAYOUT_ITEMMINETASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_withdraw, LAYOUT_ITEMMINEWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_task_empty, LAYOUT_MINETASKEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_task_info, LAYOUT_MINETASKINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_withdraw_info, LAYOUT_MINEWITHDRAWINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_withdraw_info_new, LAYOUT_MINEWITHDRAWINFONEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tx_task_new_empty, LAYOUT_TXTASKNEWEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_answer_idiom, LAYOUT_VIEWANSWERIDIOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_answer_top_bar_new, LAYOUT_VIEWHOMEANSWERTOPBARNEW);
  }

  /**
   * Lists the mappers of the libraries this module builds on, so that layouts missing from this
   * class's tables can still be resolved through them. Each call builds fresh mapper instances.
   * The capacity of 8 equals the number of adds, and the list keeps them in the order they are
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.answerqy.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.tool_jlccy.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The result depends on both layoutId and the view's
   * tag: the id picks the case, and the tag must then equal the one string that case accepts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown resource id, so the whole block is skipped and
    // null is returned without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here. For such a layout, a view
      // without a tag is a hard error rather than a null result, because every case below compares
      // the tag against a fixed string.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.fragment_task gives local number 20, which selects the
      // LAYOUT_FRAGMENTTASK case. A tag of "layout/fragment_task_0" then yields a new
      // FragmentTaskBindingImpl, while any other tag throws IllegalArgumentException with the
      // received tag in its message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDMAIN: {
          if("layout/activity_feed_main_0".equals(tag)) {
            return new ActivityFeedMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZLAYEMPTY: {
          if("layout/biz_lay_empty_0".equals(tag)) {
            return new BizLayEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_lay_empty is invalid. Received: " + tag);
        }
        // Every case has the same shape: one accepted tag, one binding class built from the
        // component and the view, and an IllegalArgumentException otherwise. No case falls through
        // to the next.
        case  LAYOUT_BIZLOADINGVIEW: {
          if("layout/biz_loading_view_0".equals(tag)) {
            return new BizLoadingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANSWERGETREWARDS: {
          if("layout/dialog_answer_get_rewards_0".equals(tag)) {
            return new DialogAnswerGetRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_get_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANSWERIDIOMEXPLAIN: {
          if("layout/dialog_answer_idiom_explain_0".equals(tag)) {
            return new DialogAnswerIdiomExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_idiom_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANSWERREDPACKET: {
          if("layout/dialog_answer_red_packet_0".equals(tag)) {
            return new DialogAnswerRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDPAY: {
          if("layout/dialog_bind_pay_0".equals(tag)) {
            return new DialogBindPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEREDPACKET: {
          if("layout/dialog_home_red_packet_0".equals(tag)) {
            return new DialogHomeRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUTTIP: {
          if("layout/dialog_logout_tip_0".equals(tag)) {
            return new DialogLogoutTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMINEUSERLOGIN: {
          if("layout/dialog_mine_user_login_0".equals(tag)) {
            return new DialogMineUserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mine_user_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMINEUSERTIP: {
          if("layout/dialog_mine_user_tip_0".equals(tag)) {
            return new DialogMineUserTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mine_user_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMINEWITHDRAWSUCCESS: {
          if("layout/dialog_mine_withdraw_success_0".equals(tag)) {
            return new DialogMineWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mine_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDFALLRESULT: {
          if("layout/dialog_red_fall_result_0".equals(tag)) {
            return new DialogRedFallResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_fall_result is invalid. Received: " + tag);
        }
        // Tags are compared with String.equals, never by prefix. So the tag of
        // dialog_red_fall_result, which shares most of its text with this one, is rejected here
        // and accepted only under LAYOUT_DIALOGREDFALLRESULT.
        case  LAYOUT_DIALOGREDFALLRESULTAD: {
          if("layout/dialog_red_fall_result_ad_0".equals(tag)) {
            return new DialogRedFallResultAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_fall_result_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTASKVIDEODOUBLE: {
          if("layout/dialog_task_video_double_0".equals(tag)) {
            return new DialogTaskVideoDoubleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_video_double is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFEED: {
          if("layout/fragment_home_feed_0".equals(tag)) {
            return new FragmentHomeFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEUSER: {
          if("layout/fragment_mine_user_0".equals(tag)) {
            return new FragmentMineUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_user is invalid. Received: " + tag);
        }
        // The same exact-match rule applies: "layout/fragment_mine_user_0" fails here and only
        // "layout/fragment_mine_user_new_0" passes, so the two layouts never share a binding
        // class.
        case  LAYOUT_FRAGMENTMINEUSERNEW: {
          if("layout/fragment_mine_user_new_0".equals(tag)) {
            return new FragmentMineUserNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_user_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDENVELOPRAINFALL: {
          if("layout/fragment_red_envelop_rain_fall_0".equals(tag)) {
            return new FragmentRedEnvelopRainFallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_fall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTXHISTORY: {
          if("layout/fragment_tx_history_0".equals(tag)) {
            return new FragmentTxHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tx_history is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOPITEMLAYOUT: {
          if("layout/home_top_item_layout_0".equals(tag)) {
            return new HomeTopItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_top_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFLOWLAYOUT: {
          if("layout/item_home_flow_layout_0".equals(tag)) {
            return new ItemHomeFlowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_flow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIDIOMTASK: {
          if("layout/item_idiom_task_0".equals(tag)) {
            return new ItemIdiomTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_idiom_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINETASK: {
          if("layout/item_mine_task_0".equals(tag)) {
            return new ItemMineTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEWITHDRAW: {
          if("layout/item_mine_withdraw_0".equals(tag)) {
            return new ItemMineWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETASKEMPTY: {
          if("layout/mine_task_empty_0".equals(tag)) {
            return new MineTaskEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_task_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETASKINFO: {
          if("layout/mine_task_info_0".equals(tag)) {
            return new MineTaskInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_task_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEWITHDRAWINFO: {
          if("layout/mine_withdraw_info_0".equals(tag)) {
            return new MineWithdrawInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_withdraw_info is invalid. Received: " + tag);
        }
        // Exact comparison also keeps "layout/mine_withdraw_info_0" out of this case; that tag
        // belongs to LAYOUT_MINEWITHDRAWINFO just above.
        case  LAYOUT_MINEWITHDRAWINFONEW: {
          if("layout/mine_withdraw_info_new_0".equals(tag)) {
            return new MineWithdrawInfoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_withdraw_info_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TXTASKNEWEMPTY: {
          if("layout/tx_task_new_empty_0".equals(tag)) {
            return new TxTaskNewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tx_task_new_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWANSWERIDIOM: {
          if("layout/view_answer_idiom_0".equals(tag)) {
            return new ViewAnswerIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_answer_idiom is invalid. Received: " + tag);
        }
        // The tag strings in these cases are the same strings used as keys in InnerLayoutIdLookup.
        // If the two drifted apart, getLayoutId could return an id whose tag this method then
        // rejects.
        case  LAYOUT_VIEWHOMEANSWERTOPBARNEW: {
          if("layout/view_home_answer_top_bar_new_0".equals(tag)) {
            return new ViewHomeAnswerTopBarNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_answer_top_bar_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, or is present without
    // a matching case; every matched case either returns or throws.
    return null;
  }

  /**
   * Variant for a layout given as several root views. A null or empty array returns null at once,
   * before any lookup, so views[0] below is never read out of range.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For an id of this module, only the first view's tag is checked, and it must not be null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for every layout in the table the method ends in the null
      // return once the first tag is non-null. None of this module's layouts produces a binding
      // through this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by turning a root-view tag into its layout resource
   * id. A null tag and a tag missing from the table both give 0 rather than an exception, and a
   * found Integer is unboxed into the int result.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its table is built the first time this line runs
    // rather than when the outer class loads. If no call reaches this line, the table is never
    // filled.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its variable name through InnerBrLookup. Ids 0 to 26 are
   * known; for example, 26 gives "vm" and 0 gives "_all". Any other id, including a negative one,
   * gets null from SparseArray.get, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. Like InnerLayoutIdLookup, it is filled on
   * first access to its field.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 27 matches the 27 entries, whose keys run from 0 to 26 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // "_all" is the data binding library's name for the id that covers every property at once;
      // each other key maps to a single variable name.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "data");
      sKeys.put(5, "errorDes");
      sKeys.put(6, "errorDescription");
      sKeys.put(7, "headUrl");
      sKeys.put(8, "homeModel");
      sKeys.put(9, "index");
      sKeys.put(10, "isNumberOne");
      sKeys.put(11, "isOpen");
      sKeys.put(12, "isOpenBgMusic");
      sKeys.put(13, "isOpenVoice");
      sKeys.put(14, "isTransparent");
      sKeys.put(15, "item");
      sKeys.put(16, "mBtnType");
      sKeys.put(17, "mIsTransparent");
      sKeys.put(18, "mShowWithdrawAble");
      sKeys.put(19, "mType");
      sKeys.put(20, "openAD");
      sKeys.put(21, "resource");
      sKeys.put(22, "seeVideo");
      sKeys.put(23, "showRedDot");
      sKeys.put(24, "type");
      sKeys.put(25, "userRankBean");
      sKeys.put(26, "vm");
    }
  }

  /**
   * Mirrors the tag checks in getDataBinder. Each key is exactly the tag string one of its cases
   * accepts, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case,
   * so a tag resolved here leads back to the same binding class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 33 gives a HashMap table of 64 buckets with a resize threshold of 48
     * at the default load factor of 0.75, so all 33 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Every key below is distinct, so no put replaces an earlier value; a repeated key would
      // keep only the last value put for it.
      sKeys.put("layout/activity_feed_main_0", R.layout.activity_feed_main);
      sKeys.put("layout/biz_lay_empty_0", R.layout.biz_lay_empty);
      sKeys.put("layout/biz_loading_view_0", R.layout.biz_loading_view);
      sKeys.put("layout/dialog_answer_get_rewards_0", R.layout.dialog_answer_get_rewards);
      sKeys.put("layout/dialog_answer_idiom_explain_0", R.layout.dialog_answer_idiom_explain);
      sKeys.put("layout/dialog_answer_red_packet_0", R.layout.dialog_answer_red_packet);
      sKeys.put("layout/dialog_bind_pay_0", R.layout.dialog_bind_pay);
      sKeys.put("layout/dialog_home_red_packet_0", R.layout.dialog_home_red_packet);
      sKeys.put("layout/dialog_logout_tip_0", R.layout.dialog_logout_tip);
      sKeys.put("layout/dialog_mine_user_login_0", R.layout.dialog_mine_user_login);
      sKeys.put("layout/dialog_mine_user_tip_0", R.layout.dialog_mine_user_tip);
      sKeys.put("layout/dialog_mine_withdraw_success_0", R.layout.dialog_mine_withdraw_success);
      sKeys.put("layout/dialog_red_fall_result_0", R.layout.dialog_red_fall_result);
      sKeys.put("layout/dialog_red_fall_result_ad_0", R.layout.dialog_red_fall_result_ad);
      sKeys.put("layout/dialog_task_video_double_0", R.layout.dialog_task_video_double);
      sKeys.put("layout/fragment_home_feed_0", R.layout.fragment_home_feed);
      sKeys.put("layout/fragment_mine_user_0", R.layout.fragment_mine_user);
      sKeys.put("layout/fragment_mine_user_new_0", R.layout.fragment_mine_user_new);
      sKeys.put("layout/fragment_red_envelop_rain_fall_0", R.layout.fragment_red_envelop_rain_fall);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/fragment_tx_history_0", R.layout.fragment_tx_history);
      sKeys.put("layout/home_top_item_layout_0", R.layout.home_top_item_layout);
      sKeys.put("layout/item_home_flow_layout_0", R.layout.item_home_flow_layout);
      sKeys.put("layout/item_idiom_task_0", R.layout.item_idiom_task);
      sKeys.put("layout/item_mine_task_0", R.layout.item_mine_task);
      sKeys.put("layout/item_mine_withdraw_0", R.layout.item_mine_withdraw);
      sKeys.put("layout/mine_task_empty_0", R.layout.mine_task_empty);
      sKeys.put("layout/mine_task_info_0", R.layout.mine_task_info);
      sKeys.put("layout/mine_withdraw_info_0", R.layout.mine_withdraw_info);
      sKeys.put("layout/mine_withdraw_info_new_0", R.layout.mine_withdraw_info_new);
      sKeys.put("layout/tx_task_new_empty_0", R.layout.tx_task_new_empty);
      sKeys.put("layout/view_answer_idiom_0", R.layout.view_answer_idiom);
      sKeys.put("layout/view_home_answer_top_bar_new_0", R.layout.view_home_answer_top_bar_new);
    }
  }
}
