/*
 * Prices handwriting-recognition counts in a purchase dialog: init shows 3 counts at 7.5. Each
 * onClickChangeCount steps the count and reprices it at 2.5 per count. Below 5 the promo line says
 * how many more counts are needed and the method returns 0. From 5 upward it shows the
 * reached-offer line and returns 3, the same number as the 赠3 in that text. OnDisableDecreaseRule
 * returns true at 3 or below, the starting count.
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

import java.util.Locale;

/**
 * //    - 手写识别
 */
@Deprecated

public class BuyByPurchaseInHandwritingRecognition extends AbsBuyByPurchase {


    public BuyByPurchaseInHandwritingRecognition(String purchaseType) {
        super(purchaseType);
    }

    /**
     * Only buyCount is checked; buyMount has no effect.
     */
    @Override
    public boolean OnDisableDecreaseRule(int buyCount, double buyMount) {
        return buyCount<=3;
    }

    /**
     * 7.5 equals 2.5*3, the below-5 formula at count 3, and getStyle1(2) is 5-3 counts still
     * missing.
     */
    @Override
    public void init(TextView tvTitle, TextView tvTimes, TextView tvMoney, TextView tvInfo) {
        tvTitle.setText("手写识别按次购买");
        tvTimes.setText("3");
        tvMoney.setText("7.5");
        tvInfo.setText(Style.getStyle1(2));
    }

    /**
     * buyCount arrives as the pre-click value; the updated count is shown in tvTimes but not
     * returned.
     */
    @Override
    public int onClickChangeCount(boolean isPlus, int buyCount, TextView tvTimes, TextView tvMoney, TextView tvInfo) {
        //点击之后要增加显示的buy count
        buyCount = isPlus ? (buyCount + 1) : (buyCount - 1);
        tvTimes.setText(String.valueOf(buyCount));

        // Both branches give the same per-count price, since 2.5*5 = 12.5; for example, count 4
        // gives "10.0" with getStyle1(1), count 5 gives "12.5" and returns 3, and count 7 gives
        // 12.5+2*2.5=17.5.
        if(buyCount<5){

            tvMoney.setText(String.valueOf(2.5f * buyCount));
            tvInfo.setText(Style.getStyle1(5-buyCount));

            return 0;
        }else{

            tvMoney.setText(String.valueOf(12.5f + (buyCount - 5) * 2.5f));
            tvInfo.setText(Style.getStyle2());

            return 3;
        }
    }

    public static class Style {
        /**
         * The count is formatted into index 3, so every offset assumes it is one digit; a value of
         * 10 or more would shift each later span by one character. With one digit, 6-7 and 8-9
         * colour 买 and 赠, and 3-4, 7-8 and 9-10 enlarge the count, the 5 and the 3.
         */
        public static SpannableString getStyle1(int buyCount){
            String text = String.format(Locale.getDefault(), "再购买%d次享买5赠3（1.56元/次）", buyCount);
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 6, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 8, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 7, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 7, 8,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 7, 8,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 9, 10,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 9, 10,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        }
        /**
         * Same layout as the tail of getStyle1: 2-3 and 4-5 colour 买 and 赠, and 3-4 and 5-6 make
         * the 5 and the 3 bold and large.
         */
        public static SpannableString getStyle2(){
            String text = "已享买5赠3！";
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 5, 6,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 5, 6,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        }

    }

}
