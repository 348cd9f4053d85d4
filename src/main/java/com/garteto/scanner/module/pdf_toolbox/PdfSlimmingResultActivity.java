/*
 * Shows the result of a PDF size reduction: the output file's size, a satisfaction banner, an
 * optional native ad and share actions. start() passes the source and output paths as extras and
 * launches the screen for a result with request code 9. onCreate reads both paths, then shows the
 * formatted size of the output file or, if that file doesn't exist, hides the centre container and
 * shows a toast. Click handlers close the screen, complete it, or open a bottom share dialog whose
 * chosen item sends the output file to WeChat through the view model or to another app through
 * ShareHelper.
 */
package com.garteto.scanner.module.pdf_toolbox;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garteto.ad.NativeAdLifecycleObserver;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.ShareToWxViewModel;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialog;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareItemInfo;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;

import java.io.File;

public class PdfSlimmingResultActivity extends PdfToolboxBaseActivity {
    /**
     * Both are set from the extras in onCreate; the share actions use only dstPdfFilePath.
     */
    private String srcPdfFilePath, dstPdfFilePath;
    private RelativeLayout centerContainer;
    private TextView tvSlimmingInfo;
    private ShareToWxViewModel shareToWxViewModel;
    TextView tvSatisYes;
    TextView tvSatisNo;
    View bannerSatis;
    ImageView ivCloseFrame;
    TextView tv_satis_info;
    private NativeAdLifecycleObserver nativeAdLifecycleObserver;

    public static void start(Activity context, String srcPdfFilePath, String dstPdfFilePath) {
        Intent intent = new Intent(context, PdfSlimmingResultActivity.class);
        intent.putExtra("key_src_pdf_path", srcPdfFilePath);
        intent.putExtra("key_dst_pdf_path", dstPdfFilePath);
        context.startActivityForResult(intent, 9);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_slimming_result);
        TrackHelper.track("pdf_work_done");
        // Built with an application-backed factory so the view model can reach the application
        // context.
        shareToWxViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication()))
                .get(ShareToWxViewModel.class);
        // The observer is tied to this activity's lifecycle, and an ad is loaded into the
        // container only when VipUtils.isShowAd() allows it.
        nativeAdLifecycleObserver = new NativeAdLifecycleObserver(getLifecycle());
        if (VipUtils.isShowAd()) {
            ViewGroup adContainer = findViewById(com.garteto.scanner.module.file_scan.R.id.ll_native_ad_container);
            nativeAdLifecycleObserver.loadNativeAd(this, "native", adContainer);
        }
        centerContainer = findViewById(R.id.rl_center_container);
        tvSlimmingInfo = findViewById(R.id.tv_pdf_slimming_size_info);

        bannerSatis = findViewById(R.id.ll_banner_parent_satis);
        tv_satis_info = findViewById(R.id.tv_satis_info);
        tvSatisYes = findViewById(R.id.tv_satis_yes);
        tvSatisNo = findViewById(R.id.tv_satis_no);
        ivCloseFrame = findViewById(R.id.iv_close_frame);


        // Yes and No hide the banner for this screen only and log the answer; only the close icon
        // below stores false, which hides the banner on later result screens too.
        tvSatisYes.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);
            TrackHelper.track("satis_pdf_tool_handle_yes", "pdf_tool_7");
        });
        tvSatisNo.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);
            TrackHelper.track("satis_pdf_tool_handle_no", "pdf_tool_7");
        });
        ivCloseFrame.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);
            SharedPreferencesUtils.put(PdfSlimmingResultActivity.this, "pdf_tool_handle_satisfaction", false);
        });

        tv_satis_info.setText(getString(R.string.common_satisfaction_handle));
        // The preference defaults to true, so the banner shows until the user dismisses it with
        // the close icon.
        if ((Boolean) SharedPreferencesUtils.get(this, "pdf_tool_handle_satisfaction", true)) {
            bannerSatis.setVisibility(View.VISIBLE);
        } else {
            bannerSatis.setVisibility(View.GONE);
        }


        srcPdfFilePath = getIntent().getStringExtra("key_src_pdf_path");
        dstPdfFilePath = getIntent().getStringExtra("key_dst_pdf_path");
        // start() must supply a non-null output path, because it is turned into a File here before
        // any check.
        File dstFile = new File(dstPdfFilePath);
        if (dstFile.exists()) {
            // Formats the byte count as a readable size string for the current context.
            String sizeInfo = Formatter.formatFileSize(this, dstFile.length());
            tvSlimmingInfo.setText(String.format("%s", sizeInfo));
        } else {
            centerContainer.setVisibility(View.GONE);
            Toast.makeText(WMCommon.getApp(), "瘦身失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes a View so it can serve as a click handler, and it finishes without setting a result.
     */
    public void onPdfSlimmingResultCloseClick(View view) {
        finish();
    }

    public void onPdfSlimmingResultCompleteClick(View view) {
        // Ends the screen with RESULT_CANCELED, unlike the close handler, which leaves the default
        // result.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void onPdfShareItemClick(final ShareItemInfo shareItemInfo) {
        // WeChat targets go through the view model, and all other targets get the output file
        // through ShareHelper with the chosen app's resolve info.
        if (shareItemInfo.isWeChatShare()) {
            shareToWxViewModel.shareToWx(this, "", shareItemInfo, dstPdfFilePath);
        } else {
            ShareHelper.share(PdfSlimmingResultActivity.this, shareItemInfo.getResolveInfo(), dstPdfFilePath);
        }
    }

    public void pdfSlimmingShareClick(View view) {
        BottomShareDialog shareDialog = BottomShareDialog.newInstance("application/*");
        FragmentManager fragmentManager = PdfSlimmingResultActivity.this.getSupportFragmentManager();
        shareDialog.show(fragmentManager, "bottomShareDialog");
        // The listener is attached after show(), and each click sets ShareHelper.clickShare before
        // the output file is shared.
        shareDialog.setOnItemClickListener(new BottomShareDialog.ShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ShareItemInfo shareItemInfo) {
                ShareHelper.clickShare = true;
                onPdfShareItemClick(shareItemInfo);
            }
        });
    }
}
