/*
 * Sets the camera preview's aspect ratio inside a ConstraintLayout from a camera output size. The
 * size is either passed in directly or read from the stored outputSizeWidth and outputSizeHeight
 * preferences. CameraUtils decides whether the size suits 16:9 or 4:3, and the preview view is
 * then constrained to 9:16 or 3:4. Every layout change swallows any Throwable, so a missing view
 * leaves the preview unchanged.
 */
package com.garteto.scanner.module.camera.util;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.util.Size;

import com.garteto.wm_common.old.pref.Preferences;

public class PreviewCorrectUtils {

    /**
     * A view of another type throws ClassCastException, which is swallowed here.
     */
    public static void correctPreview(Activity context, int viewId, int surfaceId, Size size) {
        try {
            ConstraintLayout constraintLayout = context.findViewById(viewId);
            correctPreview(constraintLayout, surfaceId, size);
        } catch (Throwable ignored) {

        }
    }

    /**
     * True only when both stored output dimensions are positive; the default 0 means nothing has
     * been saved.
     */
    public static boolean hasLocalConfig() {
        int w = (int) Preferences.getSharedPreference().getValue("outputSizeWidth", 0);
        int h = (int) Preferences.getSharedPreference().getValue("outputSizeHeight", 0);
        return w > 0 && h > 0;
    }

    public static void updatePreview(ConstraintLayout constraintLayout, int cameraPreviewId) {
        int w = (int) Preferences.getSharedPreference().getValue("outputSizeWidth", 0);
        int h = (int) Preferences.getSharedPreference().getValue("outputSizeHeight", 0);
        if (w > 0 && h > 0) {
            Size size = new Size(w, h);
            correctPreview(constraintLayout, cameraPreviewId, size);
        }
    }


    public static void correctPreview(ConstraintLayout constraintLayout, int cameraPreviewId, Size size) {
        try {
            // Both checks run independently; if CameraUtils accepts both ratios, the 3:4 setting
            // is applied last and wins.
            if (CameraUtils.getInstance().suitRatio16_9(size)) {
                ConstraintSet constraintSet = new ConstraintSet();
                // Each branch clones the current constraints, changes only the preview's dimension
                // ratio and applies them back to the layout.
                constraintSet.clone(constraintLayout);
                constraintSet.setDimensionRatio(cameraPreviewId, "9:16");
                constraintSet.applyTo(constraintLayout);
            }

            if (CameraUtils.getInstance().suitRatio4_3(size)) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(constraintLayout);
                constraintSet.setDimensionRatio(cameraPreviewId, "3:4");
                constraintSet.applyTo(constraintLayout);
            }
        } catch (Throwable ignored) {

        }
    }
}
