/*
 * Marks a type as a business module app; CLASS retention keeps it in the class file but not for
 * run-time reflection. Priority defaults to 100.
 */
package com.quavarix.annotation.lobster;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * description :业务app 注解
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ModuleApp {
    int priority() default 100;
}
