/*
 * Adds the /search_question/main/ route for SearchQuestionsActivity, with bitmapFile as its one
 * declared extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.word_recognition.SearchQuestionsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$search_question implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // bitmapFile has code 8, so it is passed as a String, the same code the ppt_scan_crop, result
    // and scan_complete routes give their bitmapFile extra.
    atlas.put("/search_question/main/", RouteMeta.build(RouteType.ACTIVITY, SearchQuestionsActivity.class, "/search_question/main/", "search_question", new HashMap<String, Integer>() {{put("bitmapFile", 8); }}, -1, -2147483648));
  }
}
