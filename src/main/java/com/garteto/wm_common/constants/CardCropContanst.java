/*
 * Holds up to four image slots in shared static fields, each with a file path, a Point array and a
 * rotation, plus one content-type string. Any code can overwrite them, and reset returns every
 * field to null or 0.
 */
package com.garteto.wm_common.constants;

import android.graphics.Point;

public class CardCropContanst {

    public static String path1;
    public static String path2;
    public static String path3;
    public static String path4;
    public static Point[] points1;
    public static Point[] points2;
    public static Point[] points3;
    public static Point[] points4;

    public static int rotation1;

    public static int rotation2;

    public static int rotation3;

    public static int rotation4;

    public static String CONTENT_TYPE;

    /**
     * 重置
     */
    public static void reset(){
        CONTENT_TYPE = null;
        path4 = null;
        path3 = null;
        path2 = null;
        path1 = null;
        points4 = null;
        points3 = null;
        points2 = null;
        points1 = null;
        rotation4 = 0;
        rotation3 = 0;
        rotation2 = 0;
        rotation1 = 0;
    }
}
