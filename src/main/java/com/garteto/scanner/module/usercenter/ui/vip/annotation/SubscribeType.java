/*
 * String constants naming subscription lengths; RetentionPolicy.SOURCE means the annotation only
 * marks fields and parameters in source, and the compiler drops it.
 */
package com.garteto.scanner.module.usercenter.ui.vip.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 订阅类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SubscribeType {
    String PERMANENT_VIP = "13";
    String TWO_YEAR_VIP = "24";
    String ONE_YEAR_VIP = "12";
    String THREE_MONTH_VIP = "3";
    String ONE_MONTH_VIP = "1";

    /**
     * The negative values are a separate group from the positive ones above. They are Strings, so
     * compare them with equals, not by number.
     */
    String ONE_DAY_VIP = "-1";
    String THREE_DAY_VIP = "-3";
    String SEVEN_DAY_VIP = "-7";
}
