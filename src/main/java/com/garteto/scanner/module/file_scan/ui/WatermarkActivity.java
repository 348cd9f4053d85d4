/*
 * Lets the user put a watermark on an image decoded from the injected imagePath and pick its text
 * colour from a grid, then returns the edited image as a new JPEG path. Saving renders and writes
 * on an io thread while a loading dialog is shown. The path goes back under the same "bitmapFile"
 * key that delivered the input. Leaving with edits asks for confirmation first, and onDestroy
 * closes any dialogs that remain.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.adapter.ColorAdapter;
import com.garteto.scanner.module.file_scan.view.WatermarkLayout;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.MissingPictureTipsDialog;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SaveUtils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatermarkActivity extends AppCompatActivity {

    WatermarkLayout watermarkLayout;
    RecyclerView colorRecyclerView;

    @Autowired
    String imagePath;

    private LoadingDialog waitDialog;

    MissingPictureTipsDialog missingPictureTipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_watermark);
        watermarkLayout = findViewById(R.id.fs_watermark_layout);

        colorRecyclerView = findViewById(R.id.color_recycler_view);
        TrackHelper.track("watermark_show");

        initData();
    }

    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 10);
        colorRecyclerView.setLayoutManager(gridLayoutManager);
        ColorAdapter colorAdapter = new ColorAdapter();
        colorRecyclerView.setAdapter(colorAdapter);
        colorAdapter.setOnItemSelectedListener((pos, value) -> watermarkLayout.setTextColor(value));

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int targetW = displayMetrics.widthPixels;
        int targetH = displayMetrics.heightPixels;
        Bitmap bitmap = BitmapUtil.decodeBitmapFromFilePath(imagePath, targetW, targetH);
        watermarkLayout.setBitmap(bitmap);
        int[] intArray = getResources().getIntArray(R.array.watermark_colors);
        colorAdapter.submitData(intArray);
    }

    public void onWatermarkCloseClick(View view) {
        handleBackPressed();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    private void handleBackPressed() {
        // With edits, the activity stays open until the dialog is confirmed, and cancel keeps it
        // open. Confirm finishes without setResult, so the caller gets Android's default
        // RESULT_CANCELED, the same as the branch without edits.
        if (watermarkLayout.hasEdit()) {
            missingPictureTipsDialog = MissingPictureTipsDialog.newInstance(this, new MissingPictureTipsDialog.OnMissingPictureTipsDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    finish();
                }
            });
            missingPictureTipsDialog.show();
            missingPictureTipsDialog.setContentText("内容未保存，确认退出吗？");
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    public void onWatermarkSaveClick(View view) {
        TrackHelper.track("watermark_save");
        toSave();
    }

    private void toSave() {
        // On the io scheduler this gets a temp file path from FilePathUtil, has the layout produce
        // its output through originalSave, writes that as a JPEG at the path, and emits the path
        // SaveUtils returns.
        Single.create((SingleOnSubscribe<String>) emitter -> {
            String imagePath = FilePathUtil.getTempFile(WMCommon.getApp()).getAbsolutePath();
            String path = SaveUtils.toSaveJpeg(imagePath, watermarkLayout.originalSave());
            emitter.onSuccess(path);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showWaitDialog())
                .doFinally(this::dismissWaitDialog)
                .subscribe(this::handleResult, e -> ToastUtils.showShort("图片保存失败 ==> " + e.getMessage()));
    }

    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this, "正在保存图片...");
        }
        waitDialog.show();
    }

    private void dismissWaitDialog() {
        // Exceptions from dismiss are swallowed and the field is always cleared in finally.
        // Repeated calls, from doFinally and from onDestroy, therefore end quietly, and the next
        // save builds a new dialog.
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception ignored) {
        } finally {
            waitDialog = null;
        }
    }

    private void handleResult(String path) {
        Intent intent = new Intent();
        intent.putExtra("bitmapFile", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The tips dialog exists only after back was pressed with edits, so it may still be null
        // here.
        if (missingPictureTipsDialog != null) {
            missingPictureTipsDialog.dismiss();
        }
        dismissWaitDialog();
        super.onDestroy();
    }
}
