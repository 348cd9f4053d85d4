/*
 * Shows a consent dialog and, once the user ticks the box and confirms, uploads the picture at
 * filePath to Aliyun OSS on an IO thread. The upload can also include an optional attachment and,
 * for the "zjsm_" type, up to three source crops held in CardCropContanst. showSyncDialog puts up
 * a loading dialog before commitPic subscribes. Success or error hides it, and success also closes
 * this dialog. dismiss disposes the pending upload subscription, so closing while uploading stops
 * its result from reaching the subscriber. onCreate binds the views that onClick reads, so clicks
 * depend on it having run.
 */
package com.garteto.wm_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garteto.wm_common.R;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.constants.CardCropContanst;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.func_unsatis_feedback.SyncLoadingDialog;
import com.garteto.wm_common.oss.AliyunOssService;
import com.garteto.wm_common.utils.ImageNameGenerateUtils;
import com.obmeren.lib_base.log.L;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UploadPicDialog extends Dialog implements View.OnClickListener {
  private View checkLayout;
  private TextView checkText;
  private CheckBox checkBox;
  private TextView ok;

  private Disposable disposable;
  private SyncLoadingDialog syncDialog;

  private TextView cancel;
  private String filePath;
  private String enclosurePath;
  /**
   * Both constructors overwrite this default. The value picks the OSS folder through getFolderName
   * and feeds both file name generators.
   */
  private String funcType = "others_";

  private String requestMode = null;
  /**
   * -1 means the caller gave no timestamp, and commitPic then derives one at upload time.
   */
  private long sortTime = -1L;

  /**
   * This constructor leaves sortTime at -1, so the timestamp is computed when the upload starts.
   */
  public UploadPicDialog(Context context, String funcType, String filePath, String enclosurePath) {
    super(context, R.style.CustomDialogStyle);
    this.funcType = funcType;
    this.filePath = filePath;
    this.enclosurePath = enclosurePath;
  }

  public UploadPicDialog(Context context, String funcType, String filePath
          , String enclosurePath, String requestMode, long sortTime) {
    super(context, R.style.CustomDialogStyle);
    this.funcType = funcType;
    this.filePath = filePath;
    this.enclosurePath = enclosurePath;
    this.requestMode = requestMode;
    this.sortTime = sortTime;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    dismissSyncDialog();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // The whole row toggles the box, so tapping the label text also changes the consent state.
    if (id == R.id.dialog_upload_pic_check_layout) {
      checkBox.setChecked(!checkBox.isChecked());
    } else if (id == R.id.dialog_upload_pic_cancel) {
      dismiss();
    } else if (id == R.id.dialog_upload_pic_ok) {
      // The upload proceeds only with consent ticked. Otherwise a toast asks the user to tick it
      // and the dialog stays open.
      if (checkBox.isChecked()) {
        // The loading dialog is shown before commitPic subscribes, so it is already visible while
        // the IO thread works.
        showSyncDialog("");
        commitPic();
      } else {
        Toast.makeText(WMCommon.getApp(), "请勾选\"我同意上传本次识别/扫描图片\"", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_upload_pic);

    checkLayout = findViewById(R.id.dialog_upload_pic_check_layout);
    checkText = (TextView) findViewById(R.id.dialog_upload_pic_check_text);
    checkBox = (CheckBox) findViewById(R.id.dialog_upload_pic_check);
    ok = (TextView) findViewById(R.id.dialog_upload_pic_ok);
    cancel = (TextView) findViewById(R.id.dialog_upload_pic_cancel);

    checkLayout.setOnClickListener(this);
    ok.setOnClickListener(this);
    cancel.setOnClickListener(this);

    // 点击dialog外部无法dismiss dialog
    this.setCanceledOnTouchOutside(false);
  }

  private void commitPic() {
    // The body runs on Schedulers.io() and makes blocking uploads in order: attachment, zjsm
    // originals, then the main file. Only the main file's result decides success or error. The
    // emitter signals onNext without onComplete.
    disposable = Observable.create((ObservableOnSubscribe<PutObjectResult>) e -> {
      long timeStamp = sortTime;
      // With no caller timestamp, MAX_VALUE minus now is used, so later uploads get smaller
      // numbers. For example, now = 1000 gives 9223372036854774807. The same value names both the
      // attachment and the main file.
      if (timeStamp == -1L) {
        timeStamp = Long.MAX_VALUE - System.currentTimeMillis();
      }
      String ossFileName = FuncUnsatisHelper.generateOssFileName(funcType, filePath, timeStamp);
      AliyunOssService aliyunOssService = new AliyunOssService();

      // The attachment goes up only when a path is set, and its upload result is not checked.
      if (!TextUtils.isEmpty(enclosurePath)) {
        String tmpEnclosureName = FuncUnsatisHelper.generateOssAttachFileName(funcType, enclosurePath, timeStamp);
        aliyunOssService.uploadSingleFile(getFolderName(funcType) + tmpEnclosureName, enclosurePath);
      }

      // For zjsm_, each of the three crop paths is uploaded if it is set and the file exists. All
      // three share one baseName ending in "_ori_" and differ only by their own file name.
      if ("zjsm_".equals(funcType)) {
        // 传递源图到oss上
        String imageName = ImageNameGenerateUtils.generateUploadImageName(funcType);
        String baseName = getFolderName(funcType) + imageName + "_ori_";
        if (!TextUtils.isEmpty(CardCropContanst.path1)) {
          File file = new File(CardCropContanst.path1);
          if (file.exists()) {
            aliyunOssService.uploadSingleFile(baseName + file.getName(), file.getAbsolutePath());
          }
        }
        if (!TextUtils.isEmpty(CardCropContanst.path2)) {
          File file = new File(CardCropContanst.path2);
          if (file.exists()) {
            aliyunOssService.uploadSingleFile(baseName + file.getName(), file.getAbsolutePath());
          }
        }
        if (!TextUtils.isEmpty(CardCropContanst.path3)) {
          File file = new File(CardCropContanst.path3);
          if (file.exists()) {
            aliyunOssService.uploadSingleFile(baseName + file.getName(), file.getAbsolutePath());
          }
        }
      }

      // The main picture's object key is folder plus generated name, and a null result counts as
      // failure.
      PutObjectResult putObjectResult = aliyunOssService.uploadSingleFile(getFolderName(funcType) + ossFileName, filePath);
      if (null == putObjectResult) {
        // The check keeps an error raised after dismiss from reaching a disposed subscriber, which
        // RxJava 2 would otherwise pass to RxJavaPlugins.onError.
        if (!e.isDisposed()) {
          e.onError(new Exception(""));
        }
      } else {
        e.onNext(putObjectResult);
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
      // dismiss already hides the loading dialog through dismissSyncDialog, and it also disposes
      // the finished subscription.
      dismiss();
      dismissSyncDialog();
    }, throwable -> {
      L.e("upload_pic", "生成链接失败2");
      dismissSyncDialog();
    });
  }

  private void dismissSyncDialog() {
    // This does nothing when the loading dialog was never created or is already hidden, so dismiss
    // can call it every time.
    if (syncDialog != null && syncDialog.isShowing()) {
      syncDialog.dismiss();
    }
  }

  /**
   * The suffix is the substring from the last dot, so "a.jpg" gives ".jpg". With no dot,
   * lastIndexOf returns -1 and substring(-1) throws, which the catch turns into "".
   */
  private static String getFileSuffix(File file) {
    try {
      String fileName = file.getName();
      int pot = fileName.lastIndexOf(".");
      return fileName.substring(pot);
    } catch (Throwable e) {
    }
    return "";
  }

  /**
   * Maps funcType to an OSS folder prefix ending in "/". Any type not listed, including the
   * default "others_", maps to "", so the object key is just the generated file name.
   */
  private String getFolderName(String type) {
    switch (type) {
      case "p2w_jy_":
        return "satisfaction/wzsb/p2w/jy/";
      case "p2w_sx_":
        return "satisfaction/wzsb/p2w/sx/";
      case "p2w_ty_":
        return "satisfaction/wzsb/p2w/ty/";
      case "p2w_ys_":
        return "satisfaction/wzsb/p2w/ys/";
      case "p2w_yt_":
        return "satisfaction/wzsb/p2w/yt/";
      case "p2w_spz_":
        return "satisfaction/wzsb/p2w/spz/";
      case "ep_yes_":
        return "satisfaction/exam_paper/";
      case "bg_":
        return "satisfaction/wzsb/bg/";
      case "sm_":
        return "satisfaction/wjsm/";
      case "wz_":
        return "satisfaction/wzsb/ptwz/";
      case "p2w_":
        return "satisfaction/wzsb/p2w/";
      case "sxz_":
        return "satisfaction/wzsb/sxz/";
      case "wlz_":
        return "satisfaction/wzsb/wlz/";
      case "zjz_":
        return "satisfaction/zjz/";
      case "gszh_":
        return "satisfaction/gszh/";
      case "pzfy_":
        return "satisfaction/pzfy/";
      case "zjsm_":
        return "satisfaction/zjsm/";
      case "p2w_sxbg_":
        return "satisfaction/wzsb/p2w/sxbg/";
      default:
        return "";
    }
  }

  /**
   * The loading dialog is created once and reused on later uploads. info sets its text, and
   * onClick passes "".
   */
  private void showSyncDialog(String info) {
    if (syncDialog == null) {
      syncDialog = new SyncLoadingDialog(getContext());
    }
    syncDialog.setInfo(info);
    syncDialog.show();
  }
}
