/*
 * Turns text into a Word .doc and shares it. The text is placed into the bundled "model.doc"
 * template with Apache POI HWPF and written under external storage /mirolix/, and the path is then
 * passed to ViewFindUtils.textShare. save and saveWithName both split the text on "\n", rejoin it
 * with "\r\n" and hand it to reformatDoc. save names the file by timestamp, while saveWithName
 * uses the caller's name and first deletes any existing file with that name. read separately
 * returns a file from the app's private storage as a string.
 */
package com.garteto.wm_common.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.obmeren.lib_base.log.L;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Range;

/**
 * Builds .doc files from text, using the asset "model.doc" as the template, writes them under
 * external storage /mirolix/ and opens a share for the result.
 */
public class FileHelper {

    /**
     * Serves three uses: opening private files in read, opening the template asset, and starting
     * the share.
     */
    private Context mContext;

    public FileHelper(Context mContext) {
        this.mContext = mContext;
    }

    // 外部存储/mirolix/时间戳.doc
    private String getFileName() {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory());
        sb.append("/mirolix/");
        sb.append(ViewFindUtils.getTimeStr());
        sb.append(".doc");
        return sb.toString();
    }

    // 外部存储/mirolix/文件名.doc，文件名为空时使用时间戳
    private String getFileName(String name) {
        // A null or empty name falls back to the timestamp path built by getFileName().
        String returnStr;
        if (TextUtils.isEmpty(name)) {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory());
            sb.append("/mirolix/");
            sb.append(ViewFindUtils.getTimeStr());
            sb.append(".doc");
            returnStr = sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory());
            sb.append("/mirolix/");
            sb.append(name);
            sb.append(".doc");
            returnStr = sb.toString();
        }
        return returnStr;
    }

    public String read(String fileName) throws IOException {
        FileInputStream fis = mContext.openFileInput(fileName);
        byte[] buf = new byte[1024];
        // 先收集全部字节再解码，避免多字节字符在缓冲区边界被截断
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int numRead;
        // The loop stops when read returns -1 at end of stream. The collected bytes are decoded by
        // toString with the platform default charset.
        while ((numRead = fis.read(buf)) > 0) {
            out.write(buf, 0, numRead);
        }
        fis.close();
        return out.toString();
    }

    public void save(String nameF) {
        try {
            InputStream in = mContext.getAssets().open("model.doc");
            Map<String, String> map = new HashMap<String, String>();
            // split drops trailing empty strings, so "a\n\n" yields only ["a"]. Every kept line is
            // then followed by "\r\n", so "a\nb" becomes "a\r\nb\r\n".
            String[] contentArr = nameF.split("\n");//获取的转档文本列表
            String content_ = "";
            for (int i = 0; i < contentArr.length; i++) {
                content_ = content_ + contentArr[i] + "\r\n";
            }
            map.put("content", content_);
            reformatDoc(in, getFileName(), map, content_);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveWithName(String nameF, String name) {
        String fileName = getFileName(name);

        // 同名文件已存在时先删除
        if (FileUtils.isFileExists(fileName)) {
            FileUtils.deleteFile(fileName);
        }

        try {
            InputStream in = mContext.getAssets().open("model.doc");
            Map<String, String> map = new HashMap<String, String>();
            String[] contentArr = nameF.split("\n");//获取的转档文本列表
            String content_ = "";
            for (int i = 0; i < contentArr.length; i++) {
                content_ = content_ + contentArr[i] + "\r\n";
            }
            map.put("content", content_);
            reformatDoc(in, fileName, map, content_);
        } catch (IOException e) {
            e.printStackTrace();
            L.e("pdf2word", "write-ex:" + e.getMessage());
        }
    }

    private void reformatDoc(InputStream in, String filename, Map<String, String> map, String content_) {
        try {
            HWPFDocument doc = new HWPFDocument(in);
            Range range = doc.getOverallRange();
            Log.v("======range=======", range.text());
            // Every occurrence of the text "content" in the template is removed before the new
            // text is inserted.
            range.replaceText("content", "");//清除模板中的content占位符

            // The text goes at the very start of the document's overall range, ahead of any
            // remaining template text.
            range.insertBefore(content_);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileOutputStream fout = new FileOutputStream(new File(filename), true);

            // The whole document is serialized to memory first and then written to the file in one
            // call.
            doc.write(out);
            fout.write(out.toByteArray());
            fout.close();
            out.close();

            // The share is reached only if the write succeeds. Any exception above is logged, and
            // no share happens.
            ViewFindUtils.textShare(mContext, filename, "导出Word文本");

        } catch (Exception e) {
            e.printStackTrace();
            L.e("pdf2word", "ex:" + e.getMessage());
        }
    }
}
