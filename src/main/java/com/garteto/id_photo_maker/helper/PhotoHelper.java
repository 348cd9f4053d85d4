/*
 * Static helpers that turn ID-photo bitmaps into JPEG files and publish them to the device
 * gallery. Bitmaps are cropped to a target aspect ratio, encoded as JPEG, optionally re-encoded
 * toward a byte-size window, patched with a DPI value in the JFIF header, and written with Okio.
 * saveComposePhoto tiles one photo into a two-row, four-column print sheet through the same
 * encode, DPI and write path. EXIF helpers write and read orientation, and
 * insertPhotoToSystemAlbum registers a finished file with MediaStore. getCenterCropBitmap, and
 * resizeRatio through it, recycle the source bitmap, so callers must not reuse it afterwards.
 */
package com.garteto.id_photo_maker.helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.utils.FilePathUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

public class PhotoHelper{

    /**
     * Encodes the bitmap as JPEG at quality 100 and returns null if the stream throws; the
     * resulting bytes are what adjustPhotoDpi patches.
     */
    public static byte[] convertBitmapToByte(Bitmap bitmap) {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Patches the density fields of a JFIF APP0 segment in place and returns the same array, so
     * callers may ignore the result. The offsets follow the JFIF layout with APP0 directly after
     * SOI: 2 bytes SOI, 2 marker, 2 length, 5 identifier, 2 version, then units at 13 and two
     * big-endian 16-bit densities at 14 to 17. A dpi of 0 means 300.
     */
    public static byte[] adjustPhotoDpi(byte[] data, int dpi) throws Exception {
        if(dpi == 0) dpi = 300;
        // Horizontal and vertical DPI use the same value
        int newHorizontalDpi = dpi;
        int newVerticalDpi = dpi;

        // Write the new DPI values into the JFIF header
        data[13] = 0x01; // Density units (0 = no units, 1 = pixels per inch, 2 = pixels per cm)
        // For dpi 300 = 0x012C, byte 14 gets 0x01 and byte 15 gets 0x2C; values above 65535 lose
        // their upper bits in the casts.
        data[14] = (byte) (newHorizontalDpi >> 8); // Horizontal DPI (high byte)
        data[15] = (byte) (newHorizontalDpi & 0xFF); // Horizontal DPI (low byte)
        data[16] = (byte) (newVerticalDpi >> 8); // Vertical DPI (high byte)
        data[17] = (byte) (newVerticalDpi & 0xFF); // Vertical DPI (low byte)

        return data;
    }

    /**
     * Names the file with the current time in milliseconds inside the ID photo directory and
     * delegates to the two-argument overload.
     */
    public static String saveImageDataToFile(byte[] imageDate){
        File baseFile = FilePathUtil.getIdPhotoDir();
        String name = "id_photo_" + System.currentTimeMillis() + ".png";
        File saveFile = new File(baseFile, name);

        return saveImageDataToFile(imageDate, saveFile);
    }


    /**
     * Copies the bytes to targetFile through Okio. Any exception is only printed, and the absolute
     * path is returned whether or not the write succeeded.
     */
    public static String saveImageDataToFile(byte[] imageDate, File targetFile){

        // 将 byte 数组转换为输入流
        try (ByteArrayInputStream is = new ByteArrayInputStream(imageDate)) {
            // 使用 Okio 的 BufferedSource
            try (BufferedSource source = Okio.buffer(Okio.source(is))) {
                try (Sink sink = Okio.sink(targetFile)) {
                    source.readAll(sink);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return targetFile.getAbsolutePath();
    }

    /**
     * Same copy as saveImageDataToFile, but IOException reaches the caller; both resources close
     * in reverse order.
     */
    private static void writeImageData(byte[] imageDate, File targetFile) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(new ByteArrayInputStream(imageDate)));
             Sink sink = Okio.sink(targetFile)) {
            source.readAll(sink);
        }
    }

    /**
     * sizeBegin and sizeEnd form a target size range in kilobytes; when both are zero, size tuning
     * is skipped and the full-quality JPEG is written.
     */
    public static void savePhoto(Bitmap bitmap, File targetFile, int sizeBegin, int sizeEnd, int dpi) throws Exception {
        //noChange
        if(sizeBegin == 0 && sizeEnd ==0){
            byte[] bytes = convertBitmapToByte(bitmap);
            // The DPI patch mutates bytes in place, so the return value is not needed here.
            adjustPhotoDpi(bytes, dpi);
            writeImageData(bytes, targetFile);
            return;
        }

        //compress

        int min = 0;
        if(sizeEnd > 0){
            // sizeEnd becomes a byte ceiling 5 KB below it, e.g. 50 gives (50 − 5) × 1024 = 46080
            // bytes; zero disables the shrink loop.
            min = (sizeEnd - 5) << 10;
        }

        int max = 0;
        if(sizeBegin > 0){
            // sizeBegin becomes a byte floor 5 KB above it, e.g. 20 gives 25 × 1024 = 25600 bytes;
            // zero disables the grow loop.
            max = (sizeBegin + 5) << 10;
        }

        int quality = 100;

        byte[] bytes = null;
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bytes = bos.toByteArray();
            //compress, stop once the lowest quality has been reached
            while (min > 0 && min < bytes.length && quality > 0){
                quality -= 3;
                if(quality < 0)quality = 0;

                bos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                bytes = bos.toByteArray();
            }

            //increase
            while (max > 0 && max > bytes.length){

                if(quality < 100){
                    quality++;

                    if(quality > 100){
                        quality = 100;
                    }

                    bos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                    bytes = bos.toByteArray();
                }else{
                    //still less than max at full quality, pad with 1024 zero bytes
                    byte[] padded = new byte[bytes.length + 1024];
                    for (int k = 0; k < bytes.length; k++) {
                        padded[k] = bytes[k];
                    }
                    for (int k = 0; k < 1024; k++) {
                        padded[bytes.length + k] = 0;
                    }
                    bytes = padded;
                }
            }

            // Any padding sits after the image data, so the header offsets patched here are
            // unaffected.
            bytes = PhotoHelper.adjustPhotoDpi(bytes, dpi);
            writeImageData(bytes, targetFile);
        }

    }


