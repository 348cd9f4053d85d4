/*
 * Drives a VIP subscription purchase screen. It builds the page views, picks the benefit images or
 * benefit list to show to new or returning users, and keeps an OrderBean in step with the chosen
 * plan, coupons, add-on purchase, a timed random discount and a task discount. Plan, coupon and
 * add-on choices arrive through update from CouponImpl, SubscribeStyleImpl and FunPurchaseImpl;
 * update rebuilds orderBean and redraws the buy buttons through refreshBuyButtonStatus. Both buy
 * buttons check the auto-renew agreement and go through prepareOrder, which records tracking
 * events and hands orderBean, or a copy with a dialog-chosen plan, to submitOrder. onCreate must
 * run initView before initEvent, and must set boolShowFormatConvertFunction before the image
 * setup, because those steps read the views and that flag.
 */
package com.garteto.scanner.module.usercenter.ui.vip;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.adapter.VipCompareAdapter;
import com.garteto.scanner.module.usercenter.adapter.VipExplanAdapter;
import com.garteto.scanner.module.usercenter.dialog.PreferentialOrderDialog;
import com.garteto.scanner.module.usercenter.dialog.RefundTipsDialog;
import com.garteto.scanner.module.usercenter.ui.DingYueShuoMingActivity;
import com.garteto.scanner.module.usercenter.ui.vip.bean.CouponBean;
import com.garteto.scanner.module.usercenter.ui.vip.bean.FunPurchaseBean;
import com.garteto.scanner.module.usercenter.ui.vip.bean.OrderBean;
import com.garteto.scanner.module.usercenter.ui.vip.bean.SubscribeStyleBean;
import com.garteto.scanner.module.usercenter.ui.vip.bean.VipExplanBean;
import com.garteto.scanner.module.usercenter.ui.vip.impl.CouponImpl;
import com.garteto.scanner.module.usercenter.ui.vip.impl.FunPurchaseImpl;
import com.garteto.scanner.module.usercenter.ui.vip.impl.SubscribeStyleImpl;
import com.garteto.scanner.module.usercenter.utils.UserInfoHelper;
import com.garteto.student_cert.callback.SimpleUserManagerCallback;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.abtest.ABTestMoFan;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.dialog.PayRandomPreferentialDialog;
import com.garteto.wm_common.tf.TF_PriceTestVer;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.tracking.TrackingHelper;
import com.garteto.wm_common.tracker.umeng.UmengPurchase;
import com.garteto.wm_common.tracker.umeng.UmengTrackHelper;
import com.garteto.wm_common.utils.DimensionUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FunctionUtil;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.TaskVipUtils;
import com.garteto.wm_common.utils.TimeUtils;
import com.garteto.wm_common.view.CustomScrollView;
import com.garteto.wm_common.vip.VipUtils;
import com.reyun.tracking.sdk.Tracking;
import com.obmeren.lib_base.log.L;
import com.mirolix.invoice.InvoiceManager;
import com.wm.alipay.AliManager;
import com.wm.common.CommonConfig;
import com.wm.common.privacy.WebActivity;
import com.wm.common.user.UserManager;
import com.wm.weixin.WxManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Abstract, so only subclasses are started; they can put plan, coupon and add-on views into
 * fl_subscribe_type, fl_coupon and fl_funpurchase through the protected add and remove methods
 * below.
 */
public abstract class SubscribeBaseActivity extends SubscribeBaseLogicActivity {

    /**
     * Set in onCreate to 1 or 2 from SPUtil.isNewCustom and the VIP state; prepareOrder maps it to
     * the purchase_type tracking value.
     */
    public int userGroup = 1; // 用户分组：1-新用户/2-老用户
    private RelativeLayout rl_pay;
    private CustomScrollView sv_scroll;
    private LinearLayout ll_wx_pay_way, ll_ali_pay_way;
    private ImageView iv_back, iv_vip_rights, iv_comments, iv_vip_rights_1, backTop;
    private TextView tv_service, tv_login, tv_vip_rights, tv_subscription_desc,
            tv_top_buy, tv_bottom_buy, tv_bottom_price, tv_bottom_price_tip, layout_autorenew_tip, tv_is_vip_already;

    private LinearLayout ll_bottom, ll_bottom_buy, fl_coupon, fl_subscribe_type, fl_funpurchase, ll_tips_refund, ll_auto_renew, ll_test_forever_vip;
    private RadioButton rb_wx_pay, rb_ali_pay;
    private AppCompatCheckBox cb_auto_renew;


    /**
     * Last plan sent by SubscribeStyleImpl. While it is null, update only stores the coupon and
     * add-on data and leaves orderBean untouched.
     */
    private SubscribeStyleBean subscribeStyleBeanSelected;
    /**
     * Read from FunctionUtil in onCreate before the image or list setup. When true it adds the
     * format-convert row and selects the images and counts that include it.
     */
    private boolean boolShowFormatConvertFunction = false;// 是否显示格式转化功能
    /**
     * Benefit rows shared by both adapters in initOppoDfPriceImgUser. Its size also sets the shown
     * function counts there and the compare list height in refreshCompareRecyclerViewLayout.
     */
    private List<VipExplanBean> vipExplanBeansList = new ArrayList<>();

    /**
     * Passed to showBackDialog each time prepareOrder runs.
     */
    public boolean showBackDialog = false;
    /**
     * Countdown of the random discount. It is kept so cancelTimer can stop the old countdown
     * before showRandomPreferentialView starts a new one, so two timers never write the same text
     * views.
     */
    private CountDownTimer countDownTimer;
    /**
     * Starts a countdown of time milliseconds that writes the minutes, seconds and milliseconds of
     * the remainder into the three text views. It returns at once while mMinute is null, which
     * holds until initRandomPreferential has found the views.
     */
    private void getCountDownTime(long time) {
        if (mMinute == null) return;
        // A 1 ms tick interval is requested so the millisecond digits keep moving.
        countDownTimer = new CountDownTimer(time,1) {
            @Override
            public void onTick(long leftTime) {

                // Example: leftTime 754321 gives day 0, hour 0, minute 12, second 34 and mm 321,
                // shown as 12, 34 and 321. The day and hour parts are subtracted out but not
                // displayed.
                long day = leftTime / (1000 * 60 * 60 * 24);//单位天
                long hour = (leftTime - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);//单位时
                long minute = (leftTime - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);//单位分

                long second = (leftTime - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;//单位秒
                long mm = leftTime - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60) - second * 1000;//单位毫秒

                // Values under 10 get a leading zero, so 7 shows as 07.
                mMinute.setText(String.valueOf(minute < 10 ? "0" + minute : minute));
                mSecond.setText(String.valueOf(second < 10 ? "0" + second : second));
                // Pads the milliseconds to three digits: 5 becomes 005 and 42 becomes 042.
                if (mm <= 9) {
                    mMills.setText("00" + mm);
                } else if (mm <= 99) {
                    mMills.setText("0" + mm);
                } else {
                    mMills.setText(String.valueOf(mm));
                }
            }

            @Override
            public void onFinish() {
                mMinute.setText("00");
                mSecond.setText("00");
                mMills.setText("000");
                mRrandomPreferential.setVisibility(View.GONE);
                // 未选中时优惠已退回，不再重复加回
                if (mRandomPreferential) {
                    orderBean.finalPrice = orderBean.finalPrice + mPreferentialPrice;
                }
                refreshBuyButtonStatus(orderBean);
            }
        }.start();
    }

    /**
     * Does nothing when no countdown is running. Clearing the field lets a later call see that no
     * countdown is running.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private View mRrandomPreferential;//随机优惠活动
    private TextView mMinute;
    private TextView mSecond;
    private TextView mMills;
    private TextView mPreferentPrice;
    /**
     * The one order being built. update rewrites its fields from the selected plan, the discount
     * toggle and dialogs adjust finalPrice, and the buy buttons submit it.
     */
    public OrderBean orderBean = new OrderBean();//订单
    /**
     * True while mPreferentialPrice is subtracted from orderBean.finalPrice; each toggle, and the
     * timer's finish, keeps the flag and the price in step.
     */
    private boolean mRandomPreferential = false;//是否选中随机优惠
    /**
     * Also chooses which stored end-time key showRandomPreferentialView reads; with 0 it reads
     * neither key, so the row stays hidden.
     */
    public int mRandomPreferentiaType = 0;// 1：浏览次数优惠，2：取消支付优惠
    /**
     * Created on first need and reused afterwards, so repeated triggers use one dialog.
     */
    private PayRandomPreferentialDialog mRandomPreferentialDialog;
    private LinearLayout mInvoiceLayout;//电子发票
    /**
     * Counts 15 seconds of viewing; it is cancelled in onDestroy and in its own onFinish.
     */
    private CountDownTimer mShowPageTimer;


