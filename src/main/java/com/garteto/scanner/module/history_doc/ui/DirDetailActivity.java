package com.garteto.scanner.module.history_doc.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.garteto.scanner.module.history_doc.R;
import com.garteto.scanner.module.history_doc.adapter.HistoryDocAdapter;
import com.garteto.scanner.module.history_doc.bean.DocMultiItemType;
import com.garteto.scanner.module.history_doc.delegate.MyDocDelegate;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.CreateDirDialog;
import com.garteto.wm_common.dialog.DeleteTipsDialog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.utils.HDUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.bean.User;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录详情: the content of one folder of My documents (route /history/document/dir). It lists the
 * folder's subfolders and documents, opens them, makes a subfolder, and in edit mode merges or
 * deletes the selected documents.
 */
public class DirDetailActivity extends BaseActivity {

    @Autowired(name = "dir_name")
    String dirName;
    @Autowired(name = "dir_id")
    String dirID;

    private ImageButton bt_back;
    private TextView tv_title, bt_edit, tv_cancel_choose, tv_select_all;
    private ImageView bt_add_dir;
    private RelativeLayout tool_bar, rl_bottom;
    private LinearLayout ll_merge, ll_delete;
    private RecyclerView rv_doc;
    private HistoryDocAdapter docAdapter;
    private List<DocMultiItemType> data = new ArrayList<>();
    List<DocMultiItemType> dataSelected = new ArrayList<>();
    private boolean isEdit, isSelectAll;
    private LoadingDialog loadingDialog;
    private Disposable deleteDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.hd_activity_dir_detail);
        initView();
        initEvent();
    }

    private void initView() {
        bt_back = findViewById(R.id.bt_back);
        tv_title = findViewById(R.id.tv_title);
        bt_add_dir = findViewById(R.id.bt_add_dir);
        bt_edit = findViewById(R.id.bt_edit);
        tool_bar = findViewById(R.id.tool_bar);
        tv_cancel_choose = findViewById(R.id.tv_cancel_choose);
        tv_select_all = findViewById(R.id.tv_select_all);
        rl_bottom = findViewById(R.id.rl_bottom);
        ll_merge = findViewById(R.id.ll_merge);
        ll_delete = findViewById(R.id.ll_delete);
        rv_doc = findViewById(R.id.rv_doc);

        tv_title.setText(dirName);
        docAdapter = new HistoryDocAdapter(data);
        docAdapter.setRoot(false);
        docAdapter.setDirId(dirID);
        rv_doc.setAdapter(docAdapter);
    }

    private void initEvent() {
        bt_back.setOnClickListener(v -> onBackPressed());

        bt_edit.setOnClickListener(v -> changeSelectStatusUI(true));

        tv_cancel_choose.setOnClickListener(v -> {
            changeSelectStatusUI(false);
            dataSelected.clear();
        });

        bt_add_dir.setOnClickListener(v -> {
            // non-vip users over the folder limit go to the vip page
            if (!VipUtils.isCanUseVip() && HDUtil.isCreateDirCountOverflow()) {
                PaySourceConstants.source_pay = "wjj_n";
                ARouter.getInstance().build("/vip/main/").navigation();
            } else {
                showAddDirDialog();
            }
        });

        tv_select_all.setOnClickListener(v -> {
            isSelectAll = !isSelectAll;
            tv_select_all.setText(isSelectAll ? "取消全选" : "全选");
            dataSelected.clear();
            for (DocMultiItemType item : data) {
                if (item.getItemType() == 2) {
                    item.setSelect(isSelectAll);
                    if (isSelectAll) {
                        dataSelected.add(item);
                    }
                }
            }
            docAdapter.notifyItemRangeChanged(0, data.size(), "1");
            updateActionsEnable();
        });

        // Merge needs at least two documents; the merged document is placed in this folder and
        // shows when onResume lists it again.
        ll_merge.setOnClickListener(v -> {
            if (dataSelected.size() > 1) {
                ArrayList<String> fileIds = new ArrayList<>();
                for (DocMultiItemType item : dataSelected) {
                    fileIds.add(item.getFileId());
                }
                ARouter.getInstance().build("/history/document/merge/")
                        .withStringArrayList("merge_parent_ids", fileIds)
                        .withString("dir_id", dirID)
                        .navigation(this, 8195);
            }
            tv_cancel_choose.performClick();
        });

        ll_delete.setOnClickListener(v -> DeleteTipsDialog.newInstance(this, "确定删除选中的文件吗？（删除后无法找回）", new DeleteTipsDialog.OnDeleteTipsLisnter() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Batch delete runs only when at least one item is selected. Cancelling does nothing.
                if (dataSelected.size() > 0) {
                    handleBatchDelete();
                }
            }
        }).show());

        // In edit mode a tap toggles a document's selection; otherwise it opens the item.
        docAdapter.setOnItemClickListener((adapter, view, position) -> {
            DocMultiItemType item = data.get(position);
            if (isEdit) {
                if (item.getItemType() == 2) {
                    item.setSelect(!item.isSelect());
                    if (item.isSelect()) {
                        item.setSelectPosition(position);
                        dataSelected.add(item);
                    } else {
                        dataSelected.remove(item);
                    }
                    docAdapter.notifyItemChanged(position, "1");
                    updateActionsEnable();
                }
            } else if (item.getFileType() == -1) {
                MyDocDelegate.openDocument(this, item);
            } else if (item.getFileType() == -2) {
                ARouter.getInstance().build("/history/document/dir")
                        .withString("dir_name", item.getDisplayName())
                        .withString("dir_id", item.getFileId())
                        .navigation(this, 12289);
            }
        });

        // Long press on a document enters edit mode with that document selected.
        docAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            DocMultiItemType item = data.get(position);
            if (item.getItemType() == 2 && !isEdit) {
                bt_edit.performClick();
                item.setSelect(true);
                item.setSelectPosition(position);
                dataSelected.add(item);
                docAdapter.notifyItemChanged(position, "1");
                updateActionsEnable();
            }
            return true;
        });
    }

    /**
     * Subfolders (file type -2) come before documents (-1), newest first within each.
     */
    private void initData() {
        data.clear();
        MyDocDelegate.addDocItems(data, DbOperator.getInstance().getUserQueryBuilder().where(
                UserDao.Properties.IsDir.eq(1),
                UserDao.Properties.ParentDirId.eq(dirID))
                .orderAsc(UserDao.Properties.FileType)
                .orderDesc(UserDao.Properties.LastTime)
                .list());
        docAdapter.notifyDataSetChanged();
    }

    private void showAddDirDialog() {
        CreateDirDialog.newInstance(this, new CreateDirDialog.OnCreateDirDialogListener() {
            @Override
            public void onConfirm(String name) {
                for (DocMultiItemType item : data) {
                    if (name.equals(item.getDisplayName()) && item.getFileType() == -2) {
                        Toast.makeText(DirDetailActivity.this, "已存在同名文件夹", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
                User folder = new User(null, name, userId, IdGenerator.getFileId(), dirID, 1, -2, String.valueOf(System.currentTimeMillis()));
                DbOperator.getInstance().insertUser(folder);
                Toast.makeText(DirDetailActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                initData();
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * Deletes the selected documents on the io thread, then leaves edit mode and lists the folder
     * again.
     */
    final void handleBatchDelete() {
        List<DocMultiItemType> selected = new ArrayList<>(dataSelected);
        loadingDialog = new LoadingDialog(this, "正在删除中...");
        deleteDisposable = Observable.fromIterable(selected)
                .observeOn(Schedulers.io())
                .map(MyDocDelegate::delete)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> loadingDialog.show())
                .doFinally(() -> {
                    loadingDialog.dismiss();
                    tv_cancel_choose.performClick();
                    initData();
                    Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                })
                .subscribe(b -> {
                });
    }

    private void updateActionsEnable() {
        HDUtil.makeViewEnable(ll_merge, dataSelected.size() > 1);
        HDUtil.makeViewEnable(ll_delete, dataSelected.size() > 0);
    }

    private void changeSelectStatusUI(boolean isEdit) {
        this.isEdit = isEdit;
        isSelectAll = false;
        tv_select_all.setText("全选");
        tool_bar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        rl_bottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        bt_add_dir.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        bt_edit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        for (DocMultiItemType item : data) {
            item.setEdit(isEdit);
            item.setSelect(false);
        }
        docAdapter.notifyItemRangeChanged(0, data.size(), "1");
        HDUtil.makeViewEnable(ll_merge, false);
        HDUtil.makeViewEnable(ll_delete, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isEdit) {
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        if (isEdit) {
            tv_cancel_choose.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != deleteDisposable && !deleteDisposable.isDisposed()) {
            deleteDisposable.dispose();
        }
        super.onDestroy();
    }
}
