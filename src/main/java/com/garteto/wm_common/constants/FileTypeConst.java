/*
 * Integer file-type codes plus the FileType annotation that limits int parameters to them. The
 * values run 0 through 12 with no gaps, then 30, 31 and 100, and every declared code appears in
 * the FileType list.
 */
package com.garteto.wm_common.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FileTypeConst {

    //单张ocr
    public static final int OCR_TEXT = 0;

    //公式一拍
    public static final int OCR_TABLE = 3;

    //单张孰读（文件扫描）
    public static final int FILE_SCAN = 1;

    //多张孰读（文件扫描）
    public static final int FILE_SCAN_MULTI = 6;

    //多张ocr
    public static final int OCR_TEXT_MULTI = 5;

    //单张翻译
    public static final int TRANSLATION_PHOTO = 4;

    public static final int OCR_TEXT_V2 = 31;

    //证件照
    public static final int ID_SCAN = 2;

    //照片转换为text或者pdf
    public static final int PIC2WORD = 30;

    //合并文件
    public static final int FILE_MERGE = 8;

    //pdf转换为jpg/word
    public static final int PDF_RELATIVE = 7;

    //老照片
    public static final int OLD_RESTORE_PREVIEW = 9;

    //证件照
    public static final int ID_PHOTO_PREVIEW = 10;

    //考卷
    public static final int EXAM_PAPER = 12;

    /**
     * Source-retained, so it only guides compile-time lint checks. It may name CAMERA_THING_SCAN
     * and SIMPLE_USE_TYPE below because they are compile-time constants.
     */
    @IntDef({OCR_TEXT, OCR_TABLE, FILE_SCAN, FILE_SCAN_MULTI,
            OCR_TEXT_MULTI, TRANSLATION_PHOTO, ID_SCAN, FILE_MERGE, PDF_RELATIVE, OCR_TEXT_V2, PIC2WORD,
            OLD_RESTORE_PREVIEW, ID_PHOTO_PREVIEW, CAMERA_THING_SCAN, SIMPLE_USE_TYPE, EXAM_PAPER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FileType {
    }

    /**
     * Both appear in the FileType set above, even though they are declared after it.
     */
    public static final int CAMERA_THING_SCAN = 11;
    public static final int SIMPLE_USE_TYPE = 100;
}
