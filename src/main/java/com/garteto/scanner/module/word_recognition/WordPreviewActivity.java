/*
 * Shows recognized document content as an editable Word-style view next to the source image, and
 * lets the user copy it, export it as a .docx file and rate the result. Launch extras are injected
 * in onCreate; when no WordBean arrives and API recognition is requested, callApiToRec re-saves
 * the image, builds a WordBean on an IO thread, stores it in the database and only then builds the
 * views, otherwise the views are built at once. initWordViewData sizes the WordView to the image
 * once layout is done. Tapping a table cell opens an inline editor that writes back into wordBean,
 * the state that copy and export read. onLayoutChange watches the window's visible frame to close
 * that editor or scroll the cell above the keyboard.
 */
package com.garteto.scanner.module.word_recognition;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.garteto.ali_ocr_advanced.AliOcrAdvanced;
import com.garteto.ali_ocr_advanced.interfaces.AliOcrAdvancedCallback;
import com.garteto.scanner.module.camera.dialog.OcrWordFeedbackDialog;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.bean.WordBean;
import com.garteto.wm_common.constants.P2WSelectMode;
import com.garteto.wm_common.dialog.TipsDialog;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.FuncSatisfyHelper;
import com.garteto.wm_common.helper.Word1v1ExportHelper;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tf.TF_PriceTestVer;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.CopyUtils;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.view.wordview.DensityUtils;
import com.garteto.wm_common.view.wordview.OnElementsEventListener;
import com.garteto.wm_common.view.wordview.TableAdapter;
import com.garteto.wm_common.view.wordview.TableItemBean;
import com.garteto.wm_common.view.wordview.VerticalWordView;
import com.garteto.wm_common.view.wordview.WordView;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.ToastUtil;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.tensorflow.lite.garteto.tensorflow_support.util.ImageRecTypeUtil;

/**
 * Registered under the route path that startActivity builds; as a layout-change listener it is
 * attached to the decor view only once a WordBean exists.
 */
@Route(path = "/word/preview/main/")
public class WordPreviewActivity extends BaseActivity implements View.OnLayoutChangeListener {

    /**
     * Filled by ARouter.inject in onCreate from the extra with this name; callApiToRec later
     * replaces it with the path of the re-saved JPEG.
     */
    @Autowired(name = "imagePath")
    String bitmapFile;
    @Autowired(name = "word_bean")
    public WordBean wordBean;
    @Autowired(name = "word_file_name")
    public String fileName;
    @Autowired(name = "word_preview_failure")
    public String failureInfo;
    @Autowired(name = "type")
    public String cropTypeName;
    /**
     * When these extras are absent, both flags stay false, since the injector passes the current
     * field value as the default.
     */
    @Autowired(name = "IS_WORD_REC")
    public boolean isFromWordRec;
    @Autowired(name = "is_call_api_rec")
    public boolean isCallApiRec;

    /**
     * Reassigned by initView to the same view, so callApiToRec can show it before initView runs
     * and hide it afterwards.
     */
    private FrameLayout layoutLoading;
    private WordView wv;
    private View bottomBtnLayout;
    TipsDialog tipsDialog;
    private View editLayout;
    private EditText tableItemEdit;
    private ScrollView scrollView;

    private SegmentTabLayout tabLayout;
    private ImageView iv_original_image;
    private ImageButton ib_back;
    private TextView tv_file_name;
    private LinearLayout ll_footer;

