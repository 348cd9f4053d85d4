/*
 * Signs POST requests to the nlp host with TC3-HMAC-SHA256 and returns the Authorization header
 * value. getAuthorization builds the canonical request inline, hashes it into a string to sign
 * under date/nlp/tc3_request, chains hmac256 over the date, the service name and the terminator,
 * and signs the result. assembleSign reaches a signature through concatHeaders, getNoSignString
 * and caculateSign. Its canonical request declares the content type with a charset, so the two
 * paths sign different header text.
 */
package com.garteto.wm_common.service;

import com.obmeren.lib_base.log.L;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Same TC3-HMAC-SHA256 signing as TencentOCRService, but scoped to the nlp service. assembleSign
 * is a second path that keys each HMAC step with the raw bytes of the previous step.
 */
public class TextCorrectService {
    public static final String HOST = "nlp.tencentcloudapi.com";
    public static final String REGION = "ap-guangzhou";
    public static final String VERSION = "2019-04-08";
    private static final String CT_JSON = "application/json";
    public static final String ACTION = "TextCorrection"; //文本纠错
    public static final String TENCENT_TEXT_CORRECT_SECRECT_ID = "YOUR_TENCENT_SECRET_ID";
    public static final String TENCENT_TEXT_CORRECT_SECRECT_KEY = "YOUR_TENCENT_SECRET_KEY";

    private static final Charset UTF8 = StandardCharsets.UTF_8;
    /**
     * Lowercase digits indexed by nibble value.
     */
    private static final char[] hexCode = "0123456789abcdef".toCharArray();

    /**
     * Convert byte array into hex string
     */
    public static String encodeHexString(byte[] byteArray) {
        StringBuilder hexStringBuffer = new StringBuilder(byteArray.length * 2);
        for (byte b : byteArray) {
            // For 0x3c the high nibble 3 and low nibble 12 give "3c"; for negative bytes the mask
            // discards the sign-extended bits.
            hexStringBuffer.append(hexCode[(b >> 4) & 0x0f]);
            hexStringBuffer.append(hexCode[b & 0x0f]);
        }
        return hexStringBuffer.toString();
    }

    /**
     * 组合HEAD
     *
     * @param params 请求体内容
     */
    private static String concatHeaders(String params) {
        // This content-type value includes "; charset=utf-8", unlike the one in getAuthorization,
        // so a signature from this path covers that exact header string.
        String canonicalHeaders = "content-type:application/json; charset=utf-8\n" + "host:" + HOST + "\n";
        String signedHeaders = "content-type;host";

        String hashedRequestPayload = sha256Hex(params);
        // Method, path, empty query, the header block, a blank line, the signed header names and
        // the body hash, joined by newlines with no trailing newline.
        String canonicalRequest = "POST\n"
                + "/\n"
                + "\n"
                + canonicalHeaders
                + "\n"
                + signedHeaders + "\n"
                + hashedRequestPayload;
        L.e("canonicalRequest" + canonicalRequest);
        return canonicalRequest;
    }

    /**
     * SHA-256 Digest
     */
    private static String sha256Hex(String s) {
        MessageDigest md;
        byte[] d = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
            // The null return below happens only if the platform has no SHA-256.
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
            // Raw key bytes are accepted, so each HMAC output can key the next step of the chain.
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
        // Same layout as in the OCR signer, but the signed content-type carries no charset.
        String canonicalRequest = "POST\n" + "/\n" + "\n" +
                "content-type:" + "application/json" + "\n" +
                "host:" + HOST + "\n" +
                "\n" +
                "content-type;host" + "\n" +
                sha256Hex(params);

        L.e("canonicalRequest:" + canonicalRequest);

        // 公共参数
        String signedHeaders = "content-type;host";  // 签名头部信息（小写，并使用";"分隔）
        // The "nlp" here must match the service string keyed into secretService below, and the
        // date must be the same UTC day.
        String credentialScope = date + "/nlp/tc3_request";

        //拼接基本签名串
        String stringToSign = "TC3-HMAC-SHA256" + "\n" +
                timestamp + "\n" +
                credentialScope + "\n" +
                sha256Hex(canonicalRequest);
        L.e("stringToSign:" + stringToSign);

        //计算签名散列值
        byte[] secretDate = hmac256(("TC3" + TENCENT_TEXT_CORRECT_SECRECT_KEY).getBytes(UTF8), date);
        byte[] secretService = hmac256(secretDate, "nlp");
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
     * 计算签名
     */
    private static String m_HMAC_SHA256(String key, String msg) {
        // key.getBytes() uses the platform default charset, and the result is returned as hex
        // rather than raw bytes as hmac256 does.
        byte[] keyByte = key.getBytes();
        final String MAC_NAME = "HmacSHA256";
        SecretKeySpec signKey = new SecretKeySpec(keyByte, MAC_NAME);
        Mac mac = null;
        try {
            mac = Mac.getInstance(MAC_NAME);
            mac.init(signKey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        byte[] hexDigits = mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
        return encodeHexString(hexDigits);
    }

    /**
     * 拼接签名前字符串
     */
    private static String getNoSignString(String params, String timestamp, String date) {
        // Expects the canonical request, not the raw body: it hashes whatever it receives, and
        // assembleSign passes the output of concatHeaders.
        String hashedRequestPayload = sha256Hex(params);
        String stringToSign = "TC3-HMAC-SHA256\n"
                + timestamp + "\n"
                + date + "/nlp/" + "tc3_request" + "\n"
                + hashedRequestPayload;
        L.e("stringToSign" + stringToSign);
        return stringToSign;
    }

    public static String getTimeStamp() {
        // Whole seconds since the epoch; integer division truncates, so 1234567 ms becomes "1234".
        long l = System.currentTimeMillis();
        return String.valueOf(l/1000);
    }

    public static String assembleSign(String params, String timestamp, String date) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // First the canonical request from the body, then the string to sign from its hash, then
        // the signature; the same date must feed both the Credential scope and caculateSign.
        String s = concatHeaders(params);
        String sign = getNoSignString(s, timestamp, date);
        String authorization = "TC3-HMAC-SHA256" + " " +
                "Credential" + "="
                + TENCENT_TEXT_CORRECT_SECRECT_ID + "/" + date + "/" + "nlp/tc3_request" + ", "
                + "SignedHeaders" + "=" + "content-type;host" + ", "
                + "Signature" + "=" + caculateSign(sign, date);
        L.e("authorization" + authorization);
        return authorization;
    }

    private static String caculateSign(String noSignString, String date) {
        // Uses its own key literal rather than TENCENT_TEXT_CORRECT_SECRECT_KEY, so the two
        // signing paths agree only while both hold the same value.
        String acsSK = "YOUR_TENCENT_SECRET_KEY";
        // Each step passes the raw bytes from the previous step as the next key.
        byte[] secretDate = hmac256(("TC3" + acsSK).getBytes(UTF8), date);
        byte[] secretService = hmac256(secretDate, "nlp");
        byte[] secretSigning = hmac256(secretService, "tc3_request");
        // No toLowerCase is needed, because encodeHexString already emits lowercase.
        String signature = encodeHexString(hmac256(secretSigning, noSignString));
        L.e("signature" + signature);
        return signature;
    }

}
