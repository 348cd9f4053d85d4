package com.garteto.wm_common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.anye.greendao.gen.UserDao;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.helper.DbOperator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 我的文档：文档目录、文件夹数量限制、按钮可用状态、保存到相册
 */
public class HDUtil {

    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mirolix";

    /**
     * 格式转换结果目录
     */
    public static final String docSaveDir = ROOT + File.separator + "doc_convert";

    /**
     * 合并文档的文件目录
     */
    public static final String docMergeDir = ROOT + File.separator + "doc_merge";

    /**
     * 滤镜处理后的图片目录
     */
    public static final String fileFilterDir = ROOT + File.separator + "file_filter";

    /**
     * 老照片修复结果目录
     */
    public static final String oldRestoreDir = ROOT + File.separator + "old_restore";

    /**
     * 非会员可创建的文件夹数量
     */
    private static final int MAX_DIR_COUNT_NO_VIP = 3;

    private HDUtil() {
    }

    /**
     * 已创建的文件夹数达到非会员上限
     */
    public static boolean isCreateDirCountOverflow() {
        long count = DbOperator.getInstance().getUserQueryBuilder()
                .where(UserDao.Properties.IsDir.eq(1))
                .count();
        return count >= MAX_DIR_COUNT_NO_VIP;
    }

    /**
     * 按钮可用时不透明可点击，不可用时半透明
     */
    public static void makeViewEnable(View view, boolean enable) {
        view.setEnabled(enable);
        view.setAlpha(enable ? 1f : 0.4f);
    }

    public static String md5(String text) {
        return MD5.md5(text);
    }

    /**
     * 把图片复制到系统相册（Pictures/mirolix）
     */
    public static boolean saveFileToAlbum(File file) {
        Context context = WMCommon.getApp();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try {
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            if (out == null) {
                return false;
            }
            InputStream in;
            try {
                in = new FileInputStream(file);
            } catch (IOException e) {
                out.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.flush();
            } finally {
                in.close();
                out.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            context.getContentResolver().delete(uri, null, null);
            return false;
        }
    }
}
