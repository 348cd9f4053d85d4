/*
 * Drives the tool box screen: it builds a flat list of section titles, tile rows and a footer for
 * a RecyclerView, and sends each tile tap to a method that logs tracking events and opens a
 * feature screen through ARouter. initWidget must run first, since it creates the adapter that
 * initData and handleItemEvent use, and it starts fetching the OCR access token. The host has to
 * forward onActivityResult, onRequestPermissionsResult and onDestroy here. Those three carry the
 * image-to-PDF flow from the storage permission, through the picker, to copying the chosen images
 * and opening the result page.
 */
package com.mellario.textscanner.ui.delegate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.mellario.textscanner.R;
import com.mellario.textscanner.adapter.ToolBoxListAdapter;
import com.mellario.textscanner.bean.MultiToolsBean;
import com.mellario.textscanner.bean.MultiToolsContentBean;
import com.garteto.imageselector.ImageSelector;
import com.garteto.permission_lib.PermissionS;
import com.garteto.scanner.module.camera.dialog.OcrWordFeedbackDialog;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.bean.UnLockFuncType;
import com.garteto.wm_common.constants.AdSourceConstants;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.SimpleTipDialog;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.MtaUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.FunctionUtil;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.arch.view.AppDelegate;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the tile lists, the token state and the loading dialog as instance state. Most tile
 * handlers follow one pattern: compute a tracking label, log the click, optionally set a global
 * pay source, then navigate. Screens that should report back (book scan, text recognition, card
 * scan, image picker) are started with a request code.
 */
public class ToolBoxDelegate extends AppDelegate {

    /**
     * Set to true once the OCR SDK returns a token; the same flag is also written to shared
     * preferences under "hasGotToken".
     */
    private boolean hasGotToken;
    private ToolBoxListAdapter mainAdapter;
    private RecyclerView rv_main;
    /**
     * Flat row list handed to the adapter in initWidget. initData refills this same list and then
     * calls notifyDataSetChanged. The row order is title, tiles, title, tiles and so on, then a
     * footer, and the parentPosition cases in handleItemEvent depend on that order.
     */
    private List<MultiToolsBean> multiToolsBeans = new ArrayList<>();
    /**
     * One tile list per section, in display order. A tile's index in its list is the position the
     * click listener receives.
     */
    private List<MultiToolsContentBean> contentBeans1 = new ArrayList<>();
    private List<MultiToolsContentBean> contentBeans2 = new ArrayList<>();
    private List<MultiToolsContentBean> contentBeans3 = new ArrayList<>();
    private List<MultiToolsContentBean> contentBeans4 = new ArrayList<>();
    /**
     * Error code from the last failed token fetch. It is 0 before any reply and after a successful
     * fetch.
     */
    private long errorCode = 0;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_toolbox;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        rv_main = get(R.id.rv_main);
        get(R.id.ib_back).setOnClickListener(v -> getCurrentActivity().finish());

