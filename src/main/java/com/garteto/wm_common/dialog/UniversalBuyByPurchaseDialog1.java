/*
 * Shows a purchase dialog for buying a number of uses of one feature, then pays through Alipay or
 * WeChat Pay and reports the result to several trackers. Before creating the views, a listener
 * must be set, either by a constructor or through AbsBuyByPurchase1.createImpl. In onCreate the
 * listener writes the title, count and price into text views, and checkParamsAndConfig validates
 * them. After that, the +/- buttons and the four package options rewrite those text views, and
 * getCurrentBuyCountAndPrice parses them back into currentBuyCount and currentBuyPrice. pay reads
 * those fields, and its callbacks log the outcome before forwarding it to the optional
 * OnPayCallback.
 */
package com.garteto.wm_common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bytedance.applog.GameReportHelper;
import com.garteto.wm_common.R;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.dialog.helper.impl1.AbsBuyByPurchase1;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.tracking.TrackingHelper;
import com.garteto.wm_common.tracker.umeng.UmengPurchase;
import com.garteto.wm_common.tracker.umeng.UmengTrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.MathUtil;
import com.obmeren.lib_base.log.L;
import com.wm.alipay.AliPayManager;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.pay.PayAdapter;
import com.wm.common.pay.PayInfoBean;
import com.wm.weixin.WxPayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 按次购买的通用支付Dialog
 */
public class UniversalBuyByPurchaseDialog1 extends Dialog implements View.OnClickListener {
    /**
     * Log tag shared by every L.e call in this dialog.
     */
    static final String TAG = "BuyByPurchase";

    /**
     * Selects which price table onCreate and refreshLayoutPromotion2UI use, and is sent with every
     * TrackHelper event. The listener-only constructor leaves it "DEFAULT", and no type branch
     * matches that value, so both promotion layouts stay hidden.
     */
    private String strType = "DEFAULT";

    /**
     * Keys that setPayConfig's map must contain with non-empty values. checkParamsAndConfig throws
     * and pay returns early when any of them is missing.
     */
    public interface PayConfig {
        String PaySource = "PaySource";
        String FunctionPayId = "FunctionPayId";
        String ProductDescription = "ProductDescription";
    }

    // 定义自己的支付流程 回调监听
    public interface OnPayCallback{
        /** 取消 */
        void onCancel();
        /** 最终失败 */
        void onError();
        /** 最终成功 */
        void onSuccess();
    }

    // 空实现的支付回调
    public static class SimpleOnPayCallback implements OnPayCallback{

        /** 取消 */
        @Override
        public void onCancel() {

        }

        /** 最终失败 */
        @Override
        public void onError() {

        }

        /** 最终成功 */
        @Override
        public void onSuccess() {

        }
    }

    /**
     * Replaces any callback installed by the type-based constructor. It returns this so calls can
     * be chained before show().
     */
    public UniversalBuyByPurchaseDialog1 setOnPayCallback(OnPayCallback onPayCallback) {
        this.onPayCallback = onPayCallback;
        return this;
    }

    /**
     * Called after all tracking in each payment callback. A null value is skipped, so payment
     * still works without it.
     */
    OnPayCallback onPayCallback;


    /**
     * 解析Type进来，创建基类指定的实现类
     * @param activity
     * @param strType
     */
    public UniversalBuyByPurchaseDialog1(Activity activity, String strType) {
        // Both constructors apply R.style.LoadDialogStyle to the dialog.
        super(activity, R.style.LoadDialogStyle);
        this.activity = activity;
        this.strType = strType;
        L.e(TAG, "type:"+strType);

        // When createImpl returns null, listener stays null. show() then displays a toast instead
        // of opening the dialog, so onCreate, which dereferences listener, is never reached that
        // way.
        AbsBuyByPurchase1 absBuyByPurchase = AbsBuyByPurchase1.createImpl(strType);
        if(absBuyByPurchase != null) {
            listener = absBuyByPurchase;
            // The implementation returned by createImpl must also implement
            // OnDisableDecreaseOrIncreaseBtnRule and OnPayCallback, or these casts throw
            // ClassCastException from the constructor.
            onDisableDecreaseOrIncreaseBtnRule = (OnDisableDecreaseOrIncreaseBtnRule) listener;
            onPayCallback = (OnPayCallback) listener;
        }else{
            L.e(TAG, "按次购买类型:"+strType+"没有自定义实现类，请检查!!!");
        }
    }

    /**
     * Takes the listener directly. The rule and the pay callback stay null unless they are set
     * through addOnDisableDecreaseOrIncreaseBtnRule and setOnPayCallback.
     */
    public UniversalBuyByPurchaseDialog1(Activity activity, OnClickUniversalBuyByPurchaseDialogListener listener) {
        super(activity, R.style.LoadDialogStyle);
        this.activity = activity;
        this.listener = listener;
    }


    // 按次购买，自定义实现的接口回调
    public  interface OnClickUniversalBuyByPurchaseDialogListener {
        /**
         * 返回支付的相关配置参数
         *  包括，统计的上报字段ProductDescription和支付的记录字段FunctionPayId和统计使用的PaySource
         * @return
         */
        HashMap<String,String> setPayConfig();

        /**
         * 点击了关闭按钮，
         * 关闭后的自定义行为处理
         */
        void onClickCloseDialog();

        /**
         * 设置 购买项目的标题、 购买次数、 购买金额、 促销文本
         * @param tvTopTitle
         * @param tvBuyCount
         * @param tvBuyPrice
         */
        void init(TextView tvTopTitle, TextView tvBuyCount, TextView tvBuyPrice,TextView tvPromotionText);

        /**
         * 点击增加、减少次数按钮
         *
         * @param isAdd true: 增加；false：减少
         * @return 赠送次数
         */
        int onClickChangeCount(boolean isAdd, int curBuyCount, TextView tvBuyCount, TextView tvBuyPrice, TextView tvPromotionText);
    }


    /**
     * Host activity passed to the Alipay and WeChat managers to start payment.
     */
    private Activity activity;
    /**
     * Supplies the initial texts, the pay config and the result of count changes. It must be
     * non-null before onCreate runs.
     */
    private OnClickUniversalBuyByPurchaseDialogListener listener;


    /**
     * 默认不禁用增加、减少按钮的实现类
      */
    public static  class SimpleOnDisableDecreaseOrIncreaseBtnRule implements OnDisableDecreaseOrIncreaseBtnRule{
        /**
         * Never disables the decrease button, so only the minimum-count check in onClick limits
         * decreasing.
         */
        @Override
        public boolean OnDisableDecreaseRule(int currentBuyCount, double currentBuyPrice) {
            return false;
        }

        /**
         * Never disables the increase button, so increasing is limited only by what the listener's
         * onClickChangeCount does.
         */
        @Override
        public boolean OnDisableIncreaseRule(int currentBuyCount, double currentBuyPrice) {
            return false;
        }
    }
    // 禁用增加、减少按钮的规则接口
    public interface OnDisableDecreaseOrIncreaseBtnRule {
        /**
         * 禁用减少触发条件
         * @return
         */
        boolean OnDisableDecreaseRule(int currentBuyCount , double currentBuyPrice);

        /**
         * 禁用增加触发条件
         * @return
         */
        boolean OnDisableIncreaseRule(int currentBuyCount, double currentBuyPrice);
    }

