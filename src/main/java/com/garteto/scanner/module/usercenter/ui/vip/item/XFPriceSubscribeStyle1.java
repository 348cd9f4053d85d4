/*
 * Builds and runs a picker of four subscription price tiles. createDataChangeOnlyStyle inflates
 * the layout and passes it to initView. initView binds the tile views, fills them from the first
 * four beans through inflaterData, preselects the first tile and installs click handlers. Every
 * tile click, from a user or from switchSubscribeStyle calling performClick, runs
 * switchSubscribeType. That method logs a tracking event, repaints the backgrounds and selected
 * states, and hands the matching bean to observers. The view fields stay null until
 * createDataChangeOnlyStyle has run with at least four beans.
 */
package com.garteto.scanner.module.usercenter.ui.vip.item;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.ui.vip.bean.SubscribeStyleBean;
import com.garteto.scanner.module.usercenter.ui.vip.impl.SubscribeStyleImpl;
import com.garteto.wm_common.tracker.TrackHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;

public class XFPriceSubscribeStyle1 extends SubscribeStyleImpl {
    private ConstraintLayout ll_one_type;
    private TextView tv_one_title;
    private TextView tv_one_price;
    private TextView tv_one_mark_price;
    private TextView tv_one_tip;

    private LinearLayout ll_two_type;
    private TextView tv_two_title;
    private TextView tv_two_price;
    private TextView tv_two_mark_price;
    private TextView tv_two_tip;

    private LinearLayout ll_three_type;
    private TextView tv_three_title;
    private TextView tv_three_price;
    private TextView tv_three_mark_price;
    private TextView tv_three_tip;

    private LinearLayout ll_four_type;
    private TextView tv_four_title;
    private TextView tv_four_price;
    private TextView tv_four_mark_price;
    private TextView tv_four_tip;

    private TextView tv_permanent_coupon;
    private RelativeLayout rl_vip_one_type_tip;

    /**
     * Holds the beans in tile order: index 0 is the first tile and index 3 the fourth. Entries
     * past index 3 are never read.
     */
    private SubscribeStyleBean[] subscribeStyleBeans;

    /**
     * Keeps the varargs array as given. Nothing is checked here; initView does the length check
     * later.
     */
    public XFPriceSubscribeStyle1(SubscribeStyleBean... subscribeStyleBeans) {

        this.subscribeStyleBeans = subscribeStyleBeans;
    }


