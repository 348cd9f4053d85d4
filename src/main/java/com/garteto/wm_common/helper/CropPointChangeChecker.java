/*
 * Compares the initial crop corners with the user's adjusted corners. One method returns whether
 * any corner differs; the other sends an "adjust_crop_border" tracking event tagged with where
 * when one does. Both treat null or empty input as unchanged and swallow exceptions.
 */
package com.garteto.wm_common.helper;

import android.graphics.Point;

import com.garteto.wm_common.tracker.TrackHelper;
import com.obmeren.lib_base.log.L;

import java.util.List;

public class CropPointChangeChecker {
    /**
     * 检查 openCV | 手动裁剪 是否调整过
     * @param cropPoints openCV | 手动 裁剪的边界区
     * @param adjustPoints 用户手动调整过的边界区
     * */
    public static boolean checkIfChanged(Point[] cropPoints, List<Point> adjustPoints) {
        try {
            if (null == cropPoints) {
                return false;
            }
            if (null == adjustPoints) {
                return false;
            }
            if (adjustPoints.size() == 0) {
                return false;
            }
            if (cropPoints.length == 0) {
                return false;
            }
            // The loop runs over cropPoints and indexes into adjustPoints. If adjustPoints is
            // shorter and the earlier corners match, get throws, the exception is caught, and the
            // result is false. Extra adjusted points beyond cropPoints' length are never compared.
            for (int i = 0; i < cropPoints.length; i++) {
                if (adjustPoints.get(i).x != cropPoints[i].x || adjustPoints.get(i).y != cropPoints[i].y) {
                    L.e("CropChange", "-changed-");
                    return true;
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * 检查 openCV | 手动裁剪 是否调整过，并埋点
     * @param where 在哪里做的裁剪调整，作为打点 属性值的参考
     * @param cropPoints openCV | 手动 裁剪的边界区
     * @param adjustPoints 用户手动调整过的边界区
     * */
    public static void trackAfterChanged(String where, Point[] cropPoints, List<Point> adjustPoints) {
        try {
            if (null == cropPoints) {
                return;
            }
            if (null == adjustPoints) {
                return;
            }
            if (adjustPoints.size() == 0) {
                return;
            }
            if (cropPoints.length == 0) {
                return;
            }
            for (int i = 0; i < cropPoints.length; i++) {
                // Tracking stops at the first differing corner, so each call sends at most one
                // event. A null where is sent as an empty string.
                if (adjustPoints.get(i).x != cropPoints[i].x || adjustPoints.get(i).y != cropPoints[i].y) {
                    L.e("CropChange", "-changed-" + where);
                    TrackHelper.track("adjust_crop_border", null == where ? "" : where);
                    return;
                }
            }
        } catch (Exception ignore) {
        }

    }
}
