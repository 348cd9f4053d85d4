/*
 * Marks a method for event tracking; runtime retention lets AOPBus read value() by reflection and
 * pass it to ProxyHandle as the tracked parameter.
 */
package com.garteto.wm_common.aspect.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description: 事件统计
 **/

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventTjTracker {

    public String value();
}
