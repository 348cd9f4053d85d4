/*
 * Runs a daily sign-in and reward screen whose state lives in shared preferences. onCreate reads
 * the sign-in count and clears the weekly day flags on Monday, initView paints the seven day cells
 * and both balances from those flags, and onClick changes coins, the cash amount and the flags
 * when views are tapped. The cash amount is stored as an integer in hundredths and shown divided
 * by 100, while gold coins are stored and shown as whole counts. Every day comparison goes through
 * StringData, so the same weekday label picks the cell in initView and the reward in onClick. For
 * logged-in users, selectScore runs from onStart, and submitImpl runs after the red-packet bonus,
 * a sign-in or a red-packet exchange.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bytedance.applog.AppLog;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.dialog.HongBaoDiaLog;
import com.garteto.scanner.module.usercenter.dialog.ShareDiaLog;
import com.garteto.scanner.module.usercenter.dialog.TiXianDiaLog;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.old.httputil.BaseUtil;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.pref.SPUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.CommonConfig;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;

public class IntegralMallActivity extends BaseActivity implements View.OnClickListener {

    private ViewGroup bannercontainer;
    private ImageButton back_ib;
    private TextView gold_currency;
    private TextView gold_one;
    private TextView gold_two;
    private TextView gold_three;
    private TextView gold_four;
    private TextView gold_five;
    private TextView gold_six;
    private TextView gold_seven;
    private TextView date_one;
    private TextView date_two;
    private TextView date_three;
    private TextView date_four;
    private TextView date_five;
    private TextView date_six;
    private TextView date_seven;
    private LinearLayout ll_hongbao_one;
    private LinearLayout ll_hongbao_two;
    private LinearLayout ll_noad_one;
    private LinearLayout ll_noad_two;
    private LinearLayout rl_shuangbei;
    /**
     * Shows the cash amount. The stored value is in hundredths, so a stored 866 is shown as 8.66.
     */
    private TextView the_balance;
    private RelativeLayout rl_qiandao;
    private RelativeLayout rl_withdrawal;
    private TextView tt_qiandao;
    /**
     * Sign-ins counted so far, loaded in onCreate from "qiandaoCount" and written back on each
     * counted sign-in. onClick stops raising it at 8, and onCreate acts only when it equals 7.
     */
    private int qiandaoCount = 0;
    /**
     * Raised in onClick when rl_shuangbei is tapped, alongside the stored "shuangbeijb" flag.
     */
    private boolean typeJB = false;
    /**
     * Raised by the red-packet dialog's double option in onShuangBeiClick.
     */
    private boolean typeXJ = false;

    private static String mMonth;
    private static String mDay;
    /**
     * Static field shared by all instances and overwritten by every StringData call: first with
     * the numeric DAY_OF_WEEK as text, then with its one-character label.
     */
    private static String mWay;

    /**
     * Computes today's weekday label. Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for
     * Saturday, so 1 becomes "天" and 2 through 7 become "一" through "六". Monday is therefore "一"
     * and Sunday "天". The label is also left in the static mWay.
     */
    public static String StringData() {
        final Calendar c = Calendar.getInstance();
        // Fixes the zone at GMT+8, so the weekday changes at midnight in that zone whatever the
        // device's own zone is. For example, 23:30 on Sunday in UTC is already 07:30 on Monday
        // here and yields "一".
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        return mWay;
    }

    /**
     * Loads the sign-in count and runs the Monday reset of the weekly flags before initView reads
     * them. It then builds the views and shows the non-cancelable red-packet dialog while the
     * stored "hongbao" flag is 0. The reset has to come first, or last week's day flags would
     * paint this week's cells.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_integral_mall);

        // The stored value is cast to int, so "qiandaoCount" has to hold an Integer. The default 0
        // covers a first launch.
        qiandaoCount = (int) Preferences.getSharedPreference().getValue("qiandaoCount", 0);
        // Only the exact value 7 triggers the header update. A count of 8, which onClick allows,
        // skips it.
        if (qiandaoCount == 7) {

            HashMap<String, Object> abcHashMap = new HashMap<String, Object>();
            abcHashMap.put("yangmao", "ture");
            try {
                // setHeaderInfo is wrapped so that an exception from the analytics library is
                // printed and does not abort onCreate.
                AppLog.setHeaderInfo(abcHashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //按周重置
        if (StringData().equals("一") && (int) Preferences.getSharedPreference().getValue("xinqi", 0) == 0) {
            // Clears the seven day flags and sets "xinqi" to 1, so the clear runs once. It runs
            // only when today is "一" and xinqi is still 0.
            Preferences.getSharedPreference()
                    .putValue("one", 0);
            Preferences.getSharedPreference()
                    .putValue("two", 0);
            Preferences.getSharedPreference()
                    .putValue("three", 0);
            Preferences.getSharedPreference()
                    .putValue("four", 0);
            Preferences.getSharedPreference()
                    .putValue("five", 0);
            Preferences.getSharedPreference()
                    .putValue("six", 0);
            Preferences.getSharedPreference()
                    .putValue("seven", 0);
            Preferences.getSharedPreference()
                    .putValue("xinqi", 1);
        }

        // initView has to run before the dialog below, because the dialog's OK handler writes to
        // the_balance, which initView assigns.
        initView();
        initAdTT();

        // The dialog is shown only while "hongbao" is 0. The flag is set to 1 right after show()
        // rather than on OK, so the dialog does not come back on a later launch even if it was
        // never confirmed.
        if ((int) Preferences.getSharedPreference().getValue("hongbao", 0) == 0) {
            HongBaoDiaLog hongBaoDiaLog = new HongBaoDiaLog(IntegralMallActivity.this, new HongBaoDiaLog.OnClickCustomDialogListener() {
                @Override
                public void onOkClick() {
                    // Adds a bonus to amount, in hundredths, that shrinks as the balance grows:
                    // below 66 it adds 66, from 66 to 299 it adds 10, from 300 to 499 it adds 3,
                    // and otherwise 1. A new user at 0 ends at 66, shown as 0.66, and a user at
                    // 120 ends at 130, shown as 1.3. A negative amount falls into the last branch
                    // and gains 1.
                    if ((int) Preferences.getSharedPreference().getValue("amount", 0) >= 0 &&
                            (int) Preferences.getSharedPreference().getValue("amount", 0) < 66) {
                        Preferences.getSharedPreference()
                                .putValue("amount", (int) Preferences.getSharedPreference().getValue("amount", 0) + 66);
                    } else if ((int) Preferences.getSharedPreference().getValue("amount", 0) >= 66 &&
                            (int) Preferences.getSharedPreference().getValue("amount", 0) < 300) {
                        Preferences.getSharedPreference()
                                .putValue("amount", (int) Preferences.getSharedPreference().getValue("amount", 0) + 10);
                    } else if ((int) Preferences.getSharedPreference().getValue("amount", 0) >= 300 &&
                            (int) Preferences.getSharedPreference().getValue("amount", 0) < 500) {
                        Preferences.getSharedPreference()
                                .putValue("amount", (int) Preferences.getSharedPreference().getValue("amount", 0) + 3);
                    } else {
                        Preferences.getSharedPreference()
                                .putValue("amount", (int) Preferences.getSharedPreference().getValue("amount", 0) + 1);
                    }

                    // Re-reads the stored amount after the write, so the label shows exactly what
                    // was saved.
                    int balance = (int) Preferences.getSharedPreference().getValue("amount", 0);

                    // The cast comes before the division, so 66 shows as 0.66 instead of the
                    // integer result 0.
                    the_balance.setText(String.valueOf((float) balance / 100));

                    // Only logged-in users get submitImpl, which sends the amount just written.
                    if (VipUtils.isLogin()) {
                        submitImpl();
                    }
                }

                @Override
                public void onCancelClick() {

                }

                @Override
                public void onShuangBeiClick() {
                    // The double option only raises typeXJ. This callback does not change amount.
                    typeXJ = true;
                }

            });
            // Together these two calls keep the dialog on screen until one of its buttons is used.
            hongBaoDiaLog.setCanceledOnTouchOutside(false);
            hongBaoDiaLog.setCancelable(false);
            hongBaoDiaLog.show();
            Preferences.getSharedPreference()
                    .putValue("hongbao", 1);
        }
    }

    /**
     * Looks up the views and shows the stored coin and cash balances. It then greys the cells of
     * days already signed this week and marks today's cell and the sign-in button from "signIn".
     * The today block runs after the per-day flag block, so its styling wins for today's cell.
     */
    private void initView() {
        bannercontainer = findViewById(R.id.rl_ad);
        back_ib = findViewById(R.id.back_ib);
        back_ib.setOnClickListener(this);
        gold_currency = findViewById(R.id.gold_currency);
        // Coins are stored as a plain int and shown without scaling, unlike amount.
        gold_currency.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
        gold_one = findViewById(R.id.gold_one);
        gold_two = findViewById(R.id.gold_two);
        gold_three = findViewById(R.id.gold_three);
        gold_four = findViewById(R.id.gold_four);
        gold_five = findViewById(R.id.gold_five);
        gold_six = findViewById(R.id.gold_six);
        gold_seven = findViewById(R.id.gold_seven);
        date_one = findViewById(R.id.date_one);
        date_two = findViewById(R.id.date_two);
        date_three = findViewById(R.id.date_three);
        date_four = findViewById(R.id.date_four);
        date_five = findViewById(R.id.date_five);
        date_six = findViewById(R.id.date_six);
        date_seven = findViewById(R.id.date_seven);
        the_balance = findViewById(R.id.the_balance);
        rl_shuangbei = findViewById(R.id.rl_shuangbei);
        // The double-reward view is hidden but still gets a background and a click listener. Its
        // background shows whether "shuangbeijb" is already 1.
        rl_shuangbei.setVisibility(View.GONE);
        if((int) Preferences.getSharedPreference().getValue("shuangbeijb", 0)==0){
            rl_shuangbei.setBackground(getResources().getDrawable(R.drawable.shuangbei_button));
        }else{
            rl_shuangbei.setBackground(getResources().getDrawable(R.drawable.qiandao_button_bantouming));
        }
        rl_shuangbei.setOnClickListener(this);

        // Same display rule as elsewhere: stored hundredths divided by 100, so a stored 888 shows
        // as 8.88.
        int balance = (int) Preferences.getSharedPreference().getValue("amount", 0);

        the_balance.setText(String.valueOf((float) balance / 100));

        tt_qiandao = findViewById(R.id.tt_qiandao);

        // Each day key from "one" to "seven" is 1 once that weekday has been signed this week.
        // Such cells get the done background and white text.
        if ((int) Preferences.getSharedPreference().getValue("one", 0) == 1) {
            gold_one.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
            gold_one.setTextColor(getResources().getColor(R.color.white));
        }
        if ((int) Preferences.getSharedPreference().getValue("two", 0) == 1) {
            gold_two.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
            gold_two.setTextColor(getResources().getColor(R.color.white));
        }
        if ((int) Preferences.getSharedPreference().getValue("three", 0) == 1) {
            gold_three.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
            gold_three.setTextColor(getResources().getColor(R.color.white));
        }
        if ((int) Preferences.getSharedPreference().getValue("four", 0) == 1) {
            gold_four.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
            gold_four.setTextColor(getResources().getColor(R.color.white));
        }
        if ((int) Preferences.getSharedPreference().getValue("five", 0) == 1) {
            gold_five.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
            gold_five.setTextColor(getResources().getColor(R.color.white));
        }
        if ((int) Preferences.getSharedPreference().getValue("six", 0) == 1) {
            gold_six.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
            gold_six.setTextColor(getResources().getColor(R.color.white));
        }
        if ((int) Preferences.getSharedPreference().getValue("seven", 0) == 1) {
            gold_seven.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
            gold_seven.setTextColor(getResources().getColor(R.color.white));
        }

        // Each branch matches one StringData label and sets today's date cell to "今天". It styles
        // today's gold cell as pending while "signIn" is 0. Once "signIn" is 1, it styles the cell
        // as done and switches the button to "已签到". Because "天" maps to the seventh cell, the row
        // runs Monday to Sunday.
        if (StringData().equals("一")) {
            date_one.setText("今天");
            if ((int) Preferences.getSharedPreference().getValue("signIn", 0) == 0) {
                gold_one.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_bantouming));
                gold_one.setTextColor(getResources().getColor(R.color.textbg));
            } else {
                tt_qiandao.setText("已签到");
                tt_qiandao.setBackground(getResources().getDrawable(R.drawable.qiandao_button_bantouming));
                tt_qiandao.setTextColor(getResources().getColor(R.color.white));
                gold_one.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                gold_one.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (StringData().equals("二")) {
            // From "二" on, the pending style is applied before the signIn check, and the done
            // branch then overrides it when signIn is 1.
            date_two.setText("今天");
            gold_two.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_bantouming));
            gold_two.setTextColor(getResources().getColor(R.color.textbg));
            if ((int) Preferences.getSharedPreference().getValue("signIn", 0) == 0) {
                gold_two.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_bantouming));
                gold_two.setTextColor(getResources().getColor(R.color.textbg));

            } else {
                tt_qiandao.setText("已签到");
                tt_qiandao.setBackground(getResources().getDrawable(R.drawable.qiandao_button_bantouming));
                tt_qiandao.setTextColor(getResources().getColor(R.color.white));
                gold_two.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                gold_two.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (StringData().equals("三")) {
            date_three.setText("今天");
            gold_three.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_bantouming));
            gold_three.setTextColor(getResources().getColor(R.color.textbg));
            if ((int) Preferences.getSharedPreference().getValue("signIn", 0) == 0) {
                gold_three.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_bantouming));
                gold_three.setTextColor(getResources().getColor(R.color.textbg));

            } else {
                tt_qiandao.setText("已签到");
                tt_qiandao.setBackground(getResources().getDrawable(R.drawable.qiandao_button_bantouming));
                tt_qiandao.setTextColor(getResources().getColor(R.color.white));
                gold_three.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                gold_three.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (StringData().equals("四")) {
            date_four.setText("今天");
            gold_four.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_bantouming));
            gold_four.setTextColor(getResources().getColor(R.color.textbg));
            if ((int) Preferences.getSharedPreference().getValue("signIn", 0) == 0) {
                gold_four.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_bantouming));
                gold_four.setTextColor(getResources().getColor(R.color.textbg));

            } else {
                tt_qiandao.setText("已签到");
                tt_qiandao.setBackground(getResources().getDrawable(R.drawable.qiandao_button_bantouming));
                tt_qiandao.setTextColor(getResources().getColor(R.color.white));
                gold_four.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                gold_four.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (StringData().equals("五")) {
            date_five.setText("今天");
            gold_five.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_bantouming));
            gold_five.setTextColor(getResources().getColor(R.color.textbg));
            if ((int) Preferences.getSharedPreference().getValue("signIn", 0) == 0) {
                gold_five.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_bantouming));
                gold_five.setTextColor(getResources().getColor(R.color.textbg));

            } else {
                tt_qiandao.setText("已签到");
                tt_qiandao.setBackground(getResources().getDrawable(R.drawable.qiandao_button_bantouming));
                tt_qiandao.setTextColor(getResources().getColor(R.color.white));
                gold_five.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                gold_five.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (StringData().equals("六")) {
            date_six.setText("今天");
            gold_six.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_bantouming));
            gold_six.setTextColor(getResources().getColor(R.color.textbg));
            if ((int) Preferences.getSharedPreference().getValue("signIn", 0) == 0) {
                gold_six.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_bantouming));
                gold_six.setTextColor(getResources().getColor(R.color.textbg));

            } else {
                tt_qiandao.setText("已签到");
                tt_qiandao.setBackground(getResources().getDrawable(R.drawable.qiandao_button_bantouming));
                tt_qiandao.setTextColor(getResources().getColor(R.color.white));
                gold_six.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                gold_six.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (StringData().equals("天")) {
            // Sunday ("天") maps to the seventh cell, date_seven and gold_seven.
            date_seven.setText("今天");
            gold_seven.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_bantouming));
            gold_seven.setTextColor(getResources().getColor(R.color.textbg));
            if ((int) Preferences.getSharedPreference().getValue("signIn", 0) == 0) {
                gold_seven.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_bantouming));
                gold_seven.setTextColor(getResources().getColor(R.color.textbg));

            } else {
                tt_qiandao.setText("已签到");
                tt_qiandao.setBackground(getResources().getDrawable(R.drawable.qiandao_button_bantouming));
                tt_qiandao.setTextColor(getResources().getColor(R.color.white));
                gold_seven.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                gold_seven.setTextColor(getResources().getColor(R.color.white));
            }
        }

        // The action views get their listeners after the day styling. Each tap goes to onClick,
        // which dispatches on the view id.
        rl_qiandao = findViewById(R.id.rl_qiandao);
        rl_qiandao.setOnClickListener(this);
        rl_withdrawal = findViewById(R.id.rl_withdrawal);
        rl_withdrawal.setOnClickListener(this);
        ll_hongbao_one = findViewById(R.id.ll_hongbao_one);
        ll_hongbao_one.setOnClickListener(this);
        ll_hongbao_two = findViewById(R.id.ll_hongbao_two);
        ll_hongbao_two.setOnClickListener(this);
        ll_noad_one = findViewById(R.id.ll_noad_one);
        ll_noad_one.setOnClickListener(this);
        ll_noad_two = findViewById(R.id.ll_noad_two);
        ll_noad_two.setOnClickListener(this);
    }


    private void initAdTT() {

    }


    /**
     * Shows a ShareDiaLog with the given message. onClick uses it for the coin-reward notice after
     * a sign-in.
     */
    public static void showSignDialog(Activity context, String data) {
        new ShareDiaLog(context).setTishiString(data).show();
    }

    /**
     * Shows a TiXianDiaLog with the given message and listeners that take no action here. onClick
     * uses it for the threshold, VIP and already-signed notices.
     */
    public static void showTiXianDialog(Activity context, String data) {
        new TiXianDiaLog(context, new TiXianDiaLog.OnClickCustomDialogListener() {
            @Override
            public void onOkClick() {

            }

            @Override
            public void onCancelClick() {

            }

        }).setTishiString(data).show();
    }

    /**
     * Dispatches on the clicked view id. Each change to coins or amount reads the stored value,
     * writes the new one, and then refreshes the matching label from the store.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.back_ib) {
            finish();
        } else if (v.getId() == R.id.rl_withdrawal) {
            // amount is in hundredths, so 888 is the 8.88 named in the message; a stored 850 stays
            // below it and gets the notice. At or above it, only users for whom isCanUseVip is
            // true get the dialog whose OK opens the service page.
            if ((int) Preferences.getSharedPreference().getValue("amount", 0) < 888) {
                showTiXianDialog(IntegralMallActivity.this, "当前提现余额不满8.88元，继续\n签到领红包赚现金吧");
            } else {
                if (VipUtils.isCanUseVip()) {
                    new TiXianDiaLog(IntegralMallActivity.this, new TiXianDiaLog.OnClickCustomDialogListener() {
                        @Override
                        public void onOkClick() {
                            // OK hands off to WMCommon.navigateServicePage. amount is not changed
                            // here.
                            WMCommon.navigateServicePage(IntegralMallActivity.this);
                        }

                        @Override
                        public void onCancelClick() {

                        }

                    }).setTishiString("请联系客服人员处理提现业务。").show();
                } else {
                    showTiXianDialog(IntegralMallActivity.this, "您还不是VIP用户！");
                }
            }
        } else if (v.getId() == R.id.rl_qiandao) {
            // The count rises only while today is unsigned and stops at 8. From 7 it goes to 8,
            // and from 8 it stays at 8.
            if (qiandaoCount < 8 && (int) Preferences.getSharedPreference().getValue("signIn", 0) == 0) {
                qiandaoCount++;
                Preferences.getSharedPreference()
                        .putValue("qiandaoCount", qiandaoCount);
            }

            //判断今天是否签到了
            if ((int) Preferences.getSharedPreference().getValue("signIn", 0) == 0) {
                // The button switches to the signed look before the day's reward is applied.
                tt_qiandao.setText("已签到");
                tt_qiandao.setBackground(getResources().getDrawable(R.drawable.qiandao_button_bantouming));
                tt_qiandao.setTextColor(getResources().getColor(R.color.white));
                // The branch for today's label sets that day's flag and adds its coins: Mon 50,
                // Tue 80, Wed 300, Thu 100, Fri 150, Sat 200, Sun 400. It then updates the coin
                // label, shows the notice and logs a StatService event. Signing all seven days of
                // one week adds 1280 coins.
                if (StringData().equals("一")) {
                    Preferences.getSharedPreference()
                            .putValue("one", 1);
                    Preferences.getSharedPreference()
                            .putValue("goldCoins", (int) Preferences.getSharedPreference().getValue("goldCoins", 0) + 50);
                    gold_currency.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                    showSignDialog(IntegralMallActivity.this, "您已成功获取50金币！");
                    gold_one.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                    gold_one.setTextColor(getResources().getColor(R.color.white));
                    // Each day sends its own StatService event id with a count of 1.
                    StatService.onEvent(IntegralMallActivity.this, "签到弹窗-第一天签到",
                            "sign_in_a_day", 1);
                } else if (StringData().equals("二")) {
                    Preferences.getSharedPreference()
                            .putValue("two", 1);
                    Preferences.getSharedPreference()
                            .putValue("goldCoins", (int) Preferences.getSharedPreference().getValue("goldCoins", 0) + 80);
                    gold_currency.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                    showSignDialog(IntegralMallActivity.this, "您已成功获取80金币！");

                    StatService.onEvent(IntegralMallActivity.this, "签到弹窗-第二天签到",
                            "sign_in_two_day", 1);
                    gold_two.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                    gold_two.setTextColor(getResources().getColor(R.color.white));
                } else if (StringData().equals("三")) {
                    Preferences.getSharedPreference()
                            .putValue("three", 1);
                    Preferences.getSharedPreference()
                            .putValue("goldCoins", (int) Preferences.getSharedPreference().getValue("goldCoins", 0) + 300);
                    gold_currency.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                    showSignDialog(IntegralMallActivity.this, "您已成功获取300金币");
                    gold_three.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                    gold_three.setTextColor(getResources().getColor(R.color.white));
                    StatService.onEvent(IntegralMallActivity.this, "签到弹窗-第三天签到",
                            "sign_in_three_day", 1);
                } else if (StringData().equals("四")) {
                    Preferences.getSharedPreference()
                            .putValue("four", 1);
                    Preferences.getSharedPreference()
                            .putValue("goldCoins", (int) Preferences.getSharedPreference().getValue("goldCoins", 0) + 100);
                    gold_currency.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                    showSignDialog(IntegralMallActivity.this, "您已成功获取100金币！");
                    gold_four.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                    gold_four.setTextColor(getResources().getColor(R.color.white));
                    StatService.onEvent(IntegralMallActivity.this, "签到弹窗-第四天签到",
                            "sign_in_four_day", 1);
                } else if (StringData().equals("五")) {
                    Preferences.getSharedPreference()
                            .putValue("five", 1);
                    Preferences.getSharedPreference()
                            .putValue("goldCoins", (int) Preferences.getSharedPreference().getValue("goldCoins", 0) + 150);
                    gold_currency.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                    showSignDialog(IntegralMallActivity.this, "您已成功获取150金币！");
                    gold_five.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                    gold_five.setTextColor(getResources().getColor(R.color.white));
                    StatService.onEvent(IntegralMallActivity.this, "签到弹窗-第五天签到",
                            "sign_in_five_day", 1);
                } else if (StringData().equals("六")) {
                    Preferences.getSharedPreference()
                            .putValue("six", 1);
                    Preferences.getSharedPreference()
                            .putValue("goldCoins", (int) Preferences.getSharedPreference().getValue("goldCoins", 0) + 200);
                    gold_currency.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                    showSignDialog(IntegralMallActivity.this, "您已成功获取200金币！");
                    gold_six.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                    gold_six.setTextColor(getResources().getColor(R.color.white));
                    StatService.onEvent(IntegralMallActivity.this, "签到弹窗-第六天签到",
                            "sign_in_six_day", 1);
                } else if (StringData().equals("天")) {
                    Preferences.getSharedPreference()
                            .putValue("seven", 1);
                    Preferences.getSharedPreference()
                            .putValue("goldCoins", (int) Preferences.getSharedPreference().getValue("goldCoins", 0) + 400);
                    gold_currency.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                    showSignDialog(IntegralMallActivity.this, "您已成功获取400金币");
                    gold_seven.setBackground(getResources().getDrawable(R.drawable.qiandao_riqi_banbantouming));
                    gold_seven.setTextColor(getResources().getColor(R.color.white));
                    StatService.onEvent(IntegralMallActivity.this, "签到弹窗-第七天签到",
                            "sign_in_seven_day", 1);
                }
                // Setting "signIn" to 1 after the day branch sends the next tap to the else branch
                // below. Within this class, signIn only goes from 0 to 1.
                Preferences.getSharedPreference()
                        .putValue("signIn", 1);

                // Logged-in users then get submitImpl, which reads a coin total that already
                // includes today's reward.
                if (VipUtils.isLogin()) {
                    submitImpl();
                }
            } else {
                // A tap once today is signed shows a notice and changes nothing.
                showTiXianDialog(IntegralMallActivity.this, "您今天已经签到，请明天再来吧\n");
            }

        } else if (v.getId() == R.id.ll_hongbao_one) {
            // Red-packet exchanges are open only to users for whom isCanUseVip is true. The first
            // costs 28888 coins and adds 200 to amount, which is 2.00. For example, 30000 coins
            // and amount 100 become 1112 coins and amount 300, shown as 3.0.
            if (!VipUtils.isCanUseVip()) {
                showTiXianDialog(IntegralMallActivity.this, "您还不是VIP用户，不能兑换红包\n");
            } else {
                if ((int) Preferences.getSharedPreference().getValue("goldCoins", 0) < 28888) {
                    showTiXianDialog(IntegralMallActivity.this, "您当前的金币余额不满28888，继续签到领金币吧");
                } else {
                    // Coins are deducted and the label refreshed before amount is raised, each as
                    // a separate store write.
                    Preferences.getSharedPreference()
                            .putValue("goldCoins", (int) Preferences.getSharedPreference().getValue("goldCoins", 0) - 28888);
                    gold_currency.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                    Preferences.getSharedPreference()
                            .putValue("amount", (int) Preferences.getSharedPreference().getValue("amount", 0) + 200);
                    int balance = (int) Preferences.getSharedPreference().getValue("amount", 0);
                    the_balance.setText(String.valueOf((float) balance / 100));

                    if (VipUtils.isLogin()) {
                        submitImpl();
                    }
                }
            }
        } else if (v.getId() == R.id.ll_hongbao_two) {
            if (!VipUtils.isCanUseVip()) {
                showTiXianDialog(IntegralMallActivity.this, "您还不是VIP用户，不能兑换红包\n");
            } else {
                // Same flow as the first exchange, with a 58888-coin cost and 500 added to amount
                // (5.00). A balance of exactly 58888 passes the check and leaves 0.
                if ((int) Preferences.getSharedPreference().getValue("goldCoins", 0) < 58888) {
                    showTiXianDialog(IntegralMallActivity.this, "您当前的金币余额不满58888，继续签到领金币吧");
                } else {
                    Preferences.getSharedPreference()
                            .putValue("goldCoins", (int) Preferences.getSharedPreference().getValue("goldCoins", 0) - 58888);
                    gold_currency.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                    Preferences.getSharedPreference()
                            .putValue("amount", (int) Preferences.getSharedPreference().getValue("amount", 0) + 500);
                    int balance = (int) Preferences.getSharedPreference().getValue("amount", 0);
                    the_balance.setText(String.valueOf((float) balance / 100));

                    if (VipUtils.isLogin()) {
                        submitImpl();
                    }
                }
            }
        } else if (v.getId() == R.id.ll_noad_one) {
            // Ad-removal purchases take the opposite case: only users for whom isCanUseVip is
            // false can buy them. This one costs 888 coins and stores "oneguanggao" as 1.
            if (!VipUtils.isCanUseVip()) {
                if ((int) Preferences.getSharedPreference().getValue("goldCoins", 0) < 888) {
                    showTiXianDialog(IntegralMallActivity.this, "您当前的金币余额不满888，继续签到领金币吧");
                } else {
                    Preferences.getSharedPreference()
                            .putValue("goldCoins", (int) Preferences.getSharedPreference().getValue("goldCoins", 0) - 888);
                    gold_currency.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                    Preferences.getSharedPreference()
                            .putValue("oneguanggao", 1);
                }
            } else {
                showTiXianDialog(IntegralMallActivity.this, "您是VIP用户，不需要去除广告\n");
            }
        } else if (v.getId() == R.id.ll_noad_two) {
            // The second ad-removal option costs 1888 coins and stores "twoguanggao" as 1. A user
            // holding 2000 coins is left with 112.
            if (!VipUtils.isCanUseVip()) {
                if ((int) Preferences.getSharedPreference().getValue("goldCoins", 0) < 1888) {
                    showTiXianDialog(IntegralMallActivity.this, "您当前的金币余额不满1888，继续签到领金币吧");
                } else {
                    Preferences.getSharedPreference()
                            .putValue("goldCoins", (int) Preferences.getSharedPreference().getValue("goldCoins", 0) - 1888);
                    gold_currency.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                    Preferences.getSharedPreference()
                            .putValue("twoguanggao", 1);
                }
            } else {
                showTiXianDialog(IntegralMallActivity.this, "您是VIP用户，不需要去除广告\n");
            }
        } else if (v.getId() == R.id.rl_shuangbei) {
            // Stores "shuangbeijb" as 1, which initView turns into the semi-transparent background
            // the next time the screen is built, and raises typeJB. No coins or amount change
            // here.
            Preferences.getSharedPreference()
                    .putValue("shuangbeijb", 1);
            typeJB = true;
        }
    }

    /**
     * For logged-in users, selectScore runs on every start, before super.onStart, so it runs again
     * when the screen comes back from the background.
     */
    @Override
    protected void onStart() {
        if (VipUtils.isLogin()) selectScore();
        super.onStart();
    }

    /**
     * Builds the request parameters from a fresh nonce and timestamp, the app name and the stored
     * access token, then logs them as JSON. The signature comes from BaseUtil.createSign over only
     * noncestr and timestamp, using the API key from CommonConfig.
     */
    public void selectScore() {
        String nonceStr = BaseUtil.genNonceStr();
        String timeStamp = String.valueOf(BaseUtil.genTimeStamp());
        String packName = CommonConfig.getInstance().getAppName();
        int goldCoins = (int) Preferences.getSharedPreference().getValue("goldCoins", 0);
        int money = (int) Preferences.getSharedPreference().getValue("amount", 0);

        // A TreeMap keeps the signed keys in sorted order, so noncestr comes before timestamp
        // whatever order they are put in.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("noncestr", nonceStr);
        parameters.put("timestamp", timeStamp);
        // The same nonce and timestamp go into both the signed map and the outgoing map, so the
        // sign field matches the values sent beside it.
        String sign = BaseUtil.createSign(CommonConfig.getInstance().getApiKey(), parameters);
        Map<String, String> map = new HashMap<>();
        map.put("noncestr", nonceStr);
        map.put("timestamp", timeStamp);
        map.put("sign", sign);
        // The token comes from the "user_info" preferences file, which is separate from the
        // Preferences store that holds coins and amount.
        String accessToken = SPUtils.getInstance("user_info").getString("accessToken");
        map.put("accessToken", accessToken);
        map.put("packageName", packName);
        // the access token is kept out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("accessToken");
        // Serialises the copy, so the JSON in the error-level log line carries every field except
        // the token.
        String mapToJson = BaseUtil.mapToJson(logMap);
        Log.e("SBI-->>>>", mapToJson);
    }

    /**
     * Builds the same signed map as selectScore and adds the current coin total as "score" and
     * amount as "money", each as the decimal string of the stored int. Callers invoke it only for
     * logged-in users, after the red-packet bonus, a sign-in or a red-packet exchange.
     */
    public void submitImpl() {
        String nonceStr = BaseUtil.genNonceStr();
        String timeStamp = String.valueOf(BaseUtil.genTimeStamp());
        String packName = CommonConfig.getInstance().getAppName();

        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("noncestr", nonceStr);
        parameters.put("timestamp", timeStamp);
        String sign = BaseUtil.createSign(CommonConfig.getInstance().getApiKey(), parameters);

        Map<String, String> map = new HashMap<>();
        map.put("noncestr", nonceStr);
        map.put("timestamp", timeStamp);
        map.put("sign", sign);
        String accessToken = SPUtils.getInstance("user_info").getString("accessToken");
        map.put("accessToken", accessToken);
        map.put("packageName", packName);
        // score is read at call time, so callers have to write their new values to the store
        // first. After a Wednesday sign-in from 1000 coins, for example, score is "1300".
        map.put("score", String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
        // money is sent in hundredths as stored, so a balance shown as 3.0 is sent as "300".
        map.put("money", String.valueOf((int) Preferences.getSharedPreference().getValue("amount", 0)));
    }
}
