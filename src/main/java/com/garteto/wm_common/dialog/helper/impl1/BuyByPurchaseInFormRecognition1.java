/*
 * Supplies the pay-per-use pricing for table recognition in a purchase dialog, on top of
 * AbsBuyByPurchase1, starting from a 4-use pack. init fills the views with the starting count and
 * pack price. Each step then goes through onClickChangeCount, which moves the count by one and
 * rewrites the price text from a tiered table. On the huawei flavor the tiers scale from entry 4
 * of PriceTestUtils.getBuyCountPrice(); other flavors use fixed figures. The nested Style class
 * builds highlighted promotional lines for a given remaining count.
 */
package com.garteto.wm_common.dialog.helper.impl1;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.utils.MathUtil;
import com.garteto.wm_common.utils.ScreenUtil;
import com.wm.common.CommonConfig;

import java.util.Locale;

public class BuyByPurchaseInFormRecognition1 extends AbsBuyByPurchase1 {

    /**
     * from is passed unchanged to AbsBuyByPurchase1.
     */
    public BuyByPurchaseInFormRecognition1(String from) {
        super(from);
    }

    /**
     * Returns true when count is at or below the 4-use starting count set by init; price plays no
     * part in the decision.
     */
    @Override
    public boolean OnDisableDecreaseRule(int count, double price) {
        return count <= 4;
    }

    /**
     * Per-use price of the 4-use pack: entry 4 of the price list divided by 4, then passed through
     * MathUtil.getScale. For example, a pack price of 10 gives 2.5 per use before scaling.
     */
    public static float getLowPrice(){
        return (float) MathUtil.getScale((float) PriceTestUtils.getBuyCountPrice()[4] / 4f);
    }

    @Override
    public void init(TextView titleCountView, TextView countView, TextView priceView, TextView desc) {
        titleCountView.setText("表格识别按次购买");
        countView.setText(Integer.toString(4));
        if(PriceTestUtils.isTestVer()) {
            priceView.setText(PriceTestUtils.getBuyCountPrice()[4] + "");
        }else{
            priceView.setText("9.9");
        }
    }

    @Override
    public int onClickChangeCount(boolean increase, int count, TextView titleCountView, TextView countView, TextView priceView) {
        int newCount = increase ? count + 1 : count - 1;
        titleCountView.setText(String.valueOf(newCount));


        // On huawei each tier starts from a multiple of the configured pack price: 1x at 4, 1.5x
        // at 10, 2x at 20, 3x at 40 and 4x at 80 uses. It then adds 2.5 for every use past the
        // tier start and passes the sum through MathUtil.getScale. For example, a pack price of
        // 9.9 and newCount 6 give 9.9 + 2 * 2.5 = 14.9.
        if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
            float price = (float) PriceTestUtils.getBuyCountPrice()[4];
            if (newCount == 4) {
                countView.setText(price + "");
            } else if (newCount < 10) {
                countView.setText(String.valueOf(MathUtil.getScale(price + (newCount - 4) * 2.5f)));
            } else if (newCount == 10) {
                countView.setText(MathUtil.getScale(price * 1.5f) + "");
            } else if (newCount < 20) {
                countView.setText(String.valueOf(MathUtil.getScale(price * 1.5f + (newCount - 10) * 2.5f)));
            } else if (newCount == 20) {
                countView.setText(MathUtil.getScale(price * 2f) + "");
            } else if (newCount < 40) {
                countView.setText(String.valueOf(MathUtil.getScale(price * 2f + (newCount - 20) * 2.5f)));
            } else if (newCount == 40) {
                countView.setText(MathUtil.getScale(price * 3f) + "");
            } else if (newCount < 80) {
                countView.setText(String.valueOf(MathUtil.getScale(price * 3f + (newCount - 40) * 2.5f)));
            } else if (newCount == 80) {
                countView.setText(MathUtil.getScale(price * 4f) + "");
            } else {
                countView.setText(String.valueOf(MathUtil.getScale(price * 4f + (newCount - 80) * 2.5f)));
            }
        } else {
            // Other flavors use fixed texts 9.9, 15, 20, 30 and 40 at exactly 4, 10, 20, 40 and 80
            // uses, plus 2.5 per extra use in between. Between 4 and 10 the base is 10 rather than
            // 9.9, so newCount 5 shows 12.5. Float results print with a decimal, so newCount 12
            // gives 15 + 5 = 20.0.
            if (newCount == 4) {
                countView.setText("9.9");
            } else if (newCount < 10) {
                countView.setText(String.valueOf(10 + (newCount - 4) * 2.5f));
            } else if (newCount == 10) {
                countView.setText("15");
            } else if (newCount < 20) {
                countView.setText(String.valueOf(15 + (newCount - 10) * 2.5f));
            } else if (newCount == 20) {
                countView.setText("20");
            } else if (newCount < 40) {
                countView.setText(String.valueOf(20 + (newCount - 20) * 2.5f));
            } else if (newCount == 40) {
                countView.setText("30");
            } else if (newCount < 80) {
                countView.setText(String.valueOf(30 + (newCount - 40) * 2.5f));
            } else if (newCount == 80) {
                countView.setText("40");
            } else {
                countView.setText(String.valueOf(40 + (newCount - 80) * 2.5f));
            }
        }
        return 0;
    }

    /**
     * Builds promotional lines as SpannableStrings. Key characters are colored #FFF100, and the
     * count and offer digits are made bold at 17sp, converted to pixels with ScreenUtil.sp2px on
     * the application context.
     */
    public static class Style{
        /**
         * Formats newCount into the message and styles fixed character ranges. 3..4 is the count,
         * 7..8 and 9..10 are the offer digits, and 6..7 and 8..9 are the characters between them,
         * colored only. The offsets line up only when newCount has one digit; a longer number
         * shifts the text right while the spans stay put.
         */
        public static SpannableString getStyle1(int newCount){
            SpannableString spstring = new SpannableString(String.format(Locale.getDefault(),"再购买%d次享买5赠3（1.56元/次）",newCount));
            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 6, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 8, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new StyleSpan(Typeface.BOLD), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new StyleSpan(Typeface.BOLD), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spstring;
        }

        public static SpannableString getStyle2(int newCount){
            // Same approach for the follow-up message. Ranges 3..4 and 5..6 are the digits of the
            // offer already earned, 9..10 is the formatted count, and 13..14 and 15..16 are the
            // digits of the next offer. 2..3, 4..5, 12..13 and 14..15 are colored only. These
            // offsets again assume a single-digit newCount.
            SpannableString spstring = new SpannableString(String.format(Locale.getDefault(),"已享买5赠3！再买%d次享买8赠8，更划算！",newCount));
            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 12, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 14, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new StyleSpan(Typeface.BOLD), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new StyleSpan(Typeface.BOLD), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new StyleSpan(Typeface.BOLD), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new StyleSpan(Typeface.BOLD), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spstring.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spstring;
        }
    }
}
