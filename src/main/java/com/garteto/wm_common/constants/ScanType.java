/*
 * Enumerates scan features, each with a numeric typeId, a display name and a short traceParam
 * code; ids skip values (0 to 6, 9, 21 to 23, 100), so look them up by typeId, not ordinal.
 */
package com.garteto.wm_common.constants;

public enum ScanType {
    WORD_REC(0, "文字识别", "wzsb"),
    FILE_SCAN(1, "文件扫描", "wjsm"),
    CARD_SCAN(2, "证件扫描", "zjsm"),
    FORM_REC(3, "表格识别", "bgsb"),
    TRANSLATE(4, "拍照翻译", "pzfy"),
    WORD_REC_MULTI(5, "批量识别", "plsb"),
    FILE_SCAN_MULTI(6, "批量扫描", "plsm"),
    OLD_PHOTO_RESTORE(9, "老照片修复", "lzpxf"),
    WORD_REC_HANDWRITING(21, "手写识别", "sxsb"),
    BOOK_SCAN(22, "书籍扫描", "sjsm"),
    SEARCH_QUESTION(23, "拍照搜题", "pzst"),// 拍照搜题
    SIMPLE_TYPE(100, "简单使用", "jdsy")
    ,
    ;

    /**
     * Public non-final fields: a write changes the single shared enum instance for every caller.
     */
    public int typeId;
    public String typeName;
    public String traceParam;
    /**
     * Not set by the constructor, so both start false.
     */
    public boolean isContinue;// 是否允许在模型没有准备好下继续加载
    public boolean isSingleMode;

    ScanType(int typeId, String typeName, String traceParam) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.traceParam = traceParam;
    }
}
