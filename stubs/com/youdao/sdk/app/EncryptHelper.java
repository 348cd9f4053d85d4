// Stand-in for the Youdao question-search SDK (com.youdao, not served). There is no question bank
// here: Base64 of the picture bytes.
package com.youdao.sdk.app;

import android.util.Base64;

public class EncryptHelper {
    public static String getBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
