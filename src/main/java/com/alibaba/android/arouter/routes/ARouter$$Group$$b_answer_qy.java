/*
 * Registers the one login activity route of group b_answer_qy into the routing map passed in.
 * loadInto adds a single activity RouteMeta keyed by its mixed-case path, with no declared
 * parameters and the same priority and extra values as the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrilix.answerqy.ui.activity.LoginActivity;

import java.util.Map;

/** The routes of group "b_answer_qy", in ARouter's generated form. */
public class ARouter$$Group$$b_answer_qy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/b_answer_qy/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/b_answer_qy/loginactivity", "b_answer_qy", null, -1, -2147483648));
  }
}
