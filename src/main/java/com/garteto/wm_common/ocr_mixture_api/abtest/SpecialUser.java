/*
 * Lists the user categories a test can target, pairing the numeric id used in test data with a
 * readable description.
 */
package com.garteto.wm_common.ocr_mixture_api.abtest;

public enum SpecialUser {

    DEFAULT(0, "默认所有用户"), NEW_USER(1, "新用户"),

    OLD_USER(2, "老用户"), VIP_USER(3, "会员用户"), OLD_VIP_USER(4, "老用户&&会员用户");

    public int specialId;
    public String desc;

    SpecialUser(int specialId, String desc) {
        this.specialId = specialId;
        this.desc = desc;
    }
}
