/*
 * Shows an original photo beside its restored version in PhotoCompareView and lets the user save
 * or share the result. onCreate injects the Intent extras through ARouter, then decodes both files
 * at the view's laid-out size. Results opened from history save or share without any check.
 * Otherwise, a user who passes neither VIP check needs a purchased count, an earlier consumption
 * in this activity, or an exchange entitlement, or is sent to the VIP page. Returning from that
 * page lets onResume slide in a pay-per-use banner. toConsume consumes a purchased count at most
 * once per activity.
 */
package com.garteto.old_photo_fix;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.old_photo_fix.utils.SavePicUtils;
import com.garteto.old_photo_fix.widget.PhotoCompareView;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.tf.TF_PriceTestVer;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialogHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.StatusBarHelper;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.CommonConfig;

public class OldPhotoFixPreviewActivity extends AppCompatActivity {
    PhotoCompareView photoCompareView;

    private UniversalBuyByPurchaseDialog1 universalBuyByPurchaseDialog;
    /**
     * Set only when the user is sent to the VIP page and never cleared. onResume reads it to
     * decide whether to show the pay-per-use banner.
     */
    private boolean isFromVIPPageBack = false;
    /**
     * Refreshed from the OLD_RESTORE purchase count at each save or share check; only whether it
     * is above zero matters.
     */
    private int intOldRestoreSaveAndShareTimes;

    /**
     * Becomes true after the first toConsume call, so later saves or shares in the same activity
     * skip the paywall and do not consume again.
     */
    private boolean hasCousume;
    String fileId;

    String oldPhotoPath;
    String restorePath;

    boolean isFromHistory;

    private ImageView iv_close_frame;
    private LinearLayout ll_banner_satisfaction, layout_common_buy_tips;
    private TextView tv_satis_info, tv_satis_yes, tv_satis_no, tv_pay_times_info, tv_pay_times_view_detail;
    private ImageView iv_common_notice_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.translateStatusBarAndNavigationBar(this, true);
        // Must run before isFromHistory is read below and before the posted Runnable reads the two
        // paths.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_old_photo_fix_preview);
        photoCompareView = findViewById(R.id.photo_compare_view);

        ll_banner_satisfaction = findViewById(R.id.ll_satisfaction);
        tv_satis_info = findViewById(R.id.tv_satis_info);
        tv_satis_yes = findViewById(R.id.tv_satis_yes);
        tv_satis_no = findViewById(R.id.tv_satis_no);
        iv_close_frame = findViewById(R.id.iv_close_frame);

        // Posting defers decoding until the view has been laid out, so getWidth and getHeight
        // return real sizes rather than zero, and both files are decoded against that size.
        photoCompareView.post(new Runnable() {
            @Override
            public void run() {
                int width = photoCompareView.getWidth();
                int height = photoCompareView.getHeight();

                Bitmap bitmapOld = BitmapUtil.getBitmapFromFilePath(oldPhotoPath, width, height);
                Bitmap bitmapNew = BitmapUtil.getBitmapFromFilePath(restorePath, width, height);
                photoCompareView.setImageBitmap(bitmapOld);
                photoCompareView.setFixedBitmap(bitmapNew);
            }
        });
        BehaviorTrackHelper.notifyTarget(new BehaviorBean("old_photo_restore"));
        TrackHelper.track("old_photo_fix_preview");

