/*
 * Runs a membership purchase screen. It lays out three plan cards, coupon blocks and payment
 * choices, keeps one mutable price for the selected plan, and hands that price to a WeChat or
 * Alipay payment manager when the user buys. Base prices and coupon amounts are chosen once in
 * onViewCreated from build flavor, A/B test groups and device model, and must be set before
 * initView builds labels from them. Every plan change goes through changeVipType, which resets
 * price from the base; refreshBottomBuyBlock then applies the claimed coupon, the monthly coupon
 * and the student discount before refreshPrice redraws. Coupon claim state, its 24-hour window and
 * first-report flags live in shared preferences, and an EventBus AutoBuy event can select a plan
 * and start a purchase directly.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.app.Dialog;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.UserCenterConst;
import com.garteto.scanner.module.usercenter.bean.AutoBuy;
import com.garteto.scanner.module.usercenter.dialog.NewPeopleToStayDialog2;
import com.garteto.scanner.module.usercenter.view.CouponView;
import com.garteto.student_cert.callback.SimpleUserManagerCallback;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.old.pref.PayCommonConfig;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.MtaUtils;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.view.CustomScrollView;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseFragment;
import com.obmeren.lib_base.log.L;
import com.wm.alipay.AliManager;
import com.wm.common.CommonConfig;
import com.wm.common.user.UserManager;
import com.wm.netpoweranalysis.GartetoAnalysisCore;
import com.wm.weixin.WxManager;
import com.youth.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIP页面
 */
@Deprecated
public class VipFragmentF extends BaseFragment implements View.OnClickListener {

    /**
     * Payment-method codes stored in payWay; buy() compares against them to choose which payment
     * manager gets the order.
     */
    private static final String WX_PAY = "wx";
    private static final String ALI_PAY = "ali";
    /**
     * The price and coupon initializers here are replaced in onViewCreated before any view reads
     * them; the mark prices keep these values unless an experiment branch there sets them.
     */
    private double price1 = 78d;
    private int markPrice1 = 98;
    /**
     * couponNum1/couponNum2 form the first threshold coupon (price at least couponNum1 loses
     * couponNum2); couponNum3/couponNum4 form the second, which is only tried when the first
     * threshold is not met.
     */
    private int couponNum1 = 78;
    private int couponNum2 = 10;

    private double price2 = 58.88d;
    private int markPrice2 = 88;
    private double price3 = 19.88d;
    private int markPrice3 = 25;
    private int couponNum3 = 68;
    private int couponNum4 = 15;
    /**
     * Amount for the selected plan as shown and as paid. changeVipType resets it from the base
     * price and later steps subtract or replace it, so it only holds the final figure after a full
     * refreshBottomBuyBlock.
     */
    private double price;
    /**
     * Strike-through text of the selected card, for example "原价98元", copied into the bottom
     * summary line.
     */
    private String markPrice;
    /**
     * Plan code passed to the payment manager: "13" lifetime, "24" two years, "12" one year, "1"
     * one month, matching the labels set in changeVipType.
     */
    private String vipType;
    /**
     * Either WX_PAY or ALI_PAY; initPayWayView starts it at WX_PAY.
     */
    private String payWay;
    private TextView couponTitle;
    private TextView couponEndTime;
    private TextView couponBtn;
    private ViewGroup coupon;
    private TextView topBuy;
    /**
     * In-memory mirror of the "couponTipDiaLog_three" preference; getCoupon and getCouponDefault
     * act only while it is false, so the coupon is claimed at most once per screen.
     */
    private boolean hasGetCoupon;
    private ViewGroup wxPayWay;
    private ViewGroup aliPayWay;
    private RadioButton wxPayRb;
    private RadioButton aliPayRb;
    private ImageView vipPrivilege;
    private ViewGroup bottomBuy;
    private TextView bottomPrice;
    private TextView bottomPriceTip;
    private ImageView backtop;
    private ImageView coupon_get1;
    private ImageView coupon_get2;
    private LinearLayout ll_coupon1;
    private LinearLayout ll_coupon2;
    private TextView tv_expire;
    private TextView cd_hour;
    private TextView cd_minute;
    private TextView cd_second;
    private TextView cd_mills;
    private TextView coupon_price_single;
    private TextView coupon_price_multi1;
    private TextView coupon_price_multi2;
    private TextView tv_coupon_title_single;
    private TextView tv_coupon_title_multi1;
    private TextView tv_coupon_title_multi2;
    private ImageView img1;
    private ViewGroup bottom;
    private ImageView iv_multi_status1;
    private ImageView iv_multi_status2;
    private RelativeLayout rl_coupon1_get;
    /**
     * Null whenever no countdown is running; cancelTimer and the restart path rely on that.
     */
    private CountDownTimer countDownTimer;
    private TextView login;
    // 记录优惠券数据
    private long wasteTime;
    private long saveTime;
    private long remainTime;
    private TextView subscriptionDesc;
    private CustomScrollView scrollView;
    /**
     * One-shot amount from an AutoBuy event; buy() pays it instead of price when positive and
     * clears it, and each payment callback clears it again.
     */
    private double autoPayPrice;
    /**
     * Amount passed to the most recent payment call, kept so the asynchronous callbacks and the
     * click tracking report that figure rather than whatever price holds later.
     */
    private double finalPayPrice;
    /**
     * Extra monthly-plan coupon, shown only on one device model; its deduction is couponNum5.
     */
    private CouponView monthCouponView;
    /**
     * couponContainer and studentCertCouponContainer are shown alternately by
     * refreshStudentCertCoupon, depending on whether the account is a student account.
     */
    private View couponContainer;
    private ViewGroup studentCertCouponContainer;
    private ImageView studentCertCoupon;

    private void onPayFailure(double price) {

    }