    /**
     * Optional. When null, neither button is blocked by a rule, and the decrease icon stays in its
     * enabled form.
     */
    OnDisableDecreaseOrIncreaseBtnRule onDisableDecreaseOrIncreaseBtnRule;

    /**
     * Setter that returns this for chaining. It overrides the rule installed by the type-based
     * constructor.
     */
    public UniversalBuyByPurchaseDialog1 addOnDisableDecreaseOrIncreaseBtnRule(OnDisableDecreaseOrIncreaseBtnRule onDisableDecreaseOrIncreaseBtnRule) {
        this.onDisableDecreaseOrIncreaseBtnRule = onDisableDecreaseOrIncreaseBtnRule;
        return this;
    }



    /**
     * Set once from the listener's initial count in checkParamsAndConfig. Decrease clicks are
     * ignored while currentBuyCount is at or below it. For example, an initial "5" means 5 can
     * never be decreased further.
     */
    private int Defualt_Min_Buy_Count;//最小购买量，取初始的购买次数

    private int currentBuyCount;//购买次数
    /**
     * Extra uses returned by the listener's onClickChangeCount. They are added to the quantity
     * sent to the payment bean and shown in the success toast, but not to the charged price. The
     * value is 0 until the first +/- click. Selecting a package option does not change it.
     */
    private int currentGiftCount;//赠送次数
    private double currentBuyPrice;//购买次数对应的金额
    /**
     * Flipped by the RadioGroup listener. With the default false, pay goes through WeChat Pay
     * unless the Alipay button is checked.
     */
    private boolean boolCheckAliPay = false;


    private ImageView ivCountDecrease;//次数减少按钮
    private ImageView ivIncreaseRedPoint;//次数增加按钮右上角的红点
    private ImageView ivCountIncrease;//次数增加按钮
    private TextView tvBuyOriginalPrice;//商品原价
    private TextView tvBuyCount;//购买次数
    private TextView tvShowBuyCount;//购买次数显示
    private TextView tvBuyPrice;//购买次数对应的金额
    private TextView tvTopTitle;//标题
    private FrameLayout layoutPromotion1;
    private TextView tvPromotionText;//促销文本，单行
    private LinearLayout layoutPromotion2;
    private FrameLayout layoutPromotion2Type1;
    private TextView tvType1Text;
    private ImageView ivType1Select;
    private FrameLayout layoutPromotion2Type2;
    private TextView tvType2Text;
    private ImageView ivType2Select;
    private FrameLayout layoutPromotion2Type3;
    private TextView tvType3Text;
    private ImageView ivType3Select;
    private FrameLayout layoutPromotion2Type4;
    private TextView tvType4Text;
    private ImageView ivType4Select;


