/*
 * Lets the user pick one or more files of the requested types and hands them back to the caller
 * through setResult under the "data" extra. onCreate injects the intent extras and then initView
 * wires two lists. The first lists recent files, built on a background pool from several directory
 * scans, sorted, and posted to the UI thread. The second is a keyword search list that
 * FileRetrieveController fills one match at a time. maxSize sets the result shape: with 1, a tap
 * returns a single FileInfoBean; with more than 1, the import button returns an ArrayList. When
 * pdf is the only requested type, a file's page count is checked before it is accepted, and
 * results from other activities are forwarded in the same shape.
 */
package com.garteto.scanner.module.doc_convert.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.garteto.scanner.module.doc_convert.R;
import com.garteto.scanner.module.doc_convert.adapter.FileChooseAdapter;
import com.garteto.scanner.module.doc_convert.adapter.FileRetrieveAdapter;
import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;
import com.garteto.scanner.module.doc_convert.comparator.FileChooseListComparator;
import com.garteto.scanner.module.doc_convert.controller.FileRetrieveController;
import com.garteto.scanner.module.doc_convert.potr.impl.SimpleTextChangedListener;
import com.garteto.wm_common.bean.CommonEnum;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.StatusBarUtil;
import com.obmeren.lib_base.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 这是完整的选择文件路由
 */
public class FileChooseActivity extends BaseActivity {

  RecyclerView mRecyclerView;
  TextView tvImport;
  private FileChooseAdapter mAdapter;

  private FileRetrieveController mController;
  private FileRetrieveAdapter mSearchAdapter;
  RecyclerView mSearchRecyclerView;

  /**
   * Filled by the ARouter injector from the "fileType", "requestCode" and "size" extras; launch
   * always sends 1 for "size".
   */
  CommonEnum.FileTypeEnum[] mFileType;
  int mRequestCode;
  int maxSize;
  /**
   * Compared in onActivityResult; a result under this code must carry a Uri in getData(), which is
   * converted to a File.
   */
  public static final int TO_SYSTEM_CHOOSE_FILE=0x10;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before mFileType is read; otherwise the fields keep their defaults and the null
    // check below ends setup.
    ARouter.getInstance().inject(this);
    StatusBarUtil.transparencyBar(this);
    StatusBarUtil.statusBarLightMode(this);
    setContentView(R.layout.activity_file_choose);
    // Leaves the layout shown but with no adapters or listeners, and mController stays null, which
    // is why stopScan checks it.
    if (mFileType == null) {
      return;
    }
    initView();

