package com.garteto.scanner.module.camera.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Size;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.ability.RecyclerViewPageChangeListenerHelper;
import com.garteto.scanner.module.camera.adapter.MultiCropAdapter;
import com.garteto.scanner.module.camera.bean.CropItem;
import com.garteto.scanner.module.camera.util.DocumentScanner;
import com.garteto.wm_common.dialog.SimpleTipDialog;
import com.garteto.wm_common.helper.CropHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.ViewFindUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Crops the pages of a multi-page capture one by one (route /multi_crop/main/): each page can be
 * turned, switched between whole page and detected frame, or dropped. "Next" writes the cropped
 * pages and opens the multi-page result; going back returns the remaining photos to the camera
 * under "1001".
 */
public class MultiImageCropActivity extends AppCompatActivity {

    /**
     * The camera reads the photos still kept under the string form of its request code.
     */
    private static final String RESULT_KEY = "1001";
    private static final int MAX_SIDE = 4096;
    /**
     * The crop editor shows each page decoded into this box (see MultiCropAdapter).
     */
    private static final int SHOW_WIDTH = 2160;
    private static final int SHOW_HEIGHT = 3840;

    ArrayList<String> bitmapList;
    int scanType;
    boolean isScan;
    boolean isCrop;
    boolean isWordRec;

    private RecyclerView rvCrop;
    private TextView tvCurrentPosition;
    private ProgressBar pbSaving;
    private MultiCropAdapter adapter;
    private int currentPosition;
    private Disposable saving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        bitmapList = intent.getStringArrayListExtra("bitmap");
        scanType = intent.getIntExtra("scanType", 0);
        isScan = intent.getBooleanExtra("isScan", false);
        isCrop = intent.getBooleanExtra("IS_CROP", false);
        isWordRec = intent.getBooleanExtra("IS_WORD_REC", false);
        if (bitmapList == null || bitmapList.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_multi_image_crop);

        rvCrop = findViewById(R.id.rv_crop);
        tvCurrentPosition = findViewById(R.id.tv_current_position);
        pbSaving = findViewById(R.id.pb_saving);
        findViewById(R.id.iv_back).setOnClickListener(v -> backToCamera());
        findViewById(R.id.ll_rotate).setOnClickListener(v -> rotateCurrent());
        findViewById(R.id.ll_full).setOnClickListener(v -> toggleWholeCurrent());
        findViewById(R.id.ll_delete).setOnClickListener(v -> deleteCurrent());
        findViewById(R.id.tv_next).setOnClickListener(v -> cropAll());