    /**
     * Inflates the layout and binds the views. It then lets the listener fill the texts, validates
     * them, and fills the package option labels for the current strType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_universal_buy_by_purchase1);

        // The dialog can be closed only through the close button or by buying, so the close
        // bookkeeping in onClick always runs.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        tvTopTitle = findViewById(R.id.tv_top_title);//标题
        ivCountDecrease = findViewById(R.id.iv_count_decrease);//次数减少按钮
        ivCountIncrease = findViewById(R.id.iv_count_increase);//次数增加按钮
        ivIncreaseRedPoint = findViewById(R.id.iv_increase_pop_point);//次数增加按钮右上角的红点
        tvBuyOriginalPrice = findViewById(R.id.tv_buy_original_price);//商品原价
        tvBuyCount = findViewById(R.id.tv_buy_count);//购买次数
        tvShowBuyCount = findViewById(R.id.tv__show_buy_count); //购买次数 展示
        tvBuyPrice = findViewById(R.id.tv_buy_price);//购买次数对应的金额
        layoutPromotion1 = findViewById(R.id.layout_promotion1);
        tvPromotionText = findViewById(R.id.tv_promotion_text);//单行文本
        layoutPromotion2 = findViewById(R.id.layout_promotion2);
        layoutPromotion2Type1 = findViewById(R.id.layout_promotion2_type1);
        tvType1Text = findViewById(R.id.tv_type1_text);
        ivType1Select = findViewById(R.id.iv_type1_select);
        layoutPromotion2Type2 = findViewById(R.id.layout_promotion2_type2);
        tvType2Text = findViewById(R.id.tv_type2_text);
        ivType2Select = findViewById(R.id.iv_type2_select);
        layoutPromotion2Type3 = findViewById(R.id.layout_promotion2_type3);
        tvType3Text = findViewById(R.id.tv_type3_text);
        ivType3Select = findViewById(R.id.iv_type3_select);
        layoutPromotion2Type4 = findViewById(R.id.layout_promotion2_type4);
        tvType4Text = findViewById(R.id.tv_type4_text);
        ivType4Select = findViewById(R.id.iv_type4_select);

        findViewById(R.id.iv_dialog_close).setOnClickListener(this);//关闭按钮
        findViewById(R.id.layout_count_decrease).setOnClickListener(this);//次数减少按钮
        findViewById(R.id.layout_count_increase).setOnClickListener(this);//次数增加按钮
        RadioGroup rgPayMethod = findViewById(R.id.rg_pay_method);
        // Any checked id other than rb_pay_alipay, including -1 when the group is cleared, selects
        // WeChat Pay.
        rgPayMethod.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_pay_alipay) {
                boolCheckAliPay = true;
            } else {
                boolCheckAliPay = false;
            }
        });
        findViewById(R.id.tv_just_buy).setOnClickListener(this);//购买按钮
        layoutPromotion2Type1.setOnClickListener(this);//促销的类型1
        layoutPromotion2Type2.setOnClickListener(this);//促销的类型2
        layoutPromotion2Type3.setOnClickListener(this);//促销的类型3
        layoutPromotion2Type4.setOnClickListener(this);//促销的类型4

        // The listener must write the texts before checkParamsAndConfig reads them. Reversing
        // these two calls would validate empty views and throw.
        listener.init(tvTopTitle,tvBuyCount,tvBuyPrice,tvPromotionText);//设置 购买项目的标题、 购买次数、 购买金额、 促销文本

        // Throws RuntimeException on a missing title, a non-numeric or non-positive count or
        // price, or incomplete pay config, so a bad listener fails when the dialog is first
        // created.
        checkParamsAndConfig();

        L.e(TAG, "按次购买类型:"+strType);


        //先隐藏两个促销布局
        layoutPromotion1.setVisibility(View.GONE);
        // Both promotion layouts start hidden. Only the type branches below show layoutPromotion2,
        // and layoutPromotion1 is never made visible in this code.
        layoutPromotion2.setVisibility(View.GONE);

        //以下类型显示 layoutPromotion2，价格测试版本按测试价格显示
        if ("WORD_RECOGNITION".equals(strType)
                || "FILE_SCAN".equals(strType)
                || "CARD_SCAN".equals(strType)
                || "FORM_RECOGNITION".equals(strType)
                || "PHOTO_TRANSLATION".equals(strType)
                || "PHOTO_SEARCH_PROBLEM".equals(strType)
                || "HANDWRITING_RECOGNITION".equals(strType)
                || "ORIGINAL_STYLE_WORD_EXPORT".equals(strType)
                || "EXAM_PAPER_EXPORT".equals(strType)
        ) {
            // This inner check only logs. The labels for every type in the outer group are set
            // below.
            if ("WORD_RECOGNITION".equals(strType)
                    || "FILE_SCAN".equals(strType)
                    || "CARD_SCAN".equals(strType)
                    || "FORM_RECOGNITION".equals(strType)
                    || "EXAM_PAPER_EXPORT".equals(strType)) {
                L.e(TAG, "按次购买类型:"+strType);
            }

            layoutPromotion1.setVisibility(View.GONE);
            layoutPromotion2.setVisibility(View.VISIBLE);
            // In the price-test build, each label is a base price from
            // PriceTestUtils.getBuyCountPrice() times a factor, formatted by MathUtil.getScale.
            // The per-use figure is that total divided by the count. Otherwise the fixed texts
            // below are used.
            if (PriceTestUtils.isTestVer()) {
                switch (strType) {
                    case "EXAM_PAPER_EXPORT":
                    case "WORD_RECOGNITION":

                    {
                        //  考卷导出、词句扫描
                        float price = (float) PriceTestUtils.getBuyCountPrice()[5];
                        // For example, with a base price of 10, the first option reads 12 for 10
                        // uses and 1.2 per use, before getScale formatting. These factors must
                        // match the sale prices in refreshLayoutPromotion2UI, because that method
                        // sets the price that is actually paid.
                        tvType1Text.setText("10次=" + MathUtil.getScale(price * 1.2f ) + "元"  + " (" + MathUtil.getScale(price * 1.2f / 10.0f) + "/次)" );
                        tvType2Text.setText("20次=" + MathUtil.getScale(price *1.6f )+ "元"  + " (" + MathUtil.getScale(price * 1.6f / 20.0f) + "/次)" );
                        tvType3Text.setText("40次=" + MathUtil.getScale(price *2.4f )+ "元"  + " (" + MathUtil.getScale(price * 2.4f / 40.0f) + "/次)" );
                        tvType4Text.setText("80次=" + MathUtil.getScale(price *3.2f )+ "元"  + " (" + MathUtil.getScale(price * 3.2f / 80.0f) + "/次)" );
                    }
                    break;
                    case "ORIGINAL_STYLE_WORD_EXPORT":
                    case "FORM_RECOGNITION":
                    case "CARD_SCAN":
                    case "FILE_SCAN":
                    {
                        // The scan, form and style-export types share index 4 of the test price
                        // array. Their four options use factors 1.5, 2, 3 and 4 for 10, 20, 40 and
                        // 80 uses.
                        float price = (float) PriceTestUtils.getBuyCountPrice()[4];
                        tvType1Text.setText("10次=" + MathUtil.getScale(price *1.5f) + "元"  + " (" + MathUtil.getScale(price * 1.5f / 10.0f) + "/次)" );
                        tvType2Text.setText("20次=" + MathUtil.getScale(price *2f) + "元"  + " (" + MathUtil.getScale(price * 2f / 20.0f) + "/次)" );
                        tvType3Text.setText("40次=" + MathUtil.getScale(price * 3f) + "元"  + " (" + MathUtil.getScale(price * 3f / 40.0f) + "/次)" );
                        tvType4Text.setText("80次=" + MathUtil.getScale(price * 4f) + "元"  + " (" + MathUtil.getScale(price * 4f / 80.0f) + "/次)" );
                    }
                    break;
                    case "PHOTO_SEARCH_PROBLEM":
                    case "PHOTO_TRANSLATION":
                    {
                        // 图片翻译、拍照搜题
                        float price = (float) PriceTestUtils.getBuyCountPrice()[0];
                        tvType1Text.setText("10次=" + MathUtil.getScale(price * 6f) + "元"  + " (" + MathUtil.getScale(price * 6f / 10.0f) + "/次)" );
                        tvType2Text.setText("20次=" + MathUtil.getScale(price * 8f) + "元"  + " (" + MathUtil.getScale(price * 8f / 20.0f) + "/次)" );
                        tvType3Text.setText("40次=" + MathUtil.getScale(price * 12f) + "元"  + " (" + MathUtil.getScale(price * 12f / 40.0f) + "/次)" );
                        tvType4Text.setText("80次=" + MathUtil.getScale(price * 16f) + "元"  + " (" + MathUtil.getScale(price * 16f / 80.0f) + "/次)" );
                    }
                    break;

                    case "HANDWRITING_RECOGNITION":
                    { //     手写体
                        // Index 3 with factors 2, 3, 4 and 5. The web-image and thing-scan
                        // branches below use the same index and factors.
                        float price = (float) PriceTestUtils.getBuyCountPrice()[3];
                        tvType1Text.setText("10次=" + MathUtil.getScale( price * 2f) + "元"  + " (" + MathUtil.getScale(price * 2f / 10.0f) + "/次)" );
                        tvType2Text.setText("20次=" + MathUtil.getScale(price * 3f) + "元"  + " (" + MathUtil.getScale(price * 3f / 20.0f) + "/次)" );
                        tvType3Text.setText("40次=" + MathUtil.getScale(price * 4f) + "元"  + " (" + MathUtil.getScale(price * 4f / 40.0f) + "/次)" );
                        tvType4Text.setText("80次=" + MathUtil.getScale(price * 5f) + "元"  + " (" + MathUtil.getScale(price * 5f / 80.0f) + "/次)" );
                    }
                    break;
                }
            } else {
                // The fixed texts must stay consistent with the fixed prices passed to
                // refreshPriceTextByType for the same option. Otherwise the label and the charged
                // amount differ.
                tvType1Text.setText("10次=15元 (1.5/次)");
                tvType2Text.setText("20次=20元 (1/次)");
                tvType3Text.setText("40次=30元 (0.75/次)");
                tvType4Text.setText("80次=40元 (0.5/次)");
            }
        }


        // These type checks are separate ifs rather than else branches. Each compares strType to a
        // distinct literal, so at most one of them fills the labels.
        if ("OLD_RESTORE".equals(strType)){//老照片修复
            layoutPromotion1.setVisibility(View.GONE);
            layoutPromotion2.setVisibility(View.VISIBLE);
            if (PriceTestUtils.isTestVer()) {
                // Old-photo restore uses index 1, with smaller counts of 2, 5, 10 and 20. The
                // per-use divisor changes to match each count.
                float price = (float) PriceTestUtils.getBuyCountPrice()[1];
                tvType1Text.setText("2次=" + MathUtil.getScale( price * 1.5f) + "元"  + " (" + MathUtil.getScale(price * 1.5f / 2.0f) + "/次)" );
                tvType2Text.setText("5次=" + MathUtil.getScale( price * 2f) + "元"  + " (" + MathUtil.getScale(price * 2f / 5.0f) + "/次)" );
                tvType3Text.setText("10次=" + MathUtil.getScale(price *3f) + "元"  + " (" + MathUtil.getScale(price * 3f / 10.0f) + "/次)" );
                tvType4Text.setText("20次=" + MathUtil.getScale(price *4f) + "元"  + " (" + MathUtil.getScale(price * 4f / 20.0f) + "/次)" );
            } else {
                tvType1Text.setText("2次=7.9元 (4/次)");
                tvType2Text.setText("5次=10元 (2/次)");
                tvType3Text.setText("10次=15元 (1.5/次)");
                tvType4Text.setText("20次=20元 (1/次)");
            }
        }
        if ("FORMAT_CONVERSION".equals(strType)){//格式转换
            layoutPromotion1.setVisibility(View.GONE);
            layoutPromotion2.setVisibility(View.VISIBLE);
            if (PriceTestUtils.isTestVer()) {
                // Format conversion uses index 2, with counts of 5, 10, 20 and 30. The 30-use
                // option's per-use value is the total divided by 30, for example 7 × base / 30.
                float price = (float) PriceTestUtils.getBuyCountPrice()[2];
                tvType1Text.setText("5次=" + MathUtil.getScale( price *2f) + "元"  + " (" + MathUtil.getScale(price * 2f / 5.0f) + "/次)" );
                tvType2Text.setText("10次=" + MathUtil.getScale(price *3f) + "元"  + " (" + MathUtil.getScale(price * 3f / 10.0f) + "/次)" );
                tvType3Text.setText("20次=" + MathUtil.getScale(price * 5f) + "元"  + " (" + MathUtil.getScale(price * 5f / 20.0f) + "/次)" );
                tvType4Text.setText("30次=" + MathUtil.getScale(price * 7f) + "元"  + " (" + MathUtil.getScale(price * 7f / 30.0f) + "/次)" );
            } else {
                tvType1Text.setText("5次=15元 (3/次)");
                tvType2Text.setText("10次=25元 (2.5/次)");
                tvType3Text.setText("20次=40元 (2/次)");
                tvType4Text.setText("30次=52元 (1.73/次)");
            }
        }
        if ("WEBIMAGE_RECOGNITION".equals(strType)){//网页图片
            layoutPromotion1.setVisibility(View.GONE);
            layoutPromotion2.setVisibility(View.VISIBLE);
            if (PriceTestUtils.isTestVer()) {
                // The same index and factors as HANDWRITING_RECOGNITION, so both show identical
                // test prices.
                float price = (float) PriceTestUtils.getBuyCountPrice()[3];
                tvType1Text.setText("10次=" + MathUtil.getScale( price * 2f) + "元" + " (" + MathUtil.getScale(price * 2f / 10.0f) + "/次)" );
                tvType2Text.setText("20次=" + MathUtil.getScale( price *3f) + "元" + " (" + MathUtil.getScale(price * 3f / 20.0f) + "/次)" );
                tvType3Text.setText("40次=" + MathUtil.getScale(price *4f) + "元" + " (" + MathUtil.getScale(price * 4f / 40.0f) + "/次)" );
                tvType4Text.setText("80次=" + MathUtil.getScale(price * 5f) + "元" + " (" + MathUtil.getScale(price * 5f / 80.0f) + "/次)" );
            } else {
                tvType1Text.setText("10次=15元 (1.5/次)");
                tvType2Text.setText("20次=20元 (1/次)");
                tvType3Text.setText("40次=30元 (0.75/次)");
                tvType4Text.setText("80次=40元 (0.5/次)");
            }
        }

        if ("THINGSCAN_RECOGNITION".equals(strType)) {//物品图片
            layoutPromotion1.setVisibility(View.GONE);
            layoutPromotion2.setVisibility(View.VISIBLE);
            if (PriceTestUtils.isTestVer()) {
                // The same table as the web-image branch, index 3 with factors 2 to 5.
                float price = (float) PriceTestUtils.getBuyCountPrice()[3];
                tvType1Text.setText("10次=" + MathUtil.getScale(price * 2f) + "元" + " (" + MathUtil.getScale(price * 2f / 10.0f) + "/次)");
                tvType2Text.setText("20次=" + MathUtil.getScale(price * 3f) + "元" + " (" + MathUtil.getScale(price * 3f / 20.0f) + "/次)");
                tvType3Text.setText("40次=" + MathUtil.getScale(price * 4f) + "元" + " (" + MathUtil.getScale(price * 4f / 40.0f) + "/次)");
                tvType4Text.setText("80次=" + MathUtil.getScale(price * 5f) + "元" + " (" + MathUtil.getScale(price * 5f / 80.0f) + "/次)");
            } else {
                tvType1Text.setText("10次=15元 (1.5/次)");
                tvType2Text.setText("20次=20元 (1/次)");
                tvType3Text.setText("40次=30元 (0.75/次)");
                tvType4Text.setText("80次=40元 (0.5/次)");
            }
        }
    }

    /**
     * 配置参数检查
     */
    private void checkParamsAndConfig() {
        // An empty title aborts creation with a RuntimeException.
        if (TextUtils.isEmpty(tvTopTitle.getText())) {
            throw new RuntimeException("请设置该弹窗的标题!");
        }
        try {
            // The chained assignment stores the initial count both as the minimum and as the
            // current count. A non-integer text throws NumberFormatException, which the catch
            // below turns into RuntimeException.
            Defualt_Min_Buy_Count = currentBuyCount = Integer.parseInt(tvBuyCount.getText().toString());
            currentBuyPrice = Double.parseDouble(tvBuyPrice.getText().toString());
            // The listener's raw count view is hidden, and the formatted "N次" copy is shown in its
            // place. getCurrentBuyCountAndPrice repeats this after every change.
            tvBuyCount.setVisibility(View.GONE); //隐藏原来的控件
            tvShowBuyCount.setVisibility(View.VISIBLE);//展示自己的控件
            tvShowBuyCount.setText(String.format("%d次",currentBuyCount)); //默认显示 次数配置

        } catch (Exception e) {
            throw new RuntimeException("默认购买次数或购买金额不合法，请检查!");
        }
        // Parsing succeeds for "0" or "-1", so zero and negative counts or prices are rejected
        // separately here.
        if (currentBuyCount <= 0 || currentBuyPrice <= 0) {
            throw new RuntimeException("默认购买次数或购买金额不合法，请检查!");
        }
        // The config is checked once here and read again in pay, so the listener may return a
        // different map each time, as long as each map has all three keys.
        HashMap<String,String> stringHashMap = listener.setPayConfig();
        if (stringHashMap == null || TextUtils.isEmpty(stringHashMap.get(PayConfig.PaySource))
                || TextUtils.isEmpty(stringHashMap.get(PayConfig.FunctionPayId))
                || TextUtils.isEmpty(stringHashMap.get(PayConfig.ProductDescription))) {
            throw new RuntimeException("支付相关配置必须要设置，请先设置");
        }
    }


