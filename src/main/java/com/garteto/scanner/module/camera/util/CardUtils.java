/*
 * Prepares camera captures of cards and documents as bitmaps, then composes the captured sides
 * onto one white page saved as a JPEG. getBitmapEdgePoints picks a DocumentScanner method by card
 * type to find four corners. crop cuts the image to those corners with CropHelper.pCrop and
 * rotates the result to the orientation its type needs. newBitmapV4 and newBitmapV3 scale each
 * side with getMyImg, round the corners, and place the sides at computed positions before
 * saveDstBitmap writes the page. All methods are static and share no state.
 */
package com.garteto.scanner.module.camera.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.garteto.scanner.module.camera.L;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.helper.CropHelper;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.utils.BitmapFillet;
import com.garteto.wm_common.utils.FilePathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class CardUtils {

    /**
     * Rotates about the centre, and createBitmap shifts the result so it fits, so at ±90 degrees
     * width and height swap. Returns null when memory runs out, so crop can pass null on to its
     * caller.
     */
    public static Bitmap adjustPhotoRotation(Bitmap bm, int orientationDegree){
        Matrix m = new Matrix();
        m.setRotate(orientationDegree, bm.getWidth()/2F, bm.getHeight()/2F);
        try {
            return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
        } catch (OutOfMemoryError ex) {

        } return null;
    }

    /**
     * True only for exactly four non-null corners; arrays with extra entries are rejected too.
     */
    public static boolean checkPoints(Point[] points){
        return points != null && points.length == 4 && points[0] !=null && points[1] != null && points[2] != null && points[3] != null;
    }

    /**
     * 根据给予的四个角坐标裁剪图片，坐标不完整时返回原图
     * */
    public static Bitmap crop(Point[] rett, Bitmap bm, String cardType) {
        // Incomplete corners give back the input unchanged, even when that input is null.
        if (!checkPoints(rett)) {
            return bm;
        }
        if (null != bm) {
            // The rotation checks below measure the bitmap returned by pCrop, not the original
            // capture.
            bm = CropHelper.pCrop(bm, rett);
            // Invoices keep whatever orientation the crop produced.
            if("INVOICE".equals(cardType)){
                return bm;
            }else if ("DRIVING_LICENSE".equals(cardType)||"DRIVER_LICENSE_LINK".equals(cardType)
                    ||"PASSPORT".equals(cardType)||"HOUSE_PROPERTY_CERTIFICATE".equals(cardType)
                    ||"HOUSEHOLD_REGISTER_LINK".equals(cardType)||"BUSINESS_LICENSE".equals(cardType)
                    ||"GRADUATION_CERTIFICATE".equals(cardType)||"DEGREE_CERTIFICATE".equals(cardType)
                    ||"MORE_TYPE_188_128".equals(cardType)||"MORE_TYPE_210_1685".equals(cardType)
                    ||"MORE_TYPE_235_165".equals(cardType)||"MORE_TYPE_308_130".equals(cardType)
                    ||"MORE_TYPE_110_155".equals(cardType)||"MORE_TYPE_176_250".equals(cardType)
                    ||"MORE_TYPE_210_281".equals(cardType)||"MORE_TYPE_255_183".equals(cardType)
                    ||"MORE_TYPE_240_170".equals(cardType)||"MORE_TYPE_210_297".equals(cardType)){//证件，证书的相关操作
                // Certificate-like types must end up portrait: an 800x500 crop is rotated -90
                // degrees to 500x800.
                if (bm.getWidth() > bm.getHeight()) {
                    return adjustPhotoRotation(bm, -90);
                } else {
                    return bm;
                }
            }else {
                // All other types, cards included, must end up landscape: a 500x800 crop becomes
                // 800x500.
                if (bm.getWidth() < bm.getHeight()) {
                    return adjustPhotoRotation(bm, -90);
                } else {
                    return bm;
                }
            }
        }
        // Reached only when the corners are valid but the bitmap is null.
        return null;
    }

    /**
     * True when each corner lies within 5 px of its image corner, taken in the order top-left,
     * top-right, bottom-right, bottom-left. endPoints must hold four non-null points. For a
     * 1000x600 image, a top-right of (997,2) passes because 995 <= 997 <= 1000 and 2 <= 5. Values
     * below zero also pass the <= cos checks.
     */
    public static boolean fullPoints(Bitmap image, Point[] endPoints) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        int cos = 5;
        Point topLeft = endPoints[0];
        Point topRight = endPoints[1];
        Point bottomRight = endPoints[2];
        Point bottomLeft = endPoints[3];
        int _imgW = imageWidth - cos;
        int _imgH = imageHeight - cos;

        return (topLeft.x <= cos && topLeft.y <= cos && topRight.x >= _imgW
                && topRight.x <= imageWidth && topRight.y <= cos && bottomRight.x >= _imgW
                && bottomRight.x <= imageWidth && bottomRight.y >= _imgH && bottomRight.y <= imageHeight
                && bottomLeft.x <= cos && bottomLeft.y >= _imgH && bottomLeft.y <= imageHeight) ;
    }

    /**
     * Returns null for null input; otherwise the result is always landscape, exactly 729x459, with
     * corners of radius 30.
     */
    public static Bitmap getBitmap(Bitmap bm) {
        Bitmap dest = null;

        if (null != bm) {
            int width = bm.getWidth();

            int height = bm.getHeight();

            // A portrait input of 459x729 is rotated to 729x459, so both scales below come out as
            // 1.0.
            if (width < height) { // 竖状态
                Matrix m = new Matrix();
                m.setRotate(-90); // 负数：逆时针；正数：顺时针
                dest = Bitmap.createBitmap(bm, 0, 0, width, height, m, true);
                width = dest.getWidth();
                height = dest.getHeight();
            }

            // The scales use the post-rotation size, so the two axes are stretched independently
            // and the aspect ratio is not kept.
            float scale_width = 729F / width;
            float scale_height = 459F / height;

            Matrix matrix = new Matrix();
            matrix.postScale(scale_width, scale_height); // 长和宽同时缩放
            // Scales the rotated copy when one was made; otherwise scales the input directly.
            if (null != dest) {
                bm = Bitmap.createBitmap(dest, 0, 0, width, height, matrix,
                        true);
            } else {
                bm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
            }
            bm = getRoundRectBitmap(bm, 30);
        }
        return bm;
    }

    /**
     * Same as the three-argument form, but records no full-image flag.
     */
    public static Point[] getBitmapEdgePoints(Bitmap bitmap, String cardType) {
        return getBitmapEdgePoints(bitmap, cardType, null);
    }

    /**
     * 根据证件类型识别图片的四个角坐标，卡片类型会把是否为整图记录到 fullPointsMap 中
     */
    public static Point[] getBitmapEdgePoints(Bitmap bitmap, String cardType, Map<String, Boolean> fullPointsMap) {
        // Logs the card type at error level on every call.
        L.e("card_type", "ret is: " + cardType);
        if (!TextUtils.isEmpty(cardType)) {
            switch (cardType) {
                case "ID_CARD":
                case "ID_CARD_1":
                case "ID_CARD_3":
                case "ID_CARD_4":
                case "SINGLE_SIDE_ONLY":
                case "BANK_CARD_2":
                case "BANK_CARD_3":
                case "BANK_CARD_4":
                case "BANK_CARD":
                case "COMBINATION":
                case "COMBINATION_3": {
                    // Card-sized types use safeScanCard. When a map is given, the entry for this
                    // type is overwritten with whether the corners span the whole image.
                    Point[] points = DocumentScanner.getInstance().safeScanCard(bitmap);
                    if (fullPointsMap != null) {
                        fullPointsMap.put(cardType, fullPoints(bitmap, points));
                    }
                    return points;
                }
                case "HOUSEHOLD_REGISTER_SINGLE":
                case "HOUSEHOLD_REGISTER_4":
                case "HOUSEHOLD_REGISTER":
                case "BUSINESS_LICENSE":
                case "DEGREE_CERTIFICATE":
                case "HOUSEHOLD_REGISTER_LINK":
                case "GRADUATION_CERTIFICATE":
                    // Certificate and household register types use safeScan and add nothing to the
                    // map.
                    return DocumentScanner.getInstance().safeScan(bitmap);
                default:
                    // Any other type falls to this scan, as do null and empty types below.
                    return DocumentScanner.getInstance().safeScanByHuawei(bitmap);
            }
        }
        return DocumentScanner.getInstance().safeScanByHuawei(bitmap);
    }

    /**
     * Keeps only the source pixels inside a rounded rectangle, so the four corners become
     * transparent. ARGB_8888 is needed so those corners can hold alpha. roundPx is used for both
     * the x and y radius.
     */
    public static Bitmap getRoundRectBitmap(Bitmap bitmap, int roundPx) {
        Bitmap roundBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        // No transfer mode here, so the rounded rectangle is drawn opaque and serves as the mask.
        paint.setXfermode(null);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps source pixels only where the mask was drawn in the previous step.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return roundBitmap;
    }

    /**
     * Lays out up to three sides on a 3307x4677 white portrait page and saves it. A side counts as
     * present only when it is non-null and has a positive size.
     */
    public static void newBitmapV3(Bitmap image1, Bitmap image2, Bitmap image3,String cardType) {
        boolean image1IsOk = false, image2IsOk = false,image3IsOk = false;

        if (null != image1 && image1.getWidth() > 0 && image1.getHeight() > 0) {
            image1IsOk = true;
        }
        if (null != image2 && image2.getWidth() > 0 && image2.getHeight() > 0) {
            image2IsOk = true;
        }
        if (null != image3 && image3.getWidth() > 0 && image3.getHeight() > 0) {
            image3IsOk = true;
        }
        // Without a usable first image the method shows a toast and saves nothing.
        if (!image1IsOk) {
            ToastUtils.showShort("未知错误");
            return ;
        }
        // Types that assign no radius keep 0 and are still passed to drawRoundCorners below.
        float radius = 0F;
        if("SINGLE_SIDE_ONLY".equals(cardType)||"ID_CARD".equals(cardType)||"ID_CARD_1".equals(cardType)
                ||"ID_CARD_3".equals(cardType)||"BANK_CARD".equals(cardType)
                ||"BANK_CARD_2".equals(cardType)||"BANK_CARD_3".equals(cardType)
                ||"COMBINATION".equals(cardType)||"COMBINATION_3".equals(cardType)
                ||"MORE_TYPE_856_5398".equals(cardType)) {//卡片类型
            // getMyImg stretches each present card side to about 1357x863, whatever its aspect
            // ratio. Missing sides are left as they are.
            image1 = getMyImg(image1, 1357.4447F, 862.9695F);
            image2 = image2IsOk ? getMyImg(image2, 1357.4447F, 862.9695F) : image2;
            image3 = image3IsOk ? getMyImg(image3, 1357.4447F, 862.9695F) : image3;
            radius = 50.392384F;
        }else if("HOUSEHOLD_REGISTER".equals(cardType)){
            image1 = getMyImg(image1, 2251.9094F, 1653.5F);
            image2 = image2IsOk ? getMyImg(image2, 2251.9094F, 1653.5F) : image2;
        }else if("HOUSEHOLD_REGISTER_SINGLE".equals(cardType)){
            image1 = getMyImg(image1, 2251.9094F, 1653.5F);
        }else if("HOUSEHOLD_REGISTER_LINK".equals(cardType)){
            image1 = getMyImg(image1, 2251.9094F, 3306.9998F);
        }else if("INVOICE".equals(cardType)){//发票

            // The invoice is fitted, keeping its aspect ratio, into a 3779x2205 box, or 2205x3779
            // when portrait. A 2000x1000 image scales by min(1.89, 2.20) = 1.89 and becomes about
            // 3779x1890.
            int width = image1.getWidth();
            int height = image1.getHeight();

            float targetWidth = 3779.4285F;
            float targetHeight = 2204.6667F;
            if (width < height){
                targetWidth = 2204.6667F;
                targetHeight = 3779.4285F;
            }

            Matrix matrix = new Matrix();
            RectF src = new RectF(0, 0, width, height); // 图片
            RectF dest = new RectF(0, 0, targetWidth, targetHeight); // 目标
            matrix.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER);
            image1 = Bitmap.createBitmap(image1, 0, 0, width, height, matrix, true);
        }else if("PASSPORT".equals(cardType)){//护照
            // CENTER fit keeps the passport's aspect ratio instead of stretching it, unlike
            // getMyImg.
            Matrix matrix = new Matrix();
            RectF src = new RectF(0, 0, image1.getWidth(), image1.getHeight()); // 图片
            RectF dest = new RectF(0, 0, 1968.4524F, 2771.581F); // 目标
            matrix.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER);
            image1 = Bitmap.createBitmap(image1, 0, 0, image1.getWidth(), image1.getHeight(), matrix, true);
            radius = 50.392384F;//圆角
        }else if("DRIVER_LICENSE".equals(cardType)){//机动车驾驶证
            image1 = getMyImg(image1, 1385.7905F, 944.8572F);
            image2 = image2IsOk ? getMyImg(image2, 1385.7905F, 944.8572F) : image2;
            radius = 50.392384F;//圆角
        }else if("DRIVER_LICENSE_LINK".equals(cardType)){//机动车驾驶证关联
            Matrix matrix = new Matrix();
            RectF src = new RectF(0, 0, image1.getWidth(), image1.getHeight()); // 图片
            RectF dest = new RectF(0, 0, 1165.3239F, 3259.757F); // 目标
            matrix.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER);
            image1 = Bitmap.createBitmap(image1, 0, 0, image1.getWidth(), image1.getHeight(), matrix, true);
            radius = 50.392384F;//圆角
        } else if("DRIVING_LICENSE".equals(cardType)){//行驶证
            // The corner radius scales with the height: a height of 2770 gives 2770*3.2/182, about
            // 48.7 px.
            image1 = getMyImg(image1, 940.4281F, 2769.6125F);
            image2 = image2IsOk ? getMyImg(image2, 940.4281F, 2769.6125F) : image2;
            radius =  image1.getHeight() * 3.2F/ 182F;
        }else if("HOUSE_PROPERTY_CERTIFICATE".equals(cardType)){//房产证
            image1 = getMyImg(image1, 2893.625F, 4030.4062F);
            // A height of about 4030 gives a radius of 4030*3.2/560, about 23 px.
            radius =  image1.getHeight() * 3.2F/ 560F;
        }else if("BUSINESS_LICENSE".equals(cardType)){//营业执照
            image1 = getMyImg(image1, 3307.0F, 4677.043F);
        }else if("GRADUATION_CERTIFICATE".equals(cardType)){//毕业证
            image1 = getMyImg(image1, 2598.3572F, 3700.6904F);
        }else if("DEGREE_CERTIFICATE".equals(cardType)){//学位证
            image1 = getMyImg(image1, 3307.0F, 4677.043F);
        }else if("MORE_TYPE_188_128".equals(cardType)){
            image1 = getMyImg(image1, 2015.6952F, 2960.5522F);
            radius = 50.392384F;//圆角
        }else if("MORE_TYPE_150_110".equals(cardType)){
            image1 = getMyImg(image1, 2362.1428F, 1732.238F);
            radius = 50.392384F;//圆角
        }else if("MORE_TYPE_150_103".equals(cardType)){
            image1 = getMyImg(image1, 2362.1428F, 1622.0046F);
            radius = 50.392384F;//圆角
        }else if("MORE_TYPE_110_70".equals(cardType)){
            image1 = getMyImg(image1, 1732.238F, 1102.3333F);
            radius = 50.392384F;//圆角
        }else if("MORE_TYPE_210_1685".equals(cardType)){
            image1 = getMyImg(image1, 2480.25F, 3091.1128F);
            radius = image1.getHeight() * 3.2F/ 560F;
        }else if("MORE_TYPE_100_70".equals(cardType)){
            image1 = getMyImg(image1, 1574.762F, 1102.3334F);
            radius = 50.392384F;//圆角
        }else if("MORE_TYPE_235_165".equals(cardType)){
            image1 = getMyImg(image1, 2598.3572F, 3700.6904F);
            radius = 50.392384F;//圆角
        }else if("MORE_TYPE_203_133".equals(cardType)){
            image1 = getMyImg(image1, 3196.7666F, 2094.4333F);
            radius = 50.392384F;//圆角
        }else if("MORE_TYPE_255_183".equals(cardType)){
            image1 = getMyImg(image1, 2881.8142F, 4015.6428F);
            radius = 50.392384F;//圆角
        }else if("MORE_TYPE_240_170".equals(cardType)){
            image1 = getMyImg(image1, 2677.0952F, 3779.4287F);
            radius = 50.392384F;//圆角
        }else if("MORE_TYPE_210_297".equals(cardType)){
            image1 = getMyImg(image1, 3307.0F, 4677.043F);
            radius = 50.392384F;//圆角
        }else if("MORE_TYPE_308_130".equals(cardType)){
            image1 = getMyImg(image1, 940.4281F, 2228.091F);
            radius = image1.getHeight() * 3.2F/ 560F;
        }else if("MORE_TYPE_110_155".equals(cardType)){
            image1 = getMyImg(image1, 1732.238F, 2440.8809F);
            radius = 50.392384F;//圆角
        }else if("MORE_TYPE_182_124".equals(cardType)){
            image1 = getMyImg(image1, 2866.0667F, 1952.7047F);
            radius = 50.392384F;//圆角
        }else if("MORE_TYPE_176_250".equals(cardType)){
            image1 = getMyImg(image1, 2771.581F, 3936.9048F);
            radius = 50.392384F;//圆角
        }else if("MORE_TYPE_210_281".equals(cardType)){
            image1 = getMyImg(image1, 3307.0F, 4425.081F);
            radius = 50.392384F;//圆角
        }

        // Every present side gets the same radius, including a radius of 0.
        image1 = BitmapFillet.drawRoundCorners(image1, radius); // 对图片进行圆角处理
        if (image2IsOk) {
            image2 = BitmapFillet.drawRoundCorners(image2, radius); // 对图片进行圆角处理
        }
        if (image3IsOk) {
            image3 = BitmapFillet.drawRoundCorners(image3, radius); // 对图片进行圆角处理
        }

        // The 629.9 gap applies only when a second side exists. The household register layout
        // recomputes it.
        float padding = 0;
        if (image2IsOk) {
            //图片之间的间距
            padding += 629.9048F;
        }

        // The page size is fixed, so the offsets below are computed against 3307 and 4677.
        Bitmap background = Bitmap.createBitmap(3307, 4677, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(background);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        if (image3IsOk) {//假完形
            // image2 is centred vertically, with image1 above it and image3 below it, each
            // separated by padding. This needs image2 to be present. With 1357x863 cards, image1
            // starts at 2338.5-863-431.5-629.9, about 414, and image3 starts at about 3400. All
            // three use image1's width for x.
            canvas.drawBitmap(image1, (3307 - image1.getWidth()) / 2f, 4677 / 2f - image1.getHeight() - image2.getHeight() / 2f - padding, paint);
            canvas.drawBitmap(image2, (3307 - image1.getWidth()) / 2f, 4677 / 2f - image2.getHeight() / 2f, paint);
            canvas.drawBitmap(image3, (3307 - image1.getWidth()) / 2f, 4677 / 2f + image2.getHeight() / 2f + padding, paint);
        } else {
            if (image2IsOk) {//真完形
                if ("DRIVING_LICENSE".equals(cardType)){//行驶证
                    // The two sides sit side by side, each padding/4 (about 157.5) from the centre
                    // line. For 940-wide sides, the left one starts at 1653.5-940-157.5 = 556.
                    canvas.drawBitmap(image1, 3307 / 2f - image1.getWidth() - padding/4f, (4677 - image1.getHeight()) / 2f, paint);
                    canvas.drawBitmap(image2, 3307 / 2f + padding/4f, (4677 - image2.getHeight()) / 2f, paint);
                }else if("HOUSEHOLD_REGISTER".equals(cardType)){//户口本
                    // The gap becomes a fifth of the leftover height. With two sides 1654 high,
                    // the leftover is 1369 and the gap is about 273.8. The first side starts at
                    // about 547.6 and the second at about 2475.4.
                    padding = (4677 - 2 * image1.getHeight()) / 5f;
                    canvas.drawBitmap(image1, (3307 - image1.getWidth()) / 2f, (4677 - 2 * image1.getHeight() - padding) / 2f, paint);
                    canvas.drawBitmap(image2, (3307 - image1.getWidth()) / 2f, (4677 - 2 * image1.getHeight() - padding) / 2f + image1.getHeight() + padding, paint);
                }else {
                    // The two sides are stacked around the page centre, with half the gap on each
                    // side of it.
                    canvas.drawBitmap(image1, (3307 - image1.getWidth()) / 2f, 4677 / 2f - image1.getHeight() - padding/2f, paint);
                    canvas.drawBitmap(image2, (3307 - image2.getWidth()) / 2f, 4677 / 2f + padding/2f, paint);
                }
            }else if("INVOICE".equals(cardType)){//发票
                int width = image1.getWidth();
                int height = image1.getHeight();
                Matrix matrix = new Matrix();
                if (width < height){
                    // A portrait invoice of about 2205x3779 already fits the page, so it is only
                    // centred. A landscape one is 3779 wide, which exceeds 3307, so it is refitted
                    // to the page keeping its aspect ratio.
                    matrix.postTranslate((3307 - width) / 2f, (4677 - height) / 2f);
                }else {
                    matrix.setRectToRect(new RectF(0, 0, width, height), new RectF(0, 0, 3307, 4677), Matrix.ScaleToFit.CENTER);
                }
                canvas.drawBitmap(image1, matrix, paint);
            }else {//假非完形
                // A single side is centred on the page.
                canvas.drawBitmap(image1, (3307 - image1.getWidth()) / 2f, 4677 / 2f - image1.getHeight()/2f, paint);
            }
        }

        // The saved page bitmap is recycled on success.
        saveDstBitmap(background);
    }

    /**
     * A null fourth image hands everything to newBitmapV3. An empty type throws. Types other than
     * the two branches below save nothing.
     */
    public static void newBitmapV4(Bitmap image1, Bitmap image2, Bitmap image3, Bitmap image4,String cardType) {
        if (null == image4) {
            newBitmapV3(image1, image2, image3, cardType);
            return;
        }
        if (TextUtils.isEmpty(cardType)) {
            throw new NullPointerException("newBitmapV4 证件类型为空");
        }
        // Four cards of about 1357x863 go in a 2x2 grid. The columns at 197.4 and 1752.2 leave
        // gaps of about 198 px between and beside them. The rows at 1376.8 and 2437.2 leave about
        // 197 px between them.
        if("ID_CARD_4".equals(cardType) || "BANK_CARD_4".equals(cardType)) {
            image1 = getMyImg(image1, 1357.4447F, 862.9695F);
            image2 = getMyImg(image2, 1357.4447F, 862.9695F);
            image3 = getMyImg(image3, 1357.4447F, 862.9695F);
            image4 = getMyImg(image4, 1357.4447F, 862.9695F);
            float radius = 50.392384F;
            image1 = BitmapFillet.drawRoundCorners(image1, radius); // 对图片进行圆角处理
            image2 = BitmapFillet.drawRoundCorners(image2, radius); // 对图片进行圆角处理
            image3 = BitmapFillet.drawRoundCorners(image3, radius); // 对图片进行圆角处理
            image4 = BitmapFillet.drawRoundCorners(image4, radius); // 对图片进行圆角处理

            Bitmap background = Bitmap.createBitmap(3307, 4677, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(background);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawBitmap(image1, 197.3702F, 1376.8455F, paint);
            canvas.drawBitmap(image2, 197.3702F, 2437.185F, paint);
            canvas.drawBitmap(image3, 1752.185F, 1376.8455F, paint);
            canvas.drawBitmap(image4, 1752.185F, 2437.185F, paint);
            saveDstBitmap(background);

        } else if("HOUSEHOLD_REGISTER_4".equals(cardType)) {
            // Household register pages go on a landscape 4677x3307 page with no rounding. The two
            // rows of 1653.5 fill the full height, and the columns at 57.7 and 2367.4 leave about
            // 57.6 px margins and gap.
            image1 = getMyImg(image1, 2251.9094F, 1653.5F);
            image2 = getMyImg(image2, 2251.9094F, 1653.5F);
            image3 = getMyImg(image3, 2251.9094F, 1653.5F);
            image4 = getMyImg(image4, 2251.9094F, 1653.5F);
            Bitmap background = Bitmap.createBitmap(4677, 3307, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(background);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawBitmap(image1, 57.72705F, 0, paint);
            canvas.drawBitmap(image2, 57.72705F, 1653.5F, paint);
            canvas.drawBitmap(image3, 2367.3635F, 0, paint);
            canvas.drawBitmap(image4, 2367.3635F, 1653.5F, paint);
            saveDstBitmap(background);
        }
    }

    /**
     * Failures only show a toast, so callers cannot tell whether the file was written. The bitmap is
     * recycled only after a successful write and must not be used afterwards.
     */
    private static void saveDstBitmap(Bitmap image) {
        // The output file comes from FilePathUtil.getSaveFile, and the stream is closed by
        // try-with-resources.
        try (FileOutputStream fos = new FileOutputStream(FilePathUtil.getSaveFile(WMCommon.getApp()))) {
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            image.recycle();
        } catch (Exception ex) {
            // 保存失败时提示
            ToastUtils.showShort("未知错误");
        }
    }

    /**
     * Writes a JPEG at quality 100 to the given path. The bitmap is not recycled, and IO failures
     * are only printed.
     */
    public static void saveImage(Bitmap bitmap, File path) {
        try (FileOutputStream fos = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将图片缩放到指定宽高
     */
    public static Bitmap getMyImg(Bitmap bitmap, float targetWidth, float targetHeight) {
        // Returns null for null input. Each axis is scaled on its own, so the aspect ratio is
        // lost. A 2000x1000 image scaled to 1357.4447x862.9695 uses scales of about 0.679 and
        // 0.863.
        if (null == bitmap) return null;
        int bitmapWidth = bitmap.getWidth() ;
        int bitmapHeight = bitmap.getHeight() ;
        Matrix matrix = new Matrix();
        float scaleX = targetWidth * 1.0f / bitmapWidth;
        float scaleY = targetHeight * 1.0f / bitmapHeight;
        matrix.postScale(scaleX, scaleY);
        // Logs both scale factors at error level on every call.
        L.e("Test", "scale:" + scaleX + "," + scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

    }

}
