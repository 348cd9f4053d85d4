package com.ixvetro.util;

/**
 * Stand-in for the libyuv JNI wrapper the camera controls use on preview frames: scaling,
 * rotating and mirroring an NV21 frame into I420, and I420 to NV21. Plain Java, nearest-neighbour
 * scaling.
 */
public class YuvUtil {

    /**
     * The native library prepared buffers for these sizes; plain Java needs none.
     */
    public static void safeInit(int width, int height, int dstWidth, int dstHeight) {
    }

    /**
     * Scales the NV21 frame src (width x height) to dstWidth x dstHeight, rotates it by degree
     * (0, 90, 180, 270) and optionally mirrors it, writing I420 into dst. For 90 and 270 the
     * output is dstHeight wide and dstWidth high.
     */
    public static void safeCompressYUV(byte[] src, int width, int height, byte[] dst, int dstWidth, int dstHeight,
                                       int mode, int degree, boolean isMirror) {
        boolean swap = degree == 90 || degree == 270;
        int outW = swap ? dstHeight : dstWidth;
        int outH = swap ? dstWidth : dstHeight;
        int ySize = outW * outH;
        int uvW = outW / 2;
        int uvH = outH / 2;
        for (int y = 0; y < outH; y++) {
            for (int x = 0; x < outW; x++) {
                int sx = sourceX(x, y, outW, outH, degree, isMirror, dstWidth, dstHeight) * width / dstWidth;
                int sy = sourceY(x, y, outW, outH, degree, isMirror, dstWidth, dstHeight) * height / dstHeight;
                dst[y * outW + x] = src[sy * width + sx];
                if ((x & 1) == 0 && (y & 1) == 0 && x / 2 < uvW && y / 2 < uvH) {
                    int uvIndex = width * height + (sy / 2) * width + (sx / 2) * 2;
                    dst[ySize + (y / 2) * uvW + x / 2] = src[uvIndex + 1];
                    dst[ySize + uvW * uvH + (y / 2) * uvW + x / 2] = src[uvIndex];
                }
            }
        }
    }

    private static int sourceX(int x, int y, int outW, int outH, int degree, boolean mirror, int w, int h) {
        int mx = mirror ? outW - 1 - x : x;
        switch (degree) {
            case 90:
                return y;
            case 180:
                return w - 1 - mx;
            case 270:
                return w - 1 - y;
            default:
                return mx;
        }
    }

    private static int sourceY(int x, int y, int outW, int outH, int degree, boolean mirror, int w, int h) {
        int mx = mirror ? outW - 1 - x : x;
        switch (degree) {
            case 90:
                return h - 1 - mx;
            case 180:
                return h - 1 - y;
            case 270:
                return mx;
            default:
                return y;
        }
    }

    /**
     * Interleaves the U and V planes of an I420 frame (width x height) into NV21's VU plane.
     */
    public static void safeYuvI420ToNV21(byte[] i420, byte[] nv21, int width, int height) {
        int ySize = width * height;
        int quarter = ySize / 4;
        System.arraycopy(i420, 0, nv21, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            nv21[ySize + 2 * i] = i420[ySize + quarter + i];
            nv21[ySize + 2 * i + 1] = i420[ySize + i];
        }
    }
}
