/*
 * Six combined labels pairing print or handwriting with form, formula or other.
 */
package org.tensorflow.lite.garteto.tensorflow_support.constant;

public enum ImageRecType {
    PRINT_FORM,
    PRINT_FORMULA,
    PRINT_OTHER,
    HANDWRITING_FORM,
    HANDWRITING_FORMULA,
    HANDWRITING_OTHER
}
