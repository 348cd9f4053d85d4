/*
 * Builds the File locations for exam-paper images and PDFs under directories given by
 * FilePathUtil, and wraps File.renameTo so that failures come back as false instead of as
 * exceptions. Callers pass names without an extension, and the export helpers append .jpg or .pdf.
 */
package com.garteto.exam_paper_handling;

import com.garteto.wm_common.utils.FilePathUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class PaperUtils {

    /**
     * @param filename 名称不带后缀
     */
    public static File generateExportImageFile(String filename) {
        return new File(FilePathUtil.getImageDir(), filename + ".jpg");
    }

    /**
     * @param filename 名称不带后缀
     */
    public static File generateExportPdfFile(String filename) {
        return new File(FilePathUtil.getPDFDir(null), filename + ".pdf");
    }

    /**
     * Shared across threads; incrementAndGet hands each call a distinct number, starting at 1.
     */
    private static final AtomicInteger sOriginalSeq = new AtomicInteger();

    /**
     * 按当前时间生成文件名
     */
    public static File generateOriginalImageFile() {
        // A per-process sequence number follows the time, so calls within the same second
        // return different files.
        return new File(FilePathUtil.getOriginalDir(), timeSuffix() + "_" + sOriginalSeq.incrementAndGet() + ".jpg");
    }

    /**
     * 生成临时图片文件
     */
    public static File generateTmpImageFile() {
        return FilePathUtil.getTempFile(null);
    }

    /**
     * Returns false both when renameTo reports failure and when it throws, for example a
     * SecurityException, so callers cannot tell the two apart.
     */
    public static boolean renameTo(File file, File newName) {
        try {
            return file.renameTo(newName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean renameTo(String oldFileAbsoultPath, String newFileAbsultPath) {
        try {
            return new File(oldFileAbsoultPath).renameTo(new File(newFileAbsultPath));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fields run from year down to second, separated by underscores, so names sort by time; two
     * calls within one second return the same text.
     */
    public static String timeSuffix() {
        return (new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())).format(new Date(System.currentTimeMillis()));
    }
}
