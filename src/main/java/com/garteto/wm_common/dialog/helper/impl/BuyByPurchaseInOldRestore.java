/*
 * Prices old-photo-restore save/share counts in a purchase dialog, starting at 1 count for "4.90".
 * onClickChangeCount uses literal prices for counts 1 to 3 and MoneyUtil string arithmetic from
 * count 4 on. It picks the promo line per count: styles 1 and 2 for counts 1 and 2, style 3 for
 * counts 3 and 4, and style 4 from 5 upward. OnDisableDecreaseRule returns true at 1 or below, and
 * the method always returns 0.
 */
package com.garteto.wm_common.dialog.helper.impl;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.helper.AbsBuyByPurchase;
import com.garteto.wm_common.utils.MoneyUtil;
import com.garteto.wm_common.utils.ScreenUtil;

/**
 * //    - 老照片修复,保存/分享
 */
@Deprecated

public class BuyByPurchaseInOldRestore extends AbsBuyByPurchase {


    public BuyByPurchaseInOldRestore(String purchaseType) {
        super(purchaseType);
    }

    /**
     * buyMount is unused; the check stops at the starting count of 1.
     */
    @Override
    public boolean OnDisableDecreaseRule(int buyCount, double buyMount) {
        return buyCount<=1;
    }

    /**
     * These values repeat the buyCount==1 branch so the first render and a return to count 1 look
     * the same.
     */
    @Override
    public void init(TextView tvTitle, TextView tvTimes, TextView tvMoney, TextView tvInfo) {
        tvTitle.setText("老照片修复保存/分享次数");
        tvTimes.setText("1");
        tvMoney.setText("4.90");
        tvInfo.setText(Style.getStyle1());

    }

    /**
     * The count passed in is the pre-click value; the new count is shown but not returned.
     */
    @Override
    public int onClickChangeCount(boolean isPlus, int buyCount, TextView tvTimes, TextView tvMoney, TextView tvInfo) {
        //点击之后要增加显示的buy count
        buyCount = isPlus ? (buyCount + 1) : (buyCount - 1);
        tvTimes.setText(String.valueOf(buyCount));

        // Fixed price table: 1 gives "4.90", 2 gives "7.90" and 3 gives "9.90", each with its own
        // promo text.
        if(buyCount==1){
            //1次4.9
            tvMoney.setText("4.90");
            tvInfo.setText(Style.getStyle1());
        }else if(buyCount==2){
            //2次7.9
            tvMoney.setText("7.90");
            tvInfo.setText(Style.getStyle2());
        }else if(buyCount==3){
            //3次9.9
            tvMoney.setText("9.90");
            tvInfo.setText(Style.getStyle3(3));
        }else if(buyCount==4) {
            // Count 4 is priced through MoneyUtil as 9.9 + (4-3)*4.9 = 14.8; the result's text
            // format depends on MoneyUtil.
            tvMoney.setText(MoneyUtil.moneyAdd("9.9", MoneyUtil.moneyMul(String.valueOf(buyCount - 3), "4.9")));
            tvInfo.setText(Style.getStyle3(buyCount));
        }else{
            //5次之上
            buyCount = buyCount - 5;
            // buyCount was already written to tvTimes, so reducing it by 5 only affects the price:
            // count 5 gives 12.9, count 6 gives 12.9+4.9=17.8, and count 7 gives 22.7.
            tvMoney.setText(MoneyUtil.moneyAdd("12.9", MoneyUtil.moneyMul(String.valueOf(buyCount), "4.9")));
            tvInfo.setText(Style.getStyle4());
        }

        return 0;
    }

    public static class Style {
        /**
         * Offset 3-4 enlarges the "1", and 5-9 covers 立减2元; the colour span on 5-9 is applied
         * twice with the same result.
         */
        public static SpannableString getStyle1(){
            String text = "再购买1次立减2元（2次 =7.9元）";
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 5, 9,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 5, 9,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        }
        public static SpannableString getStyle2(){
            // Uses the same offsets as getStyle1, so 5-9 now covers 立减5元.
            String text = "再购买1次立减5元（3次 = 9.9元）";
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 5, 9,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 5, 9,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        }
        /**
         * Count 4 gets the prefix "再购买1"; any other value, including the 3 passed from
         * onClickChangeCount, gets "再购买2". Both prefixes have equal length, so 3-4 is the digit
         * and 5-10 covers 立减12元.
         */
        public static SpannableString getStyle3(int buyCount){
            String text = (buyCount==4 ? "再购买1" : "再购买2") + "次立减12元（5次 = 12.9元）";
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 5, 10,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 5, 10,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        }
        public static SpannableString getStyle4(){
            // Range 2-5 covers "12元".
            String text = "已减12元！";
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 2, 5,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 2, 5,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        }

    }
}
