/*
 * A string typedef annotation that limits annotated parameters, fields and method returns to the
 * fifteen constants in Type, and each constant's value is identical to its name. Because retention
 * is SOURCE, the limit is checked only by lint and tooling. At runtime any String can still be
 * passed, for example to AbsBuyByPurchase.createImpl or to ConsumeBuyCountHelper.
 */
package com.garteto.wm_common.dialog.helper;

import android.support.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description: 按次购买弹窗类型
 */
@StringDef({BuyByPurchaseType.Type.DEFAULT
        , BuyByPurchaseType.Type.WORD_RECOGNITION
        , BuyByPurchaseType.Type.FORM_RECOGNITION
        , BuyByPurchaseType.Type.HANDWRITING_RECOGNITION
        , BuyByPurchaseType.Type.PHOTO_TRANSLATION
        , BuyByPurchaseType.Type.PHOTO_SEARCH_PROBLEM
        , BuyByPurchaseType.Type.WEBIMAGE_RECOGNITION
        , BuyByPurchaseType.Type.OLD_RESTORE
        , BuyByPurchaseType.Type.EXAM_PAPER_EXPORT
        , BuyByPurchaseType.Type.ORIGINAL_STYLE_WORD_EXPORT
        , BuyByPurchaseType.Type.CARD_SCAN
        , BuyByPurchaseType.Type.ID_PHOTO
        , BuyByPurchaseType.Type.THINGSCAN_RECOGNITION
        , BuyByPurchaseType.Type.FORMAT_CONVERSION
        , BuyByPurchaseType.Type.FILE_SCAN})
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface BuyByPurchaseType {
    // Members of an interface are implicitly public static final, so these are compile-time
    // constants usable in switch cases, as in createImpl.
    interface Type {
        /**
         * Means that no feature is pending. ConsumeBuyCountHelper never consumes a use for it and
         * resets the stored type back to it in endConsumeCountLifecycle.
         */
        String DEFAULT = "DEFAULT";
        // 文字识别
        String WORD_RECOGNITION = "WORD_RECOGNITION";
        // 表单识别
        String FORM_RECOGNITION = "FORM_RECOGNITION";
        // 手写识别
        String HANDWRITING_RECOGNITION = "HANDWRITING_RECOGNITION";
        // 照片翻译
        String PHOTO_TRANSLATION = "PHOTO_TRANSLATION";
        // 拍照搜题
        String PHOTO_SEARCH_PROBLEM = "PHOTO_SEARCH_PROBLEM";
        // 网页识别
        String WEBIMAGE_RECOGNITION = "WEBIMAGE_RECOGNITION";
        // 旧照片修复
        String OLD_RESTORE = "OLD_RESTORE";
        // 卷子导出
        String EXAM_PAPER_EXPORT = "EXAM_PAPER_EXPORT";
        // 原样式word导出
        String ORIGINAL_STYLE_WORD_EXPORT = "ORIGINAL_STYLE_WORD_EXPORT";
        // 名片识别
        String CARD_SCAN = "CARD_SCAN";
        // 证件照制作
        String ID_PHOTO = "ID_PHOTO";
        // 物品扫描
        String THINGSCAN_RECOGNITION = "THINGSCAN_RECOGNITION";
        //格式转换
        String FORMAT_CONVERSION = "FORMAT_CONVERSION";
        //文件扫描
        String FILE_SCAN = "FILE_SCAN";
    }
}