    // On API 23 and above the storage permissions are requested at runtime; the answer arrives in
    // onRequestPermissionsResult under request code 0.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//去设置权限
      String[] permissions = new String[] {
          Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
      };
      this.requestPermissions(permissions, 0);
    }
  }

  private void initView() {
    mAdapter = new FileChooseAdapter(this,mRequestCode, mFileType,maxSize);
    mAdapter.setSimpleOnItemClickListener(new FileChooseAdapter.SimpleOnItemClickListener() {
      @Override public void onItemClick(View view, FileInfoBean bean) {
        // In single mode a tap decides the result at once; in multi mode it only enables import
        // while at least one file is selected.
        if(maxSize==1){
          handelSingle(bean);
        }else {
            ArrayList<FileInfoBean> list=mAdapter.getSelectedList();
            tvImport.setEnabled(list.size()<=0?false:true);
        }
      }
    });

    mSearchAdapter = new FileRetrieveAdapter(null);

    tvImport = findViewById(R.id.tv_import);
    // The import button is only shown in multi mode, so in single mode a result can only come from
    // a tap.
    tvImport.setVisibility(maxSize>1?View.VISIBLE:View.GONE);

    tvImport.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ArrayList<FileInfoBean> list=mAdapter.getSelectedList();
        Intent intent = new Intent();
        // The selection is copied into a new ArrayList before being put in the result intent.
        intent.putExtra("data", new ArrayList(list));
        setResult(Activity.RESULT_OK, intent);
        finish();
      }
    });
    mRecyclerView = findViewById(R.id.recyclerView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(mAdapter);

    mSearchRecyclerView = findViewById(R.id.searchRecyclerView);
    mSearchRecyclerView.setAdapter(mSearchAdapter);
    mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    mController = new FileRetrieveController();

    EditText input = findViewById(R.id.search);
    TextView scan =findViewById(R.id.scan);
    // The current text is read when the button is tapped; the button is disabled while the text is
    // empty (see afterTextChanged).
    scan.setOnClickListener(view -> startScan(input.getText().toString()));

    findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
    // Setting null text fires afterTextChanged with an empty string, which hides the search list
    // and cancels retrieval.
    findViewById(R.id.emptyInput).setOnClickListener(view -> input.setText(null));
    input.addTextChangedListener(new SimpleTextChangedListener() {
      @Override public void afterTextChanged(String s) {
        scan.setEnabled(!s.isEmpty());
        // Retrieval is cancelled only when the search list is visible, which happens only after
        // startScan has run.
        if (s.isEmpty() && mSearchRecyclerView.getVisibility() == View.VISIBLE) {
          mSearchRecyclerView.setVisibility(View.INVISIBLE);
          stopScan();
        }
        findViewById(R.id.emptyInput).setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
      }
    });

    // 获取最近文件，初始化列表
    loadRecentFiles();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first grant result is checked, which is READ_EXTERNAL_STORAGE, the first entry of
    // the requested array; the list is reloaded because the load from initView may have run before
    // access was granted.
    if (requestCode == 0 && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      loadRecentFiles();
    }
  }

  private void loadRecentFiles() {
    // The scans run on a single-thread pool and the merged list is handed to the adapter only on
    // the UI thread. Collections.sort is stable, so files the comparator ranks equal keep their
    // concatenation order: download, then WeChat, QQ, WPS and mypdf.
    ThreadUtils.getSinglePool().execute(() -> {
      List<FileInfoBean> totalList = new ArrayList<>();
      List<FileInfoBean> downloadFileList = mController.parseDownloadDir(mFileType);
      List<FileInfoBean> wxFileList = mController.parseWechatDir(mFileType);
      List<FileInfoBean> qqFileList = mController.parseQQDir(mFileType);
      List<FileInfoBean> wpsFileList = mController.parseWpsDir(mFileType);
      List<FileInfoBean> wmFileList = mController.parseMypdf(mFileType);
      totalList.addAll(downloadFileList);
      totalList.addAll(wxFileList);
      totalList.addAll(qqFileList);
      totalList.addAll(wpsFileList);
      totalList.addAll(wmFileList);
      Collections.sort(totalList, new FileChooseListComparator());
      ThreadUtils.runOnUiThread(() -> mAdapter.setNewData(totalList));
    });
  }

  /**
   * Always opens single-select mode ("size" 1), and the result goes to the calling activity's
   * onActivityResult under requestCode. Calling it with no types sends an empty array, not null,
   * so onCreate still builds the screen.
   */
  public static void launch(Activity activity, int requestCode,CommonEnum.FileTypeEnum... types) {
    ARouter.getInstance().build("/file_choose/main/")
        .withSerializable("fileType", types)
        .withInt("requestCode", requestCode)
        .withInt("size",1)
        .navigation(activity,requestCode);
  }


  private void startScan(String keyWord) {
    mSearchRecyclerView.setVisibility(View.VISIBLE);
    // Earlier matches are cleared and the list is redrawn before the new retrieval starts; each
    // match then arrives through the callback and is added on the UI thread.
    mSearchAdapter.getData().clear(); // 清空上一次检索结果
    mSearchAdapter.notifyDataSetChanged();
    mController.retrieveFile(keyWord, CommonEnum.FileAppleTypeEnum.SD, mFileType, (fb) -> ThreadUtils.runOnUiThread(() -> mSearchAdapter.addData(fb)));
  }

  private void stopScan() {
    // Null when onCreate returned early because no file types were passed.
    if (mController != null) {
      mController.cancelRetrieve();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancels any running retrieval when the screen is destroyed.
    stopScan();
  }

  private void handelSingle(FileInfoBean bean){
    // Extra checks run only when pdf is the single requested type. A count of 200 or more pages
    // shows one dialog, and 0 or less shows another; a file with 199 pages is returned and one
    // with 200 is not. Any exception shows a toast, and in each of these cases the screen stays
    // open.
    if(mFileType!=null&&mFileType.length==1&& CommonEnum.FileTypeEnum.pdf.equals(mFileType[0])){

        try{
          int count=PdfUtils.getPdfPagesCount(bean.filePath);
          if(count>=200){
            new AlertDialog.Builder(this)
                .setTitle("\u63d0\u793a")
                .setMessage("\u6587\u4ef6\u8fc7\u5927\uff0c\u6682\u4e0d\u652f\u6301\u8f6c\u6362")
                .setPositiveButton("\u77e5\u9053\u4e86",null)
                .show();
          }else {
            if(count<=0){
              new AlertDialog.Builder(this)
                  .setTitle("\u63d0\u793a")
                  .setMessage("\u6587\u4ef6\u5f02\u5e38\uff0c\u539f\u56e0\uff1a\u4e0d\u5b58\u5728\u6216\u5df2\u52a0\u5bc6\u7b49")
                  .setPositiveButton("\u77e5\u9053\u4e86",null)
                  .show();
            }else {
              Intent intent = new Intent();
              intent.putExtra("data", bean);
              setResult(Activity.RESULT_OK, intent);
              finish();
            }
          }
        }catch (Exception e){
          ToastUtils.showShort("\u672a\u77e5\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
        }
    }else {
          // Any other type set is returned without a check.
          Intent intent = new Intent();
          intent.putExtra("data", bean);
          setResult(Activity.RESULT_OK, intent);
          finish();
    }
  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards a file chosen in an activity started with mRequestCode. When maxSize is over 1 it
    // is wrapped in a one-element list, so the caller gets the same type as from the import
    // button.
    if(requestCode == mRequestCode){
      if(resultCode == Activity.RESULT_OK){
        if(data!=null){
          FileInfoBean bean = (FileInfoBean) data.getSerializableExtra("data");
          if(bean!=null){
            Intent intent = new Intent();
              if(maxSize>1){
                intent.putExtra("data", new ArrayList(Arrays.asList(new FileInfoBean[]{bean})));
              }else {
                intent.putExtra("data", bean);
              }
            setResult(Activity.RESULT_OK, intent);
            finish();
            // Returning here keeps the same result from also reaching the TO_SYSTEM_CHOOSE_FILE
            // branch when the two request codes are equal.
            return;
          }
        }
      }

    }

    if(requestCode == TO_SYSTEM_CHOOSE_FILE){
      if(resultCode== Activity.RESULT_OK){
        if(data!=null&&data.getData()!=null){
          Uri uri=data.getData();
          File file=UriUtils.uri2File(uri);
          // The bean can be null, and both branches below check for that.
          FileInfoBean bean= FileInfoBean.conversion(file);
          // Same pdf page-count rules as handelSingle, but the result is shaped by maxSize like
          // the forwarded result above.
          if(bean!=null&&mFileType!=null&&mFileType.length==1&&CommonEnum.FileTypeEnum.pdf.equals(mFileType[0])) {
            try{
              int count=PdfUtils.getPdfPagesCount(bean.filePath);
              if(count>=200){
                new AlertDialog.Builder(this)
                    .setTitle("\u63d0\u793a")
                    .setMessage("\u6587\u4ef6\u8fc7\u5927\uff0c\u6682\u4e0d\u652f\u6301\u8f6c\u6362")
                    .setPositiveButton("\u77e5\u9053\u4e86",null)
                    .show();
                return;
              }
              if(count<=0){
                new AlertDialog.Builder(this)
                    .setTitle("\u63d0\u793a")
                    .setMessage("\u6587\u4ef6\u5f02\u5e38\uff0c\u539f\u56e0\uff1a\u4e0d\u5b58\u5728\u6216\u5df2\u52a0\u5bc6\u7b49")
                    .setPositiveButton("\u77e5\u9053\u4e86",null)
                    .show();
                return;
              }

              Intent intent = new Intent();
              if(maxSize>1){
                intent.putExtra("data", new ArrayList(Arrays.asList(new FileInfoBean[]{bean})));
              }else {
                intent.putExtra("data", bean);
              }
              setResult(Activity.RESULT_OK, intent);
              finish();
            }catch (Exception e){
              ToastUtils.showShort("\u672a\u77e5\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
            }
            // Returns whether the file was accepted, rejected or failed, so the branch below never
            // delivers a pdf that skipped or failed the checks.
            return;
          }
          if(bean!=null){
            Intent intent = new Intent();
            if(maxSize>1){
              intent.putExtra("data", new ArrayList(Arrays.asList(new FileInfoBean[]{bean})));
            }else {
              intent.putExtra("data", bean);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
          }

        }
      }
    }
  }
}
