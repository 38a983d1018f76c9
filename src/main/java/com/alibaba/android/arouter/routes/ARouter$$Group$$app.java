/*
 * Registers the six activity routes of group "app" into the routing map the caller passes in. Each
 * entry is keyed by the mixed-case path, while the RouteMeta itself carries the lower-case form of
 * that path. Every route has the same type, priority and extra values. Two routes also pass a map
 * from one parameter name to its type code; the rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quateto.shenguanji.activity.AccountDestroyActivity;

import java.util.HashMap;
import java.util.Map;

/** The routes of group "app", in ARouter's generated form. */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * The map is filled in place and nothing is returned. As with any Map, a later put under one of
   * these paths replaces the entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass built on each call. It holds the single
    // parameter name this activity takes.
    atlas.put("/app/AccountDestroyActivity", RouteMeta.build(RouteType.ACTIVITY, AccountDestroyActivity.class, "/app/accountdestroyactivity", "app", new HashMap<String, Integer>(){{put("account_manage_url", 8); }}, -1, -2147483648));
    atlas.put("/app/AnswerActivity", RouteMeta.build(RouteType.ACTIVITY, com.quateto.shenguanji.activity.AnswerActivity.class, "/app/answeractivity", "app", null, -1, -2147483648));
    atlas.put("/app/HbyActivity", RouteMeta.build(RouteType.ACTIVITY, com.quateto.shenguanji.activity.HbyActivity.class, "/app/hbyactivity", "app", new HashMap<String, Integer>(){{put("hby_url", 8); }}, -1, -2147483648));
    atlas.put("/app/UserWalletActivity", RouteMeta.build(RouteType.ACTIVITY, com.quateto.shenguanji.activity.UserWalletActivity.class, "/app/userwalletactivity", "app", null, -1, -2147483648));
    atlas.put("/app/LotteryActivity", RouteMeta.build(RouteType.ACTIVITY, com.quateto.shenguanji.activity.LotteryActivity.class, "/app/lotteryactivity", "app", null, -1, -2147483648));
    atlas.put("/app/FeedMainActivity", RouteMeta.build(RouteType.ACTIVITY, com.quateto.FeedMainActivity.class, "/app/feedmainactivity", "app", null, -1, -2147483648));
  }
}
