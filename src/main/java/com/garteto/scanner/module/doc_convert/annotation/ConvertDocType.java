/*
 * Integer codes for document types that are used as conversion sources and targets, with two
 * source-only marker annotations for values that hold these codes.
 */
package com.garteto.scanner.module.doc_convert.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Note: 提供转换功能的注解
 */
public class ConvertDocType {

    /**
     * These codes match the type values carried by CommonEnum.FileTypeEnum.
     */
    public static final int UNKNOWN = -1;
    public static final int PDF = 1;
    public static final int WORD = 2;
    public static final int PPT = 3;
    public static final int EXCEL = 4;
    public static final int IMAGE = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SrcDocType {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TargetDocType {

    }
}
