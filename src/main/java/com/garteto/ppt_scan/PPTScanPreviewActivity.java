/*
 * Shows captured slide pages one per screen in a horizontal pager, with an "n/total" label, and
 * lets the user delete, re-crop, retake or save pages. The page list comes from router injection
 * or an intent extra and is handed to the adapter. visibleIndex follows the snapped page through
 * both the snap helper and an idle-scroll listener. Edit sends the current page to the crop screen
 * and writes the returned bean back at visibleIndex. Save decodes, crops and writes every page as
 * JPEG on an IO thread, then opens the result screen with the saved paths; close and back hand the
 * page list back to the caller.
 */
package com.garteto.ppt_scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.ppt_scan.adapter.PPTPagePreviewAdapter;
import com.garteto.ppt_scan.utils.CropUtil;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.bean.PPTPageBean;
import com.garteto.wm_common.dialog.CommonTwoChoiceDialog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.StatusBarHelper;
import com.wm.common.BaseActivity;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 预览图片
 */
public class PPTScanPreviewActivity extends BaseActivity {
    /**
     * Intent key for a parcelable page list, read only when router injection left pageBeans null.
     */
    private static final String KEY_PPT_PAGE_VALUES = "key_ppt_page_values";

    private RecyclerView previewRecyclerView;
    private TextView tvIndex, tvSave;
    PPTPagePreviewAdapter adapter;
    public ArrayList<PPTPageBean> pageBeans;

    /**
     * Zero-based index of the page on screen; it is -1 until calculateData runs and stays -1 for
     * an empty list, which the edit handler's range check rejects.
     */
    int visibleIndex = -1;
    private LoadingDialog loadDialog;
    private Disposable saveDisposable;

    protected CommonTwoChoiceDialog tipsDialog;

    /**
     * Equals 1, so onActivityResult reads the edited bean under the extra key "1".
     */
    private static final int REQUEST_CODE = 0X01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.translateStatusBarAndNavigationBar(this, true);
        setContentView(R.layout.activity_ppt_scan_preview);
        // Has to run before initData, which reads pageBeans.
        ARouter.getInstance().inject(this);

        TrackHelper.track("crop_activity_show", "ppt");

