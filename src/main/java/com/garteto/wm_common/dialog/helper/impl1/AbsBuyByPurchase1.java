/*
 * Base for the per-feature pay-per-use logic that UniversalBuyByPurchaseDialog1 uses as its click,
 * payment and button-rule listener. createImpl turns a type string into the matching subclass,
 * which keeps that string in strType. Subclasses fill the dialog's views in init and reprice on
 * each count change in onClickChangeCount. setPayConfig builds the payment parameters from the
 * same strType, so the string given to createImpl decides both the pricing class and the pay
 * configuration.
 */
package com.garteto.wm_common.dialog.helper.impl1;

import android.widget.TextView;

import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.obmeren.lib_base.log.L;

import java.util.HashMap;

public abstract class AbsBuyByPurchase1 implements UniversalBuyByPurchaseDialog1.OnClickUniversalBuyByPurchaseDialogListener
        , UniversalBuyByPurchaseDialog1.OnPayCallback, UniversalBuyByPurchaseDialog1.OnDisableDecreaseOrIncreaseBtnRule {
    static final String TAG = "BuyByPurchase";
    /**
     * Type key stored at construction; setPayConfig looks up the pay source, pay id and
     * description by it.
     */
    protected String strType;

    /**
     * Maps each known type string to its subclass and passes the string on. An unmatched string
     * logs an error and returns null, so callers must check the result. A null strType throws
     * NullPointerException, as any switch on a null String does.
     */
    public static AbsBuyByPurchase1 createImpl(String strType) {
        AbsBuyByPurchase1 absBuyByPurchase = null;
        switch (strType) {
            case "WEBIMAGE_RECOGNITION":
                absBuyByPurchase = new BuyByPurchaseInWebImageRecognition1(strType);
                break;
            case "WORD_RECOGNITION":
                absBuyByPurchase = new BuyByPurchaseInWordRecognition1(strType);
                break;
            case "PHOTO_TRANSLATION":
                absBuyByPurchase = new BuyByPurchaseInPhotoTranslation1(strType);
                break;
            case "PHOTO_SEARCH_PROBLEM":
                absBuyByPurchase = new BuyByPurchaseInPhotoSearchProblem1(strType);
                break;
            case "FORM_RECOGNITION":
                absBuyByPurchase = new BuyByPurchaseInFormRecognition1(strType);
                break;
            case "HANDWRITING_RECOGNITION":
                absBuyByPurchase = new BuyByPurchaseInHandwritingRecognition1(strType);
                break;
            case "THINGSCAN_RECOGNITION":
                absBuyByPurchase = new BuyByPurchaseInTingScanRecognition1(strType);
                break;
            case "OLD_RESTORE":
                absBuyByPurchase = new BuyByPurchaseInOldRestore1(strType);
                break;
            case "FORMAT_CONVERSION":
                absBuyByPurchase = new BuyByPurchaseInFormatConversion1(strType);
                break;
            case "CARD_SCAN":
                absBuyByPurchase = new BuyByByPurchaseInCardScan1(strType);
                break;
            case "FILE_SCAN":
                absBuyByPurchase = new BuyByByPurchaseInFileScan1(strType);
                break;
            case "ORIGINAL_STYLE_WORD_EXPORT":
                absBuyByPurchase = new BuyByPurchaseInOriginalStyleWordExport1(strType);
                break;
            case "EXAM_PAPER_EXPORT":
                absBuyByPurchase=new BuyByPurchaseExamPaperRecognition1(strType);
                break;
        }
        if (absBuyByPurchase == null) {
            L.e(TAG, "AB实验 按次购买类型:" + strType + "没有自定义实现类，请检查!!!");
        }
        return absBuyByPurchase;
    }

    public AbsBuyByPurchase1(String strType) {
        this.strType = strType;
    }

    public abstract void init(TextView titleView,TextView tvCounts, TextView tvPrice, TextView extraView);

    @Override
    public abstract int onClickChangeCount(boolean isClickJia, int count, TextView tvCounts, TextView tvPrice, TextView extraView);

    /**
     * The close and payment callbacks are no-ops here, so a subclass that needs to react to them
     * must override them.
     */
    @Override
    public void onClickCloseDialog() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Builds a new map on each call with three entries, each looked up from
     * UniversalBuyByPurchaseHelper by strType.
     */
    @Override
    public HashMap<String, String> setPayConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("PaySource", UniversalBuyByPurchaseHelper.getPaySourceByType(strType));
        map.put("FunctionPayId", UniversalBuyByPurchaseHelper.getFunctionPayId(strType));
        map.put("ProductDescription", UniversalBuyByPurchaseHelper.getNameByType(strType));
        return map;
    }

    /**
     * Both rules return false here, so neither button is disabled unless a subclass overrides the
     * rule.
     */
    @Override
    public boolean OnDisableIncreaseRule(int count, double originalPrice) {
        return false;
    }

    @Override
    public boolean OnDisableDecreaseRule(int count, double originalPrice) {
        return false;
    }
}
