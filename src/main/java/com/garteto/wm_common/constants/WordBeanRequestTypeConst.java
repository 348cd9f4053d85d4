/*
 * Defines int codes 0 to 5 for recognition request modes and an IntDef annotation that limits
 * annotated ints to them; with SOURCE retention lint checks it at build time and nothing remains
 * at run time.
 */
package com.garteto.wm_common.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WordBeanRequestTypeConst {
    // 0: "高精度"
    // 1: "教育试卷模式"
    // 2: "手写提升模式"
    // 3: "表格原图模式"
    // 4: "古籍竖排模式"
    // 5: "阿里手写模式"

    public static final int ADVANCED = 0; // 高精度
    public static final int EDUCATION = 1; //教育试卷模式
    public static final int HAND_WRITING = 2; // 手写提升模式
    public static final int ORIGINAL_IMAGE = 3; // 表格原图模式
    public static final int VERTICAL_WORDS = 4; // 古籍竖排模式
    public static final int ALI_HAND_WRITING = 5; // 阿里手写模式


    /**
     * A new mode must be listed here too, or lint flags its value wherever the annotated type is
     * expected.
     */
    @IntDef({ADVANCED, EDUCATION, HAND_WRITING, ORIGINAL_IMAGE, VERTICAL_WORDS, ALI_HAND_WRITING })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WordBeanRequestType {
    }


}
