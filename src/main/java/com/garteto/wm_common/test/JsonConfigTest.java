/*
 * Logs a random UUID and the MD5 of that UUID wrapped as "k" + uuid + "5", printed as lowercase
 * hex.
 */
package com.garteto.wm_common.test;

import android.util.Log;

import java.security.MessageDigest;
import java.util.UUID;

public class JsonConfigTest {

    private static String byte2hexString(byte[] bytes) {
        StringBuilder bf = new StringBuilder(bytes.length * 2);
        for (byte aByte : bytes) {
            // Values below 16 get a leading zero so each byte yields exactly two hex digits. For
            // example, 0x0A becomes "0a" and not "a".
            if ((aByte & 0xFF) < 16) {
                bf.append("0");
            }
            bf.append(Long.toString(aByte & 0xFF, 16));
        }
        return bf.toString();
    }


    private static String md5Encrypt(String str) {
        String md5Result = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. On any exception the method returns
            // null.
            byte[] bs = messageDigest.digest(str.getBytes());
            md5Result = byte2hexString(bs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Result;
    }

    public static void test() {
        // 获取一个 UUID
        UUID uuid = UUID.randomUUID();
        String cuuid = uuid.toString();
        Log.d("TAG", "uuid:" + cuuid);
        Log.d("TAG", "uuid-MD5:" + md5Encrypt("k" + cuuid + "5"));
    }
}