    /**
     * Wires the click and scroll listeners. It reads the views found by initView, so it must run
     * after initView.
     */
    private void initEvent() {

        iv_back.setOnClickListener(view -> {
            goBack();
        });
        ll_tips_refund.setOnClickListener(view -> RefundTipsDialog.show(this));

        // Acts only when the scroll position crosses the bottom edge of tv_top_buy, so the bottom
        // bar animates once per crossing and not on every scroll event. Example: with the edge at
        // 600, moving from 590 to 610 shows the bar, and moving back from 610 to 590 hides it.
        sv_scroll.setScrollListener(new CustomScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(CustomScrollView view, int x, int y, int oldX, int oldY) {
                int top = tv_top_buy.getBottom();
                if (y >= top && oldY < top) {
                    showOrHideBottom(true);
                } else if (y < top && oldY >= top) {
                    showOrHideBottom(false);
                }
            }
        });

        backTop.setOnClickListener(v -> backTop());

        tv_service.setOnClickListener(view -> WMCommon.navigateServicePage(this));

        ll_wx_pay_way.setOnClickListener(view -> switchPayWay(R.id.ll_wx_pay_way));

        ll_ali_pay_way.setOnClickListener(view -> switchPayWay(R.id.ll_ali_pay_way));

        tv_top_buy.setOnClickListener(view -> {

            // Auto-renew plans need the agreement box ticked; otherwise a toast is shown and no
            // order is prepared.
            if (orderBean.isAutoRenew && !cb_auto_renew.isChecked()) {
                Toast.makeText(this, "请先勾选同意自动续费协议", Toast.LENGTH_LONG).show();
                return;
            }
            // When the order carries no coupon amount, the coupon views are cleared before
            // ordering.
            if(orderBean!=null&&orderBean.couponPrice==0){
                 removeCouponLayout();
            }
            prepareOrder();
        });
        // Bottom bar button with the same checks and order path as tv_top_buy.
        tv_bottom_buy.setOnClickListener(view -> {
            if (orderBean.isAutoRenew && !cb_auto_renew.isChecked()) {
                Toast.makeText(this, "请先勾选同意自动续费协议", Toast.LENGTH_LONG).show();
                return;
            }
            if(orderBean!=null&&orderBean.couponPrice==0){
                removeCouponLayout();
            }
            prepareOrder();
        });