        ArrayList<CropItem> items = new ArrayList<>();
        for (String path : bitmapList) {
            items.add(new CropItem(path, !isCrop));
        }
        adapter = new MultiCropAdapter(isCrop);
        rvCrop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvCrop);
        rvCrop.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper,
                new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        currentPosition = position;
                        refreshPosition();
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    }
                }));
        rvCrop.setAdapter(adapter);
        adapter.setNewData(items);
        refreshPosition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (saving != null) {
            saving.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        backToCamera();
    }

    private void refreshPosition() {
        int size = adapter.getData().size();
        currentPosition = Math.max(0, Math.min(currentPosition, size - 1));
        tvCurrentPosition.setText(String.format(Locale.getDefault(), "%d/%d", currentPosition + 1, size));
    }

    private CropItem currentItem() {
        if (adapter.getData().isEmpty()) {
            return null;
        }
        return adapter.getItem(currentPosition);
    }

    /**
     * Turns the page a quarter clockwise; its frame is found again on the turned page.
     */
    private void rotateCurrent() {
        CropItem item = currentItem();
        if (item == null || saving != null) {
            return;
        }
        item.setRotateAngle((item.getRotateAngle() + 90) % 360);
        item.setCropPoints(null);
        adapter.notifyItemChanged(currentPosition);
    }

    /**
     * Switches between the whole page and a frame (detected when auto crop is on).
     */
    private void toggleWholeCurrent() {
        CropItem item = currentItem();
        if (item == null || saving != null) {
            return;
        }
        item.setWhole(!item.isWhole());
        item.setCropPoints(null);
        adapter.notifyItemChanged(currentPosition, new ArrayList<>());
    }

    private void deleteCurrent() {
        if (currentItem() == null) {
            return;
        }
        adapter.remove(currentPosition);
        if (adapter.getData().isEmpty()) {
            backToCamera();
            return;
        }
        refreshPosition();
    }

    private ArrayList<String> remainingPhotos() {
        ArrayList<String> paths = new ArrayList<>();
        for (CropItem item : adapter.getData()) {
            paths.add(item.getImagePath());
        }
        return paths;
    }

    private void backToCamera() {
        Intent data = new Intent();
        data.putStringArrayListExtra(RESULT_KEY, remainingPhotos());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void cropAll() {
        if (saving != null || adapter.getData().isEmpty()) {
            return;
        }
        TrackHelper.track("multi_crop_next_click", isScan ? "scanning" : "word");
        ArrayList<CropItem> items = new ArrayList<>(adapter.getData());
        pbSaving.setVisibility(View.VISIBLE);
        saving = Single.fromCallable(() -> {
            ArrayList<String> result = new ArrayList<>();
            String name = ViewFindUtils.getTimeStr();
            for (int i = 0; i < items.size(); i++) {
                CropItem item = items.get(i);
                if (!item.isWhole() && item.getCropPoints() == null) {
                    item.setCropPoints(detectCropPoints(item));
                }
                File out = new File(FilePathUtil.getImageDir(), name + "_crop_" + i + ".jpg");
                result.add(cropToFile(item, out));
            }
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paths -> {
                    pbSaving.setVisibility(View.GONE);
                    ARouter.getInstance().build("/file_scan/multi/result/")
                            .withInt("scanType", scanType)
                            .withBoolean("isScan", isScan)
                            .withStringArrayList("bitmap", paths)
                            .navigation();
                    setResult(Activity.RESULT_OK);
                    finish();
                }, throwable -> {
                    saving = null;
                    pbSaving.setVisibility(View.GONE);
                    SimpleTipDialog.showTip(this, "未知错误，裁剪失败!");
                });
    }

    /**
     * The frame of a page the editor has not shown yet, found as the editor finds it (see
     * CropPointsDetectHelper): on the page decoded and turned as shown, the whole page when none
     * is found.
     */
    private Point[] detectCropPoints(CropItem item) throws Exception {
        Size shown = BitmapUtil.getScaledSize(item.getImagePath(), SHOW_WIDTH, SHOW_HEIGHT);
        Bitmap page = Glide.with(getApplicationContext()).asBitmap().load(item.getImagePath())
                .apply(new RequestOptions().transform(new MultiCropAdapter.RotateTransformation(item.getRotateAngle()))
                        .override(shown.getWidth(), shown.getHeight())
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .submit().get();
        return DocumentScanner.getInstance().safeScan(page);
    }

    /**
     * Decodes the photo at most 4096 pixels on its long side, turns it as shown, crops it by the
     * frame (given in the pixels of the shown page) and writes it as JPEG.
     */
    static String cropToFile(CropItem item, File out) throws Exception {
        String path = item.getImagePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IllegalStateException("cannot decode " + path);
        }
        int angle = item.getRotateAngle() + BitmapUtil.getRotateDegree(path);
        if (angle % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        Point[] points = item.getCropPoints();
        if (!item.isWhole() && points != null && points.length == 4) {
            Size shown = BitmapUtil.getScaledSize(path, SHOW_WIDTH, SHOW_HEIGHT);
            int shownWidth = shown.getWidth() > 0 ? shown.getWidth() : options.outWidth;
            int shownHeight = shown.getHeight() > 0 ? shown.getHeight() : options.outHeight;
            if (item.getRotateAngle() % 180 != 0) {
                int t = shownWidth;
                shownWidth = shownHeight;
                shownHeight = t;
            }
            float sx = (float) bitmap.getWidth() / shownWidth;
            float sy = (float) bitmap.getHeight() / shownHeight;
            Point[] scaled = new Point[4];
            for (int i = 0; i < 4; i++) {
                scaled[i] = new Point(Math.round(points[i].x * sx), Math.round(points[i].y * sy));
            }
            bitmap = CropHelper.pCrop(bitmap, scaled);
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return out.getAbsolutePath();
    }
}
