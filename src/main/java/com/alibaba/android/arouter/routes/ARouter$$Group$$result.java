/*
 * Maps /result/handle/ to ImageHandleActivity and lists, with a type code for each, the twelve
 * extras that activity may have injected.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.file_scan.ui.ImageHandleActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$result implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Code 0 is boolean (fromHistory, is_guide_mode, bool_from_img_handler, fromIdCard, isScan), 3
    // is int (cardType, scanType) and 8 is String (file_id, bitmapFile, source, title,
    // card_select_type).
    atlas.put("/result/handle/", RouteMeta.build(RouteType.ACTIVITY, ImageHandleActivity.class, "/result/handle/", "result", new HashMap<String, Integer>() {{put("fromHistory", 0); put("is_guide_mode", 0); put("file_id", 8); put("bool_from_img_handler", 0); put("cardType", 3); put("bitmapFile", 8); put("source", 8); put("scanType", 3); put("title", 8); put("fromIdCard", 0); put("card_select_type", 8); put("isScan", 0); }}, -1, -2147483648));
  }
}
