/*
 * Reads and writes app settings through Android SharedPreferences, split across two preference
 * files. The generic typed getters and putters use the file named by fileName with keys the caller
 * passes, such as the public constants below. The path, origin path, photo info and order info
 * methods each use one private key in the NAME_PHOTO_INFO file. Every method looks the file up
 * again through CommonConfig's context, so that context must be available before the first call.
 * Writes go through apply(), which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.garteto.id_photo_maker.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.wm.common.CommonConfig;

public class SharePreferenceUtil {
    /**
     * Name of the preference file behind getBoolean, getInt, getString and their put counterparts;
     * the photo and order methods never use it.
     */
    private static String fileName = "id_photo_configure";

    /**
     * Second preference file, which holds only the four private keys that follow.
     */
    private static final String NAME_PHOTO_INFO = "photo_info";

    private static final String KEY_PATH = "key_path";

    private static final String KEY_ORIGIN_PATH = "key_origin_path";

    private static final String KEY_PHOTO_INFO = "key_photo_info";

    private static final String KEY_ORDER_INFO = "key_order_info";

    //用户是否使用AI换装
    public static final String KEY_USE_AI_CLOTHES = "KEY_USER_AI_CLOTHES";

    //AI换装的结果
    public static final String KEY_AI_CLOTHES_RESULT = "KEY_AI_CLOTHES_RESULT";

    /**
     * The key text stored by this constant matches the name of KEY_USE_AI_CLOTHES, while
     * KEY_USE_AI_CLOTHES itself stores under a different text, so the two keys do not collide.
     */
    public static final String KEY_CAN_USE_AI_CLOTHES = "KEY_USE_AI_CLOTHES";

    public static final String KEY_USE_CLOTHES = "KEY_USE_CLOTHES";

    public static final String KEY_FREE_MAKE = "key_free_make";

    //用户是否使用美颜
    public static final String KEY_USE_BEAUTY = "key_use_beauty";

    //用户是否使用美妆
    public static final String KEY_USE_MAKEUP = "key_use_makeup";

    //尺寸规格名称
    public static final String KEY_SIZE_MAKE_NAME = "key_size_make_name";

    //用户是否使用照片调整
    public static final String KEY_USE_ADJUST = "KEY_USE_ADJUST";


    /**
     * A key that was never written reads as false.
     */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        SharedPreferences sp = CommonConfig.getInstance().getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, def);
    }

    /**
     * A key that was never written reads as 0.
     */
    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        SharedPreferences sp = CommonConfig.getInstance().getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getInt(key, def);
    }

    /**
     * A missing key comes back as the empty string, so callers cannot tell an unset key from one
     * saved as empty.
     */
    public static String getString(String key) {
        SharedPreferences sp = CommonConfig.getInstance().getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences sp = CommonConfig.getInstance().getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        SharedPreferences sp = CommonConfig.getInstance().getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).apply();
    }

    /**
     * Each write opens its own editor and applies one value, so separate calls are saved
     * independently rather than as one batch.
     */
    public static void putString(String key, String value) {
        SharedPreferences sp = CommonConfig.getInstance().getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }

    /**
     * Returns the last path saved with putPath, or the empty string if none was saved.
     */
    public static String getPath() {
        SharedPreferences sp =
                CommonConfig.getInstance().getContext().getSharedPreferences(NAME_PHOTO_INFO, Context.MODE_PRIVATE);
        return sp.getString(KEY_PATH, "");
    }

    public static void putPath(String path) {
        SharedPreferences sp =
                CommonConfig.getInstance().getContext().getSharedPreferences(NAME_PHOTO_INFO, Context.MODE_PRIVATE);
        sp.edit().putString(KEY_PATH, path).apply();
    }

    public static String getOriginPath() {
        SharedPreferences sp =
                CommonConfig.getInstance().getContext().getSharedPreferences(NAME_PHOTO_INFO, Context.MODE_PRIVATE);
        return sp.getString(KEY_ORIGIN_PATH, "");
    }

    public static void putOriginPath(String path) {
        SharedPreferences sp =
                CommonConfig.getInstance().getContext().getSharedPreferences(NAME_PHOTO_INFO, Context.MODE_PRIVATE);
        sp.edit().putString(KEY_ORIGIN_PATH, path).apply();
    }

    public static String getPhotoInfoString() {
        SharedPreferences sp =
                CommonConfig.getInstance().getContext().getSharedPreferences(NAME_PHOTO_INFO, Context.MODE_PRIVATE);
        return sp.getString(KEY_PHOTO_INFO, "");
    }

    public static void putPhotoInfoString(String info) {
        SharedPreferences sp =
                CommonConfig.getInstance().getContext().getSharedPreferences(NAME_PHOTO_INFO, Context.MODE_PRIVATE);
        sp.edit().putString(KEY_PHOTO_INFO, info).apply();
    }

    public static String getOrderInfoString() {
        SharedPreferences sp =
                CommonConfig.getInstance().getContext().getSharedPreferences(NAME_PHOTO_INFO, Context.MODE_PRIVATE);
        return sp.getString(KEY_ORDER_INFO, "");
    }

    public static void putOrderInfoString(String info) {
        SharedPreferences sp =
                CommonConfig.getInstance().getContext().getSharedPreferences(NAME_PHOTO_INFO, Context.MODE_PRIVATE);
        sp.edit().putString(KEY_ORDER_INFO, info).apply();
    }

    /**
     * Overwrites the order info with an empty string instead of removing the key;
     * getOrderInfoString also defaults to empty, so a cleared value reads the same as one that was
     * never set.
     */
    public static void clearOrderInfo() {
        SharedPreferences sp =
                CommonConfig.getInstance().getContext().getSharedPreferences(NAME_PHOTO_INFO, Context.MODE_PRIVATE);
        sp.edit().putString(KEY_ORDER_INFO, "").apply();
    }
}