    /**
     * 获取当前最新购买的次数和金额
     */
    private void getCurrentBuyCountAndPrice() throws Exception {
        // Reads back whatever the listener or refreshPriceTextByType last wrote. Non-numeric text
        // throws to the caller, and every caller catches the exception and shows a toast instead
        // of updating.
        currentBuyCount = Integer.parseInt(tvBuyCount.getText().toString());
        currentBuyPrice = Double.parseDouble(tvBuyPrice.getText().toString());
        L.e(TAG, "getCurrentBuyCountAndPrice:"+ this.strType + ","+ currentBuyCount + "," + currentBuyPrice );
        tvBuyCount.setVisibility(View.GONE);
        tvShowBuyCount.setVisibility(View.VISIBLE);
        tvShowBuyCount.setText(String.format("%d次",currentBuyCount));//默认显示次数配置
        // 减法禁用规则自定义，这个地方就可以放自定义的规则。
        if (onDisableDecreaseOrIncreaseBtnRule != null
                && onDisableDecreaseOrIncreaseBtnRule.OnDisableDecreaseRule(currentBuyCount, currentBuyPrice)) {
            ivCountDecrease.setImageResource(R.drawable.ic_pop_reduce_disabled);//不可减少
            ivIncreaseRedPoint.setVisibility(View.VISIBLE);
        } else {
            ivCountDecrease.setImageResource(R.drawable.ic_pop_reduce);
            ivIncreaseRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 支付行为
     */
    private void pay() {
        // Runs after the dialog is already dismissed. A failed check shows a toast and starts no
        // payment.
        if (currentBuyCount <= 0 || currentBuyPrice <= 0) {
            ToastUtils.showShort("状态异常，该功能暂时不可用");
            return;
        }
        if (currentGiftCount < 0) {
            ToastUtils.showShort("状态异常，该功能暂时不可用");
            return;
        }
        // Calls setPayConfig again at pay time and checks the same three keys as
        // checkParamsAndConfig.
        HashMap<String,String> buyByPurchaseConfig = listener.setPayConfig();
        if (buyByPurchaseConfig == null || TextUtils.isEmpty(buyByPurchaseConfig.get(PayConfig.PaySource))
                || TextUtils.isEmpty(buyByPurchaseConfig.get(PayConfig.FunctionPayId))
                || TextUtils.isEmpty(buyByPurchaseConfig.get(PayConfig.ProductDescription))) {
            ToastUtils.showShort("状态异常，该功能暂时不可用");
            return;
        }

        final String strPaySource = buyByPurchaseConfig.get(PayConfig.PaySource);
        final String strFunctionPayId = buyByPurchaseConfig.get(PayConfig.FunctionPayId);
        final String productDescription = buyByPurchaseConfig.get(PayConfig.ProductDescription);
        // The title combines the app name with the description and the paid count. For a
        // description "X" and 10 uses, it ends with " - X - (10次)". Gift uses are left out of the
        // title.
        final String payTitle = WMCommon.getApp().getResources().getString(R.string.app_name)
                + String.format(Locale.getDefault(), " - %s - (%d次)", productDescription, currentBuyCount);

        // The quantity includes gifts while the amount does not. For example, 10 bought plus 2
        // gifted at 15.0 records 12 uses for 15.0.
        PayInfoBean payInfoBean = new PayInfoBean(strFunctionPayId, currentBuyCount + currentGiftCount, currentBuyPrice);
        List<PayInfoBean> payInfoList = new ArrayList<>();
        payInfoList.add(payInfoBean);
        // 统计
        final Bundle firebaseParams = new Bundle();
        // 购买单位为“分”
        try {
            // The price is reported in fen, rounded to the nearest fen, so 15.0 gives 1500.
            firebaseParams.putInt("purchase_amount", (int) Math.round(currentBuyPrice * 100));
            firebaseParams.putString("purchase_length", currentBuyCount + "次");
            // The payment method is read when pay runs and matches the branch taken below.
            firebaseParams.putString("purchase_mode", boolCheckAliPay ? "alipay" : "wechat");
            firebaseParams.putString("purchase_source", strPaySource);
        } catch (Exception ignored) { }
        // 友盟
        UmengTrackHelper.submitOrder(strFunctionPayId, currentBuyPrice);
        L.e(TAG, "pay:"+strType+", buy_count="+ currentBuyCount + ", gift_count=" + currentGiftCount +", price="+ currentBuyPrice );
        // The Alipay and WeChat branches run the same callback sequence and differ only in the
        // manager used and the method string reported to GameReportHelper.
        if (boolCheckAliPay) {//支付宝支付

            // The list, the total price, the title and the pay source are passed to the Alipay
            // manager. The callback methods read currentBuyCount and currentBuyPrice from the
            // fields when they fire, not as they were when pay was called.
            AliPayManager.getInstance().pay(activity, payInfoList,
                    currentBuyPrice, payTitle,
                    new PayAdapter.Callback() {
                        @Override
                        public void onCancel() {
                            // Each outcome runs Umeng tracking, the Firebase event, the external
                            // callback and the TrackHelper event, in that order.
                            trackUmeng("cancel", strFunctionPayId, strPaySource);
                            firebaseParams.putString("purchase_state", "cancel");
                            BriefAnalysisManager.getInstance().logFirebaseEvent("purchase", firebaseParams);
                            if (UniversalBuyByPurchaseDialog1.this.onPayCallback != null){
                                onPayCallback.onCancel();
                            }

                            TrackHelper.track("buy_count_cancel", strType);
                        }

                        @Override
                        public void onError() {
                            trackUmeng("fail", strFunctionPayId, strPaySource);
                            firebaseParams.putString("purchase_state", "fail");
                            BriefAnalysisManager.getInstance().logFirebaseEvent("purchase", firebaseParams);
                            if (UniversalBuyByPurchaseDialog1.this.onPayCallback != null){
                                onPayCallback.onError();
                            }

                            TrackHelper.track("buy_count_error", strType);
                        }

                        @Override
                        public void onSuccess() {
                            trackUmeng("success", strFunctionPayId, strPaySource);

                            //AB测试上报
                            PriceTestUtils.payTracker(currentBuyPrice, "buy_count",strPaySource, "times");


                            // 游戏分析上报
                            GameReportHelper.onEventPurchase("purchase", currentBuyCount + "次", strPaySource, 1,
                                    "alipay", "¥", true,(int)Math.ceil(currentBuyPrice));
                            // purchase_state is written just before logging. Because a single
                            // callback fires per payment, the bundle is logged with only one
                            // state.
                            firebaseParams.putString("purchase_state", "success");
                            BriefAnalysisManager.getInstance().logFirebaseEvent("purchase", firebaseParams);
                            if (UniversalBuyByPurchaseDialog1.this.onPayCallback != null){
                                onPayCallback.onSuccess();
                            }

                            // A success event is tracked with strType, so it can be matched with
                            // the show and click events.
                            TrackHelper.track("buy_count_success", strType);
                            // The toast counts gifted uses. For example, 10 + 2 shows 12.
                            ToastUtils.showShort(String.format(Locale.getDefault(), "购买成功，已购买%d次", currentBuyCount + currentGiftCount));
                        }
                    },
                    strPaySource,
                    null);

        } else {//微信支付
            // The WeChat branch, taken whenever the Alipay radio button is not checked, including
            // the default state.
            WxPayManager.getInstance().pay(activity, payInfoList,
                    currentBuyPrice, payTitle,
                    new PayAdapter.Callback() {
                        @Override
                        public void onCancel() {
                            trackUmeng("cancel", strFunctionPayId, strPaySource);
                            firebaseParams.putString("purchase_state", "cancel");
                            BriefAnalysisManager.getInstance().logFirebaseEvent("purchase", firebaseParams);
                            if (UniversalBuyByPurchaseDialog1.this.onPayCallback != null){
                                onPayCallback.onCancel();
                            }
                            TrackHelper.track("buy_count_cancel", strType);
                        }

                        @Override
                        public void onError() {
                            trackUmeng("fail", strFunctionPayId, strPaySource);
                            firebaseParams.putString("purchase_state", "fail");
                            BriefAnalysisManager.getInstance().logFirebaseEvent("purchase", firebaseParams);
                            if (UniversalBuyByPurchaseDialog1.this.onPayCallback != null){
                                onPayCallback.onError();
                            }
                            TrackHelper.track("buy_count_error", strType);
                        }

                        @Override
                        public void onSuccess() {
                            trackUmeng("success", strFunctionPayId, strPaySource);

                            //AB测试上报
                            PriceTestUtils.payTracker(currentBuyPrice, "buy_count",strPaySource, "times");
                            // 游戏分析上报
                            GameReportHelper.onEventPurchase("purchase", currentBuyCount + "次", strPaySource, 1,
                                    "wxpay", "¥", true, (int)Math.ceil(currentBuyPrice));
                            firebaseParams.putString("purchase_state", "success");
                            BriefAnalysisManager.getInstance().logFirebaseEvent("purchase", firebaseParams);
                            if (UniversalBuyByPurchaseDialog1.this.onPayCallback != null){
                                onPayCallback.onSuccess();
                            }

                            TrackHelper.track("buy_count_success", strType);
                            ToastUtils.showShort(String.format(Locale.getDefault(), "购买成功，已购买%d次", currentBuyCount + currentGiftCount));
                        }
                    },
                    strPaySource,
                    null);
        }


    }

    /**
     * 刷新专属选择的UI样式
     * @param layoutPromotionType 1 ~ 4，其他值只重置选中状态
     */
    private void refreshLayoutPromotion2UI(int layoutPromotionType) {
        // All four options are cleared first, so at most one is ever selected, and calling with 0
        // just clears the selection.
        layoutPromotion2Type1.setSelected(false);
        ivType1Select.setVisibility(View.GONE);
        layoutPromotion2Type2.setSelected(false);
        ivType2Select.setVisibility(View.GONE);
        layoutPromotion2Type3.setSelected(false);
        ivType3Select.setVisibility(View.GONE);
        layoutPromotion2Type4.setSelected(false);
        ivType4Select.setVisibility(View.GONE);

        // The red point and the original price are hidden on every refresh. For a valid option,
        // refreshPriceTextByType shows the original price again, and getCurrentBuyCountAndPrice
        // may show the red point again.
        ivIncreaseRedPoint.setVisibility(View.GONE);
        tvBuyOriginalPrice.setVisibility(View.GONE);

        // Types without the package layout only get the reset above. The count and price fields
        // are not re-read here in that case.
        if (layoutPromotion2.getVisibility() == View.GONE) {
            return;
        }
        // The +/- handlers pass 0 and land here. They then call getCurrentBuyCountAndPrice
        // themselves, because this early return skips it.
        if (layoutPromotionType < 1 || layoutPromotionType > 4) {
            return;
        }



        // The same type group as onCreate, so each option's sale price here matches its label
        // there.
        if ("WORD_RECOGNITION".equals(strType) || "FILE_SCAN".equals(strType) || "CARD_SCAN".equals(strType) || "FORM_RECOGNITION".equals(strType)|| "PHOTO_TRANSLATION".equals(strType)|| "PHOTO_SEARCH_PROBLEM".equals(strType)|| "HANDWRITING_RECOGNITION".equals(strType)|| "ORIGINAL_STYLE_WORD_EXPORT".equals(strType)|| "EXAM_PAPER_EXPORT".equals(strType)){

            if (PriceTestUtils.isTestVer()) {
                switch (strType) {
                    case "EXAM_PAPER_EXPORT":
                    case "WORD_RECOGNITION":

                    {
                        //  考卷导出、词句扫描
                        float price = (float) PriceTestUtils.getBuyCountPrice()[5];
                        // With a base price of 10, option 1 sets the count to 10, the price to 12
                        // and the struck-through original to 20, before getScale formatting.
                        if (layoutPromotionType == 1) {
                            refreshPriceTextByType(1, "10", MathUtil.getScale(price * 1.2f) + "" , "原价￥" + MathUtil.getScale(price * 2f));
                        }
                        if (layoutPromotionType == 2) {
                            refreshPriceTextByType(2, "20", MathUtil.getScale(price * 1.6f) + "" , "原价￥" + MathUtil.getScale(price * 2.5f));
                        }
                        if (layoutPromotionType == 3) {
                            refreshPriceTextByType(3, "40", MathUtil.getScale(price * 2.4f) + "" , "原价￥" + MathUtil.getScale(price * 3f));
                        }
                        if (layoutPromotionType == 4) {
                            refreshPriceTextByType(4, "80", MathUtil.getScale(price * 3.2f) + "" , "原价￥" + MathUtil.getScale(price * 4f));
                        }
                    }
                    break;
                    case "ORIGINAL_STYLE_WORD_EXPORT":
                    case "FORM_RECOGNITION":
                    case "CARD_SCAN":
                    case "FILE_SCAN":
                    {
                        float price = (float) PriceTestUtils.getBuyCountPrice()[4];
                        if (layoutPromotionType == 1) {
                            refreshPriceTextByType(1, "10", MathUtil.getScale(price * 1.5f) + "" , "原价￥" + MathUtil.getScale(price * 2f));
                        }
                        if (layoutPromotionType == 2) {
                            refreshPriceTextByType(2, "20", MathUtil.getScale(price * 2f) + "" , "原价￥" + MathUtil.getScale(price * 3f));
                        }
                        if (layoutPromotionType == 3) {
                            refreshPriceTextByType(3, "40", MathUtil.getScale(price * 3f) + "" , "原价￥" + MathUtil.getScale(price * 4f));
                        }
                        if (layoutPromotionType == 4) {
                            refreshPriceTextByType(4, "80", MathUtil.getScale(price * 4f) + "" , "原价￥" + MathUtil.getScale(price * 5f));
                        }
                    }
                    break;
                    case "PHOTO_SEARCH_PROBLEM":
                    case "PHOTO_TRANSLATION":
                    {
                        // 图片翻译、拍照搜题
                        float price = (float) PriceTestUtils.getBuyCountPrice()[0];
                        if (layoutPromotionType == 1) {
                            refreshPriceTextByType(1, "10", MathUtil.getScale(price * 6f) + "" , "原价￥" + MathUtil.getScale(price * 8f));
                        }
                        if (layoutPromotionType == 2) {
                            refreshPriceTextByType(2, "20", MathUtil.getScale(price * 8f) + "" , "原价￥" + MathUtil.getScale(price * 10f));
                        }
                        if (layoutPromotionType == 3) {
                            refreshPriceTextByType(3, "40", MathUtil.getScale(price * 12f) + "" , "原价￥" + MathUtil.getScale(price * 16f));
                        }
                        if (layoutPromotionType == 4) {
                            refreshPriceTextByType(4, "80", MathUtil.getScale(price * 16f) + "" , "原价￥" + MathUtil.getScale(price * 20f));
                        }
                    }
                    break;

                    case "HANDWRITING_RECOGNITION":
                    { //     手写体
                        float price = (float) PriceTestUtils.getBuyCountPrice()[3];
                        if (layoutPromotionType == 1) {
                            refreshPriceTextByType(1, "10", MathUtil.getScale(price * 2f) + "" , "原价￥" + MathUtil.getScale(price * 2.5f));
                        }
                        if (layoutPromotionType == 2) {
                            refreshPriceTextByType(2, "20", MathUtil.getScale(price * 3f) + "" , "原价￥" + MathUtil.getScale(price * 4f));
                        }
                        if (layoutPromotionType == 3) {
                            refreshPriceTextByType(3, "40", MathUtil.getScale(price * 4f) + "" , "原价￥" + MathUtil.getScale(price * 5f));
                        }
                        if (layoutPromotionType == 4) {
                            refreshPriceTextByType(4, "80", MathUtil.getScale(price * 5f) + "" , "原价￥" + MathUtil.getScale(price * 6f));
                        }
                    }
                    break;
                }
            } else {
                // The fixed sale prices (15, 20, 30, 40) match the fixed labels set in onCreate
                // for these types.
                if (layoutPromotionType == 1) {
                    refreshPriceTextByType(1, "10", "15", "原价￥25");
                }
                if (layoutPromotionType == 2) {
                    refreshPriceTextByType(2, "20", "20", "原价￥50");
                }
                if (layoutPromotionType == 3) {
                    refreshPriceTextByType(3, "40", "30", "原价￥100");
                }
                if (layoutPromotionType == 4) {
                    refreshPriceTextByType(4, "80", "40", "原价￥200");
                }
            }
        }


        if ("OLD_RESTORE".equals(strType)){
            if (PriceTestUtils.isTestVer()) {
                // Old-photo restore uses index 1. Its counts of 2, 5, 10 and 20 must match the
                // labels in onCreate.
                float price = (float) PriceTestUtils.getBuyCountPrice()[1];
                if (layoutPromotionType == 1) {
                    refreshPriceTextByType(1, "2", MathUtil.getScale(price * 1.5f) + "" , "原价￥" + MathUtil.getScale(price * 2f));
                }
                if (layoutPromotionType == 2) {
                    refreshPriceTextByType(2, "5", MathUtil.getScale(price * 2f) + "" , "原价￥" + MathUtil.getScale(price * 3f));
                }
                if (layoutPromotionType == 3) {
                    refreshPriceTextByType(3, "10", MathUtil.getScale(price * 3f) + "" , "原价￥" + MathUtil.getScale(price * 4f));
                }
                if (layoutPromotionType == 4) {
                    // The int literal 5 is promoted to float, so this gives the same result as 5f.
                    refreshPriceTextByType(4, "20", MathUtil.getScale(price * 4f) + "", "原价￥" + MathUtil.getScale(price * 5) + "");
                }
            } else {
                if (layoutPromotionType == 1) {
                    refreshPriceTextByType(1, "2", "7.9", "原价￥10");
                }
                if (layoutPromotionType == 2) {
                    refreshPriceTextByType(2, "5", "10", "原价￥25");
                }
                if (layoutPromotionType == 3) {
                    refreshPriceTextByType(3, "10", "15", "原价￥50");
                }
                if (layoutPromotionType == 4) {
                    refreshPriceTextByType(4, "20", "20", "原价￥100");
                }
            }
        }

        if ("FORMAT_CONVERSION".equals(strType)){
            if (PriceTestUtils.isTestVer()) {
                // Format conversion uses index 2. The sale factors are 2, 3, 5 and 7, and each
                // original price uses the next factor up.
                float price = (float) PriceTestUtils.getBuyCountPrice()[2];
                if (layoutPromotionType == 1) {
                    refreshPriceTextByType(1, "5", MathUtil.getScale(price * 2f) + "" , "原价￥" + MathUtil.getScale((price * 3f)));
                }
                if (layoutPromotionType == 2) {
                    refreshPriceTextByType(2, "10", MathUtil.getScale(price * 3f) + "" , "原价￥" + MathUtil.getScale(price * 4f));
                }
                if (layoutPromotionType == 3) {
                    refreshPriceTextByType(3, "20", MathUtil.getScale(price * 5f) + "" , "原价￥" + MathUtil.getScale(price * 6f));
                }
                if (layoutPromotionType == 4) {
                    refreshPriceTextByType(4, "30", MathUtil.getScale(price * 7f) + "", "原价￥" + MathUtil.getScale(price * 8) + "");
                }
            } else {
                // The fixed prices match the onCreate labels: 15, 25, 40 and 52 for 5, 10, 20 and
                // 30 uses.
                if (layoutPromotionType == 1) {
                    refreshPriceTextByType(1, "5", "15", "原价￥17.5");
                }
                if (layoutPromotionType == 2) {
                    refreshPriceTextByType(2, "10", "25", "原价￥35");
                }
                if (layoutPromotionType == 3) {
                    refreshPriceTextByType(3, "20", "40", "原价￥70");
                }
                if (layoutPromotionType == 4) {
                    refreshPriceTextByType(4, "30", "52", "原价￥105");
                }
            }
        }

        if ("WEBIMAGE_RECOGNITION".equals(strType)) {
            if (PriceTestUtils.isTestVer()) {
                // The same factors as handwriting. The original prices are 2.5, 4, 5 and 6 times
                // the base.
                float price = (float) PriceTestUtils.getBuyCountPrice()[3];
                if (layoutPromotionType == 1) {
                    refreshPriceTextByType(1, "10", MathUtil.getScale(price * 2f) + "" , "原价￥" + MathUtil.getScale(price * 2.5f));
                }
                if (layoutPromotionType == 2) {
                    refreshPriceTextByType(2, "20", MathUtil.getScale(price * 3f) + "" , "原价￥" + MathUtil.getScale(price * 4f));
                }
                if (layoutPromotionType == 3) {
                    refreshPriceTextByType(3, "40", MathUtil.getScale(price * 4f) + "" , "原价￥" + MathUtil.getScale(price * 5f));
                }
                if (layoutPromotionType == 4) {
                    refreshPriceTextByType(4, "80", MathUtil.getScale(price * 5f) + "" , "原价￥" + MathUtil.getScale(price * 6f));
                }
            } else {
                if (layoutPromotionType == 1) {
                    refreshPriceTextByType(1, "10", "15", "原价￥25");
                }
                if (layoutPromotionType == 2) {
                    refreshPriceTextByType(2, "20", "20", "原价￥50");
                }
                if (layoutPromotionType == 3) {
                    refreshPriceTextByType(3, "40", "30", "原价￥100");
                }
                if (layoutPromotionType == 4) {
                    refreshPriceTextByType(4, "80", "40", "原价￥200");
                }
            }
        }

        if ("THINGSCAN_RECOGNITION".equals(strType)) {
            if (PriceTestUtils.isTestVer()) {
                // The same table as the web-image type, so both features always show identical
                // package prices.
                float price = (float) PriceTestUtils.getBuyCountPrice()[3];
                if (layoutPromotionType == 1) {
                    refreshPriceTextByType(1, "10", MathUtil.getScale(price * 2f) + "" , "原价￥" + MathUtil.getScale(price * 2.5f));
                }
                if (layoutPromotionType == 2) {
                    refreshPriceTextByType(2, "20", MathUtil.getScale(price * 3f) + "" , "原价￥" + MathUtil.getScale(price * 4f));
                }
                if (layoutPromotionType == 3) {
                    refreshPriceTextByType(3, "40", MathUtil.getScale(price * 4f) + "" , "原价￥" + MathUtil.getScale(price * 5f));
                }
                if (layoutPromotionType == 4) {
                    refreshPriceTextByType(4, "80", MathUtil.getScale(price * 5f) + "" , "原价￥" + MathUtil.getScale(price * 6f));
                }
            } else {
                if (layoutPromotionType == 1) {
                    refreshPriceTextByType(1, "10", "15", "原价￥25");
                }
                if (layoutPromotionType == 2) {
                    refreshPriceTextByType(2, "20", "20", "原价￥50");
                }
                if (layoutPromotionType == 3) {
                    refreshPriceTextByType(3, "40", "30", "原价￥100");
                }
                if (layoutPromotionType == 4) {
                    refreshPriceTextByType(4, "80", "40", "原价￥200");
                }
            }
        }


        // Copies the chosen option's count and price from the text views into the fields that pay
        // reads. A parse failure leaves the old values in place and shows a toast.
        try {
            getCurrentBuyCountAndPrice();
        } catch (Exception e) {
            ToastUtils.showShort("状态异常，无法执行操作!");
        }
    }

    /**
     *
     * @param layoutPromotionType 1  2  ...
     * @param buyCount 10  20  30 ...
     * @param buyPrice 15 20 30
     * @param buyOriginalPrice 原价文本
     */
    private void refreshPriceTextByType(int layoutPromotionType, String buyCount, String buyPrice, String buyOriginalPrice) {
        // This repeats the caller's checks, so the method does nothing when called directly with a
        // hidden layout or an out-of-range type.
        if (layoutPromotion2.getVisibility() == View.GONE) {
            return;
        }
        if (layoutPromotionType < 1 || layoutPromotionType > 4) {
            return;
        }
        if (layoutPromotionType == 1) {
            layoutPromotion2Type1.setSelected(true);
            ivType1Select.setVisibility(View.VISIBLE);
        }
        if (layoutPromotionType == 2) {
            layoutPromotion2Type2.setSelected(true);
            ivType2Select.setVisibility(View.VISIBLE);
        }
        if (layoutPromotionType == 3) {
            layoutPromotion2Type3.setSelected(true);
            ivType3Select.setVisibility(View.VISIBLE);
        }
        if (layoutPromotionType == 4) {
            layoutPromotion2Type4.setSelected(true);
            ivType4Select.setVisibility(View.VISIBLE);
        }
        // These writes replace whatever count and price the +/- buttons last set, so the package
        // choice and the stepper share the same two views.
        tvBuyCount.setText(buyCount);
        tvBuyPrice.setText(buyPrice);

        //原价
        tvBuyOriginalPrice.setText(buyOriginalPrice);
        tvBuyOriginalPrice.setVisibility(View.VISIBLE);
        // setFlags replaces every paint flag with strike-through and anti-aliasing, rather than
        // adding to the existing ones.
        tvBuyOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//添加中线

    }

    /**
     * Routes each bound view by id. The count buttons and the buy button catch parse failures and
     * show a toast, so a bad listener text cannot crash a click.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_dialog_close) {//关闭按钮
            // The dialog is dismissed before the listener hook, the close tracking and the
            // optional OnDialogListener run. Only this path notifies mDialogListener.
            dismiss();
            listener.onClickCloseDialog();
            TrackHelper.track("click_close_buy_by_purchase_dialog", strType);
            if (mDialogListener != null) {
                mDialogListener.close();
            }
        } else if (id == R.id.layout_count_decrease) {//次数减少按钮
            try {
                // The rule is checked against the values from the last refresh, before the
                // listener is asked to change them.
                if (onDisableDecreaseOrIncreaseBtnRule != null
                        && onDisableDecreaseOrIncreaseBtnRule.OnDisableDecreaseRule(currentBuyCount, currentBuyPrice)) {
                    return;
                }
                // Keeps the count at or above the initial value parsed in checkParamsAndConfig.
                if (currentBuyCount <= Defualt_Min_Buy_Count) {
                    return;
                }
                // The listener writes the new count and price into the views and returns the gift
                // count, which replaces the previous one.
                currentGiftCount = listener.onClickChangeCount(false, currentBuyCount,tvBuyCount, tvBuyPrice, tvPromotionText);
                // A manual count change clears any selected package and hides the original price,
                // because the stepper now sets count and price instead.
                refreshLayoutPromotion2UI(0);
                getCurrentBuyCountAndPrice();
            } catch (Exception e) {
                ToastUtils.showShort("状态异常，无法执行操作!");
            }
        } else if (id == R.id.layout_count_increase) {//次数增加按钮
            try {
                if (onDisableDecreaseOrIncreaseBtnRule != null
                        && onDisableDecreaseOrIncreaseBtnRule.OnDisableIncreaseRule(currentBuyCount, currentBuyPrice)) {
                    return;
                }
                currentGiftCount = listener.onClickChangeCount(true, currentBuyCount, tvBuyCount, tvBuyPrice,tvPromotionText);
                refreshLayoutPromotion2UI(0);
                getCurrentBuyCountAndPrice();
            } catch (Exception e) {
                ToastUtils.showShort("状态异常，无法执行操作!");
            }
        } else if (id == R.id.layout_promotion2_type1) {//促销的类型1
            refreshLayoutPromotion2UI(1);
        } else if (id == R.id.layout_promotion2_type2) { //促销的类型2
            refreshLayoutPromotion2UI(2);
        } else if (id == R.id.layout_promotion2_type3) {//促销的类型3
            refreshLayoutPromotion2UI(3);
        } else if (id == R.id.layout_promotion2_type4) {//促销的类型4
            refreshLayoutPromotion2UI(4);
        } else if (id == R.id.tv_just_buy) {//购买按钮
            try {
                AnalysisUtil.onButtonClickEvent("BuyByPurchaseDialog","PayNow");

                // The dialog closes before parsing and paying, so a failed parse or check leaves
                // it closed with a toast.
                dismiss();
                getCurrentBuyCountAndPrice();
                pay();
            } catch (Exception e) {
                ToastUtils.showShort("状态异常，无法支付!");
            } finally {
                // Runs whether or not payment started, so the click is always tracked.
                TrackHelper.track("click_buy_by_purchase_just_buy", strType);
            }
        }
    }

    /**
     * Reports the price, count, function id, source, result and method to Umeng. On success it
     * also reports the payment to TrackingHelper, using the Alipay flag and the price.
     */
    private void trackUmeng(String result, String strFunctionPayId, String strPaySource) {
        UmengTrackHelper.payTracker(UmengPurchase.createTimes(currentBuyPrice, currentBuyCount, strFunctionPayId, strPaySource, result, boolCheckAliPay ? "alipay" : "wechat"));
        if (TextUtils.equals(result, "success")) {
            TrackingHelper.setPayment(boolCheckAliPay, currentBuyPrice);
        }
    }


    @Override
    public void show() {
        // A null listener means no implementation was found for the type. In that case only a
        // toast is shown, and onCreate never runs.
        if (listener == null) {
            ToastUtils.showShort("该功能当前暂不支持按次购买");
        } else {
            super.show();
            // The show event is tracked only when the dialog actually opens.
            TrackHelper.track("show_buy_by_purchase_dialog", strType);
        }
    }

    /**
     * Optional close observer, notified only by the close button and not after a purchase.
     */
    private OnDialogListener mDialogListener;

    public void setDialogListener(OnDialogListener listener) {
        mDialogListener = listener;
    }

    public interface OnDialogListener {
        /** 关闭弹窗 */
        void close();
    }

}