        // The adapter must exist before initData, which ends with
        // mainAdapter.notifyDataSetChanged, and before handleItemEvent, which registers its
        // listener on it. Calling either earlier would throw a NullPointerException.
        mainAdapter = new ToolBoxListAdapter(multiToolsBeans);
        rv_main.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        rv_main.setAdapter(mainAdapter);
        initData();
        handleItemEvent();
        // Starts the token fetch asynchronously, so tiles can already be tapped before a reply
        // arrives.
        initAccessTokenWithAkSk();
    }

    /**
     * Rebuilds every list from scratch. Clearing first keeps a repeated call from duplicating
     * tiles or rows.
     */
    private void initData() {
        contentBeans1.clear();
        contentBeans2.clear();
        contentBeans3.clear();
        contentBeans4.clear();
        multiToolsBeans.clear();

        // Tile order must match the position cases in handleItemEvent. Inserting a tile in the
        // middle shifts every later position and sends taps to the wrong handler.
        contentBeans1.add(new MultiToolsContentBean("普通文件", R.drawable.ic_tool_box_file));
        contentBeans1.add(new MultiToolsContentBean("证件", R.drawable.ic_tool_box_certificate));
        contentBeans1.add(new MultiToolsContentBean("书籍", R.drawable.ic_tool_box_books));
        contentBeans1.add(new MultiToolsContentBean("制作证件照", R.drawable.ic_tool_box_make_photo));
        contentBeans1.add(new MultiToolsContentBean("老照片修复", R.drawable.n_ic_too_box_restore));
        contentBeans1.add(new MultiToolsContentBean("拍照翻译", R.drawable.ic_tool_box_translate));
        contentBeans1.add(new MultiToolsContentBean("拍照识物", R.drawable.ic_tool_scan_thing));

        contentBeans2.add(new MultiToolsContentBean("印刷体文字", R.drawable.ic_tool_box_ocr));
        contentBeans2.add(new MultiToolsContentBean("表格", R.drawable.n_ic_tool_box_form));
        contentBeans2.add(new MultiToolsContentBean("手写文字", R.drawable.ic_tool_box_handwriting));
        contentBeans2.add(new MultiToolsContentBean("网络字识别", R.drawable.ic_tool_net_word));

        contentBeans3.add(new MultiToolsContentBean("图片转PDF", R.drawable.ic_tool_box_picture2pdf));
        contentBeans3.add(new MultiToolsContentBean("PDF输出长图", R.drawable.ic_tool_box_pdf2picture));
        contentBeans3.add(new MultiToolsContentBean("PDF提取图片", R.drawable.ic_tool_box_pdf_extract));
        // These three tiles exist only when the format conversion function is enabled. Without
        // them the section has three tiles, so positions 3 to 5 never reach the click listener.
        if (FunctionUtil.showFormatConvertFunction()) {
            contentBeans3.add(new MultiToolsContentBean("PDF转Excel", R.drawable.ic_tool_box_pdf2excel));
            contentBeans3.add(new MultiToolsContentBean("PDF转Word", R.drawable.ic_tool_box_pdf2word));
            contentBeans3.add(new MultiToolsContentBean("PDF转PPT", R.drawable.iic_tool_box_pdf2ppt));
        }

        contentBeans4.add(new MultiToolsContentBean("PDF加签名", R.drawable.ic_tool_box_pdf_signature));
        contentBeans4.add(new MultiToolsContentBean("加水印", R.drawable.ic_tool_box_watermark));
        contentBeans4.add(new MultiToolsContentBean("页面调整", R.drawable.ic_tool_box_ajustment_page));
        contentBeans4.add(new MultiToolsContentBean("瘦身", R.drawable.ic_tool_box_pdf_slimming));
        contentBeans4.add(new MultiToolsContentBean("加密", R.drawable.ic_tool_box_encryption));


        // 1: title item, 2: content item
        MultiToolsBean title1 = new MultiToolsBean(1, "扫描");
        MultiToolsBean content1 = new MultiToolsBean(2, contentBeans1);
        MultiToolsBean title2 = new MultiToolsBean(1, "识别");
        MultiToolsBean content2 = new MultiToolsBean(2, contentBeans2);
        MultiToolsBean title3 = new MultiToolsBean(1, "格式转换");
        MultiToolsBean content3 = new MultiToolsBean(2, contentBeans3);
        MultiToolsBean title4 = new MultiToolsBean(1, "PDF处理");
        MultiToolsBean content4 = new MultiToolsBean(2, contentBeans4);

        // Insertion order fixes the row indices: titles at 0, 2, 4 and 6, tile rows at 1, 3, 5 and
        // 7.
        multiToolsBeans.add(title1);
        multiToolsBeans.add(content1);
        multiToolsBeans.add(title2);
        multiToolsBeans.add(content2);
        multiToolsBeans.add(title3);
        multiToolsBeans.add(content3);
        multiToolsBeans.add(title4);
        multiToolsBeans.add(content4);

        // Type 3 is a footer row with no tiles. It is appended last, so it sits at index 8.
        MultiToolsBean footer = new MultiToolsBean(3);
        multiToolsBeans.add(footer);

        // The adapter already holds this list, so notifying it is enough to redraw all rows.
        mainAdapter.notifyDataSetChanged();
    }

    private void handleItemEvent() {
        // Dispatches on the row index first and the tile index second. Example: tapping the third
        // tile of the second section gives parentPosition 3 and position 2, which calls
        // toHandWriting. Title rows and the footer (indices 0, 2, 4, 6 and 8) match no case and do
        // nothing.
        mainAdapter.setOnContentItemClickListener((adapter, view, parentPosition, position) -> {
            switch (parentPosition) {
                case 1://扫描
                    switch (position) {
                        case 0:
                            toFileScan();
                            break;
                        case 1:
                            // The card tile is the only one here whose handler waits for
                            // PermissionS.checkCameraStoragePermissions. The callback object calls
                            // toCardScan once every requested permission is granted.
                            PermissionS.checkCameraStoragePermissions(getCurrentActivity(), new CardScanPermissionCallback(ToolBoxDelegate.this));
                            break;
                        case 2:
                            toBookScan();
                            break;
                        case 3:
                            toMakeIdPhoto();
                            break;
                        case 4:
                            toRestoreOldPic();
                            break;
                        case 5:
                            toTranslateByPhoto();
                            break;
                        case 6:
                            clickThingScan();
                            break;
                    }
                    break;
                case 3://识别
                    switch (position) {
                        case 0:
                            toOCRPrint();
                            break;
                        case 1:
                            toForm();
                            break;
                        case 2:
                            toHandWriting();
                            break;
                        case 3:
                            clickWebPScan();
                            break;
                    }
                    break;
                case 5://格式转换
                    switch (position) {
                        case 0:
                            toPic2PDF();
                            break;
                        case 1:
                            toPDF2LongPic();
                            break;
                        case 2:
                            toPDF2Pics();
                            break;
                        case 3:
                            to2PDF2Excel();
                            break;
                        case 4:
                            to2PDF2Word();
                            break;
                        case 5:
                            to2PDF2Ppt();
                            break;
                    }
                    break;
                case 7://PDF处理
                    switch (position) {
                        case 0:
                            toPDFAddSign();
                            break;
                        case 1:
                            toPDFAddWaterMark();
                            break;
                        case 2:
                            toPDFAdjustment();
                            break;
                        case 3:
                            toPDFSlimming();
                            break;
                        case 4:
                            toPDFEncryption();
                            break;
                    }
                    break;
            }
        });
    }

    private void clickWebPScan() {
        // h_web_image defaults to 0, so num < 1 makes hasTimes true for a user with no stored
        // count, even without VIP or purchases. hasTimes only chooses the tracking label;
        // navigation does not depend on it.
        int num = (Integer) Preferences.getSharedPreference().getValue("h_web_image", 0);
        boolean hasTimes = VipUtils.isCanUseVip() || (num < 1 || UniversalBuyByPurchaseHelper.getAvailableBuyCount("WEBIMAGE_RECOGNITION") > 0);
        TrackHelper.track("home_wtsb", "application", hasTimes ? "have_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "wtsb");
        // checkTokenStatus returns true with no check, so execution always continues to the route
        // below.
        if (!checkTokenStatus()) return;
        // This route call differs from the one in toHandWriting only in the jump_from_page value.
        ARouter.getInstance().build("/hand_writing/camera/").withString("jump_from_page", "type_web_image").navigation();
    }

    /**
     * Every flow that calls this returns early on false. Since it only ever returns true, those
     * flows always proceed.
     */
    private boolean checkTokenStatus() {
        return true;
    }

    /**
     * Returns false at the first PERMISSION_DENIED entry. An empty array has no denied entry, so
     * it counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Request code 107 tags camera screens opened for a result. 108 is both the picker's request
     * code and its result extra key, and 109 is the storage permission request.
     */
    private static final int REQUEST_CODE_CAMERA_STORAGE = 106;
    private static final int REQUEST_CODE_ACCURATE_BASIC = 107;
    private static final int REQUEST_CODE_PICK_IMAGE = 108;
    private static final int REQUEST_CODE_EXTERNAL_STORAGE = 109;
    private static final int REQUEST_CODE_NAVIGATE_TO_SETTINGS = 110;


    /**
     * The three document conversions share one route and differ only in pdf_tool_index: 7 for
     * Excel, 8 for Word and 9 for PPT.
     */
    private void to2PDF2Excel() {
        TrackHelper.track("home_pdf2excel", "application");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "pdf2excel");
        ARouter.getInstance().build("/module/doc_convert/main").withInt("pdf_tool_index", 7).navigation();
    }

    private void to2PDF2Ppt() {
        TrackHelper.track("home_pdf2ppt", "application");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "pdf2ppt");
        ARouter.getInstance().build("/module/doc_convert/main").withInt("pdf_tool_index", 9).navigation();
    }

    private void to2PDF2Word() {
        TrackHelper.track("home_pdf2word", "application");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "pdf2word");
        ARouter.getInstance().build("/module/doc_convert/main").withInt("pdf_tool_index", 8).navigation();
    }

    private void toBookScan() {
        // The tracking label here depends only on full VIP.
        TrackHelper.track("home_book_scan", "application", VipUtils.isCanUseVip() ? "with_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "BookScan");
        // Uses the same camera route and extras as file scan, but sets select_book_mode and starts
        // the screen for a result with code 107.
        ARouter.getInstance().build("/camera_com/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                .withString("contentType", "general")
                .withBoolean("isScan", true)
                .withBoolean("select_book_mode", true)
                .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
    }

    private void clickThingScan() {
        int num = (Integer) Preferences.getSharedPreference().getValue("h_thing_scan", 0);
        // As in clickWebPScan, the h_thing_scan default of 0 makes num < 1 true, and hasTimes only
        // labels the event. This flow has no token check before navigating.
        boolean hasTimes = VipUtils.isCanUseVip() || (num < 1 || UniversalBuyByPurchaseHelper.getAvailableBuyCount("THINGSCAN_RECOGNITION") > 0);
        TrackHelper.track("home_pzsw", "application", hasTimes ? "have_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "pzsw");
        ARouter.getInstance().build("/camera_thing/main/").navigation();
    }

    /**
     * Package-private so that CardScanPermissionCallback can call it after the permissions are
     * granted. hasTimes counts full VIP, the ID VIP, exchanged ZJSM uses or purchased CARD_SCAN
     * uses, and only labels the tracking event.
     */
    final void toCardScan() {
        FuncExchangeUtil.ExchangeType exchangeType = FuncExchangeUtil.ExchangeType.ZJSM;
        int exchangeCount = FuncExchangeUtil.getFuncUseNum(exchangeType);
        boolean hasTimes = VipUtils.isCanUseVip()
                || (VipUtils.isVipForID())
                || (exchangeCount > 0) || UniversalBuyByPurchaseHelper.getAvailableBuyCount("CARD_SCAN") > 0;
        TrackHelper.track("home_cards_recognition_click", "application", hasTimes ? "have_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "CardScan");
        if (!checkTokenStatus()) {
            return;
        }
        // A logged-in user without full VIP who holds purchased CARD_SCAN uses gets that type
        // saved locally and a consume lifecycle started before the camera opens. Users with VIP,
        // not logged in, or with no purchases skip this step.
        if (VipUtils.isLogin() && !VipUtils.isCanUseVip()) {
            if (UniversalBuyByPurchaseHelper.getAvailableBuyCount("CARD_SCAN") > 0) {
                ConsumeBuyCountHelper.saveTypeToLocal("CARD_SCAN");
                ConsumeBuyCountHelper.startConsumeCountLifecycle();
            }
        }

        // Opens the card camera on IDCardFront with request code 102, which is not one of the
        // named constants above.
        ARouter.getInstance().build("/camera_card/main_v2/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                .withString("contentType", "IDCardFront")
                .navigation(getCurrentActivity(), 102);
    }

    private void toFileScan() {
        // Writes the global ad click source first. File scan always tracks "have_times" and
        // computes no quota.
        AdSourceConstants.ad_click_source = "scan_native";
        TrackHelper.track("home_doc_scanning_click", "application", "have_times");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "FileScan");
        // Both guidance flags stay false unless the user is new, on the HOV flavor, and still has
        // show_demo_mode set.
        boolean showGuide = false;

        boolean showNovicePackGuide = false;
        if (SPUtil.isNewCustom() && FlavorUtil.isBelongToHOVFlavor()) {
            boolean guide = false;
            boolean animation = false;
            Boolean noviceGuide = (Boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_demo_mode", false);
            if (noviceGuide) {
                guide = (Boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_file_scan_guide", true);
                // Example: show_file_scan_guide false and show_animation_in_file_scan true give
                // guide false and animation true, so only the animation extra is on. If both are
                // false and show_animation_in_text_scan is true, show_demo_mode is switched off.
                animation = guide || (boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_animation_in_file_scan", true);
                if (!animation && (boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_animation_in_text_scan", false)) {
                    SharedPreferencesUtils.put(getCurrentActivity(), "show_demo_mode", false);
                }
                showNovicePackGuide = guide;
                showGuide = animation;

                // The demo tracking event fires only when the guide itself, not just the
                // animation, will be shown.
                if (showNovicePackGuide){
                    TrackHelper.track("demo_demo_from_file_scan");
                }
            }
        }
        // 先存起来
        SharedPreferences preferences = getCurrentActivity().getSharedPreferences("typeStr", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("typeInt", 0);
        editor.commit();
        ARouter.getInstance().build("/camera_com/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                .withString("contentType", "general")
                .withBoolean("isScan", true)
                .withBoolean("novice_guidance", showNovicePackGuide)
                .withBoolean("novice_guidance_animation", showGuide)
                .navigation(getCurrentActivity());
    }

    private void toForm() {
        FuncExchangeUtil.ExchangeType exchangeType = FuncExchangeUtil.ExchangeType.BGSB;
        int exchangeCount = FuncExchangeUtil.getFuncUseNum(exchangeType);
        // form_one defaults to 1, so a user with no stored value counts as having a free use (num
        // > 0). paid also covers a permanent FORM_RECOGNITION unlock.
        int num = (Integer) Preferences.getSharedPreference().getValue("form_one", 1);
        boolean paid = UniversalBuyByPurchaseHelper.getAvailableBuyCount("FORM_RECOGNITION") > 0 || VipUtils.isPermanentUnLockFunc(UnLockFuncType.FORM_RECOGNITION);
        boolean hasTimes = VipUtils.isCanUseVip() || VipUtils.isVipForForm() || (num > 0) || exchangeCount > 0 || paid;
        TrackHelper.track("home_form_recognition_click", "application", hasTimes ? "have_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "FormScan");

        // Global pay source. Each flow that sets it overwrites the previous value before opening
        // its screen.
        PaySourceConstants.source_pay = "bgsb_cishu";
        boolean showGuide = (Boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_form_scan_guide", true);
        // The guided variant runs only for a new user on the HOV flavor whose show_form_scan_guide
        // is still true, which is its default. Unlike file and text scan, it never reads
        // show_demo_mode.
        if (SPUtil.isNewCustom() && FlavorUtil.isBelongToHOVFlavor() && showGuide) {
            TrackHelper.track("demo_demo_from_form_scan");
            ARouter.getInstance().build("/camera_form/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                    .withString("contentType", "general")
                    .withBoolean("novice_guidance", true)
                    .withBoolean("novice_guidance_animation", true)
                    .navigation();
        } else {
            ARouter.getInstance().build("/camera_form/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                    .withString("contentType", "general")
                    .navigation();
        }
    }

    private void toHandWriting() {
        FuncExchangeUtil.ExchangeType exchangeType = FuncExchangeUtil.ExchangeType.SXSB;
        int exchangeCount = FuncExchangeUtil.getFuncUseNum(exchangeType);
        // h_hand_writing defaults to 0, and num < 1 treats a user with no stored count as still
        // having a free use.
        int num = (Integer) Preferences.getSharedPreference().getValue("h_hand_writing", 0);
        boolean hasTimes = VipUtils.isCanUseVip() || VipUtils.isVipForSXSB() || (num < 1) || exchangeCount > 0 ||
                (UniversalBuyByPurchaseHelper.getAvailableBuyCount("HANDWRITING_RECOGNITION") > 0);
        TrackHelper.track("home_hand_writing", "application", (hasTimes) ? "have_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "HandWriting");
        if (!checkTokenStatus()) {
            return;
        }
        PaySourceConstants.source_pay = "home_handwriting";
        ARouter.getInstance().build("/hand_writing/camera/").withString("jump_from_page", "type_hand_writing").navigation();
    }

    private void toMakeIdPhoto() {
        FuncExchangeUtil.ExchangeType exchangeType = FuncExchangeUtil.ExchangeType.ZJZ;
        int exchangeCount = FuncExchangeUtil.getFuncUseNum(exchangeType);
        // Without exchanged ZJZ uses, hasTimes needs VIP together with the HOV or price-test
        // flavor and remaining ID photo making times. It only labels the tracking event.
        boolean hasTimes = exchangeCount > 0 ||
                (VipUtils.isCanUseVip()
                        && (FlavorUtil.isBelongToHOVFlavor() || FlavorUtil.isPriceTestFlavor())
                        && FunctionUtils.hasTimesWithIdPhotoMake());
        TrackHelper.track("home_id_photo", "application", hasTimes ? "have_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "home_id_photo");
        ARouter.getInstance().build("/id_photo/choose_size/").navigation();
    }

    private void toOCRPrint() {
        // Resets the feedback dialog's static completed flag on every text recognition entry. Here
        // the token check runs before any tracking, unlike the other flows.
        OcrWordFeedbackDialog.hasClickedCompleted = false;

        if (!checkTokenStatus()) {
            return;
        }
        boolean hasTimes = VipUtils.isCanUseVip() || FunctionUtils.hasTimesWithWithWZSB() || (FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.WZSB) > 0) ||
                UniversalBuyByPurchaseHelper.getAvailableBuyCount("WORD_RECOGNITION") > 0;
        TrackHelper.track("home_words_recognition_click", "application", (hasTimes) ? "have_times" : "without_free_times");
        MtaUtils.toTrackData(getCurrentActivity(), "toolbox_words_recognition_click", "点击工具箱文字识别", null);

        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "TextScan");
        boolean showGuide = false;
        boolean showAnimation = false;
        // Mirrors the guidance logic of toFileScan with the text scan keys. showGuide comes from
        // show_text_scan_guide, and showAnimation is true if that or show_animation_in_text_scan
        // is true. show_demo_mode is switched off once the text animation is spent while the file
        // scan animation flag is still true.
        if (SPUtil.isNewCustom() && FlavorUtil.isBelongToHOVFlavor()) {
            Boolean guide = (Boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_demo_mode", false);
            if (guide) {
                // 判断这次是否还是需要显示指导动画
                showGuide = (Boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_text_scan_guide", true);
                showAnimation = showGuide || (Boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_animation_in_text_scan", true);
                if (!showAnimation && (Boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_animation_in_file_scan", false)) {
                    SharedPreferencesUtils.put(getCurrentActivity(), "show_demo_mode", false);
                }
            }
        }

        // The guided path also commits typeInt 0 and forces both guidance extras on. The plain
        // path passes only the animation flag. Both start the camera for a result with code 107.
        if (showGuide) {
            TrackHelper.track("demo_mode_from_word_scan");
            // 先存起来
            SharedPreferences preferences = getCurrentActivity().getSharedPreferences("typeStr", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("typeInt", 0);
            editor.commit();
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                    .withString("contentType", "general")
                    .withBoolean("novice_guidance", true)
                    .withBoolean("novice_guidance_animation", true)
                    .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
        } else {
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                    .withString("contentType", "general")
                    .withBoolean("novice_guidance_animation", showAnimation)
                    .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
        }
    }

    private void toPDF2LongPic() {
        TrackHelper.track("home_pdf2longpic", "application");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "PDF2LongPic");
        // The PDF tool box routes differ only in pdf_tool_index: 0 extract images, 1 long image, 2
        // page adjustment, 3 signature, 4 watermark, 5 slimming, 6 encryption.
        ARouter.getInstance().build("/pdf_tool_box/main/").withInt("pdf_tool_index", 1).navigation();
    }

    private void toPDF2Pics() {
        TrackHelper.track("home_pdf2pics", "application");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "PDF2Images");
        ARouter.getInstance().build("/pdf_tool_box/main/").withInt("pdf_tool_index", 0).navigation();
    }

    private void toPDFAddSign() {
        TrackHelper.track("home_pdf_sign", "application", VipUtils.isCanUseVip() ? "have_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "PDFAddSign");
        ARouter.getInstance().build("/pdf_tool_box/main/").withInt("pdf_tool_index", 3).navigation();
    }

    private void toPDFAddWaterMark() {
        TrackHelper.track("home_pdftjsy", "application");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "PDFAddWatermark");
        ARouter.getInstance().build("/pdf_tool_box/main/").withInt("pdf_tool_index", 4).navigation();
    }

    private void toPDFAdjustment() {
        TrackHelper.track("home_pdfymtz", "application");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "PDFAdjustmentPage");
        ARouter.getInstance().build("/pdf_tool_box/main/").withInt("pdf_tool_index", 2).navigation();
    }

    private void toPDFEncryption() {
        TrackHelper.track("home_pdfjm", "application");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "PDFEncryption");
        ARouter.getInstance().build("/pdf_tool_box/main/").withInt("pdf_tool_index", 6).navigation();
    }

    private void toPDFSlimming() {
        TrackHelper.track("home_pdfss", "application");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "PDFSlimming");
        ARouter.getInstance().build("/pdf_tool_box/main/").withInt("pdf_tool_index", 5).navigation();
    }

    private void toPic2PDF() {
        // The label counts full VIP, the Pic2PDF VIP, a permanent EXPORT_PDF unlock, a student
        // account or exchanged WJSM_PDF_EXPORT uses.
        TrackHelper.track("home_picture_to_pdf", "application",
                (VipUtils.isCanUseVip()
                        || VipUtils.isVipForPic2PDF()
                        || VipUtils.isPermanentUnLockFunc(UnLockFuncType.EXPORT_PDF)
                        || StudentCertAccountManager.isStudentAccount()
                        || FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.WJSM_PDF_EXPORT) > 0) ? "have_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "ImageToPdf");
        PaySourceConstants.source_pay = "toolbox_pic2pdf";//来源
        // If write storage is already granted, the picker opens at once with code 108 and returns
        // its paths under the extra key "108". Otherwise a permission request with code 109 is
        // made, and onRequestPermissionsResult opens the same picker on a grant.
        if (ContextCompat.checkSelfPermission(getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //打开相册
            ImageSelector.startImagePicker(getCurrentActivity(), REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE), 999);
        } else {
            ActivityCompat.requestPermissions(getCurrentActivity()
                    , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , REQUEST_CODE_EXTERNAL_STORAGE);
        }
    }

    private void toRestoreOldPic() {
        // The label counts full VIP, the LZPXF VIP, exchanged LZPXF uses or purchased OLD_RESTORE
        // uses. Navigation is unconditional.
        TrackHelper.track("home_lzpxf", "application", (VipUtils.isCanUseVip()
                || VipUtils.isVipForLZPXF()
                || (FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.LZPXF) > 0) ||
                (UniversalBuyByPurchaseHelper.getAvailableBuyCount("OLD_RESTORE") > 0)) ? "have_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "OldPhoto");
        ARouter.getInstance().build("/camera_old_photo_fix/main/").navigation();
    }

    private void toSearchQs() {
        int freeCount = (int) SharedPreferencesUtils.get(getCurrentActivity(), "search_question_free_count", 1);
        boolean hasTimes = VipUtils.isCanUseVip() || freeCount > 0
                || UniversalBuyByPurchaseHelper.getAvailableBuyCount("PHOTO_SEARCH_PROBLEM") > 0;
        TrackHelper.track("search_question_entry", "application", hasTimes ? "have_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "SearchQuestions");
        if (!checkTokenStatus()) {
            return;
        }
        PaySourceConstants.source_pay = "home_pzst";
        ARouter.getInstance().build("/camera_com/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                .withString("contentType", "general")
                .withBoolean("is_search_question", true)
                .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
    }

    private void toTranslateByPhoto() {
        int num = (Integer) Preferences.getSharedPreference().getValue("h_translate", 0);
        boolean hasTimes = VipUtils.isCanUseVip() || (num < 0)
                || (FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.PZFY) > 0)
                || UniversalBuyByPurchaseHelper.getAvailableBuyCount("PHOTO_TRANSLATION") > 0;
        TrackHelper.track("home_translate", "application", hasTimes ? "have_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("ToolBoxFragment", "PhotoTrans");
        // The pay source is set only after the token check passes, just before the translation
        // route opens.
        if (!checkTokenStatus()) {
            return;
        }
        PaySourceConstants.source_pay = "home_translate";
        ARouter.getInstance().build("/trans_new/photo/main/").navigation();
    }

    private void initAccessTokenWithAkSk() {
        // Requests a token from the OCR SDK using the license file name "aip.license". On success
        // it copies the token into the scanner module's own OCR client, so both clients work with
        // the same token and license.
        com.baidu.ocr.sdk.OCR.getInstance(getCurrentActivity()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // On success, errorCode is cleared and the flag plus its preference are set before
                // the scanner client is touched.
                errorCode = 0;
                hasGotToken = true;
                SharedPreferencesUtils.put(getCurrentActivity(), "hasGotToken", true);
                // The scanner client is initialised before its token and license are set. Its
                // AccessToken is a different class, so the fields are copied one by one.
                com.garteto.scanner.baidu_ocr.OCR.getInstance(getCurrentActivity()).init(getCurrentActivity());
                com.garteto.scanner.baidu_ocr.model.AccessToken mResult = new com.garteto.scanner.baidu_ocr.model.AccessToken();
                mResult.setAccessToken(result.getAccessToken());
                mResult.setExpiresIn(result.getExpiresIn());
                mResult.setExpireTime(result.getExpiresTime());
                mResult.setTokenJson(result.getTokenJson());
                mResult.setLic(result.getLic());
                com.garteto.scanner.baidu_ocr.OCR.getInstance(getCurrentActivity()).setAccessToken(mResult);
                com.garteto.scanner.baidu_ocr.OCR.getInstance(getCurrentActivity()).setLicense(result.getLic());
            }

            @Override
            public void onError(OCRError error) {
                // Keeps the error code. hasGotToken stays false, and no retry is made here.
                errorCode = error.getErrorCode();
                error.printStackTrace();
            }
        }, "aip.license", getCurrentActivity());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only picker results with RESULT_OK. Other request codes are left to the host.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // Reads the paths under the same string key "108" that toPic2PDF gave the picker.
            ArrayList<String> images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_PICK_IMAGE));
            // An empty or missing selection does nothing and shows no dialog.
            if (images != null && images.size() > 0) {
                try {
                    // The dialog is created lazily on the first picker result and reused after
                    // that.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getCurrentActivity());
                    }
                    loadingDialog.show();
                    String _dir = FilePathUtil.getImageDir().getAbsolutePath();
                    String fileName = ViewFindUtils.getTimeStr();
                    // Copies are named from one time string plus the index. With time string T,
                    // images 0 and 1 become T_0.jpg and T_1.jpg in the image dir, so copies from
                    // one pick get distinct names and the originals stay untouched.
                    String filePathFormat = _dir + File.separator + fileName + "_%d" + ".jpg";

                    // 复制相册图片进行编辑处理，不影响原图
                    List<Single<Object>> singleList = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        // Copies i into an effectively final local so the lambda can capture it.
                        int position = i;
                        singleList.add(Single.create(emitter -> {
                                    String path = ViewFindUtils.copyFileSync(images.get(position), String.format(Locale.getDefault(), filePathFormat, position));
                                    // A failed copy emits an empty string instead of an error, so
                                    // one bad image does not fail the whole zip.
                                    emitter.onSuccess(TextUtils.isEmpty(path) ? "" : path);
                                })
                                .subscribeOn(Schedulers.io()));
                    }
                    List<String> pathList = new ArrayList<>();
                    // zip waits for every copy, then keeps the non-empty paths in selection order.
                    // It returns true when at least one copy succeeded. Example: three picks where
                    // the second copy fails give a pathList with the first and third paths, and
                    // true.
                    Single.zip(singleList, result -> {
                        boolean hasSuccess = false;
                        if (result != null && result.length != 0) {
                            for (Object path : result) {
                                if (path instanceof String && !TextUtils.isEmpty(String.valueOf(path))) {
                                    pathList.add(String.valueOf(path));
                                    hasSuccess = true;
                                }
                            }
                        }
                        return hasSuccess;
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            })
                            .subscribe(aBoolean -> {
                                if (aBoolean != null && aBoolean) {
                                    // The result page receives a fresh copy of pathList, tagged as
                                    // coming from pic2pdf.
                                    ARouter.getInstance().build("/file_scan/multi/result/")
                                            .withBoolean("isScan", true)
                                            .withString("from", "pic2pdf")
                                            .withStringArrayList("bitmap", new ArrayList<>(pathList)).navigation();
                                } else {
                                    // Reached when every copy failed, so no image was imported.
                                    SimpleTipDialog.showTip(getCurrentActivity(), "未知错误，从相册导入失败!");
                                }
                            }, throwable -> SimpleTipDialog.showTip(getCurrentActivity(), "未知错误，从相册导入失败!"));
                } catch (Exception e) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    SimpleTipDialog.showTip(getCurrentActivity(), "未知错误，从相册导入失败!");
                }
            }
        }
    }

    /**
     * Shared by onActivityResult and onDestroy, and may be null until the first picker result.
     */
    private LoadingDialog loadingDialog;

    public void onDestroy() {
        // Dismisses a still-showing dialog so that it does not outlive the activity's window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 处理权限申请结果
     **/
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // For request 1024, any denial shows a toast, opens the app details settings page, and
        // then finishes the activity.
        if (requestCode == 1024 && !hasAllPermissionsGranted(grantResults)) {
            Toast.makeText(WMCommon.getApp(), "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + WMCommon.getApp().getPackageName()));
            getActivity().startActivity(intent);
            getActivity().finish();
        } else if (requestCode == REQUEST_CODE_EXTERNAL_STORAGE) {
            // For the storage request made in toPic2PDF, a grant opens the picker exactly as the
            // granted path there does. A denial opens settings but keeps this screen open.
            if (hasAllPermissionsGranted(grantResults)) {
                ImageSelector.startImagePicker(getCurrentActivity(), REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE), 999);
            } else {
                Toast.makeText(WMCommon.getApp(), "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + WMCommon.getApp().getPackageName()));
                getCurrentActivity().startActivity(intent);
            }
        }
    }
}
