/*
 * Lets the user adjust a crop of an exam-paper image and saves it as a JPEG. On create, ARouter
 * supplies imagePath, ExamPaperViewModel loads the bitmap, and ScannerViewModel detects corners
 * that become the crop outline. The user can toggle between detected corners and a full-image
 * crop, rotate by 90 degrees (which rescans), or confirm. Confirming crops and writes a temp file
 * on an io thread behind a loading dialog, then passes the path to the preview screen and
 * finishes.
 */
package com.garteto.exam_paper_handling.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.exam_paper_handling.ExamPaperViewModel;
import com.garteto.exam_paper_handling.PaperUtils;
import com.garteto.exam_paper_handling.R;
import com.garteto.exam_paper_handling.dialog.ProcessingDialog;
import com.garteto.scanner.module.camera.crop.ScannerViewModel;
import com.garteto.scanner.module.camera.view.crop_filter_animation.FixedCropImageView;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.old.utils.ActivityUtils;
import com.garteto.wm_common.utils.AnalysisUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

public class ExamPaperCropActivity extends AppCompatActivity {

    /**
     * Set from the "bitmapFile" extra by ARouter.inject in onCreate, which must run before
     * displayImage reads it.
     */
    @Autowired(name = "bitmapFile")
    String imagePath;

    ScannerViewModel scannerViewModel;
    ExamPaperViewModel paperViewModel;

    FixedCropImageView cropImageView;
    TextView tvCropType;

    Point[] scanPoints;
    CompositeDisposable disposable = new CompositeDisposable();

    /**
     * True while the full-image crop is shown; starts false because each scan shows the detected
     * corners held in scanPoints.
     */
    boolean isWhole = false;
    private ProcessingDialog waitDialog;

    private void dismissLoadDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * A null crop becomes an error so handleError shows a toast; the dialog opens on subscribe,
     * and doFinally closes it on success or error.
     */
    private void doCrop() {
        disposable.add(Single.<Bitmap>create(emitter -> {
            Bitmap cropBitmap = cropImageView.crop();
            if (cropBitmap != null) {
                emitter.onSuccess(cropBitmap);
            } else {
                emitter.onError(new Throwable("裁剪失败"));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(bitmap -> {
                    File tmpFile = PaperUtils.generateTmpImageFile();
                    // try-with-resources closes the stream even if writing fails; an IOException
                    // surfaces as onError and reaches handleError.
                    try (FileOutputStream fos = new FileOutputStream(tmpFile)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.flush();
                    }
                    return tmpFile.getAbsolutePath();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoadDialog("裁剪中，请稍后..."))
                .doFinally(this::dismissLoadDialog)
                .subscribe(this::handleSuccessResult, this::handleError));
    }

    private void handleError(Throwable throwable) {
        Toast.makeText(WMCommon.getApp(), "裁剪失败 - " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * When a preview activity is already on the stack, the path goes back to it as a RESULT_OK
     * result; otherwise the preview route opens in a new task with the same extra key. Either way
     * this screen finishes.
     */
    private void handleSuccessResult(String imagePath) {
        if (ActivityUtils.isActivityExistsInStack(ExamPaperPreviewActivity.class)) {
            Intent intent = new Intent();
            intent.putExtra("bitmapFile", imagePath);
            setResult(RESULT_OK, intent);
        } else {
            ARouter.getInstance().build("/exam_paper/preview/")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString("bitmapFile", imagePath)
                    .navigation();
        }
        finish();
    }

    /**
     * Each emission from the scanner replaces both the image and the crop outline, so the initial
     * load and rotation share this path.
     */
    private void scan(Bitmap bitmap) {
        scannerViewModel.scanner(bitmap).observe(this, points -> {
            scanPoints = points;
            cropImageView.setImageBitmap(bitmap, imagePath);
            cropImageView.setCropPoints(scanPoints);
        });
    }

    /**
     * A positive angle rotates clockwise, and createBitmap with the matrix swaps the dimensions,
     * e.g. 1000x800 becomes 800x1000. The rotated image is rescanned and isWhole reset because the
     * new scan shows detected corners.
     */
    private void doRotate() {
        Matrix m = new Matrix();
        m.setRotate(90);

        Bitmap currentBitmap = cropImageView.getBitmap();
        if (currentBitmap != null) {
            Bitmap bitmap = Bitmap.createBitmap(currentBitmap,
                    0, 0,
                    currentBitmap.getWidth(), currentBitmap.getHeight(),
                    m, true);
            isWhole = false;
            scan(bitmap);
        }
    }

    private void showLoadDialog(String tips) {
        if (waitDialog == null) {
            waitDialog = new ProcessingDialog(this);
        }
        // Back can cancel it but outside touches cannot; a null tips keeps the previous message.
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setCancelable(true);
        if (tips != null) {
            waitDialog.setMessage(tips);
        }
        waitDialog.show();
    }

    /**
     * Trace from the start: isWhole is false, so the full-image crop is applied, the label shows
     * whole_graph unselected and isWhole becomes true; the next call restores scanPoints.
     */
    private void switchCropType() {
        if (isWhole) {
            cropImageView.setCropPoints(scanPoints);
        } else {
            cropImageView.setFullImgCrop();
        }
        tvCropType.setSelected(isWhole);
        tvCropType.setText(isWhole ? R.string.whole_adsorbent : R.string.whole_graph);

        isWhole = !isWhole;
    }

    private void displayImage() {
        paperViewModel.bitmapFrom(imagePath).observe(this, this::scan);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_exam_paper_crop);

        AnalysisUtil.onPageAnalysisEvent("ep_crop", "show");

        cropImageView = findViewById(R.id.iv_crop);
        tvCropType = findViewById(R.id.tv_crop_type);

        scannerViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ScannerViewModel.class);
        paperViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ExamPaperViewModel.class);

        displayImage();
    }

    @Override
    protected void onDestroy() {
        // clear disposes a crop still in progress so its callbacks do not toast or finish after
        // destroy.
        super.onDestroy();
        dismissLoadDialog();
        disposable.clear();
    }

    public void onEpCropTypeClick(View view) {
        switchCropType();
    }

    public void onEpEditCloseClick(View view) {
        finish();
    }

    public void onEpEditDoneClick(View view) {
        doCrop();
    }

    public void onEpEditRotateClick(View view) {
        doRotate();
    }

}
