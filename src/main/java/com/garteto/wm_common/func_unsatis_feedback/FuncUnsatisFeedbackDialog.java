/*
 * Shows a feedback form for a feature's result, checks the entered text and optional email, and
 * posts them with app and device details over HTTP. When an image path is set, the type is not the
 * catch-all others key and the upload box is checked, commit first uploads the result image to
 * Aliyun OSS on an IO thread. Before that it uploads an optional attachment and, for the zjsm
 * type, any crop originals that exist. It stores the uploaded name in picUrl and then posts the
 * text whether the upload worked or not. A lazily created SyncLoadingDialog covers the wait, and
 * the HTTP callbacks close it.
 */
package com.garteto.wm_common.func_unsatis_feedback;

import static com.garteto.wm_common.func_unsatis_feedback.FuncType.*;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.R;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.constants.CardCropContanst;
import com.garteto.wm_common.ocr_mixture_api.abtest.helper.MixtureRecTest;
import com.garteto.wm_common.oss.AliyunOssService;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.GlideRoundTransform;
import com.garteto.wm_common.utils.ImageNameGenerateUtils;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;
import com.wm.common.util.AppInfoUtil;
import com.wm.common.util.HttpUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 总功能反馈框
 * 功能拍照结果不满意时的反馈
 * <p>
 * 如果使用后需要展示上传预览图
 */
public class FuncUnsatisFeedbackDialog extends Dialog implements View.OnClickListener {

    private EditText etFeedbackInfo;
    private EditText etFeedbackContact;
    // 用于oss上传的文件路径
    private String filePath;
    /**
     * Extra file uploaded before the result image when non-empty; its object name gets the _ori
     * marker instead of _ret.
     */
    private String enclosurePath;
    /**
     * In mixture-recognition mode this name, not picUrl, is appended to the comment text; null
     * unless the eight-argument constructor supplied it.
     */
    private String ossFileName = null;
    /**
     * Prefixes for the result and attachment names; commitPic applies them only when funcType is
     * the sm_ key and the prefix is non-null, otherwise it uses an empty prefix.
     */
    private String prefix1;
    private String prefix2;

    /**
     * Object name of the result image without its folder, written on the IO thread after a
     * successful upload and read later by commitContent; stays null when no upload happened or it
     * failed.
     */
    private String picUrl;
    // 功能类型（默认其他）
    @FuncType
    private String funcType = FUNC_OTHERS;
    // 功能名称
    private String functionName;
    // 请求方式
    private String requestMode = null;
    // 排序时间
    private long sortTime = -1L;
    /**
     * Subscription of the running upload, kept so dismiss can dispose it.
     */
    private Disposable disposable;
    private View iv_close;
    private CheckBox cb_upload_pic;
    private TextView tv_check;
    private ImageView iv_picture;
    private SyncLoadingDialog syncDialog;
    private LinearLayout ll_check;
    private View fl_layout;

