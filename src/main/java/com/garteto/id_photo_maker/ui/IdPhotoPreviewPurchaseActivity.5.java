package com.garteto.id_photo_maker.ui;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.viewmodel.PreviewPurchaseViewModel;
import com.garteto.student_cert.callback.SimpleUserManagerCallback;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.tracker.umeng.UmengTrackHelper;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.alipay.AliPayManager;
import com.wm.common.CommonConfig;
import com.wm.common.pay.PayAdapter;
import com.wm.common.pay.PayInfoBean;
import com.wm.common.user.UserManager;
import com.wm.weixin.WxPayManager;
import java.util.List;

//证件照预览购买页面
public class IdPhotoPreviewPurchaseActivity extends IdPhotoBaseActivity {

    RadioGroup rgPayWay;
    PreviewPurchaseViewModel viewModel;

    /**
     * 显示的价格
     */
    private double displayPrice = 3.99;

    /**
     * 实际支付的价格
     */
    private double realPrice = 3.99;

    /**
     * 支付结果回调
     */
    private PayAdapter.Callback purchaseCallback;

    boolean wxPayType = true;

    private void realPurchase() {
        // Set before either payment channel starts, whether or not the payment later completes.
        viewModel.setNeedRequestServerAgain(true);

        List<PayInfoBean> payInfoList;
        String title;
        // The charged amount is reset to the displayed price on every attempt, so a shown 3.99 is
        // also what gets charged.
        double totalPrice = displayPrice;
        realPrice = totalPrice;
        StringBuilder builder;
        builder = new StringBuilder();
        builder.append(CommonConfig.getInstance().getAppName());
        builder.append(" - \u8bc1\u4ef6\u7167\u4fdd\u5b58");
        title = builder.toString();
        payInfoList = buildPayInfo(totalPrice, "id_photo_save");
        UmengTrackHelper.submitOrder("func_id_save_photo_one_time", realPrice);
        int checkedId;
        // Any id other than the WeChat button, including -1 when nothing is checked, falls through
        // to Alipay.
        checkedId = this.rgPayWay.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_pay_wx) { // 微信支付
            this.wxPayType = true;
            // Both channels take the same "id_photo_save" tag that was passed to buildPayInfo;
            // keep them matching.
            WxPayManager.getInstance().pay(this, payInfoList, realPrice, title, this.purchaseCallback, "id_photo_save", null);
        } else {
            this.wxPayType = false;
            AliPayManager.getInstance().pay(this, payInfoList, realPrice, title, this.purchaseCallback, "id_photo_save", null);
        }
    }

    private void purchase() {
        // vivo 渠道不要求先登录
        if (!com.wm.common.user.UserManager.getInstance().isLogin()
                && !"vivo".equals(CommonConfig.getInstance().getFlavor())) {
            UserManager.getInstance().getLoginDialogV2(this, loginCallback).setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin()).show();
        } else {
            realPurchase();
        }
    }

    private void navigateToMyDocAndFinish() {
        finish();
        // Only experiment value 1 opens the main page at tab index 1; every other value opens the
        // document history.
        if (ABTest.getHomePageExperiment() == 1) {
            ARouter.getInstance().build("/app/main_v5/").withInt("home_index", 1).navigation();
        } else {
            ARouter.getInstance().build("/history/document/").navigation();
        }
    }

    private SimpleUserManagerCallback loginCallback;
}
