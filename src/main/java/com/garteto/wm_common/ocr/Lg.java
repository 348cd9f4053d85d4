/*
 * Logging stub: le ignores its tag and message, so its calls do nothing.
 */
package com.garteto.wm_common.ocr;

public class Lg {

    public static void le(String tag, String msg) {

    }
}