    /**
     * Chains to the theme constructor, so funcType stays at the others key and commit never
     * uploads an image from this dialog.
     */
    public FuncUnsatisFeedbackDialog(@NonNull Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public FuncUnsatisFeedbackDialog(@NonNull Context context, String functionName) {
        this(context, R.style.CustomDialogStyle);
        this.functionName = functionName;
    }

    /**
     * With a non-empty filePath and a type other than others, the dialog shows a preview and can
     * upload that file.
     */
    public FuncUnsatisFeedbackDialog(Context context, String functionName, @FuncType String funcType, String filePath) {
        this(context, R.style.CustomDialogStyle);
        this.functionName = functionName;
        this.funcType = funcType;
        this.filePath = filePath;
    }

    public FuncUnsatisFeedbackDialog(Context context, String functionName, @FuncType String funcType, String filePath, String enclosurePath) {
        this(context, R.style.CustomDialogStyle);
        this.functionName = functionName;
        this.funcType = funcType;
        this.filePath = filePath;
        this.enclosurePath = enclosurePath;
    }

    public FuncUnsatisFeedbackDialog(Context context, String functionName, @FuncType String funcType, String filePath, String prefix1, String enclosurePath, String prefix2) {
        this(context, R.style.CustomDialogStyle);
        this.functionName = functionName;
        this.funcType = funcType;
        this.filePath = filePath;
        this.prefix1 = prefix1;
        this.enclosurePath = enclosurePath;
        this.prefix2 = prefix2;
    }

    /**
     * Calls super directly instead of chaining; a sortTime other than -1 together with the mixture
     * test switches commitContent to its tagged format and makes the cancel button send feedback
     * as well.
     */
    public FuncUnsatisFeedbackDialog(@NonNull Context context, @NonNull String ossFileName, String functionName, @FuncType String funcType, String filePath, String enclosurePath, String requestMode, long sortTime) {
        super(context, R.style.CustomDialogStyle);
        this.ossFileName = ossFileName;
        this.functionName = functionName;
        this.funcType = funcType;
        this.filePath = filePath;
        this.enclosurePath = enclosurePath;
        this.requestMode = requestMode;
        this.sortTime = sortTime;
    }

    public FuncUnsatisFeedbackDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FuncUnsatisFeedbackDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Runs only after verifyInput passes; the loading dialog is shown before either branch, so
     * both paths must end in commitContent, whose callbacks close it.
     */
    private void commit() {
        if (verifyInput()) {
            showSyncDialog("正在提交反馈信息...");
            // Any one of these sends text only: no image path, the others type compared
            // case-insensitively, or the user unchecked the upload box or closed the preview.
            if (TextUtils.isEmpty(filePath) || FUNC_OTHERS.equalsIgnoreCase(funcType) || !cb_upload_pic.isChecked()) {
                //其他类型不上传图片
                commitContent();
            } else {
                commitPic();
            }
        }
    }

    /**
     * Collects app, device, locale and form fields into a map and posts them; reached from commit
     * directly, after an upload attempt, or from cancel in mixture mode.
     */
    private void commitContent() {
        L.e("commitContent ==> ");
        // Closes the form first; the loading dialog stays up until the HTTP callback closes it.
        dismiss();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("product_name", CommonConfig.getInstance().getAppName()); // 应用名称
        paramsMap.put("package_name", WMCommon.getApp().getPackageName()); // 包名
        paramsMap.put("device_type", AppInfoUtil.getDeviceType()); // 手机型号
        paramsMap.put("product_type", "Android"); // 系统类型

        StringBuilder comments = new StringBuilder();

        /**
         * 将功能名称加入
         */
        if (TextUtils.isEmpty(functionName)) {
            comments.append("");
        } else {
            // For example a functionName of scan and the text blurry give #scan#： followed by
            // blurry.
            comments.append("#").append(functionName).append("#：");
        }


        comments.append(etFeedbackInfo.getText().toString());
        // sortTime of -1 means no sort time was given, so the tagged form is used only when a
        // caller supplied one and the mixture test is on. For example, mode A and name x.jpg give
        // the tagged prefix with (A), then the comment, then the image-name label and x.jpg.
        if (sortTime != -1 && MixtureRecTest.useMixtureRec()) {
            if (!TextUtils.isEmpty(ossFileName)) {
                comments.append(" 图片名称:").append(ossFileName);
            }
            if (TextUtils.isEmpty(requestMode)) {
                paramsMap.put("comments", "OCR版面分割识别 - " + comments.toString()); // 反馈内容
            } else {
                paramsMap.put("comments", "OCR版面分割识别(" + requestMode + ") - " + comments.toString()); // 反馈内容
            }
        } else {
            // Outside mixture mode the uploaded picUrl, if any, is appended so the feedback can be
            // matched to the stored image.
            if (!TextUtils.isEmpty(picUrl)) {
                comments.append(" 图片名称:").append(picUrl);
            }
            paramsMap.put("comments", comments.toString()); // 反馈内容
        }
        // Local time on the device clock, formatted like 2020-01-31 14:05:09 with the default
        // locale.
        paramsMap.put("comments_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date())); // 反馈日期
        paramsMap.put("feedback_email", etFeedbackContact.getText().toString()); // 联系方式

        paramsMap.put("device_id", "null"); // 唯一识别码
        paramsMap.put("product_version", AppInfoUtil.getVersionName(WMCommon.getApp())); // 当前版本号
        paramsMap.put("region", AppInfoUtil.getRegionCode()); // 区域标识
        paramsMap.put("product_language", AppInfoUtil.getLanguageCode()); // 语言

        // The callback runs onError for transport failures and onSuccess with the raw body
        // otherwise; both paths close the loading dialog.
        HttpUtil.post("http://203.0.113.21:8080/Statistics_branch/transit/addData", null, paramsMap, new HttpUtil.Callback() {
            @Override
            public void onError() {
                dismissSyncDialog();
                Toast.makeText(WMCommon.getApp(), "反馈失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                // Stays -1 when the body is not JSON or lacks code, which then falls into the
                // failure toast.
                String code = "-1";
                try {
                    code = new JSONObject(response).getString("code");
                } catch (JSONException e) {
                    // ignore
                }

                // Only the string 200 counts as success; any other code shows the retry toast.
                if (TextUtils.equals(code, "200")) {
                    dismissSyncDialog();
                    Toast.makeText(WMCommon.getApp(), "反馈成功", Toast.LENGTH_SHORT).show();
                } else {
                    dismissSyncDialog();
                    Toast.makeText(WMCommon.getApp(), "反馈失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Any exception thrown while checking or starting the submit just closes the form without a
     * message.
     */
    private void commitFeedback() {
        try {
            commit();
        } catch (Exception e) {
            dismiss();
        }
    }

    /**
     * Builds the result name before any upload so the attachment, crop originals and result share
     * one funcType folder. The emitter fires onError only when the final result upload returns
     * null; earlier uploads are not checked.
     */
    private void commitPic() {
        L.e("commitPic ==> ");
        //上传照片
        disposable = Observable.<PutObjectResult>create(emitter -> {
            long sortTime = this.sortTime == -1 ? Long.MAX_VALUE - System.currentTimeMillis() : this.sortTime;
            //生成文件名
            String prefix = "sm_".equals(funcType) && prefix1 != null ? prefix1 : "";
            String imgFileName = FuncUnsatisHelper.generateOssFileName(funcType, prefix, filePath, sortTime);
            AliyunOssService aliyunOssService = new AliyunOssService();

            /*##########  上传原始文件 when file exist  #########*/
            if (!TextUtils.isEmpty(enclosurePath)) {
                prefix = "sm_".equals(funcType) && prefix2 != null ? prefix2 : "";
                String fileName = FuncUnsatisHelper.generateOssAttachFileName(funcType, prefix, enclosurePath, sortTime);
                String attachFileName = getFolderName(funcType) + fileName;
                aliyunOssService.uploadSingleFile(attachFileName, enclosurePath);
            }

            /*##########  上传裁剪原图  #########*/
            if (FUNC_ZJSM.equals(funcType)) {
                // Crop originals are named folder, generated name, _ori_ and the file's own name,
                // so three crops from one session differ only by their file names.
                String oriPrefix = getFolderName(funcType) + ImageNameGenerateUtils.generateUploadImageName(funcType) + "_ori_";
                //裁剪原图文件名1
                if (!TextUtils.isEmpty(CardCropContanst.path1)) {
                    File file1 = new File(CardCropContanst.path1);
                    if (file1.exists()) {
                        aliyunOssService.uploadSingleFile(oriPrefix + file1.getName(), file1.getAbsolutePath());
                    }
                }
                //裁剪原图文件名2
                if (!TextUtils.isEmpty(CardCropContanst.path2)) {
                    File file2 = new File(CardCropContanst.path2);
                    if (file2.exists()) {
                        aliyunOssService.uploadSingleFile(oriPrefix + file2.getName(), file2.getAbsolutePath());
                    }
                }
                //裁剪原图文件名3
                if (!TextUtils.isEmpty(CardCropContanst.path3)) {
                    File file3 = new File(CardCropContanst.path3);
                    if (file3.exists()) {
                        aliyunOssService.uploadSingleFile(oriPrefix + file3.getName(), file3.getAbsolutePath());
                    }
                }
            }

            /*##########  上传结果文件  #########*/
            PutObjectResult putObjectResult = aliyunOssService.uploadSingleFile(getFolderName(funcType) + imgFileName, filePath);
            String key = "https://files.example/" + imgFileName;
            L.e("upload_pic", "service upload url " + key);
            TrackHelper.track("debug_unsatis", "" + imgFileName);
            // A null result counts as a failed upload; the disposed check avoids signalling an
            // error to a subscriber that dismiss has already cancelled.
            if (putObjectResult == null) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Exception(""));
                }
            } else {
                // picUrl is written before onNext, so the main-thread subscriber's commitContent
                // sees the new name.
                picUrl = imgFileName;
                emitter.onNext(putObjectResult);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Runs on the main thread; success and failure both go on to commitContent, so
                    // the text is sent even without an image.
                    L.e("upload_pic", "链接为" + o.getServerCallbackReturnBody());
                    //无论如何都要上传反馈信息
                    commitContent();
                }, throwable -> {
                    L.e("upload_pic", "生成链接失败2");
                    //无论如何都要上传反馈信息
                    commitContent();
                });
    }

    /**
     * Safe to call before the loading dialog was ever created.
     */
    private void dismissSyncDialog() {
        if (syncDialog != null) {
            syncDialog.dismiss();
        }
    }

    private static String getFileSuffix(File file) {
        try {
            String path = file.getName();
            return path.substring(path.lastIndexOf("."));
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Matching is case-sensitive, unlike the others check in commit. The others key and any
     * unknown type fall through to an empty folder, putting the object at the bucket root; for
     * example p2w_ty_ maps to wzsb/p2w/ty/.
     */
    private String getFolderName(String funcType) {
        switch (funcType) {
            case FUNC_WZ:
                return "wzsb/ptwz/";
            case FUNC_P2W:
                return "wzsb/p2w/";
            case FUNC_P2W_TY:
                return "wzsb/p2w/ty/";
            case FUNC_P2W_SX:
                return "wzsb/p2w/sx/";
            case FUNC_P2W_JY:
                return "wzsb/p2w/jy/";
            case FUNC_P2W_YS:
                return "wzsb/p2w/ys/";
            case FUNC_P2W_YT:
                return "wzsb/p2w/yt/";
            case FUNC_P2W_SPZ:
                return "wzsb/p2w/spz/";
            case FUNC_P2W_SXBG:
                return "wzsb/p2w/sxbg/";
            case FUNC_EP_YES:
                return "satisfaction/exam_paper/";
            case FUNC_EP_NO:
                return "exam_paper/";
            case FUNC_WLZ:
                return "wzsb/wlz/";
            case FUNC_SXZ:
                return "wzsb/sxz/";
            case FUNC_SM:
                return "wjsm/";
            case FUNC_ZJZ:
                return "zjz/";
            case FUNC_ZJSM:
                return "zjsm/";
            case FUNC_PZFY:
                return "pzfy/";
            case FUNC_GSZH:
                return "gszh/";
            case FUNC_BG:
                return "wzsb/bg/";
        }
        return "";
    }

    /**
     * Setting the soft input mode on the window rather than calling the input method manager;
     * cancel and dismiss use it so the keyboard does not linger after the dialog closes.
     */
    private void hideSoftKeyboard() {
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    private void showSoftKeyboard() {
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Reuses one loading dialog per feedback dialog and only swaps its text, so repeated submits
     * do not stack windows.
     */
    private void showSyncDialog(String text) {
        if (syncDialog == null) {
            syncDialog = new SyncLoadingDialog(getContext());
        }
        syncDialog.setInfo(text);
        syncDialog.show();
    }

    /**
     * Feedback text must be non-empty; the contact field is optional but, when filled, must pass
     * the email pattern.
     */
    private boolean verifyInput() {
        String content = etFeedbackInfo.getText().toString();
        String contact = etFeedbackContact.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(WMCommon.getApp(), "反馈内容不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!TextUtils.isEmpty(contact) && !contact.matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
            Toast.makeText(WMCommon.getApp(), "联系方式格式错误", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void cancel() {
        super.cancel();
        hideSoftKeyboard();
    }

    /**
     * Also disposes a still-running upload, so its callbacks no longer run after the form closes;
     * commitContent calls this too, after the subscriber has already been reached.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        hideSoftKeyboard();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_et_feedback_cancel) {
            // In mixture mode with a sort time, cancelling still posts whatever was typed,
            // bypassing verifyInput, before closing.
            if (sortTime != -1 && MixtureRecTest.useMixtureRec()) {
                commitContent();
            }
            dismiss();

        } else if (id == R.id.tv_et_feedback_commit) {
            commitFeedback();

        } else if (id == R.id.tv_check) {
            // The text label toggles the box by hand; checking shows the preview again after it
            // was closed with the close icon.
            cb_upload_pic.setChecked(!cb_upload_pic.isChecked());
            if (cb_upload_pic.isChecked()) {
                fl_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Views are looked up here, so the click handlers and commit paths depend on show having run
     * onCreate first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_func_unsatis_feedback_layout);
        ll_check = findViewById(R.id.ll_check);
        cb_upload_pic = findViewById(R.id.cb_upload_pic);
        tv_check = findViewById(R.id.tv_check);

        // 初始化
        etFeedbackInfo = findViewById(R.id.et_feedback_info);
        etFeedbackContact = findViewById(R.id.et_feedback_contact);
        iv_picture = findViewById(R.id.iv_picture);
        fl_layout = findViewById(R.id.fl_layout);
        iv_close = findViewById(R.id.iv_close);
        findViewById(R.id.tv_et_feedback_cancel).setOnClickListener(this);


        findViewById(R.id.tv_et_feedback_commit).setOnClickListener(this);

        // Focus and the always-visible keyboard mode are set so the user can type the feedback at
        // once.
        etFeedbackInfo.requestFocus();
        showSoftKeyboard();

        // The upload checkbox row is offered only for types other than others, matching the
        // case-insensitive test in commit.
        if (!FUNC_OTHERS.equalsIgnoreCase(funcType)) {
            ll_check.setVisibility(View.VISIBLE);
        } else {
            //如果是其他类型，也直接把图片给删掉
            ll_check.setVisibility(View.GONE);
            fl_layout.setVisibility(View.GONE);
        }

        // Checking only shows the preview; unchecking does not hide it, and iv_close is what hides
        // it.
        cb_upload_pic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fl_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The preview follows filePath: hidden when empty, otherwise loaded through Glide with a
        // 4-unit rounded-corner transform.
        if (TextUtils.isEmpty(filePath)) {
            fl_layout.setVisibility(View.GONE);
        } else {
            fl_layout.setVisibility(View.VISIBLE);
            GlideApp.with(getContext())
                    .load(filePath)
                    .transform(new GlideRoundTransform(getContext(), 4))
                    .into(iv_picture);
        }

        // Tapping the thumbnail opens the ARouter preview route with the same file path.
        iv_picture.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/image_preview/")
                    .withString("bitmapFile", filePath)
                    .navigation();
        });
        // Closing the preview also unchecks the box, so commit then takes the text-only path.
        iv_close.setOnClickListener(v -> {
            fl_layout.setVisibility(View.GONE);
            cb_upload_pic.setChecked(false);
        });
        tv_check.setOnClickListener(this);
    }


}
