/*
 * Crop screen for one captured page. It decodes an image file at the crop view's size, takes four
 * corner points either from the passed PPTPageBean or from ScannerViewModel detection, and hands
 * them to SceneContainer. The whole-image, rotate and confirm actions do nothing until
 * imageLoadComplete is set, which happens only once points have been applied. Confirm writes the
 * container's bitmap back to the bean's image path and returns the bean under the extra key "1"
 * with RESULT_OK. Back and cancel show a dialog whose confirm returns RESULT_CANCELED. While a
 * photo save is running, loading waits for a TakeSinglePhotoSaveEvent from EventBus.
 */
package com.garteto.ppt_scan;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.crop.ScannerViewModel;
import com.garteto.scanner.module.camera.event.TakeSinglePhotoSaveEvent;
import com.garteto.scanner.module.camera.service.TakeSinglePhotoSaveService;
import com.garteto.scanner.module.camera.view.crop_filter_animation.SceneContainer;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.bean.PPTPageBean;
import com.garteto.wm_common.dialog.MissingPictureTipsDialog;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SaveUtils;
import com.obmeren.lib_base.base.BaseActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PPTScanCropActivity extends BaseActivity {
    String imagePath;
    PPTPageBean bean;

    FrameLayout bottomSceneContainer;
    SceneContainer sceneContainer;
    ProgressBar progressBar;
    LinearLayout btnCancel, btnRotate, btnOk;

    /**
     * When true, the frame covers the whole image; switching back reapplies saved or detected
     * corners.
     */
    private boolean isWhole = false;//是否整图
    private LinearLayout ll_full;
    private ImageView iv_full;
    private TextView tv_full;
    /**
     * A non-null value together with a bean makes fetchPoints skip detection and apply these
     * corners.
     */
    private Point[] points;

    /**
     * Rotation in degrees, kept to 0, 90, 180 or 270 by the modulo below.
     */
    int customRotation = 0;
    private ScannerViewModel scannerViewModel;
    File tempFile;
    private Bitmap inputBitmap;
    private boolean imageLoadComplete = false;
    private MissingPictureTipsDialog missingPictureTipsDialog;

    @Override
    public void onBackPressed() {
        // super is not called, so back alone never leaves; only the dialog's confirm finishes the
        // activity.
        if(missingPictureTipsDialog != null && !missingPictureTipsDialog.isShowing()){
            missingPictureTipsDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before bean and imagePath are read below.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_ppt_scan_crop);
        scannerViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ScannerViewModel.class);
        if(bean != null){
            // A non-empty bean image path overrides the "bitmapFile" extra.
            if(!TextUtils.isEmpty(bean.getImagePath())){
                imagePath = bean.getImagePath();
            }
            if(bean.getCropPoints() != null){
                // The array is sized from the bean's point count, and the bound check stops the
                // copy if the array is shorter than the bean's points.
                if(points == null)
                    points = new Point[bean.getCropPoints().length];
                // Copies into new Point objects, so rotatePoints edits this array and the bean's
                // own points change only through setCropPoints.
                for (int i = 0; i < bean.getCropPoints().length; i++) {
                    if(i >= points.length) {
                        break;
                    }
                    points[i] = new Point();
                    points[i].x = bean.getCropPoints()[i].x;
                    points[i].y = bean.getCropPoints()[i].y;
                }
            }
        }
        // With no image path at all, the file location comes from FilePathUtil.getSaveFile.
        if (TextUtils.isEmpty(imagePath)) {
            tempFile = FilePathUtil.getSaveFile(this);
        } else {
            tempFile = new File(imagePath);
        }
        bottomSceneContainer = findViewById(R.id.bottom_scene_container);
        sceneContainer = findViewById(R.id.crop_scene_container);
        progressBar = findViewById(R.id.progress_bar);
        View sceneView = LayoutInflater.from(this).inflate(R.layout.scene_ppt_scan_crop, bottomSceneContainer, false);
        bottomSceneContainer.addView(sceneView);
        missingPictureTipsDialog = MissingPictureTipsDialog.newInstance(this, new MissingPictureTipsDialog.SimpleOnMissingPictureTipsDialogListener() {
            @Override
            public void onConfirm() {
                PPTScanCropActivity.this.setResult(RESULT_CANCELED);
                PPTScanCropActivity.this.finish();
            }
        });
        // Registered before initCropScene so a save-finished event can still start loading;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initCropScene(sceneView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(missingPictureTipsDialog != null && missingPictureTipsDialog.isShowing()){
            missingPictureTipsDialog.dismiss();
        }
    }

    private void initCropScene(View sceneView) {
        // While a single-photo save is in progress, nothing is loaded here, and
        // onTakePhotoSaveEvent posts the same runnable after a successful save. Posting to the
        // view defers the work to its message queue, so the sizes read in the runnable come from
        // the laid-out view.
        if(!TakeSinglePhotoSaveService.isSaving)
            sceneContainer.post(initImageRunnable);
        btnCancel = sceneView.findViewById(R.id.btn_cancel);
        btnRotate = sceneView.findViewById(R.id.btn_rotate);
        btnOk = sceneView.findViewById(R.id.btn_ok);

        ll_full = sceneView.findViewById(R.id.btn_fullcrop);
        iv_full = sceneView.findViewById(R.id.fullcrop_iv);
        tv_full = sceneView.findViewById(R.id.fullcrop_tv);

        ll_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!imageLoadComplete) return;
                // Turning whole mode off reruns fetchPoints on the current bitmap, which reapplies
                // the bean's points if present or runs detection again.
                isWhole = !isWhole;
                if (isWhole) {
                    sceneContainer.setFullImgCrop();
                    iv_full.setImageResource(R.drawable.ic_bottom_xifu);
                    tv_full.setText(R.string.whole_adsorbent);
                } else {
                    iv_full.setImageResource(R.drawable.ic_bottom_all);
                    tv_full.setText(R.string.whole_graph);
                    fetchPoints(sceneContainer.getBitmap());
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(missingPictureTipsDialog != null && !missingPictureTipsDialog.isShowing()){
                    missingPictureTipsDialog.show();
                }
            }
        });
        btnRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!imageLoadComplete) return;
                // Rotates a copy of the displayed bitmap 90 degrees clockwise. The points are
                // turned to match first, and fetchPoints then puts the new bitmap and corners into
                // the container; without a bean, detection runs again on the rotated image.
                Bitmap bitmap = sceneContainer.getBitmap();
                if (bitmap != null) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(90);
                    customRotation += 90;
                    customRotation %= 360;

                    Bitmap rotateBit = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    rotatePoints(rotateBit);
                    fetchPoints(rotateBit);
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackHelper.track("crop_animation_start");
                if(!imageLoadComplete) return;
                toCrop();
            }
        });
    }

    /**
     * 旋转后对应的旋转边框
     */
    private void rotatePoints(Bitmap rotateBit) {
        // Maps each corner for a 90-degree clockwise turn: (x, y) becomes (newWidth - y, x), where
        // newWidth is the old height. Example: in a 400x300 image, (10, 20) becomes (280, 10). The
        // array also shifts one place: index i takes old i-1 rotated, and index 0 takes old 3
        // rotated, which is cached first because the loop overwrites index 3. Nothing changes
        // without a bean or with fewer than four points.
        if(bean != null && points != null && points.length >= 4){
            Point cachePoint = new Point();
            cachePoint.x = points[3].x;
            cachePoint.y = points[3].y;
            for (int i = 3; i > 0; i --) {
                points[i].x = rotateBit.getWidth() - points[i-1].y;
                points[i].y = points[i-1].x;
            }
            points[0].x = rotateBit.getWidth() - cachePoint.y;
            points[0].y = cachePoint.x;
            bean.setCropPoints(points);
            // Keeps the bean's stored size in step with the rotated image its points now refer to.
            bean.setWidth(rotateBit.getWidth());
            bean.setHeight(rotateBit.getHeight());
        }
    }

    /**
     * 对图片进行initImage
     */
    Runnable initImageRunnable = new Runnable() {
        @Override
        public void run() {
            // The container's current size is used both for its sample-size calculation and as the
            // decode bounds.
            int width = sceneContainer.getWidth();
            int height = sceneContainer.getHeight();
            sceneContainer.refreshSampleSize(tempFile.getPath(), width, height);
            inputBitmap = BitmapUtil.decodeBitmapFromFilePath(tempFile.getAbsolutePath(), width, height);
            // If decoding fails, loading never completes: the progress bar stays visible and the
            // gated buttons do nothing.
            if (inputBitmap != null) {
                fetchPoints(inputBitmap);
            }
        }
    };

    private void fetchPoints(Bitmap loadedImage) {
        if (loadedImage == null) {
            return;
        }
        // With a bean and points, the saved (or rotated) corners are applied directly and no
        // detection runs.
        if(bean != null && points != null){
            sceneContainer.setOriginPath(loadedImage, tempFile.getAbsolutePath(), points);
            progressBar.setVisibility(View.GONE);
            imageLoadComplete = true;
            return;
        }
        // Otherwise the corners arrive through the LiveData returned by scanner, observed for the
        // activity's lifecycle.
        scannerViewModel.scanner(loadedImage).observe(this, new Observer<Point[]>() {
            @Override
            public void onChanged(Point[] points) {
                // The callback parameter shadows the field, so detected corners go only to the
                // container and the points field is left as it was.
                sceneContainer.setOriginPath(loadedImage, tempFile.getAbsolutePath(), points);
                progressBar.setVisibility(View.GONE);
                imageLoadComplete = true;
            }
        });
    }

    /**
     * 保存裁剪结果并返回
     */
    private void toCrop(){
        // Nothing is saved unless the container holds a bitmap.
        if(sceneContainer.getBitmap() == null){
            Toast.makeText(BaseApplication.getApplication(), "图片不存在或已损坏，请重新拍摄图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a bean, confirm saves nothing, sets no result and leaves the activity open.
        if(bean != null){
            // Overwrites the bean's image file in place with the container bitmap as JPEG; if that
            // throws, a toast is shown, the bean keeps its old points and size, and the screen
            // stays open.
            File file = new File(bean.getImagePath());
            try{
                SaveUtils.toSaveJpeg(file.getAbsolutePath(), sceneContainer.getBitmap());
                bean.setImagePath(file.getAbsolutePath());
            }catch (Exception e){
                Toast.makeText(BaseApplication.getApplication(), "图片保存失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            // Points and size are read from the container, so the caller receives the frame as the
            // user last edited it.
            bean.setCropPoints(sceneContainer.getCropPoints());
            bean.setWidth(sceneContainer.getBitmap().getWidth());
            bean.setHeight(sceneContainer.getBitmap().getHeight());
            Intent intent = new Intent();
            // The caller reads the updated bean from the extra key "1".
            intent.putExtra(String.valueOf(1), bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePhotoSaveEvent(TakeSinglePhotoSaveEvent event){
        // Only a successful save triggers loading; a failed save leaves the screen waiting behind
        // the progress bar.
        if(event != null && event.boolSaveSuccess){
            if(sceneContainer != null) {
                sceneContainer.post(initImageRunnable);
            }
        }
    }
}
