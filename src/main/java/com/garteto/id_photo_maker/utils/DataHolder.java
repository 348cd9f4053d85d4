/*
 * Keeps the state of the current photo job: the chosen size name, which extras (beauty, makeup,
 * clothes, AI clothes, adjust) are switched on, and the latest AI clothes-change result.
 * Everything except the dialog flag is read and written through SharePreferenceUtil rather than
 * kept in fields. The dialog flag lives in memory only. The AI clothes result is stored as a JSON
 * string and parsed again on each read. clear() writes defaults for every stored key when a new
 * job starts.
 */
package com.garteto.id_photo_maker.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garteto.id_photo_maker.bean.CutChangeClothesResult;
import com.garteto.id_photo_maker.bean.VipNorChangeClothesResult;

public class DataHolder {
    private static final String KEY_SIZE_MAKE_NAME = "key_size_make_name";
    private static final String KEY_USE_BEAUTY = "key_use_beauty";
    private static final String KEY_USE_MAKEUP = "key_use_makeup";
    private static final String KEY_FREE_MAKE = "key_free_make";
    private static final String KEY_USE_CLOTHES = "KEY_USE_CLOTHES";
    private static final String KEY_USE_ADJUST = "KEY_USE_ADJUST";
    private static final String KEY_USE_AI_CLOTHES = "KEY_USE_AI_CLOTHES";
    private static final String KEY_USER_AI_CLOTHES = "KEY_USER_AI_CLOTHES";
    private static final String KEY_AI_CLOTHES_RESULT = "KEY_AI_CLOTHES_RESULT";

    /**
     * Double-checked locking: volatile makes the instance built inside the synchronized block
     * visible to threads that pass the first null check without taking the lock.
     */
    private volatile static DataHolder defaultInstance;
    /**
     * Held only in memory and not reset by clear(), so once set it stays set for the life of the
     * instance.
     */
    private boolean hasShownSiaDialog;

