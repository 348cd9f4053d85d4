/*
 * Shows a dialog offering paid VIP upgrades whose prices depend on how long the user's current
 * membership lasts. onCreateView measures that span from the stored start and expiry dates, builds
 * one or two discounted offers, and wires up the offer list, a WeChat/Alipay choice and the buy
 * button. pay() sends the selected offer to one of four payment managers. Both result callbacks
 * log the outcome through trackUmeng and, on success, notify the registered listener and close the
 * dialog. The adapter's selection and the isWx flag are the state every step reads.
 */
package com.garteto.scanner.module.usercenter.viplevelup;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.tracking.TrackingHelper;
import com.garteto.wm_common.tracker.umeng.UmengPurchase;
import com.garteto.wm_common.tracker.umeng.UmengTrackHelper;
import com.wm.alipay.AliManager;
import com.wm.alipay.AliPayManager;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.pay.PayAdapter;
import com.wm.common.pay.PayInfoBean;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.util.SPUtil;
import com.wm.netpoweranalysis.GartetoAnalysisCore;
import com.wm.weixin.WxManager;
import com.wm.weixin.WxPayManager;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class VipLevelUpDialogFragment extends DialogFragment {

    private TextView action;
    /**
     * Prints prices with at most two decimals and no trailing zeros, so 56.0 shows as 56 and 56.5
     * as 56.5.
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.##");
    /**
     * Created in onCreateView; pay, trackUmeng and updateActionBtn read the current offer from it,
     * so they cannot run before the view exists.
     */
    private VipUpLevelAdapter vipUpLevelAdapter;
    /**
     * Selected payment channel: true for WeChat, false for Alipay. It starts true to match the
     * WeChat radio button that onCreateView checks.
     */
    private boolean isWx = true;
    /**
     * Optional listener; while it is null, a successful upgrade only closes the dialog.
     */
    private OnVipLevelCallback onVipLevelCallback;

    /**
     * Reports whether the membership spans 28 to under 40 days. The span is measured between the
     * start and expiry strings from UserInfoManager, parsed as yyyy-MM-dd in the device's default
     * time zone. A 31-day span gives true and a 27-day span gives false. An empty string, or one
     * that fails to parse, gives false.
     */
    private boolean isOneMonthVip() {
        String timeStart = UserInfoManager.getTimeStart();
        String timeExpire = UserInfoManager.getTimeExpire();
        if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeExpire)) {
            return false;
        } else {
            @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                Date dateStart = df.parse(timeStart);
                Date dateExpire = df.parse(timeExpire);
                long duration = dateExpire.getTime() - dateStart.getTime();
                // The L on the last factor makes each product a long; 28 * 24 * 3600 * 1000 is
                // 2,419,200,000, which would overflow int arithmetic.
                return duration >= 28 * 24 * 3600 * 1000L && duration < 40 * 24 * 3600 * 1000L;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean isOneWeekVip() {
        String timeStart = UserInfoManager.getTimeStart();
        String timeExpire = SPUtil.getString("timeExpire");
        if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeExpire)) {
            return false;
        } else {
            @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
            try {
                Date dateStart = df.parse(timeStart);
                Date dateExpire = df.parse(timeExpire);
                long duration = dateExpire.getTime() - dateStart.getTime();
                return duration >= 3 * 24 * 3600 * 1000L && duration < 7 * 24 * 3600 * 1000L;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Uses the same measurement as isOneMonthVip with a window of 364 to under 3650 days, so a
     * 365-day span counts and a ten-year span does not. Empty or unparsable dates give false.
     */
    private boolean isOneYearVip() {
        String timeStart = UserInfoManager.getTimeStart();
        String timeExpire = UserInfoManager.getTimeExpire();
        if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeExpire)) {
            return false;
        } else {
            @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                Date dateStart = df.parse(timeStart);
                Date dateExpire = df.parse(timeExpire);
                long duration = dateExpire.getTime() - dateStart.getTime();
                return duration >= 364 * 24 * 3600 * 1000L && duration < 3650 * 24 * 3600 * 1000L;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean isPermanentVip() {
        String timeStart = UserInfoManager.getTimeStart();
        String timeExpire = SPUtil.getString("timeExpire");
        if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeExpire)) {
            return false;
        } else {
            @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
            try {
                Date dateStart = df.parse(timeStart);
                Date dateExpire = df.parse(timeExpire);
                long duration = dateExpire.getTime() - dateStart.getTime();
                return duration >= 3650 * 24 * 3600 * 1000L;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean isThreeDayVip() {
        String timeStart = UserInfoManager.getTimeStart();
        String timeExpire = UserInfoManager.getTimeExpire();
        if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeExpire)) {
            return false;
        } else {
            @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                Date dateStart = df.parse(timeStart);
                Date dateExpire = df.parse(timeExpire);
                long duration = dateExpire.getTime() - dateStart.getTime();
                return duration >= 24 * 3600 * 1000L && duration < 28 * 24 * 3600 * 1000L;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean isThreeMonthsVip() {
        String timeStart = UserInfoManager.getTimeStart();
        String timeExpire = UserInfoManager.getTimeExpire();
        if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeExpire)) {
            return false;
        } else {
            @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                Date dateStart = df.parse(timeStart);
                Date dateExpire = df.parse(timeExpire);
                long duration = dateExpire.getTime() - dateStart.getTime();
                return duration >= 28 * 24 * 3600 * 1000L && duration < 94 * 24 * 3600 * 1000L;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup happens here because requestFeature must be called before the dialog's
        // content is installed. The transparent background lets the inflated layout's own shape
        // show without the default dialog frame.
        if (getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final View view = inflater.inflate(R.layout.dialog_vip_level_up, container, false);
        // Closing only dismisses the dialog; no payment result or listener call follows.
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Offers depend on the membership span, tested in this order. A one-month span gets
        // permanent and yearly offers, and a one-year span gets only the permanent offer. Anything
        // else, including missing or unparsable dates, gets the permanent offer priced as an
        // upgrade from a month.
        List<VipUpLevelBean> vipUpLevelMeals = new ArrayList<>();
        // The int casts drop any fractional part, so a price of 198.9 would be used as 198.
        int vipPermanentPrice = (int) PriceTestUtils.getPermanentPrice();
        int yearPrice = (int) PriceTestUtils.getOneYearPrice();
        int monthPrice = (int) PriceTestUtils.getOneMonthPrice();

        if (isOneMonthVip()) {
            // The upgrade cost is the difference from the current plan, then 80% in integer
            // arithmetic, which rounds down. With a permanent price of 198 and a monthly price of
            // 28, the difference is 170 and the offer is 170 * 8 / 10 = 136.
            int permanentUpgradePrice = vipPermanentPrice - monthPrice;
            // Every offer built here sets the last flag to true, so pay() routes all of them
            // through WxManager or AliManager. The title carries the full target price and the
            // description the undiscounted difference.
            vipUpLevelMeals.add(new VipUpLevelBean(permanentUpgradePrice * 8 / 10, "13", "升级为永久VIP(价值" + vipPermanentPrice + "元)", "升级原价" + permanentUpgradePrice + "元", true));
            int yearUpgradePrice = yearPrice - monthPrice;
            // With a yearly price of 98 and a monthly price of 28, the difference is 70 and the
            // offer is 56. The permanent offer is added first, so it is the one preselected at
            // position 0.
            vipUpLevelMeals.add(new VipUpLevelBean(yearUpgradePrice * 8 / 10, "12", "升级为年度VIP(价值" + yearPrice + "元)", "升级原价" + yearUpgradePrice + "元", true));

        } else if (isOneYearVip()) {
            // A yearly member's permanent upgrade is discounted against the yearly price instead
            // of the monthly one.
            int permanentUpgradePrice = vipPermanentPrice - yearPrice;
            vipUpLevelMeals.add(new VipUpLevelBean(permanentUpgradePrice * 8 / 10, "13", "升级为永久VIP(价值" + vipPermanentPrice + "元)", "升级原价" + permanentUpgradePrice + "元", true));
        } else {
            // This fallback prices the permanent upgrade against the monthly price even when no
            // membership dates could be read.
            int permanentUpgradePrice = vipPermanentPrice - monthPrice;
            vipUpLevelMeals.add(new VipUpLevelBean(permanentUpgradePrice * 8 / 10, "13", "升级为永久VIP(价值" + vipPermanentPrice + "元)", "升级原价" + permanentUpgradePrice + "元", true));
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_up_level_meals);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Fixing the height to the number of offers lets the dialog wrap the list exactly; the
        // cast expects the list's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // 80dp per item
        layoutParams.height = (int) (getResources().getDisplayMetrics().density * 80.0F * vipUpLevelMeals.size());
        vipUpLevelAdapter = new VipUpLevelAdapter(vipUpLevelMeals);
        recyclerView.setAdapter(vipUpLevelAdapter);
        // Tapping a row moves the selection and refreshes the price on the buy button; it does not
        // start a payment.
        vipUpLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                vipUpLevelAdapter.setSelectedPosition(position);
                updateActionBtn();
            }
        });

        // These two listeners keep the buttons mutually exclusive and set isWx, which pay() and
        // trackUmeng read later.
        final RadioButton radio_btn_wechat = view.findViewById(R.id.radio_btn_wechat);
        final RadioButton radio_btn_alipay = view.findViewById(R.id.radio_btn_alipay);
        radio_btn_wechat.setChecked(true);
        radio_btn_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_btn_wechat.setChecked(true);
                radio_btn_alipay.setChecked(false);
                isWx = true;
            }
        });
        radio_btn_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_btn_wechat.setChecked(false);
                radio_btn_alipay.setChecked(true);
                isWx = false;
            }
        });

        // The buy button pays for whichever offer is selected at click time.
        action = (TextView) view.findViewById(R.id.iv_activate_now);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // This runs once here so the button shows the preselected first offer's price before any
        // tap.
        updateActionBtn();
        return view;
    }

    /**
     * Logs the submitted order, then picks the payment path from the offer's flag and the channel
     * from isWx. Flagged offers go to WxManager or AliManager with callback. Other offers are
     * wrapped as a single PayInfoBean and sent with their title to WxPayManager or AliPayManager
     * with payBack. Every path passes the same source label and the analysis map.
     */
    private void pay() {
        VipUpLevelBean selectedVipUpLevelMeal = vipUpLevelAdapter.getSelectedVipUpLevelMeal();
        // Nothing is paid or tracked when the adapter has no current offer.
        if (selectedVipUpLevelMeal == null) {
            return;
        }
        UmengTrackHelper.submitOrder(selectedVipUpLevelMeal.getVipType(), selectedVipUpLevelMeal.getPrice());
        if (selectedVipUpLevelMeal.isOldPay()) {
            if (isWx) {
                WxManager.getInstance().pay(getActivity(), selectedVipUpLevelMeal.getVipType(), selectedVipUpLevelMeal.getPrice(), callback, "会员升级弹窗", GartetoAnalysisCore.getInstance().payAnalysisHashMap());
            } else {
                AliManager.getInstance().pay(getActivity(), selectedVipUpLevelMeal.getVipType(), selectedVipUpLevelMeal.getPrice(), callback, "会员升级弹窗", GartetoAnalysisCore.getInstance().payAnalysisHashMap());
            }
        } else {
            List<PayInfoBean> list = new ArrayList<>();
            list.add(new PayInfoBean("payNoAllFunc", selectedVipUpLevelMeal.getVipType(), selectedVipUpLevelMeal.getPrice()));
            if (isWx) {
                WxPayManager.getInstance().pay(getActivity(), list, selectedVipUpLevelMeal.getPrice(), selectedVipUpLevelMeal.getTitle(), payBack, "会员升级弹窗", GartetoAnalysisCore.getInstance().payAnalysisHashMap());
            } else {
                AliPayManager.getInstance().pay(getActivity(), list, selectedVipUpLevelMeal.getPrice(), selectedVipUpLevelMeal.getTitle(), payBack, "会员升级弹窗", GartetoAnalysisCore.getInstance().payAnalysisHashMap());
            }
        }
    }

    /**
     * Receives results from WxPayManager and AliPayManager. Success records the purchase, informs
     * the listener and closes the dialog. Error and cancel only record the status and leave the
     * dialog open for another try.
     */
    private final PayAdapter.Callback payBack = new PayAdapter.Callback() {
        @Override
        public void onSuccess() {
            trackUmeng("success");
            TrackHelper.track("dia_vip_up_pay", "购买点击");
            JSONObject object = new JSONObject();
            BriefAnalysisManager.getInstance().onGartetoAnalysisEvent("dia_vip_up_pay", object);

            if (onVipLevelCallback != null) {
                onVipLevelCallback.onUpGradeSuccess();
            }
            // dismissAllowingStateLoss is used because the result can arrive after the host has
            // saved its state, when a plain dismiss() would throw.
            dismissAllowingStateLoss();
        }

        @Override
        public void onError() {
            trackUmeng("fail");
        }

        @Override
        public void onCancel() {
            trackUmeng("cancel");
        }
    };

    /**
     * Receives results from WxManager and AliManager, with the same effects as payBack.
     */
    private final UserManager.Callback callback = new UserManager.Callback() {
        @Override
        public void onSuccess() {
            trackUmeng("success");
            TrackHelper.track("dia_vip_up_pay", "购买点击");
            JSONObject object = new JSONObject();
            BriefAnalysisManager.getInstance().onGartetoAnalysisEvent("dia_vip_up_pay", object);

            if (onVipLevelCallback != null) {
                onVipLevelCallback.onUpGradeSuccess();
            }
            dismissAllowingStateLoss();
        }

        @Override
        public void onError() {
            trackUmeng("fail");
        }

        @Override
        public void onCancel() {
            trackUmeng("cancel");
        }
    };

    /**
     * Records a purchase event for the currently selected offer, with the given status and a
     * channel named from isWx. On "success" it also reports the amount, passing true for Alipay.
     * With no current offer it records nothing. It reads the selection when the callback fires, so
     * it reports whichever row is selected at that moment.
     */
    private void trackUmeng(String status) {
        VipUpLevelBean selectedVipUpLevelMeal = vipUpLevelAdapter.getSelectedVipUpLevelMeal();
        if (selectedVipUpLevelMeal != null) {
            UmengPurchase purchase = UmengPurchase.createVip(selectedVipUpLevelMeal.getPrice(), selectedVipUpLevelMeal.getVipType(), "会员升级弹窗", status, isWx ? "wechat" : "alipay");
            UmengTrackHelper.payTracker(purchase);
            if (TextUtils.equals(status, "success")) {
                TrackingHelper.setPayment(!isWx, selectedVipUpLevelMeal.getPrice());
            }
        }
    }

    /**
     * Puts the selected offer's price into the button label through priceFormat, so 136.0 shows as
     * 136. With no selection the label keeps its previous text.
     */
    private void updateActionBtn() {
        VipUpLevelBean selectedVipUpLevelMeal = vipUpLevelAdapter.getSelectedVipUpLevelMeal();
        if (selectedVipUpLevelMeal == null) {
            return;
        }
        action.setText(String.format("立即抢购￥%s", priceFormat.format(selectedVipUpLevelMeal.getPrice())));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            float density = getResources().getDisplayMetrics().density;
            window.setLayout((int) ((getResources().getDisplayMetrics().widthPixels) - 60 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Register before the dialog is shown; the listener is called after success tracking and just
     * before the dialog closes.
     */
    public void setOnVipLevelCallback(OnVipLevelCallback onVipLevelCallback) {
        this.onVipLevelCallback = onVipLevelCallback;
    }

    /**
     * Single hook, fired from both success callbacks.
     */
    public interface OnVipLevelCallback {
        void onUpGradeSuccess();
    }
}