    /**
     * Observes the student-status result a login callback publishes; true re-applies the student
     * price and redraws, while null or false changes nothing.
     */
    private Observer<Boolean> checkStudentResult = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean check) {
            if (check != null && check) {
                refreshStudentCertPrice();
                refreshPrice();
            }
        }
    };

    /**
     * Maps the plan code to a tracking label; "24" and any unset or unknown code fall back to
     * "one_month".
     */
    public String convertTrackType() {
        if ("1".equals(vipType)) {
            return "one_month";
        } else if ("3".equals(vipType)) {
            return "three_month";
        } else if ("12".equals(vipType)) {
            return "one_year";
        } else if ("13".equals(vipType)) {
            return "permanent";
        }

        return "one_month";
    }

    /**
     * 返回顶部
     */
    private void backTop() {
        scrollView.smoothScrollTo(0,0);

    }

    /**
     * 跳转到VIP特权
     */
    private void toVipPrivilege() {
        // Uses the privilege image's left and top offsets as scroll targets to bring that image
        // into view.
        scrollView.smoothScrollTo(vipPrivilege.getLeft(), vipPrivilege.getTop());
    }

    /**
     * 跳转到订阅说明
     */
    private void toSubscriptionDesc() {
      startActivity(new Intent(getActivity(), DingYueShuoMingActivity.class));
    }

    /**
     * Banner loader that treats path as a drawable resource id; path must be an Integer, otherwise
     * the cast throws.
     */
    private static final class BannerImgLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setImageResource((int) path);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip_20200921, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login can change on another screen while this one is paused, so the login line is
        // rebuilt on every resume.
        refreshLoginView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Defaults for all experiments; the branches below may override parts and the device-model
        // rule runs after them. With no branch matching: lifetime 88, year 80, month 19, first
        // coupon 80/20, second coupon 88/10.
        price1 = 88d;
        price2 = 80d;
        price3 = 19d;
        couponNum1 = 80;
        couponNum2 = 20;
        couponNum3 = 88;
        couponNum4 = 10;

        // Single-flavor price test: group 1 raises the month plan to 25 with a 25/6 second coupon;
        // groups 2 and 3 raise lifetime and year to 98 and 90 with higher mark prices; any other
        // group keeps the defaults.
        if("huawei".equals(CommonConfig.getInstance().getFlavor())) {
            switch (ABTest.getPriceExperiment_01_12()) {
                case 1:
                    price1 = 88;
                    price2 = 80;
                    price3 = 25;
                    couponNum1 = 80;
                    couponNum2 = 20;
                    couponNum3 = 25;
                    couponNum4 = 6;
                    break;
                case 2:
                    price1 = 98d;
                    price2 = 90d;
                    price3 = 19d;
                    couponNum1 = 90;
                    couponNum2 = 30;
                    markPrice1 = 128;
                    markPrice2 = 108;
                    break;
                case 3:
                    price1 = 98d;
                    price2 = 90d;
                    price3 = 25d;
                    couponNum1 = 90;
                    couponNum2 = 20;
                    markPrice1 = 128;
                    markPrice2 = 108;
                    markPrice3 = 30;
                    break;
            }
        }

        String channel = CommonConfig.getInstance().getFlavor();
        // Eight-channel price test, applied after the flavor test so its values win if both match:
        // group 1 lowers all three prices and the first coupon, group 2 only changes the second
        // coupon to 19/6.
        if ("oppo".equals(channel) ||
                "vivo".equals(channel) ||
                "tencent".equals(channel) ||
                "baidu".equals(channel) ||
                "samsung".equals(channel) ||
                "qihu360".equals(channel) ||
                "meizu".equals(channel) ||
                "wandoujia".equals(channel)) {
            switch (ABTest.getPriceExperiment_02_22()) {
                case 1:
                    price1 = 78d;
                    price2 = 70d;
                    price3 = 15d;
                    couponNum1 = 70;
                    couponNum2 = 20;
                    break;
                case 2:
                    couponNum3 = 19;
                    couponNum4 = 6;
                    break;
            }
        }

        // Listed device models get a 10 yuan first coupon whatever the experiments above chose.
        if (UserCenterConst.Model.SPECIAL_MODELS.contains(Build.MODEL.toLowerCase())) {
            couponNum2 = 10;
        }

        TrackHelper.track("vip_show", "new_user");
        // Order matters: initView reads the prices and coupons chosen above, initEvent needs the
        // views initView found, and the bus is registered only once the views exist because
        // onEvent drives them.
        initView(view);
        initEvent(view);
        listenOnBackPressed(view);
        EventBus.getDefault().register(this);

        // Stores the first-ever open time once per install as the start of the 24-hour coupon
        // window; later opens keep the original value.
        if (!(boolean) SharedPreferencesUtils.get(getActivity(), "has_put_cp_time", false)) {
            SharedPreferencesUtils.put(getActivity(), "conpon_expire_time", System.currentTimeMillis() + "");
            SharedPreferencesUtils.put(getActivity(), "has_put_cp_time", true);
        }

        // Only this device model gets the monthly coupon, worth 6 yuan; elsewhere couponNum5 is 0
        // so the monthly deduction subtracts nothing. This runs after initView, so the first price
        // refresh there still sees couponNum5 at its default 0.
        if ("sea-al10".equalsIgnoreCase(Build.MODEL)) {
            couponNum5 = 6;
            monthCouponView.setVisibility(View.VISIBLE);
            monthCouponView.setCouponPrice(couponNum5);
            monthCouponView.setCouponTitle("月度VIP价格减" + couponNum5 + "元");
        } else {
            couponNum5 = 0;
            monthCouponView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化布局和数据
     *
     * @param view
     */
    private void initView(View view) {
        monthCouponView = view.findViewById(R.id.month_coupon_view);
        // Claiming the monthly coupon recomputes price from the base month price rather than from
        // the current price, so repeated claims do not stack, e.g. 19 - 6 = 13; for other plans
        // only the display is redrawn.
        monthCouponView.setOnTakeCouponListener(new CouponView.OnTakeCouponListener() {
            @Override
            public void onTake() {
                if ("1".equalsIgnoreCase(vipType)) {
                    price = price3 - couponNum5;
                }
                refreshPrice();
            }
        });

        couponContainer = view.findViewById(R.id.ll_coupon_container);
        studentCertCouponContainer = view.findViewById(R.id.ll_student_cert_coupon_container);
        studentCertCoupon = view.findViewById(R.id.iv_student_cert_coupon);
        // Tapping the student coupon persists the claim through StudentCertAccountManager;
        // refreshStudentCertPrice then replaces price with the student amount and refreshPrice
        // redraws.
        studentCertCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                studentCertCoupon.setSelected(true);

                StudentCertAccountManager.putStudentCertCoupon(true);

                refreshStudentCertPrice();
                refreshPrice();

            }
        });
        scrollView = view.findViewById(R.id.sv_scroll);
        float density = getActivity().getResources().getDisplayMetrics().density;
        int screenW = getActivity().getResources().getDisplayMetrics().widthPixels;

        tv_expire = view.findViewById(R.id.tv_expire);
        cd_hour = view.findViewById(R.id.tv_coupon_countdown_hour);
        cd_minute = view.findViewById(R.id.tv_coupon_countdown_minute);
        cd_second = view.findViewById(R.id.tv_coupon_countdown_second);
        cd_mills = view.findViewById(R.id.tv_coupon_countdown_mills);
        coupon_price_single = view.findViewById(R.id.tv_coupon_price_single);
        coupon_price_multi1 = view.findViewById(R.id.tv_coupon_price_multi1);
        coupon_price_multi2 = view.findViewById(R.id.tv_coupon_price_multi2);
        tv_coupon_title_single = view.findViewById(R.id.tv_coupon_title_single);
        tv_coupon_title_multi1 = view.findViewById(R.id.tv_coupon_title_multi1);
        tv_coupon_title_multi2 = view.findViewById(R.id.tv_coupon_title_multi2);
        coupon_get1 = view.findViewById(R.id.tv_coupon_get1);
        coupon_get2 = view.findViewById(R.id.tv_coupon_get2);

        ll_coupon1 = view.findViewById(R.id.ll_coupon1);
        ll_coupon2 = view.findViewById(R.id.ll_coupon2);
        iv_multi_status1 = view.findViewById(R.id.iv_multi_status1);
        iv_multi_status2 = view.findViewById(R.id.iv_multi_status2);

        coupon = view.findViewById(R.id.rl_coupon);
        couponTitle = view.findViewById(R.id.tv_coupon_title);
        couponEndTime = view.findViewById(R.id.tv_coupon_end_time);
        couponBtn = view.findViewById(R.id.tv_coupon_get);
        rl_coupon1_get = view.findViewById(R.id.rl_coupon1_get);

        // Group 1 of the single-flavor test uses the two-coupon layout, otherwise the single
        // coupon card is shown; the bottom default coupon title is filled only in the single
        // branch.
        if ("huawei".equals(CommonConfig.getInstance().getFlavor()) && ABTest.getPriceExperiment_01_12() == 1) {
            ll_coupon1.setVisibility(View.GONE);
            ll_coupon2.setVisibility(View.VISIBLE);
            tv_coupon_title_multi1.setText(String.format("满%d元立减%d元", couponNum1, couponNum2));
            tv_coupon_title_multi2.setText(String.format("满%d元立减%d元", couponNum3, couponNum4));
            float scaleDensity = getActivity().getResources().getDisplayMetrics().scaledDensity;
            // Amount text such as "¥20": the digits after index 1 are bold and the currency sign
            // at index 0 is drawn at 18sp converted to pixels.
            SpannableString spannableString1 = new SpannableString("¥" + couponNum2);
            SpannableString spannableString2 = new SpannableString("¥" + couponNum4);


            spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 1, spannableString1.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString1.setSpan(new AbsoluteSizeSpan((int) (18 * scaleDensity)), 0, 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);


            spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 1, spannableString2.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString2.setSpan(new AbsoluteSizeSpan((int) (18 * scaleDensity)), 0, 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            coupon_price_multi1.setText(spannableString1);
            coupon_price_multi2.setText(spannableString2);
        } else {
            ll_coupon1.setVisibility(View.VISIBLE);
            // Titles read as threshold offers, e.g. couponNum1 80 and couponNum2 20 give
            // "满80元立减20元".
            tv_coupon_title_single.setText(String.format("满%d元立减%d元", couponNum1, couponNum2));

            float scaleDensity = getActivity().getResources().getDisplayMetrics().scaledDensity;
            SpannableString spannableString = new SpannableString("¥" + couponNum2);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) (18 * scaleDensity)), 0, 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            coupon_price_single.setText(spannableString);

            couponTitle.setText(String.format("满%d元立减%d元", couponNum1, couponNum2));
        }

        String channel = CommonConfig.getInstance().getFlavor();
        // Group 2 of the eight-channel test also uses the two-coupon layout and overrides whatever
        // the branch above chose.
        if (("oppo".equals(channel) ||
                "vivo".equals(channel) ||
                "tencent".equals(channel) ||
                "baidu".equals(channel) ||
                "samsung".equals(channel) ||
                "qihu360".equals(channel) ||
                "meizu".equals(channel) ||
                "wandoujia".equals(channel)) &&
                ABTest.getPriceExperiment_02_22() == 2) {
            ll_coupon1.setVisibility(View.GONE);
            ll_coupon2.setVisibility(View.VISIBLE);
            tv_coupon_title_multi1.setText(String.format("满%d元立减%d元", couponNum1, couponNum2));
            tv_coupon_title_multi2.setText(String.format("满%d元立减%d元", couponNum3, couponNum4));
            float scaleDensity = getActivity().getResources().getDisplayMetrics().scaledDensity;
            SpannableString spannableString1 = new SpannableString("¥" + couponNum2);
            SpannableString spannableString2 = new SpannableString("¥" + couponNum4);


            spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 1, spannableString1.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString1.setSpan(new AbsoluteSizeSpan((int) (18 * scaleDensity)), 0, 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);


            spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 1, spannableString2.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString2.setSpan(new AbsoluteSizeSpan((int) (18 * scaleDensity)), 0, 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            coupon_price_multi1.setText(spannableString1);
            coupon_price_multi2.setText(spannableString2);
        }

        // The stored claim flag restores the claimed look; this must follow the layout choice
        // above because refreshCouponWhenHasGetCoupon picks its branch from ll_coupon1's
        // visibility.
        if ((Boolean) Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false)) {
            refreshCouponWhenHasGetCoupon();
            refreshDefaultCouponWhenHasGetCoupon();
            hasGetCoupon = true;
        } else {
            refreshCouponWhenNoGetCoupon();
        }

        topBuy = view.findViewById(R.id.tv_top_buy);
        vipPrivilege = view.findViewById(R.id.iv_vip_privilege);
        // Must follow the vipPrivilege lookup on the line above, since initImgs resizes that
        // image.
        initImgs(view);

        bottomBuy = view.findViewById(R.id.ll_bottom_buy);
        bottomPrice = view.findViewById(R.id.tv_bottom_price);
        bottomPriceTip = view.findViewById(R.id.tv_bottom_price_tip);
        backtop = view.findViewById(R.id.backtop);
        bottom = view.findViewById(R.id.ll_bottom);


        // initVipTypeView ends by selecting the first card, which reaches refreshPrice, so
        // bottomPrice, bottomPriceTip and topBuy must already be found above it.
        initVipTypeView(view);
        // Selects WeChat as the starting payment method.
        initPayWayView(view);
        login = view.findViewById(R.id.tv_login);

        subscriptionDesc = view.findViewById(R.id.tv_subscription_desc);
        // setFlags replaces the paint's flags, so underline and anti-alias are the only ones left.
        subscriptionDesc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // 需要显示默认优惠券时隐藏倒计时优惠券
        if ((boolean) SharedPreferencesUtils.get(getActivity(), "show_default_coupon", false)) {
            // Once a countdown has expired this flag stays set, so both countdown coupon layouts
            // stay hidden and any running timer is stopped.
            coupon.setVisibility(View.VISIBLE);
            ll_coupon1.setVisibility(View.GONE);
            ll_coupon2.setVisibility(View.GONE);
            cancelTimer();
        } else {
            // The countdown only runs for the single-coupon layout; in the two-coupon layout no
            // timer starts.
            if (ll_coupon1.getVisibility() == View.VISIBLE)
                executeCountDown();
        }
    }

    /**
     * 是不是OPPO，VIVO或腾讯
     *
     * @return
     */
    private boolean isVOTChannel() {
        // Reads the channel from the analytics init config, not from the build flavor used
        // elsewhere in this class.
        return "oppo".equals(AppLog.getInitConfig().getChannel()) ||
                "vivo".equals(AppLog.getInitConfig().getChannel()) ||
                "tencent".equals(AppLog.getInitConfig().getChannel());
    }

    /**
     * 初始化图片
     *
     * @param view
     */
    private void initImgs(View view) {
        // Returns when detached, because the sizes come from the activity's display metrics.
        if (getActivity() == null)
            return;
        float density = getActivity().getResources().getDisplayMetrics().density;
        int screenW = getActivity().getResources().getDisplayMetrics().widthPixels;

        img1 = view.findViewById(R.id.iv_vip_privilege_1);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img1.getLayoutParams();
        // Each image spans the screen minus 32dp and keeps its drawable's aspect ratio with
        // integer math; e.g. 1080px at density 3 gives width 984 and height 1497*984/990 = 1487.
        params.width = (int) (screenW - 32 * density);
        params.height = 1497 * params.width / 990;
        img1.setImageResource(R.drawable.uc_vip_function_new);

        params = (LinearLayout.LayoutParams) vipPrivilege.getLayoutParams();
        params.width = (int) (screenW - 32 * density);
        params.height = 2190 * params.width / 990;
        vipPrivilege.setImageResource(R.drawable.uc_rights_compare_new);

        ImageView userlist = view.findViewById(R.id.iv_user_list);
        params = (LinearLayout.LayoutParams) userlist.getLayoutParams();
        params.width = (int) (screenW - 32 * density);
        params.height = 1560 * params.width / 960;
        userlist.setImageResource(R.drawable.vip_ac_e_img_vip_userlist);
    }

    /**
     * 初始化支付方式布局和数据
     *
     * @param view
     */
    private void initPayWayView(View view) {
        wxPayWay = view.findViewById(R.id.ll_wx_pay_way);
        wxPayRb = view.findViewById(R.id.rb_wx_pay);
        aliPayWay = view.findViewById(R.id.ll_ali_pay_way);
        aliPayRb = view.findViewById(R.id.rb_ali_pay);
        changePayWay(R.id.ll_wx_pay_way);
    }

    private ViewGroup oneType;
    private TextView oneTitle;
    private TextView oneTip;
    private TextView onePrice;
    private TextView oneMarkPrice;

    private ViewGroup twoType;
    private TextView twoTitle;
    private TextView twoTip;
    private TextView twoPrice;
    private TextView twoMarkPrice;

    private ViewGroup threeType;
    private TextView threeTitle;
    private TextView threeTip;
    private TextView threePrice;
    private TextView threeMarkPrice;
    /**
     * Plan label for the bottom summary, set together with vipType in changeVipType.
     */
    private String vipTypeString;
    /**
     * Monthly coupon amount; 0 unless the device-model rule in onViewCreated sets it.
     */
    private int couponNum5;

    /**
     * 初始化会员选择类型布局
     *
     * @param view
     */
    private void initVipTypeView(View view) {
        float scaleDensity = getActivity().getResources().getDisplayMetrics().scaledDensity;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        oneType = view.findViewById(R.id.ll_one_type);
        oneTitle = view.findViewById(R.id.tv_vip_one_type_title);
        oneTip = view.findViewById(R.id.tv_vip_one_type_tip);
        onePrice = view.findViewById(R.id.tv_vip_one_type_price);

        oneMarkPrice = view.findViewById(R.id.tv_vip_one_type_mark_price);
        oneTitle.setText("永久");
        // In group 1 of the two-year test under the single checked flavor, the first card is
        // labeled two years instead of lifetime; changeVipType applies the same test to choose
        // code "24".
        if ("huawei".equals(CommonConfig.getInstance().getFlavor())
        && ABTest.getTwoYearPriceExperiment_01_07() == 1) {
            oneTitle.setText("两年");
        }
        oneTip.setText("限时特惠");
        // The label truncates to whole yuan, e.g. 58.88 would show as "58元"; the digits are bold
        // and the trailing unit is 12sp.
        SpannableString onePriceString = new SpannableString((int) price1 + "元");
        onePriceString.setSpan(new StyleSpan(Typeface.BOLD), 0,
                String.valueOf((int) price1).length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        onePriceString.setSpan(new AbsoluteSizeSpan((int) (12 * scaleDensity)),
                String.valueOf((int) price1).length(),
                onePriceString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        onePrice.setText(onePriceString);
        oneMarkPrice.setText(String.format("原价%d元", markPrice1));
        // setFlags replaces existing paint flags, leaving strike-through and anti-alias only.
        oneMarkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);

        twoType = view.findViewById(R.id.ll_two_type);
        twoTitle = view.findViewById(R.id.tv_vip_two_type_title);
        twoTip = view.findViewById(R.id.tv_vip_two_type_tip);
        twoPrice = view.findViewById(R.id.tv_vip_two_type_price);
        twoMarkPrice = view.findViewById(R.id.tv_vip_two_type_mark_price);

        twoTitle.setText("一年");
        // Per-month hint is the yearly price over 12 with one decimal, e.g. 80/12 gives "6.7元/月".
        twoTip.setText(String.format("%s元/月", "" + String.format("%.1f", price2 / 12d)));

        SpannableString twoPriceString = new SpannableString((int) price2 + "元");
        twoPriceString.setSpan(new StyleSpan(Typeface.BOLD), 0,
                String.valueOf((int) price2).length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        twoPriceString.setSpan(new AbsoluteSizeSpan((int) (12 * scaleDensity)),
                String.valueOf((int) price2).length(),
                twoPriceString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        twoPrice.setText(twoPriceString);
        twoMarkPrice.setText(String.format("原价%d元", markPrice2));
        twoMarkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);

        threeType = view.findViewById(R.id.ll_three_type);
        threeTitle = view.findViewById(R.id.tv_vip_three_type_title);
        threeTip = view.findViewById(R.id.tv_vip_three_type_tip);
        threePrice = view.findViewById(R.id.tv_vip_three_type_price);
        threeMarkPrice = view.findViewById(R.id.tv_vip_three_type_mark_price);

        threeTitle.setText("一个月");
        // Per-day hint divides the month price by 31, e.g. 19/31 gives "0.6元/天".
        threeTip.setText(String.format("%s元/天", "" + String.format("%.1f", price3 / 31d)));
        SpannableString threePriceString = new SpannableString((int) price3 + "元");
        threePriceString.setSpan(new StyleSpan(Typeface.BOLD), 0,
                String.valueOf((int) price3).length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        threePriceString.setSpan(new AbsoluteSizeSpan((int) (12 * scaleDensity)),
                String.valueOf((int) price3).length(),
                threePriceString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        threePrice.setText(threePriceString);
        threeMarkPrice.setText(String.format("原价%d元", markPrice3));
        threeMarkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);

        // Preselects the first card, which also sets price, vipType and the bottom panel.
        changeVipType(R.id.ll_one_type);
    }

    /**
     * 初始化事件
     *
     * @param view
     */
    private void initEvent(View view) {
        // The bottom bar moves only when the scroll position crosses the top buy button's bottom
        // edge, so scrolling on one side of it starts no new animation.
        scrollView.setScrollListener(new CustomScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int l, int t, int oldl, int oldt) {
                int bottom = topBuy.getBottom();

                if (t >= bottom && oldt < bottom) {
                    showOrHideBottom(true);
                } else if (t < bottom && oldt >= bottom) {
                    showOrHideBottom(false);
                }
            }
        });

        view.findViewById(R.id.iv_back).setOnClickListener(this);
        view.findViewById(R.id.tv_online_service).setOnClickListener(this);
        couponBtn.setOnClickListener(this);
        coupon_get1.setOnClickListener(this);
        coupon_get2.setOnClickListener(this);
        oneType.setOnClickListener(this);
        twoType.setOnClickListener(this);
        threeType.setOnClickListener(this);
        wxPayWay.setOnClickListener(this);
        aliPayWay.setOnClickListener(this);
        topBuy.setOnClickListener(this);
        view.findViewById(R.id.ll_wx_pay_way).setOnClickListener(this);
        view.findViewById(R.id.ll_ali_pay_way).setOnClickListener(this);
        view.findViewById(R.id.tv_vip_privilege).setOnClickListener(this);
        subscriptionDesc.setOnClickListener(this);
        view.findViewById(R.id.tv_bottom_buy).setOnClickListener(this);
        backtop.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so its callbacks stop touching views after they are destroyed; the
        // registration check skips unregistering a subscriber that is not registered.
        cancelTimer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 取消计时器
     **/
    private void cancelTimer() {
        // Clearing the reference makes a repeated call do nothing and lets a fresh timer be
        // created later.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 执行倒计时，当超过有效期，重置领取状态
     */
    private void executeCountDown() {
        // 领取优惠券时间，第一次进来之前初始化
        saveTime = Long.parseLong((String) SharedPreferencesUtils.get(getActivity(),
                "conpon_expire_time", System.currentTimeMillis() + ""));
        // The window is 24 hours from the stored start, in milliseconds; e.g. 20 hours elapsed
        // leaves 14,400,000 ms. A missing preference defaults to now, giving a full day.
        wasteTime = System.currentTimeMillis() - saveTime;
        remainTime = 24 * 60 * 60 * 1000 - wasteTime;
        // Expired: the countdown card gives way to the default coupon card, which keeps the
        // claimed look if the coupon was taken; otherwise the flag is written false.
        if (remainTime <= 0) {
            coupon.setVisibility(View.VISIBLE);
            ll_coupon1.setVisibility(View.GONE);
            if ((Boolean) Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false)) {
                refreshDefaultCouponWhenHasGetCoupon();
                hasGetCoupon = true;
            } else {
                Preferences.getSharedPreference().putValue("couponTipDiaLog_three", false);
                hasGetCoupon = false;
            }
        } else {
            // 启动倒计时
            getCountDownTime(remainTime);
        }
    }

    /**
     * 修改领取按钮状态为已领取
     */
    private void refreshCouponWhenHasGetCoupon() {
        // main
        if (ll_coupon1.getVisibility() != View.VISIBLE) {
            // The two-coupon layout marks both coupons as received; the single layout swaps its
            // button image and removes its top margin.
            coupon_get2.setImageResource(R.drawable.uc_button_received_multi);
            iv_multi_status1.setVisibility(View.VISIBLE);
            iv_multi_status2.setVisibility(View.VISIBLE);

        } else {
            coupon_get1.setImageResource(R.drawable.uc_coupon_img_received);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_coupon1_get.getLayoutParams();
            params.topMargin = 0;
            rl_coupon1_get.setLayoutParams(params);
        }

        // bottom
        coupon.setBackgroundResource(R.drawable.vip_ac_e_img_coupon_pressed);
        // The bottom default coupon card is switched to the claimed style as well, with an expiry
        // three days ahead.
        couponBtn.setTextColor(Color.LTGRAY);
        couponBtn.setText("已领取");
        couponEndTime.setVisibility(View.VISIBLE);
        couponEndTime.setText(String.format("有效期至: %s", ViewFindUtils.getThreeDaysStr()));
    }

    /**
     * 修改领取按钮状态为未领取
     */
    private void refreshCouponWhenNoGetCoupon() {
        couponBtn.setText("立即领取");
        if (ll_coupon1.getVisibility() != View.VISIBLE) {
            coupon_get2.setImageResource(R.drawable.uc_button_receive_yellow);
            iv_multi_status1.setVisibility(View.INVISIBLE);
            iv_multi_status2.setVisibility(View.INVISIBLE);

        } else {
            coupon_get1.setImageResource(R.drawable.uc_coupon_single_button_unreceive);
        }
    }

    /**
     * Same bottom-card update as the tail of refreshCouponWhenHasGetCoupon, without touching the
     * countdown coupon layouts.
     */
    private void refreshDefaultCouponWhenHasGetCoupon() {
        coupon.setBackgroundResource(R.drawable.vip_ac_e_img_coupon_pressed);
        couponBtn.setTextColor(Color.LTGRAY);
        couponBtn.setText("已领取");
        couponEndTime.setVisibility(View.VISIBLE);
        couponEndTime.setText(String.format("有效期至: %s", ViewFindUtils.getThreeDaysStr()));
    }

    /**
     * 获取到计时器时间
     *
     * @param remainTime
     */
    private void getCountDownTime(long remainTime) {
        // Requests a tick every millisecond so the millisecond field keeps moving; remainTime
        // stays under one day unless the stored start lies in the future, so c_day is normally 0.
        countDownTimer = new CountDownTimer(remainTime, 1l) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into fields, e.g. 3,723,045 ms gives 0 days, 1 h, 2
                // min, 3 s and 45 ms, shown as 01, 02, 03 and 045.
                long c_day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long afterHour = millisUntilFinished - c_day * 24 * 60 * 60 * 1000;
                long c_hour = afterHour / (1000 * 60 * 60);
                long afterMinute = afterHour - c_hour * 1000 * 60 * 60;
                long c_minute = afterMinute / (1000 * 60);
                long afterSecond = afterMinute - c_minute * 1000 * 60;
                long c_second = afterSecond / 1000;
                long afterMills = afterSecond - c_second * 1000;
                long c_mills = afterMills;

                // Pads single-digit values with a leading zero.
                cd_hour.setText("" + (String.valueOf(c_hour).length() > 1 ? "" : "0") + c_hour);
                cd_minute.setText("" + (String.valueOf(c_minute).length() > 1 ? "" : "0") + c_minute);
                cd_second.setText("" + (String.valueOf(c_second).length() > 1 ? "" : "0") + c_second);
                switch (String.valueOf(c_mills).length()) {
                    case 1:
                        //  毫秒值在0-9，那么显示就得多加两个0
                        cd_mills.setText("00" + c_mills);
                        break;
                    case 2:
                        // 毫秒值在10-99，那么显示就得多加一个0
                        cd_mills.setText("0" + c_mills);
                        break;
                    default:
                        cd_mills.setText("" + c_mills);
                }
            }

            @Override
            public void onFinish() {
                // At the end of the window the claim is reset, the default coupon card is shown
                // unclaimed, and show_default_coupon is persisted so later opens skip the
                // countdown entirely.
                coupon.setVisibility(View.VISIBLE);
                ll_coupon1.setVisibility(View.GONE);
                Preferences.getSharedPreference().putValue("couponTipDiaLog_three", false);
                hasGetCoupon = false;
                coupon.setBackgroundResource(R.drawable.vip_ac_e_img_coupon_default);
                couponBtn.setTextColor(Color.WHITE);
                couponBtn.setText("立即领取");
                couponEndTime.setVisibility(View.GONE);
                // 显示默认优惠券
                SharedPreferencesUtils.put(getActivity(), "show_default_coupon", true);
                // This redraw runs with hasGetCoupon false, but price still holds the earlier
                // deduction; the click below re-runs changeVipType to reset it from the base for
                // year and lifetime plans, while the month plan is not re-selected.
                refreshBottomBuyBlock();
                // 重新选中当前会员类型
                switch (vipType) {
                    case "12":
                        twoType.performClick();
                        break;
                    case "13":
                    case "24":
                        oneType.performClick();
                        break;
                }
            }

        };
        countDownTimer.start();

    }

    /**
     * 领取优惠券
     */
    private void getCoupon() {
        // hasGetCoupon is set before the preference check, so a second tap does nothing even when
        // the preference was already true.
        if (!hasGetCoupon) {
            hasGetCoupon = true;

            if (!((Boolean) Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false))) {
                // Stores today and the date three days ahead; the latter is shown as the coupon
                // expiry in the retention dialog.
                Preferences.getSharedPreference().putValue("Today_three", ViewFindUtils.getTodayStr());
                Preferences.getSharedPreference().putValue("ThreeDay_three", ViewFindUtils.getThreeDaysStr());
                Preferences.getSharedPreference().putValue("couponTipDiaLog_three", true);
                refreshCouponWhenHasGetCoupon();
                // Price is recomputed only for plans the coupon can reach: year and lifetime
                // always, and month only in the two-coupon groups, e.g. month 25 with a 25/6
                // second coupon becomes 19.
                if ("13".equals(vipType) || "24".equals(vipType)) {
                    refreshBottomBuyBlock();
                }
                if ("12".equals(vipType)) {
                    refreshBottomBuyBlock();
                }
                if ("1".equals(vipType) && "huawei".equals(CommonConfig.getInstance().getFlavor())
                        && ABTest.getPriceExperiment_01_12() == 1) {
                    refreshBottomBuyBlock();
                }

                String channel = CommonConfig.getInstance().getFlavor();
                if ("1".equals(vipType) && ABTest.getPriceExperiment_02_22() == 2
                        && ("oppo".equals(channel) ||
                        "vivo".equals(channel) ||
                        "tencent".equals(channel) ||
                        "baidu".equals(channel) ||
                        "samsung".equals(channel) ||
                        "qihu360".equals(channel) ||
                        "meizu".equals(channel) ||
                        "wandoujia".equals(channel))) {
                    refreshBottomBuyBlock();
                }
            }
        }
    }

    /**
     * 领取优惠券
     */
    private void getCouponDefault() {
        // Same claim flow for the bottom default coupon; it updates only the bottom card and has
        // no eight-channel branch.
        if (!hasGetCoupon) {
            hasGetCoupon = true;
            if (!((Boolean) Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false))) {
                Preferences.getSharedPreference().putValue("Today_three", ViewFindUtils.getTodayStr());
                Preferences.getSharedPreference().putValue("ThreeDay_three", ViewFindUtils.getThreeDaysStr());
                Preferences.getSharedPreference().putValue("couponTipDiaLog_three", true);
                refreshDefaultCouponWhenHasGetCoupon();
                if ("13".equals(vipType) || "24".equals(vipType)) {
                    refreshBottomBuyBlock();
                }
                if ("12".equals(vipType)) {
                    refreshBottomBuyBlock();
                }
                if ("1".equals(vipType) && "huawei".equals(CommonConfig.getInstance().getFlavor())
                        && ABTest.getPriceExperiment_01_12() == 1) {
                    refreshBottomBuyBlock();
                }
            }
        }
    }


    private void handleWxPayFailure(double price, boolean isCancel) {

        onPayFailure(price);
    }

    private void handleAlipayFailure(double price, boolean isCancel) {

        onPayFailure(price);
    }


    /**
     * 支付宝支付成功
     */
    private void handleAlipaySuccess(double price) {
        // Only the first successful purchase per install is reported, guarded by "isReport"; plans
        // "1", "12" and "13" each send their own statistics event with the amount rounded up (58.5
        // becomes "59"), while a "24" purchase only sets the flag and sends the MtaUtils event.
        ToastUtils.showLong("您已成功订阅VIP服务！");
        if (!(boolean) Preferences.getSharedPreference().getValue("isReport", false)) {
            if ("1".equals(vipType)) {
                StatService.onEvent(BaseApplication.getApplication(), "20002",
                        String.valueOf((int) Math.ceil(price)));
            } else if ("12".equals(vipType)) {
                StatService.onEvent(BaseApplication.getApplication(), "20001",
                        String.valueOf((int) Math.ceil(price)));
            } else if ("13".equals(vipType)) {
                StatService.onEvent(BaseApplication.getApplication(), "20000",
                        String.valueOf((int) Math.ceil(price)));
            }
            Preferences.getSharedPreference().putValue("isReport", true);


            // MTA统计
            MtaUtils.toTrackData(BaseApplication.getApplication(),
                    "vip_buy_success", "购买成功", null);

        }
    }

    /**
     * 微信支付成功
     */
    private void handleWxPaySuccess(double price) {
        // Same first-purchase reporting as the Alipay path, without the success toast.
        if (!(boolean) Preferences.getSharedPreference().getValue("isReport", false)) {
            if ("1".equals(vipType)) {
                StatService.onEvent(BaseApplication.getApplication(), "20002",
                        String.valueOf((int) Math.ceil(price)));
            } else if ("12".equals(vipType)) {
                StatService.onEvent(BaseApplication.getApplication(), "20001",
                        String.valueOf((int) Math.ceil(price)));
            } else if ("13".equals(vipType)) {
                StatService.onEvent(BaseApplication.getApplication(), "20000",
                        String.valueOf((int) Math.ceil(price)));
            }
            Preferences.getSharedPreference().putValue("isReport", true);


            // MTA统计
            MtaUtils.toTrackData(BaseApplication.getApplication(),
                    "vip_buy_success", "购买成功", null);


        }
    }

    private void buy() {
        // This flavor requires login before paying; after a successful login buy() is entered
        // again, so the purchase continues with the same selection.
        if ("vivo".equals(CommonConfig.getInstance().getFlavor())) {
            if (!UserManager.getInstance().isLogin()) {
                SimpleUserManagerCallback callback = new SimpleUserManagerCallback(false) {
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
                        refreshLoginView();
                        buy();
                    }
                };
                // Binds the student-status observer to this fragment's lifecycle so a student
                // login updates the price.
                callback.getCheckStudentStatus().observe(this, checkStudentResult);
                UserManager.getInstance().getLoginDialogV2(getActivity(), callback)
                        .setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin()).show();
                return;
            }
        }

        // With a claimed coupon, lifetime plans are repriced from the base each time, e.g. 88 - 20
        // = 68, so repeated taps do not subtract again.
        if (hasGetCoupon) {
            if ("13".equals(vipType) || "24".equals(vipType)) {
                price = price1 - couponNum2;
            }
        }
        // An AutoBuy amount is used once and cleared here, so the next manual purchase pays price
        // again.
        double payPrice = price;
        if (autoPayPrice > 0) {
            payPrice = autoPayPrice;
            autoPayPrice = 0;
        }
        finalPayPrice = payPrice;

        // Registration and order-placed events are sent only on the first order per install;
        // COMPLETE_ORDER is set first so later purchases skip them. A JSON failure only prints,
        // and the event is still sent.
        if ((int) Preferences.getSharedPreference().getValue("COMPLETE_ORDER", 0) == 0) {
            Preferences.getSharedPreference().putValue("COMPLETE_ORDER", 1);
            GameReportHelper.onEventRegister("register", true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("subPayType", PayCommonConfig.subPayType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLog.onEventV3("place_an_order", jsonObject);
        }

        // Each callback clears autoPayPrice and reports finalPayPrice, the amount of this order,
        // even if the selection changed while paying.
        if (WX_PAY.equals(payWay)) {
            // 微信支付
            SimpleUserManagerCallback callback = new SimpleUserManagerCallback(true) {
                @Override
                public void onCancel() {
                    super.onCancel();
                    autoPayPrice = 0;
                    handleWxPayFailure(finalPayPrice, true);
                }

                @Override
                public void onError() {
                    super.onError();
                    autoPayPrice = 0;
                    handleWxPayFailure(finalPayPrice, false);
                }

                @Override
                public void onSuccess() {
                    super.onSuccess();
                    refreshLoginView();
                    autoPayPrice = 0;
                    handleWxPaySuccess(finalPayPrice);
                }
            };
            callback.getCheckStudentStatus().observe(this, checkStudentResult);
            L.e("Tag", "Pay WX:" + vipType + "," + payPrice);
            // The same flavor that forces login uses payWithConfirm; others call pay directly.
            // Both receive the plan code, amount, callback, current pay source and analysis
            // parameters.
            if ("vivo".equals(CommonConfig.getInstance().getFlavor())) {
                WxManager.getInstance().payWithConfirm(getActivity(),
                        vipType, payPrice, callback,
                        PaySourceConstants.source_pay, GartetoAnalysisCore.getInstance().payAnalysisHashMap());
            } else {
                WxManager.getInstance().pay(getActivity(),
                        vipType, payPrice, callback,
                        PaySourceConstants.source_pay, GartetoAnalysisCore.getInstance().payAnalysisHashMap());
            }
        } else if (ALI_PAY.equals(payWay)) {
            // 支付宝支付
            SimpleUserManagerCallback callback = new SimpleUserManagerCallback(true) {
                @Override
                public void onCancel() {
                    super.onCancel();
                    autoPayPrice = 0;
                    handleAlipayFailure(finalPayPrice, true);
                }

                @Override
                public void onError() {
                    super.onError();
                    autoPayPrice = 0;
                    handleAlipayFailure(finalPayPrice, false);
                }

                @Override
                public void onSuccess() {
                    super.onSuccess();
                    refreshLoginView();
                    autoPayPrice = 0;
                    handleAlipaySuccess(finalPayPrice);
                }
            };
            callback.getCheckStudentStatus().observe(this, checkStudentResult);
            L.e("Tag", "Pay ALI:" + vipType + "," + payPrice);
            // Mirrors the WeChat branch with the Alipay manager.
            if ("vivo".equals(CommonConfig.getInstance().getFlavor())) {
                AliManager.getInstance().payWithConfirm(getActivity(),
                        vipType, payPrice, callback,
                        PaySourceConstants.source_pay, GartetoAnalysisCore.getInstance().payAnalysisHashMap());
            } else {
                AliManager.getInstance().pay(getActivity(),
                        vipType, payPrice, callback,
                        PaySourceConstants.source_pay, GartetoAnalysisCore.getInstance().payAnalysisHashMap());
            }
        }
    }

    /**
     * 刷新登录信息
     */
    private void refreshLoginView() {
        // Returns when detached, since user info is read through the activity.
        if (getActivity() == null) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // Logged-in users see their multi-line info joined on one line with " | " separators.
            login.setText(UserManager.getInstance().getUserInfo(getActivity()).replace("\n", " | "));
        } else {
            SpannableString loginString = new SpannableString("已有VIP账号，去登录");
            // Only the trailing "去登录" (index 8 to the end of the 11-character text) is clickable
            // and colored; it opens the login dialog, whose success rebuilds this line.
            loginString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    SimpleUserManagerCallback callback = new SimpleUserManagerCallback(false) {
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
                            refreshLoginView();
                        }
                    };
                    LiveData checkStudentStatus = callback.getCheckStudentStatus();
                    checkStudentStatus.observe(VipFragmentF.this, checkStudentResult);
                    UserManager.getInstance().getLoginDialogV2(getActivity(), callback)
                            .setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin()).show();
                }
            }, 8, loginString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            loginString.setSpan(new ForegroundColorSpan(0xFF93866C), 8, loginString.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            login.setText(loginString);
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            login.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 显示底部购买布局
     *
     * @param isShow
     */
    private void showOrHideBottom(boolean isShow) {
        // Moves the bar 126dp up or down from its laid-out position; translationY is absolute, so
        // repeated calls with the same flag do not move it further.
        float density = getActivity().getResources().getDisplayMetrics().density;
        if (isShow) {
            bottom.animate().translationY(-126 * density);
        } else {
            bottom.animate().translationY(126 * density);
        }
    }

    /**
     * 改变支付方式选中状态
     *
     * @param type
     */
    private void changePayWay(int type) {
        // Clears both buttons first; an id other than the two rows leaves both unchecked and
        // payWay unchanged.
        wxPayRb.setChecked(false);
        aliPayRb.setChecked(false);
        if (type == R.id.ll_wx_pay_way) {
            wxPayRb.setChecked(true);
            payWay = WX_PAY;
        } else if (type == R.id.ll_ali_pay_way) {
            aliPayRb.setChecked(true);
            payWay = ALI_PAY;
        }
    }

    /**
     * 改变会员类型选中状态
     *
     * @param type
     */
    private void changeVipType(int type) {
        // Resets all cards, then sets the base price, plan code and label for the chosen card
        // before refreshBottomBuyBlock applies discounts. Because price restarts from the base
        // each time, switching plans does not stack earlier deductions.
        oneType.setBackgroundResource(R.drawable.vip_ac_e_bg_vip_type_normal);
        twoType.setBackgroundResource(R.drawable.vip_ac_e_bg_vip_type_normal);
        threeType.setBackgroundResource(R.drawable.vip_ac_e_bg_vip_type_normal);
        if (type == R.id.ll_one_type) {
            oneType.setBackgroundResource(R.drawable.vip_ac_e_bg_vip_type_selected);
            price = price1;

            vipType = "13";

            vipTypeString = "永久";
            if ("huawei".equals(CommonConfig.getInstance().getFlavor())
                    && ABTest.getTwoYearPriceExperiment_01_07() == 1) {
                // In the two-year test group the first card sells plan "24" instead of "13".
                vipType = "24";
                vipTypeString = "两年";
            }
            // Copies the card's strike-through text, e.g. "原价98元", for the bottom summary.
            markPrice = oneMarkPrice.getText().toString();

            oneTip.setSelected(true);
            oneTitle.setSelected(true);
            oneMarkPrice.setSelected(true);

            twoTip.setSelected(false);
            twoTitle.setSelected(false);
            twoMarkPrice.setSelected(false);

            threeTip.setSelected(false);
            threeTitle.setSelected(false);
            threeMarkPrice.setSelected(false);
        } else if (type == R.id.ll_two_type) {
            twoType.setBackgroundResource(R.drawable.vip_ac_e_bg_vip_type_selected);
            price = price2;
            vipType = "12";
            vipTypeString = "一年";
            markPrice = twoMarkPrice.getText().toString();

            oneTip.setSelected(false);
            oneTitle.setSelected(false);
            oneMarkPrice.setSelected(false);

            twoTip.setSelected(true);
            twoTitle.setSelected(true);
            twoMarkPrice.setSelected(true);

            threeTip.setSelected(false);
            threeTitle.setSelected(false);
            threeMarkPrice.setSelected(false);
        } else if (type == R.id.ll_three_type) {
            threeType.setBackgroundResource(R.drawable.vip_ac_e_bg_vip_type_selected);
            price = price3;
            vipType = "1";
            vipTypeString = "一个月";
            markPrice = threeMarkPrice.getText().toString();

            oneTip.setSelected(false);
            oneTitle.setSelected(false);
            oneMarkPrice.setSelected(false);

            twoTip.setSelected(false);
            twoTitle.setSelected(false);
            twoMarkPrice.setSelected(false);

            threeTip.setSelected(true);
            threeTitle.setSelected(false);
            threeMarkPrice.setSelected(true);
        }

        refreshBottomBuyBlock();
    }

    /**
     * 刷新底部购买面板数据
     */
    private void refreshBottomBuyBlock() {
        // With a claimed coupon the first threshold is tried before the second; e.g. year 80 with
        // 80/20 becomes 60, and month 19 meets neither 80 nor 88 so it stays 19.
        if (hasGetCoupon) {
            if (price >= couponNum1) {
                price = price - couponNum2;
            } else if (price >= couponNum3) {
                price = price - couponNum4;
            }
        }
        // 领取月度vip优惠券
        if (monthCouponView.hasGetCoupon() && "1".equalsIgnoreCase(vipType)) {
            price = price - couponNum5;
        }

        // Student pricing runs last and, when it applies, overwrites price instead of subtracting,
        // so earlier coupon deductions are discarded for month and year.
        refreshStudentCertPrice();

        refreshPrice();
    }

    private void refreshPrice() {
        float scaleDensity = getActivity().getResources().getDisplayMetrics().scaledDensity;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        // Shows price truncated to whole yuan, e.g. 67.9 as "67元" in the bottom panel and "立即购买
        // ¥67" on the top button.
        SpannableString string = new SpannableString((int) price + "元");
        string.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                String.valueOf((int) price).length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        string.setSpan(new AbsoluteSizeSpan((int) (12 * scaleDensity)),
                String.valueOf((int) price).length(),
                string.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        bottomPrice.setText(string);
        // 底部描述:已选会员类型  |  原价
        bottomPriceTip.setText(String.format("已选%s  |  %s", vipTypeString, markPrice));
        topBuy.setText(String.format("立即购买  ¥%s", (int) price));
    }

    /**
     * Student accounts see the student coupon block in place of the regular coupon container.
     */
    private void refreshStudentCertCoupon(boolean isStudentAccount) {
        if (isStudentAccount) {
            studentCertCouponContainer.setVisibility(View.VISIBLE);
            couponContainer.setVisibility(View.GONE);
        } else {
            studentCertCouponContainer.setVisibility(View.GONE);
            couponContainer.setVisibility(View.VISIBLE);
        }
    }

    private void refreshStudentCertPrice() {
        // Only student accounts holding the student coupon get student prices: month pays half its
        // base and year its base times the float 0.7f, each floored to whole yuan, e.g. month 19
        // becomes floor(9.5) = 9. Lifetime plans keep the current price.
        if (StudentCertAccountManager.isStudentAccount()) {
            if (StudentCertAccountManager.hasStudentCertCoupon()) {
                if ("1".equalsIgnoreCase(vipType)) {
                    BigDecimal b1 = new BigDecimal(Double.toString(price3));
                    BigDecimal b2 = new BigDecimal(Double.toString(0.5));
                    price = (int) Math.floor(b1.multiply(b2).doubleValue());
                }
                if ("12".equalsIgnoreCase(vipType)) {
                    BigDecimal b1 = new BigDecimal(Double.toString(price2));
                    BigDecimal b2 = new BigDecimal(Double.toString(0.7f));
                    price = (int) Math.floor(b1.multiply(b2).doubleValue());
                }

                studentCertCoupon.setSelected(true);
            }
            refreshStudentCertCoupon(true);
        } else {
            refreshStudentCertCoupon(false);
        }
    }

    /**
     * Runs on the main thread because it changes views. It switches to Alipay only when isWx is
     * false, otherwise the current method stays; an unknown plan code keeps the current card, and
     * the event's price is paid once through autoPayPrice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AutoBuy autoBuy) {
        if (!autoBuy.isWx) {
            changePayWay(R.id.ll_ali_pay_way);
        }

        if ("13".equals(autoBuy.vipType) || "24".equals(autoBuy.vipType)) {
            changeVipType(R.id.ll_one_type);
        } else if ("12".equals(autoBuy.vipType)) {
            changeVipType(R.id.ll_two_type);
        } else if ("1".equals(autoBuy.vipType)) {
            changeVipType(R.id.ll_three_type);
        }

        autoPayPrice = autoBuy.vipPrice;

        buy();
    }

    /**
     * 初始化监听返回键
     *
     * @param view
     */
    private void listenOnBackPressed(View view) {
        // The root view must be focusable and focused to receive key events through this listener.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acts on the key release and returns true to consume it; the down event is passed
                // on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    shouldShowCloseDialog();
                    return true;
                }
                return false;
            }
        });
    }

    private void shouldShowCloseDialog() {

        // Users who cannot yet use VIP get the retention dialog; others leave the screen directly.
        if (!VipUtils.isCanUseVip()) {
            showCloseDialogV2();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            shouldShowCloseDialog();
        } else if (id == R.id.tv_online_service) {
            WMCommon.navigateServicePage(getActivity());
        } else if (id == R.id.tv_coupon_get2 || id == R.id.tv_coupon_get1) {
            getCoupon();
        } else if (id == R.id.tv_coupon_get) {
            getCouponDefault();
        } else if (id == R.id.ll_one_type) {
            changeVipType(R.id.ll_one_type);
        } else if (id == R.id.ll_two_type) {
            changeVipType(R.id.ll_two_type);
        } else if (id == R.id.ll_three_type) {
            changeVipType(R.id.ll_three_type);
        } else if (id == R.id.tv_top_buy || id == R.id.tv_bottom_buy) {
            buy();
            TrackHelper.track("purchase_click", finalPayPrice + "", "new_user");
        } else if (id == R.id.ll_wx_pay_way) {
            changePayWay(R.id.ll_wx_pay_way);
        } else if (id == R.id.ll_ali_pay_way) {
            changePayWay(R.id.ll_ali_pay_way);
        } else if (id == R.id.tv_vip_privilege) {
            toVipPrivilege();
        } else if (id == R.id.tv_subscription_desc) {
            toSubscriptionDesc();
        } else if (id == R.id.backtop) {
            backTop();
        }
    }

    /**
     * Older retention dialog built from a layout; it cannot be dismissed by back or outside taps,
     * so only its buy and close buttons end it.
     */
    private void showCloseDialog() {

        try {
            // 加载Dialog
            final Dialog couponTipDialog = new Dialog(getActivity(), R.style.LoadDialogStyle);
            // 获取Dialog视图
            View freeDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_vip_detention, null);

            ImageView iv_center_down_dilaog = freeDialogView.findViewById(R.id.iv_dialog_center_down_image);
            ImageView iv_center_up_dilaog = freeDialogView.findViewById(R.id.iv_dialog_center_up_image);
            TextView tv_title = freeDialogView.findViewById(R.id.tv_forever_coupon_title);
            // Artwork and title follow the two-year test first, then group 3 of the single-flavor
            // test, else the default.
            if (ABTest.getTwoYearPriceExperiment_01_07() == 1) {
                iv_center_down_dilaog.setImageResource(R.drawable.vip_img_pop_price_68_two_years);
                tv_title.setText("两年VIP专用券");
            } else if ("huawei".equals(CommonConfig.getInstance().getFlavor()) && ABTest.getPriceExperiment_01_12() == 3) {
                iv_center_down_dilaog.setImageResource(R.drawable.vip_img_pop_price_78_new);
                tv_title.setText("永久VIP专用券");
            } else {
                iv_center_down_dilaog.setImageResource(R.drawable.vip_img_pop_price_68_new);
                tv_title.setText("永久VIP专用券");
            }

            if ("huawei".equals(CommonConfig.getInstance().getFlavor()) && ABTest.getPriceExperiment_01_12() == 2) {
                iv_center_up_dilaog.setImageResource(R.drawable.vip_img_pop_coupon_30);
            } else {
                iv_center_up_dilaog.setImageResource(R.drawable.vip_img_pop_coupon_20);
            }

            RadioGroup radioGroup = freeDialogView.findViewById(R.id.rg_pay_type);
            couponTipDialog.setCancelable(false);
            couponTipDialog.setCanceledOnTouchOutside(false);
            // 为View绑定样式
            couponTipDialog.setContentView(freeDialogView);
            // 显示Dialog
            couponTipDialog.show();
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_pay_type_wx) {
                        changePayWay(R.id.ll_wx_pay_way);
                    } else {
                        changePayWay(R.id.ll_ali_pay_way);
                    }
                }
            });
            TextView tv_date = freeDialogView.findViewById(R.id.tv_forever_coupon_date);
            // The expiry shows the three-days-ahead date stored by getCoupon, or a freshly
            // computed one if none was stored.
            tv_date.setText(String.format("使用有效期至 %s", (String) Preferences.getSharedPreference().getValue("ThreeDay_three", ViewFindUtils.getThreeDaysStr())));
            // 设置点击事件
            freeDialogView.findViewById(R.id.bt_buy).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 改成直购来源
                    PaySourceConstants.source_pay = "direct_purchase";
                    // Selects the lifetime card and claims the coupon before buy(), so buy()
                    // deducts couponNum2 from the lifetime price.
                    couponTipDialog.dismiss();
                    changeVipType(R.id.ll_one_type);
                    getCoupon();
                    if (getActivity() != null) {
                        MtaUtils.toTrackData(getActivity(), "vip_buy_back_click", "点击挽留弹框的购买按钮", null);
                    }

                    buy();
                }
            });
            freeDialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    couponTipDialog.dismiss();
                    getActivity().finish();
                }
            });
            // 获取Dialog布局
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) freeDialogView.getLayoutParams();
            // Dialog content is the screen width minus 80dp.
            margin.width = (int) (getActivity().getResources().getDisplayMetrics().widthPixels -
                    80 * getActivity().getResources().getDisplayMetrics().density);
            freeDialogView.setLayoutParams(margin);

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Current retention dialog: activating selects the lifetime card, claims the coupon and buys;
     * the switch callback maps to the two pay-method rows; closing finishes the activity.
     * Exceptions while building or showing it are caught and dropped.
     */
    private void showCloseDialogV2() {

        try {

            NewPeopleToStayDialog2 mDialog = NewPeopleToStayDialog2.newInstance(getActivity());
            mDialog.setOnClickNewPeopleToStayDialogListener(new NewPeopleToStayDialog2.OnClickNewPeopleToStayDialogListener() {
                @Override
                public void onClickActivateNow() {
                    changeVipType(R.id.ll_one_type);
                    getCoupon();
                    if (getActivity() != null) {
                        MtaUtils.toTrackData(getActivity(), "vip_buy_back_click", "点击挽留弹框的购买按钮", null);
                    }

                    buy();

                }

                @Override
                public void onClickClose() {
                    getActivity().finish();
                }

                @Override
                public void onClickSwitchPathMethod(boolean isAliPay) {
                    changePayWay(isAliPay ? R.id.ll_ali_pay_way : R.id.ll_wx_pay_way);
                }
            });
            mDialog.show();

        } catch (Exception e) {

        }

    }

}