        tv_subscription_desc.setOnClickListener(view -> {
            Intent intent = new Intent(SubscribeBaseActivity.this, DingYueShuoMingActivity.class);
            startActivity(intent);
        });
        // getTop is relative to the direct parent, so adding the parent's top gives the scroll
        // offset. The price-test layout scrolls to the compare list, and the other layouts scroll
        // to the rights image.
        tv_vip_rights.setOnClickListener(view -> {
            if (FlavorUtil.isTFPriceFlavor()) {
                RecyclerView view2 = findViewById(R.id.compareRecycler);
                ViewGroup viewGroup = (ViewGroup) view2.getParent();
                int topLocation = viewGroup.getTop();
                int topLocation2 = view2.getTop();
                sv_scroll.smoothScrollTo(0, topLocation + topLocation2);
            } else {
                ViewGroup viewGroup = (ViewGroup) iv_vip_rights.getParent();
                int topLocation = viewGroup.getTop();
                int topLocation2 = iv_vip_rights.getTop();
                sv_scroll.smoothScrollTo(0, topLocation + topLocation2);
            }
        });
    }


    private void backTop() {
        sv_scroll.smoothScrollTo(0, 0);
    }

    /**
     * Builds the benefit list for the price-test layout and fills both the grid and the compare
     * list from it. Both layout managers refuse vertical scrolling and nested scrolling is off, so
     * the lists lay out every row and sv_scroll does all the scrolling.
     */
    private void initOppoDfPriceImgUser() {
        final RecyclerView view = findViewById(R.id.compareRecycler);
        final RecyclerView v2 = findViewById(R.id.explanRecycler);
        view.setHasFixedSize(true);
        view.setNestedScrollingEnabled(false);
        v2.setHasFixedSize(true);
        v2.setNestedScrollingEnabled(false);
        final float density = getResources().getDisplayMetrics().density;
        int w = getResources().getDisplayMetrics().widthPixels;
        VipExplanAdapter adapter1 = new VipExplanAdapter();
        // The grid has three columns, so 20 rows fill seven lines, the last holding two cells.
        v2.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        v2.setAdapter(adapter1);
        VipCompareAdapter adapter = new VipCompareAdapter();
        view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        view.setAdapter(adapter);

        // Cleared first, so calling this again does not add the rows twice.
        vipExplanBeansList.clear();

        // Rows are added in display order. Twenty are always added, and three more depend on
        // PriceTestUtils.isNewFuncExamPaper, boolShowFormatConvertFunction and
        // FlavorUtil.isTFFlavor, which gives 20 to 23 rows.
        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_word_identify, "文字识别", "文字识别", "限次体验", "无限制"));
        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_excel_identify, "表格识别", "表格识别", "限次体验", "无限制"));
        // Only the last column differs: a one-off gift count for the new flow and a monthly count
        // otherwise, both taken from PriceTestUtils.getCustomIdPhotoCount.
        if (PriceTestUtils.isNewIdPhotoMaker()) {
            vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_id_card, "证件照", "证件照", "按次收费", "赠送" + PriceTestUtils.getCustomIdPhotoCount() + "次"));
        } else {
            vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_id_card, "证件照", "证件照", "按次收费", PriceTestUtils.getCustomIdPhotoCount() + "次/月"));
        }
        if (PriceTestUtils.isNewFuncExamPaper()) {
            vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_exam_rebound, "试卷去手写", "试卷去手写", "限次体验", "无限制"));

        }
        if (boolShowFormatConvertFunction) {
            vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_change, "格式转化", "格式转化", "按次收费", "5次/月"));
        }

        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_batch_recognition, "批量扫描/识别", "批量扫描/识别", "", ""));

        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_card_scan, "证件扫描", "证件扫描", "", ""));

        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_fanyi, "拍照翻译", "拍照翻译", "", ""));

        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_export, "多格式导出", "多格式导出", "", ""));

        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_no_watermark, "PDF无水印导出", "PDF无水印导出", "", ""));

        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_pintu, "拼图", "拼图", "", ""));

        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_hd_scan, "高清扫描", "高清扫描", "", ""));

        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_save, "高清保存相册", "高清保存相册", "", ""));

        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_book, "书籍扫描", "书籍扫描", "页数限制", "无限制"));

        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_add_file, "创建文件夹", "创建文件夹", "3个以内", "无限制"));

        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_write_identify, "手写识别", "手写识别", "限次体验", "无限制"));
        vipExplanBeansList.add(new VipExplanBean(0, "原样式word导出", "原样式word导出", "限次体验", PriceTestUtils.getCustomWordExportCount() + "次/月"));
        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_repair, "老照片修复", "老照片修复", "", ""));
        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_img_to_pdf, "图片转PDF", "图片转PDF", "", ""));
        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_guard, "PDF防盗用", "PDF防盗用", "", ""));
        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_sign_encryption, "PDF签名/加密", "PDF签名/加密", "", ""));

        // The VIP column takes its reply hours from PriceTestUtils.getCustomReplayTime, while the
        // other column is fixed text.
        vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_function_service, "专属客服", "专属客服", "72小时内回复", PriceTestUtils.getCustomReplayTime() + "小时内回复"));
        if (FlavorUtil.isTFFlavor()) {
            vipExplanBeansList.add(new VipExplanBean(R.drawable.ic_vip_no_add, "移除广告", "移除广告", "", ""));
        }
        // Both adapters get the same list, and both counts show its size, such as 20 when no
        // optional row is added.
        adapter1.addAll(vipExplanBeansList);
        adapter.addAll(vipExplanBeansList);
        tv_function_count.setText(vipExplanBeansList.size() + "");  //设置功能数量像是
        tv_vip_function_count.setText(vipExplanBeansList.size() + "");

        // Width is the screen width less 32 dp, and height keeps a 960 by 1560 ratio. Example:
        // 1080 px at density 3 gives width 984 and height 984 * 1560 / 960 = 1599 in integer math.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_comments.getLayoutParams();
        lp.width = (int) (w - 32f * density);
        lp.height = (lp.width * 1560 / 960);
        iv_comments.setImageResource(R.drawable.vip_ac_e_img_vip_userlist);
    }

    /**
     * 随机优惠,
     */
    @SuppressLint("SetTextI18n")
    private void initRandomPreferential() {
        // Finds the discount row and countdown views and installs the toggle. onCreate calls this
        // only in the HOV flavors, so these fields stay null in the others.
        mRrandomPreferential = findViewById(R.id.v_random_preferential_layout);
        mMinute = findViewById(R.id.tv_coupon_countdown_minute);
        mSecond = findViewById(R.id.tv_coupon_countdown_second);
        mMills = findViewById(R.id.tv_coupon_countdown_mills);
        mPreferentPrice = findViewById(R.id.tv_random_preferential_price);


        ImageView lSelect = findViewById(R.id.iv_select);
        lSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and moves finalPrice by mPreferentialPrice in the
                // matching direction. Example: 30 with 5.2 selected gives 24.8, and a second tap
                // gives 30 again.
                mRandomPreferential = !mRandomPreferential;
                if (mRandomPreferential) {
                    orderBean.finalPrice = orderBean.finalPrice - mPreferentialPrice;
                } else {
                    orderBean.finalPrice = orderBean.finalPrice + mPreferentialPrice;
                }
                refreshBuyButtonStatus(orderBean);
                lSelect.setImageResource(mRandomPreferential ? R.drawable.ic_selected_red : R.drawable.ic_unselect_white);
            }
        });
    }

    /**
     * Looks up every view and sets up the static texts, the default pay way, the login line, the
     * invoice entry and the one-off permanent purchase.
     */
    private void initView() {
        rl_pay = findViewById(R.id.rl_pay);
        cb_auto_renew = findViewById(R.id.cb_auto_renew);
        layout_autorenew_tip = findViewById(R.id.layout_autorenew_tip);
        ll_auto_renew = findViewById(R.id.ll_auto_renew);
        // The underline spans all 25 characters, and the blue colour covers index 2 up to 8, the
        // 自动续费协议 part. A tap anywhere on the text opens the agreement page.
        SpannableString spannableString = new SpannableString("同意自动续费协议。套餐到期会自动续订，可随时关闭。");
        spannableString.setSpan(new UnderlineSpan(), 0, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layout_autorenew_tip.setText(spannableString);
        layout_autorenew_tip.setOnClickListener(view -> {
            WebActivity.toWeb(this, "https://www.scanner-app.example/saomiaoyi/privacy_policy/toutiao_auto_alipay.html", null, "toutiao_auto_alipay.html");
        });
        tv_no_ad = findViewById(R.id.tv_no_ad);
        tv_is_vip_already = findViewById(R.id.tv_is_vip_already);
        // tv_no_ad is shown only in test version D of TF_PriceTestVer.QIANXUN_TOUFANG_20210811.
        tv_no_ad.setVisibility(TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("D") ? View.VISIBLE : View.GONE);
        ll_test_forever_vip = findViewById(R.id.ll_test_forever_vip);
        tv_vip_function_count = findViewById(R.id.tv_vip_function_count);
        tv_function_count = findViewById(R.id.tv_function_count);
        tv_forever_price = findViewById(R.id.tv_forever_price);
        fl_coupon = findViewById(R.id.fl_coupon);
        fl_subscribe_type = findViewById(R.id.fl_subscribe_type);
        fl_funpurchase = findViewById(R.id.fl_funpurchase);
        iv_back = findViewById(R.id.iv_back);
        tv_service = findViewById(R.id.tv_online_service);
        sv_scroll = findViewById(R.id.sv_scroll);
        ll_wx_pay_way = findViewById(R.id.ll_wx_pay_way);
        ll_ali_pay_way = findViewById(R.id.ll_ali_pay_way);
        rb_wx_pay = findViewById(R.id.rb_wx_pay);
        rb_ali_pay = findViewById(R.id.rb_ali_pay);
        tv_top_buy = findViewById(R.id.tv_top_buy);
        tv_login = findViewById(R.id.tv_login);
        tv_vip_rights = findViewById(R.id.tv_vip_privilege);
        iv_vip_rights_1 = findViewById(R.id.iv_vip_privilege_1);
        iv_vip_rights = findViewById(R.id.iv_vip_privilege);
        iv_comments = findViewById(R.id.iv_user_list);
        tv_subscription_desc = findViewById(R.id.tv_subscription_desc);
        ll_bottom = findViewById(R.id.ll_bottom);
        backTop = findViewById(R.id.backtop);
        ll_bottom_buy = findViewById(R.id.ll_bottom_buy);
        tv_bottom_price = findViewById(R.id.tv_bottom_price);
        tv_bottom_price_tip = findViewById(R.id.tv_bottom_price_tip);
        tv_bottom_buy = findViewById(R.id.tv_bottom_buy);
        ll_tips_refund = findViewById(R.id.ll_purchase_tips);
        tvFuncInfo = findViewById(R.id.tv_func_introduce);
        // The function-change note is shown only when FuncChangedHelper.showFuncChangeInfo returns
        // true; a tap opens FuncChangedTipsDialog.
        final boolean b = FuncChangedHelper.showFuncChangeInfo();
        tvFuncInfo.setVisibility(b ? View.VISIBLE : View.GONE);
        tvFuncInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FuncChangedTipsDialog.show(com.garteto.scanner.module.usercenter.ui.vip.SubscribeBaseActivity.this);
            }
        });
        if (FlavorUtil.XOR("oppo","vivo")) {
            ll_tips_refund.setVisibility(View.GONE);
        }

        tv_subscription_desc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);

        // Starts on the wx pay way; refreshBuyButtonStatus later moves auto-renew plans to the ali
        // pay way.
        switchPayWay(R.id.ll_wx_pay_way);
        refreshLoginView();

        tv_is_vip_already.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Opens the order query route. The text is visible only to logged-in non-VIP users, as set
        // in refreshLoginView.
        tv_is_vip_already.setOnClickListener(view -> {
            TrackHelper.track("vip_order_query_click", "vip_page");
            ARouter.getInstance().build("/find/vip/").navigation();

        });


        mInvoiceLayout = findViewById(R.id.ll_invoice_layout);
        // Made visible only when ABTestMoFan.moFanTest2 returns 2; the click handler is attached
        // either way.
        if (ABTestMoFan.moFanTest2() == 2) {
            mInvoiceLayout.setVisibility(View.VISIBLE);
        }
        mInvoiceLayout.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
                // Logged-in users go straight to the invoice page. Others get the login dialog
                // first; after login, the invoice opens and this screen closes only if
                // VipUtils.isCanUseVip is true, and otherwise the login line is redrawn.
                if (UserManager.getInstance().isLogin()) {
                    InvoiceManager.getInstance().showInvoice(SubscribeBaseActivity.this);
                } else {
                    SimpleUserManagerCallback userManagerCallback = new SimpleUserManagerCallback(false) {
                        @Override
                        public void onCancel() {
                            super.onCancel();
                        }

                        @Override
                        public void onError() {
                            super.onError();
                        }

                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            if (VipUtils.isCanUseVip()) {
                                InvoiceManager.getInstance().showInvoice(SubscribeBaseActivity.this);
                                finish();
                            } else {
                                refreshLoginView();
                            }
                        }
                    };
                    // The student check result is observed with this activity as lifecycle owner,
                    // so the observer stops when the activity is destroyed.
                    LiveData<Boolean> checkStudentStatus = userManagerCallback.getCheckStudentStatus();
                    checkStudentStatus.observe(SubscribeBaseActivity.this, checkStudentResult);
                    UserManager.getInstance().getLoginDialogV2(SubscribeBaseActivity.this, userManagerCallback).setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin()).show();
                }
            }
        });

        ll_test_forever_vip.setOnClickListener(view -> {

            // Permanent VIP users are stopped with a toast before any payment starts.
            if(VipUtils.isPermanentVip()){
                Toast.makeText(this,"您已是永久VIP，无需购买",Toast.LENGTH_LONG).show();
                return;
            }

            // The price comes from the text of tv_forever_price, which update writes as a whole
            // number for plan 13. Any text that is not an integer makes parseInt throw.
            final int priceInt = Integer.parseInt(tv_forever_price.getText().toString());
            double price = priceInt;
            UmengTrackHelper.submitOrder("13", price);
            // getCurrentPayWay returns only 1 or 2, so exactly one branch runs. Each callback
            // redraws the login line on success and reports success, cancel or fail with the same
            // plan 13 details.
            if (getCurrentPayWay() == 1) {
                WxManager.getInstance().pay(this, "13", price, new UserManager.Callback() {
                    @Override
                    public void onSuccess() {
                        refreshLoginView();
                        // 微信支付成功
                        UmengTrackHelper.payTracker(UmengPurchase.createVip(priceInt, "13", "单独永久", "success", "wechat"));
                        // The first argument is false here and true in the ali branch below.
                        TrackingHelper.setPayment(false, priceInt);
                    }

                    @Override
                    public void onCancel() {
                        UmengTrackHelper.payTracker(UmengPurchase.createVip(priceInt, "13", "单独永久", "cancel", "wechat"));
                    }

                    @Override
                    public void onError() {
                        UmengTrackHelper.payTracker(UmengPurchase.createVip(priceInt, "13", "单独永久", "fail", "wechat"));
                    }
                }, "单独永久", null);

            } else if (getCurrentPayWay() == 2) {
                AliManager.getInstance().pay(this, "13", price, new UserManager.Callback() {
                    @Override
                    public void onSuccess() {
                        refreshLoginView();
                        // 支付宝支付成功
                        UmengTrackHelper.payTracker(UmengPurchase.createVip(priceInt, "13", "单独永久", "success", "alipay"));
                        TrackingHelper.setPayment(true, priceInt);
                    }

                    @Override
                    public void onCancel() {
                        UmengTrackHelper.payTracker(UmengPurchase.createVip(priceInt, "13", "单独永久", "cancel", "alipay"));
                    }

                    @Override
                    public void onError() {
                        UmengTrackHelper.payTracker(UmengPurchase.createVip(priceInt, "13", "单独永久", "fail", "alipay"));
                    }
                }, "单独永久", null);

            }


        });


    }

    /**
     * Sizes the two benefit images and picks them and the function counts for new users on the
     * layouts other than the price-test one. Later blocks set the same views again, so in each
     * case the last assignment is what is shown.
     */
    protected void initStaticImgForNewUser() {
        float density = getResources().getDisplayMetrics().density;
        int w = getResources().getDisplayMetrics().widthPixels;
        // Height -2 is WRAP_CONTENT, so the image height follows its drawable, while the width is
        // the screen width less 32 dp. Example: 1080 px at density 3 gives 984 px.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_vip_rights_1.getLayoutParams();
        lp.width = (int) (w - 32f * density);
        lp.height = -2;

        if (VipUtils.isShowAd()) {
            if ((!CommonConfig.getInstance().getFlavor().equalsIgnoreCase("huawei")) && ABTest.getPhotoClWebImageFunABConfig() == 1) {
                iv_vip_rights_1.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_uc_vip_function_new : R.drawable.v_uc_vip_function_new_0625);
            } else {
                iv_vip_rights_1.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_uc_vip_function : R.drawable.v_uc_vip_function_new_0625);
            }
        } else {
            if ((!CommonConfig.getInstance().getFlavor().equalsIgnoreCase("huawei")) && ABTest.getPhotoClWebImageFunABConfig() == 1) {
                iv_vip_rights_1.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_vip_fuction_noad22 : R.drawable.v_vip_fuction_noad21);
            } else {
                iv_vip_rights_1.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_vip_fuction_noad20 : R.drawable.v_vip_fuction_noad21);
            }
        }

        // Both branches set the image, so this choice replaces the one made in the block above.
        if (TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("B", "C")) {
            iv_vip_rights_1.setImageResource(R.drawable.v_vip_file_scan_rights23);
        } else {
            iv_vip_rights_1.setImageResource(R.drawable.v_uc_vip_function_new_0625);
        }

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) iv_vip_rights.getLayoutParams();
        lp2.width = (int) (w - 32f * density);
        lp2.height = -2;

        if (TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("B", "C")) {
            iv_vip_rights.setImageResource(R.drawable.v_vip_file_scan_21);
            tv_function_count.setText("20"); //设置功能数量像是
            tv_vip_function_count.setText("20");
        } else {
            iv_vip_rights.setImageResource(R.drawable.v_uc_rights_compare2);
            tv_function_count.setText("19"); //设置功能数量像是
            tv_vip_function_count.setText("19");
        }

        // Every branch here sets both counts and the image again, so these values replace the ones
        // set just above. The count rises by one when boolShowFormatConvertFunction is true,
        // except in the ad-showing non-HOV branch, where it stays 19.
        if (VipUtils.isShowAd()) {
            if (FlavorUtil.isBelongToHOVFlavor()) {
                tv_function_count.setText(boolShowFormatConvertFunction ? "21" : "20"); //设置功能数量像是
                tv_vip_function_count.setText(boolShowFormatConvertFunction ? "21" : "20");
                iv_vip_rights.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_uc_rights_compare_0607 : R.drawable.v_uc_rights_compare_0625_100);
            } else {
                tv_function_count.setText("19"); //设置功能数量像是
                tv_vip_function_count.setText("19");
                iv_vip_rights.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_uc_rights_compare : R.drawable.v_uc_rights_compare2);
            }
        } else {
            if (FlavorUtil.isBelongToHOVFlavor()) {
                tv_function_count.setText(boolShowFormatConvertFunction ? "20" : "19"); //设置功能数量像是
                tv_vip_function_count.setText(boolShowFormatConvertFunction ? "20" : "19");
                iv_vip_rights.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_vip_rights_noad21_card2 : R.drawable.v_vip_rights_noad20_card100);
            } else {
                tv_function_count.setText(boolShowFormatConvertFunction ? "19" : "18"); //设置功能数量像是
                tv_vip_function_count.setText(boolShowFormatConvertFunction ? "19" : "18");
                iv_vip_rights.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_vip_rights_noad20_cardvip : R.drawable.v_vip_rights_noad19);
            }
        }

        // Same 960 by 1560 ratio sizing as in initOppoDfPriceImgUser.
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) iv_comments.getLayoutParams();
        lp3.width = (int) (w - 32f * density);
        lp3.height = (lp3.width * 1560 / 960);
        iv_comments.setImageResource(R.drawable.vip_ac_e_img_vip_userlist);
    }

    /**
     * Same steps as initStaticImgForNewUser for returning users; the two methods differ only in
     * the first block's drawables when boolShowFormatConvertFunction is false.
     */
    protected void initStaticImgForOldUser() {
        float density = getResources().getDisplayMetrics().density;
        int w = getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_vip_rights_1.getLayoutParams();
        lp.width = (int) (w - 32f * density);
        lp.height = -2;

        if (VipUtils.isShowAd()) {
            if ((!CommonConfig.getInstance().getFlavor().equalsIgnoreCase("huawei")) && ABTest.getPhotoClWebImageFunABConfig() == 1) {
                iv_vip_rights_1.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_uc_vip_function_new : R.drawable.v_uc_vip_function_new_0625);
            } else {
                iv_vip_rights_1.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_uc_vip_function : R.drawable.v_uc_vip_function_0625);
            }
        } else {
            if ((!CommonConfig.getInstance().getFlavor().equalsIgnoreCase("huawei")) && ABTest.getPhotoClWebImageFunABConfig() == 1) {
                iv_vip_rights_1.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_vip_fuction_noad22 : R.drawable.v_vip_fuction_noad21);
            } else {
                iv_vip_rights_1.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_vip_fuction_noad20 : R.drawable.v_vip_fuction_noad19);
            }
        }

        // Both branches set the image, so this choice replaces the one made in the block above.
        if (TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("B", "C")) {
            iv_vip_rights_1.setImageResource(R.drawable.v_vip_file_scan_rights23);
        } else {
            iv_vip_rights_1.setImageResource(R.drawable.v_uc_vip_function_new_0625);
        }

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) iv_vip_rights.getLayoutParams();
        lp2.width = (int) (w - 32f * density);
        lp2.height = -2;

        if (TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("B", "C")) {
            iv_vip_rights.setImageResource(R.drawable.v_vip_file_scan_21);
            tv_function_count.setText("20"); //设置功能数量像是
            tv_vip_function_count.setText("20");
        } else {
            iv_vip_rights.setImageResource(R.drawable.v_uc_rights_compare2);
            tv_function_count.setText("19"); //设置功能数量像是
            tv_vip_function_count.setText("19");
        }

        // Every branch here sets both counts and the image again, replacing the values set just
        // above.
        if (VipUtils.isShowAd()) {
            if (FlavorUtil.isBelongToHOVFlavor()) {
                tv_function_count.setText(boolShowFormatConvertFunction ? "21" : "20"); //设置功能数量像是
                tv_vip_function_count.setText(boolShowFormatConvertFunction ? "21" : "20");
                iv_vip_rights.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_uc_rights_compare_0607 : R.drawable.v_uc_rights_compare_0625_100);
            } else {
                tv_function_count.setText("19"); //设置功能数量像是
                tv_vip_function_count.setText("19");
                iv_vip_rights.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_uc_rights_compare : R.drawable.v_uc_rights_compare2);
            }
        } else {
            if (FlavorUtil.isBelongToHOVFlavor()) {
                tv_function_count.setText(boolShowFormatConvertFunction ? "20" : "19"); //设置功能数量像是
                tv_vip_function_count.setText(boolShowFormatConvertFunction ? "20" : "19");
                iv_vip_rights.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_vip_rights_noad21_card2 : R.drawable.v_vip_rights_noad20_card100);
            } else {
                tv_function_count.setText(boolShowFormatConvertFunction ? "19" : "18"); //设置功能数量像是
                tv_vip_function_count.setText(boolShowFormatConvertFunction ? "19" : "18");
                iv_vip_rights.setImageResource(boolShowFormatConvertFunction ? R.drawable.v_vip_rights_noad20_cardvip : R.drawable.v_vip_rights_noad19);
            }
        }


        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) iv_comments.getLayoutParams();
        lp3.width = (int) (w - 32f * density);
        lp3.height = (lp3.width * 1560 / 960);
        iv_comments.setImageResource(R.drawable.vip_ac_e_img_vip_userlist);
    }

    /**
     * Redraws the price text, both buy labels and the pay-way area from the given order, and
     * forces the pay way that suits the plan: ali for auto-renew and wx otherwise. Because it
     * calls switchPayWay, every redraw also resets the user's pay-way choice and sends a
     * paytype_click event.
     */
    private void refreshBuyButtonStatus(OrderBean orderBean) {
        float sp = getResources().getDisplayMetrics().scaledDensity;
        // A fixed '.' separator keeps the formatted text parseable by the BigDecimal constructor
        // whatever the device locale; with a comma separator that constructor would throw.
        DecimalFormat pFormat = new DecimalFormat("0.00");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        pFormat.setDecimalFormatSymbols(dfs);

        // The double is formatted to two decimals before BigDecimal so the text shows the short
        // decimal form without trailing zeros. For example, 19.90 shows as "19.9" and 30.0 shows
        // as "30".
        String strFinalPrice = new BigDecimal(pFormat.format(orderBean.finalPrice)).stripTrailingZeros().toPlainString();
        String realPrice = strFinalPrice + "元";

        SpannableString sp_price_string = new SpannableString(realPrice);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        // Bold covers the number, and the 12 sp size covers the trailing 元. Example: "19.9元" is
        // bold from 0 to 4 and small from 4 to 5.
        sp_price_string.setSpan(span, 0, strFinalPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp_price_string.setSpan(new AbsoluteSizeSpan((int) (12f * sp)), strFinalPrice.length(), sp_price_string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_bottom_price.setText(sp_price_string);
        // An active task discount adds its label to both texts. Otherwise the bottom tip shows the
        // original price unless originalPrice is -1, which drops that part. The original price is
        // cut to an int, so 39.9 shows as 39.
        if (TaskVipUtils.isDiscount()) {
            String discString=TaskVipUtils.getDiscountStr();
            tv_top_buy.setText(String.format("立即购买("+discString+") ¥%s", strFinalPrice));
            tv_bottom_price_tip.setText(String.format("已选%s  |  %s", orderBean.subscribeTypeString,discString));
        } else {
            tv_top_buy.setText(String.format("立即购买  ¥%s", strFinalPrice));
            if (orderBean.originalPrice == -1) {
                tv_bottom_price_tip.setText(String.format("已选%s", orderBean.subscribeTypeString));
            } else {
                tv_bottom_price_tip.setText(String.format("已选%s  |  原价%d元", orderBean.subscribeTypeString, (int) orderBean.originalPrice));
            }
        }

        // Auto-renew plans hide the wx pay way and the ali radio button, drop the ali margin,
        // align the row left and show the agreement row; other plans reverse each of these.
        ll_wx_pay_way.setVisibility(orderBean.isAutoRenew ? View.GONE : View.VISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_ali_pay_way.getLayoutParams();
        lp.setMarginStart(orderBean.isAutoRenew ? 0 : DimensionUtil.dpToPx(40));
        ll_ali_pay_way.setLayoutParams(lp);

        rl_pay.setGravity(orderBean.isAutoRenew ? Gravity.LEFT : Gravity.CENTER_HORIZONTAL);
        rb_ali_pay.setVisibility(orderBean.isAutoRenew ? View.GONE : View.VISIBLE);
        ll_auto_renew.setVisibility(orderBean.isAutoRenew ? View.VISIBLE : View.GONE);
        switchPayWay(orderBean.isAutoRenew ? R.id.ll_ali_pay_way : R.id.ll_wx_pay_way);
    }

    /**
     * Slides the bottom bar up by 126 dp to show it and down by 126 dp to hide it. Example: at
     * density 3 it moves 378 px.
     */
    private void showOrHideBottom(boolean isShow) {
        float density = getResources().getDisplayMetrics().density;
        if (isShow) {
            ll_bottom.animate().translationY(-126 * density);
        } else {
            ll_bottom.animate().translationY(126 * density);
        }
    }

    /**
     * Counts 15 seconds on the page, reports browse_5 and browse_10 on ticks and browse_15 at the
     * end, then raises a stored view counter that can open the random discount dialog.
     */
    private void showPageTime() {
        mShowPageTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long leftTime) {
                long day = leftTime / (1000 * 60 * 60 * 24);//单位天
                long hour = (leftTime - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);//单位时
                long minute = (leftTime - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);//单位分

                long second = (leftTime - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;//单位秒
                // second held the remaining whole seconds, so 15 minus it is the elapsed count.
                // Example: leftTime 9998 gives 9 remaining and 6 elapsed; events fire on the ticks
                // where the elapsed value is 5 or 10.
                second = 15-second;
                if (second == 5) {
                    TrackHelper.track("vippage_show", "browse_"+second);
                } else if (second == 10) {
                    TrackHelper.track("vippage_show", "browse_"+second);
                }
            }

            @Override
            public void onFinish() {
                TrackHelper.track("vippage_show", "browse_15");
                // Counts completed 15-second views across launches through SPUtils. The dialog
                // opens when the count equals 6 for one flavor string or for AB group 2, or equals
                // 4 for AB group 3, so it opens only at those exact counts.
                int count = SPUtils.getInstance().getInt("show_vip_page_15s_num",0)+1;
                SPUtils.getInstance().put("show_vip_page_15s_num", count);
                L.e("saveNum","浏览15秒次数"+count);
                // The timer clears its own field, so onDestroy skips it.
                mShowPageTimer.cancel();
                mShowPageTimer = null;
                if (CommonConfig.getInstance().getFlavor().equals("huawei")&&count==6) {
                    showRandomPreferentialDialog();
                } else if (ABTestMoFan.getGuestPreferentialAB() == 2&& count==6) {
                    showRandomPreferentialDialog();
                } else if (ABTestMoFan.getGuestPreferentialAB() == 3 && count==4) {
                    showRandomPreferentialDialog();
                }
            }
        };
        mShowPageTimer.start();
    }

    @Override
    public void refreshLoginView() {
        if (tv_is_vip_already != null) {
            boolean visible = UserManager.getInstance().isLogin() && !UserManager.getInstance().isVip();
            tv_is_vip_already.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Logged-in users see their name and VIP info. VIP users, and users with an active task
        // discount, lose the coupon views.
        if (UserManager.getInstance().isLogin()) {
            String name = UserInfoHelper.getLoginInfoSafely();
            String vipInfo = UserInfoHelper.getVipInfoSafely();
            String text = String.format("%s | %s", name, vipInfo);
            tv_login.setText(text);
            if (UserManager.getInstance().isVip() || TaskVipUtils.isDiscount()) {
                removeCouponLayout();   // isVip 要去掉优惠券
            }
        } else {
            // Only 去登录, from index 8 to the end of the text, is clickable and coloured.
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            String text = "已有VIP账号，去登录";
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // After a successful login, a user who can use VIP goes to the purchased page
                    // and this screen closes; otherwise the login line is redrawn to show the new
                    // state.
                    SimpleUserManagerCallback userManagerCallback = new SimpleUserManagerCallback(false) {
                        @Override
                        public void onCancel() {
                            super.onCancel();
                        }

                        @Override
                        public void onError() {
                            super.onError();
                        }

                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            if (VipUtils.isCanUseVip()) {
                                ARouter.getInstance().build("/vip_purchased/main/").navigation();
                                finish();
                            } else {
                                refreshLoginView();
                            }
                        }
                    };
                    LiveData<Boolean> checkStudentStatus = userManagerCallback.getCheckStudentStatus();
                    checkStudentStatus.observe(SubscribeBaseActivity.this, checkStudentResult);
                    UserManager.getInstance().getLoginDialogV2(SubscribeBaseActivity.this, userManagerCallback).setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin()).show();
                }
            }, 8, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(0xFF93866C), 8, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_login.setText(spannableString);
            tv_login.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The container methods null-check because the fields are set only in initView. The add
     * methods keep existing children, and the remove methods clear all of them.
     */
    protected void addCouponLayout(View view) {
        if (fl_coupon != null) {
            fl_coupon.addView(view);
        }
    }

    protected void addSubscribeTypeLayout(View view) {
        if (fl_subscribe_type != null) {
            fl_subscribe_type.addView(view);
        }
    }

    protected void addFunPurchaseLayout(View view) {

        if (fl_funpurchase != null) {
            fl_funpurchase.addView(view);
        }
    }

    protected void removeCouponLayout() {
        if (fl_coupon != null) {
            fl_coupon.removeAllViews();
        }
    }

    protected void removeSubscribeTypeLayout() {
        if (fl_subscribe_type != null) {
            fl_subscribe_type.removeAllViews();
        }
    }

    protected void removeFunPurchaseLayout() {

        if (fl_funpurchase != null) {
            fl_funpurchase.removeAllViews();
        }
    }

    /**
     * When either the coupon container or the plan container has no visible child, this fixes the
     * compare list height at dpToPx(40) per benefit row. Example: if dpToPx(40) is 120, then 20
     * rows give 2400 px. It returns early when a view is missing, as findViewById returns null for
     * ids absent from the current layout.
     */
    protected void refreshCompareRecyclerViewLayout() {

        RecyclerView comparePyRecyclerView = findViewById(R.id.compareRecycler);

        if (fl_coupon == null || fl_subscribe_type == null || comparePyRecyclerView == null) {
            return;
        }

        boolean bCouponVisible = false;
        boolean bSubscribeTypeVisible = false;

        for (int i = 0, n = fl_coupon.getChildCount(); i < n; i++) {
            if (fl_coupon.getChildAt(i).getVisibility() == View.VISIBLE) {
                bCouponVisible = true;
                break;
            }
        }

        for (int i = 0, n = fl_subscribe_type.getChildCount(); i < n; i++) {
            if (fl_subscribe_type.getChildAt(i).getVisibility() == View.VISIBLE) {
                bSubscribeTypeVisible = true;
                break;
            }
        }

        if (!bCouponVisible || !bSubscribeTypeVisible) {
            ViewGroup.LayoutParams oParams = comparePyRecyclerView.getLayoutParams();
            oParams.height = vipExplanBeansList.size() * DimensionUtil.dpToPx(40);
            comparePyRecyclerView.setLayoutParams(oParams);
        }

    }

    /**
     * 1 when the wx radio is checked and 2 in every other case, matching the subscribeWay values
     * that switchPayWay stores.
     */
    private int getCurrentPayWay() {
        return rb_wx_pay.isChecked() ? 1 : 2;
    }

    /**
     * Does nothing here, although the back button calls it; subclasses can override it.
     */
    public void goBack() {
    }

    /**
     * Stops for a null order or a permanent VIP, records tracking events and submits orderBean.
     * For a plan 1 order in price-test flavors, it first lets a dialog choose between that order
     * and another plan.
     */
    public void prepareOrder() {

        if (orderBean == null) {
            return;
        }

        if(VipUtils.isPermanentVip()){
            Toast.makeText(this,"您已是永久VIP，无需购买",Toast.LENGTH_LONG).show();
            return;
        }

        // userGroup 2 maps to old_user; 1 and any other value map to new_user.
        String purchaseType = "old_user";
        switch (userGroup) {
            case 1:
                purchaseType = "new_user";
                break;
            case 2:
                purchaseType = "old_user";
                break;
            default:
                purchaseType = "new_user";
                break;
        }

        Tracking.setEvent("event_1");
        UmengTrackHelper.submitOrder(orderBean.subscribeTypeValue, orderBean.finalPrice);
        TrackHelper.track("purchase_click", String.valueOf((int) orderBean.finalPrice), purchaseType);
        L.e(orderBean.toString());

        //埋点
        TrackHelper.track("pay_click", "click_type", orderBean.subscribeTypeValue);
        // showBackDialog runs before the order branch, with the current field value.
        showBackDialog(showBackDialog);

        // Only plan 1 in price-test flavors opens the dialog; every other case submits orderBean
        // unchanged.
        if (FlavorUtil.isPriceTestFlavor() && "1".equals(orderBean.subscribeTypeValue)) {

            // Closing the dialog submits nothing.
            PreferentialOrderDialog.newInstance(this, orderBean.finalPrice).setOnClickListener(new PreferentialOrderDialog.OnClickListener() {
                @Override
                public void onClickClose() {

                }

                @Override
                public void onClickOriginalOrder() {

                    // purchase_mode follows subscribeWay: 1 reports wechat and any other value
                    // alipay.
                    Bundle bundle = new Bundle();
                    bundle.putString("page_name", "vip_page");
                    bundle.putString("purchase_amount", String.valueOf(orderBean.finalPrice));
                    bundle.putString("purchase_mode", orderBean.subscribeWay == 1 ? "wechat" : "alipay");
                    bundle.putString("purchase_type", "one_month");

                    bundle.putString("purchase_source", "season_dialog");
                    bundle.putString("purchase_desc", "pay_1month");
                    TrackHelper.track2("purchase_click", bundle);

                    submitOrder(orderBean);

                }

                @Override
                public void onClickPreferentialOrder(String subscribeTypeValue, double finalPrice) {

                    // A new OrderBean carries the dialog's plan and price, and its other fields
                    // are copied from orderBean, so the page's own order stays unchanged.
                    OrderBean orderBean2 = new OrderBean();
                    orderBean2.subscribeTypeValue = subscribeTypeValue;
                    orderBean2.finalPrice = finalPrice; // 最终支付价格

                    orderBean2.couponPrice = orderBean.couponPrice; // 代金券抵消价格
                    orderBean2.displayPrice = orderBean.displayPrice;
                    orderBean2.funPurchaseExplan = orderBean.funPurchaseExplan;
                    orderBean2.funPurchaseNumber = orderBean.funPurchaseNumber;
                    orderBean2.originalPrice = orderBean.originalPrice;
                    orderBean2.subscribeWay = orderBean.subscribeWay;
                    orderBean2.subscribeTypeString = orderBean.subscribeTypeString;
                    orderBean2.isAutoRenew = orderBean.isAutoRenew;

                    Bundle bundle = new Bundle();
                    bundle.putString("page_name", "vip_page");
                    bundle.putString("purchase_amount", String.valueOf(finalPrice));
                    bundle.putString("purchase_mode", orderBean.subscribeWay == 1 ? "wechat" : "alipay");
                    bundle.putString("purchase_type", "three_months");

                    bundle.putString("purchase_source", "season_dialog");
                    bundle.putString("purchase_desc", "pay_3months");
                    TrackHelper.track2("purchase_click", bundle);

                   submitOrder(orderBean2);
                }
            }).show();
        } else {
            submitOrder(orderBean);
        }
    }

    /**
     * Checks exactly one radio button for the given container id and stores 1 for wx, or 2
     * otherwise, in orderBean.subscribeWay. The tracking value runs the other way: ali sends 1 and
     * any other id sends 2.
     */
    public void switchPayWay(int payWay) {
        if (payWay == R.id.ll_ali_pay_way)
            TrackHelper.track("paytype_click", "click_type", "1");
        else
            TrackHelper.track("paytype_click", "click_type", "2");
        rb_ali_pay.setChecked(payWay == R.id.ll_ali_pay_way);
        rb_wx_pay.setChecked(payWay == R.id.ll_wx_pay_way);
        if (orderBean != null) {
            orderBean.subscribeWay = payWay == R.id.ll_wx_pay_way ? 1 : 2;
        }
    }

    /**
     * Latest add-on choice from FunPurchaseImpl; a null update clears it.
     */
    private FunPurchaseBean funPurchaseBean;

    /**
     * Latest coupons from CouponImpl; a null update keeps the previous array.
     */
    private CouponBean[] couponBeans;

    /**
     * Observer callback for the three sources. It stores the value sent, then, once a plan exists,
     * rebuilds orderBean in this order: sale price, coupon, add-on total, the random discount if
     * it is shown and selected, then the task discount.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void update(Observable observable, Object o) {
        // A null plan returns before any recompute, while a null coupon or add-on update still
        // leads to a recompute with the stored plan.
        if (observable instanceof CouponImpl) {
            if (o != null)
                couponBeans = (CouponBean[]) o;
        } else if (observable instanceof SubscribeStyleImpl) {
            if (o == null) return;
            subscribeStyleBeanSelected = (SubscribeStyleBean) o;
            L.e(subscribeStyleBeanSelected.toString());
        } else if (observable instanceof FunPurchaseImpl) {
            if (o == null) {
                funPurchaseBean = null;
            } else {
                funPurchaseBean = (FunPurchaseBean) o;
            }
        }

        // Each call recomputes finalPrice from subscribeDisplayPrice, so earlier subtractions,
        // such as the one made in onCreate, do not add up.
        if (subscribeStyleBeanSelected != null) {

            // The pay way is read back from the radio buttons, so it survives the rebuild.
            orderBean.subscribeWay = getCurrentPayWay();
            orderBean.subscribeTypeValue = subscribeStyleBeanSelected.subscribeTypeValue;
            orderBean.displayPrice = subscribeStyleBeanSelected.subscribeDisplayPrice; // 售价
            orderBean.originalPrice = subscribeStyleBeanSelected.subscribeOriginalPrice;//原价
            orderBean.subscribeTypeString = subscribeStyleBeanSelected.subscribeTypeString;
            orderBean.finalPrice = subscribeStyleBeanSelected.subscribeDisplayPrice; // 最终支付价格
            orderBean.isAutoRenew = subscribeStyleBeanSelected.isAutoRenew;


            // Coupons are tried in array order. For userType 1, onlyForOneType names the plan the
            // coupon fits. Example for a plan 1 discount coupon: price 29.9 is cast to 29, and 29
            // * 0.8 = 23.2 floors to 23, leaving a couponPrice of about 6.9.
            if (couponBeans != null) {
                for (CouponBean couponBean : couponBeans) {

                    if (couponBean.userType == 1) {
                        switch (couponBean.onlyForOneType) {
                            case "1": { // 折扣券，只针对特定套餐，单月
                                if (subscribeStyleBeanSelected.subscribeTypeValue.equals("1")) {
                                    orderBean.finalPrice = Math.floor((int) (subscribeStyleBeanSelected.subscribeDisplayPrice) * couponBean.discountRate);
                                    orderBean.couponPrice = subscribeStyleBeanSelected.subscribeDisplayPrice - orderBean.finalPrice;
                                }
                                break;
                            }
                            case "12": { // 折扣券，只针对特定套餐
                                if (subscribeStyleBeanSelected.subscribeTypeValue.equals("12")) {
                                    orderBean.finalPrice = Math.floor((int) (subscribeStyleBeanSelected.subscribeDisplayPrice) * couponBean.discountRate);
                                    orderBean.couponPrice = subscribeStyleBeanSelected.subscribeDisplayPrice - orderBean.finalPrice;
                                }
                                break;
                            }
                            // Plan 13 coupons subtract a fixed amount instead of applying a rate.
                            case "13": { // 抵扣券，只针对特定套餐，永久
                                if (subscribeStyleBeanSelected.subscribeTypeValue.equals("13")) {
                                    orderBean.finalPrice = subscribeStyleBeanSelected.subscribeDisplayPrice - couponBean.couponPrice;
                                    orderBean.couponPrice = couponBean.couponPrice;
                                }
                                break;
                            }
                        }

                    } else {
                        // Other coupons with no minimum spend and a named plan apply only to plan
                        // 1. Coupons with a minimum spend apply to any plan whose price reaches
                        // needPrice.
                        if (couponBean.needPrice == 0 && !TextUtils.isEmpty(couponBean.onlyForOneType)) {
                            switch (couponBean.onlyForOneType) {

                                case "1": { // 代金券，只针对特定套餐，单月
                                    if (subscribeStyleBeanSelected.subscribeTypeValue.equals("1")) {
                                        orderBean.finalPrice = subscribeStyleBeanSelected.subscribeDisplayPrice - couponBean.couponPrice;
                                        orderBean.couponPrice = couponBean.couponPrice;
                                    }
                                    break;
                                }

                            }
                        } else if (subscribeStyleBeanSelected.subscribeDisplayPrice >= couponBean.needPrice) { // 代金券，适用所有套餐
                            orderBean.finalPrice = subscribeStyleBeanSelected.subscribeDisplayPrice - couponBean.couponPrice;
                            orderBean.couponPrice = couponBean.couponPrice;
                            // This break leaves the coupon loop, not a switch, so the first coupon
                            // whose minimum is met wins and the rest are skipped.
                            break;
                        }
                    }
                }
            }

            // A selected add-on raises both the shown and the final price by its total; otherwise
            // the add-on count is reset to 0.
            if (funPurchaseBean != null) {
                if (funPurchaseBean.select) {
                    orderBean.displayPrice += funPurchaseBean.funTotalPrice;
                    orderBean.finalPrice += funPurchaseBean.funTotalPrice;
                    orderBean.funPurchaseExplan = "";
                    orderBean.funPurchaseNumber = funPurchaseBean.funTotalNumTime;
                } else {
                    orderBean.funPurchaseExplan = "";
                    orderBean.funPurchaseNumber = 0;
                }
            } else {
                orderBean.funPurchaseExplan = "";
                orderBean.funPurchaseNumber = 0;
            }
            // The random discount is taken off again only while its row is visible and selected.
            if (mRrandomPreferential != null && mRrandomPreferential.getVisibility() == View.VISIBLE) {
                if (mRandomPreferential) {
                    orderBean.finalPrice = orderBean.finalPrice - mPreferentialPrice;
                }
            }
            // A task discount strictly between 0 and 1 scales the price through BigDecimal values
            // of the strings, and the result is then cut to an int. Example: 0.8 and 23.0 give
            // 18.4, stored as 18. Other values leave the price as it is.
            float price = TaskVipUtils.getDiscount();
            if (price > 0 && price < 1) {
                orderBean.finalPrice = (int) (new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(orderBean.finalPrice))).doubleValue());
            }

            // Redrawing here also resets the pay way to suit the plan's auto-renew setting.
            refreshBuyButtonStatus(orderBean);

            // Plan 13 also writes the whole-number price into tv_forever_price, which the
            // permanent VIP button parses.
            if ("13".equals(subscribeStyleBeanSelected.subscribeTypeValue))
                tv_forever_price.setText((int) orderBean.finalPrice + "");
            refreshCompareRecyclerViewLayout();

        }
    }

    private TextView tv_no_ad;
    private View tvFuncInfo;

    private TextView tv_function_count, tv_forever_price, tv_vip_function_count;

    /**
     * Shows the view-count discount dialog in the HOV flavors, except when the three-time-period
     * AB group is 1, when VIP is usable, or while a cancel-pay discount is still running.
     */
    public void showRandomPreferentialDialog() {
        if (FlavorUtil.isBelongToHOVFlavor()) {

            if (ABTest.getVipPrice_ThreeTimePeriod() == 1) {
                return;
            }

            if (VipUtils.isCanUseVip()) {
                return;
            }

            // 取消支付优惠仍有效时不再弹出
            boolean showCancelPayRandomPreferential = SPUtils.getInstance().getBoolean("show_cancel_pay_random_preferential", false);
            long mCancelPayRandomPreferentialTime = SPUtils.getInstance().getLong("show_cancel_pay_random_preferential_time", 0);
            if (showCancelPayRandomPreferential && mCancelPayRandomPreferentialTime > TimeUtils.getNowTimeMills()) {
                return;
            }
            // While show_num_random_preferential is stored as true, the dialog is not shown from
            // here.
            if (!SPUtils.getInstance().getBoolean("show_num_random_preferential", false)) {
                if (mRandomPreferentialDialog == null) {
                    mRandomPreferentialDialog = new PayRandomPreferentialDialog(this);
                }
                // Any dismissal applies a 5.2 discount as type 1 and shows the row if its stored
                // end time lies ahead. Setting the listener on each call replaces the earlier one,
                // so a reused dialog applies the discount once per dismissal.
                mRandomPreferentialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mRandomPreferentiaType = 1;
                        mPreferentialPrice = 5.2;
                        orderBean.finalPrice = orderBean.finalPrice - mPreferentialPrice; // 最终支付价格
                        mRandomPreferential = true;
                        showRandomPreferentialView();
                    }
                });

                // Skipped when the dialog is already showing, so a second trigger neither shows it
                // twice nor tracks it twice.
                if (!mRandomPreferentialDialog.isShowing()) {
                    mRandomPreferentialDialog.show();
                    TrackHelper.track("randomp_referential", "show");
                }
            }
        }
    }

    /**
     * Shows the discount row and restarts its countdown only while the stored end time for
     * mRandomPreferentiaType lies ahead. Type 0 reads no key and keeps time 0, so the row is
     * hidden. Example: an end time 90000 ms ahead starts a 90000 ms countdown that begins at 01,
     * 30, 000.
     */
    public void showRandomPreferentialView() {
        if (FlavorUtil.isBelongToHOVFlavor()) {
            long nowMills = TimeUtils.getNowTimeMills();
            long preferentialTime = 0;
            if (mRandomPreferentiaType == 1) {
                preferentialTime = SPUtils.getInstance().getLong("show_num_random_preferential_time", 0);
            } else if (mRandomPreferentiaType == 2) {
                preferentialTime = SPUtils.getInstance().getLong("show_cancel_pay_random_preferential_time", 0);
            }

            if (preferentialTime > nowMills) {
                mRrandomPreferential.setVisibility(View.VISIBLE);
                mPreferentPrice.setText("-¥" + mPreferentialPrice);
                cancelTimer();
                // The countdown length is the gap between the stored end time and now, so the
                // remaining time is measured from the stored end time after a restart or a resume.
                getCountDownTime(preferentialTime - nowMills);
                refreshBuyButtonStatus(orderBean);
            } else {
                mRrandomPreferential.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the layout by flavor, finds the views, attaches the listeners, then chooses the benefit
     * display and userGroup. The HOV flavors also restore any running random discount and start
     * the 15-second view timer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FlavorUtil.isPriceTestFlavor() ? R.layout.uc_oppo_df_activity_subscribe : R.layout.uc_activity_subscribe);

        initView();
        initEvent();

        boolShowFormatConvertFunction = FunctionUtil.showFormatConvertFunction();

        // New customers who cannot use VIP form group 1, and everyone else forms group 2; the
        // price-test layout uses the benefit list in both groups.
        if (SPUtil.isNewCustom() && !VipUtils.isCanUseVip()) {

            if (FlavorUtil.isPriceTestFlavor()) {
                initOppoDfPriceImgUser();
            } else {
                initStaticImgForNewUser();
            }

            userGroup = 1;
            TrackHelper.track("vip_show", "new_user");

        } else {

            if (FlavorUtil.isPriceTestFlavor()) {
                initOppoDfPriceImgUser();
            } else {
                initStaticImgForOldUser();
            }

            userGroup = 2;
            TrackHelper.track("vip_show", "old_user");
        }

        if (FlavorUtil.isBelongToHOVFlavor()) {
            //点击取消显示的随机优惠弹框对话框
            mDialogDismiss = new PayCancelRandomPreferentialDialogDismiss() {
                @Override
                public void onDismiss(OrderBean orderBean1) {
                    orderBean = orderBean1;
                    mRandomPreferentiaType = 2;
                    mPreferentPrice.setText("-¥5.20");
                    mRandomPreferential = true;
                    showRandomPreferentialView();
                }
            };
        }

        if (FlavorUtil.isBelongToHOVFlavor()) {
            // The views must be found here before showRandomPreferentialView runs below.
            initRandomPreferential();
            // A discount whose stored end time still lies ahead is applied again on launch: 5.2
            // for type 1 and 4.2 for type 2.
            boolean showNumRandom = SPUtils.getInstance().getBoolean("show_num_random_preferential", false);
            long mNumRandomPreferentialTime = SPUtils.getInstance().getLong("show_num_random_preferential_time", 0);
            if (showNumRandom && mNumRandomPreferentialTime > TimeUtils.getNowTimeMills()) {
                mRandomPreferentiaType = 1;
                mPreferentialPrice = 5.2;
                orderBean.finalPrice = orderBean.finalPrice - mPreferentialPrice; // 最终支付价格
                mRandomPreferential = true;
            }

            boolean showCancelRandom = SPUtils.getInstance().getBoolean("show_cancel_pay_random_preferential", false);
            long mCancelRandomPreferentialTime = SPUtils.getInstance().getLong("show_cancel_pay_random_preferential_time", 0);
            if (showCancelRandom && mCancelRandomPreferentialTime > TimeUtils.getNowTimeMills()) {
                mRandomPreferentiaType = 2;
                mPreferentialPrice = 4.2;
                orderBean.finalPrice = orderBean.finalPrice - mPreferentialPrice; // 最终支付价格
                mRandomPreferential = true;
            }
            showRandomPreferentialView();
            // The view timer starts on every creation in these flavors, so each visit can add one
            // to the stored 15-second count.
            showPageTime();
        }
    }

    /**
     * Returning to the page redraws the login line and restarts the discount countdown from the
     * stored end time, so the remaining time matches after the page was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshLoginView();
        showRandomPreferentialView();
    }


    /**
     * Stops the view timer so it cannot count a 15-second view or open the dialog after the page
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mShowPageTimer != null) {
            mShowPageTimer.cancel();
            mShowPageTimer = null;
        }
    }
}
