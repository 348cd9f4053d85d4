package com.garteto.scanner.module.camera.control;

import android.content.Context;

/**
 * Camera2 control of the card camera: 4:3 output sizes, remembered under the card's own keys so
 * the document camera's choice is left alone.
 */
public class CardCameraControl extends FixedCamera2ControlV2 {

    public CardCameraControl(Context context) {
        super(context);
    }

    /**
     * Runs inside the base constructor, so the keys are set here rather than by field
     * initializers of this class.
     */
    @Override
    protected void initCamera2Manager() {
        outputSizeWidthSPKey = "outputSizeWidth_Card";
        outputSizeHeightSPKey = "outputSizeHeight_Card";
        super.initCamera2Manager();
        camera2Manager.setRatioType(Camera2Manager.PreviewSizeRatioType.RATIO_4_3);
    }
}