    private TextView tv_satis_yes;
    private TextView tv_satis_no;
    private LinearLayout ll_banner_satisfaction;
    private ImageView iv_close_frame;
    private View tableItemView;
    private TextView editOk;
    private View zoomLayout;
    private LinearLayout ll_empty;
    private LinearLayout ll_copy, ll_export;
    /**
     * Holds the recognition chain started by callApiToRec so onDestroy can dispose it.
     */
    private Disposable disposable;
    private AlertDialog noFreeTimesTipsDialog;
    private UniversalBuyByPurchaseDialog1 universalBuyByPurchaseDialog;
    /**
     * Set by exportWord before its job starts; checkExport reads it so that any later export on
     * this screen skips the quota checks.
     */
    private boolean isExported = false;
    private LinearLayout wordview_container;
    private TextView tv_error_info;
    /**
     * Once true, showEditLayout(false) stops bringing the satisfaction banner back for the rest of
     * this screen's life.
     */
    private boolean boolClickSatisfactionBtn = false;
    /**
     * Screen-space bottom edge of the last tapped table cell, captured on tap and used by
     * onLayoutChange to work out how far to scroll.
     */
    private int tableItemViewY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every check below, because all of them read the injected fields.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_word_preview);

        if (isFromWordRec) {
            TrackHelper.track("preview_activity_show", "pic2word");
        }

        // Without a bean but with API recognition requested, view setup is deferred: callApiToRec
        // runs initView, initEvent and initWordViewData itself when its chain ends, so the return
        // skips the direct setup here. If starting the chain throws, execution falls through to
        // the normal path, which shows the empty state.
        if (wordBean == null && isCallApiRec) {
            try {
                callApiToRec();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        initView();
        initEvent();
        // The WordView and the keyboard tracking are only set up when there is data to show.
        if (wordBean != null) {
            initWordViewData();
            getWindow().getDecorView().addOnLayoutChangeListener(this);
        }

        // The interstitial is shown only for the "D" variant of this price test.
        if (TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("D")) {
            WMCommon.showInterstitial(WordPreviewActivity.this, "word_preview");
        }

    }

    /**
     * Runs the API path: show the loading overlay on the main thread, re-encode the source image
     * on an IO thread, build a WordBean from it, save the result to the database, then switch back
     * to the main thread to build the views. bitmapFile, fileName and wordBean are overwritten
     * along the way, so everything built afterwards uses the re-saved JPEG and its name.
     */
    private void callApiToRec() {
        L.e("Tag", "WordPreviewActivity callApiToRec cropType:" + cropTypeName);
        // The create block touches views, so subscribeOn keeps it on the main thread; the
        // observeOn that follows moves the next steps to an IO thread.
        disposable = Single.<Boolean>create(emitter -> {
            layoutLoading = findViewById(R.id.layout_loading);
            layoutLoading.setVisibility(View.VISIBLE);
            emitter.onSuccess(true);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).map(new Function<Boolean, Boolean>() {

            // The yyyyMMddHHmmssSSS pattern gives a 17-digit timestamp, so names stay distinct
            // unless two runs start in the same millisecond.
            @SuppressLint("SimpleDateFormat")
            @Override
            public Boolean apply(Boolean value) throws Exception {
                // 将图片保存为jpg
                String fileNamePrefix = "Word_" + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(System.currentTimeMillis());
                File img = new File(FilePathUtil.getImageDir(), fileNamePrefix + ".jpg");
                // The source is decoded with 1280 and 1080 passed as size limits before it is
                // saved as a JPEG in the image directory.
                Bitmap mBitmap = BitmapUtil.decodeBitmapFromFilePath(bitmapFile, 1280, 1080);
                SaveUtils.toSaveJpeg(img.getAbsolutePath(), mBitmap);
                // From here on bitmapFile points at the new JPEG, which is what recognition, the
                // database rows and the image tab all use.
                bitmapFile = img.getAbsolutePath();
                fileName = fileNamePrefix;
                return value;
            }


        }).flatMap(new Function<Boolean, SingleSource<WordBean>>() {
            @Override
            public SingleSource<WordBean> apply(Boolean value) throws Exception {
                // Emits a WordBean or an error; an error skips the database step and goes straight
                // to doFinally, and the empty error consumer below means a failure shows up only
                // through the UI that doFinally builds.
                return aliOcrAdvancedRequestObservable(bitmapFile);
            }
        }).map(new Function<WordBean, WordBean>() {
            @Override
            public WordBean apply(WordBean wordBean) throws Exception {
                // Stored on the activity from the IO thread; doFinally reads it back on the main
                // thread.
                WordPreviewActivity.this.wordBean = wordBean;
                insertDB(wordBean, bitmapFile);
                return wordBean;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            // doFinally runs after success, error or disposal, so the screen is built once the
            // chain ends while the activity is alive; after a failure wordBean stays null and
            // initView shows the empty state with failureInfo. After disposal in onDestroy, this
            // check skips the setup.
            if (!isFinishing() && !isDestroyed()) {
                initView();
                initEvent();
                if (wordBean != null) {
                    initWordViewData();
                    getWindow().getDecorView().addOnLayoutChangeListener(WordPreviewActivity.this);
                }
                layoutLoading.setVisibility(View.GONE);
            }

        }).subscribe(bean -> {
        }, throwable -> {
        });

    }

    /**
     * Saves the recognition as two User rows: a parent row whose fileId becomes the folder key of
     * a second, content row that carries the image path, the file name and the WordBean as JSON.
     */
    private void insertDB(WordBean wordBean, String fileSrc) {
        // Without an image path nothing is stored.
        if (TextUtils.isEmpty(fileSrc)) return;
        long currentTimeMillis = System.currentTimeMillis();
        String date = String.valueOf(currentTimeMillis);
        String longFileName = "图片转word".concat(ViewFindUtils.getTimeStr(currentTimeMillis));
        // Rows belong to the logged-in user; when logged out the userId is null.
        String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
        String fileId = IdGenerator.getFileId();
        // The parent's fileId is kept as the folder key, and a fresh fileId is generated for the
        // content row below.
        String folderId = fileId;
        User user = new User(null, longFileName, userId, fileId, null, 1, -1, date);
        user.setFilePath(fileSrc);
        DbOperator.getInstance().insertUser(user);

        String fileContentName = "图片转word".concat(ViewFindUtils.getTimeStr(currentTimeMillis));
        fileId = IdGenerator.getFileId();
        User userContent = new User(fileContentName, userId, fileId, folderId, 0, 30, -1, fileSrc, "", date);
        userContent.setName(FileUtils.getFileName(fileSrc));
        // A serialization failure is swallowed, so the content row is still inserted, just without
        // the JSON.
        try {
            userContent.setExtend2(new Gson().toJson(wordBean));
        } catch (Exception e) {
        }
        DbOperator.getInstance().insertUser(userContent);
    }


    /**
     * Wires the click handlers. It reads views that initView looks up, so it must run after
     * initView, as it does both in onCreate and in callApiToRec's doFinally.
     */
    private void initEvent() {

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_file_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackHelper.track("word_preview_copy");
                // Copies wordBean.content, the bean's plain text, to the clipboard.
                CopyUtils.copy(WordPreviewActivity.this, wordBean.content);
                Toast.makeText(WordPreviewActivity.this, "已复制", Toast.LENGTH_SHORT).show();

                // The tips dialog follows every copy until the "tip_dialog_no_display" preference
                // becomes true; it is created once, reused, and not shown while the activity is
                // finishing or destroyed.
                if (!SPUtils.getInstance().getBoolean("tip_dialog_no_display", false)) {
                    if (tipsDialog == null)
                        tipsDialog = new TipsDialog(WordPreviewActivity.this);
                    if (tipsDialog != null && !WordPreviewActivity.this.isFinishing() && !WordPreviewActivity.this.isDestroyed())
                        tipsDialog.show();
                }
            }
        });

        ll_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackHelper.track("word_preview_export");
                String fileNameWithExtension;
                // The export name comes from the title text; a blank title gives the app name, a
                // dash and the current millis, and ".docx" is always appended, so a title of
                // "Scan" exports as "Scan.docx".
                String fileName = tv_file_name.getText().toString().trim();
                if (TextUtils.isEmpty(fileName)) {
                    fileName = getString(R.string.app_name).concat("-") + System.currentTimeMillis();
                }
                fileNameWithExtension = fileName.concat(".docx");
                exportWord(fileNameWithExtension, wordBean);
            }
        });

        // Positive feedback hides the banner, tracks the answer ("paper" or "form" for recognition
        // flows, the crop type otherwise), then shows either the function-satisfaction dialog or,
        // when an image exists, an upload dialog with a temporary Word export of the current bean.
        tv_satis_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the banner is hidden so that later showEditLayout(false) calls keep
                // it hidden.
                boolClickSatisfactionBtn = true;
                ll_banner_satisfaction.setVisibility(View.GONE);
                if (isFromWordRec) {
                    TrackHelper.track("word_recognition_satisfied",
                            P2WSelectMode.PAPER_EXERCISE.name().equals(cropTypeName) ? "paper" : "form",
                            ImageRecTypeUtil.strImageRecType);
                } else {
                    TrackHelper.track("pic_2_word_satisfied", cropTypeName);
                }

                /*** behavior track***/
                BehaviorTrackHelper.notifyTarget(new BehaviorBean("word_preview", "satis"));

                if (FuncSatisfyHelper.isCanShowFuncSatisfyDialog("pic2word")) {
                    FuncSatisfyHelper.showFuncSatisfyDialog(WordPreviewActivity.this, "pic2word");
                } else {
                    if (!TextUtils.isEmpty(bitmapFile)) {
                        String wordToDocument = Word1v1ExportHelper.getInstance().exportTempWord(WordPreviewActivity.this, wordBean, cropTypeName);
                        FuncUnsatisHelper.showSatisUploadPicDialog(WordPreviewActivity.this, getFuncType(cropTypeName), bitmapFile, wordToDocument);
                    }
                }
            }
        });
        // Negative feedback follows the same steps as the positive one, but falls back to a
        // feedback dialog that carries the image and a temporary document only when bitmapFile is
        // set.
        tv_satis_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolClickSatisfactionBtn = true;
                ll_banner_satisfaction.setVisibility(View.GONE);
                if (isFromWordRec) {
                    TrackHelper.track("word_recognition_unsatisfied",
                            P2WSelectMode.PAPER_EXERCISE.name().equals(cropTypeName) ? "paper" : "form",
                            ImageRecTypeUtil.strImageRecType);
                } else {
                    TrackHelper.track("pic_2_word_unsatisfied", cropTypeName);
                }
                if (FuncSatisfyHelper.isCanShowFuncSatisfyDialog("pic2word")) {
                    FuncSatisfyHelper.showFuncSatisfyDialog(WordPreviewActivity.this, "pic2word");
                    ll_banner_satisfaction.setVisibility(View.GONE);
                } else {
                    // The dialog title gets "-" plus the crop mode's title; a non-empty
                    // cropTypeName must then name a P2WSelectMode constant, because valueOf throws
                    // for any other string.
                    String suffix = "";
                    if (!TextUtils.isEmpty(cropTypeName)) {
                        suffix = "-" + P2WSelectMode.valueOf(cropTypeName).title;
                    }
                    if (!TextUtils.isEmpty(bitmapFile)) {
                        String wordToDocument = Word1v1ExportHelper.getInstance().exportTempWord(WordPreviewActivity.this, wordBean, cropTypeName);
                        FuncUnsatisHelper.showFeedbackDialog(WordPreviewActivity.this, "Word预览".concat(suffix), getFuncType(cropTypeName), bitmapFile, wordToDocument);
                    } else {
                        FuncUnsatisHelper.showFeedbackDialog(WordPreviewActivity.this, "Word预览".concat(suffix));
                    }
                }
            }
        });
        // Closing the banner also stores false under the flow's preference key, which initView and
        // showEditLayout read with a default of true, so the banner stays hidden on later visits
        // too.
        iv_close_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolClickSatisfactionBtn = true;
                ll_banner_satisfaction.setVisibility(View.GONE);
                SharedPreferencesUtils.put(WordPreviewActivity.this, isFromWordRec ? "type_ocr" : "word_preview_satisfaction", false);
            }
        });
    }

    /**
     * Decides whether an export may run. A repeat export on this screen goes straight through. A
     * logged-in VIP first uses an included export, then a purchased count, and is otherwise
     * offered a purchase. Anyone else uses the non-VIP allowance or is sent to the VIP page.
     */
    private void checkExport(String fileName, WordBean wordBean) {
        if (isExported) {
            exportWord(fileName, wordBean);
        } else {
            if (VipUtils.isLogin() && VipUtils.isCanUseVip()) {
                // VIP path: one included export is taken off before exporting.
                if (FunctionUtils.hasTimesWithOriginalStyleWordExport()) {
                    FunctionUtils.reduceOneTimeWithOriginalStyleWordExport();
                    exportWord(fileName, wordBean);
                } else {
                    // Purchased counts are consumed asynchronously; the export starts only in
                    // onSuccess, and a network error only shows a toast.
                    int availableBuyCount = UniversalBuyByPurchaseHelper.getAvailableBuyCount("ORIGINAL_STYLE_WORD_EXPORT");
                    if (availableBuyCount > 0) {
                        L.e("BuyByPurchase", "BuyByPurchase type:WORD_RECOGNITION, count:" + availableBuyCount);
                        ConsumeBuyCountHelper.saveTypeToLocal("ORIGINAL_STYLE_WORD_EXPORT");
                        ConsumeBuyCountHelper.startConsumeCountLifecycle();
                        ConsumeBuyCountHelper.whetherConsumeBuyCount("ORIGINAL_STYLE_WORD_EXPORT", false, new ConsumeBuyCountHelper.OnConsumeBuyCountCallback() {
                            @Override
                            public void onError() {
                                ToastUtil.show("网络错误");
                            }

                            @Override
                            public void onSuccess() {
                                exportWord(fileName, wordBean);
                            }
                        });
                    } else {
                        // Neither included nor purchased counts remain.
                        showNoFreeTimesTipsDialog();
                    }
                }
            } else {
                // Non-VIP path: while hasTimesWithOriginalStyleWordExportNoVip allows it, each
                // export records one use through addOneTimeWithOriginalStyleWordExport.
                if (FunctionUtils.hasTimesWithOriginalStyleWordExportNoVip()) {
                    FunctionUtils.addOneTimeWithOriginalStyleWordExport();
                    exportWord(fileName, wordBean);
                } else {
                    ARouter.getInstance().build("/vip/main/").navigation();
                    ToastUtils.showShort("体验次数已用完");
                }
            }
        }
    }

    /**
     * Creates the purchase dialog once and reuses it. A successful payment records the export type
     * locally and starts the consume-count lifecycle, the same two calls checkExport makes before
     * consuming a purchased count.
     */
    private void realShowFuncPayDialogV2() {
        AnalysisUtil.onButtonClickEvent("BuyByPurchaseDialog", "Show");
        if (universalBuyByPurchaseDialog == null) {
            universalBuyByPurchaseDialog = new UniversalBuyByPurchaseDialog1(this, "ORIGINAL_STYLE_WORD_EXPORT")
                    .setOnPayCallback(new UniversalBuyByPurchaseDialog1.SimpleOnPayCallback() {
                        @Override
                        public void onSuccess() {
                            ConsumeBuyCountHelper.saveTypeToLocal("ORIGINAL_STYLE_WORD_EXPORT");
                            ConsumeBuyCountHelper.startConsumeCountLifecycle();
                        }
                    });
        }

        // Avoids calling show on a dialog that is already open.
        if (!universalBuyByPurchaseDialog.isShowing()) {
            universalBuyByPurchaseDialog.show();
        }
    }

    /**
     * Built lazily and reused, so the free-count figure in the message is read from PriceTestUtils
     * only when the dialog is first created. Choosing to buy dismisses this dialog before the
     * purchase dialog opens.
     */
    private void showNoFreeTimesTipsDialog() {
        if (noFreeTimesTipsDialog == null) {
            noFreeTimesTipsDialog = new AlertDialog.Builder(this)
                    .setMessage("您的每月" + PriceTestUtils.getCustomWordExportCount() + "次免费原样式word导出额度已用完，需要购买次数继续使用。")
                    .setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            realShowFuncPayDialogV2();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
        }

        noFreeTimesTipsDialog.show();
    }


    /**
     * Runs the export on a new single-thread executor so document writing stays off the main
     * thread. The WordView first pushes its edited text into the bean, then Word1v1ExportHelper
     * writes the .docx file under fileName. Failures are only printed.
     */
    private void exportWord(String fileName, WordBean wordBean) {
        // Set before the job runs, so checkExport treats even a failed export as done.
        isExported = true;
        L.e("Main", "start export");
        Executors.newSingleThreadExecutor().submit(() -> {
            L.e("Main", "start export0");
            try {
                wv.updateEditTextView(wordBean);
                Word1v1ExportHelper.getInstance().export(WordPreviewActivity.this, fileName, wordBean, cropTypeName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Maps a crop mode name to a feedback function-type prefix, for example "HAND_WRITING" to
     * "p2w_sx_" and "VERTICAL_WORDS" to "p2w_spz_". Null or empty names, unknown names (valueOf
     * throws and the catch handles it) and any other enum constant all yield the base "p2w_".
     */
    private String getFuncType(String cropTypeName) {
        String baseFuncType = "p2w_";
        if (TextUtils.isEmpty(cropTypeName)) return baseFuncType;
        String funcType;
        try {
            P2WSelectMode p2WSelectMode = P2WSelectMode.valueOf(cropTypeName);
            switch (p2WSelectMode) {
                case ORI:
                    funcType = "p2w_yt_";
                    break;
                case HAND_WRITING:
                    funcType = "p2w_sx_";
                    break;
                case GENERAL:
                    funcType = "p2w_ty_";
                    break;
                case FILE_CONTRACT:
                    funcType = "p2w_ys_";
                    break;
                case PAPER_EXERCISE:
                    funcType = "p2w_jy_";
                    break;
                case VERTICAL_WORDS:
                    funcType = "p2w_spz_";
                    break;
                case HAND_WRITING_FORM:
                    funcType = "p2w_sxbg_";
                    break;
                default:
                    return baseFuncType;
            }
            return funcType;
        } catch (Exception exception) {
            return baseFuncType;
        }
    }


    /**
     * Looks up the views, fills in the title, sets banner visibility from preferences, shows the
     * empty state when there is no bean, loads the source image and sets up the Word and image
     * tabs. Runs from onCreate or, after API recognition, from callApiToRec's doFinally.
     */
    private void initView() {
        layoutLoading = findViewById(R.id.layout_loading);
        bottomBtnLayout = findViewById(R.id.bottom_btn_layout);
        editLayout = findViewById(R.id.table_item_edit_layout);
        tableItemEdit = findViewById(R.id.table_item_edit);
        editOk = findViewById(R.id.table_item_edit_ok);
        // Lets the cell editor raise the soft keyboard when it gains focus.
        tableItemEdit.setShowSoftInputOnFocus(true);
        scrollView = findViewById(R.id.scroll_layout);

        tabLayout = findViewById(R.id.tabLayout);
        iv_original_image = findViewById(R.id.iv_original_image);
        ib_back = findViewById(R.id.ib_back);
        tv_file_name = findViewById(R.id.tv_file_name);
        ll_footer = findViewById(R.id.ll_footer);
        ll_copy = findViewById(R.id.ll_copy);
        ll_export = findViewById(R.id.ll_export);
        wordview_container = findViewById(R.id.wordview_container);
        zoomLayout = findViewById(R.id.zoom_layout);
        ll_empty = findViewById(R.id.ll_empty);
        tv_error_info = findViewById(R.id.tv_error_info);
        tv_file_name.setText(fileName == null ? "" : fileName);

        ll_banner_satisfaction = findViewById(R.id.ll_banner_satisfaction);
        tv_satis_yes = findViewById(R.id.tv_satis_yes);
        tv_satis_no = findViewById(R.id.tv_satis_no);
        iv_close_frame = findViewById(R.id.iv_close_frame);
        TextView tvSatisInfo = findViewById(R.id.tv_satis_info);
        tvSatisInfo.setText(getResources().getString(R.string.common_satisfaction_rec_info));
        // The banner starts visible unless the flow's key ("type_ocr" for recognition,
        // "word_preview_satisfaction" otherwise) was set to false by the close button.
        if (isFromWordRec) {
            if ((Boolean) SharedPreferencesUtils.get(WordPreviewActivity.this, "type_ocr", true)) {
                ll_banner_satisfaction.setVisibility(View.VISIBLE);
            } else {
                ll_banner_satisfaction.setVisibility(View.GONE);
            }
        } else {
            if ((Boolean) SharedPreferencesUtils.get(WordPreviewActivity.this, "word_preview_satisfaction", true)) {
                ll_banner_satisfaction.setVisibility(View.VISIBLE);
            } else {
                ll_banner_satisfaction.setVisibility(View.GONE);
            }
        }


        // Without a bean only the empty panel with failureInfo is shown; the footer and the zoom
        // area stay hidden.
        if (wordBean == null) {
            ll_empty.setVisibility(View.VISIBLE);
            ll_footer.setVisibility(View.GONE);
            zoomLayout.setVisibility(View.GONE);
            tv_error_info.setText(failureInfo == null ? "" : failureInfo);
        }

        // Glide skips both the memory and the disk cache, so the image is decoded from the current
        // file each time.
        if (!TextUtils.isEmpty(bitmapFile))
            GlideApp.with(this).asBitmap().load(bitmapFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    iv_original_image.setImageBitmap(resource);
                }
            });


        // Tab 0 is the Word view and tab 1 the source image; tabSelect switches the panels.
        String[] arrayS = {"Word", "图片"};

        tabLayout.setTabData(arrayS);

        tabLayout.setCurrentTab(0);


        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabSelect(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Losing focus closes the editor and deselects the cell, so tapping elsewhere ends an edit
        // without saving it; only the OK button writes the text back.
        tableItemEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                showEditLayout(false);
                if (wv != null) {
                    wv.clearTableItemSelect();
                }
            }
        });

        // The screen starts with the editor hidden and the bottom buttons shown.
        showEditLayout(false);
    }

    /**
     * Creates the WordView subclass for this layout, replaces whatever the container held and
     * routes table-cell taps to the inline editor.
     */
    private void createWordView() {
        // 先校验是否为纵横混合排版
        if (P2WSelectMode.VERTICAL_WORDS.name().equals(cropTypeName) || wordBean.wordBeanRequestType == 4) {
            // The vertical view is used for the VERTICAL_WORDS mode or when the bean carries
            // request type 4, which aliOcrAdvancedRequestObservable sets for that same mode, so a
            // bean passed in without a crop type still gets the vertical view.
            wv = new VerticalWordView(this);
        } else {
            wv = new WordView(this);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wv.setLayoutParams(layoutParams);
        // Clearing the container first keeps a repeated call from stacking views.
        wordview_container.removeAllViews();
        wordview_container.addView(wv);

        wv.setOnElementsEventListener(new OnElementsEventListener() {
            @Override
            public void onPictureClick(ImageView imageView, String paragraphTempId, String pictureTempId) {

            }

            @Override
            public void onTableItemClick(RecyclerView recyclerView, TableAdapter adapter, View itemView, String tableTempId, int position, TableItemBean bean) {
                // Remembers the tapped cell and its on-screen bottom edge so onLayoutChange can
                // scroll it above the keyboard.
                tableItemView = itemView;
                Rect rect = new Rect();
                tableItemView.getGlobalVisibleRect(rect);
                tableItemViewY = rect.bottom;
                showEditLayout(true);
                tableItemEdit.requestFocus();
                tableItemEdit.setText(bean.content);
                // Places the caret at the end of the cell text.
                tableItemEdit.setSelection(bean.content.length());
                // The listener is replaced on every tap, so OK always applies to the most recently
                // tapped cell, position and adapter.
                editOk.setOnClickListener(v -> {
                    hideSoftInput(tableItemEdit);
                    // OK hides the keyboard and writes the trimmed text into the bean's table
                    // cell, addressed by the tapped item's table, row and cell indices, and into
                    // the adapter, so later exports see the edit. Clearing focus then closes the
                    // editor through the focus listener.
                    String newContent = tableItemEdit.getText().toString().trim();

                    // update bean and recyclerview
                    wordBean.mTables.get(bean.tableIndex).mRows.get(bean.rowIndex).mCells.get(bean.cellIndex).content = newContent;
                    adapter.updateContent(position, newContent);

                    // clear selected
                    tableItemEdit.clearFocus();
                    if (wv != null) {
                        wv.clearTableItemSelect();
                    }

                });
            }
        });
    }

    /**
     * Opens or closes the inline cell editor, swapping it with the bottom buttons.
     */
    private void showEditLayout(boolean open) {
        if (open) {
            editLayout.setVisibility(View.VISIBLE);
            ll_banner_satisfaction.setVisibility(View.GONE);
            bottomBtnLayout.setVisibility(View.GONE);
            // Posted so the keyboard request runs after the editor has become visible.
            editLayout.post(() -> showSoftInput(tableItemEdit));
        } else {
            tableItemEdit.clearFocus();
            editLayout.setVisibility(View.GONE);
            bottomBtnLayout.setVisibility(View.VISIBLE);
            // After the user has answered or closed the banner, closing the editor leaves it
            // hidden; otherwise its visibility is worked out again from the same preference keys
            // that initView uses.
            if (boolClickSatisfactionBtn) return;
            if (isFromWordRec) {
                if ((Boolean) SharedPreferencesUtils.get(WordPreviewActivity.this, "type_ocr", true)) {
                    ll_banner_satisfaction.setVisibility(View.VISIBLE);
                } else {
                    ll_banner_satisfaction.setVisibility(View.GONE);
                }
            } else {
                if ((Boolean) SharedPreferencesUtils.get(WordPreviewActivity.this, "word_preview_satisfaction", true)) {
                    ll_banner_satisfaction.setVisibility(View.VISIBLE);
                } else {
                    ll_banner_satisfaction.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Requests the keyboard with flag 0 and does nothing if the input service is unavailable.
     */
    private void showSoftInput(View view) {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.showSoftInput(view, 0);
        }
    }

    private void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard the user opened explicitly stays
        // open.
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 2);
    }

    /**
     * Shows either the Word panel or the source image for the chosen tab, ending any table edit on
     * the way.
     */
    private void tabSelect(int position) {
        switch (position) {
            // Word tab: the image is hidden; the footer and the zoom area appear only with a bean,
            // otherwise the empty panel appears.
            case 0:
                if (wv != null)
                    wv.clearTableItemSelect();

                iv_original_image.setVisibility(View.GONE);

                if (wordBean == null) {
                    ll_empty.setVisibility(View.VISIBLE);
                    ll_footer.setVisibility(View.GONE);
                    zoomLayout.setVisibility(View.GONE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    ll_footer.setVisibility(View.VISIBLE);
                    zoomLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Image tab: any open editor and keyboard are closed, the Word area is hidden and the
            // footer stays only when a bean exists.
            case 1:
                if (wv != null) {
                    wv.requestFocus();
                    showEditLayout(false);

                    hideSoftInput(tableItemEdit);
                }

                if (wordBean == null) {
                    ll_empty.setVisibility(View.GONE);
                    ll_footer.setVisibility(View.GONE);
                    zoomLayout.setVisibility(View.GONE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    ll_footer.setVisibility(View.VISIBLE);
                    zoomLayout.setVisibility(View.GONE);
                }
                iv_original_image.setVisibility(View.VISIBLE);
                break;
            default:

        }
    }

    /**
     * Builds the WordView, then after layout gives it, the zoom area and the image view one shared
     * size that follows the image's aspect ratio, and hands the bean over with the view-to-image
     * scale factors.
     */
    private void initWordViewData() {
        createWordView();
        // Posted so zoomLayout already has its measured width and height.
        zoomLayout.post(() -> {
            Rect rect1 = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect1);
            // Seeds the keyboard tracking in onLayoutChange with the current visible bottom edge.
            lastBottom = rect1.bottom;

            int bitmapWidth = wordBean.oriBitmapWidth;
            int bitmapHeight = wordBean.oriBitmapHeight;


            int maxWidth = zoomLayout.getWidth();
            int maxHeight = zoomLayout.getHeight();


            int screenHeight = ScreenUtil.getScreenHeight(WordPreviewActivity.this);
            int screenWidth = ScreenUtil.getScreenWidth(WordPreviewActivity.this);


            int realWidth;
            int realHeight;
            // The ratio is height over width; multiplying by 1f keeps the division in floating
            // point.
            float bitmapRatio = bitmapHeight /(bitmapWidth * 1f);
            int bitmapMaxSide = Math.max(bitmapHeight, bitmapWidth);
            // Images at least twice as tall as they are wide fill the view height: a 1000x3000
            // image in a 1080x1500 area gives ratio 3, height 1500 and width 500. Other images
            // take the full screen width with a matching height capped by the area: a 1000x1500
            // image on a 1080-wide screen gives 1080x1620, capped to 1080x1500.
            if(bitmapRatio >= 2f){
                // 长图  以view的高度为标准
                realHeight = maxHeight;
                realWidth = (int) (realHeight / bitmapRatio);
                realWidth = Math.min(realWidth, maxWidth);
            }else  {
                // 普通图
                realWidth = screenWidth;
                realHeight = (int) (realWidth * bitmapRatio);
                realHeight = Math.min(realHeight, maxHeight);
            }

            // The WordView, the zoom area and the original-image view all get the same size, so
            // both tabs show the same frame.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wv.getLayoutParams();
            layoutParams.width = realWidth;
            layoutParams.height = realHeight;
            wv.setLayoutParams(layoutParams);


            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) zoomLayout.getLayoutParams();
            layoutParams1.width = realWidth;
            layoutParams1.height = realHeight;


            zoomLayout.setLayoutParams(layoutParams1);

            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) iv_original_image.getLayoutParams();
            layoutParams2.width = realWidth;
            layoutParams2.height = realHeight;
            iv_original_image.setLayoutParams(layoutParams2);

            // Scale from image pixels to view pixels; in the 1000x1500 example above these come to
            // 1.08 and 1.0.
            float viewRationWidth = realWidth * 1f / bitmapWidth;
            float viewRationHeight = realHeight * 1f / bitmapHeight;
            L.e("Main", "view" + realWidth + "-" + realHeight);


            // Missing bound points become (0,0) before the bean reaches the view.
            if (wordBean.minPoint == null) {
                wordBean.minPoint = new Point();
            }

            if (wordBean.maxPoint == null) {
                wordBean.maxPoint = new Point();
            }

            wv.setWordDataBean(wordBean, viewRationWidth, viewRationHeight, bitmapFile);
        });
    }

    /**
     * Disposing drops a late recognition result; doFinally still runs, but its isFinishing and
     * isDestroyed check skips the view setup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Visible-frame bottom from the previous layout pass, first set in initWordViewData.
     */
    int lastBottom = 0;
    /**
     * Largest visible-frame bottom seen so far.
     */
    int maxBottom = 0;

    /**
     * Infers keyboard movement from changes in the window's visible frame. A bottom edge that
     * grows (negative offset) closes the editor and deselects the cell. One that shrinks while a
     * cell is recorded scrolls the ScrollView so that the cell plus a margin sits above the frame.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        maxBottom = Math.max(maxBottom, rect.bottom);
        // An unchanged frame does nothing, so repeated layout passes do not scroll again.
        if (lastBottom == rect.bottom) return;
        int offset = lastBottom - rect.bottom;
        if (offset < 0 /*键盘收起*/) {
            showEditLayout(false);
            if (wv != null)
                wv.clearTableItemSelect();
        } else if (tableItemView != null) {
            android.graphics.Rect rect1 = new android.graphics.Rect();
            tableItemView.getGlobalVisibleRect(rect1);
            // The target is the recorded cell bottom plus the cell height, 20 px and 50 dp; for
            // example 1200 + 100 + 20 + 150 (50 dp at density 3) = 1470, which against a frame
            // bottom of 1000 scrolls by 470.
            int tableItemViewBottom = tableItemViewY + tableItemView.getHeight() + 20;
            int dip50Px = DensityUtils.dp2px(this, 50);
            tableItemViewBottom += dip50Px;

            // 被键盘遮挡时向上滚动
            if (tableItemViewBottom > rect.bottom) {
                scrollView.scrollBy(0, tableItemViewBottom - rect.bottom);
            }
        }
        // Stored last so the next call measures its offset from this frame.
        lastBottom = rect.bottom;
    }

    /**
     * Wraps recognition of path in a Single. ORI mode builds a picture-only bean from the image
     * size without calling any service. Every other mode calls AliOcrAdvanced.getWordBean with a
     * request type derived from the crop mode and emits its result.
     */
    private Single<WordBean> aliOcrAdvancedRequestObservable(String path) {
        return Single.create(emitter -> {
            String cropType = cropTypeName;

            if (P2WSelectMode.ORI.name().equals(cropType)) {
                // 原图：整张图片作为唯一的图片元素
                BitmapFactory.Options options = new BitmapFactory.Options();

                // Only the dimensions are read; no pixels are decoded.
                options.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(path, options);

                options.inSampleSize = 1;
                options.inJustDecodeBounds = false;
                int bitmapWidth = options.outWidth;
                int bitmapHeight = options.outHeight;


                // A single picture placed at (0,0) with the full image size, so the page holds
                // just the photo.
                WordBean.PictureBean pictureBean = new WordBean.PictureBean();
                pictureBean.pictureSrc = path;
                pictureBean.pictureLeftTopCoordinate = new Point(0, 0);
                pictureBean.pid = "0";
                pictureBean.pictureWidth = bitmapWidth;
                pictureBean.pictureHeight = bitmapHeight;


                WordBean oriWordBean = new WordBean();
                List<WordBean.PictureBean> pictures = new ArrayList<>();
                pictures.add(pictureBean);
                oriWordBean.mPictures = pictures;

                // The content bounds span the whole image, so the scale factors in
                // initWordViewData map it onto the full view.
                oriWordBean.maxPoint = new Point(bitmapWidth, bitmapHeight);
                oriWordBean.minPoint = new Point(0, 0);
                oriWordBean.oriBitmapWidth = bitmapWidth;
                oriWordBean.oriBitmapHeight = bitmapHeight;
                oriWordBean.isOnlyPicture = true;
                emitter.onSuccess(oriWordBean);
            } else {

                // PAPER_EXERCISE maps to 1, HAND_WRITING to 2, VERTICAL_WORDS to 4 and
                // HAND_WRITING_FORM to 5; any other mode, or null, uses 0.
                int requestType = 0;
                if (P2WSelectMode.PAPER_EXERCISE.name().equals(cropType)) {
                    requestType = 1;
                } else if (P2WSelectMode.HAND_WRITING.name().equals(cropType)) {
                    requestType = 2; //手写
                } else if (P2WSelectMode.VERTICAL_WORDS.name().equals(cropType)) {
                    requestType = 4; //竖排版
                } else if (P2WSelectMode.HAND_WRITING_FORM.name().equals(cropType)) {
                    requestType = 5;
                }

                // An effectively final copy so the anonymous callback can capture it.
                int wordBeanRequestTypeConst = requestType;
                AliOcrAdvanced.getWordBean(WMCommon.getApp(), path, requestType, new AliOcrAdvancedCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        // Errors are delivered only while the Single is still subscribed.
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onResponse(WordBean wordBean) {
                        // In recognition flows a result marks the feedback dialog as completed and
                        // is tracked. The request type is stamped on the bean so createWordView
                        // can pick the vertical view.
                        if (wordBean != null) {
                            if (isFromWordRec) {
                                OcrWordFeedbackDialog.hasClickedCompleted = true;
                                TrackHelper.track("preview_words_recognition_success", "ali", P2WSelectMode.PAPER_EXERCISE.name().equals(cropTypeName) ? "paper" : "form");
                            }
                            wordBean.wordBeanRequestType = wordBeanRequestTypeConst;
                            emitter.onSuccess(wordBean);
                        } else {
                            if (!emitter.isDisposed()) {
                                // A null bean becomes an error with an empty message, which
                                // callApiToRec turns into the empty state.
                                emitter.onError(new Exception(""));
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Opens this screen through its route, adding each extra only when it is present; failureInfo
     * is added even when empty. The crop type and both boolean extras are never set here, so these
     * launches get a null type and false flags, and never take the API recognition path.
     */
    public static void startActivity(WordBean wordBean, String bitmapFile, String fileName, String failureInfo) {
        Postcard postcard = ARouter.getInstance().build("/word/preview/main/");
        if (!TextUtils.isEmpty(bitmapFile)) {
            postcard.withString("imagePath", bitmapFile);
        }

        if (wordBean != null)
            postcard.withParcelable("word_bean", wordBean);

        if (!TextUtils.isEmpty(fileName))
            postcard.withString("word_file_name", fileName);

        if (failureInfo != null)
            postcard.withString("word_preview_failure", failureInfo);

        postcard.navigation();
    }
}
