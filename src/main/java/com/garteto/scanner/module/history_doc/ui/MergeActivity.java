/*
 * Merges two or more folders chosen elsewhere into one new folder. It reads the ids injected by
 * ARouter and lists each folder that still has children in a drag-sortable list. On confirm it
 * creates a new folder record, then copies every child file of each listed folder, in list order
 * and on an IO thread, into the merge directory, adding a database record for each copy.
 * Per-folder results are counted on the main thread. When the stream ends, the new folder is kept
 * and returned to the caller only if every folder succeeded; otherwise all copies and records are
 * removed, with mergeResult and mergeFolder carrying the state across these steps.
 */
package com.garteto.scanner.module.history_doc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.garteto.scanner.module.history_doc.R;
import com.garteto.scanner.module.history_doc.adapter.MergeAdapter;
import com.garteto.scanner.module.history_doc.bean.DocMultiItemType;
import com.garteto.wm_common.constants.IntentCode;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.utils.HDUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Description: 文件夹合并页面
 */
public class MergeActivity extends BaseActivity {

    /**
     * Ids of the folders to merge; initData and executeMergeBatch both require more than one.
     */
    @Autowired(name = "merge_parent_ids")
    ArrayList<String> parentIds;
    /**
     * Folder that the new merge folder is placed in; an empty or absent value gives the merge
     * folder a null parent, which puts it at the root.
     */
    @Autowired(name = "dir_id")
    String dirId;
    //actionBar
    private ImageButton bt_back;
    private TextView tv_title;
    private TextView tv_complete;
    //rvData
    private RecyclerView rv_doc;

