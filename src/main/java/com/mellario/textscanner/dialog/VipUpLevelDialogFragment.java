/*
 * Decides when to offer a monthly member an upgrade, and shows that offer as a fixed-size dialog
 * that cannot be cancelled, with a choice between two ways to pay. Callers check the static
 * isNeedShow gate. That gate reads preference keys which the dialog itself writes: onResume stamps
 * today's midnight and adds one to the show counter, and a successful payment turns the need-show
 * flag off. Inside the dialog, the close image dismisses, the two payment rows switch payWay, and
 * the pulsing confirm image dismisses and starts the chosen payment.
 */
package com.mellario.textscanner.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mellario.textscanner.R;
import com.garteto.student_cert.callback.SimpleUserManagerCallback;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.alipay.AliManager;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.user.UserInfoManager;
import com.wm.netpoweranalysis.GartetoAnalysisCore;
import com.wm.weixin.WxManager;

import java.util.Calendar;
import java.util.Date;

public class VipUpLevelDialogFragment extends DialogFragment {

    /**
     * These three keys are shared between the static gate in isNeedShow and the instance
     * lifecycle. The need-show flag defaults to true, so it turns off only after a payment success
     * writes false.
     */
    public static final String VIP_UP_LEVEL_NEED_SHOW = "vip_up_level_need_show";//是否需要显示升级弹框
    public static final String VIP_UP_LEVEL_LAST_SHOW_TIME = "vip_up_level_last_show_time";//上一次展示时间
    public static final String VIP_UP_LEVEL_HAS_SHOW_NUM = "vip_up_level_has_show_num";//已展示次数


    /**
     * These are the values of payWay that pay() compares against. A payWay matching neither leaves
     * pay() doing nothing after it dismisses.
     */
    private static final String WX_PAY = "wx";
    private static final String ALI_PAY = "ali";


    private ViewGroup wxPayWay;
    private ViewGroup aliPayWay;

    private RadioButton wxPayRb;
    private RadioButton aliPayRb;

    private String payWay;
    private ImageView sure;

    public VipUpLevelDialogFragment() {
    }

    /**
     * Puts the caller's source tag into the argument bundle under "source". The platform recreates
     * fragments through the empty constructor, so the value travels in the arguments rather than
     * in a field.
     */
    public static VipUpLevelDialogFragment newInstance(String source) {
        Bundle bundle = new Bundle();
        VipUpLevelDialogFragment vipUpLevelDialogFragment = new VipUpLevelDialogFragment();
        String fromSource = source;
        bundle.putString("source", fromSource);
        vipUpLevelDialogFragment.setArguments(bundle);
        return vipUpLevelDialogFragment;
    }

    //月会员、今天未展示过、展示次数<2,且开通天数==3或>=7时显示
    public static boolean isNeedShow() {
        // All five conditions must hold. Example: the flag is unset (true), the membership spans
        // 31 days, the dialog was last shown yesterday, it has been shown once, and the member
        // joined 7 days ago, which gives true. The same user on the day after joining (1 day)
        // gives false, because only day 3 or day 7 onward qualifies.
        boolean needShow = SPStaticUtils.getBoolean(VIP_UP_LEVEL_NEED_SHOW, true);//是否需要显示

        boolean monthVIP = isMonthVip();//是否月会员

        boolean hasShow = lastShowTimeIsToday(); //上一次显示是今天

        int hasShowNum = SPStaticUtils.getInt(VIP_UP_LEVEL_HAS_SHOW_NUM, 0);//显示次数

        boolean showDateOK = nowDayBetweenStart() == 3 || nowDayBetweenStart() >= 7; //开通日期差==3或者>=7

        boolean show = needShow && monthVIP && !hasShow && hasShowNum < 2 && showDateOK;
        return show;
    }

    /**
     * Compares for exact equality with the midnight value that setLastShowTime stores, so both
     * methods must zero the same four fields. With the default of 0 the check is false, so a
     * dialog that has never been shown passes.
     */
    private static boolean lastShowTimeIsToday() {
        long showTime = SPStaticUtils.getLong(VIP_UP_LEVEL_LAST_SHOW_TIME, 0L);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return showTime == cal.getTimeInMillis();
    }

