/*
 * Picks camera preview and picture sizes whose aspect ratio matches a target, and sets the legacy
 * Camera API's preview orientation and captured-picture rotation. Both public size getters
 * delegate to one private matcher, which keeps supported sizes with the target ratio after
 * rounding and returns the largest by area. The orientation methods read the camera's mounting
 * orientation and facing through Camera.getCameraInfo and combine them with the screen or device
 * rotation. Front cameras are treated as mirrored, so their angles are inverted or subtracted.
 */
package com.garteto.id_photo_maker.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.garteto.wm_common.WMCommon;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CameraHelper {

    /**
     * 从与目标比例相同的分辨率中选出面积最大的一个；没有则返回 0x0。
     *
     * @param w 目标宽度
     * @param h 目标高度
     * @return 结果
     */
    private static Size chooseBestSize(List<Camera.Size> sizeList, int w, int h) {
        List<Size> results = new ArrayList<>();
        // 存放最大的尺寸  x:width  y:height
        Point point = new Point(0, 0);

        // Ratios are compared as two-decimal strings, so a size whose ratio differs from the
        // target only past the second decimal still counts as a match.
        DecimalFormat df = new DecimalFormat(".00");
        df.setRoundingMode(RoundingMode.HALF_UP);//设置四舍五入模式
        for (Camera.Size size : sizeList) {
            Log.e("IdPhoto", "chooseBestSize " + size.width + " x " + size.height );
            Log.e("IdPhoto", "chooseBestSize " + w + " -x- " + h );

            // 宽、高分别与目标尺寸之比（横向尺寸时目标宽高互换），两者一致即比例相同

            float ws = 0;
            float hs = 0;

            // A landscape size is checked with the target width and height swapped. For 1920x1080
            // with w=9, h=16 this gives 1920/16 = 120.00 and 1080/9 = 120.00, a match. With w=3,
            // h=4 it gives 480.00 and 360.00, so that size is rejected.
            if( size.width > size.height ){
                ws = (float)size.width/h;
                hs = (float)size.height/w;
            } else {
                ws = (float)size.width/w;
                hs = (float)size.height/h;
            }
            String wss = df.format(ws);
            String hss = df.format(hs);
            Log.e("IdPhoto", "chooseBestSize ws " + wss + " -hs- " + hss );
            if (wss.equals(hss)) {
                results.add(new Size(size.width, size.height));
            }
        }
        // Areas are multiplied as long so large sizes cannot overflow int, and Long.signum turns
        // the difference into a valid comparator result, leaving the largest area first.
        if (!results.isEmpty()) {
            // 按面积从大到小排序
            Collections.sort(results, (lhs, rhs) ->
                    Long.signum((long) rhs.getWidth() * rhs.getHeight() - (long) lhs.getWidth() * lhs.getHeight()));
            point.set(results.get(0).getWidth(), results.get(0).getHeight());
        } else {
            Log.e("IdPhoto", "chooseBestSize empty " );
        }
        // When nothing matched, point stays at 0,0, so callers receive a 0x0 Size and must check
        // for it.
        return new Size(point.x, point.y);
    }

    /**
     * 最合适的picture比例大小（与目标比例相同的分辨率中最大的一个）；没有则返回 0x0。
     *
     * @param w 目标宽度
     * @param h 目标高度
     * @return 结果
     */
    public static Size getBestPictureSize(List<Camera.Size> sizeList, int w, int h) {
        Log.e("IdPhoto", "getBestPictureSize ----------- 1 ");
        return chooseBestSize(sizeList, w, h);
    }

    /**
     * 最合适的preview比例大小（与目标比例相同的分辨率中最大的一个）；没有则返回 0x0。
     *
     * @param w        目标宽度
     * @param h        目标高度
     * @return 结果
     */
    public static Size getBestPreviewSize(List<Camera.Size> sizeList, int w, int h) {
        Log.e("IdPhoto", "getBestPreviewSize ----------- 2 ");
        return chooseBestSize(sizeList, w, h);
    }

    public static Size getBestSize(List<Camera.Size> sizeList, int w, int h) {
        return new Size(0,0);
    }

    /**
     * 取第一个非前置且有输出配置的相机支持的 JPEG 输出尺寸。
     */
    private static List<Size> getCameraOutputSize()
        throws Exception {
        CameraManager manager = (CameraManager) WMCommon.getApp()
            .getSystemService(Context.CAMERA_SERVICE);
        String cameraId = null;
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics cc = manager.getCameraCharacteristics(id);
            Integer facing = cc.get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                continue;
            }
            StreamConfigurationMap info = cc
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (info == null) {
                continue;
            }
            cameraId = id;
            break;
        }
        CameraCharacteristics cc =  manager.getCameraCharacteristics(cameraId);
        StreamConfigurationMap info = cc.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        return Arrays.asList(info.getOutputSizes(ImageFormat.JPEG));
    }

    /**
     * 设置相机的预览旋转
     * @param activity activity
     * @param cameraId camera id
     * @param camera camera
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId,
                                                   Camera camera) throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay()
            .getRotation();
        int degrees = 0;
        // Any rotation value other than the four constants falls to default and counts as 0
        // degrees.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        // Example: a front camera mounted at 270 with the screen at 0 gives (270 + 0) % 360 = 270,
        // mirrored to (360 - 270) % 360 = 90. A back camera at 90 with the screen at 90 gives (90
        // - 90 + 360) % 360 = 0. Adding 360 before % keeps the back-camera result non-negative.
        int result;
        // facing表示相机在哪一面， front表示前置
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // orientation表示相机的初始旋转角度
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        // setDisplayOrientation turns only the preview, not the captured picture data; the
        // picture's rotation is set separately by setCameraRotation.
        camera.setDisplayOrientation(result);
    }

    /**
     * 设置相机的取图片结果的旋转度
     * @param rotation 旋转角度
     * @param cameraId camera id
     * @param camera camera
     */
    public static void setCameraRotation(int rotation, int cameraId, Camera camera)
        throws Exception {
        if (camera == null) {
            return;
        }

        // ORIENTATION_UNKNOWN is reported when the device lies flat; in that case the camera's
        // current rotation setting is left unchanged.
        if (rotation == android.view.OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }

        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        // Integer division snaps the angle to the nearest multiple of 90. For example, 130 becomes
        // 175 / 90 * 90 = 90, and 350 becomes 360, which the later % 360 folds back.
        rotation = (rotation + 45) / 90 * 90;
        int rotate = 0;
        // Example: a front camera at orientation 270 with rotation 90 gives (270 - 90 + 360) % 360
        // = 180. A back camera at orientation 90 with rotation 90 gives (90 + 90) % 360 = 180.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotate = (info.orientation - rotation + 360) % 360;
            rotate = (rotate + 360) % 360;
        } else {
            rotate = (info.orientation + rotation) % 360;
        }
        // The full parameter set is read, changed and written back, so other settings already on
        // the camera are kept.
        Camera.Parameters params = camera.getParameters();
        // 设置相机图片的旋转角度
        params.setRotation(rotate);
        camera.setParameters(params);
    }
}
