/*
 * Registers /scan_complete/main/ for ScanCompleteActivity in the scan_complete group, with the
 * nine extras it declares and their type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.file_scan.ui.ScanCompleteActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$scan_complete implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Code 0 marks the boolean flags (novice_guidance, is_guide_mode, bool_from_img_handler,
    // novice_guidance_animation, fromIdCard, isScan), 3 marks card_save_times as int, and 8 marks
    // textStr and bitmapFile as String.
    atlas.put("/scan_complete/main/", RouteMeta.build(RouteType.ACTIVITY, ScanCompleteActivity.class, "/scan_complete/main/", "scan_complete", new HashMap<String, Integer>() {{put("novice_guidance", 0); put("is_guide_mode", 0); put("bool_from_img_handler", 0); put("card_save_times", 3); put("textStr", 8); put("novice_guidance_animation", 0); put("bitmapFile", 8); put("fromIdCard", 0); put("isScan", 0); }}, -1, -2147483648));
  }
}
