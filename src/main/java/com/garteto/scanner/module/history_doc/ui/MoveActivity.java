/*
 * Lets the user pick a destination folder for a move and hands the choice back to the caller.
 * Folders are browsed one level at a time starting from the root. Opening a folder pushes it onto
 * a breadcrumb list, clicking a breadcrumb trims the list back to that entry, and the root label
 * clears the list. The folders being moved are hidden from every listing. Confirming returns the
 * ids of the first and last breadcrumbs, and new folders can be created at the current level,
 * subject to a membership limit.
 */
package com.garteto.scanner.module.history_doc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.garteto.scanner.module.history_doc.R;
import com.garteto.scanner.module.history_doc.adapter.DirIndexAdapter;
import com.garteto.scanner.module.history_doc.adapter.HistoryDocAdapter;
import com.garteto.scanner.module.history_doc.bean.DirIndexBean;
import com.garteto.scanner.module.history_doc.bean.DocMultiItemType;
import com.garteto.wm_common.constants.IntentCode;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.CreateDirDialog;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.utils.HDUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.info.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 文件移动页面
 */
public class MoveActivity extends BaseActivity {

    /**
     * Ids of the items being moved. Any folder whose id appears here is left out of the choices,
     * so neither it nor anything under it can be opened as a destination.
     */
    @Autowired(name = "move_file_ids")
    public ArrayList<String> fileIds;
    //actionBar
    private TextView tv_root_dir;
    private TextView bt_add_dir;
    private ImageButton bt_back;
    private TextView tv_confirm;
    //rvData
    private RecyclerView rv_dir;
    private HistoryDocAdapter dirListAdapter;
    /**
     * Folders shown at the current level; the list is cleared and refilled on every navigation.
     */
    private List<DocMultiItemType> dirList = new ArrayList<>();
    //rvDirStack
    private ImageView iv_arrow_main;
    private RecyclerView rv_dir_index;
    private DirIndexAdapter dirIndexAdapter;
    /**
     * Breadcrumb path from the root to the current folder. An empty list means the root, and the
     * last entry is the folder a new directory is created in.
     */
    private List<DirIndexBean> dirIndexList = new ArrayList<>();
    //当前选中的路径
    private String currentSelectDirId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects fileIds, which initData reads immediately afterwards.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.hd_layout_move);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        tv_root_dir = findViewById(R.id.tv_root_dir);
        bt_add_dir = findViewById(R.id.bt_add_dir);
        bt_back = findViewById(R.id.bt_back);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_arrow_main = findViewById(R.id.iv_arrow_main);
        rv_dir = findViewById(R.id.rv_dir);
        rv_dir_index = findViewById(R.id.rv_dir_index);

        dirListAdapter = new HistoryDocAdapter(dirList);
        rv_dir.setAdapter(dirListAdapter);
        dirIndexAdapter = new DirIndexAdapter(dirIndexList);
        rv_dir_index.setAdapter(dirIndexAdapter);

        tv_root_dir.setText("所有文档");
    }

    private void initEvent() {
        tv_confirm.setOnClickListener(v -> {
            //返回上一个页面,选择的是根节点或者某个子文件夹.
            Intent i = new Intent();
            // The first breadcrumb is the top-level folder and the last is the chosen one. A path
            // of A then B returns A and B, while at the root both values are null.
            i.putExtra("root_dir_id", dirIndexList.size() == 0 ? null : dirIndexList.get(0).getFileID());
            i.putExtra("dir_id", dirIndexList.size() == 0 ? null : dirIndexList.get(dirIndexList.size() - 1).getFileID());
            setResult(IntentCode.RESULT_MOVE_DIR, i);
            Toast.makeText(this, "移动成功", Toast.LENGTH_SHORT).show();
            finish();
        });
        bt_back.setOnClickListener(v -> onBackPressed());

        bt_add_dir.setOnClickListener(v -> {
            //非会员创建文件夹数量超限时跳转到会员页
            if (!VipUtils.isCanUseVip() && HDUtil.isCreateDirCountOverflow()) {
                PaySourceConstants.source_pay = "wjj_n";
                ARouter.getInstance().build("/vip/main/").navigation();
                return;
            }

            //弹出新建文件夹
            String parentFileId = null;
            // The new folder goes under the current breadcrumb's folder, or under the root when
            // the list is empty.
            if (dirIndexList.size() > 0) {
                parentFileId = dirIndexList.get(dirIndexList.size() - 1).getFileID();
            }
            showAddDirDialog(parentFileId);
        });

        dirIndexAdapter.setOnItemClickListener((adapter, view, position) -> {
            //切换到指定的子文件夹路径下
            iv_arrow_main.setVisibility(View.VISIBLE);

            // Entries after the clicked one are removed, and the adapter is told about that range.
            // With 4 entries and position 1, entries 2 and 3 go, so the notified range starts at 2
            // with a count of 2.
            DirIndexBean bean = dirIndexList.get(position);
            int size = dirIndexList.size();
            List<DirIndexBean> subList = dirIndexList.subList(position + 1, size);
            dirIndexList.removeAll(subList);
            dirIndexAdapter.notifyItemRangeRemoved(position + 1, size - position - 1);
            dirIndexAdapter.notifyItemRangeChanged(position + 1, size - position - 1);

            //更新选中状态
            dirIndexList.get(dirIndexList.size() - 1).setSelect(true);
            // Marks the clicked entry, which is now last, as selected.
            dirIndexAdapter.notifyItemChanged(dirIndexList.size() - 1);


            //刷新当前的文档列表
            refreshSpecDir(bean.getFileID());
        });
        dirListAdapter.setOnItemClickListener((adapter, view, position) -> {
            DocMultiItemType leaf = dirList.get(position);
            String docName = leaf.getDisplayName();
            String docFileId = leaf.getFileId();

            // All breadcrumbs are deselected so that only the newly added last entry shows as
            // selected.
            if (dirIndexList.size() > 0) {
                for (DirIndexBean bean : dirIndexList) {
                    bean.setSelect(false);
                }
            }
            dirIndexAdapter.notifyDataSetChanged();
            DirIndexBean newIndexBean = new DirIndexBean(docName, docFileId);
            newIndexBean.setSelect(true);
            dirIndexList.add(newIndexBean);
            dirIndexAdapter.notifyItemInserted(dirIndexList.size() - 1);
            // Scrolls the breadcrumb strip to the new entry, then lists the subfolders of the
            // opened folder.
            rv_dir_index.smoothScrollToPosition(dirIndexList.size() - 1);
            refreshSpecDir(docFileId);
            iv_arrow_main.setVisibility(View.VISIBLE);
        });

        tv_root_dir.setOnClickListener(v -> {
            //重新刷新根目录下的文件夹
            dirIndexList.clear();
            // Clearing the path returns to the root; initData also hides the arrow.
            dirIndexAdapter.notifyDataSetChanged();
            initData();
        });
    }

    private void initData() {
        // Lists only top-level folders, meaning no parent, IsDir 1 and file type -2, with the
        // newest LastTime first.
        dirList.clear();
        //1.查询所有的文件夹并显示出来.
        List<User> pdfUsers = DbOperator.getInstance()
                .getUserQueryBuilder()
                .where(
                        UserDao.Properties.ParentDirId.isNull(),
                        UserDao.Properties.IsDir.eq(1),
                        UserDao.Properties.FileType.eq(-2)
                ).orderDesc(UserDao.Properties.LastTime)
                .list();
        L.e("size" + pdfUsers.size());
        List<User> docUsers;
        for (final User user : pdfUsers) {
            //要移动的文件本身，过滤掉它自己
            if (fileIds.contains(user.getFileId())) {
                continue;
            }
            // Each row's child count is the number of records of any kind whose parent is that
            // folder.
            docUsers = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(user.getFileId())).list();
            DocMultiItemType leaf = new DocMultiItemType(1, true);
            leaf.setDisplayName(user.getDisplayName());
            leaf.setLastTime(user.getLastTime());
            leaf.setFileId(user.getFileId());
            leaf.setIsDir(1);
            leaf.setChildCount(docUsers.size());
            leaf.setFileType(user.getFileType());
            dirList.add(leaf);
        }
        dirListAdapter.notifyDataSetChanged();
        // The arrow next to the root label shows only while the user is inside a folder.
        iv_arrow_main.setVisibility(View.GONE);
    }

    /**
     * 刷新指定的文件夹下的项目
     */
    private void refreshSpecDir(String dirId) {
        // An empty or null id stands for the root, so the root listing is used. createDir relies
        // on this when a folder was made at the root.
        if (TextUtils.isEmpty(dirId)) {
            initData();
            return;
        }
        dirList.clear();
        dirListAdapter.notifyDataSetChanged();
        // Uses the same filters as the root listing, but matches the given parent id.
        List<User> pdfUsers = DbOperator.getInstance().getUserQueryBuilder().
                where(UserDao.Properties.IsDir.eq(1),
                        UserDao.Properties.ParentDirId.eq(dirId),
                        UserDao.Properties.FileType.eq(-2))
                .orderDesc(UserDao.Properties.LastTime).list();

        List<User> docUsers;
        for (User user : pdfUsers) {
            //要移动的文件本身，过滤掉它自己
            if (fileIds.contains(user.getFileId())) {
                continue;
            }
            docUsers = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(user.getFileId())).list();
            DocMultiItemType leaf = new DocMultiItemType(1, true);
            leaf.setDisplayName(user.getDisplayName());
            leaf.setLastTime(user.getLastTime());
            leaf.setFileId(user.getFileId());
            leaf.setIsDir(1);
            leaf.setChildCount(docUsers.size());
            leaf.setFileType(user.getFileType());
            dirList.add(leaf);
        }
        dirListAdapter.notifyDataSetChanged();
    }

    private void showAddDirDialog(String parentFileId) {
        CreateDirDialog createDirDialog = CreateDirDialog.newInstance(this, new CreateDirDialog.OnCreateDirDialogListener() {
            @Override
            public void onConfirm(String dirName) {
                // Passes on the parent id captured when the dialog was opened.
                createDir(dirName, parentFileId);
            }

            @Override
            public void onCancel() {

            }
        });
        createDirDialog.show();
    }

    /**
     * 创建文件夹
     *
     * @param name         文件夹名称
     * @param parentFileId 父文件夹id
     */
    private void createDir(String name, String parentFileId) {
        //如果该名称存在，则返回提示.
        long count = DbOperator.getInstance().getUserQueryBuilder().
                where(UserDao.Properties.DisplayName.isNotNull(),
                        UserDao.Properties.DisplayName.eq(name),
                        UserDao.Properties.FileType.eq(-2))
                .count();
        // The name check covers every folder of type -2, not only those under the same parent, so
        // a name used anywhere is refused.
        if (count > 0) {
            Toast.makeText(this, "已存在同名文件夹", Toast.LENGTH_SHORT).show();
            return;
        }
        //在数据库中创建文件夹.
        User folder = new User(
                null,
                name,
                UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null,
                IdGenerator.getFileId(),
                parentFileId,
                1,
                -2,
                String.valueOf(System.currentTimeMillis())
        );
        // The record is a folder with IsDir 1, file type -2 and the given parent, matching what
        // the listings query for.
        DbOperator.getInstance().insertUser(folder);
        Toast.makeText(this, "创建成功", Toast.LENGTH_SHORT).show();

        //刷新目录
        refreshSpecDir(parentFileId);
    }

    /**
     * 点击返回键，回传结果
     */
    @Override
    public void onBackPressed() {
        // Back, whether from the key or the back button, reports a cancel code with no data.
        setResult(IntentCode.RESULT_MOVE_DIR_CANCEL);
        finish();
    }
}
