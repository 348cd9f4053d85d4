/*
 * Produces lowercase hexadecimal MD5 digests of files, strings and Base64-decoded data, and
 * converts hex strings back to bytes. Each digest method feeds bytes into a MessageDigest and
 * passes the 16-byte result to byteArrayToHexString, which gives a 32-character string.
 */
package com.garteto.old_photo_fix.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * MD5加密工具类,将字符串加密成Md5的串
 *
 */
public class Md5Util {

    //用来将字节转换成 16 进制表示的字符
    private static final String hexDigits[] = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * Each byte becomes two hex digits. A signed byte such as -93 is first shifted to 163; then
     * 163/16=10 gives "a" and 163%16=3 gives "3", producing "a3".
     */
    public static String byteArrayToHexString(byte[] bs) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bs.length; i++) {
            int n = bs[i];
            if (n < 0) {//byte转unsigned int
                n += 256;
            }
            int d1 = n / 16;
            int d2 = n % 16;
            stringBuffer.append(hexDigits[d1] + hexDigits[d2]);
        }
        return stringBuffer.toString();
    }

    /**
     * 对文件做MD5加密
     *
     * @param file
     * @return
     */
    public static String encode(File file) {
        // A null file, a missing file and any read error all yield an empty string, unlike
        // encode(String), which yields null.
        if (file == null) {
            return "";
        }

        FileInputStream fileInputStream = null;
        try {
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(file);
            int i;
            byte[] buffer = new byte[1024];
            // The file is read in 1024-byte chunks so it is never loaded whole, and only the i
            // bytes actually read are added to the digest.
            while ((i = fileInputStream.read(buffer)) > 0) {
                md5Digest.update(buffer, 0, i);
            }
            return byteArrayToHexString(md5Digest.digest());
        } catch (Exception ex) {
            return "";
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception ignored ) {
                }
            }
        }
    }

    /**
     * 加密字符串
     *
     * @param text
     * @return
     */
    public static String encode(String text) {
        String newString = null;
        try {
            // A null text throws here and the exception is swallowed, so the method returns null.
            // Otherwise the string is hashed as UTF-8 bytes.
            newString = new String(text);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            newString = byteArrayToHexString(digest.digest(newString.getBytes("UTF-8")));
        } catch (Exception ignored) {
        }
        return newString;
    }

    public static String encodeBase64String(String text) {
        // The text is Base64-decoded first, so the digest covers the decoded bytes rather than the
        // Base64 characters.
        byte[] base64decrypt = Base64.decode(text, Base64.DEFAULT);
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            byte[] arrayBytes = digest.digest(base64decrypt);
            return byteArrayToHexString(arrayBytes);
        } catch (Exception ignored) {
        }
        return null;
    }




    /**
     * Odd-length input returns null. Each pair of characters maps to one byte: "a3" gives
     * 10*16+3=163, which exceeds 127 and is stored as 163-256=-93.
     */
    public static byte[] hexStringtoByteArray(String hexStr) {
        if (hexStr.length()%2 != 0) {
            return null;
        }
        byte[] byteArray = new byte[hexStr.length() / 2];
        for (int i = 0; i < hexStr.length() - 1; i += 2) {
            char chars1 = hexStr.charAt(i);//第一个16进制字符
            char chars2 = hexStr.charAt(i + 1);//第二个16进制字符
            chars1 = Character.toLowerCase(chars1);//大写字母转小写
            chars2 = Character.toLowerCase(chars2);//大写字母转小写
            int char1 = (chars1 <= '9' ? (chars1 - 48) : (chars1 - 97) + 10);
            int char2 = (chars2 <= '9' ? (chars2 - 48) : (chars2 - 97) + 10);
            char1 *= 16;
            int temp = char1 + char2;
            if (temp > 127)
                temp -= 256;
            byte bytes = (byte) temp;
            byteArray[i / 2] = bytes;
        }
        return byteArray;
    }


}