    private MergeAdapter docAdapter;
    /**
     * Backs the adapter. Its order after dragging is the order the folders are merged in, and its
     * size is the success target checked in mergeFinally.
     */
    private List<DocMultiItemType> data = new ArrayList<>();
    /**
     * Reset to zero at the start of each batch and incremented once for each folder whose merge
     * returned true.
     */
    private AtomicInteger mergeResult;
    /**
     * Record of the new merge folder created in executeMergeBatch. merge uses its id as the parent
     * of every copy, and mergeFinally either updates it or deletes it.
     */
    private User mergeFolder;
    /**
     * 合并加载框
     */
    private LoadingDialog loadingDialog;
    /**
     * 合并订阅
     */
    private Disposable mergeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before initData and executeMergeBatch read parentIds and dirId.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.hd_activity_merge);
        initDataBase();
        initView();
        initEvent();
        initData();
    }

    private void initDataBase() {
        // The database is upgraded before initData queries it.
        DbOperator.getInstance().upgradeDatabase();
    }

    private void initView() {
        tv_complete = findViewById(R.id.tv_complete);
        tv_title = findViewById(R.id.tv_title);
        bt_back = findViewById(R.id.bt_back);
        rv_doc = findViewById(R.id.rv_doc);

        docAdapter = new MergeAdapter(data);
        rv_doc.setAdapter(docAdapter);
        // Attaching the touch helper and enabling drag lets the user reorder rows, which sets the
        // order in which folders are merged.
        ItemDragAndSwipeCallback itemTouchCallback = new ItemDragAndSwipeCallback(docAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rv_doc);
        docAdapter.enableDragItem(itemTouchHelper);
    }

    private void initEvent() {
        bt_back.setOnClickListener(v -> finish());

        // An empty list means no valid folder was loaded, so the page closes with a failure
        // message instead of merging.
        tv_complete.setOnClickListener(v -> {
            //开始合并
            if (data.size() > 0) {
                executeMergeBatch(data);
            } else {
                Toast.makeText(this, "合并失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        docAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                L.e("moveStart" + pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                L.e("moving" + from + "to->" + to);
                // Only logs the ids in their current order, both while dragging and after a drop;
                // the reordering itself is done through the adapter's drag callback.
                for (DocMultiItemType item : data) {
                    L.e("id" + item.getFileId());
                }
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                L.e("moveEnd" + pos);
                for (DocMultiItemType item : data) {
                    L.e("id" + item.getFileId());
                }
            }
        });
    }

    private void initData() {
        // With one id or none there is nothing to merge, so the page closes.
        if (null != parentIds && parentIds.size() > 1) {
            for (String fileId : parentIds) {
                List<User> folderUsers = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.eq(fileId)).list();
                List<User> docUsers = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(fileId)).list();
                //文件夹和它的子文件都不为空
                if (folderUsers.size() > 0 && docUsers.size() > 0) {
                    // Only the first matching folder record is used. The row shows that folder
                    // with its direct child count, so a folder holding 3 documents shows 3.
                    User folder = folderUsers.get(0);
                    DocMultiItemType item = new DocMultiItemType(2);
                    item.setDisplayName(folder.getDisplayName());
                    item.setLastTime(folder.getLastTime());
                    item.setFileId(folder.getFileId());
                    item.setIsDir(1);
                    item.setChildCount(docUsers.size());
                    item.setFileType(folder.getFileType());
                    item.setFilePath(folder.getFilePath());
                    item.setFilterFilePath(folder.getFilterFilePath());

                    data.add(item);
                } else {
                    // A missing folder, or one with no children, closes the page. finish() only
                    // schedules the close, so the loop still adds the remaining folders.
                    finish();
                }
            }
            docAdapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    /**
     * 执行合并
     */
    private void executeMergeBatch(List<DocMultiItemType> doys) {
        // Guards against a click when the injected ids do not name at least two folders.
        if (null == parentIds || parentIds.size() <= 1) {
            return;
        }

        mergeResult = new AtomicInteger(0);

        //在数据库中创建个合并文件夹,供合并后的文件存放
        long currentTimeMillis = System.currentTimeMillis();
        // The merge folder is saved with file type -1 and a name built from a fixed prefix plus
        // the formatted current time.
        Integer fileType = -1;
        String displayName = "文件合并".concat(ViewFindUtils.getTimeStr(currentTimeMillis));
        Integer isDir = 1;
        String fileId = IdGenerator.getFileId();
        String parentDirId = TextUtils.isEmpty(dirId) ? null : dirId;
        String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
        mergeFolder = new User(
                null,
                displayName,
                userId,
                fileId,
                parentDirId,
                isDir,
                fileType,
                String.valueOf(currentTimeMillis)
        );
        // The first listed folder's paths serve as the cover until mergeFinally replaces them with
        // the path of a copied child.
        mergeFolder.setFilePath(data.get(0).getFilePath());
        mergeFolder.setFilterFilePath(data.get(0).getFilterFilePath());
        // The folder is inserted before any copy is made, because merge needs its id as the parent
        // of each copy.
        DbOperator.getInstance().insertUser(mergeFolder);

        loadingDialog = new LoadingDialog(this, "合并中...");

        // concatMap handles one folder at a time in list order, so copies are inserted in the
        // order the user arranged. Each merge call runs on an IO thread, and each boolean result
        // is delivered to mergeResult on the main thread. doFinally then runs mergeFinally after
        // completion, an error or disposal.
        mergeDisposable = Observable.fromIterable(doys)
                .concatMap(new Function<DocMultiItemType, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(final DocMultiItemType userDoyInfo) throws Exception {
                        return Observable.just(userDoyInfo)
                                .observeOn(Schedulers.io())
                                .map(new Function<DocMultiItemType, Object>() {
                                    @Override
                                    public Object apply(DocMultiItemType user) throws Exception {
                                        return merge(user);
                                    }
                                });
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Shows the dialog at subscription time, before the first folder is processed.
                    if (null != loadingDialog) {
                        loadingDialog.show();
                    }
                })
                .doFinally(() -> mergeFinally())
                .subscribe(this::mergeResult);
    }

    /**
     * 合并文件夹下的文件，成功返回true，失败返回false
     **/
    private boolean merge(DocMultiItemType user) {
        // Returns true only if the folder has at least one child and every child is copied. A
        // failed copy stops the loop and returns false, leaving the earlier copies for
        // mergeFinally to remove.
        try {
            //查找这个文件夹下的所有文件
            long currentTimeMillis = System.currentTimeMillis();
            String displayName = "文件合并".concat(ViewFindUtils.getTimeStr(currentTimeMillis));
            // Children are read in ascending Id order, so the copies keep each folder's original
            // order.
            List<User> userList = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(user.getFileId())).orderAsc(UserDao.Properties.Id).list();
            if (userList.size() > 0) {
                User doc;
                for (User u : userList) {
                    //复制文件到合并文件夹
                    String path = u.getFilePath();
                    String docName = FileUtils.getFileName(path);
                    // The copy gets a new name made of the MD5 of a fresh id plus the source
                    // file's extension, so a child named page.jpg becomes an MD5 string followed
                    // by .jpg. A name without a dot makes substring(-1) throw, and the catch turns
                    // that into false.
                    String fileName = HDUtil.md5(IdGenerator.getFileId()).concat(docName.substring(docName.lastIndexOf(".")));
                    String newPath = HDUtil.docMergeDir.concat(File.separator).concat(fileName);
                    // FileUtils.copy returns false when the copy fails, which aborts the merge of
                    // this folder.
                    boolean result = FileUtils.copy(path, newPath);
                    L.e("result" + "-" + result);
                    if (result) {
                        //插入文件到数据库中
                        doc = new User(
                                displayName,
                                UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null,
                                IdGenerator.getFileId(),
                                mergeFolder.getFileId(),
                                0,
                                8,
                                -1,
                                u.getFilePath(),
                                "",
                                String.valueOf(currentTimeMillis)
                        );
                        // The record takes its name from the source file, while its path points to
                        // the copy; its parent is the merge folder.
                        doc.setName(FileUtils.getFileName(u.getFilePath()));
                        doc.setFilePath(newPath);
                        DbOperator.getInstance().insertUser(doc);
                    } else {
                        return false;
                    }
                }
                return true;
            }
        } catch (Exception e) {
            // Any exception, including a failed query, is printed and reported as false rather
            // than ending the stream with an error.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 合并结果
     **/
    private void mergeResult(Object obj) {
        //合并成功
        if (obj instanceof Boolean && (boolean) obj) {
            // Only a Boolean true is counted; false or any other value leaves the count unchanged.
            mergeResult.addAndGet(1);
        }
    }

    /**
     * 合并完成
     */
    private void mergeFinally() {
        // Runs once after the stream ends. Success needs the count to equal the number of listed
        // folders, so 3 folders with 2 successes is treated as a failure and rolled back.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        //当前合并成功的是否等于待合并集合的数量.
        if (mergeResult.get() == data.size()) {
            //设置文件的第一个子文件为封面图片
            List<User> users = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(mergeFolder.getFileId())).list();
            if (users.size() > 0) {
                // The first record the query returns becomes the cover, replacing the placeholder
                // paths set in executeMergeBatch.
                mergeFolder.setFilePath(users.get(0).getFilePath());
                mergeFolder.setFilterFilePath(users.get(0).getFilterFilePath());
                DbOperator.getInstance().updateUser(mergeFolder);

                Intent i = new Intent();
                // The caller receives the new folder's id under dir_id, together with the merge
                // result code.
                i.putExtra("dir_id", mergeFolder.getFileId());
                setResult(IntentCode.RESULT_MERGE_FILE, i);
                Toast.makeText(this, "合并成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "合并失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Rollback deletes every copied file and its record under the merge folder, then
            // deletes the folder record itself.
            List<User> copied = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(mergeFolder.getFileId())).list();
            for (User c : copied) {
                FileUtils.delete(c.getFilePath());
                DbOperator.getInstance().deleteUser(c);
            }
            DbOperator.getInstance().deleteUser(mergeFolder);
            Toast.makeText(this, "合并失败", Toast.LENGTH_SHORT).show();
        }
        // The page closes whatever the outcome.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops any further folders from being merged once the page goes away.
        if (null != mergeDisposable && !mergeDisposable.isDisposed()) {
            mergeDisposable.dispose();
        }
        super.onDestroy();
    }

    private void executeMerge() {

    }
}
