/*
 * Shows PDF page images in a three-column grid where the user can reorder pages by long-press
 * drag, select single pages or all of them, and then either send the selected image paths to a
 * routed result screen or save them to the gallery through the view model. Images come from the
 * launching intent (key_values plus key_pdf_name), or, when those are missing, from a PDF another
 * app shared or opened. That PDF is copied to a cache file on a worker thread, checked for
 * encryption, decrypted after a password prompt if needed, converted to images and loaded through
 * refreshListExtra on the UI thread. The adapter is only created on the first load, so every click
 * handler that needs it returns early until then.
 */
package com.garteto.scanner.module.pdf_toolbox;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.imageselector.decoration.ThreeSpanGridItemDecoration;
import com.garteto.scanner.module.pdf_toolbox.adapter.PdfImagesPreviewAdapter;
import com.garteto.scanner.module.pdf_toolbox.bean.PdfImageItem;
import com.garteto.scanner.module.pdf_toolbox.utils.PdfHelper;
import com.garteto.scanner.module.pdf_toolbox.viewmodel.PdfImagesPreviewViewModel;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.bean.CommonEnum;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.PdfDecryptDialog;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.StatusBarHelper;
import com.garteto.wm_common.utils.ThreadPoolManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

public class PdfImagesPreviewActivity extends PdfToolboxBaseActivity implements PdfImagesPreviewAdapter.OnItemSelectListener {

    /**
     * No extra value is sent, so onCreate reads the default -1 and leaves both isExtractPdf and
     * isAdjustPdf false.
     */
    public static void start(Activity activity, ArrayList<String> imagePathList, String pdfFilePath) {
        Intent intent = new Intent(activity, PdfImagesPreviewActivity.class);
        intent.putStringArrayListExtra("key_values", imagePathList);
        intent.putExtra("key_pdf_name", pdfFilePath);
        activity.startActivity(intent);
    }

    /**
     * extraValue 1 sets extract mode and 2 sets adjust mode; any other value sets neither.
     * onExtractPageClick uses these flags to pick the "from" tag.
     */
    public static void start(Activity activity, ArrayList<String> imagePathList, String pdfFilePath, int extraValue) {
        Intent intent = new Intent(activity, PdfImagesPreviewActivity.class);
        intent.putStringArrayListExtra("key_values", imagePathList);
        intent.putExtra("key_pdf_name", pdfFilePath);
        intent.putExtra("key_extra_value", extraValue);
        activity.startActivity(intent);
    }

    // view model
    private PdfImagesPreviewViewModel viewModel;
    // adapter
    private PdfImagesPreviewAdapter adapter;

    /**
     * Comes from the launching intent, or is replaced by the cache or decrypted file path after a
     * PDF from another app is converted.
     */
    private String pdfFilePath;
    /**
     * True when extraValue is 1, and also set by pdfToImage after an imported PDF is converted
     * successfully.
     */
    private boolean isExtractPdf;
    private boolean isAdjustPdf;
    private RecyclerView recyclerView;

    private TextView tvPreviewSelectCount;
    private TextView tvPreviewEdit;
    private LoadingDialog loadingDialog;