    /**
     * Counts whole days from the start date in UserInfoManager.getTimeStart to today. Only the
     * first ten characters are used; they are split on '-' into year, month (made zero-based for
     * Calendar) and day. Both instants are moved to midnight before the millisecond difference is
     * divided by one day. An empty start string, or one of ten characters or fewer, yields 0,
     * which fails the day test in isNeedShow.
     */
    private static int nowDayBetweenStart() {
        Calendar today = Calendar.getInstance();
        int days = 0;
        String timeStart = UserInfoManager.getTimeStart();
        if (!TextUtils.isEmpty(timeStart) && timeStart.length() > 10) {
            timeStart = timeStart.substring(0, 10);
            String[] split = timeStart.split("-");
            today.set(Calendar.YEAR, Integer.parseInt(split[0]));
            today.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);
            today.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);

            long timeInMillis = today.getTimeInMillis();

            Date date = new Date();
            today.setTime(date);
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);

            long timeInMillis1 = today.getTimeInMillis();

            days = (int) ((timeInMillis1 - timeInMillis) / (1000L * 3600L * 24L));
        }
        return days;
    }

    /**
     * Treats the membership as monthly when the start date and the ten-character expiry from
     * VipUtils are 29 to 32 days apart. Neither date has its time fields cleared, so both keep the
     * current time of day and the difference is whole days; for example, 31 days passes and 365
     * fails. A start string of ten characters or fewer, or an expiry that is not exactly ten long,
     * returns false.
     */
    private static boolean isMonthVip() {
        Calendar today = Calendar.getInstance();
        String timeStart = UserInfoManager.getTimeStart();
        if (!TextUtils.isEmpty(timeStart) && timeStart.length() > 10) {
            timeStart = timeStart.substring(0, 10);
            String[] split = timeStart.split("-");
            today.set(Calendar.YEAR, Integer.parseInt(split[0]));
            today.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);
            today.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));
            long startTime = today.getTimeInMillis();

            String expire = VipUtils.vipTimeExpire();
            if (!TextUtils.isEmpty(expire) && expire.length() == 10) {
                expire = expire.substring(0, 10);
                String[] endSplit = expire.split("-");
                today.set(Calendar.YEAR, Integer.parseInt(endSplit[0]));
                today.set(Calendar.MONTH, Integer.parseInt(endSplit[1]) - 1);
                today.set(Calendar.DAY_OF_MONTH, Integer.parseInt(endSplit[2]));
                long endTime = today.getTimeInMillis();

                int days = (int) ((endTime - startTime) / (1000L * 3600L * 24L));
                return days >= 29 && days <= 32;
            }
        }

        return false;
    }

    /**
     * Stores today's midnight rather than the current time, so lastShowTimeIsToday can match it
     * with ==.
     */
    private static void setLastShowTime() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        SPStaticUtils.put(VIP_UP_LEVEL_LAST_SHOW_TIME, cal.getTimeInMillis());
    }

    /**
     * Reads the count and writes it back plus one. isNeedShow stops offering the dialog once this
     * reaches 2.
     */
    private static void addShowNum() {
        int hasShowNum = SPStaticUtils.getInt(VIP_UP_LEVEL_HAS_SHOW_NUM, 0);//显示次数
        SPStaticUtils.put(VIP_UP_LEVEL_HAS_SHOW_NUM, hasShowNum + 1);
    }

    /**
     * The title feature is requested before the view is returned, because window features must be
     * set before content is attached. The transparent background lets the layout's own shape show.
     * With cancelable off, the back key and outside taps do nothing, so the dialog is dismissed
     * only by the close image or by the confirm path.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_vip_up_level, null, false);

        Window window = getDialog().getWindow();
        if (null != window) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        TextView realPrice = view.findViewById(R.id.tv_real_price);

        // Span indexes count characters. In "仅需 ¥ 39" the ¥ sits at index 3 and "39" starts at
        // index 5, so red and bold cover "¥ 39" and only the digits are enlarged 3.375 times.
        SpannableString ss = new SpannableString("仅需 ¥ 39");


        ForegroundColorSpan span1 = new ForegroundColorSpan(0xFFFD3A3A);
        ss.setSpan(span1, 3, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(boldSpan, 3, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(3.375f);
        ss.setSpan(relativeSizeSpan, 5, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        realPrice.setText(ss);

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        sure = view.findViewById(R.id.iv_sure);

        // A CycleInterpolator with Integer.MAX_VALUE cycles makes the 1.04 scale swing back and
        // forth for the whole duration, giving a pulse. onDismiss cancels it.
        sure.animate().scaleX(1.04f).scaleY(1.04f).setInterpolator(new CycleInterpolator(Integer.MAX_VALUE)).setDuration(1288490188200L);
        sure.setOnClickListener(v -> {
            pay();
            BriefAnalysisManager.getInstance().onDatarangersAnalysisEvent("click_up_m2y");
        });

        wxPayWay = view.findViewById(R.id.ll_wx_pay_way);
        wxPayRb = view.findViewById(R.id.rb_wx_pay);
        wxPayWay.setOnClickListener(v -> changePayWay(R.id.ll_wx_pay_way));

        aliPayWay = view.findViewById(R.id.ll_ali_pay_way);
        aliPayRb = view.findViewById(R.id.rb_ali_pay);
        aliPayWay.setOnClickListener(v -> changePayWay(R.id.ll_ali_pay_way));
        // Selects the wx row by default, so payWay is set before the confirm image can be tapped.
        changePayWay(R.id.ll_wx_pay_way);
        return view;
    }

    /**
     * Clears both buttons first, then checks the one matching the row id and records its key in
     * payWay. An id matching neither row leaves both buttons unchecked and payWay unchanged.
     */
    private void changePayWay(int changePayWayId) {
        wxPayRb.setChecked(false);
        aliPayRb.setChecked(false);
        int id = changePayWayId;
        if (id == R.id.ll_wx_pay_way) {
            wxPayRb.setChecked(true);
            payWay = WX_PAY;
        } else if (id == R.id.ll_ali_pay_way) {
            aliPayRb.setChecked(true);
            payWay = ALI_PAY;
        }
    }

    /**
     * Stops the endless pulse on the confirm image when the dialog goes away.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        sure.animate().cancel();
    }

    /**
     * Runs on every resume. Each time the dialog returns to the foreground it restamps today, adds
     * one to the show count and logs the show event.
     */
    @Override
    public void onResume() {
        super.onResume();
        setLastShowTime();
        addShowNum();
        BriefAnalysisManager.getInstance().onDatarangersAnalysisEvent("show_up_m2y");
    }

    /**
     * Sizes the window once it exists. The width is the shorter screen side minus 70 dp, and the
     * height keeps an 870:1055 ratio plus 48 dp. Example: a 1080 px short side at density 3 gives
     * 1080 − 210 = 870 px wide and 870 × 1055 / 870 + 144 = 1199 px high.
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            int width = (int) (Math.min(dm.widthPixels, dm.heightPixels) - 70 * dm.density);
            int height = (int) (width * 1055 / 870 + 48 * dm.density);
            dialogWindow.setLayout(width, height);
        }
    }


    /**
     * Dismisses first, then hands the activity, the product code "12" and the amount 39.0 to the
     * chosen provider. Only onSuccess changes state here: it writes false to the need-show key, so
     * isNeedShow never passes again. Cancel and error just defer to the base callback.
     */
    private void pay() {
        dismiss();
        if (WX_PAY.equals(payWay)) {
            WxManager.getInstance().pay(getActivity(), "12", 39.0, new SimpleUserManagerCallback(true) {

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
                    SPStaticUtils.put(VipUpLevelDialogFragment.VIP_UP_LEVEL_NEED_SHOW, false);
                }

            }, "direct_purchase", GartetoAnalysisCore.getInstance().payAnalysisHashMap());

        } else if (ALI_PAY.equals(payWay)) {
            AliManager.getInstance().pay(getActivity(), "12", 39.0, new SimpleUserManagerCallback(true) {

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
                    SPStaticUtils.put(VipUpLevelDialogFragment.VIP_UP_LEVEL_NEED_SHOW, false);
                }

            }, "direct_purchase", GartetoAnalysisCore.getInstance().payAnalysisHashMap());

        }
    }
}