    /**
     * Crops the bitmap to the width:height aspect ratio while keeping it near the source size. The
     * target is scaled in 10% steps of (width, height) until one side meets the source, then
     * center-cropped to that size. Equal ratios, compared as exact floats, return the input
     * untouched; otherwise getCenterCropBitmap recycles the input.
     */
    public static Bitmap resizeRatio(Bitmap bitmap, int width, int height) {
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();

        float ratio0 = bWidth * 1f / bHeight;
        float ratio1 = width * 1f / height;

        if(ratio0 != ratio1){
            int newWidth = width;
            int newHeight = height;

            float step = 0;
            //max-> min
            if(newWidth < bWidth || newHeight < bHeight){
                float big;
                while ((newWidth < bWidth || newHeight < bHeight)
                    && newWidth < bWidth
                    && newHeight < bHeight
                ){
                    //放大
                    step += 0.1f;
                    big = step + 1;
                    newHeight = (int)(big * height);
                    newWidth = (int) (width * big);
                }
            }
            //min -> max
            else if(newWidth > bWidth || newHeight > bHeight){
                float big;
                while ((newWidth > bWidth || newHeight > bHeight)
                    && newWidth > bWidth
                    && newHeight > bHeight
                ){
                    //缩小
                    step += 0.1f;
                    big = 1 - step;
                    newHeight = (int)(big * height);
                    newWidth = (int) (width * big);
                }
            }

            bitmap = getCenterCropBitmap(bitmap, newWidth, newHeight);
        }

        return bitmap;
    }

