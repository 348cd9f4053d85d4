/*
 * Backs a per-use purchase panel: init fills four TextViews with the starting state, and
 * onClickChangeCount rewrites the count, price and prompt whenever the count moves by one. No
 * count is stored here; currentNum comes from the caller, and the new count is written only to
 * tv_number. Below 5 the prompt comes from Style.getStyle1 with the gap to 5 and the method
 * returns 0; from 5 up it comes from Style.getStyle2 and the method returns 3.
 * OnDisableDecreaseRule reports the floor of 1.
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
public class BuyByPurchaseInPhotoTranslation extends AbsBuyByPurchase {

    /**
     * prodId is passed unchanged to AbsBuyByPurchase and not read in this class.
     */
    public BuyByPurchaseInPhotoTranslation(String prodId) {
        super(prodId);
    }

    @Override
    public void init(TextView tv_title, TextView tv_number, TextView tv_product_price, TextView tv_status_desc) {
        tv_title.setText("拍照翻译按次购买");
        // The start is one unit at 2.5, and the prompt uses 4, the same 5 - 1 gap
        // onClickChangeCount derives for a count of 1.
        tv_number.setText("1");
        tv_product_price.setText("2.5");
        tv_status_desc.setText(BuyByPurchaseInPhotoTranslation.Style.getStyle1(4));
    }

    @Override
    public int onClickChangeCount(boolean increase, int currentNum, TextView tv_number, TextView tv_product_price, TextView tv_status_desc) {
        int num = increase ? currentNum + 1 : currentNum - 1;
        tv_number.setText(String.valueOf(num));
        int leftNum;
        int buyNum;
        final int rewardNum;
        // The price is 2.5 per unit on both sides of 5, since 12.5 equals 5 x 2.5: 6 units give 1
        // x 2.5 + 12.5 = 15.0, the same as 6 x 2.5. Crossing 5 changes only the prompt and the
        // returned value, and a float shown through String.valueOf keeps one decimal, as in 5.0
        // for 2 units.
        if (num < 5) {
            tv_product_price.setText(String.valueOf(2.5f * num));
            // The gap is at least 1 here; a count of 2 gives 3.
            leftNum = 5 - num;
            tv_status_desc.setText(Style.getStyle1(leftNum));
            rewardNum = 0;
        } else {
            buyNum = num - 5;
            tv_product_price.setText(String.valueOf(buyNum * 2.5f + 12.5f));
            tv_status_desc.setText(Style.getStyle2());
            rewardNum = 3;
        }
        // The result is the tier's reward number, not the count.
        return rewardNum;
    }

    @Override
    public boolean OnDisableDecreaseRule(int num, double price) {
        // Decreasing is blocked at 1 or less; the price argument is ignored.
        return num <= 1;
    }

    public static class Style {

        public static SpannableString getStyle1(int leftNum) {
            // Offsets are fixed indices into the formatted text: 3 is the leftNum digit, 7 and 9
            // the tier numbers (bold, enlarged, coloured), and 6 and 8 sit between them and are
            // only coloured. They hold only for a one-digit leftNum, such as 4 from init or 5 -
            // num for counts 1 to 4.
            final SpannableString ss = new SpannableString(String.format(Locale.getDefault(),
                    "再购买%d次享买5赠3（1.56元/次）", leftNum));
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

        public static SpannableString getStyle2() {
            // Fixed text in which indices 3 and 5 are the two tier numbers, bold and enlarged, and
            // 2 and 4 are only coloured.
            final SpannableString ss = new SpannableString("已享买5赠3！");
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
