/*
 * Lets the user stamp a text watermark on the pages of a PDF, preview it and share the exported
 * file. start passes a list of strings under key_values and the source PDF path under
 * key_pdf_name. onCreate hands that list to PdfEditViewModel.fetchData, shows the result in a
 * diffing adapter, and opens the watermark dialog shortly after each delivery. Confirming the
 * dialog asks the view model for watermarked items, and the clear button asks for plain ones. The
 * showWatermark, watermarkText and watermarkColor fields carry that choice to realShare, which
 * needs VIP and exports a PDF sized from the list width before handing it to WeChat or another
 * chosen app.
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
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.recyclerview.extensions.AsyncDifferConfig;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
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
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.ShareToWxViewModel;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialog;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareItemInfo;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FileUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfAddWatermarkActivity extends PdfToolboxBaseActivity {
    View vAddWatermark;
    View vClearWatermark;
    /**
     * True only while the previewed pages carry the watermark. The dialog's confirm path sets it,
     * onPdfClearWatermarkClick clears it, and realShare reads it.
     */
    boolean showWatermark = false;
    /**
     * initData replaces this with #66FF0000, a red whose alpha byte 0x66 gives about 40% opacity.
     * The dialog later overwrites it with the entry of colors that the user picks.
     */
    int watermarkColor = 0;
    String watermarkText = "";
    /**
     * Path of the source PDF from the key_pdf_name extra. initData derives the output name from
     * it, so it must be set before initData runs.
     */
    String pdfFilePath;
    String fileNameNoEx;
    String fileName;

    PdfEditViewModel viewModel;
    ShareToWxViewModel shareToWxViewModel;
    List<String> listExtra;
    PdfEditAdapter adapter;

    RecyclerView recyclerView;
    ImageView ivVipIcon;

    View bannerSatis;
    TextView tv_satis_info,tvSatisYes,tvSatisNo;
    ImageView ivCloseFrame;

    private void initData() {
        // The config hands this item callback to the adapter. AsyncDifferConfig computes list
        // diffs off the main thread by default.
        PdfEditItemDiffUtilItemCallback diffUtilItemCallback =
                new PdfEditItemDiffUtilItemCallback();
        AsyncDifferConfig<PdfEditItem> config = new AsyncDifferConfig
                .Builder<>(diffUtilItemCallback)
                .build();
        adapter = new PdfEditAdapter(config);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new OneItemDecoration((int) PageSizeHelper.dp2px(10)));

        ivVipIcon.setVisibility(VipUtils.isCanUseVip()?View.GONE : View.VISIBLE);

        // Clearing stays disabled until a watermark has been applied.
        vClearWatermark.setEnabled(false);

        watermarkColor = Color.parseColor("#66FF0000");
        fileNameNoEx = FileUtils.getFileNameNoExtension(new File(pdfFilePath).getName());
        // The output name is 水印_PDF_, the source base name, an underscore, the unique string and
        // .pdf. It is fixed once here, so every share in this session writes the same path.
        fileName = "水印_PDF_"+fileNameNoEx+"_"+ DateHelper.getTodayUniqueString()+".pdf";
    }

    private void realShare(ShareItemInfo shareItemInfo) {
        showSyncLoadingDialog("正在保存pdf文件");

        // The cast applies before the multiplication. If dp2px(10) returned 30.0, margin would be
        // 60, and a 1080 px wide list would give a 1020 px page whose height comes from
        // PageSizeHelper.A4.
        int margin = (int) PageSizeHelper.dp2px(10) * 2;
        // The measured width is 0 until the list has been laid out. realShare is reached only from
        // the share sheet's click, which comes after layout.
        int pdfPageWidth = recyclerView.getMeasuredWidth() - margin;
        int pdfPageHeight = PageSizeHelper.A4.getPageHeight(pdfPageWidth);

        File tempPdfFile = new File(FilePathUtil.getPDFDir(WMCommon.getApp()), fileName);

        LiveData<String> outputPath;
        // The flag tells the view model whether to draw watermarkText in watermarkColor onto the
        // exported pages. Both branches pass the current text and color.
        if (showWatermark) {
            outputPath = viewModel.sharePdf(adapter.getCurrentList(),
                    tempPdfFile.getAbsolutePath(),
                    pdfPageWidth, pdfPageHeight,true,
                    watermarkText,watermarkColor);
        } else {
            outputPath = viewModel.sharePdf(adapter.getCurrentList(),
                    tempPdfFile.getAbsolutePath(),
                    pdfPageWidth, pdfPageHeight,false,
                    watermarkText,watermarkColor);
        }

        outputPath.observe(this, permanentPdfFile -> {
            dismissSyncLoadingDialog();
            // A null path from the view model means the export failed, so a failure toast is shown
            // and nothing is shared.
            if (permanentPdfFile == null) {
                Toast.makeText(WMCommon.getApp(),"分享失败",Toast.LENGTH_SHORT).show();
            } else {
                // 微信渠道需要特殊处理
                if (shareItemInfo.isWeChatShare()) {
                    // WeChat shares go through ShareToWxViewModel together with the source base
                    // name. Other apps get the file directly through ShareHelper.
                    shareToWxViewModel.shareToWx(this, fileNameNoEx, shareItemInfo,
                            permanentPdfFile);
                } else {
                    ShareHelper.share(PdfAddWatermarkActivity.this,shareItemInfo.getResolveInfo(),
                            permanentPdfFile);
                }

                // Reached only after a non-null path, so a failed export does not call
                // subUsableNum.
                VipUtils.subUsableNum();
            }
        });
    }

    private AlertDialog waterMarkDialog;
    /**
     * Resolved from the application context when the activity is created. The dialog indexes this
     * array with the checked radio button's child position, so the group's children must line up
     * with these six entries; a checked child at position 6 or more would throw
     * ArrayIndexOutOfBoundsException.
     */
    private int[] colors = {
            ContextCompat.getColor(WMCommon.getApp(), com.garteto.scanner.module.file_scan.R.color.color_wm1),
            ContextCompat.getColor(WMCommon.getApp(), com.garteto.scanner.module.file_scan.R.color.color_wm2),
            ContextCompat.getColor(WMCommon.getApp(), com.garteto.scanner.module.file_scan.R.color.color_wm3),
            ContextCompat.getColor(WMCommon.getApp(), com.garteto.scanner.module.file_scan.R.color.color_wm4),
            ContextCompat.getColor(WMCommon.getApp(), com.garteto.scanner.module.file_scan.R.color.color_wm5),
            ContextCompat.getColor(WMCommon.getApp(), com.garteto.scanner.module.file_scan.R.color.color_wm6)
    };

    private void showWaterMarkDialog() {
        View view = LayoutInflater.from(this).inflate(com.garteto.scanner.module.file_scan.R.layout.dialog_add_watermark,null);
        TextInputEditText etContent = view.findViewById(com.garteto.scanner.module.file_scan.R.id.et_content);
        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
        // Pre-filled default text. Select-all-on-focus lets typing replace it in one go.
        etContent.setText("请勿盗用");
        etContent.setSelectAllOnFocus(true);
        etContent.requestFocus();
        // The keyboard is toggled 300 ms later, after the focus request above.
        etContent.postDelayed(this::showHideSoftKeyBroad,300);
        RadioGroup radioGroup = view.findViewById(com.garteto.scanner.module.file_scan.R.id.rg_color);
        AppCompatSeekBar seekBar = view.findViewById(com.garteto.scanner.module.file_scan.R.id.sb_size);
        TextView tvSizeTitle = view.findViewById(com.garteto.scanner.module.file_scan.R.id.tv_size_title);
        tvSizeTitle.setVisibility(View.GONE);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                AppCompatRadioButton viewById = view.findViewById(checkedId);
                int index = group.indexOfChild(viewById);
            }
        });
        // The first radio button is checked by default, which maps to colors[0].
        AppCompatRadioButton rbDefault = (AppCompatRadioButton) radioGroup.getChildAt(0);
        rbDefault.setChecked(true);
        // Sets a size range of 8 to 50 with 13 preset; setMin exists only from API 26. The slider
        // and its title are both hidden.
        seekBar.setMax(50);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(8);
        }
        seekBar.setProgress(13);
        seekBar.setVisibility(View.GONE);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The dialog is built on the first call only and then reused, so its buttons keep acting
        // on the views inflated during that first call.
        if (waterMarkDialog == null) {
            waterMarkDialog = new AlertDialog.Builder(PdfAddWatermarkActivity.this)
                    .setView(view)
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        showHideSoftKeyBroad();

                        // Runs 500 ms after the keyboard toggle, and an empty field leaves the
                        // preview and flags unchanged. Emptiness is checked before trimming, so
                        // input such as two spaces passes and sets watermarkText to an empty
                        // string.
                        recyclerView.postDelayed(()  -> {
                            if (!TextUtils.isEmpty(etContent.getText())) {
                                if (seekBar.getProgress() > 8) {
                                    seekBar.getProgress();
                                }
                                watermarkText = etContent.getText().toString().trim();
                                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                                AppCompatRadioButton btColor = view.findViewById(radioButtonId);
                                int index = radioGroup.indexOfChild(btColor);
                                // The checked button's position in the group picks the color; with
                                // the default first button this is colors[0].
                                watermarkColor = colors[index];

                                viewModel.showWatermark(adapter.getCurrentList(),
                                        watermarkText,watermarkColor)
                                        .observe(PdfAddWatermarkActivity.this,
                                                newItems -> {
                                                    vClearWatermark.setEnabled(true);
                                                    showWatermark = true;
                                                    // Submitting null first clears the differ. The new
                                                    // list is then dispatched as all-new rows, so every
                                                    // page rebinds even if the item callback reports
                                                    // items as unchanged.
                                                    adapter.submitList(null);
                                                    adapter.submitList(newItems);
                                                });
                            }
                        },500);
                    })
                    .setNegativeButton("取消",(dialog,which) -> {
                        dialog.dismiss();
                        showHideSoftKeyBroad();
                    })
                    .create();
        }
        waterMarkDialog.show();
    }

    /**
     * Opens the editor with the list of strings later passed to fetchData and the path of the
     * source PDF.
     */
    public static void start(Activity context,ArrayList<String> values,String pdfName){
        Intent intent = new Intent(context, PdfAddWatermarkActivity.class);
        intent.putStringArrayListExtra("key_values",values);
        intent.putExtra("key_pdf_name",pdfName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_add_watermark);
        viewModel = ViewModelProviders.of(this).get(PdfEditViewModel.class);
        shareToWxViewModel = new ViewModelProvider(this,new ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication())).get(ShareToWxViewModel.class);

        recyclerView = findViewById(R.id.pdf_watermark_recycler_view);
        vAddWatermark = findViewById(R.id.bt_add_watermark);
        vClearWatermark = findViewById(R.id.bt_clear_watermark);
        ivVipIcon = findViewById(R.id.iv_pdf_add_watermark_vip);

        bannerSatis = findViewById(R.id.ll_banner_parent_satis);

        tv_satis_info = findViewById(R.id.tv_satis_info);
        tvSatisYes = findViewById(R.id.tv_satis_yes);
        tvSatisNo = findViewById(R.id.tv_satis_no);
        ivCloseFrame = findViewById(R.id.iv_close_frame);

        tvSatisYes.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);
            TrackHelper.track("satis_pdf_tool_handle_yes","pdf_tool_6");
        });
        tvSatisNo.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);
            TrackHelper.track("satis_pdf_tool_handle_no","pdf_tool_6");
        });
        ivCloseFrame.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);
            SharedPreferencesUtils.put(this,"pdf_tool_handle_satisfaction",false);
        });

        tv_satis_info.setText(getString(R.string.common_satisfaction_handle));
        // Uses the same key as the stitching screen, so closing the banner on either screen hides
        // it on both.
        boolean isShowPdfToolBanner = (boolean) SharedPreferencesUtils.get(this, "pdf_tool_handle_satisfaction", true);
        if (isShowPdfToolBanner) {
            bannerSatis.setVisibility(View.VISIBLE);
        } else {
            bannerSatis.setVisibility(View.GONE);
        }

        listExtra = getIntent().getStringArrayListExtra("key_values");
        // Read before initData, which builds a File from it; a missing extra would make that File
        // constructor throw NullPointerException.
        pdfFilePath = getIntent().getStringExtra("key_pdf_name");

        // Registered before initData creates adapter. This works because LiveData delivers only
        // once the activity is started, and by then initData has run.
        viewModel.fetchData(listExtra).observe(this, new Observer<List<PdfEditItem>>() {
            @Override
            public void onChanged(List<PdfEditItem> list) {
                adapter.submitList(list);
                // 进入后自动出现水印弹框
                vAddWatermark.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onPdfAddWatermarkClick(vAddWatermark);
                    }
                },300);
            }
        });

        initData();
    }

    public void onPdfAddWatermarkClick(View v) {
        showWaterMarkDialog();
    }

    public void onPdfAddWatermarkCloseClick(View v) {
        finish();
    }

    public void onPdfAddWatermarkShareClick(View v) {

        // Non-VIP users are sent to the VIP purchase route and no share sheet opens.
        if (!VipUtils.isCanUseVip()) { // 没开通vip则跳转到vip购买界面
            ARouter.getInstance().build("/vip/main/").navigation();
            return;
        }

        TrackHelper.track("pdf_work_done");
        BottomShareDialog dialog = BottomShareDialog.newInstance("application/*");
        dialog.show(getSupportFragmentManager(),"bottomShareDialog");
        dialog.setOnItemClickListener(new BottomShareDialog.ShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ShareItemInfo shareItemInfo) {
                realShare(shareItemInfo);
            }
        });

    }

    public void onPdfClearWatermarkClick(View v) {
        // Unlike the confirm path, the list is submitted without a null first, so the differ
        // updates only the items the callback sees as changed.
        viewModel.hideWatermark(adapter.getCurrentList())
                .observe(this, newItems -> {
                    vClearWatermark.setEnabled(false);
                    // realShare will now export pages without a watermark, while watermarkText and
                    // watermarkColor keep their last values.
                    showWatermark = false;
                    adapter.submitList(newItems);
                });
    }
}
