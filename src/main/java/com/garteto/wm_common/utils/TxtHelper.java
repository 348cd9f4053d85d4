package com.garteto.wm_common.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.garteto.wm_common.old.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 文本导出为 TXT（外部存储/mirolix/），写完后分享
 */
public class TxtHelper {

    private final Context mContext;

    public TxtHelper(Context context) {
        this.mContext = context;
    }

    public void save(String text) {
        save(text, null);
    }

    /**
     * 外部存储/mirolix/文件名.txt，文件名为空时使用时间戳；同名文件会被覆盖
     */
    public void save(String text, String name) {
        String fileName = Environment.getExternalStorageDirectory() + "/mirolix/"
                + (TextUtils.isEmpty(name) ? ViewFindUtils.getTimeStr() : name) + ".txt";
        try {
            File file = new File(fileName);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(text.getBytes(StandardCharsets.UTF_8));
            } finally {
                fos.close();
            }
            ViewFindUtils.txtShare(mContext, fileName);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("导出失败");
        }
    }
}
