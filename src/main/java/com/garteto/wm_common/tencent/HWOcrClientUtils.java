package com.garteto.wm_common.tencent;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class HWOcrClientUtils {

    /**
     * The bitmap as a JPEG (quality 100) in Base64 without line breaks.
     */
    public static String BitmapStrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
