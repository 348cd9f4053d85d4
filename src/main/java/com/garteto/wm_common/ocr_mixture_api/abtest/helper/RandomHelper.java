/*
 * Returns a uniformly random integer from 0 to 99 inclusive.
 */
package com.garteto.wm_common.ocr_mixture_api.abtest.helper;

import java.util.Random;

public class RandomHelper {

    public static int generateNumber() {
        Random random = new Random();
        int number = random.nextInt(100);
        return number;
    }

}
