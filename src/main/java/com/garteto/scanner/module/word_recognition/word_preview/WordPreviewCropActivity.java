/*
 * Shows a photo so the user can adjust a four-corner crop, then crops it, saves it as a JPEG and
 * turns it into a WordBean, using OCR or, in ORI mode, a picture-only bean. It then stores two
 * database rows and opens the word preview screen. onCreate loads the image with Glide and rotates
 * it, and fetchPoints detects the corners on a pool thread before handing them to the crop view.
 * onNextClick checks the crop, the network and the usage quota without charging. cropToProcess
 * then runs an RxJava chain, and on success it checks the quota again with consume set to true
 * before navigating. The fields points and oldPoints are written off the main thread and read by
 * the click handlers and the crop chain.
 */
package com.garteto.scanner.module.word_recognition.word_preview;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.garteto.ali_ocr_advanced.AliOcrAdvanced;
import com.garteto.ali_ocr_advanced.Pic2WordHelper;
import com.garteto.ali_ocr_advanced.interfaces.AliOcrAdvancedCallback;
import com.garteto.scanner.module.camera.dialog.OcrWordFeedbackDialog;
import com.garteto.scanner.module.camera.util.DocumentScanner;
import com.garteto.scanner.module.camera.view.crop_filter_animation.FixedCropImageView;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.bean.WordBean;
import com.garteto.wm_common.constants.P2WSelectMode;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.MissingPictureTipsDialog;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.helper.CropPointChangeChecker;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.NetworkCheckUtil;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.obmeren.lib_base.util.TrackExceptionUtil;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.ToastUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordPreviewCropActivity extends AppCompatActivity {
    /**
     * The four public fields are filled from Intent extras by ARouter injection in onCreate;
     * isFromWordRec stays false when IS_WORD_REC is absent.
     */
    public String sourceImagePath;
    public String cropTypeName;
    public String paramSource;
    public boolean isFromWordRec = false;

    /**
     * True while the crop covers the whole image. onFullCropClick flips it, and it is reset to
     * false whenever a new bitmap goes to fetchPoints.
     */
    private boolean isWhole = false;
    /**
     * Overwritten in cropToProcess with the crop view's points at crop time, so it can be compared
     * with oldPoints.
     */
    private Point[] newPoints = new Point[4];
    /**
     * Target JPEG created in onCreate. The same path goes to the preview screen on both the
     * success path and the error path.
     */
    File dstFile;

    FixedCropImageView cropImageView;
    ProgressBar loadingProgressBar;
    ImageView ivFullCrop;
    TextView tvFullCrop;
    TextView tvNext;

    /**
     * Corners found by fetchPoints on a pool thread. onFullCropClick uses them to leave
     * whole-image mode.
     */
    private Point[] points;
    /**
     * Copies of the detected corners, kept as the baseline for change tracking. The list is also
     * the lock shared by fetchPoints and cropToProcess.
     */
    private List<Point> oldPoints = new ArrayList<>();
    /**
     * Absolute path of the saved JPEG. The flatMap step sets it before OCR, and the following map
     * reads it for insertDB.
     */
    private String filePath;

    private LoadingDialog loadDialog;
    private UniversalBuyByPurchaseDialog1 universalBuyByPurchaseDialog;

    /**
     * Holds the crop chain so onDestroy can dispose it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Timestamp name shared by the JPEG file and the word_file_name extra.
     */
    private String fileNameNoExtension;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.garteto.scanner.module.word_recognition.R.layout.activity_word_preview_crop);
        // Must run before the tracking calls below, because they read paramSource and
        // cropTypeName.
        ARouter.getInstance().inject(this);
        TrackHelper.track("word_preview_crop", paramSource, cropTypeName);
        if (isFromWordRec) {
            // Reports paper only for PAPER_EXERCISE; every other type, including null, is reported
            // as form.
            TrackHelper.track("crop_activity_show", "word", P2WSelectMode.PAPER_EXERCISE.name().equals(cropTypeName) ? "paper" : "form");
        }
        cropImageView = (FixedCropImageView) findViewById(com.garteto.scanner.module.word_recognition.R.id.iv_crop);
        loadingProgressBar = (ProgressBar) findViewById(com.garteto.scanner.module.word_recognition.R.id.progress_bar);
        ivFullCrop = findViewById(com.garteto.scanner.module.word_recognition.R.id.fullcrop_iv);
        tvFullCrop = findViewById(com.garteto.scanner.module.word_recognition.R.id.fullcrop_tv);
        tvNext = findViewById(com.garteto.scanner.module.word_recognition.R.id.tv_next_step);

        DbOperator.getInstance().upgradeDatabase();
        // The pattern yields 17 digits (year 4, month, day, hour, minute and second 2 each,
        // millisecond 3), so two screens opened within the same millisecond would share a file
        // name.
        fileNameNoExtension = "Word_" + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(System.currentTimeMillis());
        dstFile = new File(FilePathUtil.getImageDir(), fileNameNoExtension + ".jpg");

        // Memory cache and disk cache are both off, so the source file is decoded again on each
        // visit.
        GlideApp.with(this)
                .asBitmap()
                .load(sourceImagePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        loadingProgressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        loadingProgressBar.setVisibility(View.GONE);
                        // If the call reports 90, the rotated copy below swaps width and height,
                        // for example 3000x4000 becomes 4000x3000.
                        int degree = BitmapUtil.getRotateDegree(sourceImagePath);
                        Matrix mat = new Matrix();
                        mat.setRotate(degree);
                        if (resource != null) {
                            Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), mat, true);
                            isWhole = false;
                            fetchPoints(bitmap);
                        }

                        // Returning false lets Glide also show the unrotated bitmap. fetchPoints
                        // later replaces it with the rotated one and its corners.
                        return false;
                    }
                })
                .into(cropImageView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a crop chain still in flight, so its callbacks cannot navigate after the
        // activity is destroyed.
        compositeDisposable.clear();
    }

    public void onCancelClick(View view) {
        TrackHelper.track("word_preview_crop_cancel");
        // Cancel only opens the dialog; the activity closes with RESULT_CANCELED only when the
        // user confirms.
        showTipsDialog();
    }

    /**
     * Each tap rotates the currently shown bitmap by a further 90 degrees, so four taps return to
     * the starting orientation. Corner detection reruns, and the whole-image button returns to its
     * off state.
     */
    public void onRotationClick(View view) {
        Matrix mat = new Matrix();
        mat.setRotate(90);
        Bitmap toTransformImg = cropImageView.getBitmap();
        if (toTransformImg != null) {
            Bitmap bitmap = Bitmap.createBitmap(toTransformImg, 0, 0, toTransformImg.getWidth(), toTransformImg.getHeight(), mat, true);
            isWhole = false;
            ivFullCrop.setImageResource(com.garteto.scanner.module.camera.R.drawable.ic_bottom_all);
            tvFullCrop.setText(com.garteto.scanner.module.camera.R.string.whole_graph);
            fetchPoints(bitmap);
        }
    }

    /**
     * Switches between a whole-image crop and the last detected corners; manual edits to the
     * corners are not restored.
     */
    public void onFullCropClick(View view) {
        isWhole = !isWhole;
        if (isWhole) {
            cropImageView.setFullImgCrop();
            ivFullCrop.setImageResource(com.garteto.scanner.module.word_recognition.R.drawable.ic_bottom_xifu);
            tvFullCrop.setText(com.garteto.scanner.module.word_recognition.R.string.whole_adsorbent);
        } else {
            cropImageView.setCropPoints(points);
            ivFullCrop.setImageResource(com.garteto.scanner.module.camera.R.drawable.ic_bottom_all);
            tvFullCrop.setText(com.garteto.scanner.module.camera.R.string.whole_graph);
        }
    }

    /**
     * Steps run in order: crop validity, network, then the quota check with consume false. The
     * empty onFailure leaves the user on this screen.
     */
    public void onNextClick(View view) {
        TrackHelper.track("word_preview_crop_next");
        if (isFromWordRec) {
            TrackHelper.track("wzsb_single_rec_click");
        }
        if (!cropImageView.canRightCrop()) {
            new android.app.AlertDialog.Builder(this).setTitle("提示").setMessage("无法裁剪所选区域，请重新选择!").setNegativeButton("知道了", null).show();
            return;
        }

        // With TipType.Dialog the check itself tells the user; this method only logs and stops.
        if (!NetworkCheckUtil.isNetworkAvailable(this, NetworkCheckUtil.TipType.Dialog)) {
            TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.network_error, null, "WordPreviewCropActivity#onNextClick");
            return;
        }

        // consume false only checks the quota; the charge happens after OCR succeeds, in
        // cropToProcess.
        checkPic2WordTimes(this, false, new Pic2WordHelper.Callback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess() {
                cropToProcess();
            }
        });
    }

    /**
     * Chain: crop, read points and save on the io scheduler, then OCR or the ORI bean, then
     * insertDB, then the main thread for charging and navigation. The loading dialog shows on
     * subscribe and closes in doFinally on both success and error.
     */
    private void cropToProcess() {
        compositeDisposable.add(Single.create(new SingleOnSubscribe<Bitmap>() {


            @Override
            public void subscribe(SingleEmitter<Bitmap> emitter) throws Exception {
                // crop() is called on an io thread because of subscribeOn below.
                Bitmap cropBitmap = cropImageView.crop();
                newPoints = cropImageView.getCropPoints();

                // Locked because fetchPoints may be refilling oldPoints on a pool thread at the
                // same moment.
                synchronized (oldPoints) {
                    CropPointChangeChecker.trackAfterChanged("p2word", newPoints, oldPoints);
                }

                // A null crop becomes an error, so the error consumer opens the preview without a
                // bean.
                if (cropBitmap != null) {
                    emitter.onSuccess(cropBitmap);
                } else {
                    emitter.onError(new Throwable("裁剪失败"));
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .map(new Function<Bitmap, File>() {
                    @Override
                    public File apply(Bitmap bitmap) throws Exception {
                        // If saveImage returns null after an IOException, RxJava 2 turns the null
                        // into a NullPointerException and the error consumer runs.
                        return saveImage(bitmap, dstFile);
                    }
                })
                .flatMap(new Function<File, SingleSource<WordBean>>() {
                    @Override
                    public SingleSource<WordBean> apply(File file) throws Exception {
                        filePath = file.getAbsolutePath();
                        return aliOcrAdvancedRequestObservable(file.getAbsolutePath());
                    }
                })
                .map(new Function<WordBean, WordBean>() {
                    @Override
                    public WordBean apply(WordBean wordBean) throws Exception {
                        L.e("ALI", "NINI->" + wordBean.isOnlyPicture);
                        // Runs before observeOn, on whichever thread emitted the OCR result. The
                        // record is stored even if charging fails later.
                        insertDB(wordBean, filePath);
                        return wordBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoadingDialog("裁剪中，请稍后..."))
                .doFinally(() -> dismissLoadingDialog())
                .subscribe(new Consumer<WordBean>() {
                               @Override
                               public void accept(final WordBean bean) throws Exception {
                                   // The second check with consume true charges one use. If it
                                   // fails, no navigation happens, though the image and database
                                   // rows already exist.
                                   checkPic2WordTimes(WordPreviewCropActivity.this, true, new Pic2WordHelper.Callback() {
                                       @Override
                                       public void onFailure() {
                                       }

                                       @Override
                                       public void onSuccess() {
                                           gotoWordPreviewAct(bean, null, dstFile.getAbsolutePath());
                                       }
                                   });
                               }
                           },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any failure in cropping, saving, OCR or insertDB still opens the
                                // preview with a null bean, and no usage is charged.
                                gotoWordPreviewAct(null, null, dstFile.getAbsolutePath());
                            }
                        }));
    }

    /**
     * Quota gate. It calls onSuccess when the action may go ahead and deducts a use only when
     * consume is true. In some denied paths neither callback runs, because the user is sent to the
     * VIP page instead.
     */
    private void checkPic2WordTimes(Activity activity, final boolean consume, final Pic2WordHelper.Callback callback) {
        // The first branch covers everything except word recognition of PAPER_EXERCISE or
        // FILE_CONTRACT; those two are handled in the else branches below.
        if (!isFromWordRec || (!P2WSelectMode.PAPER_EXERCISE.name().equals(cropTypeName) && !P2WSelectMode.FILE_CONTRACT.name().equals(cropTypeName))) {
            // ORI passes every check and is never charged.
            if (P2WSelectMode.ORI.name().equals(cropTypeName)) {
                callback.onSuccess();
            } else {
                if (VipUtils.isLogin() && VipUtils.isCanUseVip()) {
                    // For a logged-in user who can use VIP, the free counter is tried first, then
                    // bought counts of ORIGINAL_STYLE_WORD_EXPORT.
                    if (FunctionUtils.hasTimesWithOriginalStyleWordExport()) {
                        if (consume) {
                            FunctionUtils.reduceOneTimeWithOriginalStyleWordExport();
                        }
                        callback.onSuccess();
                    } else {
                        int availableCount = UniversalBuyByPurchaseHelper.getAvailableBuyCount("ORIGINAL_STYLE_WORD_EXPORT");
                        if (availableCount > 0) {
                            if (consume) {
                                L.e("BuyByPurchase", "BuyByPurchase type:WORD_RECOGNITION, count:" + availableCount);
                                ConsumeBuyCountHelper.saveTypeToLocal("ORIGINAL_STYLE_WORD_EXPORT");
                                ConsumeBuyCountHelper.startConsumeCountLifecycle();
                                // Charging is asynchronous. The caller's callback fires only when
                                // the helper answers, with a toast on error. For example, with 3
                                // bought uses and consume true, onSuccess waits for this helper.
                                ConsumeBuyCountHelper.whetherConsumeBuyCount("ORIGINAL_STYLE_WORD_EXPORT",
                                        false, new ConsumeBuyCountHelper.OnConsumeBuyCountCallback() {
                                            @Override
                                            public void onSuccess() {
                                                callback.onSuccess();
                                            }

                                            @Override
                                            public void onError() {
                                                ToastUtil.show("网络错误");
                                                callback.onFailure();
                                            }
                                        });
                            } else {
                                callback.onSuccess();
                            }
                        } else {
                            // onFailure runs before the dialog that offers to buy more uses.
                            callback.onFailure();
                            showNoFreeTimesTipsDialog(activity);
                        }
                    }
                } else {
                    if (FunctionUtils.hasTimesWithOriginalStyleWordExportNoVip()) {
                        if (consume) {
                            // For non-VIP users the trial counter is advanced with add, while the
                            // VIP path above deducts with reduce.
                            FunctionUtils.addOneTimeWithOriginalStyleWordExport();
                        }
                        callback.onSuccess();
                    } else {
                        // Trial used up: neither callback runs; the user is sent to the VIP page
                        // with a toast.
                        ARouter.getInstance().build("/vip/main/").navigation();
                        ToastUtils.showShort("体验次数已用完");
                    }
                }
            }
        } else if (VipUtils.isLogin() && VipUtils.isCanUseVip()) {
            callback.onSuccess();
        } else {
            if (FunctionUtils.hasTimesWithWithWZSB()) {
                if (consume) {
                    FunctionUtils.addOneTimeWithWZSB();
                }
                callback.onSuccess();
            } else {
                // Bought WORD_RECOGNITION uses are checked only for logged-in users. The return
                // keeps this path from falling through to the VIP page.
                if (VipUtils.isLogin()) {
                    int availableCount = UniversalBuyByPurchaseHelper.getAvailableBuyCount("WORD_RECOGNITION");
                    if (availableCount > 0) {
                        if (consume) {
                            L.e("BuyByPurchase", "BuyByPurchase type:WORD_RECOGNITION, count:" + availableCount);
                            ConsumeBuyCountHelper.saveTypeToLocal("WORD_RECOGNITION");
                            ConsumeBuyCountHelper.startConsumeCountLifecycle();
                            ConsumeBuyCountHelper.whetherConsumeBuyCount("WORD_RECOGNITION", false, new ConsumeBuyCountHelper.OnConsumeBuyCountCallback() {
                                @Override
                                public void onSuccess() {
                                    callback.onSuccess();
                                }

                                @Override
                                public void onError() {
                                    ToastUtil.show("网络错误");
                                    callback.onFailure();
                                }
                            });
                        } else {
                            callback.onSuccess();
                        }
                        return;
                    }
                }

                // Records paper or form as the payment source before opening the VIP page.
                PaySourceConstants.source_pay = P2WSelectMode.PAPER_EXERCISE.name().equals(cropTypeName) ? "wzsb_paper" : "wzsb_form";
                ARouter.getInstance().build("/vip/main/").navigation();
                ToastUtils.showShort("体验次数已用完");
            }
        }
    }

    /**
     * Opens the preview route, adding the bean, message and type only when they are non-null, then
     * finishes this screen so Back does not return to the crop. Every caller here passes a null
     * message.
     */
    final void gotoWordPreviewAct(WordBean bean, String message, String imagePath) {
        Postcard age = ARouter.getInstance().build("/word/preview/main/");
        age.withString("imagePath", imagePath);
        if (bean != null) {
            age.withParcelable("word_bean", bean);
        }
        age.withString("word_file_name", fileNameNoExtension);
        if (message != null) {
            age.withString("word_preview_failure", message);
        }
        if (cropTypeName != null) {
            age.withString("type", cropTypeName);
        }
        if (isFromWordRec) {
            age.withBoolean("IS_WORD_REC", true);
        }
        age.navigation();
        finish();
    }

    /**
     * Writes the bitmap as JPEG at quality 75 and returns the same File, or null after an
     * IOException. The finally close covers exceptions that skip the first close; a second close
     * on success has no effect.
     */
    private File saveImage(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            out.flush();
            out.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Detects corners on a pool thread. It copies them into oldPoints under the lock, then posts
     * to the UI thread to set the corners and the bitmap together.
     */
    private void fetchPoints(final Bitmap target) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                points = DocumentScanner.getInstance().safeScan(target);
                synchronized (oldPoints) {
                    oldPoints.clear();
                    for (Point point : points) {
                        // Fresh copies, so oldPoints keeps the detected values even if the Point
                        // objects in points are changed later.
                        Point newPoint = new Point(point.x, point.y);
                        oldPoints.add(newPoint);
                    }
                }

                cropImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        cropImageView.setCropPoints(points);
                        cropImageView.setImageBitmap(target);
                    }
                });
            }
        });
    }

    private void showTipsDialog() {
        // Created on first use and reused on later cancel taps.
        if (missingPictureTipsDialog == null) {
            missingPictureTipsDialog = MissingPictureTipsDialog.newInstance(this, new MissingPictureTipsDialog.SimpleOnMissingPictureTipsDialogListener() {
                @Override
                public void onConfirm() {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
        }
        missingPictureTipsDialog.show();
    }

    private MissingPictureTipsDialog missingPictureTipsDialog;
    private AlertDialog noFreeTimesTipsDialog;

    private void showLoadingDialog(String message) {
        // Created on first use and reused; only the message changes between shows.
        if (loadDialog == null) {
            loadDialog = new LoadingDialog(this);
        }
        loadDialog.setMessage(message);
        loadDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    /**
     * 原始样式文档导出次数用完的dialog
     */
    private void showNoFreeTimesTipsDialog(final Activity activity) {
        // Built once, so the free count in the message is read only when the dialog is first
        // shown.
        if (noFreeTimesTipsDialog == null) {
            noFreeTimesTipsDialog = new AlertDialog.Builder(activity).setMessage("您的每月" + PriceTestUtils.getCustomWordExportCount() + "次免费原样式word导出额度已用完，需要购买次数继续使用。")
                    .setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            realShowFuncPayDialogV2(activity);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
        }
        noFreeTimesTipsDialog.show();
    }

    /**
     * The purchase dialog is created once. A successful payment records the type and starts the
     * consume lifecycle, and the isShowing check avoids showing it twice.
     */
    private void realShowFuncPayDialogV2(final Activity activity) {
        AnalysisUtil.onButtonClickEvent("BuyByPurchaseDialog", "Show");
        if (universalBuyByPurchaseDialog == null) {
            universalBuyByPurchaseDialog = new UniversalBuyByPurchaseDialog1(activity, "ORIGINAL_STYLE_WORD_EXPORT");
            universalBuyByPurchaseDialog.setOnPayCallback(new UniversalBuyByPurchaseDialog1.SimpleOnPayCallback() {

                @Override
                public void onSuccess() {
                    ConsumeBuyCountHelper.saveTypeToLocal("ORIGINAL_STYLE_WORD_EXPORT");
                    ConsumeBuyCountHelper.startConsumeCountLifecycle();
                }
            });
        }
        if (!universalBuyByPurchaseDialog.isShowing()) {
            universalBuyByPurchaseDialog.show();
        }
    }

    /**
     * In ORI mode, only the image size is read (bounds-only decode), and a single-picture bean
     * covering the whole image is built without any network call. For example, a 1200x1600 file
     * gives maxPoint (1200,1600) and minPoint (0,0). Other types map to the request constant
     * passed to AliOcrAdvanced.
     */
    private Single<WordBean> aliOcrAdvancedRequestObservable(final String bitmapFile) {
        return Single.create(new SingleOnSubscribe<WordBean>() {
            @Override
            public void subscribe(final SingleEmitter<WordBean> emitter) throws Exception {
                int wordBeanRequestTypeConst;
                if (P2WSelectMode.ORI.name().equals(cropTypeName)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(bitmapFile, options);
                    options.inSampleSize = 1;
                    options.inJustDecodeBounds = false;
                    int bWidth = options.outWidth;
                    int bHeight = options.outHeight;
                    WordBean.PictureBean bean = new WordBean.PictureBean();
                    bean.pictureSrc = bitmapFile;
                    bean.pictureLeftTopCoordinate = new Point(0, 0);
                    bean.pid = "0";
                    bean.pictureWidth = bWidth;
                    bean.pictureHeight = bHeight;

                    WordBean wordBean = new WordBean();
                    List<WordBean.PictureBean> list = new ArrayList<WordBean.PictureBean>();
                    list.add(bean);
                    wordBean.mPictures = list;
                    wordBean.maxPoint = new Point(bWidth, bHeight);
                    wordBean.minPoint = new Point(0, 0);
                    wordBean.oriBitmapWidth = bWidth;
                    wordBean.oriBitmapHeight = bHeight;
                    wordBean.isOnlyPicture = true;
                    emitter.onSuccess(wordBean);
                    return;
                } else if (P2WSelectMode.PAPER_EXERCISE.name().equals(cropTypeName)) {
                    wordBeanRequestTypeConst = 1;
                } else if (P2WSelectMode.HAND_WRITING.name().equals(cropTypeName)) {
                    wordBeanRequestTypeConst = 2;
                } else if (P2WSelectMode.VERTICAL_WORDS.name().equals(cropTypeName)) {
                    wordBeanRequestTypeConst = 4;
                } else {
                    // Any other value, including FILE_CONTRACT and null, maps to 0.
                    wordBeanRequestTypeConst = 0;
                }

                AliOcrAdvanced.getWordBean(WMCommon.getApp(), bitmapFile, wordBeanRequestTypeConst, new AliOcrAdvancedCallback() {
                    @Override
                    public void onResponse(WordBean wordBean) {
                        // A null result becomes an error with an empty message. Both error paths
                        // skip emitting once the emitter is disposed.
                        if (wordBean != null) {
                            TrackHelper.track("word_preview_convert_success");
                            if (isFromWordRec) {
                                // Sets a static flag on the feedback dialog class, but only for
                                // word recognition.
                                OcrWordFeedbackDialog.hasClickedCompleted = true;
                                TrackHelper.track("preview_words_recognition_success", "ali", P2WSelectMode.PAPER_EXERCISE.name().equals(cropTypeName) ? "paper" : "form");
                            }
                            // Stores the request constant on the bean so later code can tell which
                            // mode produced it.
                            wordBean.wordBeanRequestType = wordBeanRequestTypeConst;
                            emitter.onSuccess(wordBean);
                        } else {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Exception(""));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Stores two rows for one saved image and returns at once for an empty path. The first row
     * gets a fresh refdataid. The second row gets its own id plus the first row's refdataid, the
     * file path, the file name as its name and the bean as JSON.
     */
    private void insertDB(WordBean wordBean, String filePath) {
        if (TextUtils.isEmpty(filePath)) return;

        long time = System.currentTimeMillis();
        String createTime = String.valueOf(time);

        String name = "图片转word".concat(ViewFindUtils.getTimeStr(time));
        // userId is null when the user is not logged in.
        String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
        String refdataid = IdGenerator.getFileId();
        User saveUser = new User(null, name, userId, refdataid, null, 1, -1, createTime);
        saveUser.setFilePath(filePath);

        DbOperator.getInstance().insertUser(saveUser);
        String words_name = "图片转word".concat(ViewFindUtils.getTimeStr(time));
        String refdata_id = IdGenerator.getFileId();
        User user = new User(words_name, userId, refdata_id, refdataid, 0, 30, -1, filePath, "", createTime);
        user.setName(FileUtils.getFileName(filePath));
        try {
            // If serialization throws, the error is ignored and the row is inserted without
            // extend2.
            user.setExtend2(new Gson().toJson(wordBean));
        } catch (Exception e) {

        }
        DbOperator.getInstance().insertUser(user);
    }
}
