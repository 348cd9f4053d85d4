/*
 * Registers /score_task/main/ so the router can start ScoreTaskActivity, with is_vip_enter as its
 * only declared extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.usercenter.ui.score_task.ScoreTaskActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$score_task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Code 0 declares is_vip_enter as boolean. The group string score_task matches the path's
    // first segment, which is how the router finds this group.
    atlas.put("/score_task/main/", RouteMeta.build(RouteType.ACTIVITY, ScoreTaskActivity.class, "/score_task/main/", "score_task", new HashMap<String, Integer>() {{put("is_vip_enter", 0); }}, -1, -2147483648));
  }
}
