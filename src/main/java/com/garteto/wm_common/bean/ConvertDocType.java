package com.garteto.wm_common.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Integer codes for document kinds; the two annotations have source retention only, so they vanish
 * from compiled classes.
 */
public class ConvertDocType {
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
