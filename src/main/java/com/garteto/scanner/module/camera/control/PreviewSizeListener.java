/*
 * Callback contract that receives a new preview Size.
 */
package com.garteto.scanner.module.camera.control;

import android.util.Size;

public interface PreviewSizeListener {
    void updatePreviewSize(Size size);
}
