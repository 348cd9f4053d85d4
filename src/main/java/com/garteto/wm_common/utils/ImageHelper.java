/*
 * Draws a source bitmap onto a destination bitmap through one combined colour filter and returns
 * the destination. The filter merges hue rotation, saturation, a brightness/contrast matrix and a
 * scale matrix into one ColorMatrix. It runs as a state loop: each case performs a single step,
 * then assigns a new tag that selects the next case. Every matrix, the paint and the canvas start
 * as null and are built in their own cases.
 */
package com.garteto.wm_common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Stateless holder for static image helpers; all state lives in locals of the one method.
 */
public class ImageHelper {

    // Combines hue, contrast/brightness, saturation and scale matrices and draws bm onto des with that filter.
    public static Bitmap handleImageEffect(Bitmap bm, Bitmap des) {
        // Serves as both the rotation angle and the saturation. At 0, rotating about any colour
        // axis changes nothing, and setSaturation(0) maps each pixel to grey.
        float hueValue = 0;
        Canvas canvas = null;
        Paint paint = null;
        ColorMatrix cm = null;
        ColorMatrix hueMatrix = null;
        ColorMatrix saturationMatrix = null;
        ColorMatrix lumMatrix = null;
        ColorMatrix scaleMatrix = null;
        // The current step's key. It is reassigned at the end of every case.
        String tag = "\u06eb\u06d7\u06da\u06eb\u06e8\u06d6\u06d8\u06d7\u06db\u06d9\u06d8\u06d7\u06dc\u06e1\u06db\u06dc\u06d8";
        while (true) {
            // Each case label is compared with a value computed from the current tag. So the case
            // that runs next depends only on the tag string the last step assigned. Editing any
            // tag or constant reroutes the whole sequence. The method leaves only through the case
            // that returns des.
            switch (tag.hashCode() ^ 0xdc ^ 0x88db8449) {
                case 261625214:
                    hueMatrix.setRotate(0, hueValue);
                    tag = "\u06ec\u06e5\u06e5\u06d8\u06e0\u06d8\u06e5\u06da\u06e1\u06e5\u06dc\u06e8\u06e5\u06db\u06e5\u06e7\u06d7\u06db\u06dc\u06e8\u06db";
                    break;
                case -1512256401:
                    hueMatrix.setRotate(2, hueValue);
                    tag = "\u06da\u06dc\u06db\u06e5\u06dc\u06d7\u06e1\u06e0\u06e1\u06df\u06ec\u06d8\u06d8\u06d9\u06db\u06df\u06e5\u06e4\u06d8\u06e5\u06e2\u06e5\u06d8\u06e1\u06e0\u06e7\u06df\u06eb\u06e5\u06d8";
                    break;
                case -1308549409:
                    hueMatrix.setRotate(1, hueValue);
                    tag = "\u06d6\u06e2\u06db\u06d9\u06e4\u06df\u06e2\u06df\u06e8\u06d8\u06e1\u06d8\u06dc\u06d8\u06d6\u06eb\u06dc\u06d8\u06db\u06e1\u06da\u06d8\u06eb\u06eb";
                    break;
                // Changes no state; it only moves the loop on to another tag.
                case 738910334:
                    tag = "\u06e8\u06dc\u06e8\u06e0\u06eb\u06e0\u06eb\u06e1\u06d8\u06d9\u06db\u06d8\u06da\u06e5\u06e6";
                    break;
                case 2051355959:
                    paint = new Paint();
                    tag = "\u06d8\u06e7\u06e6\u06e7\u06dc\u06dc\u06dc\u06eb\u06d7\u06e7\u06dc\u06d8\u06df\u06e8\u06dc\u06d8\u06e2\u06d7\u06e6\u06d8\u06e2\u06e8\u06e4\u06dc\u06dc\u06d6";
                    break;
                case 1861880179:
                    tag = "\u06e8\u06df\u06e7\u06df\u06d6\u06e6\u06d8\u06e6\u06e8\u06e7\u06e8\u06d8\u06dc\u06d8\u06da\u06da\u06e2\u06ec\u06ec\u06d8\u06d8";
                    break;
                case -1534813847:
                    scaleMatrix = new ColorMatrix();
                    tag = "\u06e5\u06e7\u06e5\u06d8\u06eb\u06dc\u06e2\u06e1\u06e6\u06eb\u06e4\u06d7\u06d6\u06d8\u06d7\u06eb\u06ec\u06d8\u06d9\u06d8\u06d8\u06d8\u06db\u06eb";
                    break;
                case -1199394081:
                    // postConcat(m) makes cm equal to m times cm, so m is applied after what cm
                    // already holds. The order in which the cases run therefore sets the order of
                    // the effects.
                    cm.postConcat(hueMatrix);
                    tag = "\u06d8\u06e1\u06e1\u06df\u06ec\u06d6\u06d8\u06d7\u06e6\u06e7\u06e7\u06d8\u06db\u06db\u06e1\u06d7";
                    break;
                case -1926799429:
                    // Multiplies red, green and blue by 1.35 and leaves alpha alone. For example,
                    // a channel of 100 becomes 135, and 200 becomes 270, which is clamped to 255.
                    scaleMatrix.setScale(1.35f, 1.35f, 1.35f, 1);
                    tag = "\u06e7\u06d6\u06e8\u06d8\u06eb\u06e4\u06d6\u06e1\u06e4\u06d8\u06eb\u06d8\u06e8\u06df\u06d9\u06d6\u06e6\u06dc\u06e6\u06d8";
                    break;
                case 1211131773:
                    saturationMatrix.setSaturation(hueValue);
                    tag = "\u06df\u06e1\u06db\u06df\u06e5\u06d6\u06d8\u06e4\u06d9\u06df\u06d7\u06df\u06e8\u06e5\u06e8\u06d6\u06d8";
                    break;
                case -583926923:
                    // Row-major 4x5 matrix giving each colour channel the value 2·C + A − 350,
                    // with alpha unchanged. For an opaque pixel (A = 255): C = 100 gives 105, C =
                    // 50 gives 5, and C = 200 gives 305, which is clamped to 255. This pushes
                    // mid-tones apart, so contrast rises.
                    lumMatrix = new ColorMatrix(new float[]{
                            2, 0, 0, 1, -350, 0, 2, 0,
                            1, -350, 0, 0, 2, 1, -350,
                            0, 0, 0, 1, 0
                    });
                    tag = "\u06e1\u06e4\u06e6\u06d8\u06d6\u06ec\u06e6\u06e5\u06e6\u06d9\u06e8\u06e8\u06e1\u06d8\u06ec\u06db\u06d6\u06d8\u06d6\u06e1\u06d9\u06e0\u06eb\u06d8\u06e5\u06e1\u06e6\u06d8";
                    break;
                case -1456814118:
                    hueMatrix = new ColorMatrix();
                    tag = "\u06d8\u06dc\u06e7\u06eb\u06e2\u06e8\u06d8\u06d9\u06d6\u06e5\u06eb\u06da\u06e8\u06d8\u06e6\u06e0\u06e0\u06df\u06e4\u06d9";
                    break;
                case -1825816492:
                    cm.postConcat(lumMatrix);
                    tag = "\u06d7\u06d9\u06da\u06e4\u06e4\u06e7\u06df\u06e7\u06e2\u06d8\u06e2\u06e6\u06d8\u06e8\u06d6\u06e7\u06d8\u06e7\u06e6\u06e2\u06ec\u06d7\u06e8\u06e0\u06dc\u06db";
                    break;
                case -974619361:
                    // Canvas(Bitmap) needs a mutable bitmap, so des must be mutable. Everything
                    // drawn here lands in des itself.
                    canvas = new Canvas(des);
                    tag = "\u06dc\u06ec\u06e1\u06e1\u06e4\u06e6\u06d8\u06e1\u06db\u06e6\u06d8\u06e7\u06ec\u06e2\u06db\u06e0\u06dc\u06e6\u06d7\u06df\u06d8\u06e8\u06e1\u06e5\u06d8";
                    break;
                case 1001649127:
                    cm = new ColorMatrix();
                    tag = "\u06da\u06e7\u06e1\u06ec\u06d7\u06e1\u06e1\u06e2\u06d6\u06e6\u06da\u06e0\u06e0\u06e1\u06dc\u06d8\u06d9\u06e1\u06e4\u06db\u06d8\u06e7\u06e4\u06db\u06e5";
                    break;
                case -730369139:
                    cm.postConcat(saturationMatrix);
                    tag = "\u06e5\u06e0\u06e7\u06e4\u06e8\u06da\u06e2\u06e4\u06d8\u06d8\u06e0\u06df\u06e8\u06df\u06e5\u06dc\u06d8\u06df\u06e8\u06dc\u06d8";
                    break;
                case 529452474:
                    // Draws bm with its top-left corner at the origin of des. Any part of bm
                    // beyond the bounds of des is clipped.
                    canvas.drawBitmap(bm, 0, 0, paint);
                    tag = "\u06e5\u06df\u06dc\u06e6\u06dc\u06e2\u06e5\u06df\u06d7\u06db\u06dc\u06d8\u06e1\u06dc\u06e7";
                    break;
                case -186003343:
                    cm.postConcat(scaleMatrix);
                    tag = "\u06d8\u06e7\u06e5\u06d8\u06e0\u06e1\u06ec\u06e4\u06e0\u06d9\u06da\u06dc\u06da\u06d6\u06e1\u06e6\u06d8";
                    break;
                case 316770122: {
                    // Must come after cm is built and before the draw; otherwise paint would be
                    // null or carry a partial filter.
                    paint.setColorFilter(new ColorMatrixColorFilter(cm));
                    tag = "\u06d9\u06e0\u06dc\u06d8\u06df\u06df\u06e8\u06d8\u06db\u06d8\u06eb\u06db\u06df\u06e8\u06d8\u06db\u06e4\u06ec\u06eb\u06e7\u06e2\u06e7\u06dc\u06d6";
                }
                break;
                case -1302526618:
                    saturationMatrix = new ColorMatrix();
                    tag = "\u06e5\u06e4\u06eb\u06e7\u06d8\u06e7\u06d9\u06da\u06d8\u06d8\u06e8\u06e5\u06d8\u06d8\u06e1\u06d8\u06ec\u06da\u06e4\u06df\u06d7\u06e7\u06eb\u06e5\u06e4\u06da";
                    break;
                case -1168843107:
                    // Returns the same object the caller passed in, now drawn over; no new bitmap
                    // is created.
                    return des;
                default:
                    break;
            }
        }
    }
}
