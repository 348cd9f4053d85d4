/*
 * Shows the files in DocSavePath.docSaveDir as conversion records in a RecyclerView. The file list
 * is built on a background thread and then appended to the shared recordItemBeanList on the UI
 * thread. Tapping a row opens a dialog that offers preview (ACTION_VIEW) or share (ACTION_SEND)
 * through a system chooser. A long press or the edit button enters edit mode, where taps toggle
 * selections tracked in dataSelected; delete removes the selected files from disk and from the
 * list, and share needs exactly one selection. onCreate must inject, build the views and the
 * adapter, and only then register listeners and start loading.
 */
package com.garteto.scanner.module.doc_convert.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteto.scanner.module.doc_convert.R;
import com.garteto.scanner.module.doc_convert.adapter.ConvertRecordAdapter;
import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;
import com.garteto.scanner.module.doc_convert.comparator.RecordListComparator;
import com.garteto.scanner.module.doc_convert.constant.DocSavePath;
import com.garteto.wm_common.bean.CommonEnum;
import com.garteto.wm_common.dialog.DeleteTipsDialog;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.utils.FunctionUtil;
import com.garteto.wm_common.utils.HDUtil;
import com.garteto.wm_common.utils.StatusBarUtil;
import com.obmeren.lib_base.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 文档转换记录界面
 */
public class ConvertRecordActivity extends BaseActivity {

    private RecyclerView rv_record;
    /**
     * Backing list handed to ConvertRecordAdapter in initView, so every change here must be
     * followed by a notify call. It is only changed on the UI thread.
     */
    List<FileInfoBean> recordItemBeanList = new ArrayList<>();
    ConvertRecordAdapter convertRecordAdapter;
    private TextView bt_edit, bt_delete, bt_share;
    private LinearLayout ll_bottom;
    /**
     * True while in edit mode. bt_edit sets it and bt_cancel_select clears it; it decides whether
     * a tap selects a row or opens the dialog, and whether a long press does anything.
     */
    private boolean isEdit = false;
    TextView bt_cancel_select;
    private ImageButton bt_back;
    private TextView bt_choose;
    /**
     * Mirrors the bt_choose label: true shows "取消全选", false shows "全选".
     */
    private boolean isSelectAll = false;
    /**
     * Beans whose select flag is set, kept in step with those flags by every handler. Its size
     * decides whether share (exactly one) and delete (at least one) are enabled.
     */
    List<FileInfoBean> dataSelected = new ArrayList<>();
    /**
     * Written by the ARouter injector from the "isFromHistoryDoc" extra, so it is public and must
     * be set before the empty-view action can be tapped.
     */
    public boolean isFromHistory;

    /**
     * Builds one FileInfoBean per file in the save directory, ordered by RecordListComparator. It
     * records suffix, name, icon, last-modified time and absolute path; icon is set only when some
     * FileTypeEnum lists the extension.
     */
    private void initData() {

        // A fresh single-thread executor per call. shutdown() below lets the submitted task finish
        // but accepts no further work, so the thread ends once loading is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The Future is kept so onBackPressed can cancel the load.
        task = executor.submit(() -> {
            List<File> files = FileUtils.listFilesInDir(DocSavePath.docSaveDir, new RecordListComparator());
            List<FileInfoBean> loaded = new ArrayList<>();
            for (File file : files) {
                FileInfoBean fileInfoBean = new FileInfoBean();
                fileInfoBean.suffix = FileUtils.getFileExtension(file);
                fileInfoBean.fileName = FileUtils.getFileName(file);
                // The first enum constant whose suffix list contains the extension supplies the
                // icon; break stops later matches from overriding it.
                for (CommonEnum.FileTypeEnum fileTypeEnum : CommonEnum.FileTypeEnum.values()) {
                    if (fileTypeEnum.getSuffixs().contains(FileUtils.getFileExtension(file))) {
                        fileInfoBean.icon = fileTypeEnum.getIcon();
                        break;
                    }
                }
                fileInfoBean.lastModified = FileUtils.getFileLastModified(file);
                fileInfoBean.filePath = (file.getAbsolutePath());
                loaded.add(fileInfoBean);
            }
            // Results go back to the UI thread because the adapter's list may only change there.
            // addAll appends, so the list is expected to be empty when the load starts.
            runOnUiThread(() -> {
                recordItemBeanList.addAll(loaded);
                convertRecordAdapter.notifyDataSetChanged();
            });
        });
        executor.shutdown();

    }

