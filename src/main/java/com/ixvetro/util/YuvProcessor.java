/*
 * Converts NV21 frames into ARGB_8888 bitmaps with the RenderScript YUV-to-RGB intrinsic, through
 * one process-wide instance. The RenderScript context and the intrinsic are made once. The input
 * and output allocations and the output bitmap are cached between calls and rebuilt only when
 * sizes change, so calls of the same size reuse and overwrite the same objects.
 */
package com.ixvetro.util;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.Log;

import com.garteto.wm_common.WMCommon;

public class YuvProcessor {

    private RenderScript rs;
    private ScriptIntrinsicYuvToRGB mYuvToRgbIntrinsic;
    private Allocation mYuvout;
    private Allocation mYuvin;
    private Type.Builder mYuvType, mRgbaType;
    private Bitmap mBmpout;

    private YuvProcessor() {
        rs = RenderScript.create(WMCommon.getApp());
        mYuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
    }

    public static YuvProcessor getInstance() {
        return SingleHolder._INSTANCE;
    }

    public Bitmap nv21ToBitmap(byte[] data, int width, int height) {
        long tag = System.currentTimeMillis();
        // Allocations are built on the first call and rebuilt whenever the data length, width or
        // height differs from the current ones.
        if (mYuvType == null || mYuvin.getType().getX() != data.length
                || mYuvout.getType().getX() != width || mYuvout.getType().getY() != height) {
            // The input is a flat byte buffer as long as the frame array. For NV21, a 640x480
            // frame takes 640*480*3/2 = 460800 bytes, while the output holds 640x480 RGBA pixels.
            mYuvType = new Type.Builder(rs, Element.U8(rs)).setX(data.length);
            mYuvin = Allocation.createTyped(rs, mYuvType.create(), Allocation.USAGE_SCRIPT);
            mRgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height);
            mYuvout = Allocation.createTyped(rs, mRgbaType.create(), Allocation.USAGE_SCRIPT);
        }
        mYuvin.copyFrom(data);
        mYuvToRgbIntrinsic.setInput(mYuvin);
        mYuvToRgbIntrinsic.forEach(mYuvout);
        // The returned Bitmap is this cached one, so a later call of the same size writes into the
        // bitmap an earlier caller still holds.
        if (mBmpout == null) {
            mBmpout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            if (mBmpout.getWidth() != width || mBmpout.getHeight() != height) {
                mBmpout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
        }
        mYuvout.copyTo(mBmpout);
        Log.i("YuvProcessor", "nv21转bmp" + (System.currentTimeMillis() - tag) + "ms");
        return mBmpout;
    }

    private static class SingleHolder {
        private static final YuvProcessor _INSTANCE = new YuvProcessor();
    }
}
