/*
 * Registers the two screens of the trans_new group: the photo translation screen, and its preview
 * screen, which takes six String extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.translation.PhotoTranslationActivity;
import com.garteto.scanner.module.translation.PhotoTranslationPreviewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$trans_new implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The main photo screen declares no extras, so its parameter map is null.
    atlas.put("/trans_new/photo/main/", RouteMeta.build(RouteType.ACTIVITY, PhotoTranslationActivity.class, "/trans_new/photo/main/", "trans_new", null, -1, -2147483648));
    // All six extras use code 8 (String), including the file and directory ids and both content
    // paths, so callers must pass them as strings rather than numbers.
    atlas.put("/trans_new/photo/preview/", RouteMeta.build(RouteType.ACTIVITY, PhotoTranslationPreviewActivity.class, "/trans_new/photo/preview/", "trans_new", new HashMap<String, Integer>() {{put("fileParentName", 8); put("path_origin_translation", 8); put("parent_dir_id", 8); put("file_id", 8); put("path_translate_translation", 8); put("lang_type", 8); }}, -1, -2147483648));
  }
}
