/*
 * Runs a VIP purchase screen: the user picks one of three plans and a payment path, can claim a
 * coupon or a student discount, and then starts a payment. onViewCreated sets the prices and
 * coupon numbers, then initView builds the views. Selecting a plan, claiming a coupon or passing
 * the student check all feed the shared price field through refreshBottomBuyBlock,
 * refreshStudentCertPrice and refreshPrice. buy() takes the selected vipType and price, or a price
 * pushed in by an AutoBuy event, and hands them to the wx or ali payment manager. Its callbacks
 * reset autoPayPrice and report success once per install through a stored flag.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.bean.AutoBuy;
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
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.view.CustomScrollView;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseFragment;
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
 * VIP购买页，已废弃
 */
@Deprecated
public class VipFragmentE extends BaseFragment implements View.OnClickListener {
    /**
     * Tags stored in payWay. buy() compares against them to choose the payment manager.
     */
    private static final String WX_PAY = "wx";
    private static final String ALI_PAY = "ali";
    /**
     * Holds WX_PAY or ALI_PAY. It only changes through changePayWay, and initPayWayView starts it
     * at WX_PAY.
     */
    private String payWay;
    /**
     * Plan code sent to the payment call ("13", "24", "12" or "1"). It is set in changeVipType and
     * also decides coupon and student pricing and which success event is reported.
     */
    private String vipType;
    private String vipTypeString;
    /**
     * Price pushed in by an AutoBuy event. When it is above zero it overrides price in buy(), and
     * every payment callback sets it back to 0 so later manual purchases use the screen price
     * again.
     */
    private double autoPayPrice;
    /**
     * Amount passed to the last payment call. The callbacks read it after autoPayPrice has been
     * cleared, so the success and failure handlers still see what was charged.
     */
    private double finalPayPrice;

    private ViewGroup wxPayWay;
    private RadioButton wxPayRb;
    private ViewGroup aliPayWay;
    private RadioButton aliPayRb;

    private ViewGroup oneType;
    private ViewGroup twoType;
    private ViewGroup threeType;

    private TextView oneTitle;
    private TextView oneTip;
    private TextView onePrice;
    private TextView oneMarkPrice;
    private TextView twoTitle;
    private TextView twoTip;
    private TextView twoPrice;
    private TextView twoMarkPrice;

    private TextView threeTitle;
    private TextView threeTip;
    private TextView threePrice;
    private TextView threeMarkPrice;

    private TextView couponTitle;
    private TextView couponBtn;
    private TextView couponEndTime;

    private View couponContainer;
    private ViewGroup coupon;

