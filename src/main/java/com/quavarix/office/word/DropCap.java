package com.quavarix.office.word;

/**
 * 特殊段格式
 */
public enum DropCap {

    /**
     * 下沉首字符
     */
    DROP,

    /**
     * 首字符移至页边距
     */
    MARGIN,

    /**
     * 禁用下沉
     */
    NONE

}
