/*
 * Lets the user adjust four corner points on a form photo, crop it, and go on to form recognition
 * or to a purchase page. The image path arrives as a sticky EventBus event once onResume registers
 * the activity. onImageLoadComplete decodes the bitmap, and displayImage then either applies fixed
 * points or asks ScannerViewModel to detect corners before handing bitmap and points to
 * FixedCropImageView. The rotate and full-crop buttons replace the points shown. Confirm crops,
 * saves a JPEG and picks the next screen from VIP, exchange, per-use purchase and permanent-unlock
 * checks, and coming back from the VIP page brings up a purchase banner in onResume.
 */
package com.garteto.scanner.module.camera.ui;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.crop.ScannerViewModel;
import com.garteto.scanner.module.camera.event.FinalCropNewEvent;
import com.garteto.scanner.module.camera.view.crop_filter_animation.FixedCropImageView;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.bean.UnLockFuncType;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.CommonTipsImagePopupWindow;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.dialog.helper.impl1.BuyByPurchaseInFormRecognition1;
import com.garteto.wm_common.helper.CropPointChangeChecker;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.log.L;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FormPicCropActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to true, so the rotate tip popup shows unless the caller passes false; it is read
     * once in initView.
     */
    @Autowired
    boolean isToast = true;

    @Autowired(name = "novice_guidance")
    boolean boolShowNoviceGuidance;

    @Autowired(name = "novice_guidance_animation")
    boolean boolShowNoviceGuidanceAnimation;

    /**
     * When true, displayImage uses FIXED_POINTS instead of detection, and onClick blocks rotation.
     */
    @Autowired(name = "boolean_use_fixed_points")
    boolean boolUseFixedPoints;

    //识别出的边界，需要保证点与点之间的位置是顺时针
    Point[] scanPoints;

    /**
     * Replaced in doCrop by the view's current crop points, which are then compared with
     * oldPoints.
     */
    Point[] newPoints = new Point[4];

    // 裁切的的原图
    Bitmap sourceBitmap;

    FixedCropImageView ivCrop;

    View vCancel;

    View vRotate;

    View vFullCrop;

    View vConfirm;

    ImageView ivCropType;

    TextView tvCropTypeTitle;

    ProgressBar pbLoading;

    View vTopHintClose;

    View vRecVip;

    /**
     * Rotate tip shown above the rotate button; dismissed by a tap, after 3000 ms, or in
     * onDestroy.
     */
    private PopupWindow tipsPopupWindow;

    /**
     * Scoped to this activity and built with the application context; its scanner LiveData
     * supplies the detected corners.
     */
    private ScannerViewModel scannerViewModel;

    /**
     * Copy of the last detected corners, refilled only by the detection callback in displayImage,
     * so doCrop can report whether the user moved them.
     */
    List<Point> oldPoints = new ArrayList<>();

    /**
     * False while the detected points are shown and true while the whole image is selected;
     * fullCropBitmap flips it and rotateBitmap resets it.
     */
    boolean fullCrop = false;

    LinearLayout layoutTopHint;

    private CommonTipsImagePopupWindow commonTipsImagePopupWindow;

    /**
     * Corner coordinates used as-is, without scaling, in the fixed-points path of displayImage.
     */
    private static final Point[] FIXED_POINTS = {new Point(590, 740)
            , new Point(1790, 890)
            , new Point(1636, 2100)
            , new Point(445, 1960)};

    private LinearLayout layoutBuyTips;

    private TextView tvBuyCountTips;

    /**
     * Set only when doCrop sends the user to the VIP page; onResume then uses it to show the
     * per-use purchase banner.
     */
    private boolean boolJumpToVipPageOnce = false;

    /**
     * Created on the first "view detail" tap and reused after that; dismissed in onDestroy if it
     * is still showing.
     */
    private UniversalBuyByPurchaseDialog1 universalBuyByPurchaseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads isToast and, through displayImage,
        // boolUseFixedPoints.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_final_crop_new);
        scannerViewModel = new ViewModelProvider(this
                , new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ScannerViewModel.class);
        initView();
    }

    private void initView() {

        // Binds views and listeners, resets the crop-type label to the detected-points state, and
        // schedules the rotate tip. The displayImage call at the end usually returns at once,
        // because sourceBitmap is only set later by onImageLoadComplete.
        TrackHelper.track("crop_activity_show", "form");
        tvBuyCountTips =findViewById(R.id.tv_buyCount_tips);
        layoutTopHint = findViewById(R.id.layout_top_hint);
        layoutBuyTips = findViewById(R.id.layout_form_rec_buy_tips);
        ivCrop = findViewById(R.id.iv_crop);
        vCancel = findViewById(R.id.iv_crop_form_close);
        vRotate = findViewById(R.id.btn_rotate);
        vFullCrop = findViewById(R.id.btn_fullcrop);
        vConfirm = findViewById(R.id.btn_ok);
        vRecVip = findViewById(R.id.iv_rec_vip);
        vTopHintClose = findViewById(R.id.iv_top_hint_close);
        if (VipUtils.isCanUseVip()) {
            vRecVip.setVisibility(View.GONE);
        }
        ivCropType = findViewById(R.id.iv_crop_type);
        tvCropTypeTitle = findViewById(R.id.tv_crop_type_title);
        pbLoading = findViewById(R.id.pb_loading);
        vCancel.setOnClickListener(this);
        vRotate.setOnClickListener(this);
        vFullCrop.setOnClickListener(this);
        vConfirm.setOnClickListener(this);
        vTopHintClose.setOnClickListener(this);
        ivCropType.setImageResource(R.drawable.n_ic_tool_integral);
        tvCropTypeTitle.setText(R.string.whole_graph);
        if (isToast) {
            // Posted so the rotate button is laid out and has a screen location before
            // showPopupTips measures it.
            vRotate.post(new Runnable() {
                @Override
                public void run() {
                    showPopupTips(vRotate);
                }
            });
        }
        displayImage();
    }


    @Override
    protected void onDestroy() {
        // Dismisses every popup and dialog still open and recycles the source bitmap.
        super.onDestroy();
        dismissTipsPopupWindow();
        release();
        if (commonTipsImagePopupWindow != null && commonTipsImagePopupWindow.isShowing()) {
            commonTipsImagePopupWindow.dismiss();
        }
        if (universalBuyByPurchaseDialog != null && universalBuyByPurchaseDialog.isShowing()) {
            universalBuyByPurchaseDialog.dismiss();
        }
    }

    /**
     * Delivered once onResume registers this activity; because the event is sticky, it arrives
     * even if it was posted earlier. With BACKGROUND mode the decode runs off the main thread when
     * the event is posted from the main thread, and displayImage posts its view work back to the
     * view.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onImageLoadComplete(FinalCropNewEvent event) {
        if (event != null) {
            String imagePath = event.getImagePath();
            if (imagePath == null) {
                return;
            }
            int width = 0;
            int height = 0;
            // When the view is not laid out yet, its size is 0. The screen size is then used as
            // the decode bound instead, for example 1080 x 2340.
            if (ivCrop != null) {
                width = ivCrop.getWidth();
                height = ivCrop.getHeight();
            }
            if (width <= 0 || height <= 0) {
                width = BaseApplication.getApplication().getResources().getDisplayMetrics().widthPixels;
                height = BaseApplication.getApplication().getResources().getDisplayMetrics().heightPixels;
            }
            ivCrop.refreshSampleSize(imagePath, width, height);
            sourceBitmap = BitmapUtil.decodeBitmapFromFilePath(imagePath, width, height);
            displayImage();

        }
    }

    /**
     * Does nothing unless the view reports the current points as croppable. After the JPEG is
     * saved, the result page is opened when any of these holds: the user has VIP or form VIP,
     * novice guidance is on, the "form_one" preference is above 0 (a missing value counts as 1),
     * an exchange use can be spent, a purchased count is above 0, or the feature is permanently
     * unlocked. Otherwise the user goes to the VIP page and the activity stays open.
     */
    private void doCrop(final View v) {
        SPUtil.putOnce(true);
        if (ivCrop.canRightCrop()) {
            try {
                Bitmap cropBitmap = ivCrop.crop();
                newPoints = ivCrop.getCropPoints();
                // Compares the final points with the snapshot taken at detection time; after a
                // rotation or in the fixed-points path, that snapshot is not refreshed.
                CropPointChangeChecker.trackAfterChanged("bgsb", newPoints, oldPoints);
                if (cropBitmap != null) {
                    String path = Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg";
                    SaveUtils.toSaveJpeg(path, cropBitmap, new SaveUtils.OnSaveListener() {
                        @Override
                        public void onSaveSuccess(String path) {
                            if (VipUtils.isCanUseVip() || VipUtils.isVipForForm() || boolShowNoviceGuidance
                                    || (int)Preferences.getSharedPreference().getValue("form_one", 1) > 0) {
                                ARouter.getInstance()
                                        .build("/form/ocr/result/")
                                        .withBoolean("novice_guidance", boolShowNoviceGuidance)
                                        .navigation();
                                finish();
                            } else {
                                //有可扣减的兑换次数时直接进入结果页
                                if(FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.BGSB)) {
                                    ARouter.getInstance()
                                            .build("/form/ocr/result/")
                                            .navigation();
                                    finish();
                                } else {
                                    //进入的地方是表格识别
                                    int buyCount = UniversalBuyByPurchaseHelper.getAvailableBuyCount("FORM_RECOGNITION");
                                    if (buyCount > 0) {
                                        L.e("BuyByPurchase", "BuyByPurchase type:FORM_RECOGNITION, count:" + buyCount);
                                        // Records which purchase type to consume before the result
                                        // page opens, so the count is charged through the consume
                                        // lifecycle rather than here.
                                        ConsumeBuyCountHelper.saveTypeToLocal("FORM_RECOGNITION");
                                        ConsumeBuyCountHelper.startConsumeCountLifecycle();
                                        ARouter.getInstance()
                                                .build("/form/ocr/result/")
                                                .navigation();
                                        finish();
                                    } else {
                                        if(VipUtils.isPermanentUnLockFunc(UnLockFuncType.FORM_RECOGNITION)) {
                                            // 买断制-永久解锁功能
                                            ARouter.getInstance()
                                                    .build("/form/ocr/result/")
                                                    .navigation();
                                            finish();
                                        } else {
                                            PaySourceConstants.source_pay = "bgsb_cishu";
                                            ARouter.getInstance()
                                                    .build("/vip/main/")
                                                    .navigation();
                                            // The activity is not finished here, so onResume runs
                                            // on return and this flag makes it show the purchase
                                            // banner.
                                            boolJumpToVipPageOnce = true;
                                            ToastUtils.showShort("限次体验1次已用完");
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onSaveFailure() {

                        }

                    });
                }
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Called from onDestroy. Nulling the field after recycling makes a repeat call do nothing and
     * makes displayImage return early.
     */
    private void release() {
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
    }

    /**
     * Shows the rotated bitmap only when detection returns, so the image and its points change
     * together. Each call observes a new LiveData from the ViewModel, and oldPoints is left
     * untouched.
     */
    private void fetchPoints(final Bitmap finalBitmap) {
        scannerViewModel.scanner(finalBitmap).observe(this, new Observer<Point[]>() {
            @Override
            public void onChanged(Point[] points) {
                scanPoints = points;
                ivCrop.setImageBitmap(finalBitmap);
                ivCrop.setCropPoints(scanPoints);
            }
        });
    }


    /**
     * Builds a new bitmap turned 90 degrees from the one in the view, so a 1200x1600 image becomes
     * 1600x1200. It then resets the full-crop toggle and label, because the new points come from
     * fresh detection.
     */
    private void rotateBitmap() {
        Matrix matrix = new Matrix();
        matrix.setRotate(90);
        Bitmap bitmap = ivCrop.getBitmap();
        if (bitmap != null) {
            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            fullCrop = false;
            ivCropType.setImageResource(R.drawable.n_ic_tool_integral);
            tvCropTypeTitle.setText(R.string.whole_graph);
            fetchPoints(rotateBitmap);
        }
    }

    /**
     * Toggles between the detected points and the whole image, updating the icon and title to
     * match. Starting from false, one tap selects the whole image, and a second tap restores
     * scanPoints.
     */
    private void fullCropBitmap(View v) {
        if (fullCrop) {
            ivCrop.setCropPoints(scanPoints);
            ivCropType.setImageResource(R.drawable.n_ic_tool_integral);
            tvCropTypeTitle.setText(R.string.whole_graph);
        } else {
            ivCrop.setFullImgCrop();
            ivCropType.setImageResource(R.drawable.n_ic_tool_adsorb);
            tvCropTypeTitle.setText(R.string.whole_adsorbent);
        }
        fullCrop = !fullCrop;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the sticky event means re-registering in onResume does not decode and detect
        // the same image again.
        try {
            FinalCropNewEvent stickyEvent = EventBus.getDefault().getStickyEvent(FinalCropNewEvent.class);
            if (stickyEvent != null) {
                EventBus.getDefault().removeStickyEvent(stickyEvent);
            }
        } catch (Throwable e) {
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // The purchase banner is only considered outside the TF flavor.
        if (!FlavorUtil.isTFFlavor()) {
            initFormRecBuyByTimesUI();
        }
    }

    /**
     * The banner appears only after a trip to the VIP page, only for users without VIP, and only
     * while it is hidden, so it is not re-animated while visible. Closing it hides it again, so a
     * later resume can show it once more.
     */
    private void initFormRecBuyByTimesUI() {
        if (boolJumpToVipPageOnce && !VipUtils.isCanUseVip() && layoutBuyTips.getVisibility() == View.GONE) {
            if (PriceTestUtils.isTestVer()) {
                // In the price test the lowest per-use price comes from
                // BuyByPurchaseInFormRecognition1; otherwise a fixed price is shown.
                tvBuyCountTips.setText("表格识别可按次购买，低至" + BuyByPurchaseInFormRecognition1.getLowPrice() + "元/次");
            } else {
                tvBuyCountTips.setText("表格识别可按次购买，低至2.5元/次");
            }
            findViewById(R.id.tv_view_detail).setOnClickListener(v -> {
                TrackHelper.track("click_top_look_details", "FORM_RECOGNITION");
                if (universalBuyByPurchaseDialog == null) {
                    universalBuyByPurchaseDialog = new UniversalBuyByPurchaseDialog1(this, "FORM_RECOGNITION");
                }
                if (!universalBuyByPurchaseDialog.isShowing()) {
                    universalBuyByPurchaseDialog.show();
                }
            });
            findViewById(R.id.iv_notice_close).setOnClickListener(v -> layoutBuyTips.setVisibility(View.GONE));
            layoutBuyTips.setVisibility(View.VISIBLE);
            // Posted so the banner has been measured after becoming visible. It then slides down
            // from its own height plus dp_7 above its resting place to translationY 0 over 1500
            // ms.
            layoutBuyTips.post(() -> {
                ObjectAnimator.ofFloat(layoutBuyTips,"translationY",
                        -layoutBuyTips.getHeight() - getResources().getDimensionPixelSize(R.dimen.dp_7), 0)
                        .setDuration(1500)
                        .start();
            });
            TrackHelper.track("show_top_buy_tips", "FORM_RECOGNITION");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_crop_form_close) {
            finish();
        } else if (id == R.id.iv_top_hint_close) {
            layoutTopHint.setVisibility(View.INVISIBLE);
        } else if (id == R.id.btn_rotate) {
            // In fixed-points mode rotation shows a toast and returns, since rotating reruns
            // detection through fetchPoints and would replace the fixed points.
            if (boolUseFixedPoints) {
                ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                return;
            }
            rotateBitmap();
        } else if (id == R.id.btn_fullcrop) {
            fullCropBitmap(v);
        } else if (id == R.id.btn_ok) {
            doCrop(v);
        }
    }

    /**
     * Returns at once until a bitmap has been decoded. Otherwise it posts to the crop view so the
     * points are applied on the UI thread after layout.
     */
    private void displayImage() {
        if (sourceBitmap == null) {
            return;
        }
        if (ivCrop != null) {
            ivCrop.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The fixed path is taken only when the view reports a sample size of 1
                        // and full crop is off; on an exception it falls through to detection.
                        // Each point is copied, so edits made through scanPoints never change
                        // FIXED_POINTS.
                        if (boolUseFixedPoints && ivCrop.getSampleSize() == 1 && !fullCrop) {
                            scanPoints = new Point[]{new Point(FIXED_POINTS[0].x, FIXED_POINTS[0].y)
                                    , new Point(FIXED_POINTS[1].x, FIXED_POINTS[1].y)
                                    , new Point(FIXED_POINTS[2].x, FIXED_POINTS[2].y)
                                    , new Point(FIXED_POINTS[3].x, FIXED_POINTS[3].y)};
                            ivCrop.setImageBitmap(sourceBitmap);
                            ivCrop.setCropPoints(scanPoints);
                            if (pbLoading != null) {
                                pbLoading.setVisibility(View.GONE);
                            }
                            showOrHideFormHintBubble();
                            return;
                        }
                    } catch (Exception ex) {
                    }
                    // The bitmap is set before the points so that setCropPoints works against the
                    // new image. The loading spinner stays up until detection returns.
                    scannerViewModel.scanner(sourceBitmap).observe(FormPicCropActivity.this, new Observer<Point[]>() {
                        @Override
                        public void onChanged(Point[] points) {
                            ivCrop.setImageBitmap(sourceBitmap);
                            scanPoints = points;
                            oldPoints.clear();
                            if (scanPoints != null) {
                                oldPoints.addAll(Arrays.asList(scanPoints));
                            }
                            ivCrop.setCropPoints(scanPoints);
                            if (pbLoading != null) {
                                pbLoading.setVisibility(View.GONE);
                            }
                            showOrHideFormHintBubble();
                        }
                    });
                }
            });
        }
    }

    /**
     * The first time, the bubble is shown and the preference is cleared; the top hint appears only
     * once the bubble is dismissed. After that, the top hint is shown at once.
     */
    private void showOrHideFormHintBubble() {
        Object object = SharedPreferencesUtils.get(this, "show_bubble_about_form_crop_hint", true);
        if ((Boolean) object) {
            SharedPreferencesUtils.put(this, "show_bubble_about_form_crop_hint", false);
            commonTipsImagePopupWindow = CommonTipsImagePopupWindow.init(this, R.drawable.img_bubble_excel_identify);
            commonTipsImagePopupWindow.setOnDismissListener(() -> layoutTopHint.setVisibility(View.VISIBLE));
            commonTipsImagePopupWindow.setOutsideTouchable(true);
            // Posted so both views have screen locations. The bubble's line sits at the crop
            // view's top plus the higher of the first two points' view y, for example 300 +
            // min(120, 150) = 420. If anything fails, the top hint is shown instead.
            ivCrop.post(() -> {
                try {
                    int[] locationBottom = new int[2];
                    int[] locationIv = new int[2];
                    layoutTopHint.getLocationOnScreen(locationBottom);
                    ivCrop.getLocationOnScreen(locationIv);
                    Point[] points = ivCrop.getCropPoints();
                    float lineY = locationIv[1] + (points != null ? Math.min(ivCrop.getViewPointY(points[0]), ivCrop.getViewPointY(points[1])) : 0);
                    commonTipsImagePopupWindow.showInScreenLocationAndCenterHorizontal(ivCrop, (int) lineY, locationBottom[1]);
                } catch (Exception e) {
                    layoutTopHint.setVisibility(View.VISIBLE);
                }
            });
        } else {
            layoutTopHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Places the tip centered over the view and just above it. For a button at (800, 1900) that is
     * 120 wide, with a 300x80 popup, the popup goes to x = 860 - 150 = 710 and y = 1900 - 80 =
     * 1820.
     */
    private void showPopupTips(View view) {
        if (tipsPopupWindow != null && tipsPopupWindow.isShowing()) {
            dismissTipsPopupWindow();
        }
        try {
            LayoutInflater inflater = LayoutInflater.from(view.getContext());
            View view1 = inflater.inflate(R.layout.tips_rotate_popup_window, null);
            tipsPopupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // Measuring with unspecified specs gives the wrap-content size before showing, which
            // the position math needs.
            tipsPopupWindow.getContentView().measure(0, 0);
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissTipsPopupWindow();
                }
            });
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int mTargetX = location[0] + view.getWidth() / 2;
            int mPopWidth = tipsPopupWindow.getContentView().getMeasuredWidth();
            int mPopHeight = tipsPopupWindow.getContentView().getMeasuredHeight();
            int mPopX = mTargetX - mPopWidth / 2;
            int mPopY = location[1] - mPopHeight;
            tipsPopupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, mPopX, mPopY);
        } catch (Throwable e) {
        }
        // Scheduled even when showing failed; dismissing is a no-op when no popup is showing.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipsPopupWindow();
            }
        }, 3000);
    }

    /**
     * Checking isShowing lets this run safely from the tap, the 3000 ms timer and onDestroy in any
     * order.
     */
    private void dismissTipsPopupWindow() {
        if (tipsPopupWindow != null && tipsPopupWindow.isShowing()) {
            tipsPopupWindow.dismiss();
        }
    }
}
