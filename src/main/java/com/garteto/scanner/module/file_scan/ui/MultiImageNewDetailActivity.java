/*
 * Shows a horizontally paged list of image paths passed in as extras, and keeps
 * currentChoosePosition in step with the page that settles. On each page change, refreshData
 * clears the cached text and writes a fresh compressed copy of the current image to tempShowFile.
 * The PDF, type-recognition and JPG/PDF export actions read that copy. Word and TXT export instead
 * recognize bitmapFilePath, the source file. Editing and replacing both go through the crop screen
 * under REQUEST_CROP_FROM_DETAIL; its result swaps the path in bitmapList and clears stored
 * recognition text. Leaving goes through finishWithCrop, which first crops on a pool thread when
 * crop points are held.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.blankj.utilcode.util.StringUtils;
import com.garteto.scanner.module.camera.adapter.MultiDetailAdapter;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.dialog.ExportDialog;
import com.garteto.scanner.module.file_scan.viewmodel.ScanCompleteViewModel;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.constants.IntentCode;
import com.garteto.wm_common.constants.P2WSelectMode;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.helper.CropHelper;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.RecognizeService;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialogHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.utils.FileHelper;
import com.garteto.wm_common.utils.FileUtils;
import com.garteto.wm_common.utils.HandleResponseCode;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.TxtHelper;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.bean.User;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.query.Query;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tensorflow.lite.garteto.tensorflow_support.constant.ImageRecType;
import org.tensorflow.lite.garteto.tensorflow_support.util.ImageRecTypeUtil;

/**
 * description: 多图的预览
 */
public class MultiImageNewDetailActivity extends AppCompatActivity {
    private static final String TAG = MultiImageNewDetailActivity.class.getSimpleName();

    /**
     * The edit button and the crop opened after a capture share this request code, so both results
     * land in the same branch of onActivityResult.
     */
    private static final int REQUEST_CROP_FROM_DETAIL = 1000;
    /**
     * This is the request code for the single-shot camera. A RESULT_OK reply is forwarded to the
     * crop screen by handleCaptureResult.
     */
    private static final int REQUEST_CODE_CAPTURE_IMAGE = 101;

    /**
     * Index into bitmapList of the shown page. It comes from the extra, is clamped into range by
     * initData, and is then updated by the snap helper and the idle-scroll listener.
     */
    int currentChoosePosition;

    /**
     * Path of the shown page, overwritten from bitmapList in initData and refreshData. scan
     * recognizes this file.
     */
    String bitmapFilePath;

    /**
     * Replaced by the extra during injection. A null or empty list ends the activity in onCreate.
     */
    ArrayList<String> bitmapList = new ArrayList<>();

    ///region UI
    RecyclerView rvCrop;
    ProgressBar pbCrop;
    TextView tvCurrentPosition;
    ///endregion

    private MultiDetailAdapter adapter;
    /**
     * Created on first use and reused afterwards, so its listeners are bound only once.
     */
    ExportDialog exportDialog;

