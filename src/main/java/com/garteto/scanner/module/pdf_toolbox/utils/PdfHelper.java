/*
 * Builds PDF files and JPEG images from page images, passing some work to PdfUtils (PDF to images,
 * plain images to PDF, encryption, decryption and the encryption check) and drawing other pages on
 * an Android PdfDocument canvas itself. The drawing methods share one pattern: decode each image
 * bounded by the page size, choose portrait or landscape from the image's own aspect, fit it
 * centred on a white page with a rect-to-rect matrix, then draw on top either a tiled watermark
 * from WatermarkHelper or each signature bitmap scaled from its editor view size to the page.
 * Images that fail to decode are skipped, and each decoded bitmap is recycled once its page is
 * drawn.
 */
package com.garteto.scanner.module.pdf_toolbox.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;

import com.garteto.scanner.module.pdf_toolbox.bean.PdfSignatureItem;
import com.garteto.scanner.module.pdf_toolbox.bean.SignatureData;
import com.garteto.wm_common.bean.PageSize;
import com.garteto.wm_common.callback.ProgressCallback;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.PdfUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfHelper {

    /**
     * pdf转图片
     *
     * @param pdfFilePath
     * @param mode
     * @return
     */
    public static ArrayList<String> convertPdf2Images(String pdfFilePath, int mode) throws Exception {
        // Same conversion without progress reporting; a null callback is passed on.
        return convertPdf2Images(pdfFilePath, mode, null);
    }

    /**
     * Pure delegation; mode and callback reach PdfUtils unchanged.
     */
    public static ArrayList<String> convertPdf2Images(String pdfFilePath, int mode, ProgressCallback callback) throws Exception {
        return PdfUtils.convertPdf2Images(pdfFilePath, mode, callback);
    }

    /**
     * 图片转pdf文档
     *
     * @param imagePaths
     * @param pdfPath
     * @return
     */
    public static String convertImages2PdfFile(List<String> imagePaths, String pdfPath) throws Exception {

        // The path is wrapped in a File, and the page size falls back to A4 through createPdf.
        File pdfFile = new File(pdfPath);
        return createPdf(pdfFile, imagePaths);
    }

    public static String createPdf(File pdfFile, List<String> pathList) throws Exception {
        // The page size is fixed to the A4 encode width and height.
        return createPdf(pdfFile, pathList, PageSize.A4.encodeWidth, PageSize.A4.encodeHeight);
    }

    /**
     * 图片转PDF
     *
     * @param pdfFile
     * @param pathList
     * @param width
     * @param height
     * @return
     * @throws Exception
     */
    public static String createPdf(File pdfFile, List<String> pathList, int width, int height) throws Exception {
        return PdfUtils.createPdf(pdfFile, pathList, width, height);
    }

    /**
     * pageWidth and pageHeight describe a portrait page and are swapped per landscape image; the
     * absolute path of the written file is returned.
     */
    public static String createPdfWithWatermark(File pdfFile, List<String> pathList, int pageWidth, int pageHeight, String watermark, int color) throws Exception {

        // This paint is used only by WatermarkHelper for the text; the page image itself is drawn
        // with a null paint.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        PdfDocument document = new PdfDocument();
        RectF dstRect = new RectF();
        RectF srcRect = new RectF();
        Matrix matrix = new Matrix();
        for (int i = 0; i < pathList.size(); i++) {

            // A null result means the image could not be decoded, so no page is added for it.
            Bitmap mBitmap = BitmapUtil.getBitmapFromFilePath(pathList.get(i), false, pageWidth, pageHeight);
            if (null == mBitmap) {
                continue;
            }
            int bitmapWidth = mBitmap.getWidth();
            int bitmapHeight = mBitmap.getHeight();
            srcRect.set(0, 0, bitmapWidth, bitmapHeight);
            // Example: a 1200x800 image with a 595x842 page gives an 842x595 page; a square image
            // also turns landscape because the test is >=.
            int page_width = pageWidth;
            int page_height = pageHeight;
            // 默认图片框宽度大于高度，则横屏，否则竖屏
            if (bitmapWidth >= bitmapHeight) {
                page_width = pageHeight;
                page_height = pageWidth;
            }
            dstRect.set(0, 0, page_width + 0, page_height + 0);
            // CENTER keeps the aspect ratio: 1200x800 into 842x595 scales by min(0.70, 0.74) =
            // 0.70, giving about 842x561 with about 17 units of margin above and below.
            matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);
            // The page number is the list index, so a skipped image leaves its index unused.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(page_width, page_height, i).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            // The white fill comes first so that the margins left by CENTER fitting are white.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(mBitmap, matrix, null);
            // The watermark is drawn after the image so that it lies on top of it.
            WatermarkHelper.drawWatermark(canvas, paint, page_width, page_height, watermark, color);
            // PdfDocument allows only one open page at a time, so the page must be finished before
            // the next startPage.
            document.finishPage(page);
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
        }
        FileOutputStream fos = null;
        try {
            // The output file is opened only after all pages are built, and an existing file at
            // this path is overwritten.
            fos = new FileOutputStream(pdfFile);
            try {
                document.writeTo(fos);
                return pdfFile.getAbsolutePath();
            } catch (IOException e) {
                throw e;
            }
        } finally {
            // The document is closed even when opening or writing the file throws, and the
            // exception still propagates.
            document.close();
            PdfUtils.secureClose(fos);
        }
    }

    /**
     * 加密
     *
     * @param fileName_with_path
     * @param oFileName_with_path
     * @param password
     * @param bStore
     * @return
     */
    public static String encryptPdf(String fileName_with_path, String oFileName_with_path, String password, boolean bStore) throws Exception {
        // The password and bStore pass through unchanged; the returned string comes straight from
        // PdfUtils.
        return PdfUtils.encryptPdf(fileName_with_path, oFileName_with_path, password, bStore);
    }

    /**
     * 解密
     *
     * @param fileName_with_path
     * @param oFileName_with_path
     * @param password
     * @return
     */
    public static int decryptPdf(String fileName_with_path, String oFileName_with_path, String password) {
        // The meaning of the int result is defined by PdfUtils.decryptPdf.
        return PdfUtils.decryptPdf(fileName_with_path, oFileName_with_path, password);
    }


    /**
     * 签名转pdf
     *
     * @param pdfFile
     * @param pathList
     * @param width
     * @param height
     * @return
     */
    public static String createSignaturePdf(File pdfFile, List<PdfSignatureItem> pathList,
                                            int width, int height) throws Exception {

        // One anti-aliased, filtered paint serves both the background image and every signature
        // bitmap.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        PdfDocument document = new PdfDocument();
        RectF dstRect = new RectF();
        RectF srcRect = new RectF();
        Matrix matrix = new Matrix();
        for (int i = 0; i < pathList.size(); i++) {
            PdfSignatureItem item = pathList.get(i);
            // Each item pairs a background image path with the signatures placed on it in the
            // editor.
            Bitmap mBitmap = BitmapUtil.getBitmapFromFilePath(item.getImagePath(), false, width, height);
            if (null == mBitmap) {
                continue;
            }
            int bitmapWidth = mBitmap.getWidth();
            int bitmapHeight = mBitmap.getHeight();
            srcRect.set(0, 0, bitmapWidth, bitmapHeight);
            // Orientation follows the same rule as the watermark path: width >= height swaps the
            // page to landscape.
            int pageWidth = width;
            int pageHeight = height;
            // 默认图片框宽度大于高度，则横屏，否则竖屏
            if (bitmapWidth >= bitmapHeight) {
                pageWidth = height;
                pageHeight = width;
            }
            dstRect.set(0, 0, pageWidth + 0, pageHeight + 0);
            matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(mBitmap, matrix, paint);

            // Signatures are drawn after the background in list order, so later ones cover earlier
            // ones where they overlap.
            List<SignatureData> signatureDataList = item.getSignatureData();
            if (null != signatureDataList && !signatureDataList.isEmpty()) {
                for (SignatureData data : signatureDataList) {
                    // A signature entry without a bitmap is skipped rather than failing the page.
                    if (data.getSignatureBitmap() == null) {
                        continue;
                    }
                    // The post-scale maps editor view coordinates to page coordinates after the
                    // existing placement, so both position and size scale: a 1080x1527 view on a
                    // 595x842 page scales by about 0.551 on each axis.
                    data.getSignatureViewMatrix().postScale(
                            (float) pageWidth / data.getItemWidth(),
                            (float) pageHeight / data.getItemHeight());
                    canvas.drawBitmap(data.getSignatureBitmap(), data.getSignatureViewMatrix(), paint);
                }
            }
            document.finishPage(page);
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pdfFile);
            try {
                document.writeTo(fos);
                return pdfFile.getAbsolutePath();
            } catch (IOException e) {
                throw e;
            }
        } finally {
            document.close();
            PdfUtils.secureClose(fos);
        }
    }

    /**
     * pdf文件是否加密
     *
     * @param oFileName_with_path
     * @return
     */
    public static int pdfHasEncryption(String oFileName_with_path) {
        // The int result comes straight from PdfUtils.
        return PdfUtils.pdfHasEncryption(oFileName_with_path);
    }


    /**
     * 签名转图片
     *
     * @param pathList
     * @param savePath
     * @throws Exception
     */
    public static void saveSignatureImage(List<PdfSignatureItem> pathList, ArrayList<String> savePath) throws Exception {

        // Produces the same background-plus-signature layout as createSignaturePdf, but renders
        // each page into a bitmap saved as JPEG, appending the file paths to savePath in page
        // order.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        RectF dstRect = new RectF();
        RectF srcRect = new RectF();
        Matrix matrix = new Matrix();
        // The two scratch bitmaps are created on first need and reused for every later page of the
        // same orientation.
        Bitmap tmpBitmapPortrait = null, tmpBitmapLandScape = null;
        Canvas tmpCanvas = new Canvas();
        for (int i = 0; i < pathList.size(); i++) {

            PdfSignatureItem item = pathList.get(i);
            // Decoding is bounded by the A4 encode size, whatever the caller's pages were.
            Bitmap mBitmap = BitmapUtil.getBitmapFromFilePath(item.getImagePath(), false, PageSize.A4.encodeWidth, PageSize.A4.encodeHeight);
            if (null == mBitmap) {
                continue;
            }
            int bitmapWidth = mBitmap.getWidth();
            int bitmapHeight = mBitmap.getHeight();
            // Square images take the landscape branch.
            if (bitmapWidth >= bitmapHeight) {
                if (tmpBitmapLandScape == null) {
                    // For landscape, the A4 height becomes the width.
                    tmpBitmapLandScape = Bitmap.createBitmap(
                            PageSize.A4.encodeHeight,
                            PageSize.A4.encodeWidth,
                            Bitmap.Config.ARGB_8888);
                }
                tmpCanvas.setBitmap(tmpBitmapLandScape);
                // The white fill also wipes the previous page's pixels from the reused bitmap.
                tmpCanvas.drawColor(Color.WHITE);
                dstRect.set(0, 0, tmpBitmapLandScape.getWidth(), tmpBitmapLandScape.getHeight());
                srcRect.set(0, 0, bitmapWidth, bitmapHeight);
                matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);
                tmpCanvas.drawBitmap(mBitmap, matrix, paint);

                List<SignatureData> signatureDataList = item.getSignatureData();
                if (null != signatureDataList && !signatureDataList.isEmpty()) {
                    for (SignatureData data : signatureDataList) {
                        if (data.getSignatureBitmap() == null) {
                            continue;
                        }
                        Matrix tmpMatrix = data.getSignatureViewMatrix();
                        // Signatures are scaled to the scratch bitmap's size, in the same way the
                        // PDF path scales to the page size.
                        tmpMatrix.postScale(
                                (float) tmpBitmapLandScape.getWidth() / data.getItemWidth(),
                                (float) tmpBitmapLandScape.getHeight() / data.getItemHeight());
                        tmpCanvas.drawBitmap(data.getSignatureBitmap(), tmpMatrix, paint);
                    }
                }
                if (mBitmap != null && !mBitmap.isRecycled()) {
                    mBitmap.recycle();
                }
                // The JPEG is saved at quality 80 with index i; skipped images add no entry, so
                // savePath can end up shorter than pathList.
                savePath.add(PdfUtils.toSaveJpeg(tmpBitmapLandScape, 80, i));
            } else {
                // The portrait branch mirrors the landscape one, using an A4-shaped bitmap.
                if (tmpBitmapPortrait == null) {
                    tmpBitmapPortrait = Bitmap.createBitmap(
                            PageSize.A4.encodeWidth,
                            PageSize.A4.encodeHeight,
                            Bitmap.Config.ARGB_8888);
                }
                tmpCanvas.setBitmap(tmpBitmapPortrait);
                tmpCanvas.drawColor(Color.WHITE);
                dstRect.set(0, 0, tmpBitmapPortrait.getWidth(), tmpBitmapPortrait.getHeight());
                srcRect.set(0, 0, bitmapWidth, bitmapHeight);
                matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);
                tmpCanvas.drawBitmap(mBitmap, matrix, paint);

                List<SignatureData> signatureDataList = item.getSignatureData();
                if (null != signatureDataList && !signatureDataList.isEmpty()) {
                    for (SignatureData data : signatureDataList) {
                        if (data.getSignatureBitmap() == null) {
                            continue;
                        }
                        Matrix tmpMatrix = data.getSignatureViewMatrix();
                        tmpMatrix.postScale(
                                (float) tmpBitmapPortrait.getWidth() / data.getItemWidth(),
                                (float) tmpBitmapPortrait.getHeight() / data.getItemHeight());
                        tmpCanvas.drawBitmap(data.getSignatureBitmap(), tmpMatrix, paint);
                    }
                }
                if (mBitmap != null && !mBitmap.isRecycled()) {
                    mBitmap.recycle();
                }
                savePath.add(PdfUtils.toSaveJpeg(tmpBitmapPortrait, 80, i));
            }
        }
    }
}
