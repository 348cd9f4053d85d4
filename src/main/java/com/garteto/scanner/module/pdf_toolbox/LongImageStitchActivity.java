/*
 * Lets the user stitch a list of image paths into one long image, optionally with a bottom
 * watermark, and share the result. onCreate reads the paths passed by start and asks
 * LongImageStitchViewModel to load them. Each loaded list is shown in a vertical RecyclerView
 * whose footer is a watermark view kept in step with a switch. When sharing, the switch state
 * decides both the output file and the watermark drawable passed to the view model. A satisfaction
 * banner is shown or hidden from a shared-preferences flag that its close button clears.
 */
package com.garteto.scanner.module.pdf_toolbox;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.pdf_toolbox.adapter.LongImageStitchAdapter;
import com.garteto.scanner.module.pdf_toolbox.bean.LongImageItem;
import com.garteto.scanner.module.pdf_toolbox.utils.DateHelper;
import com.garteto.scanner.module.pdf_toolbox.viewmodel.LongImageStitchViewModel;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.helper.OpenCVHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialog;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareItemInfo;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.log.L;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LongImageStitchActivity extends PdfToolboxBaseActivity {

    private RecyclerView longImageStitchRecyclerView;
    private LongImageStitchAdapter adapter;
    private LongImageStitchViewModel viewModel;

    private List<LongImageItem> longImageItems = new ArrayList<>();

    private SwitchCompat switchCompat;
    private ImageView ivVipIcon;

    /**
     * Target file when the watermark switch is off. It is created once in initData, with a name
     * built from DateHelper.getTodayUniqueString().
     */
    File longImageFile;
    View footerWatermarkView;
    File longImageWatermarkFile;

    View bannerSatis;
    TextView tv_satis_info,tvSatisYes,tvSatisNo;
    ImageView ivCloseFrame;

    /**
     * Inflates the footer lazily and caches it, so every add or remove call passes the same View
     * instance to the adapter.
     */
    private View inflateFooterWatermarkView() {
        if (footerWatermarkView == null) {
            footerWatermarkView = View.inflate(this,R.layout.watermark_layout,null);
        }
        return footerWatermarkView;
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        longImageStitchRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LongImageStitchAdapter(longImageItems);
        longImageStitchRecyclerView.setAdapter(adapter);

        // The switch starts checked for users who cannot use VIP, and the VIP icon is shown only
        // to them.
        boolean canUseVip = VipUtils.isCanUseVip();
        ivVipIcon.setVisibility(canUseVip? View.GONE : View.VISIBLE);
        switchCompat.setChecked(!canUseVip);
        // The listener is attached after setChecked above, so setting the initial state does not
        // run it.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) { // 加水印
                    adapter.addFooterView(inflateFooterWatermarkView());
                    longImageStitchRecyclerView.smoothScrollToPosition(adapter.getItemCount());
                } else {
                    // Without VIP the watermark cannot be turned off. The switch is forced back on
                    // and the VIP purchase route opens instead.
                    if (!VipUtils.isCanUseVip()) { // 没开通vip则跳转到vip购买界面
                        buttonView.setChecked(true);
                        ARouter.getInstance().build("/vip/main/").navigation();
                    } else {
                        adapter.removeFooterView(inflateFooterWatermarkView());
                    }
                }
            }
        });

        File imageDir = FilePathUtil.getImageDir();
        // Both output paths are fixed here for the life of the activity; the share handler picks
        // one by the switch state.
        longImageWatermarkFile = new File(imageDir, "长图_水印_"+DateHelper.getTodayUniqueString()+".jpg");
        longImageFile = new File(imageDir,"长图_"+DateHelper.getTodayUniqueString()+".jpg");

    }

    public static void start(Activity context,ArrayList<String> imageList) {
        Intent intent = new Intent(context, LongImageStitchActivity.class);
        intent.putStringArrayListExtra("key_values",imageList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_image_stitch);

        // OpenCV is started asynchronously and the outcome is only logged; nothing in this
        // activity waits for it.
        OpenCVHelper.initOpenCVAsync(new OpenCVHelper.OpenCVListener<Boolean>() {
            @Override
            public void onFailure(Throwable t) {
                L.e("PdfToolBox","initOpenCVAsync onFailure: ");
            }

            @Override
            public void onSuccess(Boolean result) {
                L.e("PdfToolBox","initOpenCVAsync onSuccess: "+result);
            }
        });

        longImageStitchRecyclerView = findViewById(R.id.long_image_stitch_recycler_view);
        ivVipIcon = findViewById(R.id.iv_long_image_vip_icon);
        switchCompat = findViewById(R.id.switch_long_image_watermark);

        bannerSatis = findViewById(R.id.ll_banner_parent_satis);

        tv_satis_info = findViewById(R.id.tv_satis_info);
        tvSatisYes = findViewById(R.id.tv_satis_yes);
        tvSatisNo = findViewById(R.id.tv_satis_no);
        ivCloseFrame = findViewById(R.id.iv_close_frame);

        tvSatisYes.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);
            TrackHelper.track("satis_pdf_tool_handle_yes","pdf_tool_2");
        });
        tvSatisNo.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);
            TrackHelper.track("satis_pdf_tool_handle_no","pdf_tool_2");
        });
        ivCloseFrame.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);
            // Storing false under this key hides the banner on later visits.
            // PdfAddWatermarkActivity reads the same key, so it hides the banner there too.
            SharedPreferencesUtils.put(this,"pdf_tool_handle_satisfaction",false);
        });

        tv_satis_info.setText(getString(R.string.common_satisfaction_handle));
        // The default true keeps the banner visible until the close button has stored false.
        boolean isShowPdfToolBanner = (boolean) SharedPreferencesUtils.get(this, "pdf_tool_handle_satisfaction", true);
        if (isShowPdfToolBanner) {
            bannerSatis.setVisibility(View.VISIBLE);
        } else {
            bannerSatis.setVisibility(View.GONE);
        }

        viewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(LongImageStitchViewModel.class);
        ArrayList<String> listExtra = getIntent().getStringArrayListExtra("key_values");
        // This observer uses adapter, which initData creates only after the observer is
        // registered. That works because LiveData delivers to a lifecycle observer only once the
        // activity is started, which happens after onCreate returns.
        viewModel.fetchData(listExtra).observe(this, list -> {
            adapter.setNewData(list);
            View view = inflateFooterWatermarkView();
            // Each delivered list re-applies the footer so it matches the switch state at that
            // moment.
            if (switchCompat.isChecked()) {
                adapter.addFooterView(view);
            } else {
                adapter.removeFooterView(view);
            }
        });

        initData();
    }

    public void onLongImageStitchCloseClick(View v) {
        finish();
    }

    public void onLongImageStitchShareClick(View v) {

        TrackHelper.track("pdf_work_done");

        ShareHelper.clickShare = true;

        // Zero means no watermark drawable. With the switch on, it becomes the bottom watermark
        // resource and the watermarked file path is used.
        int waterMarkResId = 0;
        String path = "";
        if (switchCompat.isChecked()) {
            waterMarkResId = R.drawable.pdf_toolbox_bottom_watermark;
            path = longImageWatermarkFile.getAbsolutePath();
        } else {
            path = longImageFile.getAbsolutePath();
        }

        // Copied into a final local because path is reassigned above, and the anonymous listeners
        // below can only capture effectively final variables.
        final String outputPath = path;
        LoadingDialog loadingDialog = showSyncLoadingDialog("正在保存...");

        viewModel.shareLongImage(adapter.getData(),outputPath,waterMarkResId)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean success) {
                        loadingDialog.dismiss();
                        // A null value still dismisses the loading dialog, but shows neither the
                        // share sheet nor the failure toast.
                        if (success != null) {
                            if (success) { // 合并成功
                                BottomShareDialog dialog = BottomShareDialog.newInstance("image/*");
                                dialog.show(getSupportFragmentManager(),"bottomShareDialog");
                                dialog.setOnItemClickListener(new BottomShareDialog.ShareAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, ShareItemInfo shareItemInfo) {
                                        ShareHelper.share(LongImageStitchActivity.this, shareItemInfo.getResolveInfo(), outputPath,
                                                "image/*");
                                    }
                                });
                            } else {
                                Toast.makeText(WMCommon.getApp(), "分享失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }
}
