/*
 * Screen that lays out the passed image paths as stacked pages and lets the user pick a grid type
 * and save. onCreate injects the launch extras, wires the type adapter and the page counter, then
 * posts the first StitchScrollView build with the default type. Each later type click calls
 * refreshAsync, and both paths show the loading dialog on start and hide it on completion. Saving
 * asks StitchScrollView for one image file per page and returns their paths with scanType as the
 * activity result.
 */
package com.garteto.scanner.module.file_scan.ui.stitch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;

import java.util.ArrayList;

public class StitchActivity extends BaseActivity {

    private static final String KEY_PATHS = "bitmap";
    private static final String KEY_SCAN_TYPE = "scanType";
    /**
     * Position in StitchType.getTypes() used both for the first build and for the adapter's
     * initial selection, so the two agree; index 3 is the 3x1 entry.
     */
    private static final int INDEX_DEFAULT_SELECT = 3;

    private RecyclerView stitchTypeRecyclerView;
    private StitchScrollView stitchContainer;
    private LoadingDialog syncDialog;
    private TextView tvCurrentIndex;

    // 由 StitchActivity$$ARouter$$Autowired 注入
    ArrayList<String> bitmapList = new ArrayList<>();
    int scanType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before bitmapList and scanType are read, since it fills them from the intent.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_stitch);
        if (getIntent() == null) {
            return;
        }
        // With no paths the views are never looked up or wired, so the screen stays empty.
        if (bitmapList == null || bitmapList.size() == 0) {
            return;
        }

        tvCurrentIndex = findViewById(R.id.tv_stitch_current_index);//当前索引
        stitchContainer = findViewById(R.id.stitch_container);
        stitchTypeRecyclerView = findViewById(R.id.stitch_type_recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        stitchTypeRecyclerView.setLayoutManager(linearLayoutManager);
        stitchTypeRecyclerView.setAdapter(new StitchTypeAdapter(INDEX_DEFAULT_SELECT, new StitchTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TypeData data, int position, View view) {
                stitchContainer.refreshAsync(data, new StitchScrollView.OnRefreshListener<Boolean>() {
                    @Override
                    public void onStart() {
                        showSyncDialog("加载中...");
                    }

                    @Override
                    public void onComplete(Boolean aBoolean) {
                        dismissSyncDialog();
                        // Scrolls the type strip only after the pages were rebuilt and the dialog
                        // closed.
                        stitchTypeRecyclerView.smoothScrollToPosition(position);
                    }
                });
            }
        }));
        stitchContainer.setOnScrollListener(new StitchScrollView.OnScrollListener() {
            @Override
            public void onScroll(int itemCount, int currentIndex) {
                if (tvCurrentIndex.getVisibility() != View.VISIBLE) {
                    tvCurrentIndex.setVisibility(View.VISIBLE);
                }
                // Shows the page number against the page count, for example 2/5.
                tvCurrentIndex.setText(String.format("%d/%d", currentIndex, itemCount));
            }
        });
        // Deferred onto the container's message queue so the first build is queued after onCreate
        // finishes rather than run inside it.
        stitchContainer.post(new Runnable() {
            @Override
            public void run() {
                build(bitmapList);
            }
        });
    }

    private void build(ArrayList<String> bitmapList) {
        stitchContainer.build(bitmapList, StitchType.getTypes().get(INDEX_DEFAULT_SELECT), new StitchScrollView.OnRefreshListener<Boolean>() {
            @Override
            public void onStart() {
                showSyncDialog("加载中...");
            }

            @Override
            public void onComplete(Boolean aBoolean) {
                dismissSyncDialog();
                stitchTypeRecyclerView.smoothScrollToPosition(INDEX_DEFAULT_SELECT);
            }
        });
    }

    private void showSyncDialog(String message) {
        // One dialog is created lazily and reused for every load and save.
        if (syncDialog == null) {
            syncDialog = new LoadingDialog(this);
        }
        syncDialog.setMessage(message);
        syncDialog.show();
    }

    public void dismissSyncDialog() {
        if (syncDialog != null && syncDialog.isShowing()) {
            syncDialog.dismiss();
        }
    }

    /**
     * 绘制水印，预览
     */
    public void drawWatermark() {
        stitchContainer.drawWatermark("侵权必究", Color.RED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing a still-showing dialog here keeps it from outliving the activity's window.
        dismissSyncDialog();
    }

    /**
     * 关闭
     */
    public void onStitchCloseClick(View view) {
        finish();
    }

    /**
     * 保存
     */
    public void onStitchSaveClick(View view) {

        TrackHelper.track("stitch_complete_click");
        // Without VIP use available the save is skipped: the pay source is tagged and the VIP
        // route opens instead.
        if (!VipUtils.isCanUseVip()) {
            PaySourceConstants.source_pay = "pintu";
            ARouter.getInstance()
                    .build("/vip/main/")
                    .navigation();
            return;
        }

        stitchContainer.saveAsBitmaps(FilePathUtil.getStitchDir(BaseApplication.getApplication()), new StitchScrollView.OnRefreshListener<ArrayList<String>>() {
            @Override
            public void onStart() {
                showSyncDialog("正在保存...");
            }

            @Override
            public void onComplete(ArrayList<String> strings) {
                // The usable count drops only after the save callback fires, whatever number of
                // paths came back.
                VipUtils.subUsableNum();
                dismissSyncDialog();
                Intent intent = new Intent();
                // The result reuses the launch keys: the saved page paths under "bitmap" and the
                // same scanType.
                intent.putStringArrayListExtra(KEY_PATHS, strings);
                intent.putExtra(KEY_SCAN_TYPE,scanType);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Launches without a result, so the saved paths set in onStitchSaveClick reach no caller;
     * startForResult is the way to receive them.
     */
    public static void start(Activity context, ArrayList<String> bitmapList, int scanType) {
        Intent intent = new Intent(context, StitchActivity.class);
        intent.putStringArrayListExtra(KEY_PATHS, bitmapList);
        intent.putExtra(KEY_SCAN_TYPE,scanType);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, ArrayList<String> bitmapList, int requestCode, int scanType) {
        Intent intent = new Intent(context, StitchActivity.class);
        intent.putStringArrayListExtra(KEY_PATHS, bitmapList);
        intent.putExtra(KEY_SCAN_TYPE,scanType);
        context.startActivityForResult(intent, requestCode);
    }
}
