/*
 * Static helpers convert between dp and pixels, read the screen size in two ways, estimate a
 * status bar height, interpolate a percentage between two bounds, and scale a bitmap. Each method
 * runs a loop that hashes a local state string, XORs the hash with fixed constants and switches on
 * the result. A case either assigns a new state string and loops again, or returns. The methods
 * share no state and can be called in any order. Every Context-taking method dereferences its
 * Context without a null check.
 */
package com.garteto.wm_common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;

public class SizeUtil {
    /**
     * The product is computed in float and 0.5 is added before the int cast, so positive results
     * round half up: at density 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, so 21. For negative input
     * the cast truncates toward zero, so -10 dp at density 2.0 gives -19.5, which becomes -19.
     */
    public static int dip2px(Context context, float dipValue) {
        String str = "\u06d9\u06e4\u06d6\u06db\u06e8\u06d8\u06d7\u06d9\u06e1\u06d7\u06d6\u06e0\u06df\u06e8\u06e1\u06e7\u06da\u06da\u06e1\u06d6\u06d8\u06db\u06e6\u06e7\u06d8\u06df\u06e4\u06ec";
        while (true) {
            // The state string's hash, XORed with two constants, selects the case. Cases that
            // reassign str break out of the switch, and the while loop dispatches again. Values
            // that match no case fall to default with str unchanged.
            switch (str.hashCode() ^ 0xeb ^ 0x4f659127) {
                case -1786325483:
                    str = "\u06d6\u06e5\u06d8\u06df\u06dc\u06e8\u06d6\u06e6\u06e6\u06eb\u06e5\u06da\u06ec\u06d9\u06e6\u06d8\u06eb\u06d6\u06e1\u06ec\u06da\u06dc\u06e5\u06e1\u06e4\u06d7\u06e7\u06ec";
                    break;
                case -866524773:
                    return (int) (context.getResources().getDisplayMetrics().density * dipValue + 0.5f);
                case 1092477531:
                    str = "\u06e0\u06e0\u06d8\u06d8\u06d9\u06e1\u06d8\u06db\u06dc\u06dc\u06d8\u06eb\u06e8\u06e5\u06e1\u06dc\u06d9\u06d9\u06d6\u06e6\u06e8\u06e6\u06e5\u06d6\u06dc\u06e0\u06da\u06d8";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks the "window" system service for its default Display and returns that Display's height
     * in pixels. The value comes from the Display object, not from the resource DisplayMetrics
     * that getScreenHeights reads.
     */
    public static int getScreenHeight(Context c) {
        String str = "\u06da\u06e4\u06db\u06d6\u06df\u06dc\u06df\u06d8\u06df\u06e5\u06e4\u06e7\u06ec\u06e8\u06dc\u06d8\u06e8\u06da\u06e1\u06d9\u06eb\u06df\u06d7\u06e2\u06da\u06ec\u06ec\u06ec";
        while (true) {
            switch (str.hashCode() ^ 0x236 ^ 0x4c3adf73) {
                case -1905420974:
                    str = "\u06e4\u06e1\u06e5\u06d8\u06db\u06d9\u06e8\u06e6\u06df\u06da\u06d7\u06da\u06d6\u06d9\u06d7\u06d7\u06df\u06d9\u06d6\u06d8\u06e8\u06d7\u06e8\u06d8\u06e7\u06e1\u06e7";
                    break;
                case 1926809024:
                    return ((WindowManager) c.getSystemService("window")).getDefaultDisplay().getHeight();
                default:
                    break;
            }
        }
    }

    /**
     * Returns heightPixels straight from the resources' DisplayMetrics, with no WindowManager
     * lookup.
     */
    public static int getScreenHeights(Context context) {
        String str = "\u06d6\u06d7\u06d9\u06da\u06e4\u06db\u06db\u06e7\u06e5\u06d8\u06d9\u06e4\u06d6\u06e4\u06e4\u06e0\u06e7\u06da\u06d7\u06e4\u06eb\u06df\u06dc\u06d9\u06e6";
        while (true) {
            switch (str.hashCode() ^ 0x2f4 ^ 0x18b69dde) {
                case 18024546:
                    str = "\u06da\u06d7\u06df\u06ec\u06d9\u06d8\u06d8\u06e5\u06dc\u06e4\u06d8\u06e7\u06db\u06d6\u06e6\u06eb\u06e8\u06db\u06dc\u06e0\u06da\u06e1\u06df\u06d8\u06e4\u06e7\u06e4\u06e6";
                    break;
                case 394947459:
                    return context.getResources().getDisplayMetrics().heightPixels;
                default:
                    break;
            }
        }
    }

    /**
     * Width counterpart of getScreenHeight: it reads the width from the default Display of the
     * "window" service, not from resource metrics.
     */
    public static int getScreenWidth(Context c) {
        String str = "\u06d6\u06eb\u06e4\u06e7\u06dc\u06e8\u06e7\u06d6\u06eb\u06d8\u06d6\u06e4\u06df\u06e7\u06e1\u06d8\u06d8\u06e2\u06e1\u06d8\u06d7\u06eb\u06e6\u06d8";
        while (true) {
            switch (str.hashCode() ^ 0x3c1 ^ 0x4bf0e907) {
                case -1297568628:
                    return ((WindowManager) c.getSystemService("window")).getDefaultDisplay().getWidth();
                case 1364125010:
                    str = "\u06e6\u06ec\u06d8\u06d8\u06db\u06e2\u06d6\u06d8\u06da\u06ec\u06d6\u06e6\u06d7\u06e6\u06d8\u06e1\u06e1\u06e2\u06e7\u06e6\u06e5\u06d8\u06e7\u06e6\u06e5";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns widthPixels from the resources' DisplayMetrics, the resource-based counterpart of
     * getScreenWidth.
     */
    public static int getScreenWidths(Context context) {
        String str = "\u06e5\u06ec\u06e2\u06e8\u06e7\u06d9\u06e4\u06e0\u06e5\u06d8\u06d6\u06e5\u06d6\u06e7\u06e7\u06ec";
        while (true) {
            switch (str.hashCode() ^ 0x3d5 ^ 0x8639de) {
                case -1764177512:
                    str = "\u06eb\u06ec\u06e8\u06da\u06e0\u06d8\u06d8\u06e1\u06e1\u06df\u06e5\u06d9\u06e2\u06da\u06d7\u06e6\u06d6\u06e4\u06db\u06e5\u06ec\u06d8";
                    break;
                case -458363558:
                    return context.getResources().getDisplayMetrics().widthPixels;
                default:
                    break;
            }
        }
    }

    /**
     * Does not query the system for a real bar height. It assumes a fixed 25 dp, scales that by
     * density, rounds up and returns a double. At density 2.75, 25 × 2.75 = 68.75, which gives
     * 69.0.
     */
    public static double getStatusBarHeight(Context context) {
        String str = "\u06db\u06d8\u06d7\u06e5\u06d7\u06ec\u06df\u06d6\u06e0\u06d8\u06db\u06e6\u06d8\u06d6\u06d8\u06d6\u06d8";
        while (true) {
            switch (str.hashCode() ^ 0xeb ^ 0x1b4cf87f) {
                case -1448062209:
                    return Math.ceil(context.getResources().getDisplayMetrics().density * 25.0f);
                case 1380410294:
                    str = "\u06db\u06da\u06ec\u06db\u06e4\u06dc\u06da\u06e7\u06e2\u06db\u06e6\u06eb\u06dc\u06db\u06d7\u06eb\u06e4\u06d9\u06ec\u06d9\u06df\u06d7\u06e6\u06d6\u06df\u06dc\u06d6";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Divides by density and adds 0.5 before truncating. For example, 46 px at density 3.0 gives
     * 15.33 + 0.5 = 15.83, so 15, while 47 px gives 16.17, so 16.
     */
    public static int px2dip(Context context, float pxValue) {
        String str = "\u06eb\u06d8\u06d6\u06d8\u06e0\u06da\u06e4\u06e1\u06db\u06d6\u06d8\u06e1\u06d9\u06d6\u06dc\u06e2\u06eb\u06e5\u06df\u06e5\u06d8\u06e6\u06da\u06df";
        while (true) {
            switch (str.hashCode() ^ 0x1af ^ 0xbb847af3) {
                case -1658146372:
                    str = "\u06dc\u06df\u06e5\u06d9\u06d8\u06e8\u06e2\u06da\u06e8\u06e5\u06eb\u06ec\u06d9\u06db\u06d7\u06e5\u06e0\u06d6\u06e7\u06d6\u06e7";
                    break;
                case 942846409:
                    str = "\u06e5\u06e7\u06d6\u06d7\u06da\u06e6\u06d8\u06e5\u06e8\u06db\u06d8\u06d6\u06d8\u06eb\u06df\u06e8\u06d8";
                    break;
                case 1442728211:
                    return (int) ((pxValue / context.getResources().getDisplayMetrics().density) + 0.5f);
                default:
                    break;
            }
        }
    }

    /**
     * Linear interpolation that treats fenmu as a percentage: start + (end - start) × fenmu / 100.
     * With fenmu 25, start 10 and end 30, 20 × 25 / 100 = 5, and adding 10 gives 15. A fenmu of 0
     * yields start and 100 yields end. Values outside 0..100 are not clamped and extrapolate.
     */
    public static float range(int fenmu, float start, float end) {
        String str = "\u06d9\u06d7\u06d6\u06da\u06db\u06e2\u06d9\u06e8\u06d8\u06d8\u06e6\u06e8\u06da\u06e6\u06e4\u06e6\u06eb\u06eb\u06d8\u06d8\u06d8\u06e7\u06dc\u06d8\u06e8\u06ec\u06df\u06d6\u06d6\u06e5\u06d8";
        while (true) {
            switch (str.hashCode() ^ 0x27c ^ 0xd1b5edad) {
                case -1825553398:
                    str = "\u06da\u06eb\u06e6\u06e0\u06d7\u06e8\u06e4\u06d9\u06e6\u06d8\u06e5\u06d6\u06dc\u06ec\u06d6\u06e5\u06d8\u06dc\u06dc\u06e6";
                    break;
                case -1571019972:
                    return (((end - start) * fenmu) / 100.0f) + start;
                case -999688720:
                    str = "\u06e5\u06dc\u06e1\u06d8\u06db\u06e7\u06e6\u06d8\u06ec\u06df\u06e4\u06da\u06e0\u06da\u06da\u06e4\u06dc\u06ec\u06e0\u06db\u06e8\u06da\u06db\u06e4\u06e8\u06ec";
                    break;
                case 148490098:
                    str = "\u06ec\u06e6\u06d9\u06d7\u06e6\u06ec\u06e6\u06d7\u06e6\u06e1\u06d8\u06d7\u06df\u06da\u06e1\u06d8\u06df\u06df\u06e8";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same formula in int arithmetic, so the division truncates toward zero: fenmu 33, start 0 and
     * end 10 give 330 / 100 = 3. The product (end - start) × fenmu is formed in int, so it can
     * overflow for large spans before the division happens.
     */
    public static int range(int fenmu, int start, int end) {
        String str = "\u06e1\u06db\u06d7\u06da\u06e6\u06e6\u06e8\u06ec\u06dc\u06d8\u06e5\u06d8\u06e8\u06df\u06e8\u06db\u06e0\u06d7\u06e4";
        while (true) {
            switch (str.hashCode() ^ 0x2d2 ^ 0x98fb4c33) {
                case -324537353:
                    str = "\u06da\u06db\u06dc\u06d8\u06eb\u06df\u06e6\u06d8\u06eb\u06dc\u06e6\u06d8\u06e2\u06d9\u06d9\u06eb\u06eb\u06da\u06dc\u06da\u06da";
                    break;
                case 1050135624:
                    str = "\u06d6\u06d8\u06e0\u06dc\u06e2\u06d7\u06e8\u06e7\u06e5\u06d6\u06d8\u06dc\u06df\u06e7\u06e8\u06e4\u06d7\u06e2";
                    break;
                case 1443798514:
                    str = "\u06d7\u06ec\u06dc\u06d8\u06da\u06e4\u06e7\u06d8\u06e1\u06e6\u06d7\u06e5\u06d8\u06e1\u06e1\u06df\u06df\u06e1\u06d8\u06ec\u06e5\u06d6\u06d8\u06e6\u06e4\u06d8\u06d8";
                    break;
                case 2030560831:
                    return (((end - start) * fenmu) / 100) + start;
                default:
                    break;
            }
        }
    }

    /**
     * Uses the same hashed-state dispatch, with nested loops for two decisions. Its steps read the
     * source size, build a Matrix pre-scaled on both axes, create a filtered scaled copy,
     * JPEG-encode the source into a byte stream, test that stream's size, reset the stream, and
     * store either the source or the scaled copy in previousBitmap. It returns previousBitmap, or
     * result from a separate case.
     */
    public static Bitmap scaleBitmap(Bitmap mBitmap, float scale) {
        // result is assigned only just before a return, so the case that returns result directly
        // returns null.
        Bitmap result = null;
        String str = "\u06e2\u06ec\u06e6\u06e2\u06df\u06e6\u06e5\u06e2\u06df\u06e2\u06ec\u06df\u06da\u06da\u06d8\u06e7\u06ec\u06e5\u06d8\u06e1\u06e8\u06e5\u06d8\u06e0\u06e7\u06eb\u06d7\u06db\u06dc\u06d8";
        // These working values start as null or zero and are filled in by individual steps. Any
        // step that uses matrix, baos, width or height depends on the step that set it, because
        // matrix and baos would otherwise be null and the sizes zero.
        Bitmap scaledBitmap = null;
        Matrix matrix = null;
        int height = 0;
        int width = 0;
        Bitmap previousBitmap = null;
        ByteArrayOutputStream baos = null;
        // The label lets the nested decision loops jump straight back to the outer dispatch with
        // continue outer. A plain continue there would only re-run the inner loop.
        outer:
        while (true) {
            switch (str.hashCode() ^ 0x3dc ^ 0xb15da32f) {
                case -2124403879:
                    width = mBitmap.getWidth();
                    str = "\u06eb\u06e5\u06e1\u06d8\u06e1\u06da\u06e2\u06e8\u06e0\u06e1\u06d8\u06e4\u06df\u06da\u06da\u06e7\u06e0\u06e6\u06e7\u06ec\u06da\u06e1\u06e7\u06d8";
                    break;
                case -1383124623:
                    // Clears the bytes written so far so that a later compress starts from an
                    // empty stream. Without the reset, a new encoding would be appended and the
                    // size test would count both.
                    baos.reset();
                    str = "\u06df\u06ec\u06da\u06dc\u06df\u06e1\u06eb\u06d7\u06d8\u06d8\u06eb\u06d9\u06d8\u06e1\u06e2\u06eb\u06e0\u06eb\u06e1\u06eb\u06e0\u06dc\u06d8";
                    break;
                case -1323359488:
                    // preScale applies the same factor to x and y, so scale 0.5 on a 2000 × 1000
                    // source yields a 1000 × 500 copy.
                    matrix.preScale(scale, scale);
                    str = "\u06e6\u06e5\u06da\u06e6\u06d9\u06df\u06eb\u06e0\u06db\u06ec\u06d8\u06db\u06e8\u06d8\u06e1\u06eb\u06d8\u06da\u06e6\u06dc\u06d8\u06d7\u06d9";
                    break;
                case -1093794075:
                    baos = new ByteArrayOutputStream();
                    str = "\u06e1\u06df\u06d6\u06e1\u06dc\u06e5\u06d9\u06ec\u06dc\u06d8\u06d7\u06d8\u06da\u06e7\u06da\u06e7";
                    break;
                case -777617048: {
                    // branch on whether a bitmap was passed in
                    String branch = "\u06df\u06d7\u06e4\u06e5\u06e1\u06d7\u06e1\u06e8\u06e6\u06d8\u06ec\u06df\u06d8\u06e1\u06e0\u06dc\u06d8\u06d6\u06e7\u06eb";
                    while (true) {
                        // The inner switch has its own XOR constant. Cases that set str leave
                        // through continue outer, while the others update branch and loop again,
                        // and unmatched values loop with branch unchanged.
                        switch (branch.hashCode() ^ 0xe7debecb) {
                            case -451183865:
                                str = "\u06e1\u06d8\u06e2\u06dc\u06e1\u06d7\u06df\u06e0\u06d9\u06d8\u06d6\u06db\u06da\u06e1\u06d8";
                                continue outer;
                            case 755360014:
                                branch = "\u06da\u06d8\u06e2\u06e2\u06e0\u06e1\u06d8\u06ec\u06e2\u06e2\u06d7\u06e1\u06e1\u06d8\u06e6\u06e8\u06d9\u06eb\u06d8\u06e8\u06d8\u06e5\u06dc\u06e1\u06df\u06df\u06d6\u06d8";
                                continue;
                            case 930388009:
                                // The null test on mBitmap picks the next inner state, so its
                                // outcome decides which outer step runs next.
                                branch = mBitmap == null
                                        ? "\u06e1\u06e6\u06e4\u06e4\u06d6\u06d9\u06d9\u06e7\u06d8\u06d8\u06e6\u06d8\u06e7\u06d9\u06d7\u06da\u06db\u06e4\u06df\u06eb\u06ec\u06e6\u06eb\u06e5\u06eb"
                                        : "\u06d9\u06e7\u06df\u06df\u06e0\u06d7\u06ec\u06da\u06e5\u06d8\u06d7\u06e1\u06e0\u06e7\u06e4\u06e1\u06d8";
                                continue;
                            case 1773871087:
                                str = "\u06d7\u06d7\u06e5\u06d9\u06d8\u06ec\u06d9\u06e8\u06db\u06dc\u06dc\u06d6\u06d8\u06e5\u06e4\u06e5\u06d9\u06db\u06da\u06e1\u06d9\u06da\u06ec\u06e0\u06d7\u06dc\u06e5\u06d8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -776384630:
                    str = "\u06df\u06d7\u06d7\u06eb\u06e1\u06d8\u06d8\u06d8\u06e4\u06dc\u06d8\u06e4\u06e4\u06e6\u06d8\u06d8\u06e5\u06e5\u06e2\u06eb\u06e7\u06d7\u06d8\u06d8\u06e2\u06dc\u06e7\u06d8\u06e2\u06d6\u06dc";
                    break;
                case 171497455:
                    // previousBitmap holds whichever bitmap a storing step left there, either the
                    // untouched source or the scaled copy, or null if neither storing step ran.
                    result = previousBitmap;
                    return result;
                case 301242491:
                    height = mBitmap.getHeight();
                    str = "\u06e5\u06d6\u06e8\u06d8\u06e5\u06d9\u06e6\u06e6\u06d9\u06e8\u06e8\u06da\u06e6\u06d8\u06d8\u06e5\u06d8\u06dc\u06d6\u06ec\u06e2\u06d6\u06e7\u06d8\u06d6\u06e6\u06da\u06d8\u06e2\u06d8\u06d8";
                    break;
                case 360584886:
                    return result;
                case 598260979:
                    matrix = new Matrix();
                    str = "\u06da\u06d7\u06e5\u06d8\u06d9\u06e8\u06df\u06e1\u06da\u06eb\u06e6\u06df\u06e8\u06d8\u06da\u06e8\u06dc\u06d8\u06da\u06db\u06e7\u06d9\u06d9\u06d9\u06d9\u06e6\u06df\u06eb\u06d6\u06d8";
                    break;
                case 638794013:
                    // The region is the full width × height of the source, so nothing is cropped.
                    // The matrix resamples the pixels, and the true filter flag smooths them while
                    // doing so.
                    scaledBitmap = Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, true);
                    str = "\u06ec\u06ec\u06e8\u06d8\u06e2\u06dc\u06d6\u06d8\u06ec\u06d7\u06da\u06d9\u06d8\u06e8\u06d8\u06ec\u06d8\u06d6\u06e6\u06d7\u06db\u06da\u06e7\u06df\u06e2\u06e6\u06e6\u06d9\u06eb";
                    break;
                case 890717452: {
                    // branch on whether the compressed image exceeds 1 MB
                    String branch = "\u06d6\u06e5\u06d6\u06e2\u06e4\u06e0\u06e1\u06dc\u06d7\u06df\u06e5\u06da\u06db\u06e1\u06da\u06e4\u06e7\u06e2\u06da\u06e1\u06e1\u06d8\u06e0\u06d7\u06e2";
                    while (true) {
                        switch (branch.hashCode() ^ 0x6a766822) {
                            case -969813807:
                                // Because of integer division, the test is true only from 1025 ×
                                // 1024 = 1,049,600 bytes upward. A 1,049,599-byte encoding gives
                                // 1024 and does not count as exceeding.
                                branch = baos.toByteArray().length / 1024 > 1024
                                        ? "\u06d8\u06d9\u06e2\u06df\u06e1\u06e5\u06dc\u06db\u06dc\u06d8\u06d6\u06e0\u06d7\u06da\u06df\u06da\u06dc\u06d7\u06e6\u06e5\u06e5\u06e4\u06e2\u06e7\u06e8\u06d8"
                                        : "\u06e7\u06e0\u06d6\u06df\u06df\u06ec\u06e0\u06d7\u06d6\u06df\u06e0\u06eb\u06db\u06e7\u06dc\u06d8";
                                continue;
                            case -881043311:
                                branch = "\u06d9\u06da\u06da\u06eb\u06e5\u06e6\u06d8\u06e2\u06e7\u06e8\u06d8\u06e7\u06e7\u06e5\u06d7\u06eb\u06e6\u06e4\u06da\u06e5\u06d8\u06d8\u06e5\u06e8\u06d8\u06e4\u06eb\u06e0\u06df\u06d6\u06d7";
                                continue;
                            case 727819798:
                                str = "\u06ec\u06e0\u06d8\u06d8\u06ec\u06e6\u06dc\u06e4\u06d8\u06d9\u06e4\u06d8\u06e0\u06eb\u06e1\u06e1\u06d8";
                                continue outer;
                            case 904843680:
                                str = "\u06df\u06eb\u06da\u06e6\u06d6\u06ec\u06d6\u06ec\u06d8\u06ec\u06e8\u06e1\u06d8\u06dc\u06d9\u06dc\u06d8\u06db\u06d7";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case 1363973641:
                    str = "\u06dc\u06e5\u06d8\u06ec\u06e1\u06e6\u06d8\u06d6\u06db\u06e0\u06e2\u06dc\u06dc\u06d8\u06df\u06e1\u06d6";
                    break;
                case 1566957639:
                    // This step sets the same next state as one outcome of the size test, so the
                    // two paths rejoin there after previousBitmap is set to the scaled copy.
                    str = "\u06df\u06eb\u06da\u06e6\u06d6\u06ec\u06d6\u06ec\u06d8\u06ec\u06e8\u06e1\u06d8\u06dc\u06d9\u06dc\u06d8\u06db\u06d7";
                    previousBitmap = scaledBitmap;
                    break;
                case 1768773231:
                    // Encodes the source bitmap, not the scaled copy, at JPEG quality 100 into
                    // baos. Only the byte count of that encoding is read afterwards, by the size
                    // test.
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    str = "\u06e8\u06e5\u06d9\u06eb\u06e5\u06d6\u06d8\u06e7\u06e5\u06e6\u06d8\u06d7\u06dc\u06da\u06d7\u06da\u06e1\u06e6\u06e6\u06d8\u06eb\u06ec\u06dc\u06d8";
                    break;
                case 1981889591:
                    str = "\u06dc\u06eb\u06d6\u06d8\u06e6\u06d6\u06e5\u06d8\u06da\u06e6\u06e5\u06db\u06e6\u06e4\u06d6\u06e1\u06d8\u06e6\u06ec";
                    previousBitmap = mBitmap;
                    break;
                default:
                    break;
            }
        }
    }
}
