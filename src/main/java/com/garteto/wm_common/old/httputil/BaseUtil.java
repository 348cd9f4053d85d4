package com.garteto.wm_common.old.httputil;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.SortedMap;

/**
 * 账号服务的地址与请求签名
 */
public class BaseUtil {

    /**
     * 账号服务地址，与用户中心同一服务
     */
    public static String baseUrl = com.wm.common.user.Api.BASE_URL;

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private BaseUtil() {
    }

    /**
     * 签名：参数按键名排序，非空值拼成 k=v&...&key=apiKey，取 MD5 大写
     */
    public static String createSign(String apiKey, SortedMap<Object, Object> parameters) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Object, Object> entry : parameters.entrySet()) {
            Object value = entry.getValue();
            if (value != null && !"".equals(value) && !"sign".equals(entry.getKey())) {
                sb.append(entry.getKey()).append('=').append(value).append('&');
            }
        }
        sb.append("key=").append(apiKey);
        return md5(sb.toString()).toUpperCase();
    }

    public static String genNonceStr() {
        return md5(String.valueOf(RANDOM.nextLong()) + System.nanoTime());
    }

    /**
     * 秒级时间戳
     */
    public static long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String mapToJson(Map<?, ?> map) {
        return new Gson().toJson(map);
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
