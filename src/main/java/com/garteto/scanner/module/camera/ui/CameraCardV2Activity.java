/*
 * Runs a camera screen that shoots or imports photos of ID cards, bank cards, household register
 * pages, licences, certificates and similar documents, crops each image on a worker thread and
 * then opens a preview or edit page. onCreate calls initData, initUI and initListener in that
 * order, because injection must fill outputPath before the output file is chosen and the listeners
 * need the views that initUI finds. The selected type key strType is shared by the capture
 * callback, the album result handler and the crop methods; it decides how many shots a type takes
 * and which shot opens the next page. Crops pass from one shot to the next through the cardBitmap
 * fields, the files bit3.jpg to bit6.jpg in the app files directory and static fields of
 * CardCropContanst. toImageHandlerPage, which every completed crop flow reaches, navigates onward
 * and finishes this activity.
 */
package com.garteto.scanner.module.camera.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.imageselector.ImageSelector;
import com.garteto.scanner.module.camera.L;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.dialog.CardFeedbackDialog;
import com.garteto.scanner.module.camera.dialog.CardGuideDialog;
import com.garteto.scanner.module.camera.dialog.CardSelectOutputSizePopupWindow;
import com.garteto.scanner.module.camera.util.CardUtils;
import com.garteto.scanner.module.camera.view.CameraViewV2;
import com.garteto.scanner.module.camera.view.FocusImageView;
import com.garteto.scanner.module.camera.view.card_scan.CardGuideView;
import com.garteto.scanner.module.camera.view.card_scan.CardScanLayout;
import com.garteto.scanner.module.camera.view.card_scan.CardSubTypeLayout;
import com.garteto.wm_common.constants.CardCropContanst;
import com.garteto.wm_common.constants.CardScanReportOtherData;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LmiotDialog;
import com.garteto.wm_common.exception.ThrowableUtils;
import com.garteto.wm_common.helper.AnimHelper;
import com.garteto.wm_common.helper.SensorController;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.CommonConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * onResume starts the camera preview at most once per pause, and onPause stops it and unregisters
 * the sensor. Crop flows that open a page at the end mostly pause the camera control and show the
 * progress dialog before the crop is queued.
 */
public class CameraCardV2Activity extends BaseActivity {

