/*
 * Returns the index of the largest float in an array, or -1 when the array is null or empty.
 */
package org.tensorflow.lite.garteto.tensorflow_support.util;

public class ArrayUtil {
    public static int getMaxIndex(float[] array) {
        if (array == null || array.length == 0) return -1;
        float max = array[0];
        int maxIndex = 0;
        for (int i = 0; i < array.length; i++) {
            float value = array[i];
            // Strict greater-than keeps the earliest index when the maximum repeats.
            if (value > max) {
                max = value;
                maxIndex = i;
            }
        }

        return maxIndex;
    }
}
