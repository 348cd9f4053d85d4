/*
 * Runs the root document list screen: it binds the layout's views, fills a RecyclerView from User
 * rows in the local database, and handles the actions on folders and documents. onResume calls
 * initData, which first migrates rows in the older storage layout on a background thread through
 * compatibleOldDb and then rebuilds data on the UI thread. Edit mode is entered by bt_edit or a
 * long press, and the checked documents are kept in dataSelected. Batch delete, move, merge,
 * rename, save-to-album and export all read dataSelected, so it must be filled before they run.
 * PDF, TXT and Word export first run OCR page by page, which needs the access token requested
 * during initWidget.
 */
package com.garteto.scanner.module.history_doc.delegate;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.HistoryFileBeanDao;
import com.anye.greendao.gen.UserDao;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quavarix.android.popcorn.Popcorn;
import com.quavarix.android.popcorn.PopcornBuilder;
import com.google.gson.Gson;
import com.garteto.scanner.baidu_ocr.OCR;
import com.garteto.scanner.module.history_doc.R;
import com.garteto.scanner.module.history_doc.adapter.HistoryDocAdapter;
import com.garteto.scanner.module.history_doc.bean.DocMultiItemType;
import com.garteto.scanner.module.history_doc.utils.SortUtil;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.bean.DishBean;
import com.garteto.wm_common.bean.ObjectResultBean;
import com.garteto.wm_common.bean.ResultBean;
import com.garteto.wm_common.bean.WordBean;
import com.garteto.wm_common.common_coupon.CouponHelper;
import com.garteto.wm_common.constants.IntentCode;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.CreateDirDialog;
import com.garteto.wm_common.dialog.DeleteTipsDialog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.MergeShareDialog;
import com.garteto.wm_common.dialog.RenameFileNameDialog;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.func_unsatis_feedback.SyncLoadingDialog;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.KeyboardChangeListener;
import com.garteto.wm_common.helper.RecognizeService;
import com.garteto.wm_common.helper.Word1v1ExportHelper;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.OverLimitTipsDialog;
import com.garteto.wm_common.upload_and_share.SaveStatus;
import com.garteto.wm_common.upload_and_share.ShareToWxViewModel;
import com.garteto.wm_common.upload_and_share.WeChatShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialog;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareItemInfo;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.HDUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.arch.view.AppDelegate;
import com.obmeren.lib_base.bean.HistoryFileBean;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MyDocDelegate extends AppDelegate {

    private LinearLayout ll_status;
    private RelativeLayout tool_bar;
    private LinearLayout ll_search, ll_op_more, ll_merge, ll_delete;
    private TextView tv_cancel_choose, bt_edit;
    private TextView tv_select_all;
    private RelativeLayout rl_bottom;
    private TextView tv_export;
    private EditText et_search;
    private ImageButton bt_back;
    private ImageView bt_add_dir;
    private RecyclerView rv_doc;
    private HistoryDocAdapter docAdapter;
    /**
     * Row list for the screen. The same list object is given to HistoryDocAdapter in initView and
     * later changed in place, so every add or remove here is followed by a notify call. Indexes
     * into it are the adapter positions that the click callbacks receive.
     */
    private List<DocMultiItemType> data = new ArrayList<>();
    /**
     * isEdit is true while the selection toolbar is shown and is written only by
     * changeSelectStatusUI. isSelectAll tracks whether the select-all label currently reads as
     * "deselect all".
     */
    private boolean isEdit, isSelectAll;
    /**
     * Request code passed when the translation preview and the multi-page scan result screens are
     * opened from openDocument.
     */
    private static final int RESULT_EDITIMAGE = 10001;
    private Popcorn popcorn;
    /**
     * Checked documents in the order they were picked. Each item records its adapter position
     * through setSelectPosition, and deleteFinally later reads those positions to work out which
     * rows to remove.
     */
    List<DocMultiItemType> dataSelected = new ArrayList<>();
    /**
     * The three export kinds are passed to executeOCRBatch and read again by the switch in
     * importOut once OCR has finished.
     */
    private static final int TEXT_PDF_TYPE = 0;
    private static final int TEXT_TXT_TYPE = 1;
    private static final int WORD_TYPE = 2;
    /**
     * File ids handed to the move screen. moveFileOrDir rebuilds this list together with
     * dataSelected.
     */
    private ArrayList<String> fileIdSelected = new ArrayList<>();
    /**
     * Replaced by a new dialog at the start of each long operation, so a dismiss always acts on
     * the most recently created dialog.
     */
    LoadingDialog loadingDialog;

    private int previewClickPosition = -1;
    /**
     * Error code from the last failed token request, reset to 0 on success. checkTokenStatus uses
     * it to choose which toast to show.
     */
    private long errorCode = 0;
    /**
     * Becomes true only in the token success callback. Until then, checkTokenStatus starts another
     * request each time it is called.
     */
    private boolean hasGotToken = false;
    /**
     * Holds the latest batch subscription. Each new delete, save or folder delete overwrites it,
     * and onDestory disposes whichever one is held.
     */
    Disposable saveDisposable;
    /**
     * Count of pages saved to the album. Pool threads increment it in save, and saveFinally
     * compares it with the number of paths.
     */
    AtomicInteger saveResult;
    /**
     * Scratch list of file paths shared by save-to-album, PDF/TXT/Word export and picture sharing.
     * Each of these clears the list before filling it.
     */
    List<String> fileToBeSaved2AlbumPaths = new ArrayList<>();

    private ShareToWxViewModel shareToWxViewModel;
    SyncLoadingDialog syncLoadingDialog;
    OverLimitTipsDialog tipsDialog;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_history_doc;
    }

    /**
     * Setup order matters. initView assigns docAdapter, et_search and the buttons, and initEvent
     * attaches listeners to those same fields, so swapping the two calls would dereference null
     * views.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        // The view model is scoped to the host activity, so repeated get calls from this delegate
        // return the same ShareToWxViewModel instance.
        shareToWxViewModel = new ViewModelProvider(getCurrentActivity(),
                new ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication()))
                .get(ShareToWxViewModel.class);

        initDataBase();
        // hasGotToken starts false, so this silent call always starts a token request at startup
        // without showing a toast.
        checkTokenStatus(false);
        initView();
        initEvent();
        initCouponBannerView();
    }

    private void initCouponBannerView() {
        CouponHelper.addCommonCouponView(getCurrentActivity(), R.id.doc_coupon_banner, "source_coupon_banner_mydoc");
    }

    /**
     * Returns the token flag as it stands when called. If no token is held, it may toast and then
     * starts a fresh asynchronous request. For example, an export tapped before the first request
     * finishes gets false, so executeOCRBatch returns and the user has to tap again.
     */
    private boolean checkTokenStatus(boolean isShow) {
        if (!hasGotToken) {

            // A stored error code of 283602 selects a different toast from the general network
            // message. Either toast is shown only when isShow is true.
            if (errorCode == 283602) {
                if (isShow) {
                    Toast.makeText(WMCommon.getApp(), "初始化失败，请校正时间后重试！", Toast.LENGTH_LONG).show();
                }
            } else {
                if (isShow) {
                    Toast.makeText(WMCommon.getApp(), "网络不佳,请稍后重试！", Toast.LENGTH_LONG).show();
                }
            }
            initAccessTokenWithAkSk();
            // Records false in preferences under "hasGotToken" while the request is pending. The
            // success callback in initAccessTokenWithAkSk writes true under the same key.
            SharedPreferencesUtils.put(getCurrentActivity(), "hasGotToken", false);
        }
        return hasGotToken;
    }

    private void initDataBase() {
        DbOperator.getInstance().upgradeDatabase();
    }

    /**
     * Looks up each view by id from the inflated root layout, then creates the adapter over data
     * and attaches its empty-state view.
     */
    private void initView() {
        ll_status = get(R.id.ll_status);
        tool_bar = get(R.id.tool_bar);
        ll_search = get(R.id.ll_search);

        tv_cancel_choose = get(R.id.tv_cancel_choose);
        tv_export = get(R.id.tv_export);
        tv_select_all = get(R.id.tv_select_all);
        rl_bottom = get(R.id.rl_bottom);
        ll_op_more = get(R.id.ll_op_more);
        ll_merge = get(R.id.ll_merge);
        ll_delete = get(R.id.ll_delete);

        bt_back = get(R.id.bt_back);
        bt_add_dir = get(R.id.bt_add_dir);
        et_search = get(R.id.et_search);
        bt_edit = get(R.id.bt_edit);

        rv_doc = get(R.id.rv_doc);
        docAdapter = new HistoryDocAdapter(data);
        // The adapter is told it is showing the root level of the tree.
        docAdapter.setRoot(true);
        rv_doc.setAdapter(docAdapter);

        // The empty-state view is inflated with no parent, so it is not attached here.
        // setEmptyView hands it to the adapter, which shows it when data has no rows.
        View view = getCurrentActivity().getLayoutInflater().inflate(R.layout.layout_common_empty, null, false);
        ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        TextView tv_empty_tip = (TextView) view.findViewById(R.id.tv_empty_tip);
        TextView tv_empty_action = (TextView) view.findViewById(R.id.tv_empty_action);
        iv_empty.setImageResource(R.mipmap.ic_empty);
        tv_empty_tip.setText("暂无记录");
        tv_empty_action.setVisibility(View.GONE);
        docAdapter.setEmptyView(view);
    }

    /**
     * Attaches the screen's listeners. Several of them chain through performClick on
     * tv_cancel_choose or bt_edit, so the enter and leave edit-mode logic stays in
     * changeSelectStatusUI.
     */
    private void initEvent() {

        /**
         * search
         */
        et_search.setOnFocusChangeListener((v, hasFocus) -> {
            // Hides the add-folder button while the search box has focus. The keyboard listener at
            // the end of this method clears focus when the keyboard closes, which shows the button
            // again.
            bt_add_dir.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every change to the search text.
                String srarchContent = et_search.getText().toString();
                // Empty text rebuilds the full list only while the box has focus. onResume's
                // setText("") happens without focus, so it lands in this branch but does nothing
                // here, and initData reloads the list instead.
                if (TextUtils.isEmpty(srarchContent)) {
                    L.e("edit");
                    if (et_search.hasFocus()) {
                        searchWithoutContent();
                    }

                } else {
                    // Filters data in place. Rows with an empty name, or a name that does not
                    // contain the text (case-sensitive String.contains), are removed from the
                    // backing list itself. The full list comes back only through
                    // searchWithoutContent or initData.
                    for (Iterator<DocMultiItemType> iterator = data.iterator(); iterator.hasNext(); ) {
                        DocMultiItemType item = iterator.next();
                        if (TextUtils.isEmpty(item.getDisplayName()) || !item.getDisplayName().contains(srarchContent)) {
                            iterator.remove();
                        }
                    }
                    docAdapter.notifyDataSetChanged();
                }
            }
        });


        /**
         * back
         */
        bt_back.setOnClickListener(v -> {
            onBackPressed();
        });

        // Leaves edit mode. changeSelectStatusUI clears each row's select flag, and the selection
        // list is emptied to match.
        tv_cancel_choose.setOnClickListener(v -> {
            changeSelectStatusUI(false);
            dataSelected.clear();
        });

        // Edit mode always starts with an empty selection. Long press relies on this by calling
        // performClick first and only then adding its own row.
        bt_edit.setOnClickListener(v -> {
            dataSelected.clear();
            changeSelectStatusUI(true);
        });

        /**
         * add dir
         */
        bt_add_dir.setOnClickListener(v -> {

            // non-vip users over the folder limit go to the vip page
            if (!VipUtils.isCanUseVip() && HDUtil.isCreateDirCountOverflow()) {
                // Each entry point to the VIP page writes its own tag into the static
                // PaySourceConstants.source_pay before navigating.
                PaySourceConstants.source_pay = "wjj_n";
                ARouter.getInstance().build("/vip/main/").navigation();
            } else {
                showAddDirDialog();
            }
        });

        /**
         * merge
         */
        ll_merge.setOnClickListener(v -> {

            // Merging needs at least two documents. Their file ids are sent in selection order,
            // and the target screen is opened for a result with request code 8195.
            if (dataSelected.size() > 1) {

                ArrayList<String> fileIds = new ArrayList<>();
                for (DocMultiItemType item : dataSelected) {
                    fileIds.add(item.getFileId());
                }
                ARouter.getInstance().build("/history/document/merge/")
                        .withStringArrayList("merge_parent_ids", fileIds)
                        .navigation(getCurrentActivity(), 8195);

            }
            // Edit mode is left after this tap whether or not a merge screen was opened.
            tv_cancel_choose.performClick();
        });

        /**
         * more op
         */
        ll_op_more.setOnClickListener(v -> {

            // The batch menu depends on how many documents are checked. Two or more give move and
            // save. Exactly one also offers rename, and its recorded adapter position is passed so
            // showRenameDialog knows which row to edit.
            if (dataSelected.size() > 1) {
                showMoreOperation(getCurrentActivity(), 120f,
                        new String[]{"移动", "保存到相册"},
                        new int[]{R.drawable.hd_ic_bub_move, R.drawable.hd_ic_bub_save}, v, -1);
            } else if (dataSelected.size() == 1) {
                showMoreOperation(getCurrentActivity(), 120f,
                        new String[]{"重命名", "移动", "保存到相册"},
                        new int[]{R.drawable.hd_ic_bub_rename, R.drawable.hd_ic_bub_move, R.drawable.hd_ic_bub_save}, v, dataSelected.get(0).getSelectPosition());
            }
        });

        /**
         * export
         */
        tv_export.setOnClickListener(v -> {
            showExportDialog();
        });

        /**
         * delete
         */
        ll_delete.setOnClickListener(v -> {

            // Asks for confirmation first. The delete runs only if something is still selected
            // when the user confirms.
            DeleteTipsDialog.newInstance(getCurrentActivity(), "确定删除选中的文件吗？（删除后无法找回）", new DeleteTipsDialog.OnDeleteTipsLisnter() {
                @Override
                public void onConfirm() {
                    if (dataSelected.size() > 0) {
                        handleBatchDelete();
                    }
                }

                @Override
                public void onCancel() {

                }
            }).show();

        });

        /**
         * select all
         */
        tv_select_all.setOnClickListener(v -> {

            // Flips the select-all state. Only document rows (item type 2) take part; folder rows
            // and the conversion-record row are never selected.
            isSelectAll = !isSelectAll;
            tv_select_all.setText(isSelectAll ? "取消全选" : "全选");

            for (DocMultiItemType item : data) {
                if (item.getItemType() == 2) {
                    item.setSelect(isSelectAll);
                }
            }

            // The payload "1" asks the adapter for a partial rebind of every row rather than a
            // full one.
            docAdapter.notifyItemRangeChanged(0, data.size(), "1");

            if (isSelectAll) {

                dataSelected.clear();
                // Rebuilds dataSelected in list order and stores each row's index. For example, a
                // conversion-record row followed by two folders and three documents stores
                // positions 3, 4 and 5.
                for (int i = 0; i < data.size(); i++) {
                    DocMultiItemType item = data.get(i);
                    if (item.getItemType() == 2) {
                        item.setSelectPosition(i);
                        dataSelected.add(item);
                    }
                }

                // Enable rules: more actions, delete and export need at least one document, and
                // merge needs at least two. With a single document, merge stays disabled.
                HDUtil.makeViewEnable(ll_op_more, dataSelected.size() > 0);
                HDUtil.makeViewEnable(ll_merge, dataSelected.size() > 1);
                HDUtil.makeViewEnable(ll_delete, dataSelected.size() > 0);
                HDUtil.makeViewEnable(tv_export, dataSelected.size() > 0);

                // Folders sort ahead of documents, so this finds the first document row and
                // scrolls it into view.
                int targetPosition = -1;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getItemType() == 2) {
                        targetPosition = i;
                        break;
                    }
                }
                if (targetPosition != -1 && targetPosition < data.size()) {
                    rv_doc.smoothScrollToPosition(targetPosition);
                }

            } else {
                dataSelected.clear();
                HDUtil.makeViewEnable(ll_op_more, false);
                HDUtil.makeViewEnable(ll_merge, false);
                HDUtil.makeViewEnable(ll_delete, false);
                HDUtil.makeViewEnable(tv_export, false);
            }

        });


        // The per-row button does something only on folder rows other than the conversion-record
        // row. It opens a 97dp menu with rename, move and delete, whose indexes showMoreOperation
        // maps to those actions.
        docAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            DocMultiItemType multiItemType = data.get(position);
            if (multiItemType.getItemType() == 1 && !multiItemType.isPDFConvertRecord()) {
                showMoreOperation(getCurrentActivity(), 97f,
                        new String[]{"重命名", "移动", "删除"},
                        new int[]{R.drawable.hd_ic_bub_rename, R.drawable.hd_ic_bub_move, R.drawable.hd_ic_bub_delete}, view, position);
            }
        });

        // In edit mode a tap toggles a document's check. Otherwise a tap opens the row.
        docAdapter.setOnItemClickListener((adapter, view, position) -> {

            DocMultiItemType multiItemType = data.get(position);
            if (multiItemType.isEdit()) {

                if (multiItemType.getItemType() == 2) {
                    // Flips the row's check and rebinds just that row. A checked row is appended
                    // to dataSelected with its current position, and an unchecked row is removed
                    // from it.
                    multiItemType.setSelect(!multiItemType.isSelect());
                    docAdapter.notifyItemChanged(position, "1");
                    if (multiItemType.isSelect()) {
                        multiItemType.setSelectPosition(position);
                        dataSelected.add(multiItemType);
                    } else {
                        dataSelected.remove(multiItemType);
                    }

                    // After a check, every document row is scanned. If none is left unchecked, the
                    // select-all state flips so the label offers deselect-all. After an uncheck,
                    // the state is forced back to false.
                    if (multiItemType.isSelect()) {

                        boolean isSelectedList = true;
                        for (DocMultiItemType item : data) {
                            if (item.getItemType() == 2 && !item.isSelect()) {
                                isSelectedList = false;
                                break;
                            }
                        }

                        if (isSelectedList) {
                            isSelectAll = !isSelectAll;
                            tv_select_all.setText(isSelectAll ? "取消全选" : "全选");
                        }
                    } else {
                        isSelectAll = false;
                        tv_select_all.setText("全选");
                    }

                    HDUtil.makeViewEnable(ll_op_more, dataSelected.size() > 0);
                    HDUtil.makeViewEnable(ll_merge, dataSelected.size() > 1);
                    HDUtil.makeViewEnable(ll_delete, dataSelected.size() > 0);
                    HDUtil.makeViewEnable(tv_export, dataSelected.size() > 0);

                }
            } else {

                // The conversion-record row opens the conversion history screen and skips the
                // file-type routing below.
                if (multiItemType.isPDFConvertRecord()) {

                    ARouter.getInstance().build("/module/doc_convert/record")
                            .withBoolean("isFromHistoryDoc", true)
                            .navigation();
                    return;
                }

                // Document rows (fileType -1) open their content through openDocument and remember
                // the tapped position. Folder rows (fileType -2) open the folder screen with
                // request code 12289.
                int itemFileType = multiItemType.getFileType();
                if (itemFileType == -1) {

                    previewClickPosition = position;
                    openDocument(getCurrentActivity(), multiItemType);
                } else if (itemFileType == -2) {
                    ARouter.getInstance().build("/history/document/dir")
                            .withString("dir_name", multiItemType.getDisplayName())
                            .withString("dir_id", multiItemType.getFileId())
                            .navigation(getCurrentActivity(), 12289);
                }
            }
        });

        // A long press on a document outside edit mode enters edit mode and checks that row.
        // performClick runs first because it clears the selection and resets every row's flags,
        // which would otherwise undo the check made here. Returning true consumes the press so no
        // click follows.
        docAdapter.setOnItemLongClickListener((adapter, view, position) -> {

            DocMultiItemType multiItemType = data.get(position);
            if (multiItemType.getItemType() == 2) {

                if (!isEdit) {

                    bt_edit.performClick();

                    multiItemType.setEdit(true);
                    multiItemType.setSelect(true);
                    docAdapter.notifyItemChanged(position, "1");
                    multiItemType.setSelectPosition(position);
                    dataSelected.add(multiItemType);

                    HDUtil.makeViewEnable(ll_op_more, true);
                    // Exactly one document is checked at this point, so merge stays disabled.
                    HDUtil.makeViewEnable(ll_merge, false);
                    HDUtil.makeViewEnable(ll_delete, true);
                    HDUtil.makeViewEnable(tv_export, true);

                }
            }
            return true;
        });

        // The adapter's own listener triggers the same enter-and-check sequence as a long press.
        docAdapter.setListener((multiItemType, position) -> {
            if (multiItemType.getItemType() == 2) {

                if (!isEdit) {

                    bt_edit.performClick();

                    multiItemType.setEdit(true);
                    multiItemType.setSelect(true);
                    docAdapter.notifyItemChanged(position, "1");
                    multiItemType.setSelectPosition(position);
                    dataSelected.add(multiItemType);

                    HDUtil.makeViewEnable(ll_op_more, true);
                    HDUtil.makeViewEnable(ll_merge, false);
                    HDUtil.makeViewEnable(ll_delete, true);
                    HDUtil.makeViewEnable(tv_export, true);
                }
            }
        });

        // When the keyboard hides, the focused view loses focus. For the search box this fires its
        // focus listener, which brings the add-folder button back.
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(getCurrentActivity());
        keyboardChangeListener.setKeyBoardListener((isShow, keyboardHeight) -> {
            if (!isShow) {
                if (getCurrentActivity().getCurrentFocus() != null) {
                    getCurrentActivity().getCurrentFocus().clearFocus();
                }
            }
        });
    }

    /**
     * Reopens a document in the result screen of its kind. Also used by the folder screen
     * (DirDetailActivity).
     */
    public static void openDocument(FragmentActivity activity, DocMultiItemType multiItemType) {
        // A document row is a container. Its first child row, whose ParentDirId equals the
        // document's fileId, supplies the page path and the fileType used to pick the result
        // screen.
        List<User> selectOneList = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(multiItemType.getFileId())).list();

        if (selectOneList.size() <= 0) {
            Toast.makeText(activity, "检测到本地文件已被删除", Toast.LENGTH_SHORT).show();
            return;
        }

        User user = selectOneList.get(0);
        String path = user.getFilePath();

        // The page file must still exist on disk. Both this case and a container with no child
        // rows show the same deleted-file toast and return.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Toast.makeText(activity, "检测到本地文件已被删除", Toast.LENGTH_SHORT).show();
            return;
        }

        TrackHelper.track("my_doc_item_click");

        // Routes on the first page's fileType. Values not listed fall through to default, so the
        // tap does nothing apart from the tracking call above.
        switch (user.getFileType()) {

            case 30:

                // The word preview gets the bean stored for this page, no failure message, and the
                // container's own file path. That path also supplies the preview's file name.
                gotoWordPreviewAct(Word1v1ExportHelper.getInstance().getWordBeanFromDatabase(user.getFileId()),
                        null, multiItemType.getFilePath());

                break;
            case 31:
                ARouter.getInstance()
                        .build("/word/ocr/result/v2")
                        .withString("parent_dir_id", multiItemType.getFileId())
                        .withString("file_id", user.getFileId())
                        .withString("source", multiItemType.getDisplayName())
                        .withString("bitmapFile", user.getFilePath())
                        .withBoolean("fromHistory", true)
                        .withInt("fileType", user.getFileType())
                        .withBoolean("multi_item_preview", true)
                        .navigation();
                break;
            case 0:
                ARouter.getInstance()
                        .build("/word/ocr/result/")
                        .withString("parent_dir_id", multiItemType.getFileId())
                        .withString("file_id", user.getFileId())
                        .withString("source", multiItemType.getDisplayName())
                        .withString("bitmapFile", user.getFilePath())
                        .withBoolean("fromHistory", true)
                        .withInt("fileType", user.getFileType())
                        .withBoolean("multi_item_preview", true)
                        .navigation();
                break;

            case 1:
                ARouter.getInstance().build("/result/handle/")
                        .withString("source", multiItemType.getDisplayName())
                        .withString("title", user.getTextStr())
                        .withString("bitmapFile", user.getFilePath())
                        .withString("file_id", user.getFileId())
                        .withBoolean("fromHistory", true)
                        .withBoolean("fromIdCard", false)
                        .withInt("scanType", 1)
                        .navigation(activity, IntentCode.REQUEST_SINGLE_IMAGE_HANDLE);
                break;

            case 2://证件识别中的身份证

                ARouter.getInstance().build("/result/handle/")
                        .withString("source", multiItemType.getDisplayName())
                        .withString("title", user.getTextStr())
                        .withString("bitmapFile", user.getFilePath())
                        .withBoolean("fromHistory", true)
                        .withBoolean("fromIdCard", true)
                        .withBoolean("bool_from_img_handler", true)
                        .navigation(activity, IntentCode.REQUEST_SINGLE_IMAGE_HANDLE);
                break;

            case 3://表格
                ARouter.getInstance()
                        .build("/form/ocr/result/")
                        .withString("parent_dir_id", multiItemType.getFileId())
                        .withString("file_id", user.getFileId())
                        .withString("source", multiItemType.getDisplayName())
                        .withString("title", user.getExtraData())
                        .withString("imagePath", user.getFilePath())
                        .withBoolean("fromHistory", true)
                        .navigation();


                break;

            case 4://拍照翻译
                ARouter
                        .getInstance()
                        .build("/trans_new/photo/preview/")
                        .withString("lang_type", "CHN_ENG")
                        .withString("path_translate_translation", user.getExtraData())
                        .withString("parent_dir_id", multiItemType.getFileId())
                        .withString("file_id", user.getFileId())
                        .navigation(activity, RESULT_EDITIMAGE);
                break;

            case 5:
                ARouter.getInstance()
                        .build("/word/ocr/result/")
                        .withBoolean("is_multi_mode", true)
                        .withString("source", multiItemType.getDisplayName())
                        .withString("parent_dir_id", multiItemType.getFileId())
                        .withBoolean("fromHistory", true)
                        .navigation();

                break;
            case 6:
            case 7:
            case 8:

                // Types 6, 7 and 8 share one result screen. isScan is true only for type 6.
                ARouter.getInstance().build("/file_scan/multi/result/")
                        .withBoolean("fromHistory", true)
                        .withString("parent_dir_id", multiItemType.getFileId())
                        .withString("file_id", user.getFileId())
                        .withString("source", multiItemType.getDisplayName())
                        .withBoolean("isScan", user.getFileType() == 6)
                        .navigation(activity, RESULT_EDITIMAGE);

                break;

            case 9://老照片修复

                ARouter.getInstance().build("/old_restore/preview/")
                        .withBoolean("fromHistory", true)
                        .withString("parent_dir_id", multiItemType.getFileId())
                        .withString("file_id", user.getFileId())
                        .withString("bitmapFile", user.getFilePath())
                        .withString("restore_path", user.getExtraData())
                        .navigation(activity);
                break;
            case 10://证件照

                ARouter.getInstance().build("/id_photo/preview/")
                        .withString("preview_image_path", multiItemType.getFilePath())
                        .withString("compose_image_path", user.getExtraData())
                        .withString("foreground_image_path", user.getExtend1())
                        .withString("id_photo_info", user.getExtend2())
                        .navigation(activity);
                break;
            case 11:
                Gson gson = new Gson();
                // Extend1 must hold an integer. A non-numeric value throws NumberFormatException
                // out of openDocument.
                int scanType = Integer.parseInt(user.getExtend1());

                switch (scanType) {
                    case 0:
                        // Extend2 holds JSON, and the bean class it is parsed into depends on the
                        // scan type. A scan type not listed in the inner switch opens nothing.
                        ObjectResultBean objectResultBean = gson.fromJson(user.getExtend2(), ObjectResultBean.class);
                        ARouter.getInstance().build("/camera_thing_result/main/")
                                .withBoolean("thingScan_result_his", true)
                                .withString("thingScan_result_path", user.getFilePath())
                                .withInt("thingScan_type", Integer.parseInt(user.getExtend1()))
                                .withSerializable("thingScan_result", objectResultBean)
                                .navigation();
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                        ResultBean resultBean = gson.fromJson(user.getExtend2(), ResultBean.class);
                        ARouter.getInstance().build("/camera_thing_result/main/")
                                .withBoolean("thingScan_result_his", true)
                                .withString("thingScan_result_path", user.getFilePath())
                                .withInt("thingScan_type", Integer.parseInt(user.getExtend1()))
                                .withSerializable("thingScan_result", resultBean)
                                .navigation();
                        break;
                    case 3:
                        DishBean dishResultBean = gson.fromJson(user.getExtend2(), DishBean.class);
                        ARouter.getInstance().build("/camera_thing_result/main/")
                                .withBoolean("thingScan_result_his", true)
                                .withString("thingScan_result_path", user.getFilePath())
                                .withInt("thingScan_type", Integer.parseInt(user.getExtend1()))
                                .withSerializable("thingScan_result", dishResultBean)
                                .navigation();
                        break;
                }

                break;
            case 12:
                ARouter.getInstance().build("/exam_paper/preview/")
                        .withString("bitmapFile", user.getFilePath())
                        .withString("filter_temp_path", user.getFilterFilePath())
                        .withString("file_id", user.getFileId())
                        .withString("source", user.getDisplayName())
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the route step by step so the bean and the failure message are added only when
     * non-null. The file name is the path's last segment without its extension; for example,
     * "/a/b/scan.png" gives "scan".
     */
    private static void gotoWordPreviewAct(WordBean wordBean, String failureMsg, String filePath) {
        Postcard postcard = ARouter.getInstance().build("/word/preview/main/");
        postcard.withString("imagePath", filePath);
        if (wordBean != null) {
            postcard.withParcelable("word_bean", wordBean);
        }
        postcard.withString("word_file_name", FileUtils.getFileNameNoExtension(filePath));
        if (failureMsg != null) {
            postcard.withString("word_preview_failure", failureMsg);
        }
        postcard.navigation();
    }

    /**
     * Deletes the checked documents on a fixed pool of processor count + 1 threads. Items are
     * dealt round-robin into that many groups; with 4 cores the pool has 5 threads, and items 0 to
     * 6 land in groups 0,1,2,3,4,0,1. Each group runs one item at a time on the pool, and the
     * groups run in parallel.
     */
    final void handleBatchDelete() {

        int processors = Runtime.getRuntime().availableProcessors() + 1;
        ExecutorService executor = Executors.newFixedThreadPool(processors);
        Scheduler scheduler = Schedulers.from(executor);
        // Counts delete calls that returned true. deleteResult increments it on the main thread.
        deleteAtomic = new AtomicInteger(0);
        AtomicInteger counter = new AtomicInteger(0);

        loadingDialog = new LoadingDialog(getCurrentActivity(), "正在删除中...");
        saveDisposable = Observable.fromIterable(dataSelected)
                .groupBy(item -> counter.getAndIncrement() % processors)
                .flatMap(groups -> groups.observeOn(scheduler).map(item -> delete(item)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (null != loadingDialog) {
                        loadingDialog.show();
                    }
                })
                .doFinally(() -> {
                    executor.shutdown();
                    deleteFinally();
                })
                .subscribe(b -> deleteResult(b));
    }

    /**
     * Runs on a pool thread. It deletes every child row of the document (ParentDirId equal to its
     * fileId), then the document's own row. It returns true even when no row matched. Also used by
     * the folder screen (DirDetailActivity).
     */
    public static boolean delete(DocMultiItemType multiItemType) {

        String parentDirId = multiItemType.getFileId();
        List<User> dirChildList = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(parentDirId)).list();
        if (!dirChildList.isEmpty()) {
            DbOperator.getInstance().deleteAllChildren(dirChildList);
        }

        List<User> userList = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.eq(multiItemType.getFileId())).list();
        if (!userList.isEmpty()) {
            DbOperator.getInstance().deleteUserInTx(userList);
        }

        return true;
    }

    private AtomicInteger deleteAtomic;

    /**
     * Receives each boolean result on the main thread, because of the observeOn that precedes
     * subscribe.
     */
    private void deleteResult(Boolean b) {
        if (b) {
            deleteAtomic.getAndAdd(1);
        }
    }

    /**
     * Closes the dialog, drops the deleted rows from data and picks a notify call. The positions
     * recorded at selection time go to SortUtil.checkContinuousList; when it returns text, the
     * text is split at "-" and its two numbers are passed to the range notifications. A null
     * result falls back to a full refresh.
     */
    private void deleteFinally() {

        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        data.removeAll(dataSelected);

        List<Integer> positions = new ArrayList<>();
        for (DocMultiItemType item : dataSelected) {
            positions.add(item.getSelectPosition());
        }

        String checkPosition = SortUtil.checkContinuousList(positions);
        if (checkPosition != null) {

            String[] temp = checkPosition.split("-");
            docAdapter.notifyItemRangeRemoved(Integer.parseInt(temp[0]), Integer.parseInt(temp[1]));
            docAdapter.notifyItemRangeChanged(Integer.parseInt(temp[0]), Integer.parseInt(temp[1]));

        } else {
            docAdapter.notifyDataSetChanged();
        }

        positions.clear();
        // Leaves edit mode and resets the select-all label only after data has been updated.
        resetEditStatus();

        Toast.makeText(getCurrentActivity(), "删除成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the screen to its normal state through the cancel button's listener, then resets the
     * select-all label and flag. The null checks let it run even if the views were never bound.
     */
    private void resetEditStatus() {

        if (tv_cancel_choose != null) {
            tv_cancel_choose.performClick();
        }

        if (tv_select_all != null) {
            tv_select_all.setText("全选");
        }
        isSelectAll = false;
    }

    /**
     * Builds and shows a popup menu anchored to view. The click handler tells the menus apart by
     * the anchor's id: ll_op_more is the batch menu, and anything else is the per-folder menu. The
     * popup is kept in a field so the lambda can dismiss it after any pick.
     */
    private void showMoreOperation(Context context, float width, String[] strings, int[] intsIcons, View view, int position) {

        popcorn = new PopcornBuilder(context)
                .setData(strings, intsIcons)
                .setTextColor(ContextCompat.getColor(context, R.color.primaryText))
                .setWidth(ScreenUtil.dp2px(context, width))
                .addItemDecoration(1, ContextCompat.getColor(context, R.color.gray_d9), 1)
                .setImageSize(16, 16)
                .setOnItemClickLisnter(which -> {
                    if (view.getId() == R.id.ll_op_more) {
                        if (dataSelected.size() > 1) {
                            // Two or more checked: index 0 moves and 1 saves to the album. Exactly
                            // one checked: 0 renames the row at position, 1 moves and 2 saves.
                            switch (which) {
                                case 0:
                                    // -1 tells moveFileOrDir to collect every checked row instead
                                    // of a single index.
                                    moveFileOrDir(-1);
                                    break;
                                case 1:
                                    saveToAlbum();
                                    break;
                            }
                        } else if (dataSelected.size() == 1) {
                            switch (which) {
                                case 0:
                                    showRenameDialog(position);
                                    break;
                                case 1:
                                    moveFileOrDir(-1);
                                    break;
                                case 2:
                                    saveToAlbum();
                                    break;
                            }
                        }
                    } else {
                        // Per-folder menu: 0 renames, 1 moves only this folder, and 2 asks before
                        // deleting it.
                        switch (which) {
                            case 0:
                                showRenameDialog(position);
                                break;
                            case 1:
                                moveFileOrDir(position);
                                break;
                            case 2:
                                deleteDir(position);
                                break;
                        }
                    }

                    popcorn.dismiss();
                })
                .setParentView(getCurrentActivity().getWindow().getDecorView())
                .setPositionView(view)
                .build();
        popcorn.show();
    }

    /**
     * For each checked document, collects its page files. A page's filtered image is used when it
     * exists and is non-empty; otherwise the original is used, and missing or zero-length files
     * are skipped. For example, a page with an empty filtered file but a valid original
     * contributes the original.
     */
    private void saveToAlbum() {

        fileToBeSaved2AlbumPaths.clear();
        for (DocMultiItemType item : dataSelected) {

            String dirId = item.getFileId();
            // The isNotNull condition repeats what the eq already requires. Together they select
            // the pages whose ParentDirId is the document's id.
            List<User> childList = DbOperator.getInstance().getUserQueryBuilder()
                    .where(UserDao.Properties.ParentDirId.eq(dirId), UserDao.Properties.ParentDirId.isNotNull())
                    .list();
            for (User n : childList) {


                File n_ = new File(n.getFilePath());

                if (TextUtils.isEmpty(n.getFilterFilePath())) {
                    if (n_.exists() && n_.length() > 0) {
                        fileToBeSaved2AlbumPaths.add(n.getFilePath());
                    }
                } else {
                    File n2_ = new File(n.getFilterFilePath());
                    if (n2_.exists() && n2_.length() > 0) {
                        fileToBeSaved2AlbumPaths.add(n.getFilterFilePath());
                    } else {
                        if (n_.exists() && n_.length() > 0) {
                            fileToBeSaved2AlbumPaths.add(n.getFilePath());
                        }
                    }
                }

            }
        }

        // If no usable file is found, no dialog or toast appears.
        if (fileToBeSaved2AlbumPaths.size() > 0) {

            executeSave2AlbumBatch(fileToBeSaved2AlbumPaths);
        }

    }

    /**
     * Saves the paths in parallel using the same round-robin grouping as handleBatchDelete. The
     * shared counter is reset before the stream starts because save increments it from pool
     * threads and saveFinally reads it at the end.
     */
    private void executeSave2AlbumBatch(List<String> filePaths) {

        saveResult = new AtomicInteger(0);

        int processors = Runtime.getRuntime().availableProcessors() + 1;
        ExecutorService executor = Executors.newFixedThreadPool(processors);
        Scheduler scheduler = Schedulers.from(executor);
        AtomicInteger counter = new AtomicInteger(0);

        loadingDialog = new LoadingDialog(getCurrentActivity(), "保存中...");
        saveDisposable = Observable.fromIterable(filePaths)
                .groupBy(path -> counter.getAndIncrement() % processors)
                .flatMap(groups -> groups.observeOn(scheduler).map(path -> save(path)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (null != loadingDialog) {
                        loadingDialog.show();
                    }
                })
                .doFinally(() -> {
                    executor.shutdown();
                    saveFinally();
                })
                .subscribe(b -> saveResult(b));
    }

    /**
     * Each emission is the same shared counter object, so this only logs its current value.
     */
    private void saveResult(AtomicInteger result) {
        L.e("atomic:" + result.get());
    }

    /**
     * Compares the saved count with the number of paths. For example, 5 paths with 3 saved toasts
     * that 3 were saved and 2 failed. When every path was saved, a single success toast is shown.
     */
    private void saveFinally() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }

        if (fileToBeSaved2AlbumPaths.size() == saveResult.get()) {
            Toast.makeText(getCurrentActivity(), "已保存至相册", Toast.LENGTH_SHORT).show();
        } else if (saveResult.get() < fileToBeSaved2AlbumPaths.size()) {
            Toast.makeText(getCurrentActivity(), "已保存" + saveResult.get() + "张到相册，" + (fileToBeSaved2AlbumPaths.size() - saveResult.get()) + "张保存失败!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on a pool thread. Files that are missing or empty are skipped, and the shared counter
     * is returned whether or not this file was saved.
     */
    private AtomicInteger save(String filePath) throws InterruptedException {

        File file = new File(filePath);
        if (file.exists() && file.length() > 0) {
            boolean result = HDUtil.saveFileToAlbum(file);
            if (result) {
                saveResult.addAndGet(1);
                return saveResult;
            }
        }
        return saveResult;
    }

    /**
     * flag is an index into data for a single folder, or -1 to gather every row whose select flag
     * is set. dataSelected is rebuilt here because the REQUEST_MOVE_DIR branch of onActivityResult
     * moves exactly the rows listed in it.
     */
    private void moveFileOrDir(int flag) {

        dataSelected.clear();
        fileIdSelected.clear();

        if (flag != -1) {
            dataSelected.add(data.get(flag));
            fileIdSelected.add(data.get(flag).getFileId());
        } else {
            for (DocMultiItemType item : data) {
                if (item.isSelect()) {
                    fileIdSelected.add(item.getFileId());
                    dataSelected.add(item);
                }
            }
        }

        for (String fileid : fileIdSelected) {
            L.e("tag" + fileid);
        }

        // With nothing to move, the move screen is not opened.
        if (dataSelected.size() == 0)
            return;

        ARouter.getInstance().build("/history/document/move_dir/")
                .withStringArrayList("move_file_ids", fileIdSelected)
                .navigation(getCurrentActivity(), IntentCode.REQUEST_MOVE_DIR);
    }

    /**
     * Requests an OCR access token using the license file named "aip.license". On error, only the
     * code is stored. On success, the flag is set and persisted, and the local OCR helper is
     * initialised with the token and licence.
     */
    private void initAccessTokenWithAkSk() {

        com.baidu.ocr.sdk.OCR.getInstance(getCurrentActivity()).initAccessToken(new OnResultListener<AccessToken>() {

            @Override
            public void onError(OCRError error) {
                errorCode = error.getErrorCode();
                error.printStackTrace();
            }

            @Override
            public void onResult(AccessToken result) {
                errorCode = 0;
                hasGotToken = true;
                SharedPreferencesUtils.put(getCurrentActivity(), "hasGotToken", hasGotToken);
                /**
                 * 识别sdk的使用
                 */
                OCR.getInstance(getCurrentActivity()).init(getCurrentActivity());

                // Copies each field of the SDK's token into the module's own AccessToken type so
                // the local OCR helper can use it.
                com.garteto.scanner.baidu_ocr.model.AccessToken accessToken = new com.garteto.scanner.baidu_ocr.model.AccessToken();
                accessToken.setAccessToken(result.getAccessToken());
                accessToken.setExpiresIn(result.getExpiresIn());
                accessToken.setExpireTime(result.getExpiresTime());
                accessToken.setLic(result.getLic());
                accessToken.setTokenJson(result.getTokenJson());

                OCR.getInstance(getCurrentActivity()).setAccessToken(accessToken);
                OCR.getInstance(getCurrentActivity()).setLicense(result.getLic());
            }
        }, "aip.license", getCurrentActivity());
    }

    /**
     * Reloads the list in two stages. compatibleOldDb first migrates older rows off the UI thread,
     * and its onSuccess callback, posted to the UI thread, rebuilds data. The other three
     * callbacks do nothing.
     */
    private void initData() {

        compatibleOldDb(new OnLoadOldDatabaseLisnter() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                data.clear();

                // A conversion-record row is placed first when the document save directory has any
                // files, and its child count is the number of those files.
                List<File> log = FileUtils.listFilesInDir(HDUtil.docSaveDir);
                if (log.size() > 0) {
                    DocMultiItemType multiItemType = new DocMultiItemType(1);
                    multiItemType.setDisplayName("文档转换记录");
                    multiItemType.setPDFConvertRecord(true);
                    multiItemType.setChildCount(log.size());
                    data.add(multiItemType);
                }

                // Root containers are rows with IsDir 1 and no parent. Sorting FileType ascending
                // puts folders (-2) before documents (-1), and within each kind the most recent
                // LastTime comes first.
                List<User> list = null;
                try {
                    list = DbOperator.getInstance().getUserQueryBuilder().where(
                            UserDao.Properties.IsDir.eq(1),
                            UserDao.Properties.ParentDirId.isNull())
                            .orderAsc(UserDao.Properties.FileType)
                            .orderDesc(UserDao.Properties.LastTime)
                            .list();
                } catch (Exception e) {

                }

                // If the query threw, list stays null and only the conversion-record row, if any,
                // is shown.
                if (list == null) {
                    docAdapter.notifyDataSetChanged();
                    return;
                }

                addDocItems(data, list);

                docAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Adds the folders and the documents that have pages of the list to data. Also used by the
     * folder screen (DirDetailActivity).
     */
    public static void addDocItems(List<DocMultiItemType> data, List<User> list) {
        // Converts root rows into list items. Each row's children are counted with an extra query,
        // so the cost grows with the number of root rows.
        for (User user : list) {
            L.e("user:" + user.toString());
            List<User> users = DbOperator.getInstance().getUserQueryBuilder().where(
                    UserDao.Properties.ParentDirId.isNotNull(),
                    UserDao.Properties.ParentDirId.eq(user.getFileId())
            ).list();

            DocMultiItemType multiItemType = null;
            // Only folder (-2) and document (-1) rows become items; other file types are skipped.
            switch (user.getFileType()) {
                case -2:
                    multiItemType = new DocMultiItemType(1);
                    break;
                case -1:
                    multiItemType = new DocMultiItemType(2);
                    break;
            }

            if (null != multiItemType) {
                multiItemType.setDisplayName(user.getDisplayName());
                multiItemType.setLastTime(user.getLastTime());
                multiItemType.setFileId(user.getFileId());
                multiItemType.setIsDir(1);
                multiItemType.setChildCount(users.size());
                multiItemType.setFileType(user.getFileType());
                multiItemType.setFilePath(user.getFilePath());
                multiItemType.setFilterFilePath(user.getFilterFilePath());
                // Documents with no pages are left out, while folders are kept even when empty.
                // For example, an empty folder shows with count 0, but an empty document does not
                // appear.
                if (multiItemType.getItemType() == 2 && users.size() > 0) {
                    data.add(multiItemType);
                } else if (multiItemType.getItemType() == 1) {
                    data.add(multiItemType);
                }
            }
        }
    }

    /**
     * Runs the migration on a new single-thread executor. Two older shapes are handled:
     * HistoryFileBean rows that group User rows by FileParentName, and User rows with a non-null
     * but empty FileParentName and no FileId. Each shape is turned into a container row with page
     * rows under it.
     */
    private void compatibleOldDb(OnLoadOldDatabaseLisnter loadOldDatabaseLisnter) {

        // migrate records stored in the old database layout
        L.e("start old");
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                List<User> oldDatabase_2 = null;
                List<HistoryFileBean> oldDatabase_1 = null;
                try {

                    oldDatabase_2 = DbOperator.getInstance().getUserQueryBuilder()
                            .where(
                                    UserDao.Properties.FileParentName.isNotNull(),
                                    UserDao.Properties.FileParentName.eq(""),
                                    UserDao.Properties.FileId.isNull()
                            )
                            .list();

                    oldDatabase_1 = DbOperator.getInstance().getHistoryBeanQueryBuilder()
                            .where(
                                    HistoryFileBeanDao.Properties.FileParentName.isNotNull()
                            )
                            .list();

                    // onStart is posted to the UI thread only when at least one older row exists.
                    // If either query throws, the exception is swallowed and the lists that were
                    // not assigned stay null.
                    if (oldDatabase_1.size() > 0 || oldDatabase_2.size() > 0) {

                        L.e("start old exsit");
                        getCurrentActivity().runOnUiThread(loadOldDatabaseLisnter::onStart);

                        //进入老数据更新
                        TrackHelper.track("debug_my_his_step1", "prepare_update_date");

                    }

                } catch (Exception e) {
                }


                /**
                 * 老数据库记录——>createdirFile
                 */
                try {

                    // For each history bean, gathers the User rows that share its FileParentName.
                    // A new container is created for them, and the rows are then either merged
                    // into one translation page or re-parented as pages.
                    if (null != oldDatabase_1) {
                        for (HistoryFileBean beanOld : oldDatabase_1) {

                            List<User> userstList = DbOperator.getInstance().getUserQueryBuilder().where(
                                    UserDao.Properties.FileParentName.isNotNull(),
                                    UserDao.Properties.FileParentName.eq(beanOld.getFileParentName())).list();
                            if (userstList.size() > 0) {

                                // A bean time of 0 is replaced with the current time, and that
                                // value is used both in the container's name and as its LastTime.
                                long timeMillis = (beanOld.getTimeMillis() == 0 ? System.currentTimeMillis() : beanOld.getTimeMillis());

                                // The first row's imageType, or 1 when it is null, picks the name
                                // prefix. For example, 0 gives the text-recognition prefix plus
                                // the time string. Values other than 0, 1 and 4 keep the prefix
                                // set just above.
                                int scanType = userstList.get(0).getImageType() == null ? 1 : userstList.get(0).getImageType();
                                String displayName = (scanType == 4) ? "拍照翻译" + ViewFindUtils.getTimeStr(timeMillis) : "文件扫描多张" + ViewFindUtils.getTimeStr(timeMillis);

                                switch (scanType) {

                                    case 0:
                                        displayName = "文字识别多张" + ViewFindUtils.getTimeStr(timeMillis);
                                        break;
                                    case 1:
                                        displayName = "文件扫描多张" + ViewFindUtils.getTimeStr(timeMillis);
                                        break;
                                    case 4:
                                        displayName = "拍照翻译" + ViewFindUtils.getTimeStr(timeMillis);
                                        break;

                                }

                                String srcid = IdGenerator.getFileId();
                                String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
                                String oldDataTimes = beanOld.getTimeMillis() == 0 ? String.valueOf(timeMillis) : String.valueOf(beanOld.getTimeMillis());
                                // New root container created with the same constructor shape that
                                // createDir uses, but with -1 where createDir passes -2.
                                User userInsert = new User(null, displayName, userId, srcid, null, 1, -1, oldDataTimes);
                                userInsert.setFilePath(userstList.get(0).getFilePath());
                                DbOperator.getInstance().insertUser(userInsert);


                                // A type-4 group of exactly two rows becomes one page. The first
                                // row's file is the image, the second row's path and text go into
                                // ExtraData and Extend1, and both older rows are deleted.
                                if (scanType == 4 && userstList.size() == 2) {


                                    if (!TextUtils.isEmpty(userstList.get(0).getName())) {
                                        displayName = userstList.get(0).getName();
                                    }

                                    String fileId = IdGenerator.getFileId();
                                    User user = new User(displayName, userId, fileId, srcid, 0, 4, -1,
                                            userstList.get(0).getFilePath(), "", oldDataTimes);
                                    user.setName(FileUtils.getFileName(userstList.get(0).getFilePath()));
                                    user.setExtraData(userstList.get(1).getFilePath());
                                    user.setExtend1(userstList.get(1).getTextStr());
                                    DbOperator.getInstance().insertUser(user);
                                    DbOperator.getInstance().deleteUserInTx(userstList);

                                } else {
                                    // Otherwise each row is rewritten in place as a page of the
                                    // new container: it gets a new id, the container as parent,
                                    // isDir 0, and fileType 5 for imageType 0 or 6 for anything
                                    // else. Text is kept only for imageType 0.
                                    for (User userItemChild : userstList) {

                                        String child_displayName = TextUtils.isEmpty(userItemChild.getName()) ? displayName : userItemChild.getName();
                                        String fileId = IdGenerator.getFileId();
                                        int imageType = userItemChild.getImageType() == null ? 1 : userItemChild.getImageType();
                                        int filter_image_type = 6;
                                        String textOfStr = "";

                                        if (imageType == 0) {
                                            filter_image_type = 5;
                                            textOfStr = userItemChild.getTextStr();
                                        }

                                        userItemChild.setDisplayName(child_displayName);
                                        userItemChild.setFileId(fileId);
                                        userItemChild.setUserId(userId);
                                        userItemChild.setParentDirId(srcid);
                                        userItemChild.setIsDir(0);
                                        userItemChild.setFileType(filter_image_type);
                                        userItemChild.setFilterType(-1);
                                        userItemChild.setFilePath(userItemChild.getFilePath());
                                        userItemChild.setTextStr(textOfStr);
                                        userItemChild.setLastTime(oldDataTimes);
                                        userItemChild.setName(FileUtils.getFileName(userItemChild.getFilePath()));
                                        // Clearing FileParentName stops both FileParentName-based
                                        // User queries above from picking this row up again on a
                                        // later run.
                                        userItemChild.setFileParentName(null);
                                        DbOperator.getInstance().updateUser(userItemChild);
                                    }

                                }


                            }
                        }
                    }
                } catch (Exception e) {
                }

                // onSuccess is posted exactly once per run. It is posted directly if the second
                // query failed or found nothing, and otherwise after the conversion loop, even if
                // the loop stopped on an exception.
                if (oldDatabase_2 != null) {
                    if (oldDatabase_2.size() == 0) {
                        L.e("test");
                        getCurrentActivity().runOnUiThread(loadOldDatabaseLisnter::onSuccess);
                    } else {
                        if (oldDatabase_2.size() > 0) {
                            try {
                                for (User usertmp : oldDatabase_2) {
                                    L.e("single:" + usertmp.toString());
                                    //处理原始文件名
                                    String[] strs = usertmp.getName().split(";");
                                    long timeMillis = System.currentTimeMillis();
                                    String displayName = usertmp.getName();
                                    if (strs.length > 1) {
                                        displayName = strs[strs.length - 1];

                                        if (strs[0] != null && strs[0].length() > 18) {
                                            timeMillis = TimeUtils.string2Millis(strs[0].substring(0, 19), "yyyy_MM_dd_HH_mm_ss");
                                        }
                                    } else {
                                        if (usertmp.getName().length() > 18) {
                                            timeMillis = TimeUtils.string2Millis(usertmp.getName().substring(0, 19), "yyyy_MM_dd_HH_mm_ss");
                                        }
                                        displayName = "新文档" + usertmp.getName();
                                    }
                                    // A -1 result from the time parse is replaced with the current
                                    // time.
                                    if (timeMillis == -1) {
                                        timeMillis = System.currentTimeMillis();
                                    }

                                    String srcid = IdGenerator.getFileId();
                                    String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
                                    String oldDataTimes = String.valueOf(timeMillis);
                                    User userInsert = new User(null, displayName, userId, srcid, null, 1, -1, oldDataTimes);
                                    userInsert.setFilePath(usertmp.getFilePath());
                                    DbOperator.getInstance().insertUser(userInsert);

                                    int scanType = usertmp.getImageType() == null ? 1 : usertmp.getImageType();
                                    String fileId = IdGenerator.getFileId();
                                    int imageType = scanType;
                                    String textOfStr = "";
                                    String textOfExtra = "";
                                    // Scan type 0 keeps its text in TextStr, type 3 moves it to
                                    // ExtraData, and any other type clears both. The page's
                                    // fileType is set to the scan type.
                                    switch (scanType) {
                                        case 0:
                                            textOfStr = usertmp.getTextStr();
                                            break;
                                        case 3:
                                            textOfExtra = usertmp.getTextStr();
                                            break;
                                    }

                                    usertmp.setDisplayName(displayName);
                                    usertmp.setFileId(fileId);
                                    usertmp.setUserId(userId);
                                    usertmp.setParentDirId(srcid);
                                    usertmp.setIsDir(0);
                                    usertmp.setFileType(imageType);
                                    usertmp.setFilterType(-1);
                                    usertmp.setFilePath(usertmp.getFilePath());
                                    usertmp.setTextStr(textOfStr);
                                    usertmp.setLastTime(oldDataTimes);
                                    usertmp.setName(FileUtils.getFileName(usertmp.getFilePath()));
                                    usertmp.setExtraData(textOfExtra);
                                    DbOperator.getInstance().updateUser(usertmp);
                                }
                            } catch (Exception e) {

                            }
                            getCurrentActivity().runOnUiThread(loadOldDatabaseLisnter::onSuccess);
                        }
                    }
                } else {
                    getCurrentActivity().runOnUiThread(loadOldDatabaseLisnter::onSuccess);
                }

            }
        });
    }

    private void showAddDirDialog() {
        CreateDirDialog.newInstance(getCurrentActivity(), new CreateDirDialog.OnCreateDirDialogListener() {
            @Override
            public void onConfirm(String dirName) {

                // A name is rejected only when it exactly matches a folder row currently in data.
                // Document rows with the same name do not block it.
                boolean isExsitInRoot = false;
                for (DocMultiItemType docItem : data) {
                    if (dirName.equals(docItem.getDisplayName()) && docItem.getFileType() == -2) {
                        isExsitInRoot = true;
                        break;
                    }
                }
                if (isExsitInRoot) {
                    Toast.makeText(getCurrentActivity(), "已存在同名文件夹", Toast.LENGTH_SHORT).show();
                } else {
                    createDir(dirName);
                }
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * Inserts a root folder row (fileType -2) stamped with the current time, then adds it to the
     * list directly instead of reloading.
     */
    private void createDir(String dirName) {

        String fileId = IdGenerator.getFileId();
        String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
        User userInsert = new User(null, dirName, userId, fileId, null, 1, -2, String.valueOf(System.currentTimeMillis()));
        DbOperator.getInstance().insertUser(userInsert);
        Toast.makeText(getCurrentActivity(), "创建成功", Toast.LENGTH_SHORT).show();

        refreshUI(userInsert);
    }

    /**
     * Builds the list item from the inserted row and places it at the top, after the
     * conversion-record row when one is first. For example, with that row present the folder lands
     * at index 1.
     */
    private void refreshUI(User dirUser) {

        DocMultiItemType multiItemType = new DocMultiItemType(1);
        multiItemType.setDisplayName(dirUser.getDisplayName());
        multiItemType.setLastTime(dirUser.getLastTime());
        multiItemType.setFileId(dirUser.getFileId());
        multiItemType.setFileType(dirUser.getFileType());
        multiItemType.setFilePath(dirUser.getFilePath());
        multiItemType.setFilterFilePath(dirUser.getFilterFilePath());
        multiItemType.setIsDir(dirUser.getIsDir() == null ? 0 : dirUser.getIsDir());
        if (data.size() > 0) {
            DocMultiItemType preItem = data.get(0);
            data.add(preItem.isPDFConvertRecord() ? 1 : 0, multiItemType);
        } else {
            data.add(0, multiItemType);
        }
        docAdapter.notifyDataSetChanged();

        rv_doc.smoothScrollToPosition(0);
    }

    /**
     * -1 means no row was given. The confirmation dialog warns that the folder's documents are
     * removed with it.
     */
    private void deleteDir(int deletePostion) {

        if (deletePostion == -1) {
            return;
        }

        DeleteTipsDialog.newInstance(getCurrentActivity(), "删除文件夹会同时删除文件夹内所有文档。确定删除吗？（删除后无法找回）", new DeleteTipsDialog.OnDeleteTipsLisnter() {
            @Override
            public void onConfirm() {
                handleDirDelete(deletePostion);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * Guards against a stale position, because data may have shrunk since the menu was opened.
     */
    private void showRenameDialog(int position) {

        if (position >= data.size())
            return;

        RenameFileNameDialog.newInstance(getCurrentActivity(), data.get(position).getDisplayName(), new RenameFileNameDialog.OnRenameFileNameDialogListener() {
            @Override
            public void onConfirm(String newName) {

                // The new name is checked against every row of either kind, including the row
                // being renamed. Matching a folder and matching a document give different toasts.
                for (DocMultiItemType docItem : data) {
                    if (newName.equals(docItem.getDisplayName()) && docItem.getFileType() == -2) {
                        Toast.makeText(getCurrentActivity(), "已存在同名文件夹", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (newName.equals(docItem.getDisplayName()) && docItem.getFileType() == -1) {
                        Toast.makeText(getCurrentActivity(), "已存在同名文件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                DocMultiItemType dirItem = data.get(position);
                switch (dirItem.getFileType()) {

                    // Folder: only its own row is renamed, and the visible item is updated to
                    // match.
                    case -2:

                        List<User> list0 = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.eq(dirItem.getFileId())).list();
                        if (list0.size() > 0) {
                            User user = list0.get(0);
                            user.setDisplayName(newName);
                            DbOperator.getInstance().updateUser(user);
                            dirItem.setDisplayName(newName);
                            docAdapter.notifyItemChanged(position);
                        }
                        break;
                    case -1:

                        List<User> list = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.eq(dirItem.getFileId())).list();
                        List<User> list2 = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(dirItem.getFileId())).list();

                        if (list.size() > 0) {

                            User user = list.get(0);
                            // Document with more than one page: only the container is renamed.
                            // With exactly one page, that page's display name and name are also
                            // set to the new name. With no pages nothing is written, but the
                            // success toast still shows.
                            if (list2.size() > 1) {
                                user.setDisplayName(newName);
                                DbOperator.getInstance().updateUser(user);
                                dirItem.setDisplayName(newName);
                                docAdapter.notifyItemChanged(position);
                            } else if (list2.size() == 1) {
                                user.setDisplayName(newName);
                                DbOperator.getInstance().updateUser(user);
                                dirItem.setDisplayName(newName);

                                User user1 = list2.get(0);
                                user1.setDisplayName(newName);
                                user1.setName(newName);
                                DbOperator.getInstance().updateUser(user1);

                                docAdapter.notifyItemChanged(position);

                            }
                        }
                        break;
                }

                // Rename can come from the batch menu, so edit mode is left afterwards.
                tv_cancel_choose.performClick();
                Toast.makeText(getCurrentActivity(), "重命名成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Deletes a folder and its direct children off the UI thread. The row is read from data when
     * the Single is subscribed, on the io thread because of subscribeOn. An out-of-range position
     * fails with an error and shows the failure toast.
     */
    private void handleDirDelete(int position) {

        loadingDialog = new LoadingDialog(getCurrentActivity(), "正在删除中...");
        saveDisposable = Single.create((SingleEmitter<DocMultiItemType> emitter)
                -> {
                    if (null != data && data.size() > position) {
                        emitter.onSuccess(data.get(position));
                    } else {
                        emitter.onError(new NullPointerException());
                    }
                })
                .map(doc -> {
                    try {
                        String parentDirId = doc.getFileId();
                        List<User> dirChildList = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(parentDirId)).list();
                        if (!dirChildList.isEmpty()) {
                            DbOperator.getInstance().deleteAllChildren(dirChildList);
                        }

                        // Only a row that is both this id and a folder (fileType -2) is deleted
                        // here.
                        List<User> userList = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.eq(doc.getFileId()), UserDao.Properties.FileType.eq(-2)).list();
                        if (!userList.isEmpty()) {
                            DbOperator.getInstance().deleteUserInTx(userList);
                        }
                        // Returning the position lets deleteDirResult remove the matching row. Any
                        // exception during the deletes returns -1 instead.
                        return position;

                    } catch (Exception e) {
                        return -1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> loadingDialog.show())
                .doFinally(() -> loadingDialog.dismiss())
                .subscribe(
                        num -> deleteDirResult(num),
                        e -> Toast.makeText(getCurrentActivity(), "删除失败", Toast.LENGTH_SHORT).show());

    }

    /**
     * Removes the row at the returned index and shows a toast. The int cast makes List.remove take
     * an index rather than an object.
     */
    private void deleteDirResult(Integer num) {

        if (null != num && num >= 0) {
            data.remove((int) num);
            docAdapter.notifyItemRemoved(num);
            docAdapter.notifyItemChanged(num);
            Toast.makeText(getCurrentActivity(), "删除成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getCurrentActivity(), "删除失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Rebuilds the full root list on the UI thread with the same query and ordering as initData.
     * Unlike addDocItems, it keeps documents that have no pages.
     */
    private void searchWithoutContent() {

        data.clear();
        List<File> log = FileUtils.listFilesInDir(HDUtil.docSaveDir);
        if (log.size() > 0) {
            DocMultiItemType multiItemType = new DocMultiItemType(1);
            multiItemType.setDisplayName("文档转换记录");
            multiItemType.setPDFConvertRecord(true);
            multiItemType.setChildCount(log.size());
            data.add(multiItemType);
        }

        List<User> list = DbOperator.getInstance().getUserQueryBuilder().where(
                UserDao.Properties.IsDir.eq(1),
                UserDao.Properties.ParentDirId.isNull())
                .orderAsc(UserDao.Properties.FileType)
                .orderDesc(UserDao.Properties.LastTime)
                .list();
        for (User user : list) {
            L.e("user:" + user.toString());
            List<User> users = DbOperator.getInstance().getUserQueryBuilder().where(
                    UserDao.Properties.ParentDirId.isNotNull(),
                    UserDao.Properties.ParentDirId.eq(user.getFileId())
            ).list();
            DocMultiItemType multiItemType = null;
            switch (user.getFileType()) {
                case -2:
                    multiItemType = new DocMultiItemType(1);
                    break;
                case -1:
                    multiItemType = new DocMultiItemType(2);
                    break;
            }
            if (multiItemType != null) {
                multiItemType.setDisplayName(user.getDisplayName());
                multiItemType.setLastTime(user.getLastTime());
                multiItemType.setFileId(user.getFileId());
                multiItemType.setIsDir(1);
                multiItemType.setChildCount(users.size());
                multiItemType.setFileType(user.getFileType());
                multiItemType.setFilePath(user.getFilePath());
                multiItemType.setFilterFilePath(user.getFilterFilePath());
                data.add(multiItemType);
            }
        }

        docAdapter.notifyDataSetChanged();

    }

    /**
     * isForbit is true unless exactly one selected document's first page is an Excel (type 3)
     * page. It is passed to the dialog along with the handlers for the export kinds.
     */
    private void showExportDialog() {

        //只能导出excel 一个文件
        User user = pickExcelItem();
        boolean isForbit = user == null;

        MergeShareDialog mergeShareDialog = new MergeShareDialog(getCurrentActivity(), isForbit, new MergeShareDialog.OnClickCustomDialogListener() {
            @Override
            public void onJpgClick() {

                // Image PDF sharing is allowed for VIP users, student-certified accounts, or when
                // FuncExchangeUtil reports a usable count for WJSM_PDF_EXPORT. Everyone else is
                // sent to the VIP page.
                if (VipUtils.isCanUseVip()) {
                    sharePdf();
                } else {
                    //如果是学生身份证认证用户可以直接使用
                    if (StudentCertAccountManager.isStudentAccount()) {
                        sharePdf();
                        return;
                    }

                    if (FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.WJSM_PDF_EXPORT)) {
                        sharePdf();
                        return;
                    }

                    PaySourceConstants.source_pay = "my_doc_share_pdf_pic";
                    toVipPage();
                }

            }

            @Override
            public void onPdfClick() {
                if (!VipUtils.isCanUseVip()) {
                    PaySourceConstants.source_pay = "my_doc_share_pdf";
                    //非vip弹出充值页
                    toVipPage();
                } else {
                    //pdf
                    fileToBeSaved2AlbumPaths.clear();

                    // Text PDF export collects only the original page files, ignoring filtered
                    // images, and OCRs them in order.
                    for (DocMultiItemType item : dataSelected) {

                        String dirId = item.getFileId();
                        List<User> childList = DbOperator.getInstance().getUserQueryBuilder()
                                .where(UserDao.Properties.ParentDirId.eq(dirId), UserDao.Properties.ParentDirId.isNotNull())
                                .list();
                        for (User n : childList) {
                            File n_ = new File(n.getFilePath());
                            if (n_.exists() && n_.length() > 0) {
                                fileToBeSaved2AlbumPaths.add(n.getFilePath());
                            }
                        }
                    }

                    if (fileToBeSaved2AlbumPaths.size() > 0) {
                        executeOCRBatch(fileToBeSaved2AlbumPaths, TEXT_PDF_TYPE);
                    }
                }
            }

            @Override
            public void onTextClick() {


                if (!VipUtils.isCanUseVip()) {
                    PaySourceConstants.source_pay = "my_doc_share_txt";
                    //非vip弹出充值页
                    toVipPage();
                } else {

                    //txt
                    fileToBeSaved2AlbumPaths.clear();

                    for (DocMultiItemType item : dataSelected) {

                        String dirId = item.getFileId();
                        List<User> childList = DbOperator.getInstance().getUserQueryBuilder()
                                .where(UserDao.Properties.ParentDirId.eq(dirId), UserDao.Properties.ParentDirId.isNotNull())
                                .list();
                        for (User n : childList) {
                            File n_ = new File(n.getFilePath());
                            if (n_.exists() && n_.length() > 0) {
                                fileToBeSaved2AlbumPaths.add(n.getFilePath());
                            }
                        }
                    }

                    if (fileToBeSaved2AlbumPaths.size() > 0) {
                        executeOCRBatch(fileToBeSaved2AlbumPaths, TEXT_TXT_TYPE);
                    }
                }

            }

            @Override
            public void onWordClick() {

                if (!VipUtils.isCanUseVip()) {
                    PaySourceConstants.source_pay = "my_doc_share_word";
                    //非vip弹出充值页
                    toVipPage();
                } else {
                    //word
                    fileToBeSaved2AlbumPaths.clear();

                    for (DocMultiItemType item : dataSelected) {

                        String dirId = item.getFileId();
                        List<User> childList = DbOperator.getInstance().getUserQueryBuilder()
                                .where(UserDao.Properties.ParentDirId.eq(dirId), UserDao.Properties.ParentDirId.isNotNull())
                                .list();
                        for (User n : childList) {
                            File n_ = new File(n.getFilePath());
                            if (n_.exists() && n_.length() > 0) {
                                fileToBeSaved2AlbumPaths.add(n.getFilePath());
                            }
                        }
                    }

                    if (fileToBeSaved2AlbumPaths.size() > 0) {
                        executeOCRBatch(fileToBeSaved2AlbumPaths, WORD_TYPE);
                    }

                }

            }

            // Each picked page is copied into the share directory under the document's name. Unless
            // it is a single one-page document, a running page number is appended per document.
            // Example: A with 2 pages and B with 1 gives "A1", "A2", "B1". A failed copy just skips
            // that page.
            @Override
            public void onPicClick() {
                BottomShareDialog bottomShareDialog = BottomShareDialog.newInstance("image/*");
                bottomShareDialog.show(getCurrentActivity().getSupportFragmentManager(), "bottomShareDialog");
                bottomShareDialog.setOnItemClickListener(new BottomShareDialog.ShareAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, ShareItemInfo shareItem) {
                        fileToBeSaved2AlbumPaths.clear();

                        boolean isSingle = dataSelected.size() == 1;
                        for (DocMultiItemType item : dataSelected) {

                            String dirId = item.getFileId();
                            List<User> childList = DbOperator.getInstance().getUserQueryBuilder()
                                    .where(UserDao.Properties.ParentDirId.eq(dirId), UserDao.Properties.ParentDirId.isNotNull())
                                    .list();
                            int fileCounstand = 0;
                            for (User n : childList) {

                                fileCounstand++;
                                File n_ = new File(n.getFilePath());
                                String fileBaseZipName = isSingle && childList.size() == 1 ? item.getDisplayName() : item.getDisplayName() + fileCounstand;
                                if (TextUtils.isEmpty(n.getFilterFilePath())) {

                                    if (n_.exists() && n_.length() > 0) {
                                        try {
                                            String path = SaveUtils.copyShareDir(fileBaseZipName, n.getFilePath());
                                            fileToBeSaved2AlbumPaths.add(path);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {

                                    File n2_ = new File(n.getFilterFilePath());
                                    if (n2_.exists() && n2_.length() > 0) {
                                        try {
                                            String path = SaveUtils.copyShareDir(fileBaseZipName, n.getFilterFilePath());
                                            fileToBeSaved2AlbumPaths.add(path);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        if (n_.exists() && n_.length() > 0) {
                                            try {
                                                String path = SaveUtils.copyShareDir(fileBaseZipName, n.getFilePath());
                                                fileToBeSaved2AlbumPaths.add(path);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (fileToBeSaved2AlbumPaths.size() > 0) {
                            ShareHelper.shareImgs(getCurrentActivity(), fileToBeSaved2AlbumPaths, shareItem.getResolveInfo());
                        }
                    }
                });
            }

            @Override
            public void onExcelClick() {

                // Excel sharing needs exactly one selected document. This is checked before the
                // VIP check, so the count toasts appear to all users.
                if (dataSelected.size() == 0) {
                    Toast.makeText(WMCommon.getApp(), "请选择一个excel文件", Toast.LENGTH_SHORT).show();
                    return;
                } else if (dataSelected.size() > 1) {
                    Toast.makeText(WMCommon.getApp(), "仅能分享单个excel文件", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!VipUtils.isCanUseVip()) {
                    PaySourceConstants.source_pay = "my_doc_share_excel";
                    //非vip弹出充值页
                    toVipPage();
                } else {
                    BottomShareDialog bottomShareDialog = BottomShareDialog.newInstance("application/*");
                    bottomShareDialog.show(getCurrentActivity().getSupportFragmentManager(), "bottomShareDialog");
                    bottomShareDialog.setOnItemClickListener(new BottomShareDialog.ShareAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, ShareItemInfo shareItem) {
                            try {

                                // If the document has no Excel page, pickExcelItem returns null,
                                // the call below throws, and the catch shows the failure toast.
                                User n = pickExcelItem();
                                ShareHelper.shareSingleExcelFile(getCurrentActivity(), n.getExtraData(), shareItem.getResolveInfo());

                            } catch (Exception e) {
                                Toast.makeText(WMCommon.getApp(), "分享失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

            }
        });
        mergeShareDialog.show();
    }

    /**
     * Finds the selected document's page whose FilePath equals the container's stored path.
     * addDocItems copies that path from the container row. Only a page of fileType 3 is returned,
     * and exceptions give null.
     */
    private User pickExcelItem() {

        if (dataSelected.size() == 1) {
            try {

                DocMultiItemType item = dataSelected.get(0);

                String dirId = item.getFileId();
                List<User> list = DbOperator.getInstance().getUserQueryBuilder().
                        where(UserDao.Properties.ParentDirId.eq(dirId),
                                UserDao.Properties.FilePath.eq(item.getFilePath())).list();

                if (null != list && !list.isEmpty()) {
                    User n = list.get(0);
                    if (null != n && n.getFileType() == 3) {
                        return n;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Lets the user pick a share target, then collects the pages with the same filtered-first rule
     * as saveToAlbum. A single document names the PDF after itself, and several documents use a
     * fixed default name.
     */
    private void sharePdf() {
        ShareHelper.clickShare = true;
        BottomShareDialog bottomShareDialog = BottomShareDialog.newInstance("application/*");
        bottomShareDialog.show(getCurrentActivity().getSupportFragmentManager(), "bottomShareDialog");
        bottomShareDialog.setOnItemClickListener(new BottomShareDialog.ShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ShareItemInfo shareItem) {

                fileToBeSaved2AlbumPaths.clear();
                for (DocMultiItemType item : dataSelected) {

                    String dirId = item.getFileId();
                    List<User> childList = DbOperator.getInstance().getUserQueryBuilder()
                            .where(UserDao.Properties.ParentDirId.eq(dirId), UserDao.Properties.ParentDirId.isNotNull())
                            .list();
                    for (User n : childList) {

                        File n_ = new File(n.getFilePath());
                        if (TextUtils.isEmpty(n.getFilterFilePath())) {
                            if (n_.exists() && n_.length() > 0) {
                                fileToBeSaved2AlbumPaths.add(n.getFilePath());
                            }
                        } else {
                            File n2_ = new File(n.getFilterFilePath());
                            if (n2_.exists() && n2_.length() > 0) {
                                fileToBeSaved2AlbumPaths.add(n.getFilterFilePath());
                            } else {
                                if (n_.exists() && n_.length() > 0) {
                                    fileToBeSaved2AlbumPaths.add(n.getFilePath());
                                }
                            }
                        }
                    }
                }

                if (fileToBeSaved2AlbumPaths.size() > 0) {
                    String docName = dataSelected.size() == 1 ? dataSelected.get(0).getDisplayName() : "新文档PDF";
                    onPdfShareItemClick(fileToBeSaved2AlbumPaths, shareItem, docName);
                }
            }
        });
    }


    /**
     * The dialog is created on first use and reused afterwards, only its message changing.
     */
    private void showSyncLoadingDialog(String msg) {
        if (null == syncLoadingDialog) {
            syncLoadingDialog = new SyncLoadingDialog(getCurrentActivity());
        }

        syncLoadingDialog.setInfo(msg);
        syncLoadingDialog.show();
    }

    private void dismissSyncLoadingDialog() {
        if (null != syncLoadingDialog) {
            syncLoadingDialog.dismiss();
        }
    }

    private void dismissTipsDialog() {
        if (null != tipsDialog) {
            tipsDialog.dismiss();
        }
    }

    /**
     * Observes the PDF save through LiveData tied to the activity's lifecycle. Status flag 0 shows
     * progress, -1 fails, and 1 shares the saved file. A null status is treated as a failure.
     */
    private void onPdfShareItemClick(List<String> filePaths, ShareItemInfo shareItem, String fileName) {
        if (null != shareItem) {

            shareToWxViewModel.savePdf(filePaths, fileName)
                    .observe(getCurrentActivity(), new Observer<SaveStatus>() {
                        @Override
                        public void onChanged(SaveStatus saveStatus) {
                            if (null != saveStatus) {

                                int flag = saveStatus.getFlag();

                                switch (flag) {
                                    case 0:
                                        showSyncLoadingDialog("正在导出...");
                                        break;
                                    case -1:

                                        dismissSyncLoadingDialog();
                                        Toast.makeText(BaseApplication.getApplication(), "导出失败", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 1:
                                        dismissSyncLoadingDialog();

                                        // For shares whose item reports isWeChatShare,
                                        // WeChatShareHelper.overLimit on the saved file decides
                                        // between the view model's shareToWx route and the plain
                                        // ShareHelper.share.
                                        if (shareItem.isWeChatShare()) {
                                            boolean isOverLimit = WeChatShareHelper.overLimit(saveStatus.getSavePath());
                                            L.e("share", "overLimit " + isOverLimit);

                                            if (isOverLimit) {
                                                shareToWxViewModel.shareToWx(getCurrentActivity(), "", shareItem, saveStatus.getSavePath());
                                            } else {
                                                L.e("share", "wx path" + saveStatus.getSavePath());
                                                ShareHelper.share(getCurrentActivity(), shareItem.getResolveInfo(), saveStatus.getSavePath());
                                            }
                                        } else {
                                            L.e("share", " path" + saveStatus.getSavePath());
                                            ShareHelper.share(getCurrentActivity(), shareItem.getResolveInfo(), saveStatus.getSavePath());
                                        }

                                        break;
                                }
                            } else {
                                dismissSyncLoadingDialog();
                                Toast.makeText(BaseApplication.getApplication(), "导出失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            Toast.makeText(BaseApplication.getApplication(), "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * OCRs the pages one after another on a background thread, then joins the texts and exports
     * them. Each path adds exactly one entry to ocrResults: the cached text, the recognised text,
     * the error message, or an empty string when no page row matches. So the joined text follows
     * the order of filePaths.
     */
    private void executeOCRBatch(List<String> filePaths, int exportType) {

        // With no token, this toasts, starts a token request and returns without exporting.
        if (!checkTokenStatus(true)) {
            return;
        }

        ocrResults.clear();

        loadingDialog = new LoadingDialog(getCurrentActivity(), "识别文本中...");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {


                // one file at a time: wait for each recognition before the next
                for (String path : filePaths) {
                    L.e("start ocr" + path);
                    CountDownLatch countDownLatch = new CountDownLatch(1);

                    // Looks up the page row by its path. The row's stored TextStr acts as a cache,
                    // so a page already recognised is not sent again.
                    List<User> pathList = DbOperator.getInstance().getUserQueryBuilder()
                            .where(UserDao.Properties.FilePath.eq(path), UserDao.Properties.IsDir.eq(0))
                            .build()
                            .list();

                    if (pathList.size() > 0) {
                        User user = pathList.get(0);

                        String ocrResult = user.getTextStr();
                        if (TextUtils.isEmpty(ocrResult)) {

                            RecognizeService.recognizeGeneralBasic(getCurrentActivity(), path,
                                    new RecognizeService.ServiceListener() {
                                        @Override
                                        public void onResult(String result) {

                                            String parserStr = "";
                                            try {
                                                JSONObject ocrResultObj = new JSONObject(result);
                                                JSONArray wordsArray = ocrResultObj.getJSONArray("words_result");

                                                // Paragraphs are rebuilt from line lengths. Lines
                                                // shorter than the integer average are followed by a
                                                // blank line. For example, lengths 10, 4 and 10 give
                                                // 24/3 = 8, so only the 4-character line ends a
                                                // paragraph. An empty words_result array skips both
                                                // loops, so there is no division by zero.
                                                int allStrSize = 0;
                                                for (int i = 0; i < wordsArray.length(); i++) {
                                                    JSONObject jsonObject = wordsArray.getJSONObject(i);
                                                    allStrSize += jsonObject.getString("words").length();
                                                }

                                                for (int i = 0; i < wordsArray.length(); i++) {
                                                    JSONObject jsonObject = wordsArray.getJSONObject(i);
                                                    int lines_count = wordsArray.length();
                                                    int size = jsonObject.getString("words").length();

                                                    // shorter than average lines end a paragraph
                                                    if (size < allStrSize / lines_count) {
                                                        parserStr += jsonObject.getString("words") + "\n\n";
                                                    } else {
                                                        parserStr += jsonObject.getString("words");
                                                    }
                                                }

                                            } catch (Exception e) {
                                                L.e("start error");
                                            }

                                            L.e("end ocr" + path + "----" + result);
                                            ocrResults.add(parserStr);
                                            // Recognised text is saved back to the page unless it
                                            // is empty or the page's fileType is 0 or 5.
                                            if (!TextUtils.isEmpty(parserStr) && user.getFileType() != 0
                                                    && user.getFileType() != 5) {
                                                user.setTextStr(parserStr);
                                                DbOperator.getInstance().updateUser(user);
                                            }
                                            emitter.onNext(parserStr);
                                            countDownLatch.countDown();
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            ocrResults.add(msg);
                                            emitter.onNext(msg);
                                            countDownLatch.countDown();
                                        }
                                    });
                        } else {

                            ocrResults.add(ocrResult);
                            emitter.onNext(ocrResult);
                            countDownLatch.countDown();
                        }
                    } else {
                        ocrResults.add("");
                        emitter.onNext("");
                        countDownLatch.countDown();
                    }

                    // Blocks this thread until the callback or a direct branch counts down, so the
                    // next path starts only after the current one has produced its entry.
                    countDownLatch.await();

                }

                emitter.onComplete();
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting an unbounded amount means the ERROR backpressure strategy
                        // never sees a missing request.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        L.e("ocrReterroe");
                    }

                    @Override
                    public void onComplete() {
                        L.e("onComplete");

                        // Joins the entries with no separator and hands the text to importOut on
                        // the UI thread.
                        StringBuffer stringBuffer = new StringBuffer();

                        for (String p : ocrResults) {
                            L.e("result" + p);

                            stringBuffer.append(p);
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                importOut(exportType, stringBuffer.toString());
                            }
                        });

                    }
                });
    }


    /**
     * Filled on the emitter thread and read in onComplete after the last entry has been added.
     */
    List<String> ocrResults = new ArrayList<>();

    /**
     * Handles the results of three screens. Single-image and merge results insert a new document
     * row after the root folders; move results re-parent the checked rows and refresh a folder's
     * child count; a cancelled move leaves edit mode.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == IntentCode.REQUEST_SINGLE_IMAGE_HANDLE) {
            if (resultCode == IntentCode.RESULT_SINGLE_IMAGE_HANDLE) {

                if (null == intent) {
                    return;
                }

                // The list must already have rows, because the insertion index below reads the
                // first row.
                if (this.data != null && this.data.size() > 0) {

                    String dirFileId = intent.getStringExtra("file_id");

                    if (!TextUtils.isEmpty(dirFileId)) {

                        List<User> list = DbOperator.getInstance().getUserQueryBuilder().where(
                                UserDao.Properties.FileId.eq(dirFileId),
                                UserDao.Properties.IsDir.eq(1)).list();

                        if (list.size() > 0) {

                            User user = list.get(0);

                            List<User> UserList = DbOperator.getInstance().getUserQueryBuilder().where(
                                    UserDao.Properties.ParentDirId.eq(user.getFileId()))
                                    .list();

                            DocMultiItemType multiItemType = new DocMultiItemType(2);
                            multiItemType.setDisplayName(user.getDisplayName());
                            multiItemType.setLastTime(user.getLastTime());
                            multiItemType.setFileId(user.getFileId());
                            multiItemType.setIsDir(1);
                            multiItemType.setChildCount(UserList.size());
                            multiItemType.setFileType(user.getFileType());
                            multiItemType.setFilePath(user.getFilePath());
                            multiItemType.setFilterFilePath(user.getFilterFilePath());


                            List<User> userDoc = DbOperator.getInstance().getUserQueryBuilder().where(
                                    UserDao.Properties.ParentDirId.isNull(),
                                    UserDao.Properties.FileType.eq(-2)
                            )
                                    .list();


                            DocMultiItemType tempDoc = this.data.get(0);

                            // The insertion index is the number of root folder rows, plus 1 when
                            // the conversion-record row leads. For example, that row plus 3
                            // folders gives index 4, placing the new document first among the
                            // documents.
                            this.data.add(tempDoc.isPDFConvertRecord() ? userDoc.size() + 1 : userDoc.size(), multiItemType);
                            docAdapter.notifyItemInserted(tempDoc.isPDFConvertRecord() ? userDoc.size() + 1 : userDoc.size());
                            rv_doc.smoothScrollToPosition(tempDoc.isPDFConvertRecord() ? userDoc.size() + 1 : userDoc.size());
                        }
                    }
                }

            }
        } else if (requestCode == IntentCode.REQUEST_MERGE_FILE) {
            if (resultCode == IntentCode.RESULT_MERGE_FILE) {

                if (this.data != null && this.data.size() > 0) {
                    String mergeDirId = intent.getStringExtra("dir_id");
                    List<User> list = DbOperator.getInstance().getUserQueryBuilder().where(
                            UserDao.Properties.FileId.eq(mergeDirId),
                            UserDao.Properties.IsDir.eq(1)).list();

                    if (list.size() > 0) {

                        User user = list.get(0);

                        List<User> UserList = DbOperator.getInstance().getUserQueryBuilder().where(
                                UserDao.Properties.ParentDirId.eq(user.getFileId()))
                                .list();

                        DocMultiItemType multiItemType = new DocMultiItemType(2);
                        multiItemType.setDisplayName(user.getDisplayName());
                        multiItemType.setLastTime(user.getLastTime());
                        multiItemType.setFileId(user.getFileId());
                        multiItemType.setIsDir(1);
                        multiItemType.setChildCount(UserList.size());
                        multiItemType.setFileType(user.getFileType());
                        multiItemType.setFilePath(user.getFilePath());


                        List<User> userDoc = DbOperator.getInstance().getUserQueryBuilder().where(
                                UserDao.Properties.ParentDirId.isNull(),
                                UserDao.Properties.FileType.eq(-2)
                        )
                                .list();

                        DocMultiItemType tempDoc = this.data.get(0);

                        this.data.add(tempDoc.isPDFConvertRecord() ? userDoc.size() + 1 : userDoc.size(), multiItemType);
                        docAdapter.notifyItemInserted(tempDoc.isPDFConvertRecord() ? userDoc.size() + 1 : userDoc.size());
                        rv_doc.smoothScrollToPosition(tempDoc.isPDFConvertRecord() ? userDoc.size() + 1 : userDoc.size());
                    }

                }


            }
        } else if (requestCode == IntentCode.REQUEST_MOVE_DIR) {
            if (resultCode == IntentCode.RESULT_MOVE_DIR) {

                String dirId = intent.getStringExtra("dir_id");
                String mergesrc_id = intent.getStringExtra("root_dir_id");
                L.e("dirId:" + dirId + "-" + "rootSpecId:" + mergesrc_id);
                // Applies the move only when the result names a source folder; an empty
                // root_dir_id does nothing.
                if (!TextUtils.isEmpty(mergesrc_id)) {

                    /**
                     * 根据目录id找到所有待选文件去设置
                     */

                    for (DocMultiItemType doc : dataSelected) {

                        // Writes the target folder id as each checked row's new parent, then
                        // removes those rows from the list and leaves edit mode.
                        User tempUser = DbOperator.getInstance().getUserQueryBuilder().where(
                                UserDao.Properties.FileId.eq(doc.getFileId()))
                                .list().get(0);

                        tempUser.setParentDirId(dirId);
                        DbOperator.getInstance().updateUser(tempUser);
                    }

                    /**
                     * 更新数据库，刷新数据源
                     */

                    data.removeAll(dataSelected);
                    docAdapter.notifyDataSetChanged();
                    resetEditStatus();

                    /**
                     * 更新ui
                     */
                    List<User> userDocChilds = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(mergesrc_id)).list();
                    for (int position = 0; position < data.size(); position++) {

                        DocMultiItemType multiItemType = data.get(position);
                        if (mergesrc_id.equals(multiItemType.getFileId())) {

                            multiItemType.setChildCount(userDocChilds.size());
                            docAdapter.notifyItemChanged(position);
                            break;
                        }
                    }
                }

            } else if (resultCode == IntentCode.RESULT_MOVE_DIR_CANCEL) {
                tv_cancel_choose.performClick();
            }
        }
    }

    /**
     * Returns true when back was used to leave edit mode, and false otherwise.
     */
    public boolean onClickBack() {
        if (isEdit) {
            if (tv_cancel_choose != null) {
                tv_cancel_choose.performClick();
                return true;
            }
        }
        return false;
    }

    /**
     * In edit mode back only leaves edit mode. Otherwise it opens the home screen chosen by the
     * A/B experiment value and finishes the activity.
     */
    public void onBackPressed() {

        if (isEdit) {
            tv_cancel_choose.performClick();
        } else {
            if (ABTest.getHomePageExperiment() == 1) {
                ARouter.getInstance().build("/app/main_v5/").withInt("home_index", 1).navigation();
            } else {
                ARouter.getInstance().build("/app/main_v4/").navigation();
            }

            getCurrentActivity().finish();
        }
    }

    /**
     * Switches between the normal and selection layouts, clears every row's select flag, rebinds
     * all rows with a partial payload, and disables each action until something is checked.
     */
    private void changeSelectStatusUI(boolean isEdit) {
        this.isEdit = isEdit;

        tv_select_all.setText("全选");
        ll_search.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        tool_bar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        rl_bottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        bt_add_dir.setVisibility(isEdit ? View.GONE : View.VISIBLE);

        for (DocMultiItemType item : data) {
            item.setEdit(isEdit);
            item.setSelect(false);
        }

        docAdapter.notifyItemRangeChanged(0, data.size(), "1");

        isSelectAll = false;

        HDUtil.makeViewEnable(ll_delete, false);
        HDUtil.makeViewEnable(ll_op_more, false);
        HDUtil.makeViewEnable(ll_merge, false);
        HDUtil.makeViewEnable(tv_export, false);
    }

    /**
     * Clears the search box and reloads the list unless in edit mode, then runs the consume-count
     * helper calls inside a try that swallows exceptions.
     */
    public void onResume() {

        if (docAdapter != null) {
            if (et_search != null) {
                et_search.setText("");
            }
            // Reloading replaces the rows in data, which would leave dataSelected pointing at rows
            // no longer shown.
            if (!isEdit){
                initData();
            }
        }

        try {
            ConsumeBuyCountHelper.saveTypeToLocal("DEFAULT");
            ConsumeBuyCountHelper.endConsumeCountLifecycle();
        } catch (Exception e) {

        }
    }

    public void showCustomStatusBar() {
        if (ll_status != null) {
            ll_status.setVisibility(View.VISIBLE);
        }
    }

    public void setBackBottomHide() {
        if (null != bt_back) {
            bt_back.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the joined OCR text as a PDF, TXT or Word file, then copies it into the share
     * directory under the first selected document's name and opens a share. A single document's
     * name goes into the file name; otherwise a timestamp name is used. Empty text shows a toast
     * instead.
     */
    private void importOut(int type, String result) {

        switch (type) {

            case TEXT_PDF_TYPE: {

                if (!result.equals("")) {
                    String setContent = result;

                    //pdf
                    String fileName = PdfUtils.ADDRESS + File.separator + "PDF_" + ViewFindUtils.getTimeStr() + ".pdf";

                    SaveUtils.toSaveTextPdf(dataSelected.size() == 1 ? PdfUtils.ADDRESS + File.separator + "PDF_" + dataSelected.get(0).getDisplayName() + "_" + ViewFindUtils.getTimeStr() + ".pdf" : fileName, setContent, new SaveUtils.OnSaveListener() {
                        @Override
                        public void onSaveStart() {
                            ToastUtils.showShort("正在导出...");
                        }

                        @Override
                        public void onSaveFailure() {

                        }

                        @Override
                        public void onSaveSuccess(String savePath) {
                            try {

                                String pdfPath = SaveUtils.copyShareDir(dataSelected.get(0).getDisplayName(), savePath);
                                ViewFindUtils.getPdfFileIntent(getCurrentActivity(), pdfPath, "文本PDF");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else {
                    Toast.makeText(getCurrentActivity(), "识别文字为空，无法导文本。", Toast.LENGTH_SHORT).show();
                }

            }

            break;

            case TEXT_TXT_TYPE: {

                if (!result.equals("")) {
                    //txt
                    String filename_txt = "txt_" + ViewFindUtils.getTimeStr();
                    SaveUtils.toSaveTextWithName(result, dataSelected.size() == 1 ? "txt_" + dataSelected.get(0).getDisplayName() + "_" + ViewFindUtils.getTimeStr() : filename_txt, new SaveUtils.OnSaveListener() {
                        @Override
                        public void onSaveStart() {
                            ToastUtils.showShort("正在导出...");
                        }

                        @Override
                        public void onSaveFailure() {

                        }

                        @Override
                        public void onSaveSuccess(String savePath) {
                            try {

                                String shareTxt = SaveUtils.copyShareDir(dataSelected.get(0).getDisplayName(), savePath);
                                ViewFindUtils.txtShare(getCurrentActivity(), shareTxt);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Toast.makeText(WMCommon.getApp(), "识别文字为空，无法导文本。", Toast.LENGTH_SHORT).show();
                }

                Log.d("devon", "textAllStr ===" + result);
            }

            break;
            case WORD_TYPE: {

                if (!result.equals("")) {

                    String defaultName = "word_" + ViewFindUtils.getTimeStr();

                    //word
                    SaveUtils.toSaveTextWordWithName(result, dataSelected.size() == 1 ? "word_" + dataSelected.get(0).getDisplayName() + "_" + ViewFindUtils.getTimeStr() : defaultName, new SaveUtils.OnSaveListener() {
                        @Override
                        public void onSaveStart() {
                            ToastUtils.showShort("正在导出...");
                        }

                        @Override
                        public void onSaveFailure() {
                            ToastUtils.showShort("导出失败 ，请稍后重试");
                        }

                        @Override
                        public void onSaveSuccess(String savePath) {
                            try {

                                String shareWord = SaveUtils.copyShareDir(dataSelected.get(0).getDisplayName(), savePath);
                                ViewFindUtils.textShare(getCurrentActivity(), shareWord, "导出Word文本");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Toast.makeText(WMCommon.getApp(), "识别文字为空，无法导出TXT。", Toast.LENGTH_SHORT).show();
                }

            }
            break;
        }

        // The loading dialog is dismissed once each save has been started, even though the save
        // reports through its listener.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Disposes only the subscription held last. An earlier batch overwritten by a later one keeps
     * running.
     */
    public void onDestory() {
        if (null != saveDisposable && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
    }

    private void toVipPage() {

        ARouter.getInstance().build("/vip/main/").navigation();
    }

    /**
     * Progress callbacks for compatibleOldDb. Only onStart and onSuccess are invoked, and both are
     * posted to the UI thread.
     */
    interface OnLoadOldDatabaseLisnter {

        void onStart();

        void onSuccess();

        void onFailure();

        void onCancel();
    }
}