        previewRecyclerView = this.findViewById(R.id.ppt_scan_preview_recycler_view);
        tvIndex = this.findViewById(R.id.ppt_scan_tv_index);
        tvSave = this.findViewById(R.id.bt_save);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The tips dialog is shared by every prompt, so one dismiss covers all of them.
        if (tipsDialog != null) tipsDialog.dismiss();
        // Disposing stops a running save, so its success callback no longer touches the finished
        // activity.
        if (saveDisposable != null) saveDisposable.dispose();
    }

    /**
     * 删除
     */
    public void onPPTScanDeleteClick(View view) {
        // The adapter's list, not pageBeans, decides whether there is anything to delete.
        List<PPTPageBean> datas = adapter.getData();
        if (datas.size() < 1) {
            ToastUtils.showShort("没有页面了~");
            return;
        }
        // showTipsDialog returns the shared dialog, so this listener replaces whatever an earlier
        // prompt attached.
        CommonTwoChoiceDialog dialog = showTipsDialog("确定要删除该页面吗？");
        dialog.setOnCommonTwoChoiceDialogListener(new CommonTwoChoiceDialog.OnCommonTwoChoiceDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                executeDelete();
            }
        });
    }

    /**
     * 重拍
     */
    public void onPPTScanRemakeClick(View view) {
        CommonTwoChoiceDialog dialog = showTipsDialog("确定要清除所有图片重新拍摄吗？");
        dialog.setOnCommonTwoChoiceDialogListener(new CommonTwoChoiceDialog.OnCommonTwoChoiceDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // The result carries no data intent, so unlike syncCameraBeans no page list is
                // returned.
                setResult(RESULT_OK);
                finish();
                dialog.dismiss();
            }
        });
    }

    /**
     * 编辑
     */
    public void onPPTScanEditClick(View view) {
        if (pageBeans == null || pageBeans.size() <= 0 || pageBeans.size() <= 0) return;

        // visibleIndex can be -1 before the list is shown or when it is empty.
        if (visibleIndex < 0 || visibleIndex >= pageBeans.size()) return;

        PPTPageBean pptPageBean = pageBeans.get(visibleIndex);
        // Opens the crop screen for a result; onActivityResult receives the edited bean.
        ARouter.getInstance().build("/ppt_scan_crop/main/")
                .withParcelable("cropBean", pptPageBean)
                .navigation(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            PPTPageBean optBean = data.getParcelableExtra(String.valueOf(requestCode));
            // The bean may be null if the crop screen sent no extra under that key, in which case
            // nothing changes.
            refreshDataChanged(optBean);
        }
    }

    /**
     * 更新修改的数据
     */
    private void refreshDataChanged(PPTPageBean optBean) {
        if (optBean != null) {
            // Depends on visibleIndex still pointing at the page that was sent for editing. Both
            // the list and the adapter are updated so the pager and any later save see the edited
            // bean.
            pageBeans.set(visibleIndex, optBean);
            adapter.setData(visibleIndex, optBean);
            updateCurrentPageNumber(visibleIndex + 1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 关闭
     */
    public void onPPTScanPreviewCloseClick(View view) {
        // Puts the page list into the result before finishing, so the caller gets the current
        // edits.
        syncCameraBeans();
        finish();
    }

    /**
     * 保存
     */
    public void onPPTScanPreviewSaveClick(View view) {
        TrackHelper.track("crop_animation_save_click", "ppt");
        List<PPTPageBean> datas = adapter.getData();
        if (datas.size() < 1) {
            ToastUtils.showShort("没有图片~");
            return;
        }
        // Filled on the IO thread by savePPT and passed to the result screen once saving ends.
        ArrayList<String> pptImageSavePaths = new ArrayList<>();
        savePPT(datas, pptImageSavePaths);
    }

    private void executeDelete() {
        int size = adapter.getData().size();
        // Clamps the index into 0..size-1, so an index of -1 removes page 0. Example: size 3,
        // visibleIndex 2 gives max 2; after the removal two pages remain and visibleIndex becomes
        // min(2, 1) = 1.
        int max = Math.max(0, Math.min(visibleIndex, size - 1));
        adapter.remove(max);
        visibleIndex = Math.min(max, adapter.getData().size() - 1);
        // Continuing the example, i = max(0, min(3, 2)) = 2 is the page number shown. With
        // visibleIndex 0 instead, page 0 is removed, visibleIndex stays 0 and i is 1.
        int i = Math.max(0, Math.min(max + 1, size - 1));
        updateCurrentPageNumber(i);
    }

    private void initData() {
        if (pageBeans == null) {
            // Fallback used when the serializable extra gave no list.
            pageBeans = getIntent().getParcelableArrayListExtra(KEY_PPT_PAGE_VALUES);
        }

        adapter = new PPTPagePreviewAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        previewRecyclerView.setAdapter(adapter);
        previewRecyclerView.setLayoutManager(linearLayoutManager);

        PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // position can be RecyclerView.NO_POSITION (-1), so it is raised to 0 and capped
                // at the last page. The unclamped position is still returned to the helper.
                visibleIndex = Math.max(position, 0);
                visibleIndex = Math.min(visibleIndex, pageBeans.size() - 1);
                int pageNumber = visibleIndex + 1;
                updateCurrentPageNumber(pageNumber);
                return position;
            }
        };
        snapHelper.attachToRecyclerView(previewRecyclerView);
        // A slow drag that settles without a fling does not pass through findTargetSnapPosition,
        // so the index is also set here once scrolling stops.
        previewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                View snapView = snapHelper.findSnapView(linearLayoutManager);
                if (snapView == null) return;
                int position = linearLayoutManager.getPosition(snapView);
                if (position == RecyclerView.NO_POSITION) return;
                visibleIndex = position;
                updateCurrentPageNumber(visibleIndex + 1);
            }
        });

        calculateData();
    }

    /**
     * Opens on the last page. For example, four pages give visibleIndex 3 and the label "4/4"; an
     * empty list gives -1 and "0/0".
     */
    private void calculateData() {
        if (pageBeans != null) {
            adapter.setNewData(pageBeans);
            int size = pageBeans.size();
            visibleIndex = size - 1;
            previewRecyclerView.scrollToPosition(visibleIndex);
            updateCurrentPageNumber(size);
        }
    }

    /**
     * Takes a one-based page number; the total is always pageBeans' current size.
     */
    private void updateCurrentPageNumber(int pageNumber) {
        int size = pageBeans.size();
        tvIndex.setText(String.format(Locale.getDefault(), "%d/%d", pageNumber, size));
    }

    public void syncCameraBeans() {
        Intent data = new Intent();
        // RESULT_OK is -1, so the list goes back under the key "-1".
        data.putExtra(String.valueOf(RESULT_OK), pageBeans);
        setResult(RESULT_OK, data);
    }

    @Override
    public void onBackPressed() {
        syncCameraBeans();
        super.onBackPressed();
    }

    //生成ppt图片
    private void savePPT(List<PPTPageBean> pptPageBeans, ArrayList<String> pptImageSavePaths) {
        // Re-enabled only in the success callback, which keeps a second tap from starting a
        // parallel save.
        tvSave.setEnabled(false);
        loadDialog = new LoadingDialog(this, "正在保存图片...");
        // The loading dialog is shown on subscribe and dismissed in doFinally. A page whose
        // decode, crop or write throws is only logged and skipped, so the path list can hold fewer
        // entries than there are pages.
        saveDisposable = Single.create((SingleOnSubscribe<Integer>) emitter -> {
            for (PPTPageBean pptPageBean : pptPageBeans) {
                if (pptPageBean == null) return;
                // 图片保存路径
                File saveFileRoot;
                // A page without an edited-image path gets a new timestamped file in app storage;
                // otherwise its edited-image file is overwritten.
                if (TextUtils.isEmpty(pptPageBean.getOptImagePath())) {
                    saveFileRoot = new File(WMCommon.getApp().getFilesDir(), "CROP_PPT_" + System.currentTimeMillis() + ".jpg");
                } else {
                    saveFileRoot = new File(pptPageBean.getOptImagePath());
                }
                try {
                    // The source image is always the original path, decoded at the bean's width
                    // and height, and the crop points are applied to it again.
                    Bitmap srcBitmap = BitmapUtil.decodeBitmapFromFilePath(pptPageBean.getImagePath(), pptPageBean.getWidth(), pptPageBean.getHeight());
                    //判断是否需要裁切
                    if (pptPageBean.getCropPoints() != null) {
                        srcBitmap = CropUtil.crop(pptPageBean, srcBitmap, pptPageBean.getCropPoints());
                    }
                    SaveUtils.toSaveJpeg(saveFileRoot.getAbsolutePath(), srcBitmap);
                    pptImageSavePaths.add(saveFileRoot.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Emits once after the loop; the value itself carries no meaning.
            emitter.onSuccess(1);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer<Disposable>) disposable -> loadDialog.show())
                .doFinally(() -> loadDialog.dismiss())
                .subscribe(integer -> {
                    // Runs on the main thread, where the paths are passed on in page order.
                    tvSave.setEnabled(true);
                    ARouter.getInstance().build("/file_scan/multi/result/")
                            .withBoolean("isScan", true)
                            .withString("from", "isPPTsJoin")
                            .withStringArrayList("bitmap", pptImageSavePaths)
                            .navigation();
                });
    }

    /**
     * Creates the dialog on first use and then only swaps its message. Callers must attach a fresh
     * listener each time.
     */
    protected CommonTwoChoiceDialog showTipsDialog(String msg) {
        if (tipsDialog == null) {
            tipsDialog = CommonTwoChoiceDialog.newInstance(this);
        }
        tipsDialog.setMessage(msg);
        tipsDialog.show();
        return tipsDialog;
    }
}
