/*
 * Gathers card-scan report fields in static variables and turns them into one key=value string.
 * The flag boolAllowReport gates all of it: while it is false, the Util recorders do nothing and
 * getReportData returns an empty string. The Util setters read a file's size and pixel dimensions
 * without loading the bitmap. They append to the origin lists or overwrite the final-image fields.
 * init and reset put every field back to its default and turn reporting off.
 */
package com.garteto.wm_common.constants;

import android.graphics.BitmapFactory;
import android.text.format.Formatter;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.vip.VipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CardScanReportOtherData {

    public static boolean boolAllowReport;

    public static String source;
    public static String type = "id_card";
    public static String more_type;

    public static String picture_size_max;
    public static String picture_size_current;

    public static String preview_size_current;//预览（android端是image）

    /**
     * Parallel lists: each setPictureOriginConfig call appends one size and, if decoding does not
     * throw, one WxH entry.
     */
    public static List<String> image_origin_size = new ArrayList<>();
    public static List<String> image_origin_w_h = new ArrayList<>();

    public static String auto_crop_plan;
    public static String filter_type = "original";

    public static String local_origin_size;
    public static String local_origin_w_h;
    public static boolean is_vip = false;
    
    /**
     * Creates fresh lists instead of clearing the old ones, so a reference taken earlier keeps its
     * old entries.
     */
    public static void init() {
        boolAllowReport = false;
        source = null;
        type = "id_card";
        more_type = null;
        picture_size_current = null;
        picture_size_max = null;
        preview_size_current = null;
        image_origin_size = new ArrayList<>();
        image_origin_w_h = new ArrayList<>();
        auto_crop_plan = null;
        filter_type = "original";
        local_origin_w_h = null;
        local_origin_size = null;
        is_vip = false;
    }

    /**
     * 重置
     */
    public static void reset() {
        init();
        boolAllowReport = false;
    }

    public static class Util {

        public static void setPictureOriginConfig(String filePath) {

            if (!boolAllowReport) {

                return;
            }

            try {
                // File.length() gives 0 for a missing file, which formats as a zero-size string.
                image_origin_size.add(Formatter.formatFileSize(WMCommon.getApp(), new File(filePath).length()));
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels;
                // when decoding fails, both are -1, giving "-1x-1".
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                image_origin_w_h.add(options.outWidth + "x" + options.outHeight);
            } catch (Exception ex) {

            }
        }

        public static void setPictureLocalConfig(String filePath) {

            if (!boolAllowReport) {

                return;
            }
            try {
                local_origin_size = Formatter.formatFileSize(WMCommon.getApp(), new File(filePath).length());
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                local_origin_w_h = options.outWidth + "x" + options.outHeight;
            } catch (Exception ex) {

            }
        }

        public static String getReportData() {

            if (!boolAllowReport) {

                return "";
            }

            // Any exception while building returns an empty string, the same result as when
            // reporting is off.
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("source").append("=").append(source).append(",");
                sb.append("type").append("=").append(type).append(",");
                // more_type is written only when type is the literal "more_type".
                if ("more_type".equals(type)) {
                    sb.append("more_type").append("=").append(more_type).append(",");
                }
                sb.append("pic_max").append("=").append(picture_size_max).append(",");
                sb.append("pic_cur").append("=").append(picture_size_current).append(",");
                sb.append("pre_cur").append("=").append(preview_size_current).append(",");
                sb.append("img_origin_size").append("=");
                // Each entry is followed by a comma, so an empty list yields
                // "img_origin_size=image_origin_w_h=" back to back.
                for (String one : image_origin_size) {
                    sb.append(one).append(",");
                }
                sb.append("image_origin_w_h").append("=");
                for (String one : image_origin_w_h) {
                    sb.append(one).append(",");
                }
                sb.append("auto_crop_plan").append("=").append(auto_crop_plan).append(",");
                sb.append("filter_type").append("=").append(filter_type).append(",");
                sb.append("img_final_size").append("=").append(local_origin_size).append(",");
                sb.append("img_final_w_h").append("=").append(local_origin_w_h).append(",");
                // Refreshes is_vip from VipUtils as a side effect and writes it last, with no
                // trailing comma.
                sb.append("is_vip").append("=").append(is_vip = VipUtils.isCanUseVip());
                return String.format(Locale.getDefault(), "(%s)", sb.toString());
            } catch (Exception ex) {

                return "";
            }
        }
    }
}
