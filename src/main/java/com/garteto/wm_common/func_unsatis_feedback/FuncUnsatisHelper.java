/*
 * Builds object names for feedback uploads and opens the feedback dialogs. Each name joins an
 * optional prefix, the name ImageNameGenerateUtils gives for the type, an _ori or _ret marker and
 * the source file's extension; any exception yields an empty string. The show methods pass their
 * arguments straight to the matching FuncUnsatisFeedbackDialog constructor. The satisfaction
 * variants show an UploadPicDialog only while a stored flag is still true.
 */
package com.garteto.wm_common.func_unsatis_feedback;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.garteto.wm_common.dialog.UploadPicDialog;
import com.garteto.wm_common.utils.ImageNameGenerateUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;

import java.io.File;

/**
 * 功能不满意反馈辅助类
 */

public class FuncUnsatisHelper {

    /**
     * 生成上传Oss的原始文件名(用于发生反馈时上传文件)
     */
    public static String generateOssAttachFileName(@NonNull @FuncType String funcType, @NonNull String suffixFile, long sortTime) {
        // A null path makes the File constructor throw, and the catch turns that into an empty
        // name instead of failing the upload thread.
        try {
            File file = new File(suffixFile);
            return ImageNameGenerateUtils.generateUploadImageName(funcType) + "_ori" + getFileSuffix(file);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 生成上传Oss的原始文件名(用于发生反馈时上传文件)
     */
    public static String generateOssAttachFileName(@NonNull @FuncType String funcType, @NonNull String prefix, @NonNull String suffixFile, long sortTime) {
        // Same as the three-argument form with the prefix placed in front; commitPic passes
        // prefix2 or an empty string here.
        try {
            File file = new File(suffixFile);
            return prefix + ImageNameGenerateUtils.generateUploadImageName(funcType) + "_ori" + getFileSuffix(file);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 生成上传Oss的结果文件名(用于发生反馈时上传文件)
     */
    public static String generateOssFileName(@NonNull @FuncType String funcType, @NonNull String suffixFile, long sortTime) {
        // The _ret marker separates the result image from attachments, which carry _ori.
        try {
            File file = new File(suffixFile);
            return ImageNameGenerateUtils.generateUploadImageName(funcType) + "_ret" + getFileSuffix(file);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 生成上传Oss的结果文件名(用于发生反馈时上传文件)
     */
    public static String generateOssFileName(@NonNull @FuncType String funcType, @NonNull String prefix, @NonNull String suffixFile, long sortTime) {
        // Prefix first, then the generated name, the _ret marker and the extension; an sm_ result
        // with prefix P and file a.png becomes P, the generated name, _ret and .png.
        try {
            File file = new File(suffixFile);
            return prefix + ImageNameGenerateUtils.generateUploadImageName(funcType) + "_ret" + getFileSuffix(file);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Takes the text from the last dot of the file name: a.b.png gives .png. A name without a dot
     * makes lastIndexOf return -1, substring throws, and the catch returns an empty suffix.
     */
    private static String getFileSuffix(File file) {
        try {
            String path = file.getName();
            return path.substring(path.lastIndexOf("."));
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * 使用一般的反馈Dialog
     */
    public static void showFeedbackDialog(Activity context, String functionName) {
        // Uses the two-argument constructor, so the type stays others and no image is offered.
        new FuncUnsatisFeedbackDialog(context, functionName).show();
    }

    /**
     * 使用一般的反馈Dialog
     */
    public static void showFeedbackDialog(Activity context, String functionName, @FuncType String funcType, String filePath) {
        new FuncUnsatisFeedbackDialog(context, functionName, funcType, filePath).show();
    }

    /**
     * 使用一般的反馈Dialog
     */
    public static void showFeedbackDialog(Activity context, String functionName, @FuncType String funcType, String filePath, String enclosurePath) {
        new FuncUnsatisFeedbackDialog(context, functionName, funcType, filePath, enclosurePath).show();
    }

    /**
     * 使用一般的反馈Dialog
     */
    public static void showFeedbackDialog(Activity context, String functionName, @FuncType String funcType, String filePath, String prefix1, String enclosurePath, String prefix2) {
        new FuncUnsatisFeedbackDialog(context, functionName, funcType, filePath,  prefix1, enclosurePath, prefix2).show();
    }

    /**
     * 带Oss文件名、请求方式和排序时间的反馈Dialog
     */
    public static void showFeedbackDialog(Activity context,String ossFileName, String functionName, @FuncType String funcType, String filePath, String enclosurePath, String requestMode,long sortTime) {
        // The only entry point that sets ossFileName, requestMode and sortTime, which enable the
        // mixture-recognition comment format.
        new FuncUnsatisFeedbackDialog(context, ossFileName, functionName, funcType, filePath, enclosurePath, requestMode, sortTime).show();
    }

    /**
     * 判断是否需要弹出满意时反馈窗口(只弹出一次)
     */
    public static void showSatisUploadPicDialog(Activity context, String functionName, @FuncType String funcType, String filePath) {
        // The flag defaults to true when no value was stored, so the first call shows the dialog.
        boolean isCanCommit = (boolean) SharedPreferencesUtils.get(context, "satisfaction_upload_pic_dialog", true);
        if (isCanCommit) {
            // The flag is written false before the dialog is shown, so later calls skip it even if
            // this dialog is dismissed without submitting.
            SharedPreferencesUtils.put(context, "satisfaction_upload_pic_dialog", false);
            new UploadPicDialog(context, functionName, funcType, filePath).show();
        }
    }

    /**
     * 判断是否需要弹出满意时反馈窗口(只弹出一次)
     */
    public static void showSatisUploadPicDialog(Activity context, String functionName, @FuncType String funcType, String filePath, String requestMode, long sortTime) {
        // Same once-only gate with the same key as the four-argument form, so showing either
        // variant blocks both.
        boolean isCanCommit = (boolean) SharedPreferencesUtils.get(context, "satisfaction_upload_pic_dialog", true);
        if (isCanCommit) {
            SharedPreferencesUtils.put(context, "satisfaction_upload_pic_dialog", false);
            new UploadPicDialog(context, functionName, funcType, filePath, requestMode, sortTime).show();
        }
    }
}
