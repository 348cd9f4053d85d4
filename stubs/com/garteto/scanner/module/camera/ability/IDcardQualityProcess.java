package com.garteto.scanner.module.camera.ability;

/**
 * Stand-in for the Baidu OCR-UI native ID-card quality model (libidcard_quality, repackaged in
 * this app). The native library is not available, so no model is ever loaded here; the camera
 * screens only ask to release it when they close.
 */
public class IDcardQualityProcess {

    private static final IDcardQualityProcess INSTANCE = new IDcardQualityProcess();

    public static IDcardQualityProcess getInstance() {
        return INSTANCE;
    }

    /**
     * Frees the loaded model; without a native model there is nothing to free.
     */
    public void releaseModel() {
    }
}