    /**
     * Banner loader that treats each banner item as a drawable resource id.
     */
    private static final class BannerImgLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The path must be an Integer resource id. Any other object fails this cast with a
            // ClassCastException.
            imageView.setImageResource(((Integer) path));
        }
    }

    private CustomScrollView scrollView;
    private ImageView img1;
    private ImageView vipPrivilege;
    private TextView topBuy;
    private ViewGroup bottomBuy;
    private TextView bottomPrice;
    private TextView bottomPriceTip;
    private ViewGroup bottom;
    private ImageView backtop;
    private TextView login;
    private TextView subscriptionDesc;

    /**
     * Default plan prices and struck-through list prices. onViewCreated overwrites price1 to
     * price3 before any view is built, so the prices shown come from there. The markPrice fields
     * keep these values.
     */
    private int price1 = 98;
    private int markPrice1 = 198;
    private int price2 = 78;
    private int markPrice2 = 168;
    private int price3 = 25;
    private int markPrice3 = 30;

    /**
     * Current price of the selected plan after any coupon or student discount. changeVipType
     * resets it from price1 to price3, and the refresh methods then lower it in place.
     */
    private double price;
    /**
     * Copy of the selected plan's mark-price text, for example "原价198元", shown in the bottom tip.
     */
    private String markPrice;

    /**
     * Coupon rule used by refreshBottomBuyBlock: at or above couponNum1 subtract couponNum2,
     * otherwise at or above couponNum3 subtract couponNum4. onViewCreated replaces these defaults.
     */
    private int couponNum1 = 98;
    private int couponNum2 = 10;
    private int couponNum3 = 88;
    private int couponNum4 = 15;
    private RelativeLayout rl_coupon1_get;
    private ImageView coupon_get1;
    private ImageView coupon_get2;
    private TextView tv_coupon1_end_time;
    private TextView coupon_price_single;
    private TextView coupon_price_multi1;
    private TextView coupon_price_multi2;
    private TextView tv_coupon_title_single;
    private TextView tv_coupon_title_multi1;
    private TextView tv_coupon_title_multi2;
    private ImageView iv_multi_status1;
    private ImageView iv_multi_status2;
    private LinearLayout ll_coupon1;
    private LinearLayout ll_coupon2;
    private LinearLayout ll_count_down;
    /**
     * True once the coupon is claimed in this screen or a stored flag shows it was claimed
     * earlier. getCoupon uses it to ignore repeat taps.
     */
    private boolean hasGetCoupon = false;
    private ViewGroup studentCertCouponContainer;
    private ImageView studentCertCoupon;

    /**
     * Clears both radio buttons and then checks the one for the given row. Any other id leaves
     * both unchecked and payWay unchanged, and buy() then starts no payment.
     */
    private void changePayWay(int id) {
        wxPayRb.setChecked(false);
        aliPayRb.setChecked(false);
        if (id == R.id.ll_wx_pay_way) {
            wxPayRb.setChecked(true);
            payWay = WX_PAY;
        } else if (id == R.id.ll_ali_pay_way) {
            aliPayRb.setChecked(true);
            payWay = ALI_PAY;
        }
    }

    /**
     * Selects a plan. It resets all three backgrounds, then sets price, vipType, vipTypeString and
     * markPrice from the chosen row, and finishes with refreshBottomBuyBlock so discounts and
     * labels are recomputed from the fresh base price.
     */
    private void changeVipType(int id) {
        oneType.setBackgroundResource(R.drawable.vip_ac_e_bg_vip_type_normal);
        twoType.setBackgroundResource(R.drawable.vip_ac_e_bg_vip_type_normal);
        threeType.setBackgroundResource(R.drawable.vip_ac_e_bg_vip_type_normal);
        if (id == R.id.ll_one_type) {
            oneType.setBackgroundResource(R.drawable.vip_ac_e_bg_vip_type_selected);
            price = price1;
            vipType = "13";
            vipTypeString = "永久";
            // For one build flavor under the two-year price experiment, the first row is sold as
            // code "24" and labelled "两年" at the same price1. initVipTypeView retitles the row the
            // same way.
            if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
                if (ABTest.getTwoYearPriceExperiment_01_07() == 1) {
                    vipType = "24";
                    vipTypeString = "两年";
                }
            }
            // The mark price is read back from the view text, so initVipTypeView must have filled
            // the row before this runs.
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
        } else if (id == R.id.ll_two_type) {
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
        } else if (id == R.id.ll_three_type) {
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

        // Must come after price is reset above. refreshBottomBuyBlock subtracts from the current
        // price, so calling it alone would discount an already discounted value again.
        refreshBottomBuyBlock();
    }

    /**
     * Slides the bottom buy bar by 126dp. Negative translation moves it up into view and positive
     * moves it back down; at density 3.0 that is 378 px.
     */
    private void showOrHideBottom(boolean show) {
        float scale = getActivity().getResources().getDisplayMetrics().density;
        float height = 126 * scale;

        // Only the direction changes; each call animates from the bar's current translation to the
        // new target.
        if (show) {
            bottom.animate().translationY(-height);
        } else {
            bottom.animate().translationY(height);
        }
    }

    /**
     * Starts a payment for the selected plan. For one build flavor it first forces a login and
     * re-enters itself after a successful login. It then fixes the amount, reports the first order
     * once per install, and calls the wx or ali manager with a callback that routes the result to
     * the handlers below.
     */
    private void buy() {
        // Login gate: if the user is not logged in, a login dialog is shown and this method
        // returns without paying. onSuccess calls buy() again, so the purchase continues once the
        // login succeeds.
        if ("vivo".equals(CommonConfig.getInstance().getFlavor())) {
            boolean userLogin = UserManager.getInstance().isLogin();
            if (!userLogin) {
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
                // Lets a student check made during login refresh the price through
                // checkStudentResult while this fragment is alive.
                callback.getCheckStudentStatus().observe(this, checkStudentResult);
                UserManager.getInstance().getLoginDialogV2(getActivity(), callback)
                        .setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin())
                        .show();
                return;
            }
        }

        // For the first-row plans with a claimed coupon the amount is rebuilt from price1, for
        // example 98 - 10 = 88 with the default numbers, rather than taken from the current price.
        if (hasGetCoupon && ("13".equals(vipType) || "24".equals(vipType))) {
            price = price1 - couponNum2;
        }
        // An AutoBuy price wins when it is positive. With autoPayPrice 0 and price 88, temp and
        // finalPayPrice are both 88.
        double temp = autoPayPrice > 0 ? autoPayPrice : price;
        finalPayPrice = temp;
        // COMPLETE_ORDER starts at 0 and is set to 1 here, so the register and place_an_order
        // events are sent only on the first purchase attempt ever stored.
        Integer integer = (Integer) Preferences.getSharedPreference().getValue("COMPLETE_ORDER", Integer.valueOf(0));
        if (integer == 0) {
            Preferences.getSharedPreference().putValue("COMPLETE_ORDER", 1);
            GameReportHelper.onEventRegister("register", true);
            JSONObject eventData = new JSONObject();
            try {
                eventData.put("subPayType", PayCommonConfig.subPayType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLog.onEventV3("place_an_order", eventData);
        }
        // Both payment branches build a callback that clears autoPayPrice and passes finalPayPrice
        // on. Its student-status LiveData is observed so a student result can update the price.
        if (WX_PAY.equals(payWay)) {
            final SimpleUserManagerCallback simpleUserManagerCallback = new SimpleUserManagerCallback(true) {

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
            simpleUserManagerCallback.getCheckStudentStatus().observe(this, checkStudentResult);

            // The flavor that needs login also uses the confirming pay call; other flavors call
            // pay directly with the same arguments.
            if ("vivo".equals(CommonConfig.getInstance().getFlavor())) {
                WxManager.getInstance().payWithConfirm(getActivity(), vipType, temp, simpleUserManagerCallback, PaySourceConstants.source_pay, GartetoAnalysisCore.getInstance().payAnalysisHashMap());
            } else {
                WxManager.getInstance().pay(getActivity(), vipType, temp, simpleUserManagerCallback, PaySourceConstants.source_pay, GartetoAnalysisCore.getInstance().payAnalysisHashMap());
            }
        } else if (ALI_PAY.equals(payWay)) {
            final SimpleUserManagerCallback simpleUserManagerCallback = new SimpleUserManagerCallback(true) {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    refreshLoginView();
                    autoPayPrice = 0;
                    handleAlipaySuccess(finalPayPrice);
                }

                @Override
                public void onCancel() {
                    super.onError();
                    autoPayPrice = 0;
                    handleAlipayFailure(finalPayPrice, true);
                }

                @Override
                public void onError() {
                    super.onError();
                    autoPayPrice = 0;
                    handleAlipayFailure(finalPayPrice, false);
                }
            };
            simpleUserManagerCallback.getCheckStudentStatus().observe(this, checkStudentResult);

            // Same flavor split as the wx branch, using the ali manager.
            if ("vivo".equals(CommonConfig.getInstance().getFlavor())) {
                AliManager.getInstance().payWithConfirm(getActivity(), vipType, temp, simpleUserManagerCallback, PaySourceConstants.source_pay, GartetoAnalysisCore.getInstance().payAnalysisHashMap());
            } else {
                AliManager.getInstance().pay(getActivity(), vipType, temp, simpleUserManagerCallback, PaySourceConstants.source_pay, GartetoAnalysisCore.getInstance().payAnalysisHashMap());
            }
        }
    }

    /**
     * Scrolls so the privilege comparison image (img1) comes to the top of the scroll view.
     */
    private void toVipPrivilege() {
        scrollView.smoothScrollTo(img1.getLeft(), img1.getTop());
    }

    private void backTop() {
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Opens the subscription description page through the ARouter path.
     */
    private void toSubscriptionDesc() {
        ARouter.getInstance().build("/vip/subscribe/introduction/").navigation();
    }

    /**
     * One click handler for every view registered in initEvent, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.tv_online_service) {
            WMCommon.navigateServicePage(getActivity());
        } else if (id == R.id.tv_coupon_get2) {
            getCoupon();
        } else if (id == R.id.tv_coupon_get1) {
            getCoupon();
        } else if (id == R.id.ll_one_type || id == R.id.ll_two_type || id == R.id.ll_three_type) {
            changeVipType(id);
        } else if (id == R.id.tv_top_buy || id == R.id.tv_bottom_buy) {
            // The click is tracked after buy() returns, so it reports the finalPayPrice that buy()
            // just set.
            buy();
            TrackHelper.track("purchase_click", finalPayPrice + "", "old_user");
        } else if (id == R.id.ll_wx_pay_way || id == R.id.ll_ali_pay_way) {
            changePayWay(id);
        } else if (id == R.id.tv_vip_privilege) {
            toVipPrivilege();
        } else if (id == R.id.tv_subscription_desc) {
            toSubscriptionDesc();
        } else if (id == R.id.backtop) {
            backTop();
        }
    }

    /**
     * Claims the coupon once per screen. The persistent work runs only if the stored flag
     * "couponTipDiaLog_three" is still false.
     */
    private void getCoupon() {
        if (hasGetCoupon) {
            return;
        }
        hasGetCoupon = true;
        // The first claim stores today's date and a date three days later, sets the flag that
        // initView later reads, and switches the coupon views to their claimed state.
        if (!((Boolean) Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false))){
            Preferences.getSharedPreference().putValue("Today_three", ViewFindUtils.getTodayStr());
            Preferences.getSharedPreference().putValue("ThreeDay_three", ViewFindUtils.getThreeDaysStr());
            Preferences.getSharedPreference().putValue("couponTipDiaLog_three", true);
            refreshCouponWhenHasGetCoupon();
            // Prices are refreshed only for codes "13", "24" and "12". A plan with code "1" keeps
            // its shown price until the plan is selected again.
            if ("13".equals(vipType) || "24".equals(vipType)) {
                refreshBottomBuyBlock();
            }
            if ("12".equals(vipType)){
                refreshBottomBuyBlock();
            }
        }
    }

    /**
     * Wires the scroll listener and click listeners. It needs the fields set by initView, so
     * onViewCreated calls it afterwards.
     */
    private void initEvent(View v) {
        scrollView.setScrollListener(new CustomScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY) {
                int topBuyBottom = topBuy.getBottom();

                // Acts only when the scroll position crosses the bottom edge of the top buy
                // button. Scrolling down past it shows the bottom bar and scrolling back above
                // hides it, so each crossing animates once.
                if (y >= topBuyBottom && oldY < topBuyBottom) {
                    showOrHideBottom(true);
                } else if (y < topBuyBottom && oldY >= topBuyBottom) {
                    showOrHideBottom(false);
                }
            }
        });

        v.findViewById(R.id.iv_back).setOnClickListener(this);
        v.findViewById(R.id.tv_online_service).setOnClickListener(this);
        coupon_get1.setOnClickListener(this);
        coupon_get2.setOnClickListener(this);
        oneType.setOnClickListener(this);
        twoType.setOnClickListener(this);
        threeType.setOnClickListener(this);
        wxPayWay.setOnClickListener(this);
        aliPayWay.setOnClickListener(this);
        topBuy.setOnClickListener(this);
        v.findViewById(R.id.ll_wx_pay_way).setOnClickListener(this);
        v.findViewById(R.id.ll_ali_pay_way).setOnClickListener(this);
        v.findViewById(R.id.tv_vip_privilege).setOnClickListener(this);
        subscriptionDesc.setOnClickListener(this);
        v.findViewById(R.id.tv_bottom_buy).setOnClickListener(this);
        backtop.setOnClickListener(this);

    }

    /**
     * Sizes three full-width images to the screen width minus 32dp while keeping each image's
     * aspect ratio. It returns early if the fragment is not attached.
     */
    private void initImgs(View v) {
        if (getActivity() == null) {
            return;
        }

        float density = getActivity().getResources().getDisplayMetrics().density;
        int w = getActivity().getResources().getDisplayMetrics().widthPixels;
        img1 = v.findViewById(R.id.iv_vip_privilege_1);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img1.getLayoutParams();
        // Example: 1080 px wide at density 3.0 gives 1080 - 96 = 984 px.
        lp.width = (int) (w - 32 * density);
        // Height follows a 990:2190 ratio in integer math: 984 * 2190 / 990 = 2176 px.
        lp.height = lp.width * 2190 / 990;
        img1.setImageResource(R.drawable.uc_rights_compare_new);

        lp = (LinearLayout.LayoutParams) vipPrivilege.getLayoutParams();
        lp.width = (int) (w - 32 * density);
        lp.height = lp.width * 1497 / 990;
        vipPrivilege.setImageResource(R.drawable.uc_vip_function_new);

        ImageView iv = v.findViewById(R.id.iv_user_list);
        lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
        lp.width = (int) (w - 32 * density);
        lp.height = lp.width * 1560 / 960;
        iv.setImageResource(R.drawable.vip_ac_e_img_vip_userlist);
    }

    /**
     * Shows the claimed state of the coupon. It uses the multi-coupon widgets when ll_coupon1 is
     * hidden and the single-coupon widgets when it is visible.
     */
    private void refreshCouponWhenHasGetCoupon() {
            // The multi-coupon layout only swaps the button image and shows the two status marks.
            if (ll_coupon1.getVisibility() != View.VISIBLE) {
                coupon_get2.setImageResource(R.drawable.uc_button_received_multi);
                iv_multi_status1.setVisibility(View.VISIBLE);
                iv_multi_status2.setVisibility(View.VISIBLE);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)rl_coupon1_get.getLayoutParams();
                layoutParams.topMargin = 0;
                rl_coupon1_get.setLayoutParams(layoutParams);

                coupon_get1.setImageResource(R.drawable.uc_coupon_img_received);
                // The expiry shown is the three-days-later date string, the same value getCoupon
                // stores.
                tv_coupon1_end_time.setText(String.format("有效期至: %s", ViewFindUtils.getThreeDaysStr()));
                tv_coupon1_end_time.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                tv_coupon_title_single.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                tv_coupon_title_single.setText(String.format("满%d元立减%d元",couponNum1,couponNum2));
            }
    }

    /**
     * Unclaimed counterpart of refreshCouponWhenHasGetCoupon, with the same visibility test.
     */
    private void refreshCouponWhenNoGetCoupon() {
        if (ll_coupon1.getVisibility() != View.VISIBLE) {
            coupon_get2.setImageResource(R.drawable.uc_button_receive_yellow);
            iv_multi_status1.setVisibility(View.INVISIBLE);
            iv_multi_status2.setVisibility(View.INVISIBLE);
        } else {
            coupon_get1.setImageResource(R.drawable.uc_coupon_single_button_unreceive);
        }
    }

    /**
     * Applies the coupon to price when one is claimed, then the student discount, then redraws the
     * labels.
     */
    private void refreshBottomBuyBlock() {
        if (hasGetCoupon) {
            double price = this.price;
            // With the defaults (88, 10, 0, 0): 98 becomes 88 and 88 becomes 78. 25 fails the
            // first test but passes 25 >= 0, so it loses 0. Under the price experiment (80, 10) 88
            // becomes 78 and 80 becomes 70.
            if (price >= couponNum1) {
                this.price = price - couponNum2;
            } else if (price >= couponNum3) {
                this.price = price - couponNum4;
            }
        }
        // Runs after the coupon step and, for codes "1" and "12", replaces price with a value
        // computed from the base price, so the student price takes the place of any coupon price
        // there.
        refreshStudentCertPrice();

        refreshPrice();
    }

    /**
     * For a student account holding the student coupon, sets price to floor(price3 * 0.5) for code
     * "1" (25 gives 12) or floor(price2 * 0.7) for code "12" (88 gives about 61.6, stored as 61).
     * Other codes keep their price. The coupon containers switch according to whether the account
     * is a student account.
     */
    private void refreshStudentCertPrice() {
        if (StudentCertAccountManager.isStudentAccount()) {
            if (StudentCertAccountManager.hasStudentCertCoupon()) {
                // BigDecimal built from the decimal strings keeps the product exact before
                // flooring.
                if ("1".equalsIgnoreCase(vipType)) {
                    price = (int) Math.floor(new BigDecimal(Double.toString(price3)).multiply(new BigDecimal(Double.toString(0.5D))).doubleValue());
                }
                if ("12".equalsIgnoreCase(vipType)) {
                    price = (int) Math.floor(new BigDecimal(Double.toString(price2)).multiply(new BigDecimal(Double.toString(0.7F))).doubleValue());
                }
                studentCertCoupon.setSelected(true);
            }
            // Student accounts see the student coupon block in place of the normal coupon block,
            // whether or not the coupon is held yet.
            refreshStudentCertCoupon(true);
        } else {
            refreshStudentCertCoupon(false);
        }
    }

    /**
     * Makes exactly one of the two coupon containers visible.
     */
    private void refreshStudentCertCoupon(boolean studentCert) {
        if (studentCert) {
            studentCertCouponContainer.setVisibility(View.VISIBLE);
            couponContainer.setVisibility(View.GONE);
        } else {
            studentCertCouponContainer.setVisibility(View.GONE);
            couponContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes price to the bottom bar, the tip line and the top button. Each of them shows (int)
     * price, so any fraction is dropped (87.9 is shown as 87).
     */
    private void refreshPrice() {
        float scale = getActivity().getResources().getDisplayMetrics().scaledDensity;

        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(dfs);

        // For price 88 the text is "88元". The digits are bold and the trailing unit is drawn at
        // 12sp converted to pixels with scaledDensity.
        SpannableString spannableString = new SpannableString((int) price + "元");
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf((int) price).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (scale * 12)), String.valueOf((int) price).length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        bottomPrice.setText(spannableString);
        bottomPriceTip.setText(String.format("已选%s  |  %s", vipTypeString, markPrice));
        // The top button shows the same truncated integer as the bottom bar.
        topBuy.setText(String.format("立即购买  ¥%s", (int) price));
    }

    /**
     * Finds and fills the views. The order matters: topBuy and vipPrivilege must be set before
     * initImgs, and the bottom price views and coupon containers must exist before
     * initVipTypeView, because its changeVipType call ends in refreshPrice and
     * refreshStudentCertPrice.
     */
    private void initView(View v) {
        couponContainer = v.findViewById(R.id.ll_coupon_container);
        studentCertCouponContainer = v.findViewById(R.id.ll_student_cert_coupon_container);
        studentCertCoupon = v.findViewById(R.id.iv_student_cert_coupon);
        // Tapping the student coupon block stores that the coupon is held and recomputes the
        // price. refreshStudentCertPrice changes the amount only for a student account.
        studentCertCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                studentCertCoupon.setSelected(true);
                StudentCertAccountManager.putStudentCertCoupon(true);
                refreshStudentCertPrice();
                refreshPrice();
            }
        });
        scrollView = v.findViewById(R.id.sv_scroll);

        int w = getActivity().getResources().getDisplayMetrics().widthPixels;
        float density = getActivity().getResources().getDisplayMetrics().density;

        coupon_price_single =  v.findViewById(R.id.tv_coupon_price_single);
        coupon_price_multi1 =  v.findViewById(R.id.tv_coupon_price_multi1);
        coupon_price_multi2 = v.findViewById(R.id.tv_coupon_price_multi2);

        tv_coupon_title_single = v.findViewById(R.id.tv_coupon_title_single);
        tv_coupon_title_multi1 = v.findViewById(R.id.tv_coupon_title_multi1);
        tv_coupon_title_multi2 = v.findViewById(R.id.tv_coupon_title_multi2);

        coupon_get1 = v.findViewById(R.id.tv_coupon_get1);
        coupon_get2 = v.findViewById(R.id.tv_coupon_get2);
        ll_coupon1 = v.findViewById(R.id.ll_coupon1);
        ll_coupon2 = v.findViewById(R.id.ll_coupon2);
        iv_multi_status1 = v.findViewById(R.id.iv_multi_status1);
        iv_multi_status2 = v.findViewById(R.id.iv_multi_status2);
        ll_count_down = v.findViewById(R.id.ll_count_down);
        tv_coupon1_end_time = v.findViewById(R.id.tv_coupon1_end_time);
        rl_coupon1_get = v.findViewById(R.id.rl_coupon1_get);

        if(true) {
            ll_coupon1.setVisibility(View.VISIBLE);
            ll_count_down.setVisibility(View.GONE);
            tv_coupon1_end_time.setVisibility(View.VISIBLE);
            tv_coupon_title_single.setText("VIP优惠券");
            tv_coupon_title_single.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            tv_coupon1_end_time.setText(String.format("满%d元立减%d元",couponNum1,couponNum2));
            tv_coupon1_end_time.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);

            // Coupon face "¥10": the ¥ sign is drawn at 18sp and the digits from index 1 on are
            // bold.
            float scale = getActivity().getResources().getDisplayMetrics().scaledDensity;
            SpannableString spannableString = new SpannableString("¥" + couponNum2);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) (scale * 18)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            coupon_price_single.setText(spannableString);

            // Restores a coupon claimed in an earlier session, so the claimed state and
            // hasGetCoupon hold before the first price calculation.
            boolean couponTipDiaLog_three = (boolean) Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false);
            if (couponTipDiaLog_three) {
                refreshCouponWhenHasGetCoupon();
                hasGetCoupon = true;
            }else {
                refreshCouponWhenNoGetCoupon();
            }
        }
        topBuy = v.findViewById(R.id.tv_top_buy);
        vipPrivilege = v.findViewById(R.id.iv_vip_privilege);
        // Needs vipPrivilege, assigned just above.
        initImgs(v);
        bottomBuy = v.findViewById(R.id.ll_bottom_buy);
        bottomPrice = v.findViewById(R.id.tv_bottom_price);
        bottomPriceTip = v.findViewById(R.id.tv_bottom_price_tip);
        backtop = v.findViewById(R.id.backtop);
        bottom = v.findViewById(R.id.ll_bottom);
        // Selects the first plan and computes the first price, so every view that refreshPrice
        // writes must already be found by this point.
        initVipTypeView(v);
        initPayWayView(v);

        login = v.findViewById(R.id.tv_login);
        subscriptionDesc = v.findViewById(R.id.tv_subscription_desc);
        subscriptionDesc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 下划线
    }

    /**
     * The layout is inflated without attaching, because the fragment framework adds the returned
     * view to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip_20200921, container, false);
    }

    /**
     * Fills the three plan rows with titles, per-period tips, prices and struck-through list
     * prices, then selects the first row as the default.
     */
    private void initVipTypeView(View v) {
        float scale = getActivity().getResources().getDisplayMetrics().scaledDensity;
        DecimalFormat df = new DecimalFormat("0");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(dfs);

        oneType = v.findViewById(R.id.ll_one_type);
        oneTitle = v.findViewById(R.id.tv_vip_one_type_title);
        oneTip = v.findViewById(R.id.tv_vip_one_type_tip);
        onePrice = v.findViewById(R.id.tv_vip_one_type_price);
        oneMarkPrice = v.findViewById(R.id.tv_vip_one_type_mark_price);

        oneTitle.setText("永久");
        // Same flavor and experiment test as changeVipType, so the row title matches the code that
        // is sent.
        if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
            if (ABTest.getTwoYearPriceExperiment_01_07() == 1) {
                oneTitle.setText("两年");
            }
        }
        oneTip.setText("限时特惠");
        SpannableString spannableString = new SpannableString(price1 + "元");
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(price1).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (scale * 12)), String.valueOf(price1).length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        onePrice.setText(spannableString);
        oneMarkPrice.setText(String.format("原价%d元", markPrice1));
        oneMarkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线

        twoType = v.findViewById(R.id.ll_two_type);
        twoTitle = v.findViewById(R.id.tv_vip_two_type_title);
        twoTip = v.findViewById(R.id.tv_vip_two_type_tip);
        twoPrice = v.findViewById(R.id.tv_vip_two_type_price);
        twoMarkPrice = v.findViewById(R.id.tv_vip_two_type_mark_price);

        twoTitle.setText("一年");
        // Monthly figure with one decimal: 88 / 12.0 = 7.33, shown as "7.3元/月".
        twoTip.setText(String.format("%s元/月", "" + String.format("%.1f", (price2 / 12.0))));
        SpannableString spannableString2 = new SpannableString(price2 + "元");
        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(price2).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan((int) (scale * 12)), String.valueOf(price1).length(), spannableString2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        twoPrice.setText(spannableString2);
        twoMarkPrice.setText(String.format("原价%d元", markPrice2));
        twoMarkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线

        threeType = v.findViewById(R.id.ll_three_type);
        threeTitle = v.findViewById(R.id.tv_vip_three_type_title);
        threeTip = v.findViewById(R.id.tv_vip_three_type_tip);
        threePrice = v.findViewById(R.id.tv_vip_three_type_price);
        threeMarkPrice = v.findViewById(R.id.tv_vip_three_type_mark_price);

        threeTitle.setText("一个月");
        // Daily figure over 31 days: 25 / 31.0 = 0.806, shown as "0.8元/天".
        threeTip.setText(String.format("%s元/天", "" + String.format("%.1f", (price3 / 31.0))));
        SpannableString spannableString3 = new SpannableString(price3 + "元");
        spannableString3.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(price3).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString3.setSpan(new AbsoluteSizeSpan((int) (scale * 12)), String.valueOf(price3).length(), spannableString3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        threePrice.setText(spannableString3);
        threeMarkPrice.setText(String.format("原价%d元", markPrice3));
        threeMarkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线

        // Runs last, because changeVipType reads the mark-price text and the row views set above.
        changeVipType(R.id.ll_one_type);
    }

    /**
     * Finds the payment rows and makes the wx path the default choice.
     */
    private void initPayWayView(View v) {
        wxPayWay = v.findViewById(R.id.ll_wx_pay_way);
        wxPayRb = v.findViewById(R.id.rb_wx_pay);
        aliPayWay = v.findViewById(R.id.ll_ali_pay_way);
        aliPayRb = v.findViewById(R.id.rb_ali_pay);

        changePayWay(R.id.ll_wx_pay_way);
    }

    /**
     * Maps vipType to a tracking name. "24" and any unlisted code fall back to "one_month".
     */
    public String convertTrackType(){
        if ("1".equals(vipType)){
            return "one_month";
        }else if ("3".equals(vipType)){
            return "three_month";
        }else if ("12".equals(vipType)){
            return "one_year";
        }else if ("13".equals(vipType)){
            return "permanent";
        }
        return "one_month";
    }

    /**
     * Shows the logged-in user's info, or a prompt whose last three characters open the login
     * dialog. It returns early when detached, since it also runs from login and payment callbacks.
     */
    private void refreshLoginView() {
        if (getActivity() == null) {
            return;
        }

        if (UserManager.getInstance().isLogin()) {
            // Multi-line user info is joined into one line with " | ".
            login.setText(UserManager.getInstance().getUserInfo(getActivity()).replace("\n"," | "));
        } else {
            SpannableString spannableString = new SpannableString("已有VIP账号，去登录");
            // The clickable span and the color span both cover the last three characters of the
            // prompt.
            spannableString.setSpan(new ClickableSpan() {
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
                    callback.getCheckStudentStatus().observe(VipFragmentE.this, checkStudentResult);
                    UserManager.getInstance().getLoginDialogV2(getActivity(), callback)
                            .setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin())
                            .show();
                }
            }, "已有VIP账号，去登录".length() - 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(0xFF93866C), "已有VIP账号，去登录".length() - 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            login.setText(spannableString);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            login.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Sets prices and coupon numbers before any view is built, then builds views, wires listeners
     * and registers for AutoBuy events.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        TrackHelper.track("vip_show", "old_user");
        // These values replace the field initializers. The mark prices stay at their defaults.
        price1 = 98;
        price2 = 88;
        price3 = 25;
        couponNum1 = 88;
        couponNum2 = 10;
        couponNum3 = 0;
        couponNum4 = 0;
        String c = CommonConfig.getInstance().getFlavor();
        // For the eight listed flavors under price experiment 02_22, all three prices and the
        // coupon threshold are lowered.
        if ("oppo".equals(c) || "vivo".equals(c) || "tencent".equals(c) || "baidu".equals(c) || "samsung".equals(c) || "qihu360".equals(c) || "meizu".equals(c) || "wandoujia".equals(c)) {
            if (ABTest.getPriceExperiment_02_22() == 1) {
                price1 = 88;
                price2 =80;
                price3 = 20;
               couponNum1 = 80;
               couponNum2 = 10;
            }
        }
        initView(v);
        initEvent(v);
        // Registered after the views exist, because onEvent calls changeVipType and buy(), which
        // use them.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it changes views. It selects the pay path and plan from the
     * event, then buys at the event's price.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AutoBuy autoBuy) {
        // Only switches to the ali path; an event with isWx set keeps whatever path is currently
        // selected.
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

        // Set after changeVipType and before buy(), so buy() charges this amount when it is
        // positive.
        autoPayPrice = autoBuy.vipPrice;
        buy();
    }

    /**
     * Reads the channel from the AppLog init config and matches three listed names.
     */
    private boolean isVOTChannel() {
        String c = AppLog.getInitConfig().getChannel();
        return "oppo".equals(c) || "vivo".equals(c) || "tencent".equals(c);
    }

    /**
     * Refreshes the login line on each resume, since a login may have finished elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshLoginView();
    }

    /**
     * Unregisters only if registered, pairing with the register call in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shared observer for the student-status LiveData of every login and payment callback. A true
     * value reapplies the student price and redraws; null or false is ignored.
     */
    private Observer checkStudentResult = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (aBoolean != null && aBoolean) {
                refreshStudentCertPrice();
                refreshPrice();
            }
        }
    };

    /**
     * Both failure handlers pass the amount to recordPayFailure; the cancel flag is not used.
     */
    private void handleWxPayFailure(double price, boolean isCancel) {
        recordPayFailure(price);
    }

    /**
     * Reports one purchase success per install. The stored "isReport" flag blocks later reports.
     */
    private void handleWxPaySuccess(double price) {
        boolean isReport = (boolean) Preferences.getSharedPreference().getValue("isReport", false);
        if (!isReport) {
            if ("1".equals(vipType)) {
                // The event id depends on the plan, and the amount is rounded up (87.5 becomes
                // "88"). Code "24" sends no StatService event but still sets the flag and sends
                // the tracking call.
                StatService.onEvent(BaseApplication.getApplication(), "20002", "" + (int) Math.ceil(price));
            } else if ("12".equals(vipType)) {
                StatService.onEvent(BaseApplication.getApplication(), "20001", "" + (int) Math.ceil(price));
            } else if ("13".equals(vipType)) {
                StatService.onEvent(BaseApplication.getApplication(), "20000", "" + (int) Math.ceil(price));
            }
            Preferences.getSharedPreference().putValue("isReport", true);
            MtaUtils.toTrackData(BaseApplication.getApplication(), "vip_buy_success", "购买成功", null);
        }
    }

    /**
     * Same once-per-install reporting as the wx handler, with a success toast shown on every call.
     */
    private void handleAlipaySuccess(double price) {
        ToastUtils.showLong("您已成功订阅VIP服务！");
        boolean isReport = (boolean) Preferences.getSharedPreference().getValue("isReport", false);
        if (!isReport) {
            if ("1".equals(vipType)) {
                StatService.onEvent(BaseApplication.getApplication(), "20002", "" + (int) Math.ceil(price));
            } else if ("12".equals(vipType)) {
                StatService.onEvent(BaseApplication.getApplication(), "20001", "" + (int) Math.ceil(price));
            } else if ("13".equals(vipType)) {
                StatService.onEvent(BaseApplication.getApplication(), "20000", "" + (int) Math.ceil(price));
            }
            Preferences.getSharedPreference().putValue("isReport", true);
            MtaUtils.toTrackData(BaseApplication.getApplication(), "vip_buy_success", "购买成功", null);
        }
    }

    /**
     * Same as the wx failure handler.
     */
    private void handleAlipayFailure(double price, boolean isCancel) {
        recordPayFailure(price);
    }

    /**
     * Receives the charged amount from both failure handlers and takes no action.
     */
    private void recordPayFailure(double price) {
        // 支付失败时不做处理
    }
}
