/*
 * Applies the scan image filters and manages their temporary files on disk. Every filter except
 * colorFilter tries FilterHelper first and, if it throws anything, falls back to a BitmapBlurUtil
 * chain, recycling the intermediate bitmaps that chain creates. Temporary results live in a
 * FilterTemp folder under the disk cache, which getFilterTempPath creates on demand and
 * deleteAllTempFile removes as a whole. saveBitmap writes a bitmap to any path as JPEG.
 */
package com.garteto.wm_common.helper;

import android.content.Context;
import android.graphics.Bitmap;

import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.utils.BitmapBlurUtil;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * @Describe 常见功能处理
 * <p>
 */
public class FilterUtils {

    public static Bitmap StringToBitMap(String filePath, int expectedWidth, int expectedHeight) {
        return BitmapUtil.decodeBitmapFromFilePath(filePath, expectedWidth, expectedHeight);
    }

    /**
     * 黑白
     */
    public static Bitmap blackFilter(Bitmap bitmap) {

        Bitmap whiteBalanceBitmap;
        Bitmap sharpenBitmap;
        Bitmap blackBitmap;

        try {
            // Catching Throwable covers errors such as UnsatisfiedLinkError as well as exceptions,
            // so any FilterHelper failure switches to the fallback.
            blackBitmap = FilterHelper.blackWhite(bitmap);
        } catch (Throwable e) {
            whiteBalanceBitmap = BitmapBlurUtil.getInstance().whiteBalance(BaseApplication.getApplication(), bitmap);
            sharpenBitmap = BitmapBlurUtil.getInstance().shappenBitmap(BaseApplication.getApplication(), whiteBalanceBitmap);

            // The fallback runs white balance, then sharpening, then black-and-white. The two
            // intermediates are recycled only after the final bitmap exists, since each step reads
            // the previous one.
            blackBitmap = BitmapBlurUtil.getInstance().blackWhiteBitmap(sharpenBitmap);
            if (sharpenBitmap != null)
                sharpenBitmap.recycle();
            if (whiteBalanceBitmap != null)
                whiteBalanceBitmap.recycle();
        }


        return blackBitmap;
    }


    public static Bitmap brighten(Bitmap bitmap) {
             Bitmap nBitmap = null;
        try {
            // On any throw, the simpler lightenUpBitmap result is returned instead.
            nBitmap = FilterHelper.brightness(bitmap);
        }catch (Throwable e){
            nBitmap = BitmapBlurUtil.getInstance().lightenUpBitmap(bitmap);
        }
        return nBitmap;
    }

    /**
     * 彩色
     */
    public static Bitmap colorFilter(Bitmap bitmap) {

        Bitmap whiteBalanceBitmap;
        Bitmap sharpenBitmap;
        Bitmap colorBitmap;
        // There is no FilterHelper path here: the result is white balance followed by sharpening,
        // and the white-balance intermediate is recycled only after sharpening has read it.
        whiteBalanceBitmap = BitmapBlurUtil.getInstance().whiteBalance(BaseApplication.getApplication(), bitmap);
        sharpenBitmap = BitmapBlurUtil.getInstance().shappenBitmap(BaseApplication.getApplication(), whiteBalanceBitmap);
        colorBitmap = sharpenBitmap;
        if (whiteBalanceBitmap != null)
            whiteBalanceBitmap.recycle();

        return colorBitmap;
    }

    /**
     * 增强锐化: OpenCV enhance (background flattened, text sharpened); falls back to BitmapBlurUtil
     * white balance and sharpening when FilterHelper throws anything.
     */
    public static Bitmap enhancedSharpenFilter(Context context, Bitmap bitmap) {

        Bitmap whiteBalanceBitmap;
        Bitmap sharpenBitmap;
        try {
            sharpenBitmap = FilterHelper.enhance(bitmap);
        } catch (Throwable e) {
            whiteBalanceBitmap = BitmapBlurUtil.getInstance().whiteBalance(context, bitmap);
            sharpenBitmap = BitmapBlurUtil.getInstance().shappenBitmap(context, whiteBalanceBitmap);
            if (whiteBalanceBitmap != null)
                whiteBalanceBitmap.recycle();
        }

        return sharpenBitmap;
    }

    /**
     * 删除所有的Temp文件
     */
    public static void deleteAllTempFile() {
        // Builds the same folder path as getFilterTempPath, so both refer to one directory.
        String filterTempDir = FileUtils.getDiskCacheDir(BaseApplication.getApplication()) + "/FilterTemp";
        if(FileUtils.fileIsExists(filterTempDir)) {
          FileUtils.deleteAllFiles(new File(filterTempDir));
        }
    }

    /**
     * 处理过程的临时文件必须保存到磁盘，否则无法切换多种效果复用。所以属于业务生成的临时文件
     *
     * @param fileName 文件名
     * @return 指定文件名的全路径
     */
    public static String getFilterTempPath(String fileName) {
        String path = FileUtils.getDiskCacheDir(BaseApplication.getApplication()) + "/FilterTemp";
        // Creates the folder on first use, so the returned path is ready for saveBitmap; the file
        // itself is not created.
        if (!FileUtils.fileIsExists(path)) {
            FileUtils.createFileCatalogue(path);
        }
        return path + "/" + fileName;
    }

    /**
     * 灰色
     */
    public static Bitmap grayFilter(Bitmap bitmap) {

        //灰
        Bitmap   grayBitmap = null;

        try {
            grayBitmap = FilterHelper.gray(bitmap);
        } catch (Throwable e) {
            // The fallback calls blackBitmap, which serves here as the grey filter.
            grayBitmap = BitmapBlurUtil.getInstance().blackBitmap(bitmap);
        }

        return grayBitmap;
    }


    /**
     * Any existing file is deleted first, then the bitmap is written as JPEG at quality 100.
     * Returns false if opening or writing throws, or if encoding fails. A failure on close is only logged, and the
     * method still returns true.
     */
    public static boolean saveBitmap(Bitmap bm, String path) {

        File file = new File(path);
        if(FileUtils.isFileExists(file)) {
            FileUtils.deleteFile(file);
        }

        BufferedOutputStream fos = null;
        try {
            fos = new BufferedOutputStream(new FileOutputStream(file));
            // A false from compress returns early, but the finally block still closes the stream.
            if (!bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return false;
            }
            fos.flush();
        } catch (Exception e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }



}
