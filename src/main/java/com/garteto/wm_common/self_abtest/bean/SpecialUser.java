/*
 * User categories a test can be limited to; specialId is the number that only_for_special_user
 * carries, and desc is a readable label.
 */
package com.garteto.wm_common.self_abtest.bean;

public enum SpecialUser {

    /**
     * 所有用户
     */
    DEFAULT(0 , "默认所有用户"),

    /**
     * 新用户
     */
    NEW_USER(1 , "新用户"),

    /**
     * 老用户
     */
    OLD_USER(2 , "老用户"),

    /**
     * Vip用户
     */
    VIP_USER(3 , "会员用户"),

    /**
     * 老用户 && Vip用户
     */
    OLD_VIP_USER(4 , "老用户&&会员用户");

    public int specialId;

    public String desc;

    SpecialUser(int specialId, String desc) {
        this.specialId = specialId;
        this.desc = desc;
    }


}
