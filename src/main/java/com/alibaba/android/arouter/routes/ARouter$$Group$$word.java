package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.word_recognition.CharRecCompleteActivity;
import com.garteto.scanner.module.word_recognition.CharacterRecognitionActivity;
import com.garteto.scanner.module.word_recognition.CharacterRecognitionActivityV2;
import com.garteto.scanner.module.word_recognition.WordPreviewActivity;
import com.garteto.scanner.module.word_recognition.word_preview.WordPreviewCameraActivity;
import com.garteto.scanner.module.word_recognition.word_preview.WordPreviewCropActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "word", in the form that ARouter generates; the extras and their types are those
 * that the classes' injectors read (0 boolean, 3 int, 8 String, 10 Parcelable). */
public class ARouter$$Group$$word implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/word/ocr/result/", RouteMeta.build(RouteType.ACTIVITY, CharacterRecognitionActivity.class, "/word/ocr/result/", "word", new HashMap<String, Integer>() {{put("scanType", 3); put("filterType", 3); put("isFinish", 0); put("filterPath", 8); put("fromHome_sxsb", 0); put("source", 8); put("multi_item_preview", 0); put("lang_type", 8); put("key_hand_writing", 0); put("key_web_image", 0); put("key_photo_translation", 0); put("fromHistory", 0); put("ocr_text_list_parent_path", 8); put("IS_WORD_REC", 0); put("isScan", 0); put("parent_dir_id", 8); put("file_id", 8); put("is_multi_mode", 0); put("need_create_file", 0); put("bitmapFile", 8); put("novice_guidance", 0); put("novice_guidance_animation", 0); }}, -1, -2147483648));
    atlas.put("/word/ocr/result/v2", RouteMeta.build(RouteType.ACTIVITY, CharacterRecognitionActivityV2.class, "/word/ocr/result/v2", "word", new HashMap<String, Integer>() {{put("scanType", 3); put("filterType", 3); put("isFinish", 0); put("filterPath", 8); put("fromHome_sxsb", 0); put("source", 8); put("multi_item_preview", 0); put("lang_type", 8); put("key_hand_writing", 0); put("key_web_image", 0); put("key_photo_translation", 0); put("fromHistory", 0); put("ocr_text_list_parent_path", 8); put("IS_WORD_REC", 0); put("isScan", 0); put("parent_dir_id", 8); put("file_id", 8); put("is_multi_mode", 0); put("need_create_file", 0); put("bitmapFile", 8); put("fileType", 3); put("novice_guidance", 0); put("novice_guidance_animation", 0); }}, -1, -2147483648));
    atlas.put("/word/ocr/result/complete", RouteMeta.build(RouteType.ACTIVITY, CharRecCompleteActivity.class, "/word/ocr/result/complete", "word", new HashMap<String, Integer>() {{put("preview_image_path", 8); }}, -1, -2147483648));
    atlas.put("/word/preview/camera/", RouteMeta.build(RouteType.ACTIVITY, WordPreviewCameraActivity.class, "/word/preview/camera/", "word", null, -1, -2147483648));
    atlas.put("/word/preview/crop/", RouteMeta.build(RouteType.ACTIVITY, WordPreviewCropActivity.class, "/word/preview/crop/", "word", new HashMap<String, Integer>() {{put("bitmapFile", 8); put("type", 8); put("param_source", 8); put("IS_WORD_REC", 0); }}, -1, -2147483648));
    atlas.put("/word/preview/main/", RouteMeta.build(RouteType.ACTIVITY, WordPreviewActivity.class, "/word/preview/main/", "word", new HashMap<String, Integer>() {{put("imagePath", 8); put("word_bean", 10); put("word_file_name", 8); put("word_preview_failure", 8); put("type", 8); put("IS_WORD_REC", 0); put("is_call_api_rec", 0); }}, -1, -2147483648));
  }
}
