/*
 * Defines string keys for photo-capture, card-crop and navigation-hiding errors; each value is its
 * constant name in lower case.
 */
package com.garteto.scanner.module.camera.cons;

public class CardFeedbackConst {

    /**
     * The numbered keys add an underscore and a digit to this base key, so a prefix test on it
     * also matches them.
     */
    public static final String ERROR_TAKE_PHOTO = "error_take_photo";
    public static final String ERROR_TAKE_PHOTO_1 = "error_take_photo_1";
    public static final String ERROR_TAKE_PHOTO_2 = "error_take_photo_2";
    public static final String ERROR_TAKE_PHOTO_3 = "error_take_photo_3";
    public static final String ERROR_TAKE_PHOTO_4 = "error_take_photo_4";
    public static final String ERROR_TAKE_PHOTO_5 = "error_take_photo_5";

    public static final String ERROR_CROP_CARD = "error_crop_card";
    public static final String ERROR_HIDE_NAVIGATION = "error_hide_navigation";
}