        tv_satis_info.setText(getString(R.string.of_tv_satis_info));
        //满意度调查横幅，关闭后不再显示
        boolean isShowBannerTaSatisfied = (boolean) SharedPreferencesUtils.get(this, "type_old_restore", true);
        ll_banner_satisfaction.setVisibility(isShowBannerTaSatisfied ? View.VISIBLE : View.GONE);
        tv_satis_yes.setOnClickListener(v -> {
            ll_banner_satisfaction.setVisibility(View.GONE);
            TrackHelper.track("lzpfx_satisfied");
            BehaviorTrackHelper.notifyTarget(new BehaviorBean("lzpxf_my", "satis"));
        });
        tv_satis_no.setOnClickListener(v -> {
            ll_banner_satisfaction.setVisibility(View.GONE);
            TrackHelper.track("lzpxf_unsatisfied");
        });
        iv_close_frame.setOnClickListener(v -> {
            ll_banner_satisfaction.setVisibility(View.GONE);
            SharedPreferencesUtils.put(this, "type_old_restore", false);
        });
        layout_common_buy_tips = findViewById(R.id.layout_common_buy_tips);
        tv_pay_times_info = findViewById(R.id.tv_pay_times_info);
        tv_pay_times_view_detail = findViewById(R.id.tv_pay_times_view_detail);
        iv_common_notice_close = findViewById(R.id.iv_common_notice_close);
        tv_pay_times_info.setText("老照片修复成功后保存和分享可按次购买啦！");
        // The interstitial is shown only in test group D of this price test, and only for a fresh
        // result, not one reopened from history.
        if (TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("D")) {
            if (!isFromHistory) {
                WMCommon.showInterstitial(this, "old_fix");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the consume-count lifecycle that a save or share started.
        ConsumeBuyCountHelper.endConsumeCountLifecycle();
        super.onDestroy();
    }

    public void onFixPreviewCloseClick(View view) {
        finish();
    }

    public void onFixPreviewSaveClick(View view) {
        // History results skip the paywall and consumption. On success, a toast is shown and the
        // activity closes.
        if (isFromHistory) {
            SavePicUtils.savePic(oldPhotoPath, restorePath, new SavePicUtils.SaveListener() {
                @Override
                public void failure(String msg) {
                    Toast.makeText(WMCommon.getApp(), "保存失败 - " + msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void success() {
                    Toast.makeText(WMCommon.getApp(), "已保存到相册", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
            return;
        }

        // Passing either VIP check skips the paywall. Example: with no VIP, a count of 0, nothing
        // consumed and no exchange, isShowVip stays true, so the user goes to the VIP page and
        // nothing is saved. A count of 1 falls through to saving.
        if (!VipUtils.isCanUseVip() && !VipUtils.isVipForLZPXF()) {
            //vip过期 or 非VIP 状态
            //判断虚拟币数量
            intOldRestoreSaveAndShareTimes = UniversalBuyByPurchaseHelper.getAvailableBuyCount("OLD_RESTORE");
            boolean isShowVip = true;
            //已兑换功能权益时不跳转支付界面
            boolean hasExchange = FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.LZPXF);
            if (intOldRestoreSaveAndShareTimes > 0 || hasCousume || hasExchange) {
                isShowVip = false;
            }
            if (isShowVip) {
                //跳转支付界面
                isFromVIPPageBack = true;
                PaySourceConstants.source_pay = "lzpxf_save";
                toVipPage();
                return;
            }
        }
        // The type is stored and the lifecycle started before saving, but toConsume runs only in
        // the success callback, so a failed save never reaches it.
        ConsumeBuyCountHelper.saveTypeToLocal("OLD_RESTORE");
        ConsumeBuyCountHelper.startConsumeCountLifecycle();
        SavePicUtils.savePic(oldPhotoPath, restorePath, new SavePicUtils.SaveListener() {
            @Override
            public void failure(String msg) {
                Toast.makeText(WMCommon.getApp(), "保存失败 - " + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success() {
                Toast.makeText(WMCommon.getApp(), "已保存到相册", Toast.LENGTH_SHORT).show();
                // Broadcasts the local action finshme to any registered receiver before this
                // activity finishes.
                LocalBroadcastManager.getInstance(OldPhotoFixPreviewActivity.this).sendBroadcast(new Intent("finshme"));
                toConsume();
                finish();
            }
        });
    }

    /**
     * Calls whetherConsumeBuyCount at most once per activity instance, because save and share both
     * route through here and hasCousume blocks repeats.
     */
    private void toConsume() {
        //未消耗时，消耗虚拟币
        if (!hasCousume) {
            ConsumeBuyCountHelper.whetherConsumeBuyCount();
            hasCousume = true;
        }
    }


    /**
     * Unlike save, share opens the dialog and consumes right away, without waiting for any share
     * outcome.
     */
    public void onFixPreviewShareClick(View view) {
        if (isFromHistory) {
            BottomShareDialogHelper.showDialogWithShareImage(this, restorePath);
            return;
        }
        boolean isShowVip = true;
        if (!VipUtils.isCanUseVip() && !VipUtils.isVipForLZPXF()) {
            //vip过期 or 非VIP 状态
            //判断虚拟币数量
            intOldRestoreSaveAndShareTimes = UniversalBuyByPurchaseHelper.getAvailableBuyCount("OLD_RESTORE");
            //已兑换功能权益时不跳转支付界面
            boolean hasExchange = FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.LZPXF);
            if (intOldRestoreSaveAndShareTimes > 0 || hasCousume || hasExchange) {
                isShowVip = false;
            }
            if (isShowVip) {
                //跳转支付界面
                isFromVIPPageBack = true;
                PaySourceConstants.source_pay = "lzpxf_share";
                toVipPage();
                return;
            }
        }
        BottomShareDialogHelper.showDialogWithShareImage(this, restorePath);
        ConsumeBuyCountHelper.saveTypeToLocal("OLD_RESTORE");
        ConsumeBuyCountHelper.startConsumeCountLifecycle();
        toConsume();
    }

    /**
     * 跳到VIP 购买页面
     */
    private void toVipPage() {
        // Opens the VIP purchase screen through the ARouter path /vip/main/. Callers set
        // PaySourceConstants.source_pay first to record whether save or share triggered it.
        ARouter.getInstance().build("/vip/main/")
                .navigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is skipped for the TF flavor here, and for the huawei flavor inside
        // initCommonBuyByTimesUI.
        if (!FlavorUtil.isTFFlavor()) {
            initCommonBuyByTimesUI();
        }
    }

    private void initCommonBuyByTimesUI() {
        if ("huawei".equalsIgnoreCase(CommonConfig.getInstance().flavor)) {
            return;
        }
        // The banner appears only after a trip to the VIP page, while neither VIP check passes,
        // and only if the banner is currently hidden. The visibility check keeps later onResume
        // calls from re-adding listeners and replaying the animation.
        boolean isShowPayTip = isFromVIPPageBack && (!VipUtils.isCanUseVip() && !VipUtils.isVipForLZPXF() && layout_common_buy_tips.getVisibility() == View.GONE);
        if (!isShowPayTip) {
            return;
        }
        //查看详情
        tv_pay_times_view_detail.setOnClickListener(v -> {
            TrackHelper.track("lzpxf_by_times_banner_detail");
            TrackHelper.track("click_top_look_details", "OLD_RESTORE");
            // The dialog is built once and reused, and the isShowing check stops a second tap from
            // showing it again.
            if (universalBuyByPurchaseDialog == null) {
                universalBuyByPurchaseDialog = new UniversalBuyByPurchaseDialog1(this, "OLD_RESTORE")
                        .setOnPayCallback(new UniversalBuyByPurchaseDialog1.SimpleOnPayCallback() {
                            @Override
                            public void onSuccess() {

                            }
                        });
            }
            if (!universalBuyByPurchaseDialog.isShowing()) {
                universalBuyByPurchaseDialog.show();
            }
        });
        iv_common_notice_close.setOnClickListener(v -> {
            layout_common_buy_tips.setVisibility(View.GONE);
            TrackHelper.track("lzpxf_by_times_banner_close");
        });
        //展示
        layout_common_buy_tips.setVisibility(View.VISIBLE);
        // Posted so that the banner has been measured. It starts above its resting place by its
        // height plus dp_7 and slides to 0 over 1500 ms. Example: a 120 px banner with dp_7 of 21
        // px starts at -141.
        layout_common_buy_tips.post(() -> {
            ObjectAnimator goUp = ObjectAnimator
                    .ofFloat(layout_common_buy_tips, "translationY",
                            -layout_common_buy_tips.getHeight() - getResources().getDimensionPixelSize(R.dimen.dp_7),
                            0)
                    .setDuration(1500);
            goUp.start();
        });
        TrackHelper.track("lzpxf_by_times_banner_show");
        TrackHelper.track("show_top_buy_tips", "OLD_RESTORE");
    }
}
