/*
 * Drives a count-based purchase dialog: init fills the title, count, price and promo line, and
 * onClickChangeCount moves the count by one and reprices it by tier. Each tier shows one of three
 * styled promo lines from the nested Style class. OnDisableDecreaseRule returns true at counts of
 * 2 or less, and 2 is the count init starts from. Prices are computed as float and displayed
 * through String.valueOf, so a value like 10.5f shows as "10.5" and 14f as "14.0".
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
import com.garteto.wm_common.utils.ScreenUtil;

/**
 * //    - pdf格式转换次数
 */
@Deprecated

public class BuyByPurchaseInFormatConversion extends AbsBuyByPurchase {


    public BuyByPurchaseInFormatConversion(String purchaseType) {
        super(purchaseType);
    }

    /**
     * buyMount is ignored; the result depends only on buyCount being at or below the starting
     * count of 2.
     */
    @Override
    public boolean OnDisableDecreaseRule(int buyCount, double buyMount) {
        return buyCount<=2;
    }

    /**
     * These literals must match the buyCount==2 branch of onClickChangeCount, or the first
     * decrease back to 2 would show a different price and text than the initial state.
     */
    @Override
    public void init(TextView tvTitle, TextView tvTimes, TextView tvMoney, TextView tvInfo) {
        tvTitle.setText("pdf格式转换次数");
        tvTimes.setText("2");
        tvMoney.setText("6.9");
        tvInfo.setText(Style.getStyle1());
    }

    /**
     * buyCount is the count before the click; the new value is only written to tvTimes and is not
     * returned, since the method returns 0 in every branch.
     */
    @Override
    public int onClickChangeCount(boolean isPlus, int buyCount, TextView tvTimes, TextView tvMoney, TextView tvInfo) {
        //点击之后要增加显示的buy count
        buyCount = isPlus ? (buyCount + 1) : (buyCount - 1);
        tvTimes.setText(String.valueOf(buyCount));

        // Tier trace: 2 gives "6.9"; 3 gives 7.0+1*3.5=10.5 and 4 gives 14.0, both with style 1; 5
        // is fixed at 12.5; 6 gives 12.5+1*3.5=16.0; 10 gives 20.0 and 11 gives 23.5 with style 3.
        if(buyCount==2){
            tvMoney.setText("6.9");
            tvInfo.setText(Style.getStyle1());
        }else if(buyCount<5){
            //2-5区间
            tvMoney.setText(String.valueOf(7.0f+(buyCount-2)*3.5f));
            tvInfo.setText(Style.getStyle1());
        }else if(buyCount==5){
            // Count 5 uses a literal price rather than the formula and is the first count to show
            // style 2.
            tvMoney.setText("12.5");
            tvInfo.setText(Style.getStyle2());
        }else if(buyCount<10){
            //5-10区间
            tvMoney.setText(String.valueOf(12.5f+(buyCount-5)*3.5f));
            tvInfo.setText(Style.getStyle2());
        }else{
            //10之上
            tvMoney.setText(String.valueOf(20f+(buyCount-10)*3.5f));
            // Style 3 is shown for every count of 10 or more, with 3.5 added per count above 10.
            tvInfo.setText(Style.getStyle3());
        }

        return 0;
    }

    /**
     * Each builder makes a SpannableString and gives chosen character ranges colour #FFF100, bold
     * and a 17sp size converted to pixels by ScreenUtil.sp2px with the app from WMCommon.getApp().
     * The ranges are hard-coded char offsets, with an inclusive start and an exclusive end, so any
     * change to the text must recompute them.
     */
    public static class Style {
        public static SpannableString getStyle1(){
            // Offsets 1-2 and 5-6 cover the two "5" characters; for example, 满 is index 0 and the
            // first 5 is index 1.
            String text = "满5次立减5元（5次=12.5元）";
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 1, 2,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 1, 2,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 5, 6,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 5, 6,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        }
        public static SpannableString getStyle2(){
            // Ranges 2-3, 6-8 and 11-13 pick out "5", "10" and "15" in this text.
            String text = "已减5元！满10次立减15元（10次=20元）";
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 2, 3,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 2, 3,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 6, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 6, 8,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 6, 8,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 11, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 11, 13,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 11, 13,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        }
        public static SpannableString getStyle3(){
            // Range 2-4 covers "15" after the two leading characters.
            String text = "已减15元！";
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 2, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 2, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        }
    }

}
