/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.baidu.ocr.demo;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.mellario.textscanner.permission.C2D_MESSAGE";
    }
}
