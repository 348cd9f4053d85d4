/*
 * Blends two ARGB colors channel by channel by linear interpolation. The int overload formats both
 * colors as #AARRGGBB strings, blends them with the string overload and parses the result back
 * with Color.parseColor.
 */
package com.garteto.thing_scan.util;

import android.graphics.Color;

public class GradientColorUtil {

    public static int caculateColor(int argb1,int argb2,float ratio){
        // always eight hex digits, also for colors with a small alpha
        return Color.parseColor(caculateColor(String.format("#%08x", argb1), String.format("#%08x", argb2), ratio));
    }

    public static String caculateColor(String argb1,String argb2,float ratio) {
        // Expects a leading '#' followed by eight hex digits: alpha, red, green and blue in pairs.
        int s1 = Integer.parseInt(argb1.substring(1, 3),16);
        int r1 = Integer.parseInt(argb1.substring(3, 5),16);
        int g1 = Integer.parseInt(argb1.substring(5, 7),16);
        int b1 = Integer.parseInt(argb1.substring(7), 16);


        int s2 = Integer.parseInt(argb2.substring(1, 3),16);
        int r2 = Integer.parseInt(argb2.substring(3, 5),16);
        int g2 = Integer.parseInt(argb2.substring(5, 7),16);
        int b2 = Integer.parseInt(argb2.substring(7), 16);


        // Ratio 0 keeps the first color and 1 gives the second. The cast truncates, so blending
        // alpha 0x00 to 0xff at 0.5 gives 127.5, stored as 127 (7f).
        s1 = (int)(s1 + ratio * (s2 - s1));
        r1 = (int)(r1 + ratio * (r2 - r1));
        g1 = (int)(g1 + ratio * (g2 - g1));
        b1 = (int)(b1 + ratio * (b2 - b1));

        return "#" + getHexString(s1) + getHexString(r1) + getHexString(g1) + getHexString(b1);
    }

    public static String getHexString(int i) {
        String hexString = Integer.toHexString(i);
        // Pads single digits so every channel takes two characters, e.g. 10 becomes 0a rather than
        // a.
        if (hexString.length()==1){
            hexString = "0"+hexString;
        }
        return hexString;
    }
}
