/*
 * Shows the pages of a scanned PDF as a vertical list and lets the user add or remove a watermark,
 * sign pages, set a password, share and print. Page paths arrive through ARouter injection or
 * plain intent extras, and onCreate asks PdfEditViewModel to build PdfEditItem rows. Each later
 * edit goes back through the view model and is pushed into the adapter with submitList, and
 * sharing, signing, printing and watermarking read the adapter's current list. Password and
 * watermark choices are kept in activity fields that realShare reads when it renders the PDF. It
 * may then encrypt the file and hands it to WeChat, link upload or a system share target. Each
 * view-model result arrives through a LiveData observer tied to this activity.
 */
package com.garteto.scanner.module.pdf_toolbox;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.recyclerview.extensions.AsyncDifferConfig;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.file_scan.dialog.PDFSettingsDialog;
import com.garteto.scanner.module.pdf_toolbox.adapter.PdfEditAdapter;
import com.garteto.scanner.module.pdf_toolbox.bean.PdfEditItem;
import com.garteto.scanner.module.pdf_toolbox.callback.PdfEditItemDiffUtilItemCallback;
import com.garteto.scanner.module.pdf_toolbox.decoration.OneItemDecoration;
import com.garteto.scanner.module.pdf_toolbox.utils.DateHelper;
import com.garteto.scanner.module.pdf_toolbox.utils.PageSizeHelper;
import com.garteto.scanner.module.pdf_toolbox.viewmodel.PdfEditViewModel;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTestMoFan;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.print.PrintUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.CompressPdfStatus;
import com.garteto.wm_common.upload_and_share.OverLimitTipsDialog;
import com.garteto.wm_common.upload_and_share.ShareToWxViewModel;
import com.garteto.wm_common.upload_and_share.WeChatShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialog;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareItemInfo;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FileUtils;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Loading-dialog and keyboard helpers called below without a receiver come from
 * PdfToolboxBaseActivity.
 */
public class PdfEditActivity extends PdfToolboxBaseActivity {

    private PdfEditViewModel viewModel;
    private PdfEditAdapter adapter;
    private RecyclerView pdfEditRecyclerView;
    private TextView pdfNameTextView;
    /**
     * Built once in initData; the rendered PDF and the encrypted copy both take their names from
     * it.
     */
    private String fileName;

    private ShareToWxViewModel shareToWxViewModel;

    /**
     * True when the first radio option of the password dialog is checked. It is written live by
     * that radio group, restored on cancel, set again on confirm and passed to encryptPdf.
     */
    private boolean isAccessPwd;
    /**
     * Set true only by a confirmed password dialog and false by the clear option. It decides where
     * realShare writes its output and whether the file is encrypted before sharing.
     */
    private boolean isEncryptPdf;
    /**
     * Trimmed password from the last confirmed dialog. Clearing the password does not reset it,
     * and only the modify option prefills it back into the dialog.
     */
    private String pdfPwd;
    /**
     * Stays -1 unless one of the two intent extras read in onCreate supplies it; -1 matches no
     * tracking case in onPrintClick.
     */
    private int funType = -1;
    private LinearLayout ll_print;