    private void initEvent() {
        convertRecordAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // A long press only acts outside edit mode. It clicks bt_edit first, which enters
                // edit mode and clears every selection, then selects just this row. Returning true
                // consumes the event so the click listener does not also fire.
                if (!isEdit) {

                    FileInfoBean fileInfoBean = recordItemBeanList.get(position);

                    bt_edit.performClick();
                    fileInfoBean.setEdit(true);
                    fileInfoBean.setSelect(true);
                    convertRecordAdapter.notifyItemChanged(position);
                    dataSelected.add(fileInfoBean);
                    // Enabling must come after performClick, because the bt_edit handler disables
                    // share and delete. With exactly one row selected, both buttons apply.
                    HDUtil.makeViewEnable(bt_share,true);
                    HDUtil.makeViewEnable(bt_delete,true);
                }

                return true;
            }
        });
        convertRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                FileInfoBean fileInfoBean = recordItemBeanList.get(position);

                // In edit mode a tap toggles this row's selection; otherwise it opens the
                // preview/share dialog.
                if (isEdit) {
                    fileInfoBean.setSelect(!fileInfoBean.isSelect());
                    convertRecordAdapter.notifyItemChanged(position);

                    if (fileInfoBean.isSelect()) {
                        dataSelected.add(fileInfoBean);
                    } else {
                        dataSelected.remove(fileInfoBean);
                    }

                    // isSelectAll is reset to false whenever any row is deselected, so it is false
                    // here and the toggle sets it true. Example: with 3 rows and 2 selected,
                    // tapping the third makes allSelect true, so isSelectAll becomes true and the
                    // label reads "取消全选".
                    if (fileInfoBean.isSelect()) {

                        // 判断是否已全部选中
                        boolean allSelect = true;
                        for (FileInfoBean item : recordItemBeanList) {
                            if (!item.isSelect()) {
                                allSelect = false;
                                break;
                            }
                        }
                        if (allSelect) {
                            isSelectAll = !isSelectAll;
                            bt_choose.setText(isSelectAll ? "取消全选" : "全选");
                        }
                    } else {
                        isSelectAll = false;
                        bt_choose.setText("全选");

                    }

                    // Example: 2 rows selected disables share but keeps delete enabled; 0 rows
                    // selected disables both.
                    bt_share.setEnabled(dataSelected.size() == 1);
                    bt_delete.setEnabled(dataSelected.size() > 0);
                } else {

                    showPreViewAndShareDialog(fileInfoBean);
                }
            }
        });
        // This button is hidden while in edit mode, so the toggle only ever switches into edit
        // mode. It swaps edit/back for choose/cancel, shows the bottom bar, marks every row
        // editable and unselected, and disables share and delete.
        bt_edit.setOnClickListener(v -> {

            isEdit = !isEdit;
            ll_bottom.setVisibility(View.VISIBLE);
            bt_choose.setText("全选");
            bt_choose.setVisibility(View.VISIBLE);
            bt_edit.setVisibility(View.GONE);
            bt_back.setVisibility(View.GONE);
            bt_cancel_select.setVisibility(View.VISIBLE);
            for (FileInfoBean fileInfoBean : recordItemBeanList) {
                fileInfoBean.setEdit(true);
                fileInfoBean.setSelect(false);
            }
            convertRecordAdapter.notifyDataSetChanged();

            bt_share.setEnabled(false);
            bt_delete.setEnabled(false);

        });

        // Flips between selecting and clearing every row. dataSelected is cleared before addAll so
        // that no bean appears twice. Example: with a single row, select-all enables both delete
        // and share.
        bt_choose.setOnClickListener(v -> {
            isSelectAll = !isSelectAll;
            bt_choose.setText(isSelectAll ? "取消全选" : "全选");

            if (isSelectAll) {
                dataSelected.clear();
                for (FileInfoBean fileInfoBean : recordItemBeanList) {
                    fileInfoBean.setEdit(true);
                    fileInfoBean.setSelect(true);
                }
                dataSelected.addAll(recordItemBeanList);
                convertRecordAdapter.notifyDataSetChanged();
            } else {
                for (FileInfoBean fileInfoBean : recordItemBeanList) {
                    fileInfoBean.setEdit(true);
                    fileInfoBean.setSelect(false);
                }
                dataSelected.clear();
                convertRecordAdapter.notifyDataSetChanged();
            }
            bt_delete.setEnabled(dataSelected.size() > 0);
            bt_share.setEnabled(dataSelected.size() == 1);
        });

        // Asks for confirmation before deleting anything. The dialog's cancel callback does
        // nothing, so cancelling leaves the selection intact.
        bt_delete.setOnClickListener(view -> {
            int selectSize = dataSelected.size();
            if (selectSize > 0) {


                DeleteTipsDialog.newInstance(ConvertRecordActivity.this, "确定删除选中的文件吗？", new DeleteTipsDialog.OnDeleteTipsLisnter() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // Each selected file is deleted from disk by path, and the beans are then
                        // removed from the list. removeAll must run before bt_cancel_select is
                        // clicked, because that handler clears dataSelected.
                        for (FileInfoBean fileInfoBean : dataSelected) {
                            FileUtils.delete(fileInfoBean.filePath);
                        }
                        recordItemBeanList.removeAll(dataSelected);
                        convertRecordAdapter.notifyDataSetChanged();
                        Toast.makeText(ConvertRecordActivity.this, "已删除选中文件", Toast.LENGTH_SHORT).show();
                        // Leaves edit mode, resets every row's flags and empties dataSelected.
                        bt_cancel_select.performClick();
                    }
                }).show();

            }
        });

        bt_share.setOnClickListener(view -> {
            int selectSize = dataSelected.size();

            // Sharing is limited to one file, matching the enabled state set by the selection
            // handlers.
            if (selectSize == 1) {
                FileInfoBean fileInfoBean = dataSelected.get(0);
                toShare(fileInfoBean);
            }
        });

        // Returns to browse mode: restores the edit and back buttons, hides the choose button, the
        // cancel button and the bottom bar, and clears every flag and the selection list.
        bt_cancel_select.setOnClickListener(v -> {
            isSelectAll = false;
            isEdit = false;
            bt_choose.setText("全选");
            bt_choose.setVisibility(View.GONE);
            bt_edit.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
            bt_back.setVisibility(View.VISIBLE);
            bt_cancel_select.setVisibility(View.GONE);
            for (FileInfoBean fileInfoBean : recordItemBeanList) {
                fileInfoBean.setEdit(false);
                fileInfoBean.setSelect(false);
            }
            convertRecordAdapter.notifyDataSetChanged();
            dataSelected.clear();
        });

        // onBackPressed cancels any running load before finishing; the tracking event is sent
        // afterwards.
        bt_back.setOnClickListener(v -> {
            onBackPressed();
            TrackHelper.track("convert_record_back_click");

        });

    }

    /**
     * Binds the adapter to recordItemBeanList and sets an empty view, which the adapter shows
     * while the list is empty. The "立即转换" action is visible only when
     * FunctionUtil.showFormatConvertFunction() returns true.
     */
    private void initView() {
        rv_record = findViewById(R.id.rv_record);
        bt_edit = findViewById(R.id.bt_edit);
        ll_bottom = findViewById(R.id.ll_bottom);
        bt_delete = findViewById(R.id.bt_delete);
        bt_share = findViewById(R.id.bt_share);
        bt_back = findViewById(R.id.bt_back);
        bt_choose = findViewById(R.id.bt_choose);
        bt_cancel_select = findViewById(R.id.bt_cancel_select);

        convertRecordAdapter = new ConvertRecordAdapter(recordItemBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_record.setLayoutManager(layoutManager);
        rv_record.setAdapter(convertRecordAdapter);
        convertRecordAdapter.openLoadAnimation(3);
        // 设置默认的动画
        rv_record.setItemAnimator(new DefaultItemAnimator());
        // Inflated with a null parent; the adapter hosts it through setEmptyView.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_common_empty, null, false);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty_tip = emptyView.findViewById(R.id.tv_empty_tip);
        TextView tv_empty_action = emptyView.findViewById(R.id.tv_empty_action);
        iv_empty.setImageResource(R.drawable.dc_empty_no_record);
        tv_empty_tip.setText("暂无转换记录");
        tv_empty_action.setText("立即转换");
        if(FunctionUtil.showFormatConvertFunction()) {
            tv_empty_action.setVisibility(View.VISIBLE);
            tv_empty_action.setOnClickListener(view -> {
                // When opened from history, the action routes to "/module/doc_convert/main" before
                // finishing; otherwise it just finishes and returns to the caller.
                if(isFromHistory){
                    ARouter.getInstance().build("/module/doc_convert/main").navigation();
                }
                finish();
            });
        }else{
            tv_empty_action.setVisibility(View.GONE);
        }


        convertRecordAdapter.setEmptyView(emptyView);

    }

    /**
     * These views belong to the most recently built dialog and are reassigned on each call to
     * showPreViewAndShareDialog.
     */
    private TextView tv_preview;
    private TextView tv_share;
    private TextView tv_result_tip;
    private LinearLayout ll_result;
    private LinearLayout ll_progress;
    /**
     * Holds the latest dialog; its close, preview and share handlers dismiss it through this
     * field.
     */
    private AlertDialog alertDialog;


    /**
     * Reuses the dialog_convert_process layout with the progress section hidden and the result
     * section showing the file name. The dialog is not cancelable, so only close, preview or share
     * dismiss it.
     */
    private void showPreViewAndShareDialog(FileInfoBean fileInfoBean) {
        View view = View.inflate(this, R.layout.dialog_convert_process, null);
        RelativeLayout rl_close = view.findViewById(R.id.rl_close);
        rl_close.setOnClickListener((v) -> {
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }

        });

        tv_preview = view.findViewById(R.id.tv_preview);
        tv_share = view.findViewById(R.id.tv_share);
        tv_result_tip = view.findViewById(R.id.tv_result_tip);
        ll_result = view.findViewById(R.id.ll_result);
        ll_progress = view.findViewById(R.id.ll_progress);
        tv_result_tip.setText(fileInfoBean.fileName);
        ll_progress.setVisibility(View.GONE);
        ll_result.setVisibility(View.VISIBLE);

        tv_preview.setOnClickListener(v -> {
            toPreview(fileInfoBean);
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        tv_share.setOnClickListener((v) -> {
            toShare(fileInfoBean);
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });


        alertDialog = new AlertDialog.Builder(this, R.style.ConvertDialogStyle).
                setView(view)
                .setCancelable(false)
                .create();

        if (null == alertDialog) {
            return;
        }
        if (alertDialog.isShowing()) {
            return;
        }
        alertDialog.show();
        // Width is the screen width minus the dp_100 dimension, applied after show(). For example,
        // a 1080 px screen with dp_100 resolving to 300 px gives a 780 px dialog.
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dp_100);
        alertDialog.getWindow().setAttributes(layoutParams);

    }

    /**
     * 打开文件预览界面
     *
     * @param fileInfoBean
     */
    private void toPreview(FileInfoBean fileInfoBean) {
        TrackHelper.track("convert_record_preview_click");

        // Gathers candidate MIME types from every FileTypeEnum whose suffix list contains the
        // file's suffix, in enum order; only the first candidate is used below.
        List<CharSequence> orign_dir_list = new ArrayList<>();
        for (CommonEnum.FileTypeEnum fileTypeEnum : CommonEnum.FileTypeEnum.values()) {

            if (fileTypeEnum.getSuffixs().contains(fileInfoBean.suffix)) {
                switch (fileTypeEnum) {
                    case pdf:
                        orign_dir_list.add("application/pdf");
                        break;
                    case word:
                        orign_dir_list.add("application/msword");
                        orign_dir_list.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                        break;
                    case ppt:
                        orign_dir_list.add("application/vnd.ms-powerpoint");
                        orign_dir_list.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
                        break;
                    case excel:
                        orign_dir_list.add("application/vnd.ms-excel application/x-excel");
                        orign_dir_list.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                        break;
                    case image:
                        orign_dir_list.add("image/*");
                        break;
                    default:
                        break;
                }
            }
        }

        Intent shareIntent = new Intent();
        File sourceFile = new File(fileInfoBean.filePath);
        Uri shareUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareUri = FileProvider.getUriForFile(this, "com.example.textscanner.fileprovider", sourceFile);
        } else {
            shareUri = Uri.fromFile(sourceFile);
        }
        shareIntent.setAction(Intent.ACTION_VIEW);


        // Only zip files get the gzip type and the NEW_TASK flag. Other suffixes use the first
        // type found above, or "application/msword" when none matched.
        if (fileInfoBean.suffix.equalsIgnoreCase("zip")) {
            shareIntent.setDataAndType(shareUri, "application/x-gzip");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // The excel entry holds two types separated by a space, and split(" ")[0] keeps only
            // the first. Example: a suffix matched only by excel yields
            // "application/vnd.ms-excel".
            shareIntent.setDataAndType(shareUri, orign_dir_list.isEmpty() ? "application/msword" : orign_dir_list.get(0).toString().split(" ")[0]);
        }

        // The grant flags give the app that handles the intent temporary access to the content
        // Uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件


        startActivity(Intent.createChooser(shareIntent, "预览"));
    }

    /**
     * 分享该文件
     *
     * @param fileInfoBean
     */
    private void toShare(FileInfoBean fileInfoBean) {
        ShareHelper.clickShare = true;
        TrackHelper.track("convert_record_share_click");

        List<CharSequence> orign_dir_list = new ArrayList<>();
        for (CommonEnum.FileTypeEnum fileTypeEnum : CommonEnum.FileTypeEnum.values()) {
            if (fileTypeEnum.getSuffixs().contains(fileInfoBean.suffix)) {
                switch (fileTypeEnum) {
                    case pdf:
                        orign_dir_list.add("application/pdf");
                        break;
                    case word:
                        orign_dir_list.add("application/msword");
                        orign_dir_list.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                        break;
                    case ppt:
                        orign_dir_list.add("application/vnd.ms-powerpoint");
                        orign_dir_list.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
                        break;
                    case excel:
                        orign_dir_list.add("application/vnd.ms-excel application/x-excel");
                        orign_dir_list.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                        break;
                    case image:
                        orign_dir_list.add("image/*");
                        break;
                    default:
                        break;
                }
            }
        }

        Intent shareIntent = new Intent();
        File sourceFile = new File(fileInfoBean.filePath);
        Uri shareUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareUri = FileProvider.getUriForFile(this, "com.example.textscanner.fileprovider", sourceFile);
        } else {
            shareUri = Uri.fromFile(sourceFile);
        }
        shareIntent.setAction(Intent.ACTION_SEND);


        // Zip files are typed "application/x-gzip"; unlike toPreview, no NEW_TASK flag is added
        // here.
        if (fileInfoBean.suffix.equalsIgnoreCase("zip")) {
            shareIntent.setType("application/x-gzip");
        } else {
            shareIntent.setType(orign_dir_list.isEmpty() ? "application/msword" : orign_dir_list.get(0).toString().split(" ")[0]);
        }

        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
        // The file goes in EXTRA_STREAM rather than as intent data, because ACTION_SEND receivers
        // read it from there.
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    /**
     * Future of the background load; it stays null until initData runs.
     */
    private Future<?> task;

    @Override
    public void onBackPressed() {
        // cancel(true) interrupts the worker if it is still running. A runOnUiThread callback that
        // was already posted is not withdrawn and may still run.
        if (null != task && !task.isCancelled()) {
            task.cancel(true);
        }

        finish();
    }

    /**
     * Order matters: inject sets isFromHistory, initView creates the adapter, and only then can
     * initEvent attach listeners to it and initData's callback notify it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        setContentView(R.layout.activity_doc_convert_record);
        initView();
        initEvent();
        initData();
    }
}