    /**
     * Writes titles, tips and prices into all four tiles. It reads list indexes 0 to 3 directly,
     * so it relies on initView's length guard. Each price is turned into a BigDecimal from its
     * string form and has trailing zeros stripped, so 19.90 shows as 19.9 and 30.0 as 30.
     */
    private void inflaterData(View view, List<SubscribeStyleBean> subscribeTypeList) {
        SubscribeStyleBean style1 = subscribeTypeList.get(0);
        SubscribeStyleBean style2 = subscribeTypeList.get(1);
        SubscribeStyleBean style3 = subscribeTypeList.get(2);
        SubscribeStyleBean style4 = subscribeTypeList.get(3);
        // scaledDensity includes the user's font scale, so the 12-unit suffix size below follows
        // system text settings.
        float density = view.getResources().getDisplayMetrics().scaledDensity;
        // The pattern always gives two decimals. This string is re-parsed by BigDecimal below.
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        // Forces '.' as the separator so the output never depends on the locale. BigDecimal cannot
        // parse a comma separator and would throw NumberFormatException.
        dfs.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(dfs);

        // 永久券
        String s1 = new BigDecimal(String.valueOf(style1.subscribeDisplayPrice)).stripTrailingZeros().toPlainString();
        // Unlike tiles two to four, the first tile shows its original price as a bare number, and
        // this method adds no strike-through to it.
        String s11 = new BigDecimal(String.valueOf(style1.subscribeOriginalPrice)).stripTrailingZeros().toPlainString();
        tv_one_title.setText(style1.subscribeTypeString);
        tv_one_tip.setText(style1.subscribeTip);
        tv_one_price.setText("¥" + s1);
        tv_one_mark_price.setText(s11);
        // Shows the saving as original minus display price. Rounding to two places first removes
        // floating-point noise: 30 minus 19.9 may come out as 10.100000000000001, formats to
        // "10.10" and shows as "10.1".
        tv_permanent_coupon.setText(new BigDecimal(df.format(style1.subscribeOriginalPrice - style1.subscribeDisplayPrice)).stripTrailingZeros().toPlainString());

        tv_two_title.setText(style2.subscribeTypeString);
        tv_two_tip.setText(style2.subscribeTip);
        String s2 = new BigDecimal(String.valueOf(style2.subscribeDisplayPrice)).stripTrailingZeros().toPlainString();
        String s22 = new BigDecimal(String.valueOf(style2.subscribeOriginalPrice)).stripTrailingZeros().toPlainString();

        // The number part becomes bold and the trailing currency character gets a fixed smaller
        // size. Both spans are measured from s2.length(), so the split stays correct for any price
        // length.
        SpannableString ss2 = new SpannableString(s2 + "元");
        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, s2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // AbsoluteSizeSpan with an int takes pixels, so 12 times scaledDensity gives about 12sp.
        // For example, a scaledDensity of 3 gives 36px.
        ss2.setSpan(new AbsoluteSizeSpan((int) (12 * density)), s2.length(), ss2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_two_price.setText(ss2);
        tv_two_mark_price.setText("原价" + s22 + "元");
        // setFlags replaces the paint's whole flag set, so anti-aliasing is added back next to the
        // strike-through.
        tv_two_mark_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        tv_three_title.setText(style3.subscribeTypeString);
        tv_three_tip.setText(style3.subscribeTip);
        String s3 = new BigDecimal(String.valueOf(style3.subscribeDisplayPrice)).stripTrailingZeros().toPlainString();
        String s33 = new BigDecimal(String.valueOf(style3.subscribeOriginalPrice)).stripTrailingZeros().toPlainString();
        SpannableString ss3 = new SpannableString(s3 + "元");
        ss3.setSpan(new StyleSpan(Typeface.BOLD), 0, s3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss3.setSpan(new AbsoluteSizeSpan((int) (12 * density)), s3.length(), ss3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_three_price.setText(ss3);
        // An original price of -1 leaves the crossed-out label empty. The s33 string is still
        // built from -1 but goes unused in that case.
        tv_three_mark_price.setText(style3.subscribeOriginalPrice==-1?"":"原价" + s33 + "元");
        tv_three_mark_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        tv_four_title.setText(style4.subscribeTypeString);
        tv_four_tip.setText(style4.subscribeTip);
        String s4 = new BigDecimal(String.valueOf(style4.subscribeDisplayPrice)).stripTrailingZeros().toPlainString();
        String s44 = new BigDecimal(String.valueOf(style4.subscribeOriginalPrice)).stripTrailingZeros().toPlainString();
        SpannableString ss4 = new SpannableString(s4 + "元");
        ss4.setSpan(new StyleSpan(Typeface.BOLD), 0, s4.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss4.setSpan(new AbsoluteSizeSpan((int) (12 * density)), s4.length(), ss4.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_four_price.setText(ss4);
        tv_four_mark_price.setText(style4.subscribeOriginalPrice==-1?"":"原价" + s44 + "元");
        tv_four_mark_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }

    /**
     * Must run on a freshly inflated layout before any selection call. With fewer than four beans
     * it returns before any view lookup, leaving every field null.
     */
    private void initView(View contentView) {
        // inflaterData reads four entries
        if (subscribeStyleBeans == null || subscribeStyleBeans.length < 4) {
            return;
        }
        rl_vip_one_type_tip = contentView.findViewById(R.id.rl_vip_one_type_tip);
        ll_one_type = contentView.findViewById(R.id.ll_one_type);
        tv_one_title = contentView.findViewById(R.id.tv_vip_one_type_title);
        tv_one_price = contentView.findViewById(R.id.tv_vip_one_type_price);
        tv_one_mark_price = contentView.findViewById(R.id.tv_vip_one_type_mark_price);
        tv_one_tip = contentView.findViewById(R.id.tv_vip_one_type_tip);
        tv_permanent_coupon = contentView.findViewById(R.id.tv_permanent_coupon);

        ll_two_type = contentView.findViewById(R.id.ll_two_type);
        tv_two_title = contentView.findViewById(R.id.tv_vip_two_type_title);
        tv_two_price = contentView.findViewById(R.id.tv_vip_two_type_price);
        tv_two_mark_price = contentView.findViewById(R.id.tv_vip_two_type_mark_price);
        tv_two_tip = contentView.findViewById(R.id.tv_vip_two_type_tip);

        ll_three_type = contentView.findViewById(R.id.ll_three_type);
        tv_three_title = contentView.findViewById(R.id.tv_vip_three_type_title);
        tv_three_price = contentView.findViewById(R.id.tv_vip_three_type_price);
        tv_three_mark_price = contentView.findViewById(R.id.tv_vip_three_type_mark_price);
        tv_three_tip = contentView.findViewById(R.id.tv_vip_three_type_tip);

        ll_four_type = contentView.findViewById(R.id.ll_four_type);
        tv_four_title = contentView.findViewById(R.id.tv_vip_four_type_title);
        tv_four_price = contentView.findViewById(R.id.tv_vip_four_type_price);
        tv_four_mark_price = contentView.findViewById(R.id.tv_vip_four_type_mark_price);
        tv_four_tip = contentView.findViewById(R.id.tv_vip_four_type_tip);

        // Content is filled before the first selection, so the bean sent to observers matches what
        // the tiles show.
        inflaterData(contentView, Arrays.asList(subscribeStyleBeans));
        // Preselects the first tile at build time. This also sends a tracking event and notifies
        // observers once before any user tap.
        switchSubscribeType(R.id.ll_one_type, Arrays.asList(subscribeStyleBeans));

        ll_one_type.setOnClickListener(v -> {
            switchSubscribeType(R.id.ll_one_type, Arrays.asList(subscribeStyleBeans));
            if (mItemClickListener != null) {
                // The listener gets 1, 2, 3 and 5 for tiles one to four. These codes differ from
                // both list indexes and switchSubscribeStyle's type values.
                mItemClickListener.onClickListener(1);
            }
        });
        ll_two_type.setOnClickListener(v -> {
            switchSubscribeType(R.id.ll_two_type, Arrays.asList(subscribeStyleBeans));
            if (mItemClickListener != null) {
                mItemClickListener.onClickListener(2);
            }
        });
        ll_three_type.setOnClickListener(v -> {
            switchSubscribeType(R.id.ll_three_type, Arrays.asList(subscribeStyleBeans));
            if (mItemClickListener != null) {
                mItemClickListener.onClickListener(3);
            }
        });
        ll_four_type.setOnClickListener(v -> {
            switchSubscribeType(R.id.ll_four_type, Arrays.asList(subscribeStyleBeans));
            if (mItemClickListener != null) {
                mItemClickListener.onClickListener(5);
            }
        });
    }

    /**
     * Sets the selected state on every given view. Selector colours or drawables in the layout can
     * react to that state.
     */
    private void setViewSelectedOrNot(boolean selected, TextView... views) {
        for (TextView view : views) {
            view.setSelected(selected);
        }
    }

    /**
     * Single place for selection changes. Exactly one tile gets the selected background and
     * selected text state, and every other tile is reset.
     */
    private void switchSubscribeType(int subscribeTypeId, List<SubscribeStyleBean> subscribeTypeList) {
        // Each tile maps to a fixed click_type value. The fourth tile's id matches none of the
        // tested ids, so it falls to the final else and logs "1".
        if (R.id.ll_one_type == subscribeTypeId) {
            TrackHelper.track("combo_click", "click_type", "13");
        }else if(R.id.ll_two_type == subscribeTypeId){
            TrackHelper.track("combo_click", "click_type", "12");
        }else if(R.id.ll_three_type == subscribeTypeId){
            TrackHelper.track("combo_click", "click_type", "1");
        }else if(R.id.ll_three_type == subscribeTypeId){
            TrackHelper.track("combo_click", "click_type", "12");
        }else {
            TrackHelper.track("combo_click", "click_type", "1");
        }
        ll_one_type.setBackgroundResource(R.id.ll_one_type == subscribeTypeId ? R.drawable.vip_ac_e_bg_vip_type_selected : R.drawable.vip_ac_e_bg_vip_type_normal);
        ll_two_type.setBackgroundResource(R.id.ll_two_type == subscribeTypeId ? R.drawable.vip_ac_e_bg_vip_type_selected : R.drawable.vip_ac_e_bg_vip_type_normal);
        ll_three_type.setBackgroundResource(R.id.ll_three_type == subscribeTypeId ? R.drawable.vip_ac_e_bg_vip_type_selected : R.drawable.vip_ac_e_bg_vip_type_normal);
        ll_four_type.setBackgroundResource(R.id.ll_four_type == subscribeTypeId ? R.drawable.vip_ac_e_bg_vip_type_selected : R.drawable.vip_ac_e_bg_vip_type_normal);

        setViewSelectedOrNot(R.id.ll_one_type == subscribeTypeId,
                tv_one_title,
                tv_one_tip, tv_one_mark_price);
        setViewSelectedOrNot(R.id.ll_two_type == subscribeTypeId,
                tv_two_title,
                tv_two_tip, tv_two_mark_price);
        setViewSelectedOrNot(R.id.ll_three_type == subscribeTypeId,
                tv_three_title,
                tv_three_tip, tv_three_mark_price);
        setViewSelectedOrNot(R.id.ll_four_type == subscribeTypeId,
                tv_four_title,
                tv_four_tip, tv_four_mark_price);
        // The tip banner of the first tile is highlighted only while that tile is selected.
        rl_vip_one_type_tip.setSelected(R.id.ll_one_type == subscribeTypeId);

        // Defaults to the first bean, so an unknown id still sends a non-null bean.
        SubscribeStyleBean subscribeStyleBean = subscribeTypeList.get(0);
        if (subscribeTypeId == R.id.ll_one_type) {
            subscribeStyleBean = subscribeTypeList.get(0);
        } else if (subscribeTypeId == R.id.ll_two_type) {
            subscribeStyleBean = subscribeTypeList.get(1);
        } else if (subscribeTypeId == R.id.ll_three_type) {
            subscribeStyleBean = subscribeTypeList.get(2);
        } else if (subscribeTypeId == R.id.ll_four_type) {
            subscribeStyleBean = subscribeTypeList.get(3);
        }

        // The changed flag is set right before the notify so observers receive the chosen bean.
        setChanged();
        notifyObservers(subscribeStyleBean);
    }

    @Override
    public View createDataChangeOnlyStyle(Context context) {
        // With a null root and attachToRoot false, the inflated view is not attached to any
        // parent. The caller must add the returned view itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.uc_subscribe_style_xf_v4, null, false);
        initView(contentView);
        return contentView;
    }

    @Override
    public void switchSubscribeStyle(int type) {
        if (type == 0) {
            if (ll_one_type != null) ll_one_type.performClick();
        } else if (type == 1) {
            if (ll_two_type != null) ll_two_type.performClick();
        } else if (type == 2) {
            if (ll_three_type != null) ll_three_type.performClick();
        } else if (type == 4) {
            if (ll_four_type != null) ll_four_type.performClick();
        }

    }
}
