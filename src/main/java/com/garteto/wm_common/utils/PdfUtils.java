package com.garteto.wm_common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.bean.PageSize;
import com.garteto.wm_common.callback.ProgressCallback;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * PDF 工具：图片生成PDF、PDF转图片、压缩、加密与解密
 */
public class PdfUtils {

    /**
     * 生成的PDF文件存放目录
     */
    public static final String ADDRESS = FilePathUtil.getPDFDir(WMCommon.getApp()).getAbsolutePath();

    private PdfUtils() {
    }

    public static String createPdf(File pdfFile, List<String> pathList) throws Exception {
        return createPdf(pdfFile, pathList, PageSize.A4.encodeWidth, PageSize.A4.encodeHeight);
    }

    /**
     * 每张图片一页，按比例居中放入 width x height 的页面
     */
    public static String createPdf(File pdfFile, List<String> pathList, int width, int height) throws Exception {
        File parent = pdfFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Rectangle pageSize = new Rectangle(width, height);
        Document document = new Document(pageSize, 0, 0, 0, 0);
        FileOutputStream fos = new FileOutputStream(pdfFile);
        try {
            PdfWriter.getInstance(document, fos);
            document.open();
            for (String path : pathList) {
                Image image = Image.getInstance(path);
                image.scaleToFit(width, height);
                image.setAbsolutePosition((width - image.getScaledWidth()) / 2, (height - image.getScaledHeight()) / 2);
                document.newPage();
                document.add(image);
            }
            document.close();
        } finally {
            secureClose(fos);
        }
        return pdfFile.getAbsolutePath();
    }

    public static ArrayList<String> convertPdf2Images(String pdfFilePath, int quality) throws Exception {
        return convertPdf2Images(pdfFilePath, quality, null);
    }

    /**
     * PDF每页渲染为A4解码尺寸的JPEG，返回图片路径
     */
    public static ArrayList<String> convertPdf2Images(String pdfFilePath, int quality, ProgressCallback callback) throws Exception {
        ArrayList<String> images = new ArrayList<>();
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(pdfFilePath), ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = new PdfRenderer(descriptor);
        try {
            int pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                int width = PageSize.A4.decodeWidth;
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                images.add(toSaveJpeg(bitmap, quality, i));
                bitmap.recycle();
                if (callback != null) {
                    callback.process((i + 1) * 100f / pageCount, pageCount, i + 1);
                }
            }
        } finally {
            renderer.close();
            secureClose(descriptor);
        }
        return images;
    }

    /**
     * 保存为JPEG，返回文件路径
     */
    public static String toSaveJpeg(Bitmap bitmap, int quality, int index) throws IOException {
        File dir = new File(FileUtils.getDiskCacheDir(WMCommon.getApp()), "pdf_images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(1, Math.min(100, quality)), fos);
            fos.flush();
        } finally {
            secureClose(fos);
        }
        return file.getAbsolutePath();
    }

    /**
     * 页数；需要密码才能打开的PDF计为 0 页
     */
    public static int getPdfPagesCount(String pdfFilePath) throws IOException {
        PdfReader reader;
        try {
            reader = new PdfReader(pdfFilePath);
        } catch (BadPasswordException e) {
            return 0;
        }
        try {
            return reader.getNumberOfPages();
        } finally {
            reader.close();
        }
    }

    /**
     * 压缩PDF（对象流与完全压缩），返回输出文件路径
     */
    public static String compressPdf(String inPutFile, String outPutFile) throws Exception {
        PdfReader reader = new PdfReader(inPutFile);
        FileOutputStream fos = new FileOutputStream(outPutFile);
        try {
            PdfStamper stamper = new PdfStamper(reader, fos, PdfWriter.VERSION_1_5);
            stamper.setFullCompression();
            stamper.getWriter().setCompressionLevel(9);
            reader.removeUnusedObjects();
            stamper.close();
        } finally {
            reader.close();
            secureClose(fos);
        }
        return outPutFile;
    }

    /**
     * 加密PDF：打开需要密码；bStore 为 false 时禁止修改，返回输出文件路径
     */
    public static String encryptPdf(String fileName_with_path, String oFileName_with_path, String password, boolean bStore) throws Exception {
        PdfReader reader = new PdfReader(fileName_with_path);
        FileOutputStream fos = new FileOutputStream(oFileName_with_path);
        try {
            PdfStamper stamper = new PdfStamper(reader, fos);
            int permissions = PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY;
            if (bStore) {
                permissions |= PdfWriter.ALLOW_MODIFY_CONTENTS | PdfWriter.ALLOW_MODIFY_ANNOTATIONS;
            }
            byte[] pwd = password.getBytes();
            stamper.setEncryption(pwd, pwd, permissions, PdfWriter.STANDARD_ENCRYPTION_128);
            stamper.close();
        } finally {
            reader.close();
            secureClose(fos);
        }
        return oFileName_with_path;
    }

    /**
     * 解密PDF：0 成功，1 密码错误，-1 其他失败
     */
    public static int decryptPdf(String fileName_with_path, String oFileName_with_path, String password) {
        PdfReader reader = null;
        FileOutputStream fos = null;
        try {
            reader = new PdfReader(fileName_with_path, password == null ? null : password.getBytes());
            fos = new FileOutputStream(oFileName_with_path);
            // 用户密码打开的PDF没有所有者权限：按页复制为不加密的副本
            PdfReader.unethicalreading = true;
            Document document = new Document();
            PdfCopy copy = new PdfCopy(document, fos);
            document.open();
            copy.addDocument(reader);
            document.close();
            return 0;
        } catch (BadPasswordException e) {
            return 1;
        } catch (Exception e) {
            return -1;
        } finally {
            PdfReader.unethicalreading = false;
            if (reader != null) {
                reader.close();
            }
            secureClose(fos);
        }
    }

    /**
     * 0 未加密，2 已加密，-1 不是有效的PDF
     */
    public static int pdfHasEncryption(String filePath) {
        try {
            PdfReader reader = new PdfReader(filePath);
            boolean encrypted = reader.isEncrypted();
            reader.close();
            return encrypted ? 2 : 0;
        } catch (BadPasswordException e) {
            return 2;
        } catch (Exception e) {
            return -1;
        }
    }

    public static void secureClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
