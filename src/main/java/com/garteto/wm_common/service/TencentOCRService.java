/*
 * Builds TC3-HMAC-SHA256 Authorization values for POST requests to the ocr host, and reads an
 * image file as Base64 or writes Base64 back to a file. getAuthorization hashes the JSON body into
 * a canonical request and hashes that into a string to sign under a date/ocr/tc3_request scope. It
 * then derives a signing key by chaining hmac256 over the date, the service name and the
 * terminator, and signs the string with that key. Callers must pass the exact body that is sent, a
 * seconds timestamp, and the matching UTC yyyy-MM-dd date such as getTimeStampUTC returns.
 */
package com.garteto.wm_common.service;

import android.text.TextUtils;
import android.util.Base64;

import com.obmeren.lib_base.log.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TencentOCRService {

    public static final String REGION = "ap-guangzhou";
    public static final String HOST = "ocr.tencentcloudapi.com";
    public static final String VERSION = "2018-11-19";
    public static final String ACTION = "GeneralBasicOCR"; //通用印刷体识别
    public static final String BASE_URL = "https://" + HOST;
    public static final String CONTENT_TYPE = "application/json";
    public static final String TENCENT_TEXT_CORRECT_SECRECT_ID = "YOUR_TENCENT_SECRET_ID";
    public static final String TENCENT_TEXT_CORRECT_SECRECT_KEY = "YOUR_TENCENT_SECRET_KEY";

    private static final Charset UTF8 = StandardCharsets.UTF_8;
    /**
     * Lowercase digits indexed by nibble value, so encodeHexString always yields lowercase hex.
     */
    private static final char[] hexCode = "0123456789abcdef".toCharArray();

    /**
     * Convert byte array into hex string
     */
    public static String encodeHexString(byte[] byteArray) {
        StringBuilder hexStringBuffer = new StringBuilder(byteArray.length * 2);
        for (byte b : byteArray) {
            // Masking after the shift removes sign extension: for b = -1 (0xff), b >> 4 is -1, and
            // & 0x0f gives 15, which maps to 'f'.
            hexStringBuffer.append(hexCode[(b >> 4) & 0x0f]);
            hexStringBuffer.append(hexCode[b & 0x0f]);
        }
        return hexStringBuffer.toString();
    }

    /**
     * SHA-256 Digest
     */
    private static String sha256Hex(String s) {
        MessageDigest md;
        byte[] d = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
            // Hashes the UTF-8 bytes and yields 64 hex characters; the null return below happens
            // only if the platform lacks SHA-256.
            d = md.digest(s.getBytes(UTF8));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        return encodeHexString(d);
    }

    /**
     * hmac256
     */
    public static byte[] hmac256(byte[] key, String msg) {
        Mac mac = null;
        try {
            mac = Mac.getInstance("HmacSHA256");
            // The key bytes are used as given, so the raw output of one call can key the next, as
            // getAuthorization does.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, mac.getAlgorithm());
            mac.init(secretKeySpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return mac.doFinal(msg.getBytes(UTF8));
    }

    /**
     * 获取Authorization
     */
    public static String getAuthorization(String params, String timestamp, String date) {
        // Method, path '/', empty query, the two signed headers each ending in a newline, a blank
        // line closing the header block, the signed header names, then the hex SHA-256 of the
        // body. The body sent must therefore be byte-identical to params.
        String canonicalRequest = "POST\n" + "/\n" + "\n" +
                "content-type:" + "application/json" + "\n" +
                "host:" + HOST + "\n" +
                "\n" +
                "content-type;host" + "\n" +
                sha256Hex(params);

        L.e("canonicalRequest:" + canonicalRequest);

        // 公共参数
        String signedHeaders = "content-type;host";  // 签名头部信息（小写，并使用";"分隔）
        // The same scope appears in the Credential part below, so the date here, in the key chain
        // and in the header must all be the same UTC day.
        String credentialScope = date + "/ocr/tc3_request";

        //拼接基本签名串
        String stringToSign = "TC3-HMAC-SHA256" + "\n" +
                timestamp + "\n" +
                credentialScope + "\n" +
                sha256Hex(canonicalRequest);
        L.e("stringToSign:" + stringToSign);

        //计算签名散列值
        byte[] secretDate = hmac256(("TC3" + TENCENT_TEXT_CORRECT_SECRECT_KEY).getBytes(UTF8), date);
        byte[] secretService = hmac256(secretDate, "ocr");
        byte[] secretSigning = hmac256(secretService, "tc3_request");
        String signature = encodeHexString(hmac256(secretSigning, stringToSign)).toLowerCase();
        L.e("signature:" + signature);

        //拼接，获取Authorization
        String authorization = "TC3-HMAC-SHA256 Credential=" + TENCENT_TEXT_CORRECT_SECRECT_ID + "/" + credentialScope + ", " +
                "SignedHeaders=" + signedHeaders + ", Signature=" + signature;
        L.e("authorization:" + authorization);
        return authorization;
    }

    /**
     * 获取当前日期，格式 yyyy-MM-dd，UTC时间
     */
    public static String getTimeStampUTC() {
        // Returns only the UTC calendar date despite the name. The millisecond value is rebuilt by
        // appending "000" to the seconds, so 1234 ms becomes "1" and then 1000 ms.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // UTC keeps the date on the same day as the seconds timestamp; the device zone could shift
        // it by a day near midnight and break the scope in getAuthorization.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = sdf.format(new Date(Long.valueOf(timestamp + "000")));
        return date;
    }

    public static String imageToBase64(String imgPath) {
        // A null or empty path returns null without touching the file system; a failed open or
        // read also yields null because encode stays unset.
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        FileInputStream in = null;
        byte[] data;
        String encode = null;
        try {
            in = new FileInputStream(imgPath);
            // The buffer is sized by available() and filled with one read, so the whole file is in
            // memory before it is encoded with Base64.DEFAULT, which breaks the output into lines.
            data = new byte[in.available()];
            in.read(data);
            // Base64编码
            encode = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and failure, so the stream is closed either way.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return encode;
    }

    public static boolean base64ToFile(String base64, File file) {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which this method
        // does not catch.
        byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
        for (int i = 0; i < bytes.length; ++i) {
            if (bytes[i] < 0) {
                bytes[i] += 256;
            }
        }
        // Returns true once the bytes are written and flushed, and false on any IOException; an
        // existing file is truncated and overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            out.flush();
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