    /**
     * Allows dragging after a long press in every direction, with swipe disabled, and draws the
     * item at half opacity while it is being dragged.
     */
    private ItemTouchHelper.Callback mItemTouchCallBack = new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {// 返回可以滑动的方向
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                    | ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {// 拖拽动作触发时被会调

            // When this returns false, onMoved is not called, so the adapter order stays unchanged
            // while the list is still scrolling.
            return recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;// 当recycleView正在滚动时禁止拖拽
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {// 侧滑时触发

        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float x, float y, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, x, y, actionState, isCurrentlyActive);
            // The item is drawn at full opacity again once isCurrentlyActive becomes false, so it
            // does not stay faded after the drag ends.
            float alpha = isCurrentlyActive ? 0.5f : 1f;
            viewHolder.itemView.setAlpha(alpha);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public boolean isItemViewSwipeEnabled() {// 是否可以触发侧滑
            return false;
        }

        @Override
        public boolean isLongPressDragEnabled() {// 是否可以长按
            return true;
        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
            // onMoved fires for each step of a drag, so a long drag is applied as a chain of swaps
            // between fromPos and toPos rather than as a single move.
            swap(fromPos, toPos);
        }

    };

    /**
     * Buffer reused across saves; onSaveToGalleryClick clears it and refills it with the current
     * selection each time.
     */
    private List<String> saveToGalleryImages;

    /**
     * Does nothing unless the intent has both a MIME type and an action. All file work then runs
     * in a ThreadPoolManager task, and UI changes are posted back with runOnUiThread.
     */
    private void handleThirdAppInvoke(Intent intent) {
        if (intent == null) {
            return;
        }
        String type = intent.getType();
        if (type == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        ThreadPoolManager.post(() -> {
            String action1 = intent.getAction();
            Uri uri = null;
            // ACTION_SEND carries the uri in EXTRA_STREAM and ACTION_VIEW carries it as data. Any
            // other action leaves uri null, so the task returns before the loading dialog is
            // shown.
            if (action1.equals(Intent.ACTION_SEND)) {
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            } else if (action1.equals(Intent.ACTION_VIEW)) {
                uri = intent.getData();
            }
            if (uri == null) {
                return;
            }

            TrackHelper.track("ta_pdf_save");
            runOnUiThread(() -> {
                showOrHideLoadingDialog(true);
            });
            ContentResolver contentResolver = WMCommon.getApp().getContentResolver();
            Cursor query = null;
            try {
                // The cursor is only used to check that the provider resolves the uri to at least
                // one row. A thrown query leaves it null, and the else branch then hides the
                // loading dialog.
                query = contentResolver.query(uri, null, null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (query != null && query.moveToFirst()) {
                try {
                    // The millisecond timestamp gives each import its own cache file name, so one
                    // import does not overwrite another.
                    File file = new File(WMCommon.getApp().getExternalCacheDir(), "third_" + System.currentTimeMillis() + ".pdf");
                    // try-with-resources closes the descriptor, the buffered source and the sink
                    // even if readAll throws; the exception then reaches the outer catch and shows
                    // the retry toast.
                    try (ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
                         BufferedSource source = Okio.buffer(Okio.source(new FileInputStream(parcelFileDescriptor.getFileDescriptor())));
                         Sink sink = Okio.sink(file)) {
                        source.readAll(sink);
                    }
                    String s = file.getAbsolutePath();
                    // Compares the cache path against the suffix registered for PDF in CommonEnum;
                    // on a mismatch the task shows a toast and stops.
                    if (!s.endsWith(CommonEnum.FileTypeEnum.pdf.getSuffixs())) {
                        runOnUiThread(() -> ToastUtils.showLong("暂不支持导入此格式文件"));
                        return;
                    }

                    // pdfHasEncryption returns -1 for an invalid file and 2 for a
                    // password-protected one; any other value goes straight to conversion.
                    int i = PdfHelper.pdfHasEncryption(s);
                    if (i == -1) {
                        runOnUiThread(() -> ToastUtils.showLong("无效的文件"));
                        return;
                    }

                    // The password dialog is shown on the UI thread and this task returns at once.
                    // The finally block therefore hides the loading dialog and closes the cursor
                    // while the user is still typing. Decryption later runs in a separate pool
                    // task.
                    if (i == 2) {
                        runOnUiThread(() -> {
                            PdfDecryptDialog pdfDecryptDialog = new PdfDecryptDialog(this);
                            pdfDecryptDialog.setDecryptFileName(file.getName());
                            pdfDecryptDialog.show();
                            pdfDecryptDialog.setOnItemClickListener((dialog, password) -> {
                                ThreadPoolManager.post(() -> {
                                File pdfToImageFile = new File(getExternalCacheDir(), "解密_" + System.currentTimeMillis() + ".pdf");
                                // Writes a decrypted copy to a new cache file. Result 1 means a
                                // wrong password and -1 means failure; both show a toast and skip
                                // conversion. Any other result converts the decrypted copy.
                                int tryDecryptResult = PdfHelper.decryptPdf(s, pdfToImageFile.getAbsolutePath(), password);
                                if (tryDecryptResult == 1) {
                                    runOnUiThread(() -> ToastUtils.showLong("密码错误"));
                                    return;
                                } else if (tryDecryptResult == -1) {
                                    runOnUiThread(() -> ToastUtils.showLong("解密失败"));
                                    return;
                                }
                                try {
                                    pdfToImage(pdfToImageFile.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    runOnUiThread(() -> ToastUtils.showLong("导入失败，请重试！"));
                                }
                                });
                            });
                            pdfDecryptDialog.show();
                        });
                        return;
                    }

                    pdfToImage(s);

                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> ToastUtils.showLong("导入失败，请重试！"));
                } finally {
                    runOnUiThread(() -> {
                        showOrHideLoadingDialog(false);
                    });
                    query.close();
                }
            } else {
                // nothing to import, so the loading dialog must not stay up
                runOnUiThread(() -> {
                    showOrHideLoadingDialog(false);
                });
                if (query != null) {
                    query.close();
                }
            }
        });

    }

    /**
     * Builds the adapter, the three-column grid with 10dp spacing, the item listener and the drag
     * helper. refreshListExtra calls it only while adapter is null, so the helper is attached
     * once.
     */
    private void initData() {
        adapter = new PdfImagesPreviewAdapter(true);
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new ThreeSpanGridItemDecoration(ScreenUtil.dp2px(this, 10.0f)));
        adapter.setOnItemSelectListener(this);
        new ItemTouchHelper(mItemTouchCallBack).attachToRecyclerView(recyclerView);
    }

    /**
     * Runs on a worker thread and may throw, so callers wrap it in try/catch. A null or empty
     * image list shows a toast and leaves pdfFilePath and the current list untouched. On success
     * it records the source path and extract mode, then passes a copy of the list to the UI
     * thread.
     */
    private void pdfToImage(String pdfFilePath) throws Exception {
        List<String> pdfImageList = PdfHelper.convertPdf2Images(pdfFilePath, 80);
        if (pdfImageList == null || pdfImageList.isEmpty()) {
            runOnUiThread(() -> ToastUtils.showLong("导入失败，请重试！"));
            return;
        }
        this.pdfFilePath = pdfFilePath;
        this.isExtractPdf = true;
        runOnUiThread(() -> {
            refreshListExtra(new ArrayList<>(pdfImageList));
        });
    }

    /**
     * Must run on the UI thread because it registers a LiveData observer. Each call adds another
     * observer to the LiveData returned by fetchData; the delivered items replace the adapter data
     * and refresh the selected count.
     */
    private void refreshListExtra(ArrayList<String> imagePathList) {
        viewModel.fetchData(imagePathList, false).observe(this, pdfImageItems -> {
            adapter.setNewData(pdfImageItems);
            List<PdfImageItem> selectedImageList = adapter.getSelectedPdfImageItems();
            tvPreviewSelectCount.setText(String.format(Locale.getDefault(), "%d", selectedImageList.size()));
        });
        // The adapter is created after the observer is registered; the observer callback uses
        // adapter when it receives items.
        if (adapter == null) {
            initData();
        }
    }

    private void swap(int oldPos, int newPos) {
        adapter.swap(oldPos, newPos);
    }

    public void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.translateStatusBarAndNavigationBar(this, Color.WHITE, true);
        setContentView(R.layout.activity_pdf_images_preview);
        this.viewModel = ViewModelProviders.of(this).get(PdfImagesPreviewViewModel.class);
        tvPreviewSelectCount = findViewById(R.id.tv_pdf_preview_select_count);
        recyclerView = findViewById(R.id.recycler_view);
        tvPreviewEdit = findViewById(R.id.tv_pdf_preview_edit);
        // 数据
        ArrayList<String> imagePathList = getIntent().getStringArrayListExtra("key_values");
        pdfFilePath = getIntent().getStringExtra("key_pdf_name");
        // -1 when the extra is absent, which matches neither mode.
        int extraValue = getIntent().getIntExtra("key_extra_value", -1);
        this.isExtractPdf = (extraValue == 1);
        this.isAdjustPdf = (extraValue == 2);
        // An empty PDF path or a missing image list means this screen was not opened through
        // start(), so the intent is treated as a PDF coming from another app.
        if (TextUtils.isEmpty(pdfFilePath) || imagePathList == null) {
            handleThirdAppInvoke(getIntent());
        } else {
            refreshListExtra(imagePathList);
        }
    }

    public void onEditClick(View view) {
        if (adapter == null) {
            return;
        }
        // Toggles between selecting all and selecting none. The label switches to the cancel-all
        // text while everything is selected.
        adapter.setSelectAll(!adapter.isSelectAll());
        tvPreviewEdit.setText(adapter.isSelectAll() ? "取消全选" : "全选");
        List<PdfImageItem> selectedImage = adapter.getSelectedPdfImageItems();
        tvPreviewSelectCount.setText(String.format(Locale.getDefault(), "%d", selectedImage.size()));
    }

    @Override
    public void onItemLongClick(PdfImageItem pageItem, boolean isItemSelected, int position) {
        return;
    }

    @Override
    public void onItemClick(PdfImageItem pageItem, int position) {
        // Selection state lives in the adapter, so the count is read back from it after each
        // click.
        List<PdfImageItem> selectedImage = adapter.getSelectedPdfImageItems();
        tvPreviewSelectCount.setText(String.format(Locale.getDefault(), "%d", selectedImage.size()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a share or view intent delivered to the running activity. As in onCreate,
        // intents without a type or action are ignored.
        handleThirdAppInvoke(intent);
    }

    public void onExtractPageClick(View view) {
        // 抽页功能
        if (adapter == null) {
            return;
        }
        List<PdfImageItem> selectedImage = adapter.getSelectedPdfImageItems();
        if (selectedImage == null || selectedImage.isEmpty()) {
            ToastUtils.showShort("请选择图片");
            return;
        }
        // Only image paths are passed on. The PdfImageItem built for each entry carries the same
        // path and is read back immediately.
        ArrayList<String> extractImageList = new ArrayList<>();
        for (PdfImageItem pdfImageItem : selectedImage) {
            PdfImageItem imageItem = new PdfImageItem(pdfImageItem.getImagePath(), 0, false);
            extractImageList.add(imageItem.getImagePath());
        }
        TrackHelper.track("pdf_work_done");
        // The "from" tag is "pdf_tool_1" in extract mode, "pdf_tool_3" in adjust mode and
        // "pdf_tool_null" otherwise; extract mode wins if both flags are set.
        ARouter.getInstance().build("/file_scan/multi/result/")
                .withBoolean("isScan", true)
                .withStringArrayList("bitmap", extractImageList)
                .withString("from", "pdf_tool_" + (isExtractPdf ? "1" : (isAdjustPdf ? "3" : "null")))
                .navigation();
    }

    public void onSaveToGalleryClick(View view) {
        if (adapter == null) {
            return;
        }
        List<PdfImageItem> selectedImageList = adapter.getSelectedPdfImageItems();
        if (selectedImageList.isEmpty()) {
            Toast.makeText(WMCommon.getApp(), "没有选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (null == saveToGalleryImages) {
            saveToGalleryImages = new ArrayList<>();
        }
        saveToGalleryImages.clear();
        for (PdfImageItem pdfImageItem : selectedImageList) {
            saveToGalleryImages.add(pdfImageItem.getImagePath());
        }
        // The button stays disabled until the save LiveData reports a result, which blocks a
        // second save while one is running. A null result counts as failure.
        view.setEnabled(false);
        viewModel.saveImagesToGallery(saveToGalleryImages).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                view.setEnabled(true);
                if (aBoolean != null && aBoolean) {
                    Toast.makeText(WMCommon.getApp(), "保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WMCommon.getApp(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The dialog is created once, with an empty message, and cannot be cancelled by the user.
     * Showing or hiding checks isShowing first, so repeated calls in the same direction have no
     * effect.
     */
    public void showOrHideLoadingDialog(boolean isShow) {
        if (isShow) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setMessage("");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
            }
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
