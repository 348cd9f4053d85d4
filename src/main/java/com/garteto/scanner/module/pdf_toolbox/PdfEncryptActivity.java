/*
 * Lets the user set an optional password on a PDF built from the pages passed in the intent, then
 * share it. onCreate loads the page list through PdfEditViewModel and opens the password dialog as
 * soon as the list arrives. The dialog writes pdfPwd, isEncryptPdf and isAccessPwd, and the share
 * path reads them later. Sharing first renders the pages to a PDF through sharePdf. If a password
 * is set, it then encrypts that file into a second file before handing it to a share target, a
 * WeChat upload-link flow, or a compress-then-share flow when the file is over the WeChat size
 * limit.
 */
package com.garteto.scanner.module.pdf_toolbox;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.recyclerview.extensions.AsyncDifferConfig;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.pdf_toolbox.adapter.PdfEditAdapter;
import com.garteto.scanner.module.pdf_toolbox.bean.PdfEditItem;
import com.garteto.scanner.module.pdf_toolbox.callback.PdfEditItemDiffUtilItemCallback;
import com.garteto.scanner.module.pdf_toolbox.decoration.OneItemDecoration;
import com.garteto.scanner.module.pdf_toolbox.utils.DateHelper;
import com.garteto.scanner.module.pdf_toolbox.utils.PageSizeHelper;
import com.garteto.scanner.module.pdf_toolbox.viewmodel.PdfEditViewModel;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.CompressPdfStatus;
import com.garteto.wm_common.upload_and_share.OverLimitTipsDialog;
import com.garteto.wm_common.upload_and_share.ShareToWxViewModel;
import com.garteto.wm_common.upload_and_share.WeChatShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialog;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareItemInfo;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FileUtils;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PdfEncryptActivity extends PdfToolboxBaseActivity {

    /**
     * Source PDF path from the "key_pdf_name" extra; initData uses only its base name, to build
     * fileName.
     */
    String pdfFilePath;

    /**
     * Output name shared by both share paths; encryptToShareWx and encryptToUploadShareWx prepend
     * a second prefix to it for the encrypted copy.
     */
    String fileName;
    String fileNameNoEx;
    /**
     * Password from the last confirmed dialog; it is kept after onPdfClearEncryptClick, but
     * isEncryptPdf then stops it from being used.
     */
    String pdfPwd;
    PdfEditAdapter adapter;
    RecyclerView recyclerView;
    TextView vAddEncrypt, vClearEncrypt;
    ImageView ivVipIcon;
    private AlertDialog pdfPwdDialog;
    /**
     * isEncryptPdf picks the encrypting share branch in realShare; isAccessPwd is passed as the
     * last argument to encryptPdf and mirrors whether the first radio option in the dialog is
     * chosen.
     */
    boolean isEncryptPdf, isAccessPwd;
    /**
     * Page values from the "key_values" extra, passed unchanged to viewModel.fetchData.
     */
    List<String> listExtra;
    PdfEditViewModel viewModel;
    View bannerSatis;
    TextView tv_satis_info;
    TextView tvSatisYes;
    TextView tvSatisNo;
    ImageView ivCloseFrame;
    ShareToWxViewModel shareToWxViewModel;

    /**
     * Writes the two extras under the same keys that onCreate and initData read back.
     */
    public static void start(Activity activity, ArrayList<String> list, String pdfFile) {
        Intent intent = new Intent(activity, PdfEncryptActivity.class);
        intent.putStringArrayListExtra("key_values", list);
        intent.putExtra("key_pdf_name", pdfFile);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_encrypt);
        viewModel = ViewModelProviders.of(this).get(PdfEditViewModel.class);
        // Built with an AndroidViewModelFactory over the application, but scoped to this activity
        // as owner, so it lives as long as this screen.
        shareToWxViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication())).get(ShareToWxViewModel.class);
        recyclerView = findViewById(R.id.pdf_encrypt_recycler_view);
        vAddEncrypt = findViewById(R.id.bt_add_encrypt);
        vClearEncrypt = (TextView) findViewById(R.id.bt_clear_encrypt);
        ivVipIcon = (ImageView) findViewById(R.id.iv_pdf_encrypt_vip);
        bannerSatis = findViewById(R.id.ll_banner_parent_satis);
        tv_satis_info = findViewById(R.id.tv_satis_info);
        tvSatisYes = findViewById(R.id.tv_satis_yes);
        tvSatisNo = findViewById(R.id.tv_satis_no);
        ivCloseFrame = findViewById(R.id.iv_close_frame);

        // Yes and No only hide the satisfaction banner for this screen; only the close icon stores
        // false, which keeps the banner hidden on later visits.
        tvSatisYes.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);
            TrackHelper.track("satis_pdf_tool_handle_yes", "pdf_tool_8");
        });
        tvSatisNo.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);
            TrackHelper.track("satis_pdf_tool_handle_no", "pdf_tool_8");
        });
        ivCloseFrame.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);
            SharedPreferencesUtils.put(this, "pdf_tool_handle_satisfaction", false);
        });

        tv_satis_info.setText(getString(R.string.common_satisfaction_handle));


        // Defaults to true, so the banner shows until the close icon has been tapped once.
        boolean pdfToolSatis = (boolean) SharedPreferencesUtils.get(this, "pdf_tool_handle_satisfaction", true);
        if (pdfToolSatis) bannerSatis.setVisibility(View.VISIBLE);
        else bannerSatis.setVisibility(View.GONE);
        listExtra = getIntent().getStringArrayListExtra("key_values");
        pdfFilePath = getIntent().getStringExtra("key_pdf_name");
        // LiveData delivers only once this activity is at least STARTED, so this callback runs
        // after initData below has created the adapter, even though observe is registered first.
        viewModel.fetchData(listExtra).observe(this, new Observer<List<PdfEditItem>>() {
            @Override
            public void onChanged(List<PdfEditItem> list) {
                adapter.submitList(list);
                // Each list emission opens the password dialog again after 300 ms, prefilled with
                // pdfPwd if a password is already set.
                vAddEncrypt.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onPdfEncryptClick(vAddEncrypt);
                    }
                }, 300);
            }
        });

        initData();
    }

    /**
     * Builds the adapter with an AsyncDifferConfig, so submitList diffs the old and new lists off
     * the main thread through PdfEditItemDiffUtilItemCallback.
     */
    private void initData() {
        if (pdfFilePath == null) pdfFilePath = getIntent().getStringExtra("key_pdf_name");
        PdfEditItemDiffUtilItemCallback callback = new PdfEditItemDiffUtilItemCallback();
        AsyncDifferConfig<PdfEditItem> config = new AsyncDifferConfig.Builder<>(callback).build();
        adapter = new PdfEditAdapter(config);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new OneItemDecoration((int) PageSizeHelper.dp2px(10)));

        fileNameNoEx = FileUtils.getFileNameNoExtension(new File(pdfFilePath).getName());
        // The name is a fixed prefix, the source base name and DateHelper.getTodayUniqueString(),
        // joined by underscores and ending in ".pdf".
        fileName = "加密_PDF_" + fileNameNoEx + "_" + DateHelper.getTodayUniqueString() + ".pdf";
        // The VIP badge shows only for users who can't use VIP; onPdfEncryptShareClick applies the
        // same check.
        ivVipIcon.setVisibility(VipUtils.isCanUseVip() ? View.GONE : View.VISIBLE);
        // Clearing starts disabled because no password exists yet; the dialog's confirm step
        // enables it.
        vClearEncrypt.setEnabled(false);
    }

    /**
     * Resets only the flag and the button states. pdfPwd and isAccessPwd keep their values, but
     * realShare no longer encrypts and the next dialog opens empty.
     */
    public void onPdfClearEncryptClick(View view) {
        isEncryptPdf = false;
        vClearEncrypt.setEnabled(false);
        vAddEncrypt.setText("添加密码");
        vAddEncrypt.setSelected(false);
        Toast.makeText(PdfEncryptActivity.this, "pdf密码已清除", Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes the current password to prefill the dialog only while encryption is on; otherwise the
     * fields start blank.
     */
    public void onPdfEncryptClick(View view) {
        if (isEncryptPdf) showPDFEncryptDialog(pdfPwd);
        else showPDFEncryptDialog(null);
    }

    public void onPdfEncryptCloseClick(View view) {
        finish();
    }

    public void onPdfEncryptShareClick(View view) {
        // Users who can't use VIP are routed to "/vip/main/" and the share sheet is not shown.
        if (!VipUtils.isCanUseVip()) {
            ARouter.getInstance().build("/vip/main/").navigation();
        } else {
            TrackHelper.track("pdf_work_done");
            BottomShareDialog dialog = BottomShareDialog.newInstance("application/*");
            dialog.show(getSupportFragmentManager(), "bottomShareDialog");
            dialog.setOnItemClickListener(new BottomShareDialog.ShareAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, ShareItemInfo shareItemInfo) {
                    realShare(shareItemInfo);
                }
            });
        }


    }

    /**
     * Always renders a fresh PDF from the adapter's current list first; encryption, if any, is a
     * second step on that rendered file.
     */
    private void realShare(ShareItemInfo shareItemInfo) {
        showSyncLoadingDialog("正在保存pdf文件");
        int spacing = (int) PageSizeHelper.dp2px(10);
        // Page width is the list's measured width minus the decoration spacing on both sides; if
        // dp2px(10) gives 30 and the list measures 1080 px, itemWidth is 1080 - 60 = 1020, and
        // A4.getPageHeight derives the height from it.
        int itemWidth = recyclerView.getMeasuredWidth() - spacing * 2;
        int itemHeight = PageSizeHelper.A4.getPageHeight(itemWidth);

        File file;
        // When encrypting, the rendered file goes to the external cache directory because only the
        // encrypted copy is written to the PDF directory; otherwise the rendered file itself goes
        // there.
        if (isEncryptPdf) {
            file = new File(WMCommon.getApp().getExternalCacheDir(), fileName);
        } else {
            file = new File(FilePathUtil.getPDFDir(WMCommon.getApp()), fileName);
        }

        // The observer gets the written path, or null on failure, which ends in a toast and no
        // share.
        viewModel.sharePdf(adapter.getCurrentList(), file.getAbsolutePath(), itemWidth, itemHeight, false, "", 0).observe(PdfEncryptActivity.this, path -> {
            dismissSyncLoadingDialog();
            if (path == null) {
                Toast.makeText(WMCommon.getApp(), "分享失败", Toast.LENGTH_SHORT).show();
            } else {
                // With encryption, WeChat targets get a size check on the unencrypted rendered
                // file: over the limit shows the compress-or-link choice, otherwise the file is
                // encrypted and shared like any other target.
                if (isEncryptPdf) {
                    if (shareItemInfo.isWeChatShare()) {
                        if (WeChatShareHelper.overLimit(path)) {
                            showOverLimitTipsDialog(PdfEncryptActivity.this, "", path, shareItemInfo);
                        } else {
                            encryptToShareWx(shareItemInfo, path);
                        }
                    } else {
                        encryptToShareWx(shareItemInfo, path);
                    }
                } else {
                    // Without encryption, WeChat goes through shareToWxViewModel with an empty
                    // name, and other targets receive the rendered file directly.
                    if (shareItemInfo.isWeChatShare()) {
                        shareToWxViewModel.shareToWx(PdfEncryptActivity.this, "", shareItemInfo, path);
                    } else {
                        ShareHelper.share(PdfEncryptActivity.this, shareItemInfo.getResolveInfo(), path);
                    }
                }
            }
        });
    }

    /**
     * Encrypts path into the PDF directory under the second prefix and fileName, using the stored
     * pdfPwd and isAccessPwd, then shares the encrypted file with the chosen app.
     */
    private void encryptToShareWx(ShareItemInfo shareItemInfo, String path) {
        File file = new File(FilePathUtil.getPDFDir(WMCommon.getApp()), "加密_" + fileName);
        viewModel.encryptPdf(pdfPwd, path, file.getAbsolutePath(), isAccessPwd)
                .observe(PdfEncryptActivity.this, encryptPath -> {
                    if (encryptPath == null) {
                        Toast.makeText(WMCommon.getApp(), "分享失败", Toast.LENGTH_SHORT).show();
                    } else {
                        ShareHelper.share(PdfEncryptActivity.this, shareItemInfo.getResolveInfo(), encryptPath);
                    }
                });

    }

    /**
     * Same encryption as encryptToShareWx, but the result goes to the upload-and-share dialog; it
     * is used when the file is still too large for a direct WeChat share.
     */
    private void encryptToUploadShareWx(String path){
        File file = new File(FilePathUtil.getPDFDir(WMCommon.getApp()), "加密_" + fileName);
        viewModel.encryptPdf(pdfPwd, path, file.getAbsolutePath(), isAccessPwd)
                .observe(PdfEncryptActivity.this, encryptPath -> {
                    if (encryptPath == null) {
                        Toast.makeText(BaseApplication.getApplication(), "分享失败", Toast.LENGTH_SHORT).show();
                    } else {
                        shareToWxViewModel.showUploadFileWithShareDialog(PdfEncryptActivity.this, encryptPath);
                    }
                });
    }

    /**
     * Builds a two-field password dialog from the file_scan module's resources; only the confirm
     * path changes pdfPwd and isEncryptPdf.
     */
    private void showPDFEncryptDialog(String oldPwd) {
        View inflate = LayoutInflater.from(this).inflate(com.garteto.scanner.module.file_scan.R.layout.dialog_pdf_encrypt, null);
        TextInputEditText pwdOnceEt = inflate.findViewById(com.garteto.scanner.module.file_scan.R.id.et_pwd_once);
        TextInputEditText pwdTwiceEt = inflate.findViewById(com.garteto.scanner.module.file_scan.R.id.et_pwd_twice);
        TextInputLayout pwdOneTextInput = inflate.findViewById(com.garteto.scanner.module.file_scan.R.id.til_pwd1);
        TextInputLayout pwdTwoTextInput = inflate.findViewById(com.garteto.scanner.module.file_scan.R.id.til_pwd2);

        pwdOnceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit in either field clears errors on both fields, so a mismatch error set
                // on the first field goes away when the user edits the second one.
                if (pwdOneTextInput.getError() != null) {
                    pwdOneTextInput.setError(null);
                }
                if (pwdTwoTextInput.getError() != null) {
                    pwdTwoTextInput.setError(null);
                }

                // The show/hide eye is offered only while the field has text.
                pwdOneTextInput.setPasswordVisibilityToggleEnabled(s.length() > 0);
            }
        });

        pwdTwiceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (pwdOneTextInput.getError() != null) {
                    pwdOneTextInput.setError(null);
                }
                if (pwdTwoTextInput.getError() != null) {
                    pwdTwoTextInput.setError(null);
                }
                pwdTwoTextInput.setPasswordVisibilityToggleEnabled(s.length() > 0);
            }
        });

        // Both fields are prefilled with the old password so they match and can be confirmed
        // without retyping.
        if (!TextUtils.isEmpty(oldPwd)) {
            pwdOnceEt.setText(oldPwd);
            pwdTwiceEt.setText(oldPwd);
        }

        pwdOnceEt.setFocusable(true);
        pwdOnceEt.setFocusableInTouchMode(true);
        pwdOnceEt.requestFocus();

        // The keyboard toggle is delayed 300 ms so it runs after focus has been requested and the
        // dialog has been laid out.
        recyclerView.postDelayed(this::showHideSoftKeyBroad, 300);
        RadioGroup rgColor = inflate.findViewById(com.garteto.scanner.module.file_scan.R.id.rg_color);
        // isAccessPwd is true only when the first radio button is checked. The listener is
        // attached before the first button is checked, so just opening the dialog sets isAccessPwd
        // to true; cancelling restores the previous value.
        final boolean prevAccessPwd = isAccessPwd;
        rgColor.setOnCheckedChangeListener((group, checkedId) -> isAccessPwd = group.indexOfChild((AppCompatRadioButton) inflate.findViewById(checkedId)) == 0);
        ((AppCompatRadioButton) rgColor.getChildAt(0)).setChecked(true);

        // Not cancelable, so the dialog can only close through the two buttons; cancel is the only
        // path that restores isAccessPwd.
        pdfPwdDialog = new AlertDialog.Builder(this)
                .setView(inflate).setCancelable(false)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null).create();
        // Button listeners are replaced after the dialog is shown so that a failed check can
        // return without the dialog closing; AlertDialog's own button handling would dismiss it.
        pdfPwdDialog.setOnShowListener(dialogInterface -> {

            Button positiveButton = pdfPwdDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = pdfPwdDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            positiveButton.setTextColor(ContextCompat.getColor(this, com.garteto.scanner.module.file_scan.R.color.colorAccent));
            negativeButton.setTextColor(ContextCompat.getColor(this, com.garteto.scanner.module.file_scan.R.color.thirdText));
            // The entries are trimmed before the checks, so a password of only spaces counts as
            // empty, and surrounding spaces are never part of the stored password.
            positiveButton.setOnClickListener(v -> {

                if (pwdOnceEt.getText() == null || pwdTwiceEt.getText() == null) {
                    Toast.makeText(this, "密码为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                String pwd1 = pwdOnceEt.getText().toString().trim();
                String pwd2 = pwdTwiceEt.getText().toString().trim();
                if (TextUtils.isEmpty(pwd1)) {
                    pwdOneTextInput.setError("密码为空");
                    return;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    pwdTwoTextInput.setError("密码为空");
                    return;
                }

                // A mismatch is reported on the first field only.
                if (!pwd1.equals(pwd2)) {
                    pwdOneTextInput.setError("两次密码输入不一致");
                    return;
                }

                // State is committed 500 ms after dismissal, so a share tapped in that gap still
                // sees the previous pdfPwd and isEncryptPdf.
                hideSoftKeyBroad(pwdOnceEt);
                dialogInterface.dismiss();
                recyclerView.postDelayed(() -> {
                    // Recomputed from the checked button at confirm time, which gives the same
                    // result the change listener already produced.
                    isAccessPwd = rgColor.indexOfChild((AppCompatRadioButton) inflate.findViewById(rgColor.getCheckedRadioButtonId())) == 0;
                    pdfPwd = pwd1;
                    isEncryptPdf = true;
                    vClearEncrypt.setEnabled(true);
                    vAddEncrypt.setText("修改密码");
                    vAddEncrypt.setSelected(true);
                    Toast.makeText(WMCommon.getApp(), "pdf密码设置成功", Toast.LENGTH_SHORT).show();
                }, 500);
            });
            // Restores the isAccessPwd value captured before the listener ran, undoing the change
            // made when the dialog opened.
            negativeButton.setOnClickListener(v -> {
                isAccessPwd = prevAccessPwd;
                hideSoftKeyBroad(pwdOnceEt);
                dialogInterface.dismiss();
            });
        });
        pdfPwdDialog.show();
    }

    /**
     * activity is used only as the lifecycle owner for the compression result, and editName only
     * in the compressed file's name; realShare passes an empty editName.
     */
    public void showOverLimitTipsDialog(AppCompatActivity activity, final String editName, final String filePath, ShareItemInfo shareItemInfo) {
        OverLimitTipsDialog overLimitTipsDialog = new OverLimitTipsDialog(this);
        overLimitTipsDialog.setOnItemClickListener(new OverLimitTipsDialog.OnItemClickListener() {
            @Override
            public void onCompressClick() {
                overLimitTipsDialog.dismiss();
                // The loading dialog handle is kept so the result callback can dismiss it on every
                // outcome.
                LoadingDialog syncLoadingDialog = showSyncLoadingDialog("正在进行文档瘦身...");
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");//设置日期格式
                String time = df.format(System.currentTimeMillis());
                // The timestamp pattern is yyyyMMdd_HHmmss, so with the empty editName from
                // realShare the name is "PDF__" followed by that timestamp and ".pdf".
                String targetName = "PDF_" + editName + "_" + time + ".pdf";
                String targetPath = PdfUtils.ADDRESS + File.separator + targetName;
                // Compression runs on the unencrypted file; encryption happens only afterwards, on
                // the compressed result.
                shareToWxViewModel.compressPdf(filePath, targetPath).observe(activity, new Observer<CompressPdfStatus>() {
                    @Override
                    public void onChanged(CompressPdfStatus compressPdfStatus) {
                        syncLoadingDialog.dismiss();
                        // A null status gives a generic failure toast, and a status without a file
                        // adds its error message; neither case shares anything.
                        if (compressPdfStatus != null) {
                            if (compressPdfStatus.getPdfFile() != null) {
                                String pdfFile = compressPdfStatus.getPdfFile();
                                // If the compressed file is still over the limit, the flow falls
                                // back to encrypting and sharing it as an upload link; otherwise
                                // the compressed file is encrypted and sent to the chosen app
                                // directly.
                                if (WeChatShareHelper.overLimit(pdfFile)) {
                                    Toast.makeText(BaseApplication.getApplication(), "文档瘦身仍超过10MB，正在生成链接分享", Toast.LENGTH_SHORT).show();
                                    encryptToUploadShareWx(pdfFile);
                                } else {
                                    encryptToShareWx(shareItemInfo, pdfFile);
                                }
                            } else {
                                Toast.makeText(BaseApplication.getApplication(), "文档瘦身失败，" + compressPdfStatus.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(BaseApplication.getApplication(), "文档瘦身失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onLinkClick() {
                overLimitTipsDialog.dismiss();
                // The link option skips compression and encrypts the original over-limit file for
                // the upload-and-share dialog.
                encryptToUploadShareWx(filePath);
            }
        });
        overLimitTipsDialog.show();
    }
}
