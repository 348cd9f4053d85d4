package com.garteto.scanner.module.camera.util;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.util.Size;

import com.garteto.wm_common.WMCommon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Camera2 look-ups shared by the camera controls: which camera to open, its JPEG sizes, whether
 * the device is good enough for the camera2 path, and the aspect-ratio checks of output sizes.
 */
public class CameraUtils {

    private static final double RATIO_TOLERANCE = 0.03;

    private static CameraUtils instance;
    private final Context context;
    private CameraManager cameraManager;

    private CameraUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new CameraUtils(context);
        }
    }

    /**
     * Callers that never ran init (the card camera view, preview correction) get an instance bound
     * to the application.
     */
    public static CameraUtils getInstance() {
        if (instance == null) {
            init(WMCommon.getApp());
        }
        return instance;
    }

    public CameraManager getCameraManager() {
        if (cameraManager == null) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        return cameraManager;
    }

    /**
     * The back camera to open. With macro wanted, the back camera that focuses closest (largest
     * minimum focus distance in diopters) wins; otherwise the first back camera. Falls back to the
     * first camera, or "0" when none is listed.
     */
    public String getCameraId(boolean useMacro) {
        String result = null;
        float bestFocus = -1;
        try {
            for (String id : getCameraManager().getCameraIdList()) {
                CameraCharacteristics c = getCameraManager().getCameraCharacteristics(id);
                Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_BACK) {
                    continue;
                }
                if (!useMacro) {
                    return id;
                }
                Float focus = c.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
                float value = focus == null ? 0 : focus;
                if (result == null || value > bestFocus) {
                    result = id;
                    bestFocus = value;
                }
            }
            if (result == null && getCameraManager().getCameraIdList().length > 0) {
                result = getCameraManager().getCameraIdList()[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result == null ? "0" : result;
    }

    public List<Size> getCameraOutputSizes(String cameraId, int format) {
        try {
            StreamConfigurationMap map = getCameraManager().getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] sizes = map == null ? null : map.getOutputSizes(format);
            if (sizes != null) {
                return new ArrayList<>(Arrays.asList(sizes));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Camera2 is used only when the back camera reports FULL or LEVEL_3 support; LEGACY and
     * LIMITED devices, and devices without camera2 cameras, use the camera1 controls.
     */
    public boolean useCamera2Conditions() {
        try {
            for (String id : getCameraManager().getCameraIdList()) {
                CameraCharacteristics c = getCameraManager().getCameraCharacteristics(id);
                Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                Integer level = c.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK && level != null) {
                    return level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL
                            || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void releaseImageReader(ImageReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (Exception ignored) {
            }
        }
    }

    public void releaseCameraSession(CameraCaptureSession session) {
        if (session != null) {
            try {
                session.close();
            } catch (Exception ignored) {
            }
        }
    }

    public void releaseCameraDevice(CameraDevice device) {
        if (device != null) {
            try {
                device.close();
            } catch (Exception ignored) {
            }
        }
    }

    private boolean isRatio(int width, int height, double ratio) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        double r = (double) Math.max(width, height) / Math.min(width, height);
        return Math.abs(r - ratio) <= RATIO_TOLERANCE;
    }

    public boolean suitRatio4_3(int width, int height) {
        return isRatio(width, height, 4.0 / 3);
    }

    public boolean suitRatio4_3(Size size) {
        return size != null && suitRatio4_3(size.getWidth(), size.getHeight());
    }

    public boolean suitRatio16_9(int width, int height) {
        return isRatio(width, height, 16.0 / 9);
    }

    public boolean suitRatio16_9(Size size) {
        return size != null && suitRatio16_9(size.getWidth(), size.getHeight());
    }

    /**
     * The output sizes offered to the user are 4:3 or 16:9.
     */
    public boolean suitRatio(Size size) {
        return suitRatio4_3(size) || suitRatio16_9(size);
    }

    public boolean suitRatio(Camera.Size size) {
        return size != null && (suitRatio4_3(size.width, size.height) || suitRatio16_9(size.width, size.height));
    }

    /**
     * Whether a preview size has the aspect ratio of the (rotated) view, w x h.
     */
    public boolean suitPreview(int w, int h, int previewWidth, int previewHeight) {
        return isRatio(previewWidth, previewHeight, (double) Math.max(w, h) / Math.max(1, Math.min(w, h)));
    }
}
