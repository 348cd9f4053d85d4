/*
 * Takes a list of picture paths and stores it as one document: a folder row plus one page row per
 * picture in the local database. The pages are shown in a grid where the user can rename the
 * document, select and delete pages, run OCR and export text, and share the pages as a PDF,
 * splitting the share into a smaller file or a link when it is too large. One filter chosen from a
 * strip applies to every page. A chain of FilterThread passes filters one page per pass: each pass
 * posts its result to handlerFilterThread on the main thread and then sends a message that runs
 * refreshUIAndStartNextFilterThread, which starts the next pass until listPictureFilterPath is as
 * long as listOriginPicturePath. The two lists stay index-aligned, editType and checkType detect a
 * filter switch during a pass, and the pause and resume callbacks park and restart the chain. Done
 * copies the filter results into permanent files on the page rows and opens the history list.
 */
package com.garteto.scanner.module.pdf_toolbox;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.blankj.utilcode.util.FileUtils;
import com.garteto.imageselector.decoration.ThreeSpanGridItemDecoration;
import com.garteto.scanner.module.file_scan.adapter.DragEditImageAdapter;
import com.garteto.scanner.module.file_scan.adapter.ImageFilterAdapter;
import com.garteto.scanner.module.file_scan.bean.ImageFilterBean;
import com.garteto.scanner.module.pdf_toolbox.databinding.ActivityPictureToPdfBinding;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.dialog.CommonTwoChoiceDialog;
import com.garteto.wm_common.dialog.DocShareDialog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.RenameFileNameDialog;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.FilterEnum;
import com.garteto.wm_common.helper.FilterHelper;
import com.garteto.wm_common.helper.FilterUtils;
import com.garteto.wm_common.ocr.OCRViewModel;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.CompressPdfStatus;
import com.garteto.wm_common.upload_and_share.OverLimitTipsDialog;
import com.garteto.wm_common.upload_and_share.SaveStatus;
import com.garteto.wm_common.upload_and_share.UploadShareViewModel;
import com.garteto.wm_common.upload_and_share.UploadStatus;
import com.garteto.wm_common.upload_and_share.WeChatShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialog;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareItemInfo;
import com.garteto.wm_common.utils.BitmapBlurUtil;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FileHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.HDUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.TxtHelper;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.bean.HistoryFileBean;
import com.obmeren.lib_base.bean.User;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PictureToPdfActivity extends AppCompatActivity {

    /**
     * Export types passed to batchRecognize and read by importOut; RECOGNIZE_ALL opens the OCR
     * result page instead of exporting a file.
     */
    private static final int TEXT_PDF_TYPE = 0;
    private static final int TEXT_TXT_TYPE = 1;
    private static final int WORD_TYPE = 2;
    private static final int IMAGE_PDF_TYPE = 3;
    private static final int RECOGNIZE_ALL = -1;

    /**
     * Request codes matched in onActivityResult; jumpToPuzzlePage starts the stitch page with
     * REQUEST_CODE_STITCH_IMAGE, and an OK reply there closes this screen.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;//相册
    private static final int REQUEST_CODE_EDIT_IMAGE = 1002;//编辑单页图片
    private static final int REQUEST_CODE_MORE_EDIT_IMAGE = 1003;//更多操作编辑图片
    private static final int REQUEST_CODE_STITCH_IMAGE = 1;//拼接多页图片


    ActivityPictureToPdfBinding binding;

    // == 1. 数据相关字段
    int scanType;
    /**
     * Injected extra; when it is true, initData replaces scanType with 1, the value
     * jumpToPuzzlePage later forwards to the stitch page.
     */
    boolean isScan;

	/**
	 * Page order for the whole screen: grid positions, listPictureFilterPath indexes and the
	 * filter thread's next index all point into it. Delete, gallery pick and single-page edit
	 * change it in place, while the more-edit result replaces it.
	 */
	ArrayList<String> listOriginPicturePath;
    /**
     * Selection flag per picture path, seeded false for each page in initData; because it is keyed
     * by path, two equal paths share one flag.
     */
    HashMap<String,Boolean> mapPicturesSelectStatus = new HashMap<>();

    /**
     * Folder row inserted in initData; its file id is the ParentDirId of every page row, and
     * rename, Done and onDestroy update or delete it.
     */
    User pic2PdfFolder;//PDF和图片的父级
    /**
     * Holds the same id as pic2PdfFolder's file id; the delete handler uses it to find page rows.
     */
    String parentDirIdField;

    //PDF滤镜
    private FilterThread filterThread;

    private HistoryFileBean historyFileBean;

    //当前页面的时间，用来命名默认的文件名称
    private String timeDateStr;

    // == 2.界面相关字段

    DragEditImageAdapter adapterPicture;
    private ImageFilterAdapter adapterImageFilter;

    /**
     * 进入图片编辑状态
     */
    private boolean boolPictureItemEdit = false;
    /**
     * 是否全选
     */
    private boolean boolPictureSelectAll = false;


    /**
     * Page rows created in initData; the title tap only checks that this list is non-empty before
     * offering rename.
     */
    private List<User> listPictureRename = new ArrayList<>();//重命名，操作存储在数据库的PDF对象
    /**
     * Filtered temp file per page at the same index as listOriginPicturePath, with "" marking a
     * page whose filtering failed. It grows from index 0 upwards, so a shorter list means later
     * pages are still pending, and clearing it makes the chain restart at page 0.
     */
    private ArrayList<String> listPictureFilterPath = new ArrayList<>();//图片滤镜存储



    // == 3.辅助工具字段
    private OCRViewModel ocrViewModel;
    private UploadShareViewModel uploadShareViewModel;
    /**
     * Created lazily by showOrHideProcessingDialog and reused for OCR, export, compression and
     * link progress.
     */
    private LoadingDialog processingDialog;
    /**
     * A new instance is built on every Done tap.
     */
    private LoadingDialog finishLoading;
    private RenameFileNameDialog renameFileNameDialog;
    private CommonTwoChoiceDialog deleteFileConfirmDialog;
    private DocShareDialog docShareDialog;
    private OverLimitTipsDialog overLimitTipsDialog;

    private Disposable comDisposable;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPictureToPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The database upgrade runs first because initData inserts rows right away.
        initDataBase();
        // initData must run before initUI: it creates adapterPicture and adapterImageFilter and
        // sets timeDateStr, which initUI attaches to the views and shows.
        initData();

        initUI();
        initListener();
    }

    private void initDataBase() {
        DbOperator.getInstance().upgradeDatabase();
    }

    /**
     * Reads the injected extras, wires both adapters and their click logic, builds the view
     * models, removes old filter temp files and writes the folder row and page rows. When no
     * pictures arrived it calls finish() and returns, so none of those fields get set.
     */
    private void initData() {
        TrackHelper.track("picture_to_pdf_activity_show");
        // Fills scanType, isScan and listOriginPicturePath from the launch intent.
        ARouter.getInstance().inject(PictureToPdfActivity.this);
        if (listOriginPicturePath == null || listOriginPicturePath.size() == 0) {
            ToastUtils.showShort("未知错误");
            finish();
            return;
        }

        // Supplies the time part of the default title that initUI shows.
        timeDateStr = ViewFindUtils.getTimeStr();
        if (isScan) {
            scanType = 1;
        }

        // The adapter receives the same page list, selection map and filter list that the rest of
        // this class edits, and is refreshed through notify calls after each change.
        adapterPicture = new DragEditImageAdapter(this,listOriginPicturePath,mapPicturesSelectStatus,listPictureFilterPath, true);
  
        adapterPicture.setOnItemClickListener(new DragEditImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // In edit mode a tap toggles the page's selection; otherwise it opens the page
                // detail, or the stitch page for the last position.
                if (boolPictureItemEdit){
                    // The last adapter position is treated as a non-page cell and is skipped
                    // during selection.
                    if (position == adapterPicture.getItemCount()-1){
                        return;
                    }

                    String picturePath = listOriginPicturePath.get(position);
                    Boolean isSelected = mapPicturesSelectStatus.get(picturePath);
                    // A missing entry becomes false, because null fails the first test; false
                    // becomes true and true becomes false.
                    mapPicturesSelectStatus.put(picturePath,isSelected != null && !isSelected);
                    adapterPicture.notifyItemChanged(position);

                    // Select-all is recomputed from scratch: it stays true only if no entry is
                    // false, so an empty map also gives true.
                    boolPictureSelectAll = true;
                    for (Boolean selected : mapPicturesSelectStatus.values()){
                        if (selected != null && !selected){
                            boolPictureSelectAll = false;
                            break;
                        }
                    }
                    binding.tvTopRightSelectSwitch.setText(boolPictureSelectAll ? "取消全选" : "全选");
                }else{
                    if (position == adapterPicture.getItemCount() - 1){//最后一张占位图
                        jumpToPuzzlePage();
                    }else{
                        Postcard build = ARouter.getInstance().build("/file_scan/detail/");
                        // A filtered temp path is passed only once filtering has reached this
                        // index; the first test is already covered by the second.
                        if (listPictureFilterPath.size()>0 && listPictureFilterPath.size() > position) {
                            build.withString("filter_temp_path", listPictureFilterPath.get(position));
                        }
                        build.withString("bitmapFile", listOriginPicturePath.get(position)).navigation();
                    }
                }
            }

            @Override
            public void onItemLongPress(View view, int position) {
                // A long press on any cell enters edit mode, and selections already in the map are
                // kept.
                updateEditStatusAndUI(true);
            }
        });

        // The beans come in collectFilters(false) order, which initFilterListUI relies on to pair
        // each thumbnail with its bean by index.
        listImageFilterBean.addAll(ImageFilterBean.collectFilters(false));

        adapterImageFilter = new ImageFilterAdapter(listImageFilterBean);
        adapterImageFilter.setOnItemClickListener((adapter, view, position) -> {

            // selectFilter is set before the duplicate check, so tapping the current filter again
            // changes nothing else.
            selectFilter = listImageFilterBean.get(position).getFilter();
            if (checkType == selectFilter.dbFilerType) {
                return;
            }

            ImageFilterBean.resetChosenPosition(listImageFilterBean,position);
            adapterImageFilter.notifyDataSetChanged();
            checkType = selectFilter.dbFilerType;
			// NORMAL stops the chain, deletes the temp files and shows originals with an empty
			// filter list, so every page then exports its original.
			if (selectFilter == FilterEnum.NORMAL) {
				startOrStopAddFilterThread(false);
				FilterUtils.deleteAllTempFile();
				adapterPicture.setOriginal(true);
				adapterPicture.notifyDataSetChanged();

				listPictureFilterPath.clear();
            } else {
				FilterUtils.deleteAllTempFile();
				adapterPicture.setOriginal(false);
				adapterPicture.notifyDataSetChanged();
                // A new chain starts only if the previous one covered every page or no chain ever
                // started. Otherwise a chain is still running or parked, and clearing the list is
                // enough: its next step sees the switch or the empty list and continues from page
                // 0 with the new filter.
                if (listPictureFilterPath.size() == listOriginPicturePath.size() || (listPictureFilterPath.size() == 0 && filterThread == null)){
                    listPictureFilterPath.clear();
                    startOrStopAddFilterThread(true);
                }else{
					listPictureFilterPath.clear();
				}
			}

		});
    

        // Both view models use the application factory and are scoped to this activity.
        ocrViewModel = new ViewModelProvider(this,new ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication())).get(OCRViewModel.class);
        uploadShareViewModel = new ViewModelProvider(this,new ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication())).get(UploadShareViewModel.class);

        // Starts with no filter temp files on disk, matching the empty listPictureFilterPath.
        FilterUtils.deleteAllTempFile();

        //创建默认文件
        final long currentTimeMillis = System.currentTimeMillis();
        // One timestamp names the folder and stamps every row, so all rows created here share the
        // same update time.
        final String imageUpdateTime = String.valueOf(currentTimeMillis);
        final String dateTime = "新文档" + ViewFindUtils.getTimeStr(currentTimeMillis);
        final String displayName = dateTime;

        // Rows belong to the logged-in user's id, or to null when nobody is logged in.
        final String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
        final String userFolderId = IdGenerator.getFileId();


                    // The new folder id also becomes the ParentDirId of each page row inserted
                    // below.
                    parentDirIdField = userFolderId;
                    //父级文件
                    pic2PdfFolder = new User(null,displayName,userId,userFolderId,null, 1,-1,imageUpdateTime);
                    //找一张图片作为封面
                    pic2PdfFolder.setFilePath(listOriginPicturePath.get(0));
                    // The folder's cover is the first picture, which exists because empty input
                    // returned earlier.
                    DbOperator.getInstance().insertUser(pic2PdfFolder);


                    // Each picture gets its own row under the folder and starts unselected. The
                    // Done handler later pairs the queried rows with filter results by index.
                    for (String picturePath : listOriginPicturePath){
                        //图片的名称
                        String[] split = picturePath.split("/");
                        String suffix = split[split.length-1].split("\\.")[0];

                        final String defaultPicName = "新文档" + ViewFindUtils.getTimeStr(currentTimeMillis);
                        String fileId = IdGenerator.getFileId();
                        User childUser = new User(defaultPicName,userId,fileId,userFolderId,
                                0,7,-1,picturePath,"",imageUpdateTime);
                        // The default name passed to the constructor is replaced by the picture's
                        // file name before the insert.
                        childUser.setName(FileUtils.getFileName(picturePath));
                        DbOperator.getInstance().insertUser(childUser);
                        mapPicturesSelectStatus.put(picturePath,false);
                        listPictureRename.add(childUser);
                    }


    }


    //开启或者关闭滤镜设置线程
    private void startOrStopAddFilterThread(boolean start){
        // Stopping interrupts and forgets the current thread. Starting creates a new thread and
        // does not stop one that is already set.
        if(!start){
            if(filterThread!=null){
                filterThread.stopThread();
                filterThread=null;
            }
        }

        if(start){
            filterThread=new FilterThread();
            filterThread.start();
        }
    }

    private void initUI() {

        // The default title is also the file name used by every export and share below.
        binding.tvTopCenterTitle.setText("新文档" + timeDateStr);

        // The stitch tip card shows until its close button stores false under show_puzzle_tips;
        // the try button opens the stitch page and leaves the flag unchanged.
        boolean showPuzzleTips = (Boolean) SharedPreferencesUtils.get(PictureToPdfActivity.this, "show_puzzle_tips", true);
        if (showPuzzleTips) {
            TrackHelper.track("show_stitch_tips_ui");
            binding.cardViewPuzzleTips.setVisibility(View.VISIBLE);
            binding.tvPuzzleTry.setOnClickListener(view -> {
                jumpToPuzzlePage();
            });
            binding.ivClosePuzzleTips.setOnClickListener(view -> {
                TrackHelper.track("click_stitch_tips_close");
                binding.cardViewPuzzleTips.setVisibility(View.GONE);
                SharedPreferencesUtils.put(PictureToPdfActivity.this, "show_puzzle_tips", false);
            });
        } else {
            binding.cardViewPuzzleTips.setVisibility(View.GONE);
        }

        binding.recyclerViewPicture.setLayoutManager(new GridLayoutManager(PictureToPdfActivity.this,3));
        binding.recyclerViewPicture.addItemDecoration(new ThreeSpanGridItemDecoration(ScreenUtil.dp2px(PictureToPdfActivity.this, 10)));
        binding.recyclerViewPicture.setAdapter(adapterPicture);
        // After the first layout pass, records the visible range that
        // refreshUIAndStartNextFilterThread uses to limit cell refreshes. GridLayoutManager is a
        // LinearLayoutManager, so the cast holds.
        binding.recyclerViewPicture.post(()->{
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerViewPicture.getLayoutManager();
            lastItemPosition = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;
            firstItemPosition = layoutManager != null ? layoutManager.findFirstVisibleItemPosition() : 0;
        });

        // The filter strip starts visible, matching the initial true value of
        // boolShowFilterListUI.
        binding.recycleViewFilter.setVisibility(View.VISIBLE);
        binding.recycleViewFilter.setLayoutManager(new LinearLayoutManager(PictureToPdfActivity.this,LinearLayoutManager.HORIZONTAL,false));
        binding.recycleViewFilter.setAdapter(adapterImageFilter);
        initFilterListUI();

        // The VIP badge on batch recognition is shown only to users who cannot use VIP features.
        binding.ivBottomBatchIdentificationVip.setVisibility(VipUtils.isCanUseVip() ? View.GONE : View.VISIBLE);
    }

    private void initListener() {

        //返回
        binding.ivTopLetBack.setOnClickListener(v -> {
            TrackHelper.track("preview_back_click","scanning_multiple");
            finish();
        });

        //重命名
        binding.tvTopCenterTitle.setOnClickListener(v->{
            // Rename is ignored when no page rows were created.
            if (listPictureRename.size() <= 0){
                return;
            }
            // The dialog is built once, with the title at that moment as its initial text, and
            // later taps reuse it.
            if (renameFileNameDialog == null) {
                renameFileNameDialog = RenameFileNameDialog.newInstance(PictureToPdfActivity.this, binding.tvTopCenterTitle.getText().toString(), new RenameFileNameDialog.SimpleOnRenameFileNameDialogListener(){
                    @Override
                    public void onConfirm(String fileName) {
                        // Only the folder row is renamed; the title text also becomes the name of
                        // later exports.
                        pic2PdfFolder.setDisplayName(fileName);
                        DbOperator.getInstance().updateUser(pic2PdfFolder);
                        binding.tvTopCenterTitle.setText(fileName);
                    }
                });
            }
            renameFileNameDialog.show();
        });

     
        // Stores the chosen filter on the folder, then on a background thread copies each filtered
        // temp file to a permanent path and records it on the matching page row, then opens the
        // history list and closes.
        binding.tvTopRightDone.setOnClickListener(v->{
            TrackHelper.track("picture_to_pdf_click_done");


			finishLoading = new LoadingDialog(PictureToPdfActivity.this);
			comDisposable = Single.create((SingleOnSubscribe<Boolean>) emitter -> {

				// Runs on the io scheduler because of subscribeOn below, so these database writes
				// happen off the main thread.
				pic2PdfFolder.setFilterType(selectFilter.dbFilerType);
				DbOperator.getInstance().updateUser(pic2PdfFolder);

				// true means filter results should be saved: a filter other than NORMAL with at
				// least one result.
				if (selectFilter.dbFilerType == FilterEnum.NORMAL.dbFilerType){
					emitter.onSuccess(false);
				}else{
					if (listPictureFilterPath != null && listPictureFilterPath.size() > 0){
						emitter.onSuccess(true);
					}else{
						emitter.onSuccess(false);
					}
				}

			}).map(aBoolean -> {
				try {

					if (aBoolean){//当前有图片滤镜处理记录
						List<User> listUserFiles = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(pic2PdfFolder.getFileId())).list();
						// Saves only when the result count equals the row count; with 3 results
						// for 5 rows no page gets a filtered path, although the folder's filter
						// type was already written above.
						if (listUserFiles.size()>0 && listPictureFilterPath != null && listPictureFilterPath.size() == listUserFiles.size()){
							for (int i =0;i < listUserFiles.size();i++){
								String filterPath = listPictureFilterPath.get(i);
								// A page whose filtering failed ("") keeps only its original path.
								if (TextUtils.isEmpty(filterPath)) {
									continue;
								}
								String fileName = com.blankj.utilcode.util.FileUtils.getFileName(filterPath);

								// The copy is named with the md5 of a fresh id plus the temp
								// file's extension, so "p1.jpg" becomes "<md5>.jpg". A name with
								// no dot makes substring throw, and the catch below then returns
								// false.
								String newFileName = HDUtil.md5(IdGenerator.getFileId()).concat(fileName.substring(fileName.lastIndexOf(".")));
								String newFilePath = HDUtil.fileFilterDir.concat(File.separator).concat(newFileName);
								FileUtils.copy(filterPath,newFilePath);

								User childUser = listUserFiles.get(i);
								childUser.setFilterType(selectFilter.dbFilerType);
								childUser.setFilterFilePath(newFilePath);
							}
							DbOperator.getInstance().updateUserInTx(listUserFiles);

							// The folder takes the first row's filtered path as its filtered
							// cover.
							pic2PdfFolder.setFilterFilePath(listUserFiles.get(0).getFilterFilePath());
							DbOperator.getInstance().updateUser(pic2PdfFolder);
						}
					}
					// Any exception returns false, but the subscriber below does not read the
					// value and navigates either way.
					return true;
				} catch (Exception e) {
					return false;
				}
			})
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        // The loading dialog appears on subscribe and is dismissed in doFinally,
                        // on success or error alike.
                        finishLoading.show();
                    })
                    .doFinally(() -> {
                        finishLoading.dismiss();
                    })
                    .subscribe(new Consumer<Boolean>() {
						@Override
						public void accept(Boolean aBoolean) throws Exception {
                            // Detaching cached entities makes later screens load rows from the
                            // database rather than reuse this screen's User objects.
                            DbOperator.getInstance().getUserDao().detachAll();

							ARouter.getInstance().build("/history/document/").navigation();

                            finish();
						}
					});
        });

        //切换选择
        binding.tvTopRightSelectSwitch.setOnClickListener(v->{
            // Sets every existing entry to the new value; put on an existing key only replaces its
            // value, so doing it while iterating the entry set is allowed.
            boolPictureSelectAll = !boolPictureSelectAll;
            binding.tvTopRightSelectSwitch.setText(boolPictureSelectAll ? "取消全选" : "全选");

            Set set = mapPicturesSelectStatus.entrySet();
            for (Object anObject : set){

                Map.Entry entry= (Map.Entry) anObject;
                mapPicturesSelectStatus.put((String) entry.getKey(),boolPictureSelectAll);
            }
            adapterPicture.notifyDataSetChanged();
        });
        //取消选择
        binding.tvTopRightSelectCancel.setOnClickListener(v->{
            // Leaving edit mode keeps the selection map as it is.
            if (boolPictureItemEdit){
                updateEditStatusAndUI(false);
            }
        });
   


        //预览
        binding.layoutBottomPdfPreview.setOnClickListener(v->{
            TrackHelper.track("picture_to_pdf_click_pdf_preview");
            // Each page uses its filtered image when one exists; otherwise its original is used.
            PdfEditActivity.start(PictureToPdfActivity.this,getExportImagePaths(),binding.tvTopCenterTitle.getText().toString());
        });

        //批量识别
        binding.layoutBottomBatchIdentification.setOnClickListener(v->{
            TrackHelper.track("preview_rec_all_click","scanning_multiple");
            // Batch recognition is for VIP users; others are sent to the VIP page.
            if (VipUtils.isCanUseVip()){
                batchRecognize(RECOGNIZE_ALL);
            } else {
                ARouter.getInstance().build("/vip/main/").navigation();
            }
        });

        // Flips the strip's visibility and the button's top icon together.
        binding.tvBottomGlobalFilter.setOnClickListener(v -> {
            boolShowFilterListUI = !boolShowFilterListUI;
            Drawable top = getDrawable(boolShowFilterListUI
                    ? com.garteto.scanner.module.file_scan.R.drawable.ic_camera_filter_highlight
                    : com.garteto.scanner.module.file_scan.R.drawable.ic_camera_filter_default);
            binding.tvBottomGlobalFilter.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            binding.recycleViewFilter.setVisibility(boolShowFilterListUI ? View.VISIBLE : View.GONE);
        });

        //分享
        binding.tvBottomShare.setOnClickListener(v -> {
            TrackHelper.track("preview_share_click","scanning_multiple");
            TrackHelper.track("preview_filter_state",selectFilter.traceStr,"scanning_multiple");
            showShareOrExportDialog();
        });

        //删除
        binding.tvBottomDelete.setOnClickListener(v -> {
            // Deletion needs at least one page marked true.
            if (!mapPicturesSelectStatus.containsValue(true)) {
                ToastUtils.showShort("请先选择要删除的文件");
                return;
            }
            // The confirm dialog is built once and reused.
            if (deleteFileConfirmDialog == null) {
                deleteFileConfirmDialog = CommonTwoChoiceDialog.newInstance(PictureToPdfActivity.this).setMessage("确定删除选中的文件吗？（删除后无法找回）").setOnCommonTwoChoiceDialogListener(new CommonTwoChoiceDialog.SimpleCommonTwoChoiceDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Removes through the iterator so the map can shrink during the walk. For
                        // each selected path it drops the page, the filter entry at the same
                        // index, and the first page row under the folder with that file path.
                        Iterator<Map.Entry<String, Boolean>> iterator = mapPicturesSelectStatus.entrySet().iterator();
                        while (iterator.hasNext()){
                            try {
                                Map.Entry<String, Boolean> entry = iterator.next();
                                if (entry.getValue()){//选中删除
                                    iterator.remove();
                                    // The index is taken before removal so the filter entry at
                                    // that position can go too, which keeps both lists aligned; if
                                    // filtering has not reached that index, there is no entry to
                                    // remove.
                                    int removeIndex = listOriginPicturePath.indexOf(entry.getKey());
                                    listOriginPicturePath.remove(entry.getKey());
                                    if (removeIndex >= 0 && removeIndex < listPictureFilterPath.size()) {
                                        listPictureFilterPath.remove(removeIndex);
                                    }

                                    List<User> listUserFiles = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(parentDirIdField)).list();
                                    if (listUserFiles.size()>0){
                                        for (User chileUserFile : listUserFiles){
                                            if (entry.getKey().equals(chileUserFile.getFilePath())){
                                                DbOperator.getInstance().deleteUser(chileUserFile);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){
                            }
                        }

                        adapterPicture.notifyDataSetChanged();
                        Toast.makeText(PictureToPdfActivity.this, "删除成功", Toast.LENGTH_SHORT).show();

                        //检测是否都删除干净了
                        if (listOriginPicturePath != null && listOriginPicturePath.size() == 0){
                            LocalBroadcastManager.getInstance(PictureToPdfActivity.this).sendBroadcast(new Intent("finshme"));
                            finish();
                        }
                    }
                });
            }
            deleteFileConfirmDialog.show();
        });
        // Setting a listener again replaces the one set above, so a share tap sends only this
        // event before opening the dialog.
        binding.tvBottomShare.setOnClickListener(v -> {
            TrackHelper.track("preview_share_click","scanning_multiple");
            showShareOrExportDialog();
        });
        // Export opens the same dialog as share.
        binding.tvBottomExport.setOnClickListener(v -> {
            TrackHelper.track("preview_share_click","scanning_multiple");
            showShareOrExportDialog();
        });
     
    }

    /**
     * Loads every page row of the folder, runs OCR only on rows without text, and hands over to
     * handleBatchRecognizeResult once the recognized rows are counted.
     */
    private void batchRecognize(final int type) {

        showOrHideProcessingDialog(true, "正在批量识别文档...");
        // Kept in a field because handleBatchRecognizeResult reads the rows and their text from
        // it.
        userDaoList = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(pic2PdfFolder.getFileId())).list();

        if (userDaoList.size() > 0) {
            final int size = userDaoList.size();
            // Cleared so rows from an earlier run are not counted again.
            recognizedUsers.clear();
            List<User> needOCRUsers = new ArrayList<>();
            // 有文字的图片，不重复识别
            for (User user : userDaoList) {
                if (TextUtils.isEmpty(user.getTextStr())) {
                    needOCRUsers.add(user);
                } else {
                    recognizedUsers.add(user);
                }
            }
            // When every row already has text, no OCR call is made.
            if (needOCRUsers.isEmpty()) {
                //都有文字，不要重复识别
                handleBatchRecognizeResult(size, type);
            } else {
                LiveData<List<User>> listLiveData = ocrViewModel.getUsersResultLiveData(DbOperator.getInstance().getUserDao(), needOCRUsers);
                // A null list counts as failure; otherwise the returned rows join the ones that
                // already had text, and the total is checked.
                listLiveData.observe(PictureToPdfActivity.this, users -> {
                    //批量识别图片
                    if (users == null) {
                        // 识别失败
                        ToastUtils.showShort("识别失败");
                        showOrHideProcessingDialog(false, null);
                    } else {
                        recognizedUsers.addAll(users);
                        handleBatchRecognizeResult(size, type);
                    }
                });
            }
        }
    }

    /**
     * 处理批量识别结果
     *
     * @param size 需要识别的图片数量
     * @param type 导出类型
     */
    private void handleBatchRecognizeResult(int size, int type) {
        // Goes on only when every row is counted; for example, with size 5 and 2 rows already
        // holding text, OCR must return 3.
        if (size == recognizedUsers.size()) {
            // 识别成功
            showOrHideProcessingDialog(false, null);
            StringBuilder allRecognize = new StringBuilder();
            // RECOGNIZE_ALL opens the OCR result page for the folder in multi mode; other types
            // join every page's text in row order with no separator and export it through
            // importOut.
            if (type == RECOGNIZE_ALL) {
                ArrayList<String> bitmap = new ArrayList<>();
                ArrayList<String> recongTextList = new ArrayList<>();
                for (User user : userDaoList){
                    allRecognize.append(user.getTextStr());
                    bitmap.add(user.getFilePath());
                    recongTextList.add(user.getTextStr());
                }
                textAllStr = allRecognize.toString();

                ARouter.getInstance()
                        .build("/word/ocr/result/")
                        .withBoolean("is_multi_mode", true)
                        .withBoolean("need_create_file", true)
                        .withString("source",pic2PdfFolder.getDisplayName())
                        .withString("parent_dir_id",pic2PdfFolder.getFileId())
                        .navigation();
            } else {
                for (User user : userDaoList){
                    allRecognize.append(user.getTextStr());
                }
                textAllStr = allRecognize.toString();
                importOut(type);
            }
        }
    }

    /**
     * 导出文件
     *
     * @param type 导出类型
     */
    private void importOut(int type) {
        // The dialog is hidden first, and each type exports only when the joined text is
        // non-empty.
        showOrHideProcessingDialog(false, null);
        switch(type){
            case TEXT_PDF_TYPE:
                if(!"".equals(textAllStr)){
                    // The PDF goes under PdfUtils.ADDRESS, named after the current title, and is
                    // opened only when turnToPdf returns true.
                    String fileName = PdfUtils.ADDRESS + File.separator + "PDF_" + binding.tvTopCenterTitle.getText().toString()+".pdf";
                    if (ViewFindUtils.turnToPdf(fileName,textAllStr))
                        ViewFindUtils.getPdfFileIntent(PictureToPdfActivity.this, fileName,"文本PDF");
                }else{
                    ToastUtils.showShort("识别文字为空，无法导文本。");
                }
                break;
            case TEXT_TXT_TYPE:
                if(!"".equals(textAllStr)){
                    TxtHelper txtHelper=new TxtHelper(this);
                    txtHelper.save(textAllStr, binding.tvTopCenterTitle.getText().toString());
                }else{
                    ToastUtils.showShort("识别文字为空，无法导文本。");
                }
                break;
            case WORD_TYPE:
                if(!"".equals(textAllStr)){
                            FileHelper fileHelper =new FileHelper(PictureToPdfActivity.this);
                            fileHelper.saveWithName(textAllStr,binding.tvTopCenterTitle.getText().toString());
                }else{
                    ToastUtils.showShort("识别文字为空，无法导出TXT。");
                }
                break;
        }
    }

    private void showShareOrExportDialog(){

        if (docShareDialog == null) {
            // The text, jpg and word entries run batch OCR with the matching export type for VIP
            // users and open the VIP page for others.
            docShareDialog = new DocShareDialog(PictureToPdfActivity.this, true, new DocShareDialog.OnClickCustomDialogListener() {
                @Override
                public void onTextClick() {
                    TrackHelper.track("share_item","scanning_multiple","txt");
                    if (VipUtils.isCanUseVip()) {
                        batchRecognize(TEXT_TXT_TYPE);
                    } else {
                        ARouter.getInstance().build("/vip/main/").navigation();
                    }
                }

                @Override
                public void onJpgClick() {
                    TrackHelper.track("share_item","scanning_multiple","pdf");
                    if (VipUtils.isCanUseVip()) {
                        batchRecognize(TEXT_PDF_TYPE);
                    } else {
                        ARouter.getInstance().build("/vip/main/").navigation();
                    }
                }

                @Override
                public void onWordClick() {
                    TrackHelper.track("share_item","scanning_multiple","doc");
                    if (VipUtils.isCanUseVip()) {
                        batchRecognize(WORD_TYPE);
                    } else {
                        ARouter.getInstance().build("/vip/main/").navigation();
                    }
                }

                @Override
                public void onPdfClick() {
                    TrackHelper.track("share_item","scanning_multiple","pdf_jpg");
                    // The image PDF share also needs VIP; the app picked in the bottom sheet then
                    // drives clickPdfShareItemToShareOrExport.
                    if (!VipUtils.isCanUseVip()) {
                        ARouter.getInstance().build("/vip/main/").navigation();
                        return;
                    }
                    BottomShareDialog pickAppDialog = BottomShareDialog.newInstance("application/*");
                    pickAppDialog.setOnItemClickListener((view, itemInfo) -> clickPdfShareItemToShareOrExport(itemInfo));
                    pickAppDialog.show(getSupportFragmentManager(), "bottomShareDialog");
                }
            });
        }
        docShareDialog.show();
        docShareDialog.setTXTVisiable(View.GONE);
        docShareDialog.setWordVisiable(View.GONE);
    }

    /**
     * Builds a PDF from the current page images, named after the title, and shares it to the
     * chosen app; for a WeChat share item that is over the limit, the over-limit dialog opens
     * instead.
     */
    private void clickPdfShareItemToShareOrExport(ShareItemInfo itemInfo) {
        if (itemInfo == null) {
            ToastUtils.showShort("分享失败");
            return;
        }
        // Each page uses its filtered image when one exists; otherwise its original is used.
        ArrayList<String> imagePaths = getExportImagePaths();
        String defaultFileName = binding.tvTopCenterTitle.getText().toString();
        LiveData<SaveStatus> statusLiveData = uploadShareViewModel.savePdf(imagePaths, defaultFileName);
        statusLiveData.observe(this, new Observer<SaveStatus>() {
            @Override
            public void onChanged(SaveStatus status) {
                // A null status ends the flow as a failure.
                if (status == null){
                    showOrHideProcessingDialog(false,null);
                    ToastUtils.showShort("导出失败");
                    return;
                }
                // Flag 0 shows progress and keeps observing; -1 and 1 end the flow and detach this
                // observer, so later emissions are ignored.
                switch (status.getFlag()){
                    case 0://开始导出
                        showOrHideProcessingDialog(true,"正在导出...");
                        break;
                    case -1://导出失败
                        showOrHideProcessingDialog(false,null);
                        statusLiveData.removeObserver(this);
                        ToastUtils.showShort("导出失败");
                        break;
                    case 1://导出完成
                        showOrHideProcessingDialog(false,null);
                        statusLiveData.removeObserver(this);
                        if (itemInfo.isWeChatShare() && WeChatShareHelper.overLimit(status.getSavePath())){//判断是否超过限制
                            showOverLimitTipsDialog(itemInfo,status.getSavePath());
                            break;
                        }
                        ShareHelper.share(PictureToPdfActivity.this,itemInfo.getResolveInfo(),status.getSavePath());
                        break;
                }
            }
        });
    }

    /**
     * Example: originals [a, b, c] with filter list ["fa", ""] give [fa, b, c], because an empty
     * entry, or one not produced yet, falls back to the original.
     */
    private ArrayList<String> getExportImagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < listOriginPicturePath.size(); i++) {
            String filterPath = i < listPictureFilterPath.size() ? listPictureFilterPath.get(i) : null;
            paths.add(TextUtils.isEmpty(filterPath) ? listOriginPicturePath.get(i) : filterPath);
        }
        return paths;
    }

    /**
     * Compress rebuilds a smaller PDF from the page images and shares it if it is under the limit,
     * otherwise uploads it for a link; the link option uploads the saved PDF as it is.
     */
    private void showOverLimitTipsDialog(ShareItemInfo itemInfo,String strSavePath) {
        if (overLimitTipsDialog == null){
            overLimitTipsDialog = new OverLimitTipsDialog(PictureToPdfActivity.this);
            overLimitTipsDialog.setOnItemClickListener(new OverLimitTipsDialog.OnItemClickListener() {
                @Override
                public void onCompressClick() {
                    overLimitTipsDialog.dismiss();
                    showOrHideProcessingDialog(true,"正在进行文档瘦身...");
                    ArrayList<String> imagePaths = getExportImagePaths();
                    // The compressed file name adds a timestamp to the title, so it does not reuse
                    // the first export's name.
                    String pdfFile = PdfUtils.ADDRESS + File.separator + "PDF_" + binding.tvTopCenterTitle.getText() +"_" + ViewFindUtils.getTimeStr() + ".pdf";
                    LiveData<CompressPdfStatus> datasource = uploadShareViewModel.compressPdf(imagePaths, pdfFile);
                    datasource.observe(PictureToPdfActivity.this, new Observer<CompressPdfStatus>() {
                        @Override
                        public void onChanged(CompressPdfStatus status) {
                            showOrHideProcessingDialog(false,null);
                            datasource.removeObserver(this);
                            if (status == null || TextUtils.isEmpty(status.getPdfFile())){
                                ToastUtils.showShort("文档瘦身失败");
                                return;
                            }
                            if (WeChatShareHelper.overLimit(status.getPdfFile())){
                                ToastUtils.showShort("文档瘦身仍超过10MB，正在生成链接分享");
                                showGenerateLinkDialog(status.getPdfFile());
                            }else{
                                ShareHelper.share(PictureToPdfActivity.this,itemInfo.getResolveInfo(),status.getPdfFile());
                            }
                        }
                    });
                }

                @Override
                public void onLinkClick() {
                    overLimitTipsDialog.dismiss();
                    showGenerateLinkDialog(strSavePath);
                }
            });
        }
        overLimitTipsDialog.show();
    }

    /**
     * Uploads the file; with a non-empty share URL it sends a message holding the current time and
     * the URL, and otherwise shows the upload's error message.
     */
    private void showGenerateLinkDialog(String filePath) {
        showOrHideProcessingDialog(true,"正在生成链接");
        LiveData<UploadStatus> datasource = uploadShareViewModel.uploadFileWithShare(filePath);
        datasource.observe(PictureToPdfActivity.this, new Observer<UploadStatus>() {
            @Override
            public void onChanged(UploadStatus uploadStatus) {
                showOrHideProcessingDialog(false,null);
                datasource.removeObserver(this);
                if (uploadStatus == null){
                    ToastUtils.showShort("生成链接失败");
                    return;
                }
                if (TextUtils.isEmpty(uploadStatus.getShareUrl())){
                    ToastUtils.showShort("生成链接失败，" + uploadStatus.getErrorMsg());
                }else{
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    String dateTime = dateFormat.format(System.currentTimeMillis());
                    String shareText = dateTime +
                            "\n好友分享文档给你，点此下载：" +
                            uploadStatus.getShareUrl();
                    String description = "[链接] " + dateTime;
                    WeChatShareHelper.shareMessage(shareText, description);
                }
            }
        });
    }

    /**
     * One dialog is created lazily. Hiding does nothing when it is not showing, and showing sets
     * the message first.
     */
    private void showOrHideProcessingDialog(boolean isShow, String message) {
        if (processingDialog == null){
            processingDialog = new LoadingDialog(PictureToPdfActivity.this);
        }
        if (!isShow){
            if (processingDialog.isShowing()){
                processingDialog.dismiss();
            }
        }
        if (isShow){
            processingDialog.setMessage(message);
            processingDialog.show();
        }
    }

    /**
     * Visible grid range, captured once after the first layout in initUI and -1 until then.
     */
    private int firstItemPosition = -1;
    private int lastItemPosition = -1;

    /**
     * Built without a Looper argument, so it binds to the thread that constructs the activity, the
     * main thread. FilterThread's posted adds and its end message run here in posting order, so
     * each result lands before the message that follows it.
     */
    private Handler handlerFilterThread = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

			// While paused the chain halts here, and boolAddFilterStop=false asks onResume to
			// restart it.
			if(!boolFilterThreadStop){
				refreshUIAndStartNextFilterThread();
			}else{
				boolAddFilterStop = false;
			}
			return true;
        }
    });

    /**
     * editType is the filter the thread's latest pass used, and checkType is the one chosen in the
     * strip; they differ when the user switches during a pass, which drops that pass's result.
     */
    private int editType = FilterEnum.NORMAL.dbFilerType;
    private int checkType = FilterEnum.NORMAL.dbFilerType;
    /**
     * Set in onPause and cleared in onResume; it decides whether the handler continues the chain.
     */
    private boolean boolFilterThreadStop = false;
    /**
     * true means no parked chain is waiting for onResume.
     */
    private boolean boolAddFilterStop = true;
    /**
     * Read by the filter thread at the start of each pass and by Done when saving.
     */
    private FilterEnum selectFilter = FilterEnum.NORMAL;


    private ArrayList<ImageFilterBean> listImageFilterBean = new ArrayList<>();
    /**
     * The filter strip starts visible.
     */
    private boolean boolShowFilterListUI = true;        // 过滤按钮：默认开启状态
    /**
     * Decodes the first picture at 65dp and builds one preview per filter on background threads,
     * then puts each preview into its filter bean.
     */
    private void initFilterListUI() {
        if (listOriginPicturePath == null || listOriginPicturePath.size() == 0) {
            return;
        }

        int dp2px = ScreenUtil.dp2px(PictureToPdfActivity.this, 65);
        // Without a decodable first picture, the filter thumbnails stay unset.
        Bitmap temBitmap = BitmapUtil.decodeBitmapFromFilePath(listOriginPicturePath.get(0), dp2px, dp2px);
        if (temBitmap == null)
            return;

        List<Single<Bitmap>> singleList = new ArrayList<>();
        // Each source catches its own failure and falls back to the thumbnail. Only the second
        // source has its own io scheduler; the others run on the zip's io subscription thread.
        singleList.add(Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
            try {
                Bitmap multiFilter = FilterHelper.shadowRemoval(temBitmap);
                emitter.onSuccess(multiFilter);
            } catch (Throwable throwable) {
                emitter.onSuccess(temBitmap);
            }
        }));
        singleList.add(Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
            try {
                Bitmap origin = temBitmap;
                emitter.onSuccess(origin);
            } catch (Throwable throwable) {
            }
        }).subscribeOn(Schedulers.io()));
        singleList.add(Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
            try {
                Bitmap light = FilterHelper.light(temBitmap);
                emitter.onSuccess(light);
            } catch (Throwable throwable) {
                try {
                    Bitmap lighten = BitmapBlurUtil.getInstance().lightenUpBitmap(temBitmap);
                    emitter.onSuccess(lighten);
                } catch (Throwable throwable1) {
                    emitter.onSuccess(temBitmap);
                }
            }
        }));
        singleList.add(Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
            try {
                Bitmap sharpenMode = FilterHelper.sharpenMore(temBitmap);
                emitter.onSuccess(sharpenMode);
            } catch (Throwable throwable) {
                try {
                    Bitmap shappenBitmap = BitmapBlurUtil.getInstance().shappenBitmap(PictureToPdfActivity.this, temBitmap);
                    emitter.onSuccess(shappenBitmap);
                } catch (Throwable throwable1) {
                    emitter.onSuccess(temBitmap);
                }
            }
        }));
        singleList.add(Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
            try {
                Bitmap enhanceMode = FilterHelper.enhance(temBitmap);
                emitter.onSuccess(enhanceMode);
            } catch (Throwable throwable) {
                emitter.onSuccess(temBitmap);
            }
        }));
        singleList.add(Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
            try {
                Bitmap blackWhiteMode = FilterHelper.blackWhite(temBitmap);
                emitter.onSuccess(blackWhiteMode);
            } catch (Throwable throwable) {
                try {
                    Bitmap blackWhiteMode = BitmapBlurUtil.getInstance().blackWhiteBitmap(temBitmap);
                    emitter.onSuccess(blackWhiteMode);
                } catch (Throwable throwable1) {
                    emitter.onSuccess(temBitmap);
                }
            }
        }));
        singleList.add(Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
            try {
                Bitmap whiteBalance = BitmapBlurUtil.getInstance().whiteBalance(BaseApplication.getApplication(), temBitmap);
                Bitmap sharpenMode = BitmapBlurUtil.getInstance().shappenBitmap(BaseApplication.getApplication(), whiteBalance);
                emitter.onSuccess(sharpenMode);
            } catch (Throwable throwable) {
                emitter.onSuccess(temBitmap);
            }
        }));
        singleList.add(Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
            try {
                Bitmap gray = FilterHelper.gray(temBitmap);
                emitter.onSuccess(gray);
            } catch (Throwable throwable) {
                try {
                    Bitmap blackBitmap = BitmapBlurUtil.getInstance().blackBitmap(temBitmap);
                    emitter.onSuccess(blackBitmap);
                } catch (Throwable throwable1) {
                    emitter.onSuccess(temBitmap);
                }
            }
        }));

        // Bitmap i from this zip goes to filter bean i. The order of these eight sources must
        // therefore match the order from ImageFilterBean.collectFilters(false). Any slot that
        // yields no Bitmap keeps the unfiltered thumbnail.
        Single.zip(singleList, (Function<Object[], List<Bitmap>>) objects -> {

            // Starts with eight copies of the thumbnail, so any slot that yields no Bitmap shows
            // the unfiltered image.
            List<Bitmap> result = new ArrayList<>(Arrays.asList(new Bitmap[]{temBitmap, temBitmap, temBitmap,
                            temBitmap, temBitmap, temBitmap, temBitmap, temBitmap}));
            if (objects != null) {
                for (int i = 0; i < objects.length; i++) {
                    if (objects[i] != null && objects[i] instanceof Bitmap) {
                        result.set(i, (Bitmap) objects[i]);
                    }
                }
            }
            return result;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bitmaps -> {

            // Runs on the main thread, then one notify refreshes the whole strip.
            for (int i = 0; i < listImageFilterBean.size(); i++) {
                listImageFilterBean.get(i).setBitmap(bitmaps.get(i));
            }
            adapterImageFilter.notifyDataSetChanged();
        }, Throwable::printStackTrace);
    }

	/**
	 * Called by the handler after each pass: refreshes grid cells near the newest results and
	 * starts the next pass until every page has a result.
	 */
	private void refreshUIAndStartNextFilterThread(){
		// A pass that ran with a filter other than the current choice voids every result so far,
		// so filtering restarts at page 0.
		if (editType != checkType) {
			listPictureFilterPath.clear();
		}

		// With one result, cells 0 and 1 are refreshed only if the first visible position is at
		// most 0, which includes the unset -1.
		if (listPictureFilterPath.size() == 1) {//初始
            if (firstItemPosition <= 0) {
                adapterPicture.notifyItemChanged(0);
                adapterPicture.notifyItemChanged(1);
            }
		} else if (listPictureFilterPath.size() > 1) {//文件处理中
			//当前显示区域显示
			if (listPictureFilterPath.size() - 2 >= firstItemPosition - 2 && listPictureFilterPath.size() - 2 <= lastItemPosition + 2) {
				// With n results, cells n-2 and n-1 are refreshed when they lie within two
				// positions of the visible range; for n=5 and visible 3..8, cells 3 and 4 qualify.
				adapterPicture.notifyItemChanged(listPictureFilterPath.size() - 2);
			}
			if (listPictureFilterPath.size() - 1 >= firstItemPosition - 2 && listPictureFilterPath.size() - 1 <= lastItemPosition + 2) {
				adapterPicture.notifyItemChanged(listPictureFilterPath.size() - 1);
			}
			if (listPictureFilterPath.size() != listOriginPicturePath.size()) {
				//下一个
				if (listPictureFilterPath.size() >= firstItemPosition - 2 && listPictureFilterPath.size() <= lastItemPosition + 2) {
					// Cell n is the page the next pass will filter.
					adapterPicture.notifyItemChanged(listPictureFilterPath.size());
				}
			}
		}

		//执行其他操作
		if (editType != checkType) {
			listPictureFilterPath.clear();
		}
		// Empty on purpose: once results cover every page the chain ends, and filterThread stays
		// set, which the filter click treats as finished through its size check.
		if (listPictureFilterPath.size() >= listOriginPicturePath.size()) {//处理完成
		} else {
            // A negative filter type starts no further pass.
            if (selectFilter.dbFilerType >= 0)
			    startOrStopAddFilterThread(true);
		}
	}

	/**
	 * One pass filters one page and then always messages the handler, even after an exception,
	 * which keeps the chain moving.
	 */
	class FilterThread extends Thread{
		@Override
		public void run() {
			try {
				getFilterPath();
			} catch (Exception e) {
				e.printStackTrace();
			}
			handlerFilterThread.obtainMessage().sendToTarget();
		}


		/**
		 * Acts only when the thread is RUNNABLE: Thread.sleep pauses the calling thread, not this
		 * one, for 500 ms before the interrupt. In any other state nothing is done, and a pass
		 * already running still posts its results.
		 */
		public void stopThread() {
			if (Thread.State.RUNNABLE == getState()) {
				try {
					Thread.sleep(500);
					interrupt();
				} catch (Exception ignored) {
				}
			}
		}

		/**
		 * Shares editType, checkType and selectFilter with the main thread: it writes editType
		 * here, and the main thread compares it with checkType to detect a filter switch.
		 */
		private void getFilterPath(){
			// The next image to filter is chosen by how many results exist so far. This keeps
			// listPictureFilterPath index-aligned with listOriginPicturePath, which is why every
			// failure below appends "" rather than nothing. For example, with 2 results already
			// stored, index 2 is processed next. Results are stored through handlerFilterThread,
			// so the list changes only on the main thread, where it is also cleared and deleted from.
			String currentPath = listOriginPicturePath.get(listPictureFilterPath.size());
			Bitmap bitmap = FilterUtils.StringToBitMap(currentPath, 1080, 1920);
			if (bitmap == null) {
				handlerFilterThread.post(() -> listPictureFilterPath.add(""));
				return;
			}

			Bitmap filterMode = null;
			// editType is captured once per pass from selectFilter; codes 0 to 5 pick a filter,
			// and any other code leaves filterMode null, which stores "".
			editType = selectFilter.dbFilerType;
			if (editType == 0) {    //变亮
				filterMode = FilterUtils.brighten(bitmap);
			} else if (editType == 1) { //黑白
				filterMode = FilterUtils.blackFilter(bitmap);
			} else if (editType == 2) { // 灰度
				filterMode = FilterUtils.grayFilter(bitmap);
			} else if (editType == 3) { // 彩色
				filterMode = FilterUtils.colorFilter(bitmap);
			} else if (editType == 4) {
				filterMode = FilterUtils.enhancedSharpenFilter(PictureToPdfActivity.this, bitmap);
			} else if (editType == 5){
				filterMode = FilterHelper.shadowRemoval(bitmap);
			}
			// The source bitmap is freed once the filter has run; only filterMode is used below.
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}

			// A switch during filtering drops this result without posting it; run's handler
			// message then clears the list and restarts.
			if (editType != checkType) {
				return;
			}

			if (filterMode != null) {
				String filterPath = FilterUtils.getFilterTempPath(com.garteto.wm_common.utils.FileUtils.getFileName(currentPath));
				boolean isSuccess = FilterUtils.saveBitmap(filterMode, filterPath);
				if (!filterMode.isRecycled()){
					filterMode.recycle();
				}
				if (editType != checkType) {
					return;
				}

				if (isSuccess) {// 保存成功
					handlerFilterThread.post(() -> {
						// Once every picture was deleted meanwhile, the screen is closing: nothing is kept.
						if (listOriginPicturePath.isEmpty()) return;
						// When the list is empty because a filter switch cleared it, a result is
						// kept only if it belongs to page 0; a late result for page 3 is dropped
						// rather than landing at index 0.
						if (listPictureFilterPath.size() == 0){
                            //判断一下当前图片是否一致
                            String currentPathFileName = com.garteto.wm_common.utils.FileUtils.getFileName(currentPath);
                            String oneInFileName = com.garteto.wm_common.utils.FileUtils.getFileName(listOriginPicturePath.get(0));
                            if (currentPathFileName.equals(oneInFileName)){
                                listPictureFilterPath.add(filterPath);
                            }
                        }else{//>0 说明正常添加
                            listPictureFilterPath.add(filterPath);
                        }
					});
				} else {//保存失败
					handlerFilterThread.post(() -> listPictureFilterPath.add(""));
				}
			} else {//mode == null
				handlerFilterThread.post(() -> listPictureFilterPath.add(""));
			}

			if (editType != checkType) {
				// A switch after saving posts a clear, which undoes the add posted just before it.
				handlerFilterThread.post(() -> listPictureFilterPath.clear());
			}
		}
	}

    private void jumpToPuzzlePage() {
        TrackHelper.track("click_stitch_tips_try");
        TrackHelper.track("stitch_open_click");
        // VIP users open the stitch page for a result with every picture path; others are sent to
        // the VIP page.
        if (VipUtils.isCanUseVip()) {
            ARouter.getInstance()
                    .build("/puzzle/main/")
                    .withInt("scanType", scanType)
                    .withStringArrayList("bitmap", listOriginPicturePath)
                    .navigation(this, REQUEST_CODE_STITCH_IMAGE);
        } else {
            ARouter.getInstance().build("/vip/main/").navigation();
        }
    }

    //更新图片底部UI
    private void updateEditStatusAndUI(boolean isEdit){
        // Swaps Done for the select controls and the default bottom bar for the long-press bar;
        // the selection map is left as it is.
        boolPictureItemEdit = isEdit;
        binding.tvTopRightDone.setVisibility(boolPictureItemEdit ? View.GONE : View.VISIBLE);
        binding.layoutTopRightSelect.setVisibility(boolPictureItemEdit ? View.VISIBLE : View.GONE);
        binding.layoutBottomDefaultUi.setVisibility(boolPictureItemEdit ? View.GONE : View.VISIBLE);
        binding.layoutBottomLongPressUi.setVisibility(boolPictureItemEdit ? View.VISIBLE : View.GONE);
        adapterPicture.setEdit(boolPictureItemEdit);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The pause flag is cleared before any restart, so the new pass's message continues the
        // chain.
        boolFilterThreadStop = false;

        if (adapterPicture != null)
            adapterPicture.notifyDataSetChanged();

		// A false value means the handler parked a chain during the pause; the restart resumes at
		// the current result count.
		if (!boolAddFilterStop) {
			boolAddFilterStop = true;
			startOrStopAddFilterThread(true);
		}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK){
            return;
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // 打开相册
            Uri uri = data.getData();
            String path = FilePathUtil.getRealPathFromURI(this, uri);
            String timeStr = ViewFindUtils.getTimeStr();


            // The picked image is copied into the mirolix folder under a time-based name. That new
            // path is appended unselected.
            ViewFindUtils.copyFile(path, Environment.getExternalStorageDirectory() + "/mirolix/" + timeStr + ".jpg");

            listOriginPicturePath.add(Environment.getExternalStorageDirectory() +
                    "/mirolix/" + timeStr + ".jpg");
            mapPicturesSelectStatus.put(listOriginPicturePath.get(listOriginPicturePath.size() - 1),false);
            adapterPicture.notifyDataSetChanged();

        } else if (requestCode == REQUEST_CODE_EDIT_IMAGE) {
            // 编辑图片返回
            String deletePath = data.getStringExtra("delete");
            // A "delete" extra removes that page from the list and the map and deletes its file.
            if (!TextUtils.isEmpty(deletePath)) {
                listOriginPicturePath.remove(deletePath);
                mapPicturesSelectStatus.remove(deletePath);
                ViewFindUtils.deleteFile(deletePath);
            }

            adapterPicture.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CODE_MORE_EDIT_IMAGE) {
            // Replaces the page list with the returned one, hands it back to the caller as this
            // screen's result, and closes.
            listOriginPicturePath = data.getStringArrayListExtra("bitmap");
            setResult(RESULT_OK,new Intent().putExtra("bitmap",listOriginPicturePath));
			this.finish();
        } else if (requestCode == REQUEST_CODE_STITCH_IMAGE) {
            // 拼接图片返回
			this.finish();
        }
    }

    @Override
    protected void onPause() {
		super.onPause();
        // The next handler message after this parks the chain instead of starting another pass.
        boolFilterThreadStop = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the history document list and closes this screen in place of the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ARouter.getInstance().build("/history/document/").navigation();
			finish();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Joined OCR text of the last batch; importOut exports nothing while it is empty.
     */
    private String textAllStr = "";

    /**
     * Page rows loaded by the last batchRecognize, in query order; the joined text follows this
     * order.
     */
    private List<User> userDaoList;
    /**
     * Rows counted as recognized in the current batch, whether they had text already or came back
     * from OCR.
     */
    private List<User> recognizedUsers = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued results and handler messages are dropped first so no chain step runs after
        // destroy, then the thread is stopped.
        handlerFilterThread.removeCallbacksAndMessages(null);
		startOrStopAddFilterThread(false);

        // With every page deleted, the folder row is removed too; the page rows were deleted one
        // by one during deletion.
        if (listOriginPicturePath != null && listOriginPicturePath.size() == 0 && pic2PdfFolder != null){
            //取消
            DbOperator.getInstance().deleteUserInTx(DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.eq(pic2PdfFolder.getFileId())).unique());
        }

        // Open dialogs are dismissed so none outlives the activity.
        if (renameFileNameDialog != null && renameFileNameDialog.isShowing()){
            renameFileNameDialog.dismiss();
        }

        if (deleteFileConfirmDialog != null && deleteFileConfirmDialog.isShowing()) {
            deleteFileConfirmDialog.dismiss();
        }
        if (docShareDialog != null && docShareDialog.isShowing()) {
            docShareDialog.dismiss();
        }
        if (processingDialog != null && processingDialog.isShowing()) {
            processingDialog.dismiss();
        }
        if (overLimitTipsDialog != null && overLimitTipsDialog.isShowing()){
            overLimitTipsDialog.dismiss();
        }

    }
}
