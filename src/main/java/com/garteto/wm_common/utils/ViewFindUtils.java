package com.garteto.wm_common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 页面常用工具：时间文本、文件复制与保存、图片转PDF、文本转PDF、分享文件
 */
public class ViewFindUtils {

    private ViewFindUtils() {
    }

    /**
     * PDF页面背景（白色底）
     */
    public static class Background extends PdfBackground {
    }

    /**
     * 文件复制结果回调
     */
    public interface CopyListener {
        void error();

        void success(String file);
    }

    public static View find(View view, int id) {
        return view.findViewById(id);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //region 时间
    public static String getTimeStr() {
        return getTimeStr(System.currentTimeMillis());
    }

    public static String getTimeStr(long timeMillis) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String getTimeDateStr() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public static String getTodayStr() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 三天后的日期
     */
    public static String getThreeDaysStr() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }
    //endregion

    //region 文件
    /**
     * 同目录下改名，保留扩展名：/a/pic.jpg + "bit" 得 /a/bit.jpg
     */
    public static void chageFileName(String filePath, String reName) {
        File file = new File(filePath);
        String path = filePath.substring(0, filePath.lastIndexOf("/") + 1) + reName
                + (filePath.lastIndexOf(".") == -1 ? "" : filePath.substring(filePath.lastIndexOf(".")));
        file.renameTo(new File(path));
    }

    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 扩展名（不含点），没有时为空串
     */
    public static String parseFormat(String fileName) {
        int index = fileName.lastIndexOf('.');
        return index == -1 ? "" : fileName.substring(index + 1);
    }

