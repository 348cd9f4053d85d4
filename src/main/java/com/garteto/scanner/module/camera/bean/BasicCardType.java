/*
 * Declares a marker annotation for String fields and parameters that hold a card type, and keeps
 * the allowed values as constants in its nested Type interface. CardTypeBean puts it on its type
 * field and constructor parameter. Its Factory uses these constants to build the default list of
 * pickable types.
 */
package com.garteto.scanner.module.camera.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * With SOURCE retention the compiler drops the marker, so source tools can check it but reflection
 * cannot read it at runtime. It has no elements, so on its own it places no limit on the value.
 */
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface BasicCardType {
    // Each constant's value equals its own name, so a stored string maps straight back to its
    // constant. Interface fields are implicitly public static final.
    interface Type {
        /**
         * 仅单面
         */
        String SINGLE_SIDE_ONLY = "SINGLE_SIDE_ONLY";
        /**
         * 身份证
         */
        String ID_CARD = "ID_CARD";
        /**
         * 银行卡
         */
        String BANK_CARD = "BANK_CARD";
        /**
         * 户口本
         */
        String HOUSEHOLD_REGISTER = "HOUSEHOLD_REGISTER";
        String HOUSEHOLD_REGISTER_SINGLE = "HOUSEHOLD_REGISTER_SINGLE";
        /**
         * 发票
         */
        String INVOICE = "INVOICE";
        /**
         * 护照
         */
        String PASSPORT = "PASSPORT";
        /**
         * 驾照
         */
        String DRIVER_LICENSE = "DRIVER_LICENSE";
        String DRIVER_LICENSE_LINK = "DRIVER_LICENSE_LINK";
        /**
         * 行驶证
         */
        String DRIVING_LICENSE = "DRIVING_LICENSE";
        /**
         * 房产证
         */
        String HOUSE_PROPERTY_CERTIFICATE = "HOUSE_PROPERTY_CERTIFICATE";
        /**
         * 营业执照
         */
        String BUSINESS_LICENSE = "BUSINESS_LICENSE";
        /**
         * 毕业证
         */
        String GRADUATION_CERTIFICATE = "GRADUATION_CERTIFICATE";
        /**
         * 学位证
         */
        String DEGREE_CERTIFICATE = "DEGREE_CERTIFICATE";
        /**
         * 更多证件类型
         */
        String MORE_TYPE = "MORE_TYPE";

        /**
         * None of these suffixed MORE_TYPE variants is in the default list built by
         * CardTypeBean.Factory, which offers only the plain MORE_TYPE entry.
         */
        String MORE_TYPE_100_70 = "MORE_TYPE_100_70";
        String MORE_TYPE_110_155 = "MORE_TYPE_110_155";
        String MORE_TYPE_110_70 = "MORE_TYPE_110_70";
        String MORE_TYPE_150_103 = "MORE_TYPE_150_103";
        String MORE_TYPE_150_110 = "MORE_TYPE_150_110";
        String MORE_TYPE_176_250 = "MORE_TYPE_176_250";
        String MORE_TYPE_182_124 = "MORE_TYPE_182_124";
        String MORE_TYPE_188_128 = "MORE_TYPE_188_128";
        String MORE_TYPE_203_133 = "MORE_TYPE_203_133";
        String MORE_TYPE_210_1685 = "MORE_TYPE_210_1685";
        String MORE_TYPE_210_281 = "MORE_TYPE_210_281";
        String MORE_TYPE_210_297 = "MORE_TYPE_210_297";
        String MORE_TYPE_235_165 = "MORE_TYPE_235_165";
        String MORE_TYPE_240_170 = "MORE_TYPE_240_170";
        String MORE_TYPE_255_183 = "MORE_TYPE_255_183";
        String MORE_TYPE_308_130 = "MORE_TYPE_308_130";
        String MORE_TYPE_856_5398 = "MORE_TYPE_856_5398";

        /**
         * These numbered, LINK and COMBINATION values are likewise absent from that default list.
         */
        String ID_CARD_1 = "ID_CARD_1";
        String ID_CARD_3 = "ID_CARD_3";
        String ID_CARD_4 = "ID_CARD_4";
        String BANK_CARD_2 = "BANK_CARD_2";
        String BANK_CARD_3 = "BANK_CARD_3";
        String BANK_CARD_4 = "BANK_CARD_4";
        String HOUSEHOLD_REGISTER_LINK = "HOUSEHOLD_REGISTER_LINK";
        String HOUSEHOLD_REGISTER_4 = "HOUSEHOLD_REGISTER_4";
        String COMBINATION = "COMBINATION";
        String COMBINATION_3 = "COMBINATION_3";

    }
}
