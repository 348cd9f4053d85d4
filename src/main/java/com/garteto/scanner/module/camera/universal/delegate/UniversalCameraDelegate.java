/*
 * Builds the camera screen's header, footer, indicator and centre views for each scan mode, and in
 * card mode turns one or two shots, or album picks, into a single composed card page. A shot or
 * pick goes through handleCardScan or onActivityResult into cropIdCard or cropOtherCard. Those run
 * corner detection off the main thread, fall back to SmartCropper when detection fails, crop and
 * orient each side with crop, and store each side in fields and CardCropContanst. When the last
 * side arrives, newBitmapV3 draws the sides onto one white page and toImageHandlerPage opens the
 * result page. Two-sided documents need stage 1 (first side) before stage 2, because stage 2 reads
 * the first side's bitmap or its saved bit3.jpg.
 */
package com.garteto.scanner.module.camera.universal.delegate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.imageselector.ImageSelector;
import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.dialog.CardSelectOutputSizePopupWindow;
import com.garteto.scanner.module.camera.event.FinalCropNewEvent;
import com.garteto.scanner.module.camera.universal.factory.ItemFactory;
import com.garteto.scanner.module.camera.universal.impl.CenterTemplateImpl;
import com.garteto.scanner.module.camera.universal.impl.CenterTipImpl;
import com.garteto.scanner.module.camera.universal.item.BookModeTemplate;
import com.garteto.scanner.module.camera.universal.item.BookModeTip;
import com.garteto.scanner.module.camera.universal.item.CardModeTemplate;
import com.garteto.scanner.module.camera.universal.item.NormalFooter;
import com.garteto.scanner.module.camera.universal.item.NormalHeader;
import com.garteto.scanner.module.camera.universal.item.NormalIndicator;
import com.garteto.scanner.module.camera.view.card_scan.BaseCardMaskView;
import com.garteto.wm_common.constants.CardCropContanst;
import com.garteto.wm_common.constants.CardScanReportOtherData;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.constants.ScanType;
import com.garteto.wm_common.dialog.LmiotDialog;
import com.garteto.wm_common.helper.CropHelper;
import com.garteto.wm_common.helper.DocumentSkewCorrectObserver;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapFillet;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.log.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.pqpo.smartcropperlib.SmartCropper;

import org.greenrobot.eventbus.EventBus;

/**
 * Camera page delegate that builds the header, footer, indicator and centre items for each scan
 * mode. In card mode it drives the detect-crop-compose flow, whose intermediate frames are shared
 * through fixed files (the shot under mirolix/, the side frames in the app's own files folder) and
 * static fields in CardCropContanst.
 */
public class UniversalCameraDelegate extends UniversalCameraBaseDelegate {


    /**
     * Log tag taken from the class's simple name, so it follows a rename.
     */
    private final static String TAG = UniversalCameraDelegate.class.getSimpleName();
    /**
     * Request code for the VIP page; onActivityResult matches it to rebuild the indicator and
     * choose the tab to return to.
     */
    private static final int REQUEST_CODE_TO_VIP_PAGE = 6001;
    //头部item
    private NormalHeader normalHeader;
    //底部item
    private NormalFooter normalFooter;
    //中间模版
    private CenterTemplateImpl centerTemplate;
    //中间提示
    private CenterTipImpl centerTipImpl;
    //指示器
    private NormalIndicator indicatorImpl;
    /**
     * Output-size picker. handleClickHD builds it once and then reuses it, onResume updates its
     * selection, and onDestroy dismisses it.
     */
    private CardSelectOutputSizePopupWindow selectOutputSizePopupWindow;
    //标记用户启动VIP后想要使用的尺寸
    private Size sizeUserWant;
    /**
     * Only onRestoreInstanceState assigns this; it is written to and read from the bundle under
     * the key "currentIndex".
     */
    private int currentIndex;
    private boolean needCrop;//是否需要裁剪页面

    /**
     * First side of a non-ID card, set by cropOtherCard stage 1 and read by stage 2; if it is null
     * or recycled by then, stage 2 rebuilds it from bit3.jpg.
     */
    private Bitmap cardBitmap1;
    /**
     * Second side of a non-ID card, set only in cropOtherCard stage 2 and passed straight to
     * newBitmapV3.
     */
    private Bitmap cardBitmap2;
    /**
     * Basic card type read from the card template on each shot or import; newBitmapV3 and crop
     * both branch on it, so it must be set before a crop starts.
     */
    private String strType;
    /**
     * Sub-type chosen on the more-type page (request 3000). When strType is MORE_TYPE, this value
     * picks the output size in newBitmapV3, the orientation in crop and
     * CardCropContanst.CONTENT_TYPE.
     */
    private String strMoreType;
    /**
     * Runs the document corner detection. initWidget creates it, bound to the activity lifecycle,
     * so the crop methods need initWidget to have run first.
     */
    private DocumentSkewCorrectObserver documentSkewCorrectObserver;
    /**
     * Cropped ID-card front from cropIdCard("front"). The back callback reads it, or rebuilds it
     * from bit3.jpg when it is null or recycled.
     */
    Bitmap frontIDCard;
    /**
     * Cropped ID-card back from cropIdCard("back"), composed under the front right away.
     */
    Bitmap backIDCard;



