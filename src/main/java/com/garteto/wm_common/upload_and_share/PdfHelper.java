/*
 * Converts between image files and PDFs using Android's PdfDocument and PdfRenderer. createPdf
 * turns each image into one A4 page, and the convertImages2PdfFile overloads call it with either a
 * caller-given path or a timestamped path in the public Documents folder. convertPdf2Images goes
 * the other way, rendering each page and saving it as a JPEG through toSaveJpeg. compressPdfFile
 * chains the two: it rasterizes a PDF at a chosen JPEG quality and rebuilds a new PDF from those
 * images in the Documents folder.
 */
package com.garteto.wm_common.upload_and_share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.garteto.wm_common.utils.BitmapUtil;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PdfHelper {
    /**
     * 将多张位图转换成多帧的PDF
     *
     * @param bitmapList
     * @param outputFolder
     * @throws Exception
     */
    public static String convertImages2PdfFile(List<String> bitmapList, String outputFolder) throws Exception {
        return createPdf(new File(outputFolder), bitmapList);
    }

    /**
     * 将多张位图转换成多帧的PDF
     *
     * @param bitmapList
     * @throws Exception
     */
    public static String convertImages2PdfFile(List<String> bitmapList) throws Exception {
        String fPath = null;
        File documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (!documentsDir.exists()) {
            documentsDir.mkdirs();
        }
        // The name is stamped with the current milliseconds, so repeated calls get distinct names
        // unless two land in the same millisecond.
        fPath = "over_PDF_" + System.currentTimeMillis() + ".pdf";
        return convertImages2PdfFile(bitmapList, new File(documentsDir, fPath).getAbsolutePath());
    }

    /**
     * 将PDF每页转成位图List
     *
     * @param path
     * @param quality
     * @throws Exception
     */
    public static List<String> convertPdf2Images(String path, int quality) throws Exception {
        ParcelFileDescriptor mFileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_WRITE);
        // Create a new renderer
        PdfRenderer mPdfRenderer = new PdfRenderer(mFileDescriptor);
        // Let us count the pages
        int pageCount = mPdfRenderer.getPageCount();
        // A document with no pages yields null rather than an empty list.
        if (pageCount < 1) {
            return null;
        }
        final List<String> list = new ArrayList<>();
        int index = 0;
        // Create a new current page object
        PdfRenderer.Page mCurrentPage = mPdfRenderer.openPage(index);
        // One bitmap sized from the first page is reused for every page. The first page is opened
        // only to read its size and is closed before the loop.
        final Bitmap destBitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);
        Rect rect = new Rect(0, 0, destBitmap.getWidth(), destBitmap.getHeight());
        Canvas canvas = new Canvas(destBitmap);
        canvas.drawColor(Color.WHITE);
        // An identity matrix renders page points one-to-one onto bitmap pixels, which matches a
        // bitmap sized in page points.
        Matrix matrix = new Matrix();
        mCurrentPage.close();
        for (int i = 0; i < pageCount; i++) {
            // Use `openPage` to open a specific page in PDF.
            mCurrentPage = mPdfRenderer.openPage(i);
            // Important: the destination bitmap must be ARGB (not RGB).
            mCurrentPage.render(destBitmap, rect, matrix, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
            // Each page is saved to its own JPEG right after rendering, before the next page draws
            // into the shared destBitmap.
            String imagePath = toSaveJpeg(destBitmap, quality, i);
            list.add(imagePath);
            mCurrentPage.close();
        }

        return list;
    }

    /**
     * 将多张位图转成一个PDF文件
     *
     * @param pdfFile
     * @param bitmapList
     * @throws Exception
     */
    public static String createPdf(File pdfFile, List<String> bitmapList) throws Exception {
        // 参数1： Antialias效果会被启用
        // 参数2： FilterBitmap效果会被启用
        final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        PdfDocument pdfDocument = new PdfDocument();
        FileOutputStream out = null;
        try {
            // A4 纸张长宽 (595 × 842)
            int pageWidthA4 = 595;
            int pageHeightA4 = 842;
            // 设置边距 20
            float rectPadding = 20;
            // 控制图片绘制的范围，最大不要超出A4纸张
            RectF imageTypeRect = new RectF(rectPadding, rectPadding, pageWidthA4 - rectPadding, pageHeightA4 - rectPadding);
            RectF mDrawableRect = new RectF();
            Matrix mDrawableMatrix = new Matrix();
            // Each list entry becomes one page, and entries whose bitmap fails to load are
            // skipped. The page number given to PageInfo is still the list index, so numbering can
            // have gaps.
            for (int i = 0; i < bitmapList.size(); i++) {
                // Loading is bounded by the A4 point size. Each bitmap is recycled as soon as its
                // page is finished, so only one image is held at a time.
                final Bitmap bitmap = BitmapUtil.getBitmapFromFilePath(bitmapList.get(i), pageWidthA4, pageHeightA4);
                if(bitmap != null){
                    // The drawing area is 555 x 802 points. A 1110 x 802 image scales by min(0.5,
                    // 1.0) = 0.5 to 555 x 401 and is centred vertically, starting at y = 20 + (802
                    // - 401) / 2 = 220.5.
                    mDrawableRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // 设置矩阵数据（将原始位图缩放到A4纸张内的绘制区域）
                    mDrawableMatrix.setRectToRect(mDrawableRect, imageTypeRect, Matrix.ScaleToFit.CENTER);
                    // 创建页面时自动写入索引（从0开始）
                    final PdfDocument.PageInfo mPageInfo = new PdfDocument.PageInfo.Builder(pageWidthA4, pageHeightA4, i).create();
                    final PdfDocument.Page p = pdfDocument.startPage(mPageInfo);
                    // 写入图片
                    p.getCanvas().drawBitmap(bitmap, mDrawableMatrix, mPaint);
                    // 结束并写入所有至页
                    pdfDocument.finishPage(p);
                    // 释放位图资源
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }// end for

            // The output file is opened only after every page is built, so a failure while loading
            // images leaves no file written.
            out = new FileOutputStream(pdfFile);
            // Write the PDF document to a stream.
            pdfDocument.writeTo(out);
        } finally {
            // The nested finally closes the stream even if closing the document throws.
            try {
                // Close the document.
                pdfDocument.close();
            } finally {
                // Close document stream.
                secureClose(out);
            }
        }
        return pdfFile.getAbsolutePath();
    }

    /**
     * The quality argument sets the JPEG quality of the intermediate page images that make up the
     * new PDF, and those page files remain in the Documents folder. The catch rethrows unchanged.
     */
    public static String compressPdfFile(String filePath, int quality) throws Exception{
        List<String> list = null;
        try {
            //1. 将pdf文件转为jpg
            list = PdfHelper.convertPdf2Images(filePath, quality);
            //2. 将多个jpg合并成一个pdf
            File documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            if (!documentsDir.exists()) {
                documentsDir.mkdirs();
            }
            String fPath = "PDF_" + System.currentTimeMillis() + ".pdf";
            return createPdf(new File(documentsDir, fPath), list);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Defaults to JPEG quality 80.
     */
    public static String toSaveJpeg(Bitmap bitmap, int page) throws Exception {
        return toSaveJpeg(bitmap, 80, page);
    }

    /**
     * Saves into the public Documents folder under a name built from the page index and the
     * current millis, such as 0_render_ followed by the time. It returns the path once the stream
     * is flushed, and any I/O exception is rethrown after the stream is closed.
     */
    public static String toSaveJpeg(Bitmap bitmap, int quality, int page) throws Exception {
        String path = null;
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fPath = page + "_render_" + System.currentTimeMillis()+".jpg";
        BufferedOutputStream bos = null;
        File myCaptureFile = new File(file, fPath);
        try {
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bos.flush();
            path = myCaptureFile.getPath();
        } catch(Exception ex){
            throw ex;
        } finally {
            secureClose(bos);
        }
        return path;
    }

    /**
     * Tolerates null and prints any close exception instead of rethrowing it, so it can sit in
     * finally blocks without masking the primary error.
     */
    public static void secureClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