    private FocusImageView ivFocus;
    private ConstraintLayout layoutBottomBar;
    private CameraViewV2 cameraView;
    private ImageView ivFlash, ivHd, ivHdTip, ivBottomBack, ivBottomAlbum, ivBottomTakePhotoBtn;
    private CardScanLayout cardScanLayout;
    private CardSubTypeLayout cardSubTypeLayout;
    /**
     * File that cameraView.takePicture writes each shot to. initData sets it from the injected
     * outputPath, or from FilePathUtil.getSaveFile when no path was passed.
     */
    private File outputFile;
    /**
     * Key of the selected document type, such as ID_CARD or BANK_CARD_3. It picks the branch in
     * the capture and album code and is passed to CardUtils and to the next page. The type
     * layouts, the more-type result and the guide dialog set it.
     */
    private String strType;
    /**
     * Handler on the main looper. Capture results and the delayed hiding of the focus indicator
     * are posted here, and onDestroy removes every pending callback so none of them touches views
     * after the activity is gone.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Handles the end of cameraView.takePicture and continues on the main thread. It reads the
     * current side index from cardScanLayout and picks a crop flow by strType. Multi-side types
     * crop each earlier side without opening a page and move the mask on. The last side pauses the
     * camera, shows the progress dialog and asks the crop to open the next page.
     */
    private CameraViewV2.OnTakePictureCallback takePictureCallback = bitmap -> handler.post(() -> {
        // The post can run after the user has left the screen, so a finishing or destroyed
        // activity drops the result.
        if (isDestroyed() || isFinishing()) return;
        TrackHelper.track("camera_card_by_take_picture");
        CardScanReportOtherData.source = "camera";
        // The click handler disabled the shutter when it asked for the picture. Enabling it here,
        // before any type check, lets the user shoot again even when a branch below rejects the
        // shot.
        ivBottomTakePhotoBtn.setEnabled(true);
        Log.e("CameraCard", "strType ==> " + strType);
        // Zero-based index of the side being shot within the selected type; for ID_CARD it is 0
        // for the front and 1 for the back.
        int currentNumberInType = cardScanLayout.getCurrentNumberInType();
        // CONTENT_TYPE is set before the empty check, so even a rejected shot leaves the static
        // crop type equal to the current strType.
        CardCropContanst.CONTENT_TYPE = strType;
        if (TextUtils.isEmpty(strType)) {
            ToastUtils.showShort("请先选择相应的证件类型");
            return;
        }

        // Fixed path under external storage. Branches that call chageFileName on the capture file
        // with "bit" crop from this path afterwards, while ID_CARD_1 and the ID_CARD back side
        // crop straight from outputFile.
        final String bitFileName = Environment.getExternalStorageDirectory() + "/mirolix/bit.jpg";
        // One-based step handed to cropSingleCard. For example, the second side of ID_CARD_3 has
        // index 1, so it becomes step 2, which stores cardBitmap2 and saves its original as
        // bit4.jpg.
        final int cardType = currentNumberInType + 1;

        // One-shot type: pause the camera, show the dialog and crop with the page opened at the
        // end.
        if ("SINGLE_SIDE_ONLY".equals(strType)) { //单面读取
            TrackHelper.track("card_recognition_type", "single_sided_only", "take_photo");
            CardScanReportOtherData.type = "single";
            ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
            cameraView.getCameraControl().pause();
            LmiotDialog.show(this,"正在裁剪中…");
            cropSingleCard(cardType, bitFileName, true);

        } else if ("ID_CARD_1".equals(strType)) {
            // ID_CARD_1 skips chageFileName and crops outputFile itself; cropSingleCard then opens
            // the page with card type 1000 because the base type is ID_CARD_1.
            cameraView.getCameraControl().pause();
            TrackHelper.track("card_recognition_type", strType, "take_photo");
            CardScanReportOtherData.type = strType;
            LmiotDialog.show(this,"正在裁剪中…");
            cropSingleCard(cardType, outputFile.getAbsolutePath(), true);
        } else if ("ID_CARD".equals(strType)) { //身份证 读取正面
            // The two-sided ID card uses cropIdCard rather than cropSingleCard. The front crop is
            // kept in frontIDCard while the camera keeps running for the back shot, and the back
            // shot pauses the camera and combines both sides.
            if (currentNumberInType == 0) {
                TrackHelper.track("card_recognition_type", "id_card", "take_photo");
                CardScanReportOtherData.type = "id_card";
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropIdCard("front", bitFileName);
                // Moves the overlay mask on to the back side while the front crop is still running
                // on its worker.
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else {
                cameraView.getCameraControl().pause();
                LmiotDialog.show(this,"正在裁剪中…");
                cropIdCard("back", outputFile.getAbsolutePath());
            }
        } else if ("ID_CARD_3".equals(strType)) { //身份证/户口本/护照裁剪多张
            // The multi-side types from here on share one pattern: each side before the last is
            // cropped as its step with no page, and updateCardMaskView moves the mask to the next
            // side. The last side pauses the camera, shows the dialog and crops with the page
            // opened. ID_CARD_3 therefore takes three shots: indexes 0 and 1 store steps 1 and 2,
            // and index 2 finishes as step 3.
            if (currentNumberInType == 0) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else if (currentNumberInType == 1) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else {
                TrackHelper.track("card_recognition_type", strType, "take_photo");
                CardScanReportOtherData.type = strType;
                cameraView.getCameraControl().pause();
                LmiotDialog.show(this,"正在裁剪中…");
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, true);
            }
        } else if ("ID_CARD_4".equals(strType)) { //身份证/户口本/护照裁剪多张
            // ID_CARD_4 takes four shots. Index 3 finishes as step 4, where cropSingleCard
            // combines all four crops with newBitmapV4 instead of newBitmapV3.
            if (currentNumberInType == 0) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else if (currentNumberInType == 1) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else if (currentNumberInType == 2) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else {
                TrackHelper.track("card_recognition_type", strType, "take_photo");
                CardScanReportOtherData.type = strType;
                cameraView.getCameraControl().pause();
                LmiotDialog.show(this,"正在裁剪中…");
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, true);
            }
        } else if ("BANK_CARD".equals(strType)) { //银行卡读取单张
            // Single bank card, taken in one shot. cropSingleCard opens the page with card type
            // 1002 because the base type is BANK_CARD.
            TrackHelper.track("card_recognition_type", strType, "take_photo");
            CardScanReportOtherData.type = strType;
            cameraView.getCameraControl().pause();
            LmiotDialog.show(this,"正在裁剪中…");
            ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
            cropSingleCard(cardType, bitFileName, true);
        } else if ("BANK_CARD_2".equals(strType)) {  //覆盖面银行卡裁剪多张
            // Two-shot bank card. Only indexes 0 and 1 are tested here, so any higher index leaves
            // the shot uncropped.
            if (currentNumberInType == 0) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else if (currentNumberInType == 1) {
                TrackHelper.track("card_recognition_type", strType, "take_photo");
                CardScanReportOtherData.type = strType;
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cameraView.getCameraControl().pause();
                LmiotDialog.show(this,"正在裁剪中…");
                cropSingleCard(cardType, bitFileName, true);
            }
        } else if ("BANK_CARD_3".equals(strType)) {  //覆盖面银行卡裁剪多张
            if (currentNumberInType == 0) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else if (currentNumberInType == 1) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else {
                TrackHelper.track("card_recognition_type", strType, "take_photo");
                CardScanReportOtherData.type = strType;
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cameraView.getCameraControl().pause();
                LmiotDialog.show(this,"正在裁剪中…");
                cropSingleCard(cardType, bitFileName, true);
            }
        } else if ("BANK_CARD_4".equals(strType)) {  //覆盖面银行卡裁剪多张
            if (currentNumberInType == 0) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else if (currentNumberInType == 1) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else if (currentNumberInType == 2) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else {
                TrackHelper.track("card_recognition_type", strType, "take_photo");
                CardScanReportOtherData.type = strType;
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cameraView.getCameraControl().pause();
                LmiotDialog.show(this,"正在裁剪中…");
                cropSingleCard(cardType, bitFileName, true);
            }
        } else if ("HOUSEHOLD_REGISTER_SINGLE".equals(strType)) {  // 户口本读取单张

            // Single household page. The mask is also updated after the crop has been queued with
            // the page opened.
            TrackHelper.track("card_recognition_type", strType, "take_photo");
            CardScanReportOtherData.type = strType;
            cameraView.getCameraControl().pause();
            ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
            LmiotDialog.show(this,"正在裁剪中…");
            cropSingleCard(cardType, bitFileName, true);
            cardScanLayout.updateCardMaskView(strType, cardType);

        } else if ("HOUSEHOLD_REGISTER".equals(strType)) {  // 户口本两张面读取

            if (currentNumberInType == 0) {
                // Type tracking for this two-page household register happens on the first page
                // rather than the last.
                TrackHelper.track("card_recognition_type", strType, "take_photo");
                CardScanReportOtherData.type = strType;
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cameraView.getCameraControl().pause();
                LmiotDialog.show(this,"正在裁剪中…");
                cropSingleCard(cardType, bitFileName, true);
            }
        } else if ("HOUSEHOLD_REGISTER_LINK".equals(strType)) {  // 户口本链接面读取单张

            TrackHelper.track("card_recognition_type", strType, "take_photo");
            CardScanReportOtherData.type = strType;
            cameraView.getCameraControl().pause();
            ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
            LmiotDialog.show(this,"正在裁剪中…");
            cropSingleCard(cardType, bitFileName, true);
            cardScanLayout.updateCardMaskView(strType, cardType);

        } else if ("HOUSEHOLD_REGISTER_4".equals(strType)) {  // 覆盖面户口本裁剪

            // Four-page household register. As with HOUSEHOLD_REGISTER, type tracking happens on
            // the first page, and the final branch only shows the dialog, pauses and crops.
            if (currentNumberInType == 0) {
                TrackHelper.track("card_recognition_type", strType, "take_photo");
                CardScanReportOtherData.type = strType;
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else if (currentNumberInType == 1) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else if (currentNumberInType == 2) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else {
                LmiotDialog.show(this,"正在裁剪中…");
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cameraView.getCameraControl().pause();
                cropSingleCard(cardType, bitFileName, true);
            }
        } else if ("INVOICE".equals(strType)) {

            // Invoice is a one-shot type, like PASSPORT, DRIVER_LICENSE_LINK,
            // HOUSE_PROPERTY_CERTIFICATE, BUSINESS_LICENSE, GRADUATION_CERTIFICATE and
            // DEGREE_CERTIFICATE: track, rename to the bit file, pause, show the dialog and crop
            // as step cardType with the page opened. The order of pause and rename differs between
            // them, but both happen before the crop is queued.
            TrackHelper.track("card_recognition_type", strType, "take_photo");
            CardScanReportOtherData.type = strType;
            cameraView.getCameraControl().pause();
            ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
            LmiotDialog.show(this,"正在裁剪中…");
            cropSingleCard(cardType, bitFileName, true);
            cardScanLayout.updateCardMaskView(strType, cardType);

        } else if ("PASSPORT".equals(strType)) {

            TrackHelper.track("card_recognition_type", strType, "take_photo");
            CardScanReportOtherData.type = strType;
            ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
            cameraView.getCameraControl().pause();
            LmiotDialog.show(this,"正在裁剪中…");
            cropSingleCard(cardType, bitFileName, true);

        } else if ("DRIVER_LICENSE_LINK".equals(strType)) {

            TrackHelper.track("card_recognition_type", strType, "take_photo");
            CardScanReportOtherData.type = strType;
            ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
            cameraView.getCameraControl().pause();
            LmiotDialog.show(this,"正在裁剪中…");
            cropSingleCard(cardType, bitFileName, true);

        } else if ("DRIVER_LICENSE".equals(strType)) {
            // DRIVER_LICENSE takes two shots and tracks only on the second; DRIVING_LICENSE below
            // tracks on the first.
            if (currentNumberInType == 0) {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else {
                TrackHelper.track("card_recognition_type", strType, "take_photo");
                CardScanReportOtherData.type = strType;
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cameraView.getCameraControl().pause();
                LmiotDialog.show(this,"正在裁剪中…");
                cropSingleCard(cardType, bitFileName, true);

            }
        } else if ("DRIVING_LICENSE".equals(strType)) {  // 行驶证
            if (currentNumberInType == 0) {
                TrackHelper.track("card_recognition_type", strType, "take_photo");
                CardScanReportOtherData.type = strType;
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cropSingleCard(cardType, bitFileName, false);
                cardScanLayout.updateCardMaskView(strType, cardType);
            } else {
                ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                cameraView.getCameraControl().pause();
                LmiotDialog.show(this,"正在裁剪中…");
                cropSingleCard(cardType, bitFileName, true);
            }
        } else if ("HOUSE_PROPERTY_CERTIFICATE".equals(strType)) {  // 房产证

            TrackHelper.track("card_recognition_type", strType, "take_photo");
            CardScanReportOtherData.type = strType;
            ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
            cameraView.getCameraControl().pause();
            LmiotDialog.show(this,"正在裁剪中…");
            cropSingleCard(cardType, bitFileName, true);

        } else if ("BUSINESS_LICENSE".equals(strType)) {  // 营业执照

            TrackHelper.track("card_recognition_type", strType, "take_photo");
            CardScanReportOtherData.type = strType;
            ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
            cameraView.getCameraControl().pause();
            LmiotDialog.show(this,"正在裁剪中…");
            cropSingleCard(cardType, bitFileName, true);

        } else if ("GRADUATION_CERTIFICATE".equals(strType)) {  // 毕业证

            TrackHelper.track("card_recognition_type", strType, "take_photo");
            CardScanReportOtherData.type = strType;
            ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
            cameraView.getCameraControl().pause();
            LmiotDialog.show(this,"正在裁剪中…");
            cropSingleCard(cardType, bitFileName, true);
        } else if ("DEGREE_CERTIFICATE".equals(strType)) {  // 学位证

            TrackHelper.track("card_recognition_type", strType, "take_photo");
            CardScanReportOtherData.type = strType;
            ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
            cameraView.getCameraControl().pause();
            LmiotDialog.show(this,"正在裁剪中…");
            cropSingleCard(cardType, bitFileName, true);
        } else if (!TextUtils.isEmpty(strType) && strType.contains("MORE_TYPE")) {  // 更多

            // Types picked from the more-type list match by substring, so any key containing
            // MORE_TYPE lands here. The tracking event adds CardScanReportOtherData.more_type as a
            // fourth argument.
            TrackHelper.track("card_recognition_type", strType, "take_photo", CardScanReportOtherData.more_type);
            CardScanReportOtherData.type = strType;
            CardCropContanst.CONTENT_TYPE = strType;
            ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
            cameraView.getCameraControl().pause();
            LmiotDialog.show(this,"正在裁剪中…");
            cropSingleCard(cardType, bitFileName, true);

        } else {
            // Keys that match no branch are only logged; the shutter is already enabled again and
            // the camera keeps running.
            L.e(TAG, "证件类型不支持，请检查：" + strType + "," + currentNumberInType);
        }
    });
    /**
     * Front and back crops of the two-shot ID_CARD flow. The crop worker writes both, and the
     * front crop is kept between the two shots.
     */
    private Bitmap frontIDCard;
    private Bitmap backIDCard;
    /**
     * True at creation and after every onPause. onResume starts the camera only while this is set
     * and then clears it, so start runs once per pause-and-resume pair.
     */
    private boolean boolShouldActiveInit = true;
    /**
     * The request codes double as the result extra key: the picker is started with
     * String.valueOf(requestCode) as its key, and onActivityResult reads the path list back under
     * the same string, so changing a value changes both ends.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    private static final int REQUEST_CODE_ID_CARD_PICK_IMAGES = 1000;
    private static final int REQUEST_CODE_BANK_PICK_IMAGE = 1003;
    private static final int REQUEST_CODE_ACOUNT_PICK_IMAGE = 1004;
    private static final int REQUEST_CODE_ACOUNT_1_PICK_IMAGE = 1005;
    private static final int REQUEST_CODE_CAR_PICK_IMAGES = 1006;
    private static final int REQUEST_CODE_DRIVER_PICK_IMAGES = 1007;
    private static final int REQUEST_CODE_COMBINATION_PICK_IMAGE = 1008;
    private static final int REQUEST_CODE_COMBINATION_THREE_PICK_IMAGES = 1010;
    private static final int REQUEST_CODE_INVOICE_PICK_IMAGE = 1011;
    private static final int REQUEST_CODE_CLICK_MORE_TYPE = 3000;

    /**
     * Filled by ARouter injection from the "outputFilePath" extra. It is package-private so the
     * injector class in this package can assign it, and it stays null when the extra is absent.
     */
    String outputPath;

    /**
     * Crops one side of the two-sided ID card on a ThreadPoolManager worker. The front call only
     * stores its crop and corner points and saves the decoded original as bit3.jpg. The back call
     * does the same into bit4.jpg, then combines both sides with newBitmapV3 and opens the page
     * with card type 1000. Any side string other than front or back decodes and detects edges but
     * stores nothing.
     */
    private void cropIdCard(final String idCardSide, final String filePath) {
        if (isDestroyed() || isFinishing()) return;
        Log.e(TAG, "cropIdCard: filepath:" + filePath);
        CardScanReportOtherData.Util.setPictureOriginConfig(filePath);
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // decodeFile returns null for a missing or undecodable file. Any Throwable
                    // from here on is caught below and reported with suffix "2".
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    // extras is handed to CardUtils for edge detection; toImageHandlerPage later
                    // scans the same map for a true value to choose the destination page.
                    Point[] pointsPro = CardUtils.getBitmapEdgePoints(bitmap, strType, extras);

                    // Front side: store the crop and corner points in slot 1 and save the full
                    // decoded image, not the crop, as bit3.jpg.
                    if ("front".equalsIgnoreCase(idCardSide)) {  //找到正面四个点，若返回空，则读取失败
                        frontIDCard = CardUtils.crop(pointsPro, bitmap,strType);
                        CardCropContanst.points1 = pointsPro;
                        CardUtils.saveImage(bitmap, new File(getFilesDir() + "/bit3.jpg"));
                    } else if ("back".equalsIgnoreCase(idCardSide)) {   //找到反面四个点，若返回空，则读取失败
                        backIDCard = CardUtils.crop(pointsPro, bitmap,strType);
                        CardCropContanst.points2 = pointsPro;
                        CardUtils.saveImage(bitmap, new File(getFilesDir() + "/bit4.jpg"));
                        // When the front crop is not in memory or was recycled, it is rebuilt from
                        // the saved bit3.jpg through CardUtils.getBitmap. If that still gives no
                        // usable bitmap, no page is opened.
                        if (frontIDCard == null || frontIDCard.isRecycled()) {
                            Bitmap lastBitmap = BitmapFactory.decodeFile(getFilesDir() + "/bit3.jpg");
                            frontIDCard = CardUtils.getBitmap(lastBitmap);
                        }
                        if (frontIDCard != null && !frontIDCard.isRecycled()) {
                            CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                            CardCropContanst.path2 = getFilesDir() + "/bit4.jpg";
                            // Both sides are combined with no third page, and both saved originals
                            // are recorded as path1 and path2 first.
                            CardUtils.newBitmapV3(frontIDCard, backIDCard, null,strType);
                            toImageHandlerPage("", true, 1000);
                        }
                    }
                } catch (Throwable e) {
                    handleThrowable(e, "2");
                }
            }
        });
    }

    /**
     * Crops two to four album images in one worker task. Each image is cropped, its original is
     * saved to bit3.jpg, bit4.jpg, bit5.jpg or bit6.jpg, and its points and path go into the
     * matching CardCropContanst slot by list position. newBitmapV4 then combines the crops, and
     * the page opens with the caller's type. For example, three paths fill slots 1 to 3, and the
     * fourth crop passed to newBitmapV4 is null.
     */
    private void cropMultiCardFromAlbum(final List<String> cardImages, final int type) {
        if (isDestroyed() || isFinishing()) return;
        // A null list or one with fewer than two paths returns before any work is queued.
        if (cardImages == null || cardImages.size() < 2) return;
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Album images are decoded through BitmapUtil with 1920 and 1920 as its size
                    // arguments, while camera shots go straight through BitmapFactory.decodeFile.
                    Bitmap bitmap1 = BitmapUtil.decodeBitmapFromFilePath(cardImages.get(0), 1920, 1920);
                    Bitmap bitmap2 = BitmapUtil.decodeBitmapFromFilePath(cardImages.get(1), 1920, 1920);

                    Point[] pointsPro1 = CardUtils.getBitmapEdgePoints(bitmap1, strType, extras);
                    Point[] pointsPro2 = CardUtils.getBitmapEdgePoints(bitmap2, strType, extras);

                    Bitmap frontBitmap = CardUtils.crop(pointsPro1, bitmap1,strType);
                    Bitmap backBitmap = CardUtils.crop(pointsPro2, bitmap2,strType);

                    // Originals go to the same bit3 and bit4 files that the camera flow uses,
                    // replacing files from earlier shots.
                    File f1 = new File(getFilesDir() + "/bit3.jpg");
                    File f2 = new File(getFilesDir() + "/bit4.jpg");

                    CardUtils.saveImage(bitmap1, f1);
                    CardUtils.saveImage(bitmap2, f2);
                    CardCropContanst.points1 = pointsPro1;
                    CardCropContanst.points2 = pointsPro2;
                    CardCropContanst.path1 = f1.getAbsolutePath();
                    CardCropContanst.path2 = f2.getAbsolutePath();

                    Bitmap midPageBitmap = null;
                    // The third and fourth images are optional; paths after the fourth are never
                    // read.
                    if (cardImages.size() > 2) {
                        Bitmap bitmap3 = BitmapUtil.decodeBitmapFromFilePath(cardImages.get(2), 1920, 1920);
                        Point[] pointsPro3 = CardUtils.getBitmapEdgePoints(bitmap3, strType, extras);
                        midPageBitmap = CardUtils.crop(pointsPro3, bitmap3,strType);

                        File f3 = new File(getFilesDir() + "/bit5.jpg");
                        CardUtils.saveImage(bitmap3, f3);

                        CardCropContanst.points3 = pointsPro3;
                        CardCropContanst.path3 = f3.getAbsolutePath();
                    }

                    Bitmap fourthBitmap = null;
                    if (cardImages.size() > 3) {
                        Bitmap bitmap4 = BitmapUtil.decodeBitmapFromFilePath(cardImages.get(3), 1920, 1920);
                        Point[] pointsPro4 = CardUtils.getBitmapEdgePoints(bitmap4, strType, extras);
                        fourthBitmap = CardUtils.crop(pointsPro4, bitmap4,strType);

                        File f4 = new File(getFilesDir() + "/bit6.jpg");
                        CardUtils.saveImage(bitmap4, f4);

                        CardCropContanst.points4 = pointsPro4;
                        CardCropContanst.path4 = f4.getAbsolutePath();
                    }

                    CardUtils.newBitmapV4(frontBitmap, backBitmap, midPageBitmap, fourthBitmap,strType);
                    // The type is passed through unchanged: 1000 for ID card imports and the guide
                    // flow, 1002 for bank cards and 1001 for the other multi-image imports.
                    toImageHandlerPage("", true, type);

                } catch (Throwable e) {
                    handleThrowable(e, "1");
                }
            }
        });
    }

    /**
     * Crops one camera shot or album image as a one-based step of a type, on a worker. Step n
     * stores its crop in cardBitmapN, its points in CardCropContanst pointsN and the decoded
     * original as bit3.jpg to bit6.jpg for steps 1 to 4. With boolStartEditPage true it combines
     * all crops up to step n and opens the page. With false it only stores them and relies on a
     * later call with a higher step. Steps outside 1 to 4 decode and detect edges but store
     * nothing.
     */
    private void cropSingleCard(final int step, final String filePath, final boolean boolStartEditPage) {
        if (isDestroyed() || isFinishing()) return;
        Log.e(TAG, "cropIdCard2: filepath:" + filePath);
        CardScanReportOtherData.Util.setPictureOriginConfig(filePath);
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    Point[] pointsPro = CardUtils.getBitmapEdgePoints(bitmap, strType, extras);

                    if (step == 1) {  //找到第一个面四个点，若返回空，则读取失败
                        cardBitmap1 = CardUtils.crop(pointsPro, bitmap,strType);
                        CardCropContanst.points1 = pointsPro;
                        CardUtils.saveImage(bitmap, new File(getFilesDir() + "/bit3.jpg"));
                        // Opening the page from step 1 clears path2, and the card type comes from
                        // the base type: ID_CARD_1 gives 1000, BANK_CARD gives 1002 and any other
                        // type gives 1003.
                        if (boolStartEditPage) {
                            CardUtils.newBitmapV3(cardBitmap1, null,null,strType);
                            CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                            CardCropContanst.path2 = null;
                            if ("ID_CARD_1".equals(cardScanLayout.getCurrentBasicCardType())) {
                                toImageHandlerPage("", true, 1000);
                            } else if("BANK_CARD".equals(cardScanLayout.getCurrentBasicCardType())){
                                toImageHandlerPage("", true, 1002);
                            }else{
                                toImageHandlerPage("", true, 1003);
                            }
                        }
                    } else if (step == 2) {  //找到第二个面四个点，若返回空，则读取失败
                        cardBitmap2 = CardUtils.crop(pointsPro, bitmap,strType);
                        CardCropContanst.points2 = pointsPro;
                        CardUtils.saveImage(bitmap, new File(getFilesDir() + "/bit4.jpg"));
                        if (boolStartEditPage) {
                            // The paths of earlier steps are rebuilt from the fixed file names, so
                            // they point at whatever earlier steps saved. Steps 2 to 4 always open
                            // the page with card type 1001.
                            CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                            CardCropContanst.path2 = getFilesDir() + "/bit4.jpg";
                            // cardBitmap1 comes from the earlier call for step 1; these fields
                            // keep their values across calls for the life of the activity.
                            CardUtils.newBitmapV3(cardBitmap1, cardBitmap2, null,strType);
                            toImageHandlerPage("", true, 1001);
                        }

                    } else if (step == 3) {  //找到第三个面四个点，若返回空，则读取失败
                        cardBitmap3 = CardUtils.crop(pointsPro, bitmap,strType);
                        CardCropContanst.points3 = pointsPro;
                        CardUtils.saveImage(bitmap, new File(getFilesDir() + "/bit5.jpg"));
                        if (boolStartEditPage) {
                            CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                            CardCropContanst.path2 = getFilesDir() + "/bit4.jpg";
                            CardCropContanst.path3 = getFilesDir() + "/bit5.jpg";
                            CardUtils.newBitmapV3(cardBitmap1, cardBitmap2, cardBitmap3,strType);
                            toImageHandlerPage("", true, 1001);
                        }
                    } else if (step == 4) {  //找到第四个面四个点，若返回空，则读取失败
                        cardBitmap4 = CardUtils.crop(pointsPro, bitmap,strType);
                        CardCropContanst.points4 = pointsPro;
                        CardUtils.saveImage(bitmap, new File(getFilesDir() + "/bit6.jpg"));
                        if (boolStartEditPage) {
                            CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                            CardCropContanst.path2 = getFilesDir() + "/bit4.jpg";
                            CardCropContanst.path3 = getFilesDir() + "/bit5.jpg";
                            CardCropContanst.path4 = getFilesDir() + "/bit6.jpg";
                            // Four pages are combined with newBitmapV4 instead of newBitmapV3.
                            CardUtils.newBitmapV4(cardBitmap1, cardBitmap2, cardBitmap3, cardBitmap4,strType);
                            toImageHandlerPage("", true, 1001);
                        }
                    }

                } catch (Throwable e) {
                    handleThrowable(e, "3");
                }
            }
        });
    }

    /**
     * Shared failure path for the three crop methods. It shows a crop-error toast, records the
     * throwable under "error_crop_card" with a suffix naming the method ("1" album multi-crop, "2"
     * ID card, "3" single card) and hides the progress dialog.
     */
    private void handleThrowable(Throwable e, String typeSuffix) {
        // A finishing or destroyed activity records nothing here; onDestroy hides the dialog
        // itself.
        if (isFinishing() || isDestroyed()) return;
        ToastUtils.showShort("裁剪错误");
        recordThrowable(e, "error_crop_card", typeSuffix);
        // The crop methods call this from worker threads, so hiding the dialog is moved to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LmiotDialog.hidden();
            }
        });
    }


    /**
     * Runs first in onCreate. It injects the extras, resets the shared report and crop state for
     * this visit and picks the output file before any view or listener can start a shot.
     */
    private void initData() {
        // Injection fills outputPath from the "outputFilePath" extra, so it must come before the
        // null check below.
        ARouter.getInstance().inject(this);
        TrackHelper.track("camera_activity_show", "card");
        TrackHelper.track("camera_card_activity_show");
        CardScanReportOtherData.init();
        CardCropContanst.reset();
        if (outputPath != null) {
            outputFile = new File(outputPath);
        }else{
            // Without an injected path, shots go to the application's default save file.
            outputFile = new File(FilePathUtil.getSaveFile(getApplication()).getAbsolutePath());
        }
    }

    /**
     * Last applied shutter orientation in degrees: 0, 90, 180, 270, or -1 when
     * calculateSensorRotation finds no clear orientation. It starts at 0, so the first reading
     * that differs triggers an animation.
     */
    private int sensorRotation=0;
    private SensorController sensorController;
    /**
     * Wires every input. It must run after initUI because it uses the views found there, and it
     * also creates the sensor controller and schedules the guide dialog.
     */
    private void initListener() {
        ivFlash.setOnClickListener(v -> {
            // Flash toggles between mode 0 and mode 1; any mode other than 0 switches back to 0,
            // and the icon is refreshed afterwards.
            if (cameraView.getCameraControl().getFlashMode() == 0) {
                if (cameraView.getCameraControl() != null)
                    cameraView.getCameraControl().setFlashMode(1);
            } else {
                if (cameraView.getCameraControl() != null)
                    cameraView.getCameraControl().setFlashMode(0);
            }
            updateFlashMode();
        });

        ivHd.setOnClickListener(outputSizeButtonOnClickListener);

        // Every touch event, including moves, refocuses at the touch point and is consumed by
        // returning true.
        cameraView.setOnTouchListener(((v, event) -> {
            setFocus((int) event.getX(), (int) event.getY());
            return true;
        }));

        //卡片选择type布局
        cardScanLayout.setOnClickCardScanLayoutListener(() -> {
            // Opening the more-type list clears extras so flags from the previous type cannot
            // steer the next destination choice. The result comes back in onActivityResult under
            // REQUEST_CODE_CLICK_MORE_TYPE.
            extras.clear();
            cardSubTypeLayout.setVisibility(View.INVISIBLE);
            ARouter.getInstance().build("/card/more_type/").navigation(CameraCardV2Activity.this, REQUEST_CODE_CLICK_MORE_TYPE);
        });

        cardScanLayout.setOptOnClickCardScanLayoutListener(new CardScanLayout.OptOnClickCardScanLayoutListener() {
            @Override
            public void onClickType(String cardType) {
                // Picking a base type hides the bottom bar while the sub-type layout shows the
                // choices for that type.
                strType = cardType;
                layoutBottomBar.setVisibility(View.INVISIBLE);
                cardSubTypeLayout.setCurrentSelectCardType(cardType);
            }

            @Override
            public void onMakeNow() {
                // Confirming the type clears extras, hides the sub-type layout, brings back the
                // bottom bar and plays a shutter animation keyed by the current base type.
                extras.clear();
                cardSubTypeLayout.setVisibility(View.INVISIBLE);
                layoutBottomBar.setVisibility(View.VISIBLE);
                AnimHelper.startAnimation("key_anim_3"+cardScanLayout.getCurrentBasicCardType(), ivBottomTakePhotoBtn);
            }
        });

        cardSubTypeLayout.setOnTypeSelectListener(new CardSubTypeLayout.OnTypeSelectListener() {
            @Override
            public void onTypeSelect(String type) {
                super.onTypeSelect(type);
                // A sub-type choice replaces strType and updates the hint in the scan layout.
                strType = type;
                cardScanLayout.switchBaseCardTypeHint(type);
            }
        });

        //底部拍照布局
        ivBottomBack.setOnClickListener(v -> {
            // Same handling as onBackPressed, so the on-screen back button and the system back key
            // behave alike.
            if(cardScanLayout.backDefaultUIBySelectType()){  //只有选择类型的时候，按返回才能回退层级
                layoutBottomBar.setVisibility(View.INVISIBLE);
                cardSubTypeLayout.setCurrentSelectCardType(strType);
            }else{  //其他时候按返回都直接返回主界面
                TrackHelper.track("camera_card_go_back");
                CardFeedbackDialog.show(this);
            }
        });

        ivBottomTakePhotoBtn.setOnClickListener(view -> {  //拍摄
            try {
                // The shot is refused before the camera is touched when no base type is selected.
                if (cardScanLayout.getCurrentBasicCardType() == null) {
                    ToastUtils.showShort("请选择相应的证件类型");
                    return;
                }
                // setReadyState decides whether the capture goes ahead. The button stays disabled
                // until takePictureCallback runs, so a second tap cannot start another shot in the
                // meantime.
                if(cardScanLayout.setReadyState()){
                    ivBottomTakePhotoBtn.setEnabled(false);
                    cameraView.takePicture(outputFile, takePictureCallback);
                }
            } catch (Exception e) {
                // If starting the capture throws, the shutter is enabled again here because the
                // callback will never run to do it.
                ivBottomTakePhotoBtn.setEnabled(true);
                ToastUtils.showShort("未知错误，请稍后重试");
                recordThrowable(e, "error_take_photo", "camera_card_v2");
            }
        });

        ivBottomAlbum.setOnClickListener(v -> {  //从相册中选择
            // As with the shutter, album import needs a base type first.
            if (cardScanLayout.getCurrentBasicCardType() == null) {
                ToastUtils.showShort("请选择相应的证件类型");
                return;
            }
            // Chooses a request code and a maximum image count from strType. For example,
            // BANK_CARD_3 gives code 1003 with up to three images, HOUSEHOLD_REGISTER_4 gives 1004
            // with up to four, and any unlisted type gives 100 with one.
            int requestCode = REQUEST_CODE_PICK_IMAGE;
            int maxNums = 1;
            if ("ID_CARD".equals(strType)) {
                requestCode = REQUEST_CODE_ID_CARD_PICK_IMAGES;
                maxNums = 2;
            } else if ("ID_CARD_1".equals(strType)) {
                requestCode = REQUEST_CODE_ID_CARD_PICK_IMAGES;
                maxNums = 1;
            } else if ("ID_CARD_3".equals(strType)) {
                requestCode = REQUEST_CODE_ID_CARD_PICK_IMAGES;
                maxNums = 3;
            } else if ("ID_CARD_4".equals(strType)) {
                requestCode = REQUEST_CODE_ID_CARD_PICK_IMAGES;
                maxNums = 4;
            } else if ("BANK_CARD".equals(strType)) {
                requestCode = REQUEST_CODE_BANK_PICK_IMAGE;
                maxNums = 1;
            } else if ("BANK_CARD_2".equals(strType)) {
                requestCode = REQUEST_CODE_BANK_PICK_IMAGE;
                maxNums = 2;
            } else if ("BANK_CARD_3".equals(strType)) {
                requestCode = REQUEST_CODE_BANK_PICK_IMAGE;
                maxNums = 3;
            } else if ("BANK_CARD_4".equals(strType)) {
                requestCode = REQUEST_CODE_BANK_PICK_IMAGE;
                maxNums = 4;
            } else if ("COMBINATION".equals(strType)) {
                requestCode = REQUEST_CODE_COMBINATION_PICK_IMAGE;
                maxNums = 2;
            } else if ("COMBINATION_3".equals(strType)) {
                requestCode = REQUEST_CODE_COMBINATION_THREE_PICK_IMAGES;
                maxNums = 3;
            } else if ("HOUSEHOLD_REGISTER_SINGLE".equals(strType)) {
                requestCode = REQUEST_CODE_ACOUNT_1_PICK_IMAGE;
                maxNums = 1;
            } else if ("HOUSEHOLD_REGISTER".equals(strType)) {
                requestCode = REQUEST_CODE_ACOUNT_PICK_IMAGE;
                maxNums = 2;
            } else if ("HOUSEHOLD_REGISTER_LINK".equals(strType)) {
                requestCode = REQUEST_CODE_ACOUNT_1_PICK_IMAGE;
                maxNums = 1;
            } else if ("HOUSEHOLD_REGISTER_4".equals(strType)) {
                requestCode = REQUEST_CODE_ACOUNT_PICK_IMAGE;
                maxNums = 4;
            } else if ("DRIVING_LICENSE".equals(strType)) {
                requestCode = REQUEST_CODE_CAR_PICK_IMAGES;
                maxNums = 2;
            } else if ("DRIVER_LICENSE".equals(strType)) {
                requestCode = REQUEST_CODE_DRIVER_PICK_IMAGES;
                maxNums = 2;
            } else{
                requestCode = REQUEST_CODE_PICK_IMAGE;
                maxNums = 1;
            }
            // The string form of the request code is the key under which the picker returns the
            // chosen paths.
            ImageSelector.startImagePicker(this, requestCode, String.valueOf(requestCode), maxNums);
        });

        sensorController = new SensorController();
        // Accelerometer readings go to sensorChanged, which rotates the shutter icon. Registration
        // happens in onResume.
        sensorController.setSimpleSensorEventListener(this::sensorChanged);

        // The guide dialog is shown 600 ms after the listeners are set.
        ivBottomAlbum.postDelayed(new Runnable() {
            @Override
            public void run() {
                safeShowGuideDialog();
            }
        },600L);
    }

    /**
     * Looks up every view and applies the saved HD tip flag and the current orientation to the
     * camera view.
     */
    private void initUI() {
        ivFlash = findViewById(R.id.iv_flash);
        ivHd = findViewById(R.id.iv_hd);
        ivHdTip = findViewById(R.id.iv_hd_tip);
        // The tip shows until the HD button is first tapped, which stores false under
        // "show_hd_tip_card"; the default is true.
        boolean boolShowHdTipCard = (boolean) SharedPreferencesUtils.get(CameraCardV2Activity.this, "show_hd_tip_card", true);
        ivHdTip.setVisibility(boolShowHdTipCard ? View.VISIBLE : View.GONE);
        ivFocus = findViewById(R.id.iv_focus);
        cameraView = findViewById(R.id.camera_view);
        cardScanLayout = findViewById(R.id.card_scan_layout);
        cardSubTypeLayout = findViewById(R.id.card_sub_type_layout);
        layoutBottomBar = findViewById(R.id.layout_bottom_bar);
        ivBottomBack = findViewById(R.id.iv_bottom_back);
        ivBottomTakePhotoBtn = findViewById(R.id.take_photo_button);
        ivBottomAlbum = findViewById(R.id.iv_import_photo);

        // setOrientation uses cameraView, so it runs after the lookups above.
        setOrientation(getResources().getConfiguration());
    }

    /**
     * Sends a tracking event built from whichever of params and strType are non-empty, then
     * records the throwable. For example, handleThrowable(e, "3") while strType is BANK_CARD
     * tracks ("error_crop_card", "3", "BANK_CARD"), and an empty strType drops that last argument.
     */
    private void recordThrowable(Throwable e, String tag, String params) {
        if (TextUtils.isEmpty(params)) {
            if (TextUtils.isEmpty(strType)) {
                TrackHelper.track(tag);
            } else {
                TrackHelper.track(tag, strType);
            }
        } else {
            if (TextUtils.isEmpty(strType)) {
                TrackHelper.track(tag, params);
            } else {
                TrackHelper.track(tag, params, strType);
            }

        }
        // Debug builds also log the message under the literal tag "TAG".
        if (CommonConfig.getInstance().isDebug) {
            Log.e("TAG", "recordThrowable ==> tag = "+tag+" ,params = "+params+" ,msg = "+e.getMessage());
        }
        ThrowableUtils.recordThrowable(this, e, tag);
    }

    /**
     * Shows the first-run guide. Cancel or back leaves guide mode off. Next forces ID_CARD and
     * opens the guide view. A guide photo pair sets isGuideMode and crops both images as an ID
     * card import, and isGuideMode then makes toImageHandlerPage open the result page whatever
     * extras holds.
     */
    private void safeShowGuideDialog(){
        CardGuideDialog.show(this, new CardGuideDialog.OnCardGuideDialogListener(){
            @Override
            public void onCancel() {
                super.onCancel();
                isGuideMode = false;
            }

            @Override
            public void onNext() {
                super.onNext();
                //引导模式只针对身份证，所以进来默认选择的就是身份证
                strType = "ID_CARD";
                CardCropContanst.CONTENT_TYPE = "ID_CARD";
                TrackHelper.track("camera_card_type_select", strType);
                CardGuideView.inflateSelf(CameraCardV2Activity.this, new CardGuideView.OnCardGuideListener(){

                    @Override
                    public void onBackClick() {
                        super.onBackClick();
                        isGuideMode = false;
                    }

                    @Override
                    public void onTakePhoto(List<String> filePaths) {
                        super.onTakePhoto(filePaths);
                        // The guide needs both ID card sides; fewer than two paths, or none, does
                        // nothing.
                        if(filePaths == null || filePaths.size() < 2) return;
                        LmiotDialog.show(CameraCardV2Activity.this,"正在裁剪中…");
                        isGuideMode = true;
                        cropMultiCardFromAlbum(filePaths, 1000);
                    }
                });
            }
        });
    }


    /**
     * Passes the tap point together with the view size to the camera control's focus call, shows
     * the indicator at the tap, and reports success or failure to the indicator when autofocus
     * answers.
     */
    private void setFocus(int x, int y) {
        cameraView.getCameraControl().focus(x, y, cameraView.getWidth(), cameraView.getHeight(), new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    ivFocus.onFocusSuccess();
                } else {
                    ivFocus.onFocusFailed();
                }
            }
        });

        ivFocus.startFocus(x, y);
        // Each tap queues its own hide 2 s later, whatever the focus outcome.
        handler.postDelayed(() -> ivFocus.setVisibility(View.GONE), 2000);
    }

    /**
     * Picks the camera view angle from the configuration and the display rotation. Portrait always
     * gives 0. Landscape at rotation 0 or 90 gives 90, and landscape at 180 or 270 gives 270.
     */
    private void setOrientation(Configuration newConfig) {
        int rotate = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {  //横屏
            degrees = (rotate == Surface.ROTATION_0 || rotate == Surface.ROTATION_90) ? 90 : 270;
        }
        cameraView.setOrientation(degrees);
    }

    /**
     * Crops for steps 1 to 4 of multi-shot types, written by the cropSingleCard worker and kept
     * between shots.
     */
    private Bitmap cardBitmap1;
    private Bitmap cardBitmap2;
    private Bitmap cardBitmap3;
    private Bitmap cardBitmap4;

    /**
     * Called from crop worker threads once the crops are combined. It chooses the next page and
     * finishes this activity. title, fromIdCard and cardType are only forwarded as extras.
     */
    private void toImageHandlerPage(String title, boolean fromIdCard, int cardType) {
        L.e("TAGGGGGG", "type:" + strType);
        TrackHelper.track("camera_card_forward_preview", strType);
        // Debug builds show a toast naming the edge-crop engine expected for the type, posted to
        // the UI thread because this runs on a worker.
        if (CommonConfig.getInstance().isDebug) {
            if (!TextUtils.isEmpty(strType)) {
                switch (strType) {
                    case "ID_CARD_1":
                    case "ID_CARD_3":
                    case "ID_CARD_4":
                    case "ID_CARD":
                    case "SINGLE_SIDE_ONLY":
                    case "BUSINESS_LICENSE":
                    case "DEGREE_CERTIFICATE":
                    case "GRADUATION_CERTIFICATE":
                    case "BANK_CARD":
                    case "BANK_CARD_2":
                    case "BANK_CARD_3":
                    case "BANK_CARD_4":
                    case "COMBINATION":
                    case "COMBINATION_3":
                    case "HOUSEHOLD_REGISTER":
                    case "HOUSEHOLD_REGISTER_SINGLE":
                    case "HOUSEHOLD_REGISTER_4":
                    case "HOUSEHOLD_REGISTER_LINK"://使用自己的裁剪库
                        runOnUiThread(() -> Toast.makeText(CameraCardV2Activity.this, "使用自己的自动切边库", Toast.LENGTH_SHORT).show());
                        break;
                    default://使用华为的裁剪库
                        runOnUiThread(() -> Toast.makeText(CameraCardV2Activity.this, "使用华为的自动切边库", Toast.LENGTH_SHORT).show());
                        break;
                }
            }
        }

        // result becomes true as soon as any value in extras is true. For example, {a: false, b:
        // true} gives true, and an empty map gives false.
        boolean result = false;
        if(extras != null){
            Iterator<Boolean> iter = extras.values().iterator();
            while(iter.hasNext()){
                if(iter.next()){
                    result = true;
                    break;
                }
            }
        }
        // Guide mode, or no true flag, opens the result page. Otherwise the edit page opens with
        // auto_crop false and only the type keys.
        if(isGuideMode || !result){
            ARouter.getInstance().build("/result/handle/")
                    .withString("title", title)
                    .withBoolean("fromIdCard", fromIdCard)
                    .withBoolean("bool_from_img_handler", true)
                    .withBoolean("is_guide_mode",isGuideMode)
                    .withInt("cardType", cardType)
                    .withString("card_select_type", strType)
                    .navigation();
        }else{
            ARouter.getInstance().build("/card_scan/edit_v2/")
                    .withString("card_select_type", strType)
                    .withInt("cardType",cardType)
                    .withBoolean("auto_crop", false)
                    .navigation();
        }
        // The activity finishes on every path, so the crop flows never return to the camera.
        finish();
    }

    /**
     * Shows the on icon only for flash mode 1; any other mode shows the off icon.
     */
    private void updateFlashMode() {
        if (cameraView.getCameraControl().getFlashMode() == 1) {  //打开
            ivFlash.setImageResource(R.drawable.ic_camera_flashkai);
        } else {
            ivFlash.setImageResource(R.drawable.ic_camera_flashguan);
        }
    }

    /**
     * The HD button hides its tip for good and opens the output size popup.
     */
    private ImageView.OnClickListener outputSizeButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ivHdTip.setVisibility(View.GONE);
            SharedPreferencesUtils.put(CameraCardV2Activity.this, "show_hd_tip_card", false);
            List<Size> sizes = cameraView.getCameraControl().getListOutputSize();
            // The popup is built once, on the first tap when the camera reports at least one size.
            // With no sizes and no popup yet, the tap does nothing more.
            if (sizes != null && sizes.size() > 0 && cardSelectOutputSizePopupWindow == null) {
                cardSelectOutputSizePopupWindow = CardSelectOutputSizePopupWindow.init(CameraCardV2Activity.this).setData(sizes).setListener((size, sizeUserWant) -> {
                    // A null size is the popup's signal that the chosen size needs VIP. The wanted
                    // size is kept and the VIP page opens; onResume applies the size later if VIP
                    // is then available.
                    if (size == null) {
                        PaySourceConstants.source_pay = "wjsm_hd";
                        CameraCardV2Activity.this.sizeUserWant = sizeUserWant;
                        ARouter.getInstance().build("/vip/main/").navigation();
                    } else {
                        cameraView.getCameraControl().setOutputSize(size.getWidth(), size.getHeight());
                    }
                });
            }

            // Later taps reuse the same popup, anchored to the HD button.
            if (cardSelectOutputSizePopupWindow != null && !cardSelectOutputSizePopupWindow.isShowing()) {
                cardSelectOutputSizePopupWindow.show(ivHd);
            }
        }
    };

    /**
     * Created lazily by the HD button; onDestroy dismisses it if it is still showing.
     */
    private CardSelectOutputSizePopupWindow cardSelectOutputSizePopupWindow;
    /**
     * A size the user picked before having VIP; onResume applies it once and clears it.
     */
    private Size sizeUserWant;
    /**
     * True only after guide photos were submitted; it routes toImageHandlerPage to the result page
     * and is passed on as is_guide_mode.
     */
    private boolean isGuideMode=false;

    /**
     * super is never called, so the back key never finishes the activity directly; leaving goes
     * through CardFeedbackDialog.
     */
    @Override
    public void onBackPressed() {
        if(cardScanLayout.backDefaultUIBySelectType()){  //只有选择类型的时候，按返回才能回退层级
            layoutBottomBar.setVisibility(View.INVISIBLE);
            cardSubTypeLayout.setCurrentSelectCardType(strType);
        }else{  //其他时候按返回都直接返回主界面
            TrackHelper.track("camera_card_go_back");
            CardFeedbackDialog.show(this);
        }
    }

    /*
     *  根据加速度传感器数值计算拍照按钮的旋转角度
     * */
    public int calculateSensorRotation(float xPlane,float yPlane,float zPlane){
        // Maps accelerometer readings to a shutter angle. A dominant x axis (over 6 while y is
        // under 4) gives 270 for positive and 90 for negative, and a dominant y axis gives 0 or
        // 180 the same way. With neither dominant, a z under 9 gives -1. Otherwise, y below 2 uses
        // a softer x test. For example, x=2, y=0, z=9.5 gives 270, and x=0 with the same y and z
        // keeps the previous angle.
        if(Math.abs(xPlane)>6 && Math.abs(yPlane)<4){
            if(xPlane > 6){
                return 270;
            }else{
                return 90;
            }
        }else if(Math.abs(yPlane)>6 && Math.abs(xPlane)<4){
            if(yPlane>6){
                return 0;
            }else{
                return 180;
            }
        }else if(Math.abs(zPlane)<9){
            return -1;
        }else{
            if(yPlane<2){
                if(xPlane>=1.5){
                    return 270;
                }else if(xPlane<=-1.5){
                    return 90;
                }else{
                    return  sensorRotation;
                }
            }else{
                // Lying flat with y at 2 or more counts as upright portrait.
                return 0;
            }
        }
    }

    /**
     * Only accelerometer events count. A change of angle rotates the shutter the opposite way over
     * 200 ms, so 90 turns it to -90 and 270 turns it to 90. Angles 0, 180 and -1 all reset it to
     * 0.
     */
    public void sensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            int sensorOrientation = calculateSensorRotation(sensorEvent.values[0], sensorEvent.values[1], sensorEvent.values[2]);
            if(sensorOrientation != sensorRotation){
                sensorRotation = sensorOrientation;
                ivBottomTakePhotoBtn.animate().setDuration(200);
                if(sensorRotation==90){
                    ivBottomTakePhotoBtn.animate().rotation(-90);
                }else if(sensorRotation==270){
                    ivBottomTakePhotoBtn.animate().rotation(90);
                }else{
                    ivBottomTakePhotoBtn.animate().rotation(0);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape changes can move the display rotation, so the camera orientation is
        // recalculated on every change.
        setOrientation(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bd_ocr_activity_camera_card_v2);

        try {
            // Immersive mode with the navigation bar hidden; a failure is only recorded, so the
            // screen still opens.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        } catch (Throwable e) {
            ThrowableUtils.recordThrowable(this, e, "error_hide_navigation");
        }

        initData();
        initUI();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides a progress dialog left by a crop that was still running when the activity was
        // destroyed.
        LmiotDialog.hidden();
        if (cardSelectOutputSizePopupWindow != null && cardSelectOutputSizePopupWindow.isShowing()) {
            cardSelectOutputSizePopupWindow.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the camera and the sensor on pause frees them while the picker, the next page
        // or the VIP page is in front.
        cameraView.stop();
        if (sensorController != null) {
            sensorController.unregister();
        }
        boolShouldActiveInit = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (boolShouldActiveInit) {
            boolShouldActiveInit = false;
            // Starts the camera only on the first resume after a pause; a resume without a pause
            // leaves the running preview alone.
            cameraView.start();
        }

        if (sensorController != null) {
            sensorController.register();
        }

        // Back from the VIP page with VIP now allowed, the remembered size is applied and marked
        // in the popup, then cleared so it applies once. Without VIP it stays stored for a later
        // resume.
        if (VipUtils.isCanUseVip() && sizeUserWant != null && cardSelectOutputSizePopupWindow != null) {
            cameraView.getCameraControl().setOutputSize(sizeUserWant.getWidth(), sizeUserWant.getHeight());
            cardSelectOutputSizePopupWindow.updateSelectOutputSize(sizeUserWant);
            sizeUserWant = null;
        }
    }

    /**
     * Flags consulted when choosing the next page. Both type-selection listeners clear the map,
     * CardUtils receives it during edge detection, and toImageHandlerPage checks it for any true
     * value.
     */
    private Map<String,Boolean> extras = new HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one with no data resumes the camera control instead of cropping.
        if (resultCode == RESULT_OK && data != null) {
            if (REQUEST_CODE_CLICK_MORE_TYPE == requestCode) {  //更多
                // The more-type list returns its key under "data". Keys containing MORE_TYPE only
                // change the mask, while others also update the selected base type.
                strType = data.getStringExtra("data");
                Log.e("TAGGGGGG", "onActivityResult strType " + strType);
                cardScanLayout.showCommonMaskView(strType);
                if(!TextUtils.isEmpty(strType) && !strType.contains("MORE_TYPE")){
                    cardScanLayout.updateSelectType(strType);
                }
                layoutBottomBar.setVisibility(View.VISIBLE);
                cardSubTypeLayout.setVisibility(View.INVISIBLE);
            } else {//从相册选择照片

                // Any other OK result is an album import. The source is marked as photo before the
                // type check, so it stays set even when no base type is selected and the import
                // stops.
                TrackHelper.track("camera_card_by_import_album");
                CardScanReportOtherData.source = "photo";
                if (cardScanLayout.getCurrentBasicCardType() == null) {
                    ToastUtils.showShort("请先选择相应的证件类型");
                    return;
                }

                cardScanLayout.setReadyState();
                // The side index only matters for the tracking tests below; the crop branches go
                // by request code.
                final int step = cardScanLayout.getCurrentNumberInType();//判断当前种类，裁剪的哪一步
                CardCropContanst.CONTENT_TYPE = strType;

                if ("BANK_CARD".equals(strType)) {
                    TrackHelper.track("card_recognition_type", "bank_card", "album_import");
                    CardScanReportOtherData.type = "bank_card";
                } else if ("ID_CARD".equals(strType) && step == 0) {
                    TrackHelper.track("card_recognition_type", "id_card", "album_import");
                    CardScanReportOtherData.type = "id_card";
                } else if ("HOUSEHOLD_REGISTER".equals(strType) && step == 0) {
                    TrackHelper.track("card_recognition_type", "account", "album_import");
                    CardScanReportOtherData.type = "account";
                } else if ("HOUSEHOLD_REGISTER_SINGLE".equals(strType) && step == 0) {
                    TrackHelper.track("card_recognition_type", "account_single", "album_import");
                    CardScanReportOtherData.type = "account_single";
                } else if ("INVOICE".equals(strType) && step == 0) {
                    TrackHelper.track("card_recognition_type", "invoice", "album_import");
                    CardScanReportOtherData.type = "invoice";
                } else if ("PASSPORT".equals(strType)) {
                    TrackHelper.track("card_recognition_type", "passport", "album_import");
                    CardScanReportOtherData.type = "passport";
                } else if ("DRIVER_LICENSE".equals(strType)) {
                    TrackHelper.track("card_recognition_type", "jiazhao", "album_import");
                    CardScanReportOtherData.type = "jiazhao";
                } else if ("DRIVING_LICENSE".equals(strType) && step == 0) {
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
                } else if ("COMBINATION".equals(strType) && step == 0) {
                    TrackHelper.track("card_recognition_type", "combination", "album_import");
                    CardScanReportOtherData.type = "zhuhe";
                } else if ("COMBINATION_3".equals(strType) && step == 0) {
                    TrackHelper.track("card_recognition_type", "combination3", "album_import");
                    CardScanReportOtherData.type = "zhuhe3";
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


                if (requestCode == REQUEST_CODE_ID_CARD_PICK_IMAGES) {  //身份证

                    // The camera is paused before the path check, so an empty list returns with
                    // the camera still paused.
                    cameraView.getCameraControl().pause();
                    List<String> listPaths = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_ID_CARD_PICK_IMAGES));
                    if (listPaths == null || listPaths.size() < 1) {
                        return;
                    }
                    LmiotDialog.show(this,"正在裁剪中…");

                    // One image crops as step 1, and cropSingleCard then picks the card type from
                    // the base type. Two or more images are cropped together as an ID card import
                    // with type 1000.
                    if (listPaths.size() == 1) {  //只选择了一张
                        cropSingleCard(1, listPaths.get(0), true);
                    } else {  //选择了多张
                        cropMultiCardFromAlbum(listPaths, 1000);
                    }

                } else if (requestCode == REQUEST_CODE_BANK_PICK_IMAGE) {  //银行卡

                    cameraView.getCameraControl().pause();
                    List<String> listPaths = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_BANK_PICK_IMAGE));
                    if (listPaths == null || listPaths.size() < 1) {
                        return;
                    }
                    LmiotDialog.show(this,"正在裁剪中…");

                    // A single bank card image goes through cropSingleCard, which gives 1002 for
                    // BANK_CARD; two or more go through cropMultiCardFromAlbum with 1002.
                    if (listPaths.size() == 1) {  //只选择了一张
                        cropSingleCard(1, listPaths.get(0), true);
                    } else {  //选择了多张
                        cropMultiCardFromAlbum(listPaths, 1002);
                    }

                } else if (requestCode == REQUEST_CODE_ACOUNT_PICK_IMAGE) {  //户口本
                    cameraView.getCameraControl().pause();
                    List<String> listPaths = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_ACOUNT_PICK_IMAGE));
                    // Multi-page household imports need at least two images, since
                    // cropMultiCardFromAlbum needs two.
                    if (listPaths == null || listPaths.size() < 2) {
                        return;
                    }
                    LmiotDialog.show(this,"正在裁剪中…");
                    cropMultiCardFromAlbum(listPaths, 1001);

                } else if (requestCode == REQUEST_CODE_ACOUNT_1_PICK_IMAGE) {  //户口本单张
                    cameraView.getCameraControl().pause();
                    List<String> listPaths = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_ACOUNT_1_PICK_IMAGE));
                    if (listPaths == null || listPaths.size() < 1) {
                        return;
                    }
                    LmiotDialog.show(this,"正在裁剪中…");
                    // Single household pages go through cropSingleCard as step 1 with the page
                    // opened.
                    cropSingleCard(1, listPaths.get(0), true);

                }else if(requestCode == REQUEST_CODE_INVOICE_PICK_IMAGE){  //发票单张
                    cameraView.getCameraControl().pause();
                    List<String> listPaths = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_INVOICE_PICK_IMAGE));
                    if (listPaths == null || listPaths.size() < 1) {
                        return;
                    }
                    LmiotDialog.show(this,"正在裁剪中…");
                    // The invoice code never comes from the album button, which sends invoices to
                    // the generic single-image code.
                    cropSingleCard(1, listPaths.get(0), true);

                } else if (requestCode == REQUEST_CODE_DRIVER_PICK_IMAGES) {  //驾驶证
                    cameraView.getCameraControl().pause();
                    List<String> listPaths = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_DRIVER_PICK_IMAGES));
                    // Two-sided licences need both sides; the driving licence branch below applies
                    // the same rule.
                    if (listPaths == null || listPaths.size() < 2) {
                        return;
                    }
                    LmiotDialog.show(this,"正在裁剪中…");
                    cropMultiCardFromAlbum(listPaths, 1001);

                } else if (requestCode == REQUEST_CODE_CAR_PICK_IMAGES) {
                    cameraView.getCameraControl().pause();
                    List<String> listPaths = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_CAR_PICK_IMAGES));
                    if (listPaths == null || listPaths.size() < 2) {
                        return;
                    }
                    LmiotDialog.show(this,"正在裁剪中…");
                    cropMultiCardFromAlbum(listPaths, 1001);

                } else if (requestCode == REQUEST_CODE_COMBINATION_PICK_IMAGE) {  //复合叶
                    cameraView.getCameraControl().pause();
                    List<String> listPaths = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_COMBINATION_PICK_IMAGE));
                    if (listPaths == null || listPaths.size() < 2) {
                        return;
                    }
                    LmiotDialog.show(this,"正在裁剪中…");
                    cropMultiCardFromAlbum(listPaths, 1001);

                } else if (requestCode == REQUEST_CODE_COMBINATION_THREE_PICK_IMAGES) {  //复合叶3张
                    cameraView.getCameraControl().pause();
                    List<String> listPaths = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_COMBINATION_THREE_PICK_IMAGES));
                    // COMBINATION_3 needs all three images before anything is cropped.
                    if (listPaths == null || listPaths.size() < 3) {
                        return;
                    }
                    LmiotDialog.show(this,"正在裁剪中…");
                    cropMultiCardFromAlbum(listPaths, 1001);
                } else {  //其他单张
                    // Generic single-image import: the first path is cropped as step 1, and the
                    // flash icon is refreshed before the dialog shows.
                    if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                        ArrayList<String> imagePaths = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_PICK_IMAGE));
                        if (null != imagePaths && imagePaths.size() >= 1) {
                            cameraView.getCameraControl().pause();
                            updateFlashMode();
                            LmiotDialog.show(this,"正在裁剪中…");
                            cropSingleCard(1, imagePaths.get(0), true);
                        }
                    }
                }
            }
        } else{
            // No usable result came back, so the camera control resumes.
            cameraView.getCameraControl().resume();
        }
    }
}
