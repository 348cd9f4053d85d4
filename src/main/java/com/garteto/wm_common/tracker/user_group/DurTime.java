package com.garteto.wm_common.tracker.user_group;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 统计页面停留时长
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DurTime {
    /**
     * 上报的事件名
     */
    String event();
}