    /**
     * Name given to PDFs built from tempShowFile, fixed when the activity is constructed.
     */
    String pdfName = "新文档" + ViewFindUtils.getTimeStr();
    File cacheDir = WMCommon.getApp().getCacheDir();
    /**
     * Compressed copy of the current page. refreshData points it at a new timestamped file on
     * every page change.
     */
    File tempShowFile = new File(cacheDir, "TMP_NORMAL_" + System.currentTimeMillis() + ".jpg");
    private ScanCompleteViewModel scanCompleteViewModel;
    /**
     * Crop corners from the crop screen. When non-null, finishWithCrop crops the source file
     * before leaving, and the edit button passes them back to the crop screen.
     */
    private ArrayList<Point> cropPoints;
    /**
     * Recognized text cached for the current page, so Word or TXT export can skip a second
     * recognition. refreshData resets it to empty.
     */
    private String theTextStr = "";
    /**
     * There are two separate dialogs: the processing dialog covers compression and cropping, and
     * the wait dialog covers text recognition.
     */
    private LoadingDialog processingDialog;
    private LoadingDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the list check, because bitmapList and currentChoosePosition
        // are filled from the extras.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_multi_image_detail_new);
        // With nothing to show, the activity closes before any view or view model is set up.
        if (bitmapList == null || bitmapList.size() <= 0) {
            Log.e(TAG, "error params");
            finish();
            return;
        }
        initView();
        initData();
    }

    private void initData() {
        // Clamps the position into [0, size-1]. For example, position 7 with 3 images becomes 2,
        // and -1 becomes 0.
        if (currentChoosePosition < 0) {
            currentChoosePosition = 0;
        }
        if (currentChoosePosition >= bitmapList.size()) {
            currentChoosePosition = bitmapList.size() - 1;
        }
        bitmapFilePath = bitmapList.get(currentChoosePosition);
        // The provider is owned by this activity, so later calls in refreshData get the same
        // ScanCompleteViewModel instance back.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this,
            new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp()));
        scanCompleteViewModel = viewModelProvider.get(ScanCompleteViewModel.class);
        // The observer below dismisses this dialog once compression emits; 70 is the quality
        // passed to the compression.
        showProcessingDialog();
        final Observer<String> tempShowImageObserver = new Observer<String>() {
            @Override
            public void onChanged(String picPath) {
                dismissProcessingDialog();
            }
        };
        scanCompleteViewModel.compressImageFile(getSourceBitmapPath(), tempShowFile, 70).observe(this, tempShowImageObserver);

        // bitmapList is non-empty here, so this sets "1/n". The label is overwritten with the real
        // position at the end of this method.
        if (!bitmapList.isEmpty()) {
            tvCurrentPosition.setText(String.format(Locale.getDefault(), "%d/%d", 1, bitmapList.size()));
        } else {
            tvCurrentPosition.setText(String.format(Locale.getDefault(), "%d/%d", 0, 0));
        }
        rvCrop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Overrides the snap-target lookup so the position, label and compressed copy update as
        // soon as a fling picks its target.
        SnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // The raw target can be NO_POSITION (-1) or past the end; -1, for example, is
                // clamped to 0. The unclamped value is still returned so the base class snaps as
                // usual.
                currentChoosePosition = Math.min(Math.max(targetSnapPosition, 0), adapter.getData().size() - 1);
                tvCurrentPosition.setText(String.format(Locale.getDefault(), "%d/%d", currentChoosePosition + 1, adapter.getData().size()));
                refreshData();
                return targetSnapPosition;
            }
        };
        snapHelper.attachToRecyclerView(rvCrop);
        rvCrop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled list is checked. This catches drags that snap without going
                // through findTargetSnapPosition.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
                    return;
                }
                View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                if (snapView == null) {
                    return;
                }
                int position = recyclerView.getLayoutManager().getPosition(snapView);
                // When the page is unchanged, for example because the snap override already
                // handled this fling, it is not refreshed a second time.
                if (position == RecyclerView.NO_POSITION || position == currentChoosePosition) {
                    return;
                }
                currentChoosePosition = position;
                tvCurrentPosition.setText(String.format(Locale.getDefault(), "%d/%d", currentChoosePosition + 1, adapter.getData().size()));
                refreshData();
            }
        });
        adapter = new MultiDetailAdapter();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
            }
        });
        rvCrop.setAdapter(adapter);
        adapter.setNewData(bitmapList);
        // Jumps to the clamped start page without a fling, so the snap override does not run and
        // the label is set by hand next.
        rvCrop.scrollToPosition(currentChoosePosition);
        tvCurrentPosition.setText(String.format(Locale.getDefault(), "%d/%d", currentChoosePosition + 1, adapter.getData().size()));
    }

    private void initView() {
        rvCrop = findViewById(R.id.rv_crop);
        pbCrop = findViewById(R.id.pb_crop_loading);
        tvCurrentPosition = findViewById(R.id.tv_current_position);
        findViewById(R.id.ll_replace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToCaptureImage();
            }
        });
        // The VIP badge is visible only to users without VIP access.
        findViewById(R.id.iv_vip_mini).setVisibility(VipUtils.isCanUseVip() ? View.GONE : View.VISIBLE);
        // Both the back arrow and system back leave through finishWithCrop.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finishWithCrop();
        });
        findViewById(R.id.tv_export).setOnClickListener(v -> showExportDialog());
        findViewById(R.id.ll_edit).setOnClickListener(v -> {
            // Opens the crop screen on the source file with the same path as the crop target. The
            // reply arrives in onActivityResult under REQUEST_CROP_FROM_DETAIL.
            Postcard build = ARouter.getInstance().build("/crop/common/");
            if (cropPoints != null) {
                build.withParcelableArrayList("cropPoints", cropPoints);
            }
            build.withString("bitmapFile", getSourceBitmapPath())
                .withBoolean("fromHistory", true)
                .withBoolean("IS_MULTI_DETAIL", true)
                .withString("target_crop_file_path", getSourceBitmapPath())
                .navigation(this, REQUEST_CROP_FROM_DETAIL);
        });
        findViewById(R.id.ll_tool_pdf).setOnClickListener(v -> {
            // Builds the PDF from the compressed copy, not the source. An empty path means
            // creation failed.
            scanCompleteViewModel.createPdf(tempShowFile.getAbsolutePath(), pdfName).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String pdfPath) {
                    if (StringUtils.isEmpty(pdfPath)) {
                        ToastUtils.showShort("预览失败");
                        return;
                    }
                    ARouter.getInstance().build("/pdf_preview/main/")
                        .withString("pdfPath", pdfPath)
                        .withString("title", pdfName)
                        .withString("bitmapFile", tempShowFile.getAbsolutePath())
                        .navigation();
                }
            });
        });
        findViewById(R.id.ll_tool_discern).setOnClickListener(v -> {
            // The image type is classified on an IO thread, and routing runs on the main thread.
            Single.create((SingleOnSubscribe<ImageRecType>) emitter -> {
                ImageRecType imageRecType = ImageRecTypeUtil.syncRecImageType(tempShowFile.getAbsolutePath());

                emitter.onSuccess(imageRecType);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(recType -> {
                // Form and formula types map to a select mode; PRINT_FORM, for example, becomes
                // GENERAL. Any other type, including null, leaves it null and falls through to the
                // OCR result screen below.
                String localFormType = null;
                if (recType != null) {
                    if (recType == ImageRecType.PRINT_FORM) {
                        localFormType = P2WSelectMode.GENERAL.name();
                    } else if (recType == ImageRecType.HANDWRITING_FORM) {
                        localFormType = P2WSelectMode.HAND_WRITING_FORM.name();
                    } else if (recType == ImageRecType.PRINT_FORMULA || recType == ImageRecType.HANDWRITING_FORMULA) {
                        localFormType = P2WSelectMode.PAPER_EXERCISE.name();
                    }
                }
                if (!TextUtils.isEmpty(localFormType)) {
                    ARouter.getInstance().build("/word/preview/main/")
                        .withString("imagePath", tempShowFile.getAbsolutePath())
                        .withString("type", localFormType)
                        .withBoolean("is_call_api_rec", true)
                        .navigation();
                    return;
                }
                // Generic OCR route. The handwriting flag is true only for HANDWRITING_OTHER.
                ARouter.getInstance().build("/word/ocr/result/")
                    .withBoolean("multi_item_preview", true)
                    .withString("lang_type", "CHN_ENG")
                    .withString("bitmapFile", tempShowFile.getAbsolutePath())
                    .withBoolean("key_hand_writing", recType == ImageRecType.HANDWRITING_OTHER)
                    .navigation();
            });
        });
    }

    private void navigateToCaptureImage() {
        TrackHelper.track("item_detail_capture_image", "scanning_multiple");
        // Asks the camera for a single image. The result is handled by handleCaptureResult.
        ARouter.getInstance().build("/file_scan/camera_image_capture")
            .withBoolean("isSingleMode", true)
            .navigation(this, REQUEST_CODE_CAPTURE_IMAGE);
    }

    @Override
    public void onBackPressed() {
        finishWithCrop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crop screen's recrop result code is acted on; other results for this request
        // fall through.
        if (requestCode == REQUEST_CROP_FROM_DETAIL && resultCode == IntentCode.RESULT_CODE_RECROP_FROM_HISTORY) {
            if (data != null && data.getParcelableArrayListExtra("cropPoints") != null) {
                cropPoints = data.getParcelableArrayListExtra("cropPoints");
            }

            if (data != null && data.getStringExtra("bitmapFile") != null) {
                // Replaces the current page's path with the file returned by the crop screen.
                bitmapList.set(currentChoosePosition, data.getStringExtra("bitmapFile"));
            }
            cropPoints = null;
            // refreshData recompresses the current page and drops the cached text, and
            // notifyDataSetChanged redraws the list. clearRecognition then wipes the stored text
            // for the path now at this position.
            refreshData();
            adapter.notifyDataSetChanged();
            clearRecognition();
        }

        if (requestCode == REQUEST_CODE_CAPTURE_IMAGE && resultCode == RESULT_OK) {
            handleCaptureResult(data);
        }
    }

    private void handleCaptureResult(Intent data) {
        if (data == null) {
            return;
        }
        // Only the first captured path is used. It goes to the crop screen with the current page
        // path as the crop target, so the crop result comes back through the
        // REQUEST_CROP_FROM_DETAIL branch.
        ArrayList<String> bitmapFilePathList = data.getStringArrayListExtra("bitmapFile");
        if (bitmapFilePathList != null && bitmapFilePathList.size() > 0) {
            String targetCropFilePath = getSourceBitmapPath();
            ARouter.getInstance()
                .build("/crop/common/")
                .withString("bitmapFile", bitmapFilePathList.get(0))
                .withBoolean("fromHistory", true)
                .withString("target_crop_file_path", targetCropFilePath)
                .navigation(this, REQUEST_CROP_FROM_DETAIL);
        }
    }

    private void clearRecognition() {
        // Rows are matched by the current page's path, which is the path just set from the crop
        // result.
        Query<User> userQuery = DbOperator.getInstance().getUserQueryBuilder()
            .where(UserDao.Properties.FilePath.eq(getSourceBitmapPath())).build();
        List<User> userList = userQuery.list();
        if (userList == null) {
            return;
        }
        for (User user : userList) {
            // Each matching row has its text set to null and is saved.
            user.setTextStr(null);
            DbOperator.getInstance().updateUser(user);
        }
    }

    private void finishWithCrop() {
        // With no pending crop points, the activity leaves at once.
        if (cropPoints == null) {
            super.onBackPressed();
            return;
        }
        showProcessingDialog();
        // The crop rewrites the source file in place on a pool thread. Failures are only logged,
        // and the finally block still closes the activity on the UI thread.
        ThreadPoolManager.post(() -> {
            try {
                if (!StringUtils.isEmpty(getSourceBitmapPath())) {
                    CropHelper.crop(getSourceBitmapPath(), getSourceBitmapPath(), cropPoints);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                runOnUiThread(() -> {
                    dismissProcessingDialog();
                    // Calls super.onBackPressed, because this class's own onBackPressed would
                    // re-enter finishWithCrop.
                    super.onBackPressed();
                });
            }
        });
    }

    private String getSourceBitmapPath() {
        // Throws if currentChoosePosition is outside bitmapList. Callers rely on the clamping in
        // initData and the snap handlers.
        return bitmapList.get(currentChoosePosition);
    }

    private void showExportDialog() {
        if (exportDialog == null) {
            exportDialog = new ExportDialog(this, true, new ExportDialog.OnClickCustomDialogListener() {

                @Override
                public void onJpgClick() {
                    ShareHelper.clickShare = true;
                    BottomShareDialogHelper.showDialogWithShareImage(MultiImageNewDetailActivity.this, tempShowFile.getAbsolutePath());
                }

                @Override
                public void onPdfClick() {
                    // PDF, Word and TXT exports need VIP. Without it, a pay-source tag is stored
                    // and the VIP page opens.
                    if (VipUtils.isCanUseVip()) {
                        sharePdf(tempShowFile.getAbsolutePath());
                    } else {
                        PaySourceConstants.source_pay = "wdxq_wc_ex_p";
                        toVipPage();
                    }
                }

                @Override
                public void onWordClick() {
                    if (VipUtils.isCanUseVip()) {
                        // With an empty cache, recognition runs and its callback does the export;
                        // otherwise the cached text is exported directly.
                        if (TextUtils.isEmpty(theTextStr)) {
                            showWaitDialog();
                            scan(true);
                        } else {
                            exportWord(theTextStr);
                        }
                    } else {
                        PaySourceConstants.source_pay = "wdxq_wc_ex_w";
                        toVipPage();
                    }
                }

                @Override
                public void onTextClick() {
                    if (VipUtils.isCanUseVip()) {
                        if (TextUtils.isEmpty(theTextStr)) {
                            showWaitDialog();
                            scan(false);
                        } else {
                            exportTxt(theTextStr);
                        }
                    } else {
                        PaySourceConstants.source_pay = "wdxq_wc_ex_t";
                        toVipPage();
                    }
                }

                @Override
                public void onOriginalStyleWordClick() {

                }




            });
        }
        exportDialog.show();
        // The size shown in the dialog is that of the compressed copy.
        exportDialog.setDisplayImageAndPdfSize(FileUtils.getFileSize(tempShowFile));
    }

    /**
     * 识别图片文字并导出
     *
     * @param isWord true 导出 Word，false 导出 TXT
     */
    private void scan(final boolean isWord) {
        // Recognizes bitmapFilePath, the source file of the current page, not the compressed copy.
        // The wait dialog is closed on both success and error.
        RecognizeService.recGeneralBasic(this, bitmapFilePath, new RecognizeService.ServiceListener() {
            @Override
            public void onResult(String result) {
                dismissWaitDialog();
                String newResult = textTypography(result);
                // null means textTypography has already shown a message.
                if (newResult == null) return;
                if (isWord) {
                    exportWord(newResult);
                } else {
                    exportTxt(newResult);
                }

            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort("识别失败，请重试");
                dismissWaitDialog();
            }
        });
    }

    private void toVipPage() {
        ARouter.getInstance().build("/vip/main/").navigation();
    }

    /**
     * 文字排版
     *
     * @param resultText 文字内容
     * @return 排版好的文字
     */
    private String textTypography(String resultText) {
        // A reply without "{" is treated as an error code and turned into a message.
        if (!resultText.contains("{")) {
            ToastUtils.showShort(HandleResponseCode.onHandle(resultText));
            return null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(resultText);
                JSONArray jsonArray = jsonObject.getJSONArray("words_result");
                int wordsLength = 0;
                // The first pass sums the lengths of all lines; the second pass compares each line
                // with the integer average.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject oj = jsonArray.getJSONObject(i);
                    String words = oj.getString("words");
                    int length = words.length();
                    wordsLength += length;
                }
                if (jsonArray.length() > 0) {

                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.length() > 0) {
                            JSONObject oj = jsonArray.getJSONObject(i);
                            String words = oj.getString("words");
                            int length = words.length();
                            // Lines shorter than the average are followed by a blank line, and the
                            // others are joined directly. For example, lengths 2 and 10 give an
                            // average of 6, so the 2-character line gets two newlines after it and
                            // the 10-character line none.
                            if (length < wordsLength / jsonArray.length()) {
                                // The text is built in theTextStr, so the result also becomes the
                                // cache that the export buttons read.
                                theTextStr = theTextStr + jsonArray.getJSONObject(i).getString("words") + "\n\n";
                            } else {
                                theTextStr = theTextStr + jsonArray.getJSONObject(i).getString("words");
                            }
                        }
                    }
                }
                // When nothing was extracted a message is shown and nothing is cached or exported.
                if (theTextStr.length() == 0) {
                    ToastUtils.showShort("无法识别图片中的文字，请重试。");
                    return null;
                }

            } catch (JSONException e) {
                // On malformed JSON theTextStr is cleared and the failure is shown.
                e.printStackTrace();
                theTextStr = "";
                ToastUtils.showShort("识别失败，请重试");
                return null;
            }
        }
        return theTextStr;
    }

    private void exportTxt(String resultText) {
        // Empty text shows a message instead of writing a file.
        if (!TextUtils.isEmpty(resultText)) {
            new TxtHelper(this).save(resultText);
        } else {
            Toast.makeText(this, "识别文字为空，无法导出TXT。", Toast.LENGTH_SHORT).show();
        }
    }

    private void exportWord(String resultText) {
        if (!TextUtils.isEmpty(resultText)) {
            FileHelper fileHelper = new FileHelper(this);
            fileHelper.save(resultText);
        } else {
            Toast.makeText(this, "识别文字为空，无法导出Word。", Toast.LENGTH_SHORT).show();
        }
    }

    private void sharePdf(String pdfPath) {
        // The parameter is the image to convert. The observer receives the PDF path, and null
        // means creation failed.
        scanCompleteViewModel.createPdf(pdfPath, pdfName).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String pdfPath) {
                if (pdfPath != null) {
                    ViewFindUtils.getPdfFileIntent(MultiImageNewDetailActivity.this, pdfPath, "导出图片PDF");
                } else {
                    ToastUtils.showShort("导出失败");
                }
            }
        });
    }

    private void refreshData() {
        // Runs after every page change and crop, keeping bitmapFilePath, the cached text and
        // tempShowFile in step with currentChoosePosition.
        bitmapFilePath = bitmapList.get(currentChoosePosition);
        theTextStr = "";
        // Each refresh gets a new timestamped file name in the cache directory.
        tempShowFile = new File(cacheDir, "TMP_NORMAL_" + System.currentTimeMillis() + ".jpg");
        ViewModelProvider viewModelProvider = new ViewModelProvider(this,
            new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp()));
        scanCompleteViewModel = viewModelProvider.get(ScanCompleteViewModel.class);
        final Observer<String> tempShowImageObserver = new Observer<String>() {
            @Override
            public void onChanged(String picPath) {
                dismissProcessingDialog();
            }
        };
        // The processing dialog stays up until the compressed copy is written.
        showProcessingDialog();
        scanCompleteViewModel.compressImageFile(getSourceBitmapPath(), tempShowFile, 70).observe(this, tempShowImageObserver);
    }

    private void showWaitDialog() {
        // Created lazily and reused on later calls.
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this, "正在识别文字...");
        }
        waitDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, and exceptions from
     * dismiss are caught and logged.
     */
    private void dismissWaitDialog() {
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProcessingDialog() {
        // One instance is shared by compression and cropping, so repeated shows reuse the same
        // dialog.
        if (processingDialog == null) {
            processingDialog = new LoadingDialog(this, "处理中...");
        }
        processingDialog.show();
    }

    private void dismissProcessingDialog() {
        try {
            if (processingDialog != null && processingDialog.isShowing()) {
                processingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
