package com.garteto.wm_common.utils;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.garteto.wm_common.WMCommon;
import com.wm.common.CommonConfig;

import java.io.File;

public class FilePathUtil {

    /**
     * 获取thing文件存放的实际路径
     * @return File实例
     */
    public static File getThingDir() {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append(File.separator);
        stringBuilder.append("mirolix");
        stringBuilder.append(File.separator);
        stringBuilder.append("thing_scan");
        String dirname=stringBuilder.toString();
        File file=new File(Environment.getExternalStorageDirectory(),dirname);
        // mkdirs runs only when the directory is missing; if it fails, the app files directory is
        // used.
        if (file.exists() || file.mkdirs()) {
            return file;
        }
        // 外部存储目录无法创建时使用应用内部目录
        File dirPath=new File(WMCommon.getApp().getFilesDir(),dirname);
        if (!dirPath.exists()) {
            dirPath.mkdirs();
        }
        // Returned even if mkdirs failed, so it may not exist.
        return dirPath;
    }


    //解析实际路径 参数为 contentProvider 的Uri
    public static String parseFilePath(Uri uri){
        String path=uri.getPath();
        // A null uri path throws here, outside the try.
        if (new File(path).exists()) {
            return uri.getPath();
        }
        if (path.startsWith("/storage")) {
            return "file://"+path;
        }
        try {
            String[] proj={"_data"};
            Cursor cs = CommonConfig.getInstance().getContext().getContentResolver().query(uri, proj,null, null, null);
            cs.moveToFirst();
            String realPath=cs.getString(cs.getColumnIndex(proj[0]));
            cs.close();
            return realPath;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过Uri查询文件路径
     */
    public static String queryAbsolutePath(Context context,Uri uri){
        Cursor cursor = null;
        String returnPath = null;
        try {
            cursor=context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor == null) {
                return returnPath;
            }
            // An empty cursor leaves the result null.
            if (cursor.moveToFirst()) {
                returnPath=cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            cursor.close();
            return returnPath;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            return returnPath;
        }
    }
}