    public static DataHolder getInstance() {
        if (defaultInstance == null) {
            synchronized (DataHolder.class) {
                if (defaultInstance == null) {
                    defaultInstance = new DataHolder();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Writes an empty string or false for every stored key, including the photo info string. The
     * in-memory dialog flag is left as it is.
     */
    public void clear() {
        SharePreferenceUtil.putPhotoInfoString("");
        SharePreferenceUtil.putBoolean(KEY_USE_BEAUTY, false);
        SharePreferenceUtil.putBoolean(KEY_USE_MAKEUP, false);
        SharePreferenceUtil.putBoolean(KEY_FREE_MAKE, false);
        SharePreferenceUtil.putBoolean(KEY_USE_ADJUST, false);
        SharePreferenceUtil.putBoolean(KEY_USE_CLOTHES, false);
        SharePreferenceUtil.putBoolean(KEY_USER_AI_CLOTHES, false);
        SharePreferenceUtil.putBoolean(KEY_USE_AI_CLOTHES, false);
        SharePreferenceUtil.putString(KEY_SIZE_MAKE_NAME, "");
        SharePreferenceUtil.putString(KEY_AI_CLOTHES_RESULT, "");
    }

    public void clearAiClothesResult() {
        SharePreferenceUtil.putString(KEY_AI_CLOTHES_RESULT, "");
    }

    /**
     * Picks one half of the stored result: true gives normalResult and false gives vipResult.
     * Returns null when nothing is stored. Each call parses the JSON again, so changes to the
     * returned object are not saved.
     */
    public CutChangeClothesResult getClothesResult(boolean isNormal) {
        VipNorChangeClothesResult aiClothesResult = getVipNorChangeClothesResult();
        if (aiClothesResult != null) {
            return isNormal ? aiClothesResult.normalResult : aiClothesResult.vipResult;
        }
        return null;
    }

    public String getSizeMakeName() {
        return SharePreferenceUtil.getString(KEY_SIZE_MAKE_NAME);
    }

    public VipNorChangeClothesResult getVipNorChangeClothesResult() {
        String aiClothesResultStr = SharePreferenceUtil.getString(KEY_AI_CLOTHES_RESULT);
        // An empty string is what clear() and clearAiClothesResult() write, so it is read as no
        // result.
        if (!TextUtils.isEmpty(aiClothesResultStr)) {
            return JSON.parseObject(aiClothesResultStr, VipNorChangeClothesResult.class);
        }
        return null;
    }

    /**
     * Backed by KEY_USE_AI_CLOTHES, while isUseAiClothes reads KEY_USER_AI_CLOTHES. The two key
     * names differ by one letter and hold different flags.
     */
    public boolean isCanAiClothes() {
        return SharePreferenceUtil.getBoolean(KEY_USE_AI_CLOTHES);
    }

    public boolean isFreeMake() {
        return SharePreferenceUtil.getBoolean(KEY_FREE_MAKE);
    }

    public boolean isHasShownSiaDialog() {
        return hasShownSiaDialog;
    }

    public boolean isUseAdjust() {
        return SharePreferenceUtil.getBoolean(KEY_USE_ADJUST);
    }

    public boolean isUseAiClothes() {
        return SharePreferenceUtil.getBoolean(KEY_USER_AI_CLOTHES);
    }

    public boolean isUseBeauty() {
        return SharePreferenceUtil.getBoolean(KEY_USE_BEAUTY);
    }

    public boolean isUseClothes() {
        return SharePreferenceUtil.getBoolean(KEY_USE_CLOTHES);
    }

    public boolean isUseMakeup() {
        return SharePreferenceUtil.getBoolean(KEY_USE_MAKEUP);
    }

    public void setCanAiClothes(boolean canAiClothes) {
        SharePreferenceUtil.putBoolean(KEY_USE_AI_CLOTHES, canAiClothes);
    }

    public void setFreeMake(boolean freeMake) {
        SharePreferenceUtil.putBoolean(KEY_FREE_MAKE, freeMake);
    }

    public void setHasShownSiaDialog(boolean hasShownSiaDialog) {
        this.hasShownSiaDialog = hasShownSiaDialog;
    }

    /**
     * The clothes flag goes to the AI clothes key when isCanAiClothes() is already true and to the
     * plain clothes key otherwise, so setCanAiClothes must be called first. Example: with
     * canAiClothes false, setIncrementService(true, false, false) sets KEY_USE_CLOTHES to true,
     * sets beauty and makeup to false, and leaves the AI clothes flag untouched.
     */
    public void setIncrementService(boolean clothes, boolean beauty, boolean makeup) {
        if (isCanAiClothes()) {
            setUseAiClothes(clothes);
        } else {
            setUseClothes(clothes);
        }
        setUseBeauty(beauty);
        setUseMakeup(makeup);
    }

    public void setSizeMakeName(String name) {
        SharePreferenceUtil.putString(KEY_SIZE_MAKE_NAME, name);
    }

    /**
     * Returns the value read back after the write, not simply the argument.
     */
    public boolean setUseAdjust(boolean hasDone) {
        SharePreferenceUtil.putBoolean(KEY_USE_ADJUST, hasDone);
        return SharePreferenceUtil.getBoolean(KEY_USE_ADJUST);
    }

    public void setUseAiClothes(boolean useAiClothes) {
        SharePreferenceUtil.putBoolean(KEY_USER_AI_CLOTHES, useAiClothes);
    }

    public void setUseBeauty(boolean useBeauty) {
        SharePreferenceUtil.putBoolean(KEY_USE_BEAUTY, useBeauty);
    }

    public void setUseClothes(boolean useClothes) {
        SharePreferenceUtil.putBoolean(KEY_USE_CLOTHES, useClothes);
    }

    public void setUseMakeup(boolean useMakeup) {
        SharePreferenceUtil.putBoolean(KEY_USE_MAKEUP, useMakeup);
    }

    /**
     * A null result is ignored rather than erasing the stored one; clearAiClothesResult() is the
     * way to erase it.
     */
    public void setVipNorChangeClothesResult(VipNorChangeClothesResult clothesResult) {
        if (clothesResult == null) {
            return;
        }
        SharePreferenceUtil.putString(KEY_AI_CLOTHES_RESULT, JSON.toJSONString(clothesResult));
    }
}
