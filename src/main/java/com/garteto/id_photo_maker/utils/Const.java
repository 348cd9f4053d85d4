/*
 * Holds the shared string keys and the index-aligned resource tables used by the photo editing
 * screens. Each key is a plain string equal to its own constant name, so any two places that pass
 * data under one key must use the same constant. The makeup, beauty and clothes arrays are lookup
 * tables in which one chosen position selects a label, a type code or a drawable. For that reason,
 * arrays meant to be read together must keep the same length and order.
 */
package com.garteto.id_photo_maker.utils;

import com.garteto.id_photo_maker.R;

/**
 * 共享常量
 */
public class Const {
    /**
     * Each key's value spells its own name, so no two keys here share a string. Changing a value
     * changes what every user of that constant reads and writes.
     */
    public static final String PHOTO_TIME = "PHOTO_TIME";
    public static final String PHOTO_URI = "PHOTO_URI";
    public static final String PHOTO_PATH = "PHOTO_PATH";

    public static final String ORIGINAL_PATH = "ORIGINAL_PATH";//原图
    public static final String PHOTO_PATH_VIP = "PHOTO_PATH_VIP";
    public static final String PHOTO_FREE_MAKE_URI = "PHOTO_FREE_MAKE_URI";//免费抠图
    public static final String PHOTO_FREE_MAKE_NO_BG_URI = "PHOTO_FREE_MAKE_NO_BG_URI";

    public static final String PHOTO_NAME = "PHOTO_NAME";
    public static final String HEIGHT_RATIO = "HEIGHT_RATIO";
    public static final String FORM_SOURCE = "FORM_SOURCE";
    public static final String PHOTO_DATA_BEAN = "PHOTO_DATA_BEAN";
    public static final String PHOTO_INFO = "PHOTO_INFO";
    public static final String PHOTO_INFO_BEAN = "PHOTO_INFO_BEAN";
    public static final String MID_ACTIVITY = "MID_ACTIVITY";
    public static final String TYPE = "TYPE";
    public static final String IS_RECOMMEND_AI_CLOTHES = "IS_RECOMMEND_AI_CLOTHES";
    public static final String PHOTO_VIP_MAKE_NO_BG_URI = "PHOTO_VIP_MAKE_NO_BG_URI";
    public static final String PHOTO_BG_COLOR = "PHOTO_BG_COLOR";
    public static final String PHOTO_COLOR = "PHOTO_COLOR";
    public static final String TYPE_ACTIVITY = "TYPE_ACTIVITY";
    public static final String VIP_FILM = "VIP_FILM";
    public static final String CLOTHES_RESOURCE = "CLOTHES_RESOURCE";
    public static final String BEAUTY_TYPE = "BEAUTY_TYPE";
    public static final String IS_SAVE_HD_IMAGE = "IS_SAVE_HD_IMAGE";
    public static final String NO_NOT_NOTICE_DRAW_MASK_ANIMATION = "NO_NOT_NOTICE_DRAW_MASK_ANIMATION";
    public static final String CLOTHES_TYPE = "CLOTHES_TYPE";

    /**
     * Makeup labels, in the same order as MAKEUP_RESOURCE_TYPE and MAKEUP_RESOURCE. All three hold
     * six entries, so index 2 pairs the third label with type code 2 and the third preview
     * drawable.
     */
    public static final String[] MAKEUP_STRINGS = {"原图", "基础妆", "少女妆", "活力妆", "优雅妆", "魅惑妆"};
    /**
     * Each type code equals its own index (0 to 5), so code 0 sits at the position of the first
     * label, 原图.
     */
    public static final int[] MAKEUP_RESOURCE_TYPE = {0, 1, 2, 3, 4, 5};
    public static final int[] MAKEUP_RESOURCE = {R.drawable.makeup_preview_original, R.drawable.makeup_preview_basics,
            R.drawable.makeup_preview_girl, R.drawable.makeup_preview_vitality, R.drawable.makeup_preview_grace, R.drawable.makeup_preview_charm
    };
    /**
     * Five beauty tool labels, index-aligned with the five icons in BEAUTY_SMALL. Adding a tool
     * means adding to both arrays at the same position.
     */
    public static final String[] BEAUTY_STRINGS = {"瘦脸", "美白", "磨皮", "大眼", "去眉"};
    public static final int[] BEAUTY_SMALL = {R.drawable.ic_beauty_shoulian, R.drawable.ic_beauty_meibai,
            R.drawable.ic_beauty_mopi, R.drawable.ic_beauty_dayan, R.drawable.ic_beauty_meimao};
    /**
     * Twenty-one clothing drawables. The three clothing arrays differ in length (21, 28 and 8), so
     * an index valid for the women's array, such as 25, is out of range for the other two.
     */
    public static final int[] MAN_CLOTHES = new int[]{
            R.drawable.img_gentleman1,
            R.drawable.img_gentleman2,
            R.drawable.img_gentleman3,
            R.drawable.img_gentleman4,
            R.drawable.img_gentleman5,
            R.drawable.img_gentleman6,
            R.drawable.img_gentleman7,
            R.drawable.img_gentleman8,
            R.drawable.img_gentleman9,
            R.drawable.img_gentleman10,
            R.drawable.img_gentleman11,
            R.drawable.img_gentleman12,
            R.drawable.img_gentleman13,
            R.drawable.img_gentleman14,
            R.drawable.img_gentleman15,
            R.drawable.img_gentleman16,
            R.drawable.img_gentleman17,
            R.drawable.img_gentleman18,
            R.drawable.img_gentleman19,
            R.drawable.img_gentleman20,
            R.drawable.img_gentleman21,
    };
    public static final int[] WOMEN_CLOTHES = new int[]{
            R.drawable.img_1,
            R.drawable.img_2,
            R.drawable.img_3,
            R.drawable.img_4,
            R.drawable.img_5,
            R.drawable.img_6,
            R.drawable.img_7,
            R.drawable.img_8,
            R.drawable.img_9,
            R.drawable.img_10,
            R.drawable.img_11,
            R.drawable.img_12,
            R.drawable.img_13,
            R.drawable.img_14,
            R.drawable.img_15,
            R.drawable.img_16,
            R.drawable.img_17,
            R.drawable.img_18,
            R.drawable.img_19,
            R.drawable.img_20,
            R.drawable.img_21,
            R.drawable.img_22,
            R.drawable.img_23,
            R.drawable.img_24,
            R.drawable.img_25,
            R.drawable.img_26,
            R.drawable.img_27,
            R.drawable.img_28
    };
    public static final int[] BABY_CLOTHES = new int[]{
            R.drawable.img_babys1,
            R.drawable.img_babys2,
            R.drawable.img_babys3,
            R.drawable.img_babys4,
            R.drawable.img_babys5,
            R.drawable.img_babys6,
            R.drawable.img_babys7,
            R.drawable.img_babys8
    };

    public static final String PHOTO_OBJ = "PHOTO_OBJ";
    public static final String PHOTO_ORDER_BEAN = "PHOTO_ORDER_BEAN";
    public static final String FIRST_TIME_ENTER = "FIRST_TIME_ENTER";
}
