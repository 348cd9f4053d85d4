/*
 * Keys for Classifier.create, each selecting one cached classifier model.
 */
package org.tensorflow.lite.garteto.tensorflow_support.constant;

public enum ModelType {

    ROC_IMAGE_TYPE1,  // ImageRecType1
    ROC_IMAGE_TYPE2  // ImageRecType2

}
