/*
 * Lists files under a folder and returns the one the user taps as the "data" extra. Each of two
 * launch overloads tags the intent with an "action" extra. "String" means a folder path plus an
 * extension list, and "Enum" means a FileAppleTypeEnum root plus FileTypeEnum types; parse reads
 * that tag to choose how to list. Listing runs on a background pool, and the sorted result is
 * passed to initView on the UI thread. When pdf is the only requested type, a tapped file goes
 * through the same page-count checks as single selection before it is returned.
 */
package com.garteto.scanner.module.doc_convert.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garteto.scanner.module.doc_convert.R;
import com.garteto.scanner.module.doc_convert.adapter.FileRetrieveAdapter;
import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;
import com.garteto.scanner.module.doc_convert.comparator.RecordListComparator;
import com.garteto.scanner.module.doc_convert.utlis.AutoUtils;
import com.garteto.wm_common.bean.CommonEnum;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.StatusBarUtil;
import com.obmeren.lib_base.base.BaseActivity;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FileRetrieveActivity extends BaseActivity {

  RecyclerView mRecyclerView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.transparencyBar(this);
    StatusBarUtil.statusBarLightMode(this);
    AutoUtils.setSize(this, false, 720, 1280);
    setContentView(R.layout.activity_file_retrieve);
    AutoUtils.auto(this);
    // parse runs off the UI thread, so initView, including the back button listener, is set up
    // only after listing finishes.
    ThreadUtils.getSinglePool().execute(() -> {
      List<FileInfoBean> candidate = parse();
      ThreadUtils.runOnUiThread(() -> initView(candidate));
    });
  }

  private void initView(List<FileInfoBean> candidate) {
    findViewById(R.id.back).setOnClickListener(view -> finish());

    mRecyclerView = findViewById(R.id.recyclerView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    FileRetrieveAdapter adapter = new FileRetrieveAdapter(candidate);
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      // Read from the intent on every tap; only the Enum launch sends "fileType", so a String
      // launch always takes the else branch and returns the file unchecked.
      CommonEnum.FileTypeEnum[] fileTypes = (CommonEnum.FileTypeEnum[])getIntent().getSerializableExtra("fileType");
      if(fileTypes!=null&&fileTypes.length==1&&CommonEnum.FileTypeEnum.pdf.equals(fileTypes[0])) {
        try{
          FileInfoBean bean=(FileInfoBean) adapter.getData().get(position);
          int count= PdfUtils.getPdfPagesCount(bean.filePath);
          // 200 or more pages is rejected and 0 or less is reported as a bad file; only 1 to 199
          // pages returns the file.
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
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) adapter.getData().get(position));
        setResult(Activity.RESULT_OK, intent);
        finish();
      }
    });
    mRecyclerView.setAdapter(adapter);
  }

  public static void launch(Activity activity, int requestCode, CommonEnum.FileAppleTypeEnum fileAppleType, CommonEnum.FileTypeEnum... fileTypes) {
    Intent intent=new Intent(activity, FileRetrieveActivity.class);
    intent.putExtra("fileAppleType",fileAppleType);
    intent.putExtra("fileType",fileTypes);
    // parse uses this tag to pick the Enum branch.
    intent.putExtra("action","Enum");
    activity.startActivityForResult(intent,requestCode);
  }

  public static void launch(Activity activity, int requestCode, String folderPath, String... fileEndsWith) {
    Intent intent=new Intent(activity, FileRetrieveActivity.class);
    intent.putExtra("folderPath",folderPath);
    intent.putExtra("fileEndsWith",fileEndsWith);
    // parse uses this tag to pick the folder-path branch.
    intent.putExtra("action","String");
    activity.startActivityForResult(intent,requestCode);
  }

  /**
   * 根据不同调用方式解析数据
   */
  private List<FileInfoBean> parse() {
    String type=getIntent().getStringExtra("action");
    if("String".equals(type)){
      String folderPath=getIntent().getStringExtra("folderPath");
      // A missing or null path fails the whole listing with a RuntimeException thrown on the pool
      // thread.
      if (folderPath == null || !new File(folderPath).exists()) {throw new RuntimeException("folderPath \u8def\u5f84\u4e0d\u5b58\u5728");}

      String[] fileEndsWith=getIntent().getStringArrayExtra("fileEndsWith");
      List<File> list=FileUtils.listFilesInDirWithFilter(folderPath, new FileFilter() {
        @Override public boolean accept(File pathname) {
          // With no extension list, every entry is accepted, including directories and empty
          // files. Otherwise only non-empty files whose extension exactly matches a list entry
          // pass; matching is case-sensitive, so with {"pdf"} "a.pdf" passes and "a.PDF" does not.
          if(fileEndsWith==null){
            return true;
          }else {
            if(pathname.isDirectory()||pathname.length()==0){//空文件或者文件夹
              return false;
            }else {
              return (Arrays.asList(fileEndsWith).contains(FileUtils.getFileExtension(pathname)));
            }
          }
        }
      },true);

      Collections.sort(list, new RecordListComparator());

      return FileInfoBean.conversion(list);
    }else if("Enum".equals(type)){
      Log.i("file","Enum");
      CommonEnum.FileAppleTypeEnum fileAppleType=(CommonEnum.FileAppleTypeEnum) getIntent().getSerializableExtra("fileAppleType");
      CommonEnum.FileTypeEnum[] fileTypes=(CommonEnum.FileTypeEnum[])getIntent().getSerializableExtra("fileType");

      // The "fileAppleType" extra must be present; its getRootPath gives the folder that is listed
      // recursively.
      List<File> list=FileUtils.listFilesInDirWithFilter(fileAppleType.getRootPath(), new FileFilter() {
        @Override public boolean accept(File pathname) {
          if(fileTypes==null){
            return true;
          }else {
            if(pathname.isDirectory()||pathname.length()==0){//空文件或者文件夹
              return false;
            }else {
              for(CommonEnum.FileTypeEnum e:fileTypes){
                // Files without an extension never match. The extension is lowercased with
                // Locale.ROOT, so "Report.PDF" matches a type whose suffix list holds "pdf".
                if(FileUtils.getFileExtension(pathname).length()>0){
                  if((e.getSuffixs().contains(FileUtils.getFileExtension(pathname).toLowerCase(Locale.ROOT)))){
                    return true;
                  }
                }
              }
              return false;
            }
          }
        }
      },true);
      Collections.sort(list, new RecordListComparator());

      return FileInfoBean.conversion(list);
    }else {
      // Any other or missing "action" value stops with a RuntimeException, so the screen can only
      // be started through the launch methods.
      throw new RuntimeException("\u8bf7\u4f7f\u7528 FileRetrieveActivity.launch() \u7684\u65b9\u5f0f\u6765\u5f00\u542f\u8be5Activity");
    }
  }
}
