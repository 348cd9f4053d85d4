/*
 * Returns a uniform integer from 0 to 99, using a new Random on each call.
 */
package com.garteto.wm_common.self_abtest.helper;

import java.util.Random;

public class RandomHelper {
    public static int generateNumber() {
        return new Random().nextInt(100);
    }
}