    //取图片正中部
    public static Bitmap getCenterCropBitmap(Bitmap src, int width, int height){
        int bWidth = src.getWidth();
        int bHeight = src.getHeight();

        // Scales the source uniformly by the larger ratio so it covers the target, then centers
        // it; the overflow falls outside dest and is dropped. E.g. a 1000×800 source into 600×600
        // uses scale max(0.6, 0.75) = 0.75, giving 750×600 drawn at left −75, top 0.
        float scale = Math.max(width * 1f / bWidth, height * 1f / bHeight);
        float scaledWidth = bWidth * scale;
        float scaledHeight = bHeight * scale;
        float left = (width - scaledWidth) / 2f;
        float top = (height - scaledHeight) / 2f;
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        Bitmap dest = Bitmap.createBitmap(width, height, src.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(src, null, targetRect, null);

        // The source is recycled here, so callers must not use it after this call.
        recycleBitmap(src);
        return dest;
    }

    //将图片拼成两行四列的排版图并保存
    public static String saveComposePhoto(Bitmap photoBitmap, File targetFile, int space, int dpi) throws Exception {
        // Gutters narrower than 5 px are raised to 5.
        if(5 > space)space = 5;



        int width = photoBitmap.getWidth();
        int height = photoBitmap.getHeight();

        //create compose bitmap
        int composeWidth = width * 4 + space * 3;
        // A 295×413 photo with space 5 gives a sheet 4×295 + 3×5 = 1195 wide and 2×413 + 5 = 831
        // high.
        int composeHeight = height * 2 + space;
        Bitmap composeBitmap = Bitmap.createBitmap(composeWidth, composeHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(composeBitmap);

        // Enables bitmap filtering and anti-aliasing for every draw, since each drawBitmap call
        // below passes a null Paint.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // The white background shows through the gutters.
        canvas.drawColor(Color.WHITE);

        //line 1
        canvas.drawBitmap(photoBitmap, 0, 0, null);

        // Column n starts at n × (width + space), so each gutter is exactly space pixels wide.
        int left = width + space;
        canvas.drawBitmap(photoBitmap, left, 0, null);

        left = (width + space) * 2;
        canvas.drawBitmap(photoBitmap, left, 0, null);

        left = (width + space) * 3;
        canvas.drawBitmap(photoBitmap, left, 0, null);



        //line 2
        left = 0;
        // The second row starts one photo height plus one gutter down.
        int top = height + space;
        canvas.drawBitmap(photoBitmap, left, top, null);

        left = width + space;
        canvas.drawBitmap(photoBitmap, left, top, null);

        left = (width + space) * 2;
        canvas.drawBitmap(photoBitmap, left, top, null);

        left = (width + space) * 3;
        canvas.drawBitmap(photoBitmap, left, top, null);


        //save to file
        byte[] bytes = PhotoHelper.adjustPhotoDpi(PhotoHelper.convertBitmapToByte(composeBitmap), dpi);
        // Write failures are thrown to the caller.
        writeImageData(bytes, targetFile);

        // Only the composed sheet is recycled; photoBitmap is left for the caller.
        recycleBitmap(composeBitmap);
        return targetFile.getAbsolutePath();
    }

    /**
     * Writes the EXIF orientation value of the image.
     * @param path image file path
     * @param rotation EXIF orientation value to write
     * @return the rotation in degrees read back from the file
     */
    public static int saveRotation(String path, int rotation){
        try {
            ExifInterface exif = new ExifInterface(path);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(rotation));
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("ORI","saveRotation " + e.getMessage());
        }

        // The read-back converts the EXIF code to degrees, so writing the ROTATE_90 code returns
        // 90. Codes without a plain rotation return 0, and if the write failed the file's existing
        // rotation is returned.
        return getImageRotation(path);
    }

    /**
     * Maps the EXIF orientation tag to degrees. A missing tag defaults to normal, mirrored and
     * transposed codes fall to the default case, and any exception yields 0.
     */
    public static int getImageRotation(String filePath) {
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
            );
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }

        return rotation;
    }

    /**
     * Accepts any number of bitmaps and skips nulls and already recycled ones, so repeated calls
     * on the same bitmap are harmless.
     */
    public static void recycleBitmap(Bitmap... bitmap){
        for (Bitmap bm:bitmap
        ) {
            if(bm != null && !bm.isRecycled())bm.recycle();
        }
    }

    /**
     * Registers the file in the shared image collection and returns its content Uri. width and
     * height are used only below Android 10, and the MIME type is always image/jpeg.
     */
    public static Uri insertPhotoToSystemAlbum(File file, int width, int height) throws Exception {
        ContentValues values = new ContentValues();

        ContentResolver contentResolver = WMCommon.getApp().getContentResolver();

        Uri uri = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String name = file.getName();
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "IDPhotoMaker");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // IS_PENDING 1 keeps the new item hidden from other apps until its bytes are copied
            // and the flag is cleared.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);

            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Copies the file's bytes into the new MediaStore entry; the resources close in
            // reverse order, so the sink flushes before the output stream closes.
            try (OutputStream outputStream = contentResolver.openOutputStream(uri);
                 BufferedSource source = Okio.buffer(Okio.source(file));
                 Sink sink = Okio.sink(outputStream);
                 ) {
                source.readAll(sink);
            } catch (Exception e) {
                e.printStackTrace();
                // The inserted row is deleted before rethrowing, which skips the update below.
                if (uri != null) contentResolver.delete(uri, null, null);
                throw e;
            }

            // values is reused, so it is cleared and the update changes only the pending flag and
            // the expiry.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            // Clears any expiry the provider attached while the item was pending, so the published
            // item is kept.
            values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            contentResolver.update(uri, values, null, null);


        } else {
            // Below Android 10 the row points at the existing file through the DATA column instead
            // of receiving a copy of its bytes.
            values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "IDPhotoMaker");
            values.put(MediaStore.Images.ImageColumns.WIDTH, width);
            values.put(MediaStore.Images.ImageColumns.HEIGHT, height);

            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // Asks the media scanner to index the file that was just registered.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            WMCommon.getApp().sendBroadcast(intent);
        }

        return uri;
    }
}