    /**
     * 复制文件，成功返回目标路径，失败返回null
     */
    public static String copyFileSync(String srcPath, String dstPath) {
        try {
            File dst = new File(dstPath);
            File parent = dst.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            InputStream in = new FileInputStream(srcPath);
            try {
                OutputStream out = new FileOutputStream(dst);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return dstPath;
        } catch (IOException e) {
            return null;
        }
    }

    public static void copyFile(String srcPath, String dstPath) {
        copyFileSync(srcPath, dstPath);
    }

    public static void copyFile(String srcPath, String dstPath, CopyListener listener) {
        String result = copyFileSync(srcPath, dstPath);
        if (result == null) {
            listener.error();
        } else {
            listener.success(result);
        }
    }

    /**
     * Base64 内容解码写入文件
     */
    public static void decoderBase64File(String base64Code, String savePath) throws IOException {
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        FileOutputStream out = new FileOutputStream(savePath);
        try {
            out.write(buffer);
        } finally {
            out.close();
        }
    }
    //endregion

    //region 图片
    /**
     * 保存为JPEG，成功返回路径，失败返回null
     */
    public static String saveBitmapSync(Bitmap bitmap, String savePath) {
        if (bitmap == null) {
            return null;
        }
        try {
            File file = new File(savePath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            return savePath;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 保存到 mirolix 目录，以时间命名
     */
    public static String saveBitmapFiles(Bitmap bitmap) {
        String path = Environment.getExternalStorageDirectory() + "/mirolix/" + getTimeStr() + ".jpg";
        return saveBitmapSync(bitmap, path);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    public static String Bitmap2StrByBase64Proportion(Bitmap bitmap, int quality) {
        return Bitmap2StrByBase64Proportion(bitmap, quality, Integer.MAX_VALUE);
    }

    /**
     * JPEG压缩后的Base64；超过 maxSize 字节时逐步降低质量
     */
    public static String Bitmap2StrByBase64Proportion(Bitmap bitmap, int quality, int maxSize) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        while (bos.size() > maxSize && quality > 10) {
            quality -= 10;
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }
    //endregion

    //region PDF
    public static Font setChineseFont() {
        try {
            BaseFont baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
            return new Font(baseFont, 12, Font.NORMAL);
        } catch (DocumentException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 文本写入PDF
     */
    public static boolean turnToPdf(String pdfPath, String text) {
        try {
            writeTextPdf(pdfPath, text);
            return true;
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("导出失败");
            return false;
        }
    }

    public static boolean turnToPdfWithName(String text, String pdfPath) {
        return turnToPdf(pdfPath, text);
    }

    /**
     * 图片生成PDF（无水印）
     */
    public static void imageToPdf(Activity activity, List<String> imagePaths, String pdfPath) {
        try {
            writeImagePdf(imagePaths, pdfPath, false, null, false);
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 单张图片生成PDF，addWaterMark 为 true 时在页面底部加水印
     */
    public static void createPdfForAddWaterMark(boolean addWaterMark, String pdfPath, String imagePath) throws DocumentException, IOException {
        writeImagePdf(Collections.singletonList(imagePath), pdfPath, addWaterMark, null, false);
    }

    public static void createPdfForAddWaterMarkNoSY(Activity activity, String pdfPath, String imagePath) throws DocumentException, IOException {
        writeImagePdf(Collections.singletonList(imagePath), pdfPath, false, null, false);
    }

    public static void createPdfForCardScanWithoutWaterMark(Activity activity, String pdfPath, String imagePath) throws DocumentException, IOException {
        writeImagePdf(Collections.singletonList(imagePath), pdfPath, false, null, false);
    }

    /**
     * 单张图片生成PDF并分享
     */
    public static void createPdf(Activity activity, String imagePath) throws DocumentException, IOException {
        createPdfWithName(activity, imagePath, "");
    }

    public static void createPdfWithName(Activity activity, String imagePath, String name) throws DocumentException, IOException {
        String pdfPath = pdfPathOf(name);
        writeImagePdf(Collections.singletonList(imagePath), pdfPath, false, null, false);
        getPdfFileIntent(activity, pdfPath, "分享PDF");
    }

    /**
     * 单张图片生成加密PDF并分享；isAccessPwd 为 true 时打开需要密码，否则只限制编辑
     */
    public static void createPdfWithNameAndPwd(Activity activity, String imagePath, String name, String pwd, boolean isAccessPwd) throws DocumentException, IOException {
        String pdfPath = pdfPathOf(name);
        writeImagePdf(Collections.singletonList(imagePath), pdfPath, false, pwd, isAccessPwd);
        getPdfFileIntent(activity, pdfPath, "分享PDF");
    }

    /**
     * 多张图片生成PDF并分享
     */
    public static void createPdfsInputName(Activity activity, ArrayList<String> imagePaths, String name) {
        String pdfPath = pdfPathOf(name);
        try {
            writeImagePdf(imagePaths, pdfPath, false, null, false);
            getPdfFileIntent(activity, pdfPath, "分享PDF");
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给已有PDF加密码后分享
     */
    public static void addPdfPwdThenShare(Activity activity, String pdfPath, String pwd, boolean isAccessPwd) throws IOException, DocumentException {
        File src = new File(pdfPath);
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        File dst = new File(src.getParentFile(), (dot == -1 ? name : name.substring(0, dot)) + "_" + getTimeStr() + ".pdf");
        PdfReader reader = new PdfReader(pdfPath);
        FileOutputStream fos = new FileOutputStream(dst);
        try {
            PdfStamper stamper = new PdfStamper(reader, fos);
            byte[] owner = pwd.getBytes();
            stamper.setEncryption(isAccessPwd ? owner : null, owner, PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY,
                    PdfWriter.STANDARD_ENCRYPTION_128);
            stamper.close();
        } finally {
            reader.close();
            fos.close();
        }
        getPdfFileIntent(activity, dst.getAbsolutePath(), "分享PDF");
    }

    private static String pdfPathOf(String name) {
        String fileName = name == null || name.trim().isEmpty() ? "PDF_" + getTimeStr() : name.trim();
        return PdfUtils.ADDRESS + File.separator + fileName + ".pdf";
    }

    private static void writeTextPdf(String pdfPath, String text) throws DocumentException, IOException {
        ensureParent(pdfPath);
        Document document = new Document();
        FileOutputStream fos = new FileOutputStream(pdfPath);
        try {
            PdfWriter.getInstance(document, fos);
            document.open();
            document.add(new Paragraph(text, setChineseFont()));
            document.close();
        } finally {
            fos.close();
        }
    }

    /**
     * 每张图片一页A4，居中；水印时页面底部留出水印高度并加水印图
     */
    private static void writeImagePdf(List<String> imagePaths, String pdfPath, boolean addWaterMark, String pwd, boolean isAccessPwd) throws DocumentException, IOException {
        ensureParent(pdfPath);
        int pendingHeight = addWaterMark ? ImageUtil.getSyPendingHeigthForAddWaterMark() : 0;
        Rectangle pageSize = new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight() + pendingHeight);
        Document document = new Document(pageSize);
        FileOutputStream fos = new FileOutputStream(pdfPath);
        try {
            PdfWriter writer = PdfWriter.getInstance(document, fos);
            if (pwd != null && !pwd.isEmpty()) {
                byte[] owner = pwd.getBytes();
                writer.setEncryption(isAccessPwd ? owner : null, owner, PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY,
                        PdfWriter.STANDARD_ENCRYPTION_128);
            }
            writer.setPageEvent(new Background());
            document.open();
            for (String imagePath : imagePaths) {
                document.newPage();
                Image image = Image.getInstance(imagePath);
                image.scaleToFit(PageSize.A4.getWidth(), PageSize.A4.getHeight());
                image.setAbsolutePosition((PageSize.A4.getWidth() - image.getScaledWidth()) / 2,
                        (PageSize.A4.getHeight() - image.getScaledHeight()) / 2 + pendingHeight);
                document.add(image);
                if (addWaterMark) {
                    Image waterMark = ImageUtil.getSyImageForAddWaterMark();
                    if (waterMark != null) {
                        document.add(waterMark);
                    }
                }
            }
            document.close();
        } finally {
            fos.close();
        }
    }

    private static void ensureParent(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
    //endregion

    //region 分享
    public static void getPdfFileIntent(Context context, String path, String title) {
        shareFile(context, path, "application/pdf", title);
    }

    public static void getExcelFileIntent(Context context, String path, String title) {
        shareFile(context, path, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", title);
    }

    public static void textShare(Context context, String path, String title) {
        shareFile(context, path, "application/msword", title);
    }

    public static void txtShare(Context context, String path) {
        shareFile(context, path, "text/plain", "导出文本");
    }

    private static void shareFile(Context context, String path, String mimeType, String title) {
        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
    //endregion
}
