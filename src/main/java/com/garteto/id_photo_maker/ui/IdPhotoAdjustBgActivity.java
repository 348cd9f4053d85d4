/*
 * Lets the user pick a gradient background for a foreground ID photo and then moves to a purchase
 * preview. onCreate injects the routed extras before initData reads them. initData builds gradient
 * choices from a color resource, shows the foreground bitmap over the first gradient, and fills a
 * three-column grid of choices. Tapping a choice repaints the preview. Confirming forwards the
 * photo info, the image path and the preview's current gradient colors to the next route.
 */
package com.garteto.id_photo_maker.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.adapter.PhotoBgAdapter;
import com.garteto.id_photo_maker.bean.PhotoBgBean;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.widget.IdPhotoPreviewView;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

public class IdPhotoAdjustBgActivity extends IdPhotoBaseActivity {
    @Autowired(name = "id_photo_info")
    public PhotoTypeBean.PhotoTypeSizeBean infoSizeBean;
    @Autowired(name = "foreground_image_path")
    public String foregroundImagePath;

    RecyclerView bgColorRecyclerView;
    IdPhotoPreviewView photoPreviewView;
    PhotoBgAdapter photoBgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_photo_adjust_bg);
        // Must come before initData, which reads infoSizeBean and foregroundImagePath, the fields
        // this injection sets from the Intent.
        ARouter.getInstance().inject(this);
        photoPreviewView = (IdPhotoPreviewView) findViewById(R.id.photo_preview_view);
        bgColorRecyclerView = (RecyclerView) findViewById(R.id.bg_color_recycler_view);
        initData();
        TrackHelper.track("ipk_adjust_bg");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "ipk_adjust_bg");
        BehaviorTrackHelper.notifyTarget(new BehaviorBean("id_photo_maker"));
    }

    private void initData() {
        int[] colors = getResources().getIntArray(R.array.id_photo_bg_color_array);
        int colorCount = colors.length;
        // With an odd count the last color forms no pair; for example, 7 colors give 3 pairs, and
        // colors[6] is left out.
        int pairCount = colorCount / 2;

        // Each background is a gradient of two consecutive colors from the array
        List<PhotoBgBean> list = new ArrayList<>();
        for (int index = 0; index < pairCount; index++) {
            int start = index * 2;
            // Pair index 1 takes colors[2] and colors[3] as its two gradient stops.
            list.add(new PhotoBgBean(new int[]{colors[start % colorCount], colors[(start + 1) % colorCount]}, false));
        }

        // The first pair is the default selection, so the array needs at least two colors;
        // otherwise the list is empty and get(0) throws.
        PhotoBgBean defaultBg = list.get(0);
        defaultBg.setSelected(true);

        Bitmap bitmap = BitmapUtil.getBitmapFromFilePath(foregroundImagePath, 720, 720);
        photoPreviewView.setPhoto(bitmap);
        photoPreviewView.setPhotoType(infoSizeBean);
        // The preview starts on the same gradient that is marked selected in the list, so the
        // screen and the grid agree before any tap.
        photoPreviewView.setShader(defaultBg.getBgColor());

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        bgColorRecyclerView.setLayoutManager(layoutManager);

        PhotoBgAdapter adapter = new PhotoBgAdapter(new IdPhotoAdjustBgItemClickListener(this));
        photoBgAdapter = adapter;
        bgColorRecyclerView.setAdapter(adapter);

        photoBgAdapter.submit(list);
    }

    public void onBgItemClick(PhotoBgBean bean, int position) {
        // The tapped gradient reaches the next screen only through the preview view, whose colors
        // navigateToPreview reads.
        photoPreviewView.setShaderInvalidate(bean.getBgColor());
    }

    private void navigateToPreview() {
        // Uses the same extra keys that the injector reads, plus the gradient the preview shows
        // when tapped, which is the default pair if no choice was made.
        ARouter.getInstance()
                .build("/id_photo/purchase_preview/")
                .withParcelable("id_photo_info", infoSizeBean)
                .withString("foreground_image_path", foregroundImagePath)
                .withIntegerArrayList("selected_bg_color", photoPreviewView.getGradientColors())
                .navigation();
    }

    public void onNavigateClick(View view) {
        TrackHelper.track("ipk_confirm_bg");
        navigateToPreview();
    }

    public void onEditBackClick(View view) {
        finish();
    }
}
