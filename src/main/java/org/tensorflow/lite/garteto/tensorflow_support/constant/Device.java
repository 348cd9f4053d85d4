package org.tensorflow.lite.garteto.tensorflow_support.constant;

/**
 * Hardware device type: CPU/GPU/NNAPI
 */
public enum Device {
    /**
     * Classifier.create passes only CPU, and the constructor ignores the value.
     */
    CPU,
    NNAPI,
    GPU
}