    /**
     * Encrypts filePath into the PDF dir under fileName with a fixed prefix, then hands the result
     * directly to the chosen share target; a null path from the view model means failure.
     * realShare uses it for every encrypted share that fits the size limit, and the compress path
     * uses it too.
     */
    private void encryptToShareWx(ShareItemInfo shareItemInfo, String filePath) {
        File encryptFile = new File(FilePathUtil.getPDFDir(WMCommon.getApp()), "加密_" + fileName);
        viewModel.encryptPdf(pdfPwd, filePath, encryptFile.getAbsolutePath(), isAccessPwd)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String realFilePath) {
                        if (realFilePath == null) {
                            Toast.makeText(WMCommon.getApp(), "分享失败", Toast.LENGTH_SHORT).show();
                        } else {
                            ShareHelper.share(PdfEditActivity.this, shareItemInfo.getResolveInfo(), realFilePath);
                        }
                    }
                });
    }

    /**
     * Same encryption step as encryptToShareWx, but the result goes to the upload-and-share
     * dialog. It is used when the user picks a link, or when a file is still over the limit after
     * compression.
     */
    private void encryptToUploadShareWx(String filePath) {
        File encryptFile = new File(FilePathUtil.getPDFDir(WMCommon.getApp()), "加密_" + fileName);
        viewModel.encryptPdf(pdfPwd, filePath, encryptFile.getAbsolutePath(), isAccessPwd)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String realFilePath) {
                        if (realFilePath == null) {
                            Toast.makeText(BaseApplication.getApplication(), "分享失败", Toast.LENGTH_SHORT).show();
                        } else {
                            shareToWxViewModel.showUploadFileWithShareDialog(PdfEditActivity.this, realFilePath);
                        }
                    }
                });
    }

    // 由 ARouter 注入（"title" / "bitmapFile"）
    String pdfFilePath;
    /**
     * Null after injection when the activity is opened through the start() overloads; onCreate
     * then fills it from "key_values". Only fetchData consumes it.
     */
    ArrayList<String> list;

    /**
     * Needs the views found in onCreate and the injected fields. It names the PDF, builds the
     * adapter and fixes fileName.
     */
    private void initData() {
        // Falls back to the extra written by the start() overloads. One of the two extras must be
        // present, because new File(null) throws NullPointerException.
        if (pdfFilePath == null) {
            pdfFilePath = getIntent().getStringExtra("key_pdf_name");
        }
        File file = new File(pdfFilePath);
        String name = file.getName();

        pdfNameTextView.setText(name);

        PdfEditItemDiffUtilItemCallback callback = new PdfEditItemDiffUtilItemCallback();
        // AsyncDifferConfig diffs each submitted list against the previous one with the item
        // callback. Every submitList call below therefore replaces the whole list.
        AsyncDifferConfig<PdfEditItem> config = new AsyncDifferConfig.Builder<>(callback).build();
        adapter = new PdfEditAdapter(config);
        pdfEditRecyclerView.setAdapter(adapter);
        pdfEditRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // realShare subtracts the same 10 dp twice from the list width when sizing pages.
        pdfEditRecyclerView.addItemDecoration(new OneItemDecoration((int) PageSizeHelper.dp2px(10.0F)));

        // Replaces the field's initial 0 and serves as the color until the watermark dialog picks
        // one from colors. realShare passes it even when no watermark is shown.
        watermarkColor = Color.parseColor("#66FF0000");
        // Example: a path ending in scan.pdf gives "PDF_scan_", then DateHelper's unique string,
        // then ".pdf".
        fileName = "PDF_" + FileUtils.getFileNameNoExtension(new File(pdfFilePath).getName()) + "_" + DateHelper.getTodayUniqueString() + ".pdf";
    }

    /**
     * Renders the adapter's current pages to a PDF sized from the list width, then routes the file
     * by encryption state and share target. The loading dialog closes inside the observer. The VIP
     * usage count is decremented as soon as the render is requested, whatever the outcome.
     */
    private void realShare(ShareItemInfo shareItemInfo) {
        showSyncLoadingDialog("正在保存pdf文件");
        int marginLeft = (int) PageSizeHelper.dp2px(10.0F);
        // Example: a 1080 px wide list on a screen where 10 dp is 30 px gives a page width of 1080
        // - 60 = 1020 px. The page height then comes from the A4 helper for that width.
        int pdfWidth = pdfEditRecyclerView.getMeasuredWidth() - marginLeft * 2;
        int pdfHeight = PageSizeHelper.A4.getPageHeight(pdfWidth);

        File pdfFile;
        // Unencrypted output goes straight to the PDF dir. Encrypted output is first written to
        // the external cache dir, and only the encrypted copy from encryptToShareWx lands in the
        // PDF dir.
        if (isEncryptPdf) {
            pdfFile = new File(WMCommon.getApp().getExternalCacheDir(), fileName);
        } else {
            pdfFile = new File(FilePathUtil.getPDFDir(WMCommon.getApp()), fileName);
        }

        LiveData<String> liveData;
        // The two branches differ only in the watermark flag; text and color are passed either
        // way.
        if (showWatermark) {
            liveData = viewModel.sharePdf(adapter.getCurrentList(), pdfFile.getAbsolutePath(), pdfWidth, pdfHeight, true, watermarkText, watermarkColor);
        } else {
            liveData = viewModel.sharePdf(adapter.getCurrentList(), pdfFile.getAbsolutePath(), pdfWidth, pdfHeight, false, watermarkText, watermarkColor);
        }
        liveData.observe(this, realFilePath -> {
            dismissSyncLoadingDialog();
            // A null path from sharePdf means rendering failed, and no share step runs.
            if (realFilePath == null) {
                Toast.makeText(WMCommon.getApp(), "分享失败", Toast.LENGTH_SHORT).show();
            } else {
                // Encrypted case: a WeChat target over the size limit gets the compress-or-link
                // dialog. Every other target is encrypted and shared directly.
                if (isEncryptPdf) {
                    //设有密码的pdf，先加密再分享
                    if (shareItemInfo.isWeChatShare()) {
                        if (WeChatShareHelper.overLimit(realFilePath)) {
                            showOverLimitTipsDialog(this, pdfNameTextView.getText().toString(), realFilePath, shareItemInfo);
                        } else {
                            encryptToShareWx(shareItemInfo, realFilePath);
                        }
                    } else {
                        encryptToShareWx(shareItemInfo, realFilePath);
                    }
                } else {
                    // Unencrypted WeChat shares go through ShareToWxViewModel, which also takes
                    // the shown file name. Other targets receive the path through ShareHelper.
                    if (shareItemInfo.isWeChatShare()) {
                        shareToWxViewModel.shareToWx(this, pdfNameTextView.getText().toString(), shareItemInfo, realFilePath);
                    } else {
                        ShareHelper.share(this, shareItemInfo.getResolveInfo(), realFilePath);
                    }
                }
            }
        });
        VipUtils.subUsableNum();
    }

    /**
     * Created on first use and reused; its own callback dismisses it through this field.
     */
    PDFSettingsDialog pdfPwdSettingsDialog;

    /**
     * Reached only while a password is set. Option 0 reopens the password dialog prefilled with
     * the current password. Option 1 clears the encrypted flag but keeps pdfPwd.
     */
    private void showModifyPwdDialog() {
        if (pdfPwdSettingsDialog == null) {
            pdfPwdSettingsDialog = new PDFSettingsDialog(this, type -> {
                switch (type) {
                    case 0:

                        showPDFEncryptDialog(pdfPwd);
                        pdfPwdSettingsDialog.dismiss();

                        break;
                    case 1:
                        isEncryptPdf = false;
                        pdfPwdSettingsDialog.dismiss();
                        Toast.makeText(PdfEditActivity.this, "pdf密码已清除", Toast.LENGTH_SHORT).show();
                        break;
                }
            });

        }
        pdfPwdSettingsDialog.show();
        // Item labels are applied after show on every call, including when the dialog is reused.
        pdfPwdSettingsDialog.setItemText("修改pdf密码", "清除pdf密码");
    }

    /**
     * Replaced on each showPDFEncryptDialog call; the show listener reaches the buttons through
     * this field.
     */
    private AlertDialog pdfPwdDialog;

    /**
     * Builds a new dialog from a fresh view each time. Nothing is committed until both fields hold
     * the same non-empty trimmed text, and cancel restores the access choice the dialog started
     * with.
     */
    private void showPDFEncryptDialog(String pwd) {
        View view = LayoutInflater.from(this).inflate(com.garteto.scanner.module.file_scan.R.layout.dialog_pdf_encrypt, null);
        TextInputEditText etPwdOnce = view.findViewById(com.garteto.scanner.module.file_scan.R.id.et_pwd_once);
        TextInputEditText etPwdTwice = view.findViewById(com.garteto.scanner.module.file_scan.R.id.et_pwd_twice);

        TextInputLayout til_pwd1 = view.findViewById(com.garteto.scanner.module.file_scan.R.id.til_pwd1);
        TextInputLayout til_pwd2 = view.findViewById(com.garteto.scanner.module.file_scan.R.id.til_pwd2);
        etPwdOnce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit in either field clears both errors. A mismatch error shown on the first
                // field therefore disappears when the second field is corrected.
                if (til_pwd1.getError() != null) {
                    til_pwd1.setError(null);
                }

                if (til_pwd2.getError() != null) {
                    til_pwd2.setError(null);
                }

                // The visibility toggle is offered only while this field has text.
                til_pwd1.setPasswordVisibilityToggleEnabled(editable.length() > 0);
            }
        });

        etPwdTwice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (til_pwd1.getError() != null) {
                    til_pwd1.setError(null);
                }

                if (til_pwd2.getError() != null) {
                    til_pwd2.setError(null);
                }
                // Same rule for the second field's toggle.
                til_pwd2.setPasswordVisibilityToggleEnabled(editable.length() > 0);
            }
        });

        // Prefill happens after the watchers are added, so it also turns on both visibility
        // toggles.
        if (!TextUtils.isEmpty(pwd)) {
            etPwdOnce.setText(pwd);
            etPwdTwice.setText(pwd);
        }

        etPwdOnce.setFocusable(true);
        etPwdOnce.setFocusableInTouchMode(true);
        etPwdOnce.requestFocus();
        // Posted with a 300 ms delay, so it runs after pdfPwdDialog.show() at the end of this
        // method.
        pdfNameTextView.postDelayed(this::showHideSoftKeyBroad, 300);

        // The radio listener below writes isAccessPwd at once, so the value from before the dialog
        // is kept here for the cancel button.
        final boolean previousAccessPwd = isAccessPwd;
        RadioGroup rgColor = view.findViewById(com.garteto.scanner.module.file_scan.R.id.rg_color);
        // Index 0 means an access password; any other option sets the flag false. The first child
        // is checked right after this listener is set, which fires it, so opening the dialog
        // always sets isAccessPwd true.
        rgColor.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            AppCompatRadioButton radioButton = view.findViewById(checkedId);
            int index = radioGroup.indexOfChild(radioButton);
            isAccessPwd = index == 0;
        });
        ((AppCompatRadioButton) rgColor.getChildAt(0)).setChecked(true);

        // Buttons get null listeners here and real ones in the show listener. AlertDialog's
        // built-in button handling dismisses on every click, and replacing the button's click
        // listener keeps the dialog open when validation fails.
        pdfPwdDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        pdfPwdDialog.setOnShowListener(dialogInterface -> {
            Button positiveButton = pdfPwdDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = pdfPwdDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setTextColor(ContextCompat.getColor(PdfEditActivity.this, com.garteto.scanner.module.file_scan.R.color.colorAccent));
            negativeButton.setTextColor(ContextCompat.getColor(PdfEditActivity.this, com.garteto.scanner.module.file_scan.R.color.thirdText));

            positiveButton.setOnClickListener(view1 -> {
                // Check order decides which error is shown: empty first field, then empty second
                // field, then a mismatch reported on the first field. Example: "abc " and "abc"
                // match after trimming.
                if (etPwdOnce.getText() == null || etPwdTwice.getText() == null) {
                    Toast.makeText(this, "密码为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                final String pwdOnce = etPwdOnce.getText().toString().trim();
                final String pwdTwice = etPwdTwice.getText().toString().trim();

                if (TextUtils.isEmpty(pwdOnce)) {
                    til_pwd1.setError("密码为空");

                    return;
                }

                if (TextUtils.isEmpty(pwdTwice)) {
                    til_pwd2.setError("密码为空");
                    return;
                }

                if (!pwdOnce.equals(pwdTwice)) {
                    til_pwd1.setError("两次密码输入不一致");
                    return;
                }

                // The password state is committed 500 ms after dismiss. The radio group is read
                // again at that point instead of relying on the listener's last write.
                hideSoftKeyBroad(etPwdOnce);
                dialogInterface.dismiss();
                pdfNameTextView.postDelayed(() -> {
                    int radioGroupCheckedId = rgColor.getCheckedRadioButtonId();
                    AppCompatRadioButton radioButton = view.findViewById(radioGroupCheckedId);
                    int index = rgColor.indexOfChild(radioButton);
                    isAccessPwd = index == 0;

                    // Stored trimmed; this is the value realShare's encryption step later passes
                    // to encryptPdf.
                    pdfPwd = pwdOnce;
                    isEncryptPdf = true;

                    Toast.makeText(WMCommon.getApp(), "pdf密码设置成功", Toast.LENGTH_SHORT).show();
                }, 500);

            });

            // Cancel leaves pdfPwd and isEncryptPdf untouched and only undoes the radio-driven
            // flag.
            negativeButton.setOnClickListener(view1 -> {
                isAccessPwd = previousAccessPwd;
                hideSoftKeyBroad(etPwdOnce);
                dialogInterface.dismiss();
            });


        });
        pdfPwdDialog.show();
    }

    ////////////////////////////水印操作////////////////////////////

    private int[] colors = new int[]{
            ContextCompat.getColor(WMCommon.getApp(), com.garteto.scanner.module.file_scan.R.color.color_wm1),
            ContextCompat.getColor(WMCommon.getApp(), com.garteto.scanner.module.file_scan.R.color.color_wm2),
            ContextCompat.getColor(WMCommon.getApp(), com.garteto.scanner.module.file_scan.R.color.color_wm3),
            ContextCompat.getColor(WMCommon.getApp(), com.garteto.scanner.module.file_scan.R.color.color_wm4),
            ContextCompat.getColor(WMCommon.getApp(), com.garteto.scanner.module.file_scan.R.color.color_wm5),
            ContextCompat.getColor(WMCommon.getApp(), com.garteto.scanner.module.file_scan.R.color.color_wm6)
    };

    /**
     * Trimmed text from the last confirmed watermark dialog. It stays null until then, and
     * realShare passes it regardless.
     */
    private String watermarkText;
    private int watermarkColor = 0;
    /**
     * Whether the pages currently carry a watermark. It is set only inside view-model observers,
     * so it changes when the rebuilt list arrives, not when a dialog closes.
     */
    private boolean showWatermark = false;

    /**
     * Created on the first showWaterMarkDialog call and only shown again afterwards.
     */
    private AlertDialog waterMarkDialog;

    /**
     * The caller builds the intent. The activity still needs either the ARouter keys or the extras
     * written by the overloads below.
     */
    public static void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * onCreate and initData read these two keys only when injection left list or pdfFilePath null.
     * funType then falls back to -1 unless "pre_pdf_source" is set.
     */
    public static void start(Activity activity, ArrayList<String> bitmapFileList, String pdfPath) {
        Intent intent = new Intent(activity, PdfEditActivity.class);
        intent.putStringArrayListExtra("key_values", bitmapFileList);
        intent.putExtra("key_pdf_name", pdfPath);
        activity.startActivity(intent);
    }

    /**
     * funType goes under "key_extra_value". onCreate reads funType from it, falling back to "pre_pdf_source".
     */
    public static void start(Activity activity, ArrayList<String> bitmapFileList, String pdfPath, int funType) {
        Intent intent = new Intent(activity, PdfEditActivity.class);
        intent.putStringArrayListExtra("key_values", bitmapFileList);
        intent.putExtra("key_pdf_name", pdfPath);
        intent.putExtra("key_extra_value", funType);

        activity.startActivity(intent);
    }

    /**
     * Offers a default text and a color choice. Confirming asks the view model to draw the
     * watermark on every page currently in the adapter.
     */
    private void showWaterMarkDialog() {
        View view = LayoutInflater.from(this).inflate(com.garteto.scanner.module.file_scan.R.layout.dialog_add_watermark, null);
        TextInputEditText tvContent = view.findViewById(com.garteto.scanner.module.file_scan.R.id.et_content);
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
        // The default text is selected on focus, so typing replaces it.
        tvContent.setText("请勿盗用");
        tvContent.setSelectAllOnFocus(true);
        tvContent.requestFocus();
        tvContent.postDelayed(this::showHideSoftKeyBroad, 300);

        RadioGroup rgColor = view.findViewById(com.garteto.scanner.module.file_scan.R.id.rg_color);
        AppCompatSeekBar sbSize = view.findViewById(com.garteto.scanner.module.file_scan.R.id.sb_size);
        TextView tvSizeTitle = view.findViewById(com.garteto.scanner.module.file_scan.R.id.tv_size_title);
        tvSizeTitle.setVisibility(View.GONE);
        // Confirm sets watermarkColor to colors[index], so the radio group must not have more than
        // six children.
        rgColor.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            AppCompatRadioButton radioButton = view.findViewById(checkedId);
            int index = radioGroup.indexOfChild(radioButton);
        });
        ((AppCompatRadioButton) rgColor.getChildAt(0)).setChecked(true);

        sbSize.setMax(50);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sbSize.setMin(8);
        }
        sbSize.setProgress(13);
        sbSize.setVisibility(View.GONE);
        sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Only the first call builds the AlertDialog; later calls just show the existing one.
        if (waterMarkDialog == null) {
            waterMarkDialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        showHideSoftKeyBroad();

                        // Runs 500 ms after dismiss. An empty field leaves the pages and
                        // showWatermark unchanged. The emptiness check uses the untrimmed text, so
                        // a field of spaces passes and watermarkText becomes empty.
                        pdfNameTextView.postDelayed(() -> {
                            if (!TextUtils.isEmpty(tvContent.getText())) {
                                int progress = sbSize.getProgress();
                                if (progress <= 8) {
                                    progress = 12;
                                }
                                watermarkText = tvContent.getText().toString().trim();
                                int radioGroupCheckedId = rgColor.getCheckedRadioButtonId();
                                AppCompatRadioButton radioButton = view.findViewById(radioGroupCheckedId);
                                int index = rgColor.indexOfChild(radioButton);
                                watermarkColor = colors[index];

                                viewModel.showWatermark(adapter.getCurrentList(), watermarkText, watermarkColor)
                                        .observe(this, new Observer<List<PdfEditItem>>() {
                                            @Override
                                            public void onChanged(@Nullable List<PdfEditItem> pdfEditItems) {
                                                // The flag is set only when the watermarked pages
                                                // arrive, and hideWatermark later clears it.
                                                showWatermark = true;
                                                // 先清空再提交，使列表在元素引用不变时也能刷新
                                                adapter.submitList(null);
                                                adapter.submitList(pdfEditItems);
                                            }
                                        });
                            }
                        }, 500);

                    })
                    .setNegativeButton("取消", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        showHideSoftKeyBroad();
                    })
                    .create();
        }


        waterMarkDialog.show();
    }

    /**
     * Handles only the result of the signature screen, which was started with request code 4. The
     * returned pages sit under the extra key "4" (String.valueOf(requestCode)). They are rebuilt
     * with the current watermark state so a watermark survives signing. A cancelled result or null
     * data leaves the pages unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 4) {
            return;
        }

        if (resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> list = data.getStringArrayListExtra(String.valueOf(requestCode));
                viewModel.refreshSignatureData(list, showWatermark, watermarkText, watermarkColor)
                        .observe(this, new Observer<List<PdfEditItem>>() {
                            @Override
                            public void onChanged(@Nullable List<PdfEditItem> list) {
                                // The flag is set before submitting, so the adapter sees it when
                                // this signed list is bound.
                                adapter.setFromPdfSignature(true);
                                adapter.submitList(list);
                            }
                        });
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_edit);
        // Injection must come before the null checks on list and pdfFilePath, which fall back to
        // plain extras.
        ARouter.getInstance().inject(this);
        viewModel = ViewModelProviders.of(this).get(PdfEditViewModel.class);

        // Scoped to this activity but created through the application-level
        // AndroidViewModelFactory.
        shareToWxViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication()))
                .get(ShareToWxViewModel.class);

        pdfEditRecyclerView = findViewById(R.id.pdf_edit_recycler_view);
        pdfNameTextView = findViewById(R.id.tv_pdf_name);

        if (list == null) {
            list = getIntent().getStringArrayListExtra("key_values");
        }
        funType = getIntent().getIntExtra("key_extra_value", getIntent().getIntExtra("pre_pdf_source", -1));

        // LiveData delivers only once the activity is started. This observer is registered before
        // initData creates the adapter, but it first runs after that.
        viewModel.fetchData(list)
                .observe(this, new Observer<List<PdfEditItem>>() {
                    @Override
                    public void onChanged(@Nullable List<PdfEditItem> pdfEditItems) {
                        adapter.submitList(pdfEditItems);
                    }
                });

        ll_print = findViewById(R.id.ll_print);

        // The print entry is visible only when the print A/B config returns 0.
        if (ABTestMoFan.getPrintABConfig() == 0) {
            ll_print.setVisibility(View.VISIBLE);
        } else {
            ll_print.setVisibility(View.GONE);
        }

        // Runs last because it needs the views found above and the injected or fallback path.
        initData();
    }

    public void onPdfEditCloseClick(View view) {
        finish();
    }

    /**
     * With a password set, the user may modify or clear it; otherwise an empty password dialog
     * opens.
     */
    public void onPdfEditEncryptionClick(View view) {
        AnalysisUtil.onButtonClickEvent("PdfEditActivity", "PDFEncrypt");
        if (isEncryptPdf) {
            showModifyPwdDialog();
        } else {
            showPDFEncryptDialog(null);
        }
    }

    /**
     * Non-VIP users are routed to the VIP screen. VIP users pick a share target, and each pick
     * starts a full render through realShare.
     */
    public void onPdfEditShareClick(View view) {
        AnalysisUtil.onButtonClickEvent("PdfEditActivity", "Share");
        if (!VipUtils.isCanUseVip()) {
            ARouter.getInstance().build("/vip/main/").navigation();
        } else {
            BottomShareDialog bottomShareDialog = BottomShareDialog.newInstance("application/*");
            bottomShareDialog.show(getSupportFragmentManager(), "bottomShareDialog");
            bottomShareDialog.setOnItemClickListener(new BottomShareDialog.ShareAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ShareItemInfo shareItemInfo) {
                    realShare(shareItemInfo);
                }
            });
        }
    }

    /**
     * Page image paths are sent in list order. Request code 4 ties the result to onActivityResult.
     */
    public void onPdfEditSignatureClick(View view) {
        AnalysisUtil.onButtonClickEvent("PdfEditActivity", "PDFSign");
        List<PdfEditItem> currentList = adapter.getCurrentList();
        ArrayList<String> bitmapFileList = new ArrayList<>();

        for (PdfEditItem item : currentList) {
            bitmapFileList.add(item.getImagePath());
        }

        PdfSignatureActivity.start(this, bitmapFileList, 4);
    }

    /**
     * Works as a toggle: with no watermark it opens the dialog, with one it asks the view model
     * for clean pages and clears the flag when they arrive.
     */
    public void onPdfEditWatermarkClick(View view) {
        AnalysisUtil.onButtonClickEvent("PdfEditActivity", "PDFAddWatermark");
        if (!showWatermark) {
            showWaterMarkDialog();
        } else {
            viewModel.hideWatermark(adapter.getCurrentList())
                    .observe(this, new Observer<List<PdfEditItem>>() {
                        @Override
                        public void onChanged(@Nullable List<PdfEditItem> pdfEditItems) {
                            showWatermark = false;
                            adapter.submitList(pdfEditItems);
                        }
                    });
        }
    }

    /**
     * Non-VIP users are tracked and given a pay source by funType (0, 1 or 2; any other value
     * records nothing), then routed to the VIP screen, and the method returns. VIP users get a PDF
     * built from the current page images at the print path, which then goes to the print helper;
     * no password is applied here.
     */
    public void onPrintClick(View view) {
        if (!VipUtils.isCanUseVip()) {
            switch (funType) {
                case 0:
                    TrackHelper.track("wjsm_multiple_print_click");
                    PaySourceConstants.source_pay = "print_wjsm_multip";
                    break;
                case 1:
                    TrackHelper.track("wjsm_books_print_click");
                    PaySourceConstants.source_pay = "print_wjsm_books";
                    break;
                case 2:
                    TrackHelper.track("my_doc_preview_pdf_print_click");
                    PaySourceConstants.source_pay = "print_mydoc_multip";
                    break;
                default:
                    break;
            }
            ARouter.getInstance().build("/vip/main/").navigation(this);
            return;
        }
        String path = PrintUtils.getPdfPath(this);
        // Removes any file already at the print path before the images are written there.
        FileUtils.deleteFile(path);
        //1、图片转pdf
        ArrayList<String> printList = new ArrayList<>();
        for (PdfEditItem item : adapter.getCurrentList()) {
            printList.add(item.getImagePath());
        }
        ViewFindUtils.imageToPdf(this, printList, path);
        //2、调用打印插件打印pdf
        PrintUtils.printPdf(this, path);
    }

    //超出限制提示框
    public void showOverLimitTipsDialog(AppCompatActivity appCompatActivity, String title, String pdfPath, ShareItemInfo shareItemInfo) {
        // Shown when an encrypted WeChat share exceeds the size limit. Compress and link both end
        // in encryption before anything is sent. The compress result's observer is tied to the
        // activity passed in.
        OverLimitTipsDialog overLimitTipsDialog = new OverLimitTipsDialog(this);
        overLimitTipsDialog.setOnItemClickListener(new OverLimitTipsDialog.OnItemClickListener() {
            @Override
            public void onCompressClick() {
                overLimitTipsDialog.dismiss();

                //压缩
                LoadingDialog loadingDialog = showSyncLoadingDialog("正在进行文档瘦身...");

                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
                // The title is the shown file name, extension included. A name scan.pdf becomes
                // "PDF_scan.pdf_", then the yyyyMMdd_HHmmss timestamp, then ".pdf", in
                // PdfUtils.ADDRESS.
                String outName = "PDF_" + title + "_" + format.format(System.currentTimeMillis()) + ".pdf";
                String outputCompressPDF = PdfUtils.ADDRESS + File.separator + outName;

                shareToWxViewModel.compressPdf(pdfPath, outputCompressPDF)
                        .observe(appCompatActivity, new Observer<CompressPdfStatus>() {
                            @Override
                            public void onChanged(CompressPdfStatus compressPdfStatus) {
                                loadingDialog.dismiss();
                                // A null status and a status without a file both count as failure;
                                // only the second shows the view model's error message.
                                if (compressPdfStatus != null) {
                                    if (compressPdfStatus.getPdfFile() == null) {
                                        Toast.makeText(BaseApplication.getApplication(), "文档瘦身失败，" + compressPdfStatus.getErrorMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        String compressFilePath = compressPdfStatus.getPdfFile();
                                        // If the file is still over the limit after compression,
                                        // it falls back to link sharing. Otherwise the compressed
                                        // file is encrypted and shared directly.
                                        if (WeChatShareHelper.overLimit(compressFilePath)) {
                                            Toast.makeText(BaseApplication.getApplication(), "文档瘦身仍超过10MB，正在生成链接分享", Toast.LENGTH_SHORT).show();
                                            PdfEditActivity.this.encryptToUploadShareWx(compressFilePath);
                                        } else {
                                            PdfEditActivity.this.encryptToShareWx(shareItemInfo, compressFilePath);
                                        }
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
                // The link choice encrypts and uploads the uncompressed file.
                PdfEditActivity.this.encryptToUploadShareWx(pdfPath);
            }
        });
        overLimitTipsDialog.show();
    }
}
