/*
 * Adds one route to the router's table: /questionnaire/main/ opens QuestionnaireSurveyActivity,
 * which expects a single qs_url extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.usercenter.ui.QuestionnaireSurveyActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$questionnaire implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // qs_url has type code 8 (String). Callers must use the path exactly, trailing slash included,
    // because lookup is by map key.
    atlas.put("/questionnaire/main/", RouteMeta.build(RouteType.ACTIVITY, QuestionnaireSurveyActivity.class, "/questionnaire/main/", "questionnaire", new HashMap<String, Integer>() {{put("qs_url", 8); }}, -1, -2147483648));
  }
}