    /**
     * Rotates bm by degrees around its centre. createBitmap fits the output to the rotated bounds,
     * so a 1200x800 input at -90 gives 800x1200. An OutOfMemoryError is caught, and the method
     * then returns null instead of throwing.
     */
    private Bitmap adjustPhotoRotation(Bitmap bm, int degrees) {
        Bitmap resultBitmap = null;
        Matrix matrix = new Matrix();
        // 执行旋转
        matrix.setRotate(degrees, (float) bm.getWidth() / 2,
                (float) bm.getHeight() / 2);
        try {
            resultBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                    bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        return resultBitmap;
    }


    /**
     * 身份证裁剪
     *
     * @param type
     * @param uri
     */
    private void cropIdCard(final String type, final String uri, boolean isFromAlbum) {
        // Bails out before any work, because every later step uses the activity for its files
        // folder, dialogs and navigation.
        if (getCurrentActivity().isDestroyed() || getCurrentActivity().isFinishing()) {
            return;
        }
        // Records the source URI in the report data before the asynchronous work starts.
        CardScanReportOtherData.Util.setPictureOriginConfig(uri);
        //开启子线程进行算法处理和裁剪
        CameraThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The observer calls back onDetectPoints with four corners and the decoded bitmap,
                // or onFailure. The failure path repeats the same front/back logic but finds
                // corners with SmartCropper.scan.
                documentSkewCorrectObserver.executeDocumentSkewCorrect(uri, new DocumentSkewCorrectObserver.SimpleDocumentSkewCorrectListener() {
                    @Override
                    public void onDetectPoints(List<Point> list, Bitmap bitmap) {
                        // Each detection result gets its own single-thread executor, so the crop
                        // and compose work runs off the observer's callback thread.
                        ExecutorService pool = Executors.newSingleThreadExecutor();
                        pool.submit(() -> {
                            Bitmap bitmap1 = null;
                            Point[] points = null;
                            // Labels which detector produced these corners for reporting; the
                            // fallback path writes a different label.
                            CardScanReportOtherData.auto_crop_plan = "huawei_crop";
                            // Converts the detected corners to an array; crop uses them only if
                            // there are exactly four non-null points.
                            points = list.toArray(new Point[0]);
                            // The front side only crops, saves and returns. Nothing is composed
                            // until the back arrives, so the caller must run "front" before
                            // "back".
                            if ("front".equalsIgnoreCase(type)) {
                                bitmap1 = bitmap;
                                frontIDCard = crop(points, bitmap1);
                                // points1 is paired with path1 (bit3.jpg): the corners and the
                                // full, uncropped frame they apply to.
                                CardCropContanst.points1 = points;
                                Bitmap saveBitmap2 = bitmap1;
                                // The uncropped frame, not the crop, is written to the app's files
                                // folder as bit3.jpg, so a later back step can reload it.
                                saveImage(saveBitmap2, new File(getCurrentActivity().getFilesDir() + "/bit3.jpg"));
                                return;
                            }
                            if ("back".equalsIgnoreCase(type)) {
                                bitmap1 = bitmap;
                                backIDCard = crop(points, bitmap1);
                                // Back-side corners, paired with bit4.jpg through path2.
                                CardCropContanst.points2 = points;
                                Bitmap saveBitmap2 = bitmap1;
                                saveImage(saveBitmap2, new File(getCurrentActivity().getFilesDir() + "/bit4.jpg"));
                                // If the front bitmap was lost, getbitmap rebuilds it from
                                // bit3.jpg. That file holds the whole uncropped frame, so the
                                // rebuilt front is the full frame scaled to 729x459 with rounded
                                // corners, not the cropped card.
                                if (frontIDCard == null || frontIDCard.isRecycled()) {
                                    Bitmap bitmap2 = BitmapFactory.decodeFile(getCurrentActivity().getFilesDir() + "/bit3.jpg");
                                    bitmap1 = getbitmap(bitmap2);
                                    frontIDCard = bitmap1;
                                }
                                // Composes and navigates only when a usable front exists;
                                // otherwise the back is stored and nothing more happens.
                                if (frontIDCard != null && !frontIDCard.isRecycled()) {
                                    CardCropContanst.path1 = getCurrentActivity().getFilesDir() + "/bit3.jpg";
                                    CardCropContanst.path2 =
                                            getCurrentActivity().getFilesDir() + "/bit4.jpg";
                                    // Writes the two-sided page, then opens the result page with
                                    // cardType 1000, the value used after an ID-card pair.
                                    newBitmapV3(frontIDCard, backIDCard);
                                    toImageHandlerPage("", true, 1000);
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Fallback for a failed detection, again on its own single-thread
                        // executor.
                        ExecutorService pool = Executors.newSingleThreadExecutor();
                        pool.submit(() -> {
                            Bitmap bitmap = null;
                            // Album picks are decoded from the given URI, bounded to 1920x1920.
                            // Camera shots are read from fixed files under mirolix/: bit.jpg for
                            // the front and pic.jpg for the back.
                            if (isFromAlbum) {
                                bitmap = BitmapUtil.decodeBitmapFromFilePath(uri, 1920, 1920);
                            } else {
                                if (type.equals("front")) {
                                    bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg");
                                } else if (type.equals("back")) {
                                    bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg");
                                }
                            }
                            // Nothing can be cropped without an image, so the flow stops here with
                            // no page composed and no navigation.
                            if (bitmap == null) {
                                return;
                            }
                            // SmartCropper supplies the corners instead of the observer.
                            Point[] points = SmartCropper.scan(bitmap);
                            CardScanReportOtherData.auto_crop_plan = "smart_crop";
                            if ("front".equalsIgnoreCase(type)) {
                                frontIDCard = crop(points, bitmap);
                                CardCropContanst.points1 = points;
                                saveImage(bitmap, new File(getCurrentActivity().getFilesDir() + "/bit3.jpg"));
                                return;
                            }
                            if ("back".equalsIgnoreCase(type)) {
                                backIDCard = crop(points, bitmap);
                                CardCropContanst.points2 = points;
                                saveImage(bitmap, new File(getCurrentActivity().getFilesDir() + "/bit4.jpg"));
                                // Same recovery as the detection path: rebuild the front from
                                // bit3.jpg when it is null or recycled.
                                if (frontIDCard == null || frontIDCard.isRecycled()) {
                                    Bitmap bitmap2 = BitmapFactory.decodeFile(getCurrentActivity().getFilesDir() + "/bit3.jpg");
                                    bitmap = getbitmap(bitmap2);
                                    frontIDCard = bitmap;
                                }
                                if (frontIDCard != null && !frontIDCard.isRecycled()) {
                                    CardCropContanst.path1 = getCurrentActivity().getFilesDir() + "/bit3.jpg";
                                    CardCropContanst.path2 =
                                            getCurrentActivity().getFilesDir() + "/bit4.jpg";
                                    newBitmapV3(frontIDCard, backIDCard);
                                    toImageHandlerPage("", true, 1000);
                                }
                            }
                        });

                    }

                    // No extra handling on success; the superclass behaviour is kept.
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        super.onSuccess(bitmap);
                    }
                });

            }
        });

    }

    /**
     * 其他证件裁剪
     *
     * @param uri
     */
    private void cropOtherCard(int stage, final String uri, boolean isSimple, boolean isFromAlbum) {
        // Same activity-alive guard as cropIdCard. stage 1 is the first or only side and stage 2
        // the second side. isSimple means a one-sided document that is composed right after stage
        // 1.
        if (getCurrentActivity().isDestroyed() || getCurrentActivity().isFinishing()) {
            return;
        }
        CardScanReportOtherData.Util.setPictureOriginConfig(uri);
        //启动子线程进行裁剪
        CameraThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Unlike cropIdCard, these callbacks work directly on the observer's callback
                // thread and start no extra executor.
                documentSkewCorrectObserver.executeDocumentSkewCorrect(uri, new DocumentSkewCorrectObserver.SimpleDocumentSkewCorrectListener() {
                    @Override
                    public void onDetectPoints(List<Point> list, Bitmap bitmap) {
                        Bitmap bitmap1 = null;
                        Point[] points = null;
                        CardScanReportOtherData.auto_crop_plan = "huawei_crop";
                        points = list.toArray(new Point[]{});
                        // Stage 1 saves the full frame to bit3.jpg before cropping, so a later
                        // stage 2 can recover it.
                        if (stage == 1) {
                            bitmap1 = bitmap;
                            saveImage(bitmap1, new File(getCurrentActivity().getFilesDir() + "/bit3.jpg"));
                            cardBitmap1 = crop(points, bitmap1);
                            CardCropContanst.points1 = points;
                            // One-sided documents compose with no second bitmap and clear path2.
                            // Bank cards go to the result page with cardType 1002, every other
                            // one-sided type with 1003.
                            if (isSimple) {
                                newBitmapV3(cardBitmap1, null);
                                CardCropContanst.path1 = getCurrentActivity().getFilesDir() + "/bit3.jpg";
                                CardCropContanst.path2 = null;
                                if ("BANK_CARD".equals(strType)) {
                                    toImageHandlerPage("", true, 1002);
                                } else {
                                    toImageHandlerPage("", true, 1003);
                                }
                            }
                        } else if (stage == 2) {
                            bitmap1 = bitmap;
                            cardBitmap2 = crop(points, bitmap1);
                            CardCropContanst.points2 = points;
                            Bitmap saveBitmap2 = bitmap1;
                            saveImage(saveBitmap2, new File(getCurrentActivity().getFilesDir() + "/bit4.jpg"));

                            // Recovery when the first side is null or recycled: bit3.jpg is
                            // decoded and shaped by getbitmap to a 729x459 rounded bitmap.
                            if (cardBitmap1 == null || cardBitmap1.isRecycled()) {
                                Bitmap bitmap2 = BitmapFactory.decodeFile(getCurrentActivity().getFilesDir() + "/bit3.jpg");
                                bitmap1 = getbitmap(bitmap2);
                                cardBitmap1 = bitmap1;
                            }

                            if (cardBitmap1 != null && !cardBitmap1.isRecycled()) {
                                CardCropContanst.path1 = getCurrentActivity().getFilesDir() + "/bit3.jpg";
                                CardCropContanst.path2 =
                                        getCurrentActivity().getFilesDir() + "/bit4.jpg";
                                newBitmapV3(cardBitmap1, cardBitmap2);
                                toImageHandlerPage("", true, 1001);
                            }
                        }


                    }

                    @Override
                    public void onFailure(Throwable error) {
                        Bitmap bitmap = null;
                        // Bank card and album paths point to a real image file, so they are
                        // decoded directly. Other camera shots are passed as mirolix/bit.jpg right
                        // after chageFileName(picPath, "bit"), so that fixed file is read.
                        if ("BANK_CARD".equals(strType) || isFromAlbum) {
                            bitmap = BitmapFactory.decodeFile(uri);
                        } else {
                            bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg");
                        }
                        // With no decodable image the flow stops without composing or navigating.
                        if (bitmap == null) {
                            return;
                        }
                        // SmartCropper fallback. The stage 1 and stage 2 steps below are the same
                        // as in the detection path, including the bit3/bit4 saves and the
                        // 1001–1003 result-page codes.
                        Point[] points = SmartCropper.scan(bitmap);
                        CardScanReportOtherData.auto_crop_plan = "smart_crop";
                        if (stage == 1) {
                            cardBitmap1 = crop(points, bitmap);
                            CardCropContanst.points1 = points;
                            saveImage(bitmap, new File(getCurrentActivity().getFilesDir() + "/bit3.jpg"));
                            if (isSimple) {
                                newBitmapV3(cardBitmap1, null);
                                CardCropContanst.path1 = getCurrentActivity().getFilesDir() + "/bit3.jpg";
                                CardCropContanst.path2 = null;
                                if ("BANK_CARD".equals(strType)) {
                                    toImageHandlerPage("", true, 1002);
                                } else {
                                    toImageHandlerPage("", true, 1003);
                                }
                            }
                        } else if (stage == 2) {
                            // Second-side fallback: crop, store points2 and save the full frame to
                            // bit4.jpg before composing.
                            cardBitmap2 = crop(points, bitmap);
                            CardCropContanst.points2 = points;
                            saveImage(bitmap, new File(getCurrentActivity().getFilesDir() + "/bit4.jpg"));
                            if (cardBitmap1 == null || cardBitmap1.isRecycled()) {
                                Bitmap bitmap2 = BitmapFactory.decodeFile(getCurrentActivity().getFilesDir() + "/bit3.jpg");
                                bitmap = getbitmap(bitmap2);
                                cardBitmap1 = bitmap;
                            }
                            if (cardBitmap1 != null && !cardBitmap1.isRecycled()) {
                                CardCropContanst.path1 = getCurrentActivity().getFilesDir() + "/bit3.jpg";
                                CardCropContanst.path2 =
                                        getCurrentActivity().getFilesDir() + "/bit4.jpg";
                                newBitmapV3(cardBitmap1, cardBitmap2);
                                toImageHandlerPage("", true, 1001);
                            }

                        }

                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        super.onSuccess(bitmap);
                    }
                });

            }
        });

    }


    /**
     * 按指定宽高缩放图片
     *
     * @param src
     * @param width
     * @param height
     * @return
     */
    private Bitmap getMyImg(Bitmap src, float width, float height) {
        // Scales src to the given width and height with separate x and y factors, so the aspect
        // ratio is not kept. For example, 1000x600 scaled to 1357.4447x862.9695 uses rates 1.357
        // and 1.438. A null src returns null.
        if (src == null) {
            return null;
        }
        int width2 = src.getWidth();
        int height2 = src.getHeight();
        Matrix matrix = new Matrix();
        float rate1 = width * 1.0f / width2;
        float rate2 = height * 1.0f / height2;
        matrix.postScale(rate1, rate2); //长和宽放大缩小的比例  
        L.e("Test", "scale:" + rate1 + "," + rate2);
        return Bitmap.createBitmap(src, 0, 0, width2, height2, matrix, true);
    }


    /**
     * 跳转裁剪页面取消
     */
    private void handleSimpleCropCanceled() {
        L.e("crop-canceled");
    }

    /**
     * 跳转裁剪页面结果回调
     *
     * @param data
     */
    private void handleSimpleCropResult(Intent data) {
        // A non-null result from the crop page is passed back as this activity's result and the
        // camera activity closes; a null result only logs.
        if (data != null) {
            //需结束当前页面
            getCurrentActivity().setResult(Activity.RESULT_OK, data);
            getCurrentActivity().finish();
        } else {
            L.e("crop-canceled");
        }
    }

    /**
     * 将证件图片缩放、加圆角后合成到同一张画布上并保存
     *
     * @param src  阳面
     * @param dest 阴面
     */
    private void newBitmapV3(Bitmap src, Bitmap dest) {
        // Draws one or two cropped sides onto a fixed 3307x4677 white page and writes it as a JPEG
        // to the path from FilePathUtil.getSaveFile. strType and strMoreType choose the target
        // size and corner radius.
        boolean isSingle;
        // A missing or zero-sized first side stops the method with a toast and no file is written.
        boolean isCode = src != null && src.getWidth() > 0 && src.getHeight() > 0;
        boolean isCode2 = dest != null && dest.getWidth() > 0 && dest.getHeight() > 0;
        // The name says single, but the flag is true only when a usable second side exists; it
        // turns on the two-side layout and the processing of dest.
        isSingle = isCode2;
        if (!isCode) {
            Toast.makeText(getCurrentActivity(), "未知错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // Default vertical gap between the sides and default corner radius. Several branches below
        // replace the radius; the gap applies only to two-side layouts.
        float chunkHeight = 629.9048f;//阴阳面之间的高度
        float radiusRatio = 50.392384f;  //圆角半径
        // These types share one target size, and the second side is scaled only when present.
        // MORE_TYPE_856_5398 is matched on strMoreType alone.
        if ("SINGLE_SIDE_ONLY".equals(strType) || "ID_CARD".equals(strType) || "BANK_CARD".equals(strType) || "COMBINATION".equals(strType) || "MORE_TYPE_856_5398".equals(strMoreType)) {
            src = this.getMyImg(src, 1357.4447f, 862.9695f);
            L.e("Test", "bit1:" + src.getWidth() + "," + src.getHeight());
            if (isSingle) {
                dest = this.getMyImg(dest, 1357.4447f, 862.9695f);
                L.e("Test", "bit2:" + dest.getWidth() + "," + dest.getHeight());
            }
        } else if ("HOUSEHOLD_REGISTER".equals(strType)) {
            src = getMyImg(src, 2252.8938f, 1689.6704f);
            if (isSingle) {
                dest = getMyImg(dest, 2252.8938f, 1689.6704f);
            }
        } else if ("PASSPORT".equals(strType)) {
            src = getMyImg(src, 1963.5312f, 2769.6125f);
        } else if ("DRIVER_LICENSE".equals(strType)) {
            src = getMyImg(src, 940.4281f, 2562.925f);
        } else if ("DRIVING_LICENSE".equals(strType)) {
            src = getMyImg(src, 940.4281f, 2769.6125f);
            if (isSingle) {
                dest = getMyImg(dest, 940.4281f, 2769.6125f);
            }
            // Radius scales with the scaled height. For a height of about 2770: 2770 × 3.2 / 182 ≈
            // 48.7.
            radiusRatio = src.getHeight() * 3.2f / 182.0f;
        } else if ("HOUSE_PROPERTY_CERTIFICATE".equals(strType)) {
            src = getMyImg(src, 2893.625f, 4030.4062f);
            // Same rule with divisor 560. For a height of about 4030: 4030 × 3.2 / 560 ≈ 23.0.
            radiusRatio = src.getHeight() * 3.2f / 560.0f;
        } else if ("BUSINESS_LICENSE".equals(strType)) {
            src = getMyImg(src, 2893.625f, 4082.0781f);
            radiusRatio = src.getHeight() * 3.2f / 560.0f;
        } else if ("GRADUATION_CERTIFICATE".equals(strType)) {
            src = getMyImg(src, 2893.625f, 4121.2236f);
            radiusRatio = src.getHeight() * 3.2f / 560.0f;
        } else if ("DEGREE_CERTIFICATE".equals(strType)) {
            src = getMyImg(src, 2893.625f, 4092.4126f);
            radiusRatio = src.getHeight() * 3.2f / 560.0f;
        } else if ("MORE_TYPE_188_128".equals(strMoreType)) {
            src = getMyImg(src, 2015.6952f, 2960.5522f);
        } else if ("MORE_TYPE_150_110".equals(strMoreType)) {
            src = getMyImg(src, 2362.1428f, 1732.238f);
        } else if ("MORE_TYPE_150_103".equals(strMoreType)) {
            src = getMyImg(src, 2362.1428f, 1622.0046f);
        } else if ("MORE_TYPE_110_70".equals(strMoreType)) {
            src = getMyImg(src, 1732.238f, 1102.3333f);
        } else if ("MORE_TYPE_210_1685".equals(strMoreType)) {
            src = getMyImg(src, 2480.25f, 3091.1128f);
            radiusRatio = src.getHeight() * 3.2f / 560.0f;
        } else if ("MORE_TYPE_100_70".equals(strMoreType)) {
            src = getMyImg(src, 1574.762f, 1102.3334f);
        } else if ("MORE_TYPE_235_165".equals(strMoreType)) {
            src = getMyImg(src, 2598.3572f, 3700.6904f);
        } else if ("MORE_TYPE_203_133".equals(strMoreType)) {
            src = getMyImg(src, 3196.7666f, 2094.4333f);
        } else if ("MORE_TYPE_255_183".equals(strMoreType)) {
            src = getMyImg(src, 2881.8142f, 4015.6428f);
        } else if ("MORE_TYPE_210_297".equals(strMoreType)) {
            src = getMyImg(src, 3307.0f, 4677.043f);
        } else if ("MORE_TYPE_308_130".equals(strMoreType)) {
            src = getMyImg(src, 940.4281f, 2228.091f);
            radiusRatio = src.getHeight() * 3.2f / 560.0f;
        } else if ("MORE_TYPE_110_155".equals(strMoreType)) {
            src = getMyImg(src, 1732.238f, 2440.8809f);
        } else if ("MORE_TYPE_182_124".equals(strMoreType)) {
            src = getMyImg(src, 2866.0667f, 1952.7047f);
        } else if ("MORE_TYPE_176_250".equals(strMoreType)) {
            src = getMyImg(src, 2771.581f, 3936.9048f);
        } else if ("MORE_TYPE_210_281".equals(strMoreType)) {
            src = getMyImg(src, 3307.0f, 4425.081f);
        } else {
            radiusRatio = 0;
        }
        // Rounds the first side's corners, and the second's when present, before drawing, so the
        // white page shows through at the corners.
        src = BitmapFillet.drawRoundCorners(src, radiusRatio);
        L.e("Test", "bit1 round:" + src.getWidth() + "," + src.getHeight());
        if (isSingle) {
            dest = BitmapFillet.drawRoundCorners(dest, radiusRatio);
            L.e("Test", "bit2 round:" + dest.getWidth() + "," + dest.getHeight());
        }
        // A one-side page has no gap, so the later offsets use zero.
        if (!isSingle) {
            chunkHeight = 0;
        }
        // RGB_565 has no alpha channel. Filling it with white first means any transparent rounded
        // corners come out white in the JPEG.
        Bitmap result = Bitmap.createBitmap(3307, 4677, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        Paint pt = new Paint();
        pt.setColor(Color.WHITE);
        if (isSingle) {
            // The pair is centred horizontally and placed around the page's middle row (2338.5),
            // separated by chunkHeight. For an 863-tall side: top y = 2338.5 − 863 − 314.95 ≈
            // 1160.6, bottom y = 2338.5 + 314.95 ≈ 2653.5, and x = (3307 − 1357) / 2 = 975.
            canvas.drawBitmap(src, (3307 - src.getWidth()) / 2.0f, 4677 / 2.0f - src.getHeight() - chunkHeight / 2, pt);
            canvas.drawBitmap(dest, (3307 - dest.getWidth()) / 2.0f, 4677 / 2.0f + chunkHeight / 2, pt);
        } else {
            // A single side is centred both ways. For an 863-tall side: y = 2338.5 − 431.5 = 1907.
            canvas.drawBitmap(src, (3307 - src.getWidth()) / 2.0f, 4677 / 2.0f - src.getHeight() / 2.0f, pt);
        }
        // try-with-resources closes the stream. Write failures are swallowed, so the result page
        // may open with no new file.
        try (FileOutputStream fos = new FileOutputStream(FilePathUtil.getSaveFile(getCurrentActivity()))) {
            result.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            result.recycle();
        } catch (Exception e) {
        }
    }

    /**
     * Writes bitmap as a full-quality JPEG to file, replacing any earlier content. IOExceptions
     * are only printed, so callers cannot tell whether the save worked.
     */
    private void saveImage(Bitmap bitmap, File file) {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the book tip for the card template. The template's "more" link opens the more-type
     * page with request 3000, and onActivityResult stores the returned sub-type in strMoreType.
     */
    private void showCardModeTemplateView() {
        removeCenterTipView(centerTipImpl);
        //这里的逻辑和书籍模式有所不一样
        centerTemplate = ItemFactory.createItem(getCurrentActivity(), CardModeTemplate.class, this);
        ((CardModeTemplate) centerTemplate).setOnClickMoreListener(new CardModeTemplate.OnClickMoreListener() {
            @Override
            public void onClickMore() {
                ARouter.getInstance().build("/card/more_type/").navigation(getCurrentActivity(), 3000);
            }
        });
        View templateView = centerTemplate.getView();
        addCenterTemplateView(templateView);
    }


    /**
     * Opens the result page. uri goes in the "title" extra, and every caller here passes an empty
     * string. cardType tells the page which composition it received (1000–1003, set by the crop
     * callbacks).
     */
    private void toImageHandlerPage(String uri, boolean isFromIdCard, int cardType) {
        L.e(TAG, "type:" + strType + "," + strMoreType);
        TrackHelper.track("camera_card_forward_preview");

        ARouter.getInstance().build("/result/handle/").withString("title", uri).withBoolean("fromIdCard", isFromIdCard).withInt("cardType", cardType).navigation();
    }


    /**
     * True only for exactly four corners with none null; anything else makes crop skip cropping.
     */
    public boolean checkPoints(Point[] points) {
        return points != null && points.length == 4 && points[0] != null && points[1] != null && points[2] != null
                && points[3] != null;
    }

    /**
     * Cuts the quad out with CropHelper.pCrop, then orients it by type. When the points are
     * invalid, the input bitmap is returned untouched, which may be null.
     */
    public Bitmap crop(Point[] points, Bitmap bitmap) {
        if (!checkPoints(points)) {
            return bitmap;
        }
        if (bitmap == null) {
            return null;
        }
        Bitmap cropBitmap = CropHelper.pCrop(bitmap, points);
        //竖版证件保持纵向，其余证件保持横向
        boolean isPortrait = "DRIVING_LICENSE".equals(strType) || "DRIVER_LICENSE".equals(strType) || "PASSPORT".equals(strType)
                || "HOUSE_PROPERTY_CERTIFICATE".equals(strType) || "BUSINESS_LICENSE".equals(strType)
                || "GRADUATION_CERTIFICATE".equals(strType) || "DEGREE_CERTIFICATE".equals(strType)
                || ("MORE_TYPE".equals(strType) && "MORE_TYPE_188_128".equals(strMoreType))
                || ("MORE_TYPE".equals(strType) && "MORE_TYPE_210_1685".equals(strMoreType))
                || ("MORE_TYPE".equals(strType) && "MORE_TYPE_235_165".equals(strMoreType))
                || ("MORE_TYPE".equals(strType) && "MORE_TYPE_308_130".equals(strMoreType))
                || ("MORE_TYPE".equals(strType) && "MORE_TYPE_110_155".equals(strMoreType))
                || ("MORE_TYPE".equals(strType) && "MORE_TYPE_176_250".equals(strMoreType))
                || ("MORE_TYPE".equals(strType) && "MORE_TYPE_210_281".equals(strMoreType));
        // Portrait types must come out taller than wide. For PASSPORT, a 1200x800 crop is turned
        // -90° to 800x1200. Every other type must be wider than tall, so an 800x1200 crop becomes
        // 1200x800. The rotation can return null on OutOfMemoryError.
        if (isPortrait) {
            return cropBitmap.getWidth() > cropBitmap.getHeight() ? adjustPhotoRotation(cropBitmap, -90) : cropBitmap;
        }
        return cropBitmap.getWidth() < cropBitmap.getHeight() ? adjustPhotoRotation(cropBitmap, -90) : cropBitmap;
    }

    /**
     * Draws an opaque rounded rectangle, then draws the bitmap with SRC_IN so only pixels inside
     * it are kept. ARGB_8888 is needed so the cut-off corners stay transparent. Expects a non-null
     * bitmap.
     */
    public Bitmap getRoundRectBitmap(Bitmap bitmap, int radius) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setXfermode(null);
        float roundRadius = radius;
        canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return result;
    }

    /**
     * Turns a portrait bitmap to landscape, stretches it to exactly 729x459 and rounds the corners
     * with radius 30. Example: 1000x1500 is rotated to 1500x1000, then scaled by 0.486 and 0.459.
     * A null input returns null.
     */
    public Bitmap getbitmap(Bitmap bitmap) {
        Bitmap rotateBitmap = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            //竖向图片先旋转为横向
            if (width < height) {
                Matrix matrix = new Matrix();
                matrix.setRotate(-90.0f);
                rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                width = rotateBitmap.getWidth();
                height = rotateBitmap.getHeight();
            }
            float scaleX = 729.0f / width;
            float scaleY = 459.0f / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            return getRoundRectBitmap(Bitmap.createBitmap(rotateBitmap == null ? bitmap : rotateBitmap, 0, 0, width, height,
                    matrix, true), 30);
        }
        return null;
    }

    @Override
    protected void handleCardScan(String picPath, Bitmap bitmap) {
        super.handleCardScan(picPath, bitmap);
        // Turns the shutter back on as soon as a shot arrives, before any type checks.
        makeTakePhotoEnable(true);
        if (centerTemplate != null && centerTemplate instanceof CardModeTemplate) {
            TrackHelper.track("camera_card_by_take_picture");
            CardScanReportOtherData.source = "camera";
            CardModeTemplate cardModeTemplate = (CardModeTemplate) centerTemplate;
            // Type and side index come from the template at the moment of the shot. CONTENT_TYPE
            // is set first, and the MORE_TYPE branch then replaces it.
            strType = cardModeTemplate.getCurrentBasicCardType();
            int numberInType = cardModeTemplate.getCurrentNumberInType();
            CardCropContanst.CONTENT_TYPE = strType;
            // No type chosen means the shot is dropped with a toast and nothing is cropped.
            if (TextUtils.isEmpty(strType)) {
                Toast.makeText(getCurrentActivity(), "请先选择相应的证件类型", Toast.LENGTH_SHORT).show();
                return;
            }
            if ("SINGLE_SIDE_ONLY".equals(strType)) {
                TrackHelper.track("card_recognition_type", "single_sided_only", "take_photo");
                CardScanReportOtherData.type = "single";
                // chageFileName is called with picPath and "bit" before the crop, and the crop
                // then reads the fixed file mirolix/bit.jpg, so the rename must come first.
                ViewFindUtils.chageFileName(picPath, "bit");
                camera_display.getCameraControl().pause();
                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", true, false);
            } else if ("ID_CARD".equals(strType)) {
                // Side index 0 is the front. It is cropped without pausing the camera, and the
                // mask moves to side 1 so the next shot is the back. The back pauses the camera,
                // shows the dialog and triggers the compose.
                if (numberInType == 0) {
                    TrackHelper.track("card_recognition_type", "id_card", "take_photo");
                    CardScanReportOtherData.type = "id_card";
                    ViewFindUtils.chageFileName(picPath, "bit");
                    cropIdCard("front", Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", false);
                    cardModeTemplate.updateCardMaskView(1);
                } else {
                    camera_display.getCameraControl().pause();
                    LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                    // The back crop gets picPath. If detection fails, the fallback reads
                    // mirolix/pic.jpg instead.
                    cropIdCard("back", picPath, false);
                }
            } else if ("BANK_CARD".equals(strType)) {
                TrackHelper.track("card_recognition_type", "bank_card", "take_photo");
                CardScanReportOtherData.type = "bank_card";
                // Bank cards use the in-memory shot; a null bitmap ends the flow here.
                if (bitmap == null) {
                    return;
                }
                camera_display.getCameraControl().pause();
                updateFlashMode();
                Matrix matrix = new Matrix();
                // The shot is turned 270°, saved with SaveUtils, and its path is posted as a
                // sticky FinalCropNewEvent before stage 1 runs on that same file.
                matrix.setRotate(270.0f);
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                SaveUtils.toSaveJpeg(rotateBitmap, new SaveUtils.OnSaveListener() {
                    @Override
                    public void onSaveFailure() {
                        Log.e("toCrop", "onSaveFailure ");
                    }

                    @Override
                    public void onSaveSuccess(String path) {
                        EventBus.getDefault().postSticky(new FinalCropNewEvent(path));
                        cropOtherCard(1, path, true, false);
                    }
                });
            } else if ("COMBINATION".equals(strType)) {
                // Two-sided types all follow the same pattern: side 0 runs stage 1 without
                // isSimple and moves the mask to side 1, and side 1 pauses the camera, shows the
                // dialog and runs stage 2, which composes.
                if (numberInType == 0) {
                    TrackHelper.track("card_recognition_type", "combination", "take_photo");
                    CardScanReportOtherData.type = "zhuhe";
                    ViewFindUtils.chageFileName(picPath, "bit");
                    cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", false, false);
                    cardModeTemplate.updateCardMaskView(1);
                } else {
                    ViewFindUtils.chageFileName(picPath, "bit");
                    camera_display.getCameraControl().pause();
                    LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                    cropOtherCard(2, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", false, false);
                }
            } else if ("HOUSEHOLD_REGISTER".equals(strType)) {
                if (numberInType == 0) {
                    TrackHelper.track("card_recognition_type", "account", "take_photo");
                    CardScanReportOtherData.type = "account";
                    ViewFindUtils.chageFileName(picPath, "bit");
                    cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", false, false);
                    cardModeTemplate.updateCardMaskView(1);
                } else {
                    ViewFindUtils.chageFileName(picPath, "bit");
                    camera_display.getCameraControl().pause();
                    LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                    cropOtherCard(2, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", false, false);
                }
            } else if ("PASSPORT".equals(strType)) {
                TrackHelper.track("card_recognition_type", "passport", "take_photo");
                CardScanReportOtherData.type = "passport";
                ViewFindUtils.chageFileName(picPath, "bit");
                camera_display.getCameraControl().pause();
                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", true, false);
            } else if ("DRIVER_LICENSE".equals(strType)) {
                TrackHelper.track("card_recognition_type", "jiazhao", "take_photo");
                CardScanReportOtherData.type = "jiazhao";
                ViewFindUtils.chageFileName(picPath, "bit");
                camera_display.getCameraControl().pause();
                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", true, false);
            } else if ("DRIVING_LICENSE".equals(strType)) {
                if (numberInType == 0) {
                    TrackHelper.track("card_recognition_type", "xingshi", "take_photo");
                    CardScanReportOtherData.type = "xingshi";
                    ViewFindUtils.chageFileName(picPath, "bit");
                    cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", false, false);
                    cardModeTemplate.updateCardMaskView(1);
                } else {
                    ViewFindUtils.chageFileName(picPath, "bit");
                    camera_display.getCameraControl().pause();
                    LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                    cropOtherCard(2, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", false, false);
                }
            } else if ("HOUSE_PROPERTY_CERTIFICATE".equals(strType)) {
                TrackHelper.track("card_recognition_type", "fangchan", "take_photo");
                CardScanReportOtherData.type = "fangchan";
                ViewFindUtils.chageFileName(picPath, "bit");
                camera_display.getCameraControl().pause();
                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", true, false);
            } else if ("BUSINESS_LICENSE".equals(strType)) {
                TrackHelper.track("card_recognition_type", "yingye", "take_photo");
                CardScanReportOtherData.type = "yingye";
                ViewFindUtils.chageFileName(picPath, "bit");
                camera_display.getCameraControl().pause();
                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", true, false);
            } else if ("GRADUATION_CERTIFICATE".equals(strType)) {
                TrackHelper.track("card_recognition_type", "graduation_certificate", "take_photo");
                CardScanReportOtherData.type = "biye";
                ViewFindUtils.chageFileName(picPath, "bit");
                camera_display.getCameraControl().pause();
                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", true, false);
            } else if ("DEGREE_CERTIFICATE".equals(strType)) {
                TrackHelper.track("card_recognition_type", "degree_certificate", "take_photo");
                CardScanReportOtherData.type = "xuewei";
                ViewFindUtils.chageFileName(picPath, "bit");
                camera_display.getCameraControl().pause();
                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", true, false);
            } else if ("MORE_TYPE".equals(strType)) {
                TrackHelper.track("card_recognition_type", "more_type", "take_photo", CardScanReportOtherData.more_type);
                CardScanReportOtherData.type = "more_type";
                // Inside this branch the condition is always true, so CONTENT_TYPE becomes the
                // chosen sub-type.
                CardCropContanst.CONTENT_TYPE = "MORE_TYPE".equals(strType) ? strMoreType : strType;
                ViewFindUtils.chageFileName(picPath, "bit");
                camera_display.getCameraControl().pause();
                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg", true, false);
            }
        }
    }

    @Override
    protected void handleCardScanFromAlbumImport() {
        super.handleCardScanFromAlbumImport();
        if (centerTemplate != null && centerTemplate instanceof CardModeTemplate) {
            CardModeTemplate cardModeTemplate = (CardModeTemplate) centerTemplate;
            strType = cardModeTemplate.getCurrentBasicCardType();
            // Only a null type is rejected here; the camera path also rejects an empty string.
            if (strType == null) {
                Toast.makeText(getCurrentActivity(), "请选择相应的证件类型", Toast.LENGTH_SHORT).show();
                return;
            }
            int numberInType = cardModeTemplate.getCurrentNumberInType();
            int requestCode;
            if ("ID_CARD".equals(strType)) {
                requestCode = numberInType == 0 ? 1001 : 1002;
            } else if ("COMBINATION".equals(strType)) {
                requestCode = numberInType == 0 ? 1008 : 1009;
            } else if ("HOUSEHOLD_REGISTER".equals(strType)) {
                requestCode = numberInType == 0 ? 1004 : 1005;
            } else if ("DRIVING_LICENSE".equals(strType)) {
                requestCode = numberInType == 0 ? 1006 : 1007;
            } else if ("BANK_CARD".equals(strType)) {
                requestCode = 1003;
            } else {
                // Every type not listed above, including all one-sided types except bank card,
                // shares code 100.
                requestCode = 100;
            }
            ImageSelector.startImagePicker(getCurrentActivity(), requestCode, String.valueOf(requestCode), 1);
        }
    }


    @Override
    public void initWidget() {
        super.initWidget();
        // The observer takes the activity lifecycle, so it must be created here before any crop
        // runs.
        documentSkewCorrectObserver = new DocumentSkewCorrectObserver(getCurrentActivity().getLifecycle());
        //添加底部指示器
        indicatorImpl = (NormalIndicator) ItemFactory.createItem(getCurrentActivity(), NormalIndicator.class, this);
        addIndicatorView(indicatorImpl.getView());
        //添加中间底部
        normalFooter = (NormalFooter) ItemFactory.createItem(getCurrentActivity(), NormalFooter.class, this);
        addFooterView(normalFooter.getView());
        //添加中间头部
        normalHeader = ItemFactory.createItem(getCurrentActivity(), NormalHeader.class, this);
        addHeaderView(normalHeader.getView());
    }

    @Override
    protected void makeTakePhotoEnable(boolean enable) {
        super.makeTakePhotoEnable(enable);
        if (normalFooter != null) {
            normalFooter.makeTakePhotoEnable(enable);
        }
    }

    @Override
    protected void makeAlbumEnable(boolean enable) {
        super.makeAlbumEnable(enable);
        if (normalFooter != null) {
            normalFooter.makeAlbumEnable(enable);
        }
    }

    @Override
    public void makeIndicatorViewEnable(boolean enable) {
        super.makeIndicatorViewEnable(enable);
        if (indicatorImpl != null) {
            indicatorImpl.makeMeEnable(enable);
        }
    }

    /**
     * Reapplies the saved tab index to the indicator when one exists.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        currentIndex = savedInstanceState.getInt("currentIndex");
        if (indicatorImpl != null) {
            indicatorImpl.switchTab(currentIndex);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("currentIndex", currentIndex);
    }


    /**
     * No null check: needs initWidget to have created the indicator.
     */
    public void switchTab(int index) {
        indicatorImpl.switchTab(index);
    }

    /**
     * Touch events go straight to the indicator when it asks for them from outside; otherwise they
     * go to the activity's own onTouchEvent.
     */
    public boolean onTouchEvent(MotionEvent event) {
        // 当给底部模块添加触摸事件的时候,为了让其可以流畅高效的接续接受触摸事件，
        // 不必要传递当整个Activity都处理事件的时候
        //指示器需要使用高响应时候需要如下这样处理。（比如滑动指示器的时候怎导致调用onTouchEvent次数太多）
        if (indicatorImpl != null && indicatorImpl.needDispatchTouchEventFromOuter()) {
            return indicatorImpl.dispatchTouchEvent(event);
        } else {
            return getCurrentActivity().onTouchEvent(event);
        }
    }

    /**
     * 检查该页面是否可用，不可用时跳转VIP页面
     *
     * @param index
     */
    @Override
    protected void checkIndexCanUse(int index) {
        // For a tab that cannot be used, the shutter, album and indicator are turned off, then the
        // VIP page opens after 100 ms. The payment source is set for tabs 0 and 5 only. onResume
        // turns the controls back on.
        super.checkIndexCanUse(index);
        if (indicatorImpl != null && !indicatorImpl.isCanUse(index)) {
            makeTakePhotoEnable(false);
            makeAlbumEnable(false);
            makeIndicatorViewEnable(false);
            getRootView().postDelayed(() -> {
                if (index == 0) {
                    PaySourceConstants.source_pay = "camera_plsb";
                } else if (index == 5) {
                    PaySourceConstants.source_pay = "camera_plsm";
                }
                ARouter.getInstance().build("/vip/main/").withInt("camera_index", index).navigation(getCurrentActivity(), REQUEST_CODE_TO_VIP_PAGE);
            }, 100);
        }
    }


    @Override
    protected BaseCardMaskView getMaskView() {
        // Only the card template has a mask; other modes return null.
        if (centerTemplate != null && centerTemplate instanceof CardModeTemplate)
            return ((CardModeTemplate) centerTemplate).getCardMaskView();
        return null;
    }

    @Override
    protected void performClickHD() {
        super.performClickHD();
        if (normalHeader != null)
            normalHeader.handleClickHD();
    }

    @Override
    protected void updateFlashMode(boolean checkHardwareCompatible) {
        super.updateFlashMode(checkHardwareCompatible);
        if (normalHeader != null)
            normalHeader.upadteFlaseMode(checkHardwareCompatible);
    }

    @Override
    public void rotationTakeBotton(int degress) {
        super.rotationTakeBotton(degress);
        if (normalFooter != null)
            normalFooter.rotateTakeButton(degress);
    }

    @Override
    protected void refreshFooter(ScanType scanType) {
        super.refreshFooter(scanType);
        if (normalFooter != null)
            normalFooter.initFooterView(scanType);
    }

    @Override
    protected void refreshHeader(ScanType scanType) {
        super.refreshHeader(scanType);
        if (normalHeader != null) {
            normalHeader.hideCropView(scanType);
            normalHeader.showHDView(scanType);
            normalHeader.initCropStatus(scanType);
        }
    }

    @Override
    protected void handleClickCrop(ScanType scanType) {
        super.handleClickCrop(scanType);
        if (normalHeader != null)
            normalHeader.switchCropStatus(scanType);
    }

    @Override
    protected void handleClickHD(ScanType scanType) {
        super.handleClickHD(scanType);
        List<Size> size2Ss = camera_display.getCameraControl().getListOutputSize();
        // The picker is built once, on the first click that has sizes. When the listener's first
        // argument is null, the wanted size is kept and the VIP page opens; otherwise the camera
        // switches to the chosen size at once.
        if (size2Ss != null && size2Ss.size() > 0 && selectOutputSizePopupWindow == null) {
            selectOutputSizePopupWindow = CardSelectOutputSizePopupWindow.init(getCurrentActivity())
                    .setData(size2Ss)
                    .setListener((size2, userWantSize) -> {
                        if (size2 == null) {
                            PaySourceConstants.source_pay = "wjsm_hd";
                            sizeUserWant = userWantSize;
                            ARouter.getInstance().build("/vip/main/").navigation();
                        } else {
                            camera_display.getCameraControl().setOutputSize(size2.getWidth(), size2.getHeight());
                        }
                    });
        }
        if (selectOutputSizePopupWindow != null && !selectOutputSizePopupWindow.isShowing()) {
            // Anchored to the header's HD icon; a picker that is already showing is not shown
            // again.
            selectOutputSizePopupWindow.show(normalHeader.iv_hd);
        }
    }

    @Override
    protected boolean isReady(ScanType scanType) {
        boolean b = true;
        switch (scanType) {
            case BOOK_SCAN:
                if (centerTipImpl != null && centerTipImpl.getView().getParent() != null) {
                    b = false;
                    showTemplateView(scanType);
                    L.e("show");
                } else {
                    L.e("hide");
                }
                break;
            case CARD_SCAN:
                if (centerTemplate != null) {
                    b = centerTemplate.isReady();
                }
                break;
        }
        return b;
    }



    @Override
    protected void handleSimpleUseResult(ArrayList<String> bitmapFiles) {
        super.handleSimpleUseResult(bitmapFiles);
        //需要将图片传递回去
        Intent intent = new Intent();
        intent.putStringArrayListExtra("camera_simple_result", bitmapFiles);
        //是否需要裁剪页面
        if (needCrop) {
            if (scanType.isSingleMode) {
                ARouter.getInstance().build("/crop/common/").withBoolean("camera_need_crop", true).withString("bitmapFile", bitmapFiles.get(0)).withInt("scanType", 100).withBoolean("IS_CROP", true).navigation(getCurrentActivity(), 7001);
            } else {
                ARouter.getInstance().build("/multi_crop/main/").withStringArrayList("bitmap", bitmapFiles).withInt("scanType", 100).withBoolean("IS_CROP", true).navigation(getCurrentActivity(), 7001);
            }
        } else {
            //需结束当前页面
            getCurrentActivity().setResult(Activity.RESULT_OK, intent);
            getCurrentActivity().finish();
        }
    }

    @Override
    protected void showMultiPhotoThump(ScanType scanType, String picPath, int count) {
        super.showMultiPhotoThump(scanType, picPath, count);
        if (normalFooter != null)
            normalFooter.showMultiDisplay(scanType, picPath, count);

    }

    @Override
    public void showTemplateView(ScanType scanType) {
        switch (scanType) {
            case BOOK_SCAN:
                showBookModeTemplateView();
                break;
            default:
                removeCenterTemplateView(centerTemplate);
        }
    }

    /**
     * 随着扫描模式切换 对应模块也需要切换
     *
     * @param scanType
     */
    @Override
    protected void refreshCenterTip(ScanType scanType) {
        super.refreshCenterTip(scanType);
        showTipView(scanType);
    }

    @Override
    protected void refreshFCenterTemplate(ScanType scanType) {
        super.refreshFCenterTemplate(scanType);
        switch (scanType) {
            case BOOK_SCAN:
                if (centerTipImpl != null && !centerTipImpl.hasShowScanGuide()) {
                    removeCenterTemplateView(centerTemplate);
                }
                break;
            case CARD_SCAN:
                showCardModeTemplateView();
                break;
            default:
                removeCenterTemplateView(centerTemplate);
                break;
        }
    }

    @Override
    public void showTipView(ScanType scanType) {
        switch (scanType) {
            case BOOK_SCAN:
                showBookModeTipView();
                break;
            default:
                removeCenterTipView(centerTipImpl);
                break;
        }
    }


    protected void showBookModeTemplateView() {
        removeCenterTipView(centerTipImpl);
        centerTemplate = ItemFactory.createItem(getCurrentActivity(), BookModeTemplate.class, this);
        View templateView = centerTemplate.getView();
        addCenterTemplateView(templateView);
    }


    protected void showBookModeTipView() {
        // A new book tip is created on each call. While its guide has not been shown the tip is
        // added; otherwise the book template is shown.
        centerTipImpl = ItemFactory.createItem(getCurrentActivity(), BookModeTip.class, this);
        //未展示过扫描引导时先显示提示，否则直接显示中间模板
        boolean showScanGuide = centerTipImpl.hasShowScanGuide();
        if (!showScanGuide) {
            addCenterTipView(centerTipImpl.getView());
        } else {
            showBookModeTemplateView();
        }

    }

    /**
     * Removes the indicator view and stores needCrop for handleSimpleUseResult. The field keeps
     * its object reference.
     */
    public void removeIndicatorLayout(boolean needCrop) {
        removeIndicatorView(indicatorImpl);
        this.needCrop = needCrop;
        if (normalHeader != null)
            normalHeader.hideCropView(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop-page results for the simple type are handled first: an OK result is forwarded,
        // anything else is logged as cancelled.
        if (scanType == ScanType.SIMPLE_TYPE && requestCode == 7001) {
            if (resultCode == Activity.RESULT_OK) {
                handleSimpleCropResult(data);
            } else {
                handleSimpleCropCanceled();
            }
        } else {
            if (REQUEST_CODE_TO_VIP_PAGE == requestCode) {
                L.e("result");
                // After the VIP page, the indicator is built again when VIP is usable, and the
                // returned tab is selected (default 4). Otherwise the indicator is turned back on
                // and tab 4 is selected.
                if (VipUtils.isCanUseVip()) {
                    if (indicatorImpl != null) {
                        removeIndicatorView(indicatorImpl);
                        indicatorImpl = null;
                        indicatorImpl = (NormalIndicator) ItemFactory.createItem(getCurrentActivity(), NormalIndicator.class, this);
                        addIndicatorView(indicatorImpl.getView());
                    }
                }
                int index = data != null ? data.getIntExtra("camera_index", 4) : 4;
                L.e("result--" + index);
                if (VipUtils.isCanUseVip()) {
                    switchTab(index);
                } else {
                    makeIndicatorViewEnable(true);
                    switchTab(4);
                }
            } else if (scanType == ScanType.CARD_SCAN && centerTemplate != null && centerTemplate instanceof CardModeTemplate) {
                // Card-mode results go on when the result is OK or any data came back. Otherwise
                // the camera, which may have been paused, is resumed.
                if (resultCode == Activity.RESULT_OK || data != null) {
                    CardModeTemplate cardModeTemplate = ((CardModeTemplate) centerTemplate);
                    if (3000 == requestCode) {
                        // Sub-type from the more-type page, stored for later composes.
                        strMoreType = data.getStringExtra("data");
                        cardModeTemplate.showCommonMaskView();
                    } else {
                        TrackHelper.track("camera_card_by_import_album");
                        CardScanReportOtherData.source = "photo";
                        if (cardModeTemplate.getCurrentBasicCardType() == null) {
                            Toast.makeText(getCurrentActivity(), "请先选择相应的证件类型", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        centerTemplate.isReady();
                        strType = cardModeTemplate.getCurrentBasicCardType();
                        int numberInType = cardModeTemplate.getCurrentNumberInType();
                        // Resolved the same way as the camera MORE_TYPE branch, so the sub-type
                        // replaces the generic type.
                        CardCropContanst.CONTENT_TYPE = "MORE_TYPE".equals(strType) ? strMoreType : strType;
                        if ("BANK_CARD".equals(strType)) {
                            TrackHelper.track("card_recognition_type", "bank_card", "album_import");
                            CardScanReportOtherData.type = "bank_card";
                        } else if ("ID_CARD".equals(strType) && numberInType == 0) {
                            TrackHelper.track("card_recognition_type", "id_card", "album_import");
                            CardScanReportOtherData.type = "id_card";
                        } else if ("HOUSEHOLD_REGISTER".equals(strType) && numberInType == 0) {
                            TrackHelper.track("card_recognition_type", "account", "album_import");
                            CardScanReportOtherData.type = "account";
                        } else if ("PASSPORT".equals(strType)) {
                            TrackHelper.track("card_recognition_type", "passport", "album_import");
                            CardScanReportOtherData.type = "passport";
                        } else if ("DRIVER_LICENSE".equals(strType)) {
                            TrackHelper.track("card_recognition_type", "jiazhao", "album_import");
                            CardScanReportOtherData.type = "jiazhao";
                        } else if ("DRIVING_LICENSE".equals(strType) && numberInType == 0) {
                            TrackHelper.track("card_recognition_type", "xingshi", "album_import");
                            CardScanReportOtherData.type = "xingshi";
                        } else if ("HOUSE_PROPERTY_CERTIFICATE".equals(strType)) {
                            TrackHelper.track("card_recognition_type", "fangchan", "album_import");
                            CardScanReportOtherData.type = "fangchan";
                        } else if ("BUSINESS_LICENSE".equals(strType)) {
                            TrackHelper.track("card_recognition_type", "yingye", "album_import");
                            CardScanReportOtherData.type = "yingye";
                        } else if ("SINGLE_SIDE_ONLY".equals(strType)) {
                            TrackHelper.track("card_recognition_type", "single_sided_only", "album_import");
                            CardScanReportOtherData.type = "single";
                        } else if ("COMBINATION".equals(strType) && numberInType == 0) {
                            TrackHelper.track("card_recognition_type", "combination", "album_import");
                            CardScanReportOtherData.type = "zhuhe";
                        } else if ("GRADUATION_CERTIFICATE".equals(strType)) {
                            TrackHelper.track("card_recognition_type", "graduation_certificate", "album_import");
                            CardScanReportOtherData.type = "biye";
                        } else if ("DEGREE_CERTIFICATE".equals(strType)) {
                            TrackHelper.track("card_recognition_type", "degree_certificate", "album_import");
                            CardScanReportOtherData.type = "xuewei";
                        } else if ("MORE_TYPE".equals(strType)) {
                            TrackHelper.track("card_recognition_type", "more_type", "album_import", CardScanReportOtherData.more_type);
                            CardScanReportOtherData.type = "more_type";
                        }
                        // First-side codes (1001, 1004, 1006, 1008) resume the camera and move the
                        // mask to side 1. Second-side codes pause it and show the dialog before
                        // stage 2 composes the pair.
                        if (requestCode == 1001) {
                            camera_display.getCameraControl().resume();
                            ArrayList<String> images = data.getStringArrayListExtra(String.valueOf(1001));
                            if (images != null && images.size() >= 1) {
                                cropIdCard("front", images.get(0), true);
                                cardModeTemplate.updateCardMaskView(1);
                            }
                        } else if (requestCode == 1002) {
                            camera_display.getCameraControl().pause();
                            ArrayList<String> images = data.getStringArrayListExtra(String.valueOf(1002));
                            if (images != null && images.size() >= 1) {
                                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                                cropIdCard("back", images.get(0), true);
                            }
                        } else if (requestCode == 1008) {
                            camera_display.getCameraControl().resume();
                            ArrayList<String> images = data.getStringArrayListExtra(String.valueOf(1008));
                            if (images != null && images.size() >= 1) {
                                cropOtherCard(1, images.get(0), false, true);
                                cardModeTemplate.updateCardMaskView(1);
                            }
                        } else if (requestCode == 1009) {
                            camera_display.getCameraControl().pause();
                            ArrayList<String> images = data.getStringArrayListExtra(String.valueOf(1009));
                            if (images != null && images.size() >= 1) {
                                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                                cropOtherCard(2, images.get(0), false, true);
                            }
                        } else if (requestCode == 1004) {
                            camera_display.getCameraControl().resume();
                            ArrayList<String> images = data.getStringArrayListExtra(String.valueOf(1004));
                            if (images != null && images.size() >= 1) {
                                cropOtherCard(1, images.get(0), false, true);
                                cardModeTemplate.updateCardMaskView(1);
                            }
                        } else if (requestCode == 1005) {
                            camera_display.getCameraControl().pause();
                            ArrayList<String> images = data.getStringArrayListExtra(String.valueOf(1005));
                            if (images != null && images.size() >= 1) {
                                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                                cropOtherCard(2, images.get(0), false, true);
                            }
                        } else if (requestCode == 1006) {
                            camera_display.getCameraControl().resume();
                            ArrayList<String> images = data.getStringArrayListExtra(String.valueOf(1006));
                            if (images != null && images.size() >= 1) {
                                cropOtherCard(1, images.get(0), false, true);
                                cardModeTemplate.updateCardMaskView(1);
                            }
                        } else if (requestCode == 1007) {
                            camera_display.getCameraControl().pause();
                            ArrayList<String> images = data.getStringArrayListExtra(String.valueOf(1007));
                            if (images != null && images.size() >= 1) {
                                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                                cropOtherCard(2, images.get(0), false, true);
                            }
                        } else if (requestCode == 1003) {
                            // Bank-card import: the file is decoded, saved again with SaveUtils
                            // and posted as a sticky event, then stage 1 runs as a one-sided album
                            // import on the saved path.
                            camera_display.getCameraControl().pause();
                            ArrayList<String> images = data.getStringArrayListExtra(String.valueOf(1003));
                            if (images != null && images.size() >= 1) {
                                updateFlashMode();
                                Bitmap img = BitmapUtil.getBitmapFromFilePath(images.get(0));
                                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                                SaveUtils.toSaveJpeg(img, new SaveUtils.OnSaveListener() {
                                    @Override
                                    public void onSaveFailure() {
                                        Log.e("toCrop", "onSaveFailure ");
                                    }

                                    @Override
                                    public void onSaveSuccess(String path) {
                                        EventBus.getDefault().postSticky(new FinalCropNewEvent(path));
                                        cropOtherCard(1, path, true, true);
                                    }
                                });
                            }
                        } else if (requestCode == 100) {
                            ArrayList<String> images = data.getStringArrayListExtra(String.valueOf(100));
                            if (images != null && images.size() >= 1) {
                                camera_display.getCameraControl().pause();
                                updateFlashMode();
                                LmiotDialog.show(getCurrentActivity(), "正在裁剪中…");
                                cropOtherCard(1, images.get(0), true, true);
                            }
                        }
                    }
                } else {
                    camera_display.getCameraControl().resume();
                }
            } else {
                // Results that do not belong to card mode go to the base class.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Detaches the indicator, closes the size picker if it is open and hides the crop dialog,
        // so none of them outlive the activity.
        super.onDestroy();
        if (indicatorImpl != null)
            indicatorImpl.detachHost();
        if (selectOutputSizePopupWindow != null && selectOutputSizePopupWindow.isShowing()) {
            selectOutputSizePopupWindow.dismiss();
        }
        LmiotDialog.hidden();

    }


    @Override
    public void onResume() {
        super.onResume();
        // A size wanted before the VIP purchase is applied once after returning with VIP, then
        // cleared. It also needs the picker to exist.
        if (VipUtils.isCanUseVip()) {
            if (sizeUserWant != null && selectOutputSizePopupWindow != null) {
                camera_display.getCameraControl().setOutputSize(sizeUserWant.getWidth(), sizeUserWant.getHeight());
                selectOutputSizePopupWindow.updateSelectOutputSize(sizeUserWant);
                sizeUserWant = null;
            }
        }
        //再次使能各按钮
        makeIndicatorViewEnable(true);
        makeTakePhotoEnable(true);
        makeAlbumEnable(true);

    }
}
