/*
 * Backs a per-use purchase panel whose count starts at 4 and has three tiers: exactly 4 at a fixed
 * 9.9, 5 to 7, and 8 or more. init fills the title, count, price and prompt for 4.
 * onClickChangeCount steps the caller's currentNum by one, rewrites count, price and prompt for
 * the tier the new count falls in, and returns that tier's reward number of 0, 3 or 8. The class
 * stores no count itself, and OnDisableDecreaseRule reports 4 as the floor.
 */
package com.garteto.wm_common.dialog.helper.impl;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.helper.AbsBuyByPurchase;
import com.garteto.wm_common.utils.ScreenUtil;

import java.util.Locale;

@Deprecated
public class BuyByPurchaseInWordRecognition extends AbsBuyByPurchase {

    /**
     * prodId goes unchanged to AbsBuyByPurchase.
     */
    public BuyByPurchaseInWordRecognition(String prodId) {
        super(prodId);
    }

    @Override
    public void init(TextView tv_title, TextView tv_number, TextView tv_product_price, TextView tv_status_desc) {
        tv_title.setText("文字识别按次购买");
        // Starts in the 4-unit state, which matches the num == 4 branch of onClickChangeCount
        // exactly.
        tv_number.setText("4");
        tv_product_price.setText("9.9");
        tv_status_desc.setText(Style.getStyle1());
    }

    @Override
    public int onClickChangeCount(boolean increase, int currentNum, TextView tv_number, TextView tv_product_price, TextView tv_status_desc) {
        int num = increase ? currentNum + 1 : currentNum - 1;
        tv_number.setText(String.valueOf(num));
        int leftNum;
        int buyNum;
        final int rewardNum;
        // Exactly 4 has a fixed price of 9.9 rather than 4 x 2.5 = 10.0, and its prompt carries
        // the digit 1, the one purchase that reaches 5.
        if (num == 4) {
            tv_product_price.setText("9.9");
            tv_status_desc.setText(Style.getStyle1());
            rewardNum = 0;
        } else if (num <= 7) {
            buyNum = num - 5;
            // 12.5 is the price of 5 units at 2.5, so 5 gives 12.5 and 7 gives 2 x 2.5 + 12.5 =
            // 17.5.
            tv_product_price.setText(String.valueOf(buyNum * 2.5f + 12.5f));
            // The gap to 8 is 3, 2 or 1 for counts 5, 6 and 7, which keeps getStyle2's digit to a
            // single character.
            leftNum = 8 - num;
            tv_status_desc.setText(Style.getStyle2(leftNum));
            rewardNum = 3;
        } else {
            buyNum = num - 8;
            // 20 is 8 x 2.5, so 8 gives 20.0 and 10 gives 2 x 2.5 + 20 = 25.0; from 5 up the price
            // stays at 2.5 per unit across both tiers.
            tv_product_price.setText(String.valueOf(buyNum * 2.5f + 20f));
            tv_status_desc.setText(Style.getStyle3());
            rewardNum = 8;
        }
        return rewardNum;
    }

    @Override
    public boolean OnDisableDecreaseRule(int num, double price) {
        // Decreasing is disabled at 4 or less, the starting count and the only fixed-price tier;
        // price is ignored.
        return num <= 4;
    }

    public static class Style {

        /**
         * Index 3 is the digit 1 and 7 and 9 are the tier numbers, all bold and enlarged, while 6
         * and 8 are only coloured.
         */
        public static SpannableString getStyle1() {
            final SpannableString ss = new SpannableString("再购买1次享买5赠3（1.56元/次）");
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 6, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 8, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17F)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17F)), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17F)), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return ss;
        }

        public static SpannableString getStyle2(int leftNum) {
            // Offsets index the formatted text: 2, 4, 12 and 14 are only coloured, while 3 and 5
            // (the current tier), 9 (the leftNum digit) and 13 and 15 (the next tier) are bold and
            // enlarged. A two-digit leftNum would shift every span from 12 on.
            final SpannableString ss = new SpannableString(String.format(Locale.getDefault(),
                    "已享买5赠3！再买%d次享买8赠8，更划算！", leftNum));
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 12, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 14, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // AbsoluteSizeSpan's one-argument form is in pixels, which is why the 17 sp size
            // passes through ScreenUtil.sp2px.
            ss.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17F)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17F)), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17F)), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17F)), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17F)), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return ss;
        }

        public static SpannableString getStyle3() {
            // Same layout as the lead-in of getStyle2: 3 and 5 hold the tier numbers, bold and
            // enlarged, and 2 and 4 are only coloured.
            final SpannableString ss = new SpannableString("已享买8赠8！");
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17F)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17F)), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return ss;
        }
    }
}
