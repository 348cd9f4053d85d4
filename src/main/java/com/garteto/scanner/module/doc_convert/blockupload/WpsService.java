/*
 * Builds signed Authorization header values for HTTP requests from an access key and a secret key
 * read through a JNI interface. getAuthorization loads both keys into static fields, optionally
 * hashes the lowercased body, and calls sign. sign chooses which request fields go into an
 * '&'-joined lowercase string and returns its HMAC-SHA1, keyed with the secret key, as hex. That
 * hex is Base64-encoded and returned after a fixed prefix and the access key. sign reads the
 * static secret key, so a key must be loaded by getAuthorization before sign is called. getGMT
 * supplies a date string in the expected format.
 */
package com.garteto.scanner.module.doc_convert.blockupload;

import android.app.Application;
import android.text.TextUtils;

import com.garteto.scanner.module.doc_convert.PdfConvertApp;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.jni.WpsAkskJniInterface;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.Base64Util;
import com.obmeren.lib_base.log.L;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class WpsService {

    public static final String Client_Ver = "1.0.0";
    public static final String Client_Chan = "garteto";
    public static final String Client_Lang = "zh-cn";
    public static final String Client_Type = "garteto-android";

    /**
     * Shared by every call: each getAuthorization overwrites both keys, and sign reads sk.
     */
    private static String ak = "";
    private static String sk = "";

    /**
     * Each byte becomes two lowercase hex characters, high nibble first, so 0xA5 gives "a5". The &
     * 0xF after the shift drops sign extension, so negative bytes still index 0 to 15.
     */
    public static String encodeHexString(byte[] bytes) {
        StringBuilder hexText = new StringBuilder(bytes.length * 2);
        for (byte byt : bytes) {
            hexText.append(hexCode[(byt >> 4) & 0xF]);
            hexText.append(hexCode[byt & 0xF]);
        }
        return hexText.toString();
    }

    private static final char[] hexCode = "0123456789abcdef".toCharArray();

    /**
     * Arguments reach sign in a different order: accept_type goes into sign's first slot and
     * content_type into its third, so the signed string starts with the accept type.
     */
    public static String getAuthorization(String content_type, String httpMethod, String accept_type, String dateString, String servicePath, String content) {
        WpsAkskJniInterface waji = new WpsAkskJniInterface();
        Application application;
        // When PdfConvertApp has no application set, this records a tracking event and falls back
        // to BaseApplication's context for the key lookup.
        if (PdfConvertApp.dcApplication == null) {
            TrackHelper.track("debug_app_instance", "WpsService");
            application = BaseApplication.getApplication();
        } else {
            application = PdfConvertApp.dcApplication;
        }
        ak = waji.getWpsAK(application.getApplicationContext());
        sk = waji.getWpsSK(application.getApplicationContext());
        String content_md5 = null;
        if (content != null) {
            // The body is lowercased and MD5-hashed to 32 hex characters, and then those hex
            // characters, not the raw digest, are Base64-encoded.
            content_md5 = Base64Util.encode(WpsService.md5(content.toLowerCase()).getBytes());
            L.e("Easy-http" ,"content_md5: " + content_md5);
        }
        // When content is null, content_md5 stays null and sign leaves it out of the string.
        String string = WpsService.sign(accept_type, httpMethod, content_type, dateString, servicePath, content_md5);
        String signature = Base64Util.encode(string.getBytes());
        return "WPS:" + ak + ":" + signature;
    }

    /**
     * Same steps as the overload above, but signs with the companyId variant of sign.
     */
    public static String getAuthorization(String content_type, String httpMethod, String accept_type, String dateString, String servicePath, String content, String companyId) {
        WpsAkskJniInterface waji = new WpsAkskJniInterface();
        Application application;
        if (PdfConvertApp.dcApplication == null) {
            TrackHelper.track("debug_app_instance");
            application = BaseApplication.getApplication();
        } else {
            application = PdfConvertApp.dcApplication;
        }
        ak = waji.getWpsAK(application.getApplicationContext());
        sk = waji.getWpsSK(application.getApplicationContext());
        String content_md5 = null;
        if (content != null) {
            content_md5 = Base64Util.encode(WpsService.md5(content.toLowerCase()).getBytes());
            L.e("Easy-http" ,"content_md5: " + content_md5);
        }
        String string = WpsService.sign(accept_type, httpMethod, content_type, dateString, servicePath, content_md5, companyId);
        String signature = Base64Util.encode(string.getBytes());
        return "WPS:" + ak + ":" + signature;
    }

    public static String getGMT() {
        // Gives English day and month names in GMT; the replace removes a "+00:00" suffix if one
        // appears.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(new Date()).replace("+00:00", "");
    }

    /**
     * 将字符串表示的字符数组合并为字符串，以连接符连接，并全部转为小写。
     * <p/>
     * <pre>
     * StringUtils.join(null, *)                 = null
     * StringUtils.join([], *)                   = ""
     * StringUtils.join([null], null)            = ""
     * StringUtils.join(["a", "b", "c"], "--")   = a--b--c
     * StringUtils.join(["a", "b", "c"], "")     = abc
     * StringUtils.join([null, "", "a"], ',')    = ,,a
     * </pre>
     *
     * @param array 包含字符串内容的字符数组的值
     * @return 连接符连接字符串表示的字符数组后的字符
     */
    public static String join(String[] array, String sep) {
        if (array == null) {
            return null;
        }

        int arraySize = array.length;
        // Only a capacity hint: the first element's length (or 16 if it is null), plus the
        // separator length, times the element count.
        int bufSize =
                (arraySize == 0 ? 0 : ((array[0] == null ? 16 : array[0].length())
                        + (sep != null && !sep.equals("") ? sep.length() : 0)) * arraySize);

        StringBuilder buf = new StringBuilder(bufSize);

        for (int i = 0; i < arraySize; i++) {
            if (i > 0) {
                // sep is lowercased here, so it must be non-null whenever there are two or more
                // elements. A null element adds nothing, but separators still surround it, so [a,
                // null, b] gives "a&&b".
                buf.append(sep.toLowerCase());
            }
            if (array[i] != null) {
                buf.append(array[i].toLowerCase());
            }
        }
        return buf.toString();
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters.
     */
    public static String md5(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return WpsService.encodeHexString(md5.digest());
    }

    public static String sign(String content_type, String httpMethod, String accept_type, String dateString, String servicePath, String content) {
        // TextUtils.isEmpty treats both null and "" as empty, and an empty servicePath or content
        // is dropped from the list. Example: sign("A","GET","B","D","/P",null) builds {A, GET, B,
        // /P, D}, which joins to "a&get&b&/p&d".
        String[] strings = new String[]{content_type, httpMethod, accept_type, content, servicePath, dateString};
        if (TextUtils.isEmpty(servicePath) && TextUtils.isEmpty(content)) {
            strings = new String[]{content_type, httpMethod, accept_type, dateString};
        } else if (TextUtils.isEmpty(servicePath)) {
            strings = new String[]{content_type, httpMethod, accept_type, content, dateString};
        } else if (TextUtils.isEmpty(content)) {
            strings = new String[]{content_type, httpMethod, accept_type, servicePath, dateString};
        }
        List<String> list = new ArrayList<>(0);
        for (String str : strings) {
            if (str != null) {
                list.add(str.toLowerCase());
            }
        }
        // join lowercases every element and the separator, so the signature ignores letter case in
        // all inputs.
        String signatureStr = WpsService.join(strings, "&");
        L.e("Easy-http" , signatureStr);

        SecretKeySpec signingKey = new SecretKeySpec(WpsService.sk.getBytes(), "HmacSHA1");
        Mac mac = null;
        try {
            mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        // HMAC-SHA1 produces 20 bytes, which become 40 hex characters.
        return WpsService.encodeHexString(mac.doFinal(signatureStr.getBytes()));
    }

    public static String sign(String content_type, String httpMethod, String accept_type, String dateString, String servicePath, String content, String companyId) {
        // With a non-empty servicePath, a non-empty companyId takes content's place. With an empty
        // companyId the six-item default stays, even if content is null, and that gives an empty
        // slot: "a&get&b&&/p&d".
        String[] strings = new String[]{content_type, httpMethod, accept_type, content, servicePath, dateString};
        if (TextUtils.isEmpty(servicePath) && TextUtils.isEmpty(content)) {
            strings = new String[]{content_type, httpMethod, accept_type, dateString};
        } else if (TextUtils.isEmpty(servicePath)) {
            strings = new String[]{content_type, httpMethod, accept_type, content, dateString};
        } else if (!TextUtils.isEmpty(companyId)) {
            strings = new String[]{content_type, httpMethod, accept_type, companyId, servicePath, dateString};
        }
        List<String> list = new ArrayList<>(0);
        for (String str : strings) {
            if (str != null) {
                list.add(str.toLowerCase());
            }
        }
        String signatureStr = WpsService.join(strings, "&");
        L.e( "Easy-http" , signatureStr);

        SecretKeySpec signingKey = new SecretKeySpec(WpsService.sk.getBytes(), "HmacSHA1");
        Mac mac = null;
        try {
            mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return WpsService.encodeHexString(mac.doFinal(signatureStr.getBytes()));
    }

}
