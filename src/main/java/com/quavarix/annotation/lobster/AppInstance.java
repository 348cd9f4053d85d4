package com.quavarix.annotation.lobster;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * description :业务app application获取注解
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD})
public @interface AppInstance {
}
