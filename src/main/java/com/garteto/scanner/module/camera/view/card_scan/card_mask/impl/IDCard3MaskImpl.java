/*
 * Adds no behaviour: the single-side card frame and tip are reused as is.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import androidx.annotation.NonNull;

public class IDCard3MaskImpl extends SingleSideMaskImpl {


    public IDCard3MaskImpl(@NonNull String key) {
        super(key);
    }
}
