/*
 * Base class for the pay-per-use purchase handlers behind UniversalBuyByPurchaseDialog. createImpl
 * maps a BuyByPurchaseType string to its concrete subclass. The class implements the dialog's
 * click, pay-result and button-rule interfaces with empty or false defaults. Subclasses must fill
 * the dialog texts in init and handle quantity changes in onClickChangeCount. setPayConfig turns
 * the stored type into payment parameters through UniversalBuyByPurchaseHelper.
 */
package com.garteto.wm_common.dialog.helper;

import android.widget.TextView;

import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog;
import com.garteto.wm_common.dialog.helper.impl.BuyByByPurchaseInCardScan;
import com.garteto.wm_common.dialog.helper.impl.BuyByPurchaseInFormRecognition;
import com.garteto.wm_common.dialog.helper.impl.BuyByPurchaseInFormatConversion;
import com.garteto.wm_common.dialog.helper.impl.BuyByPurchaseInHandwritingRecognition;
import com.garteto.wm_common.dialog.helper.impl.BuyByPurchaseInOldRestore;
import com.garteto.wm_common.dialog.helper.impl.BuyByPurchaseInOriginalStyleWordExport;
import com.garteto.wm_common.dialog.helper.impl.BuyByPurchaseInPhotoSearchProblem;
import com.garteto.wm_common.dialog.helper.impl.BuyByPurchaseInPhotoTranslation;
import com.garteto.wm_common.dialog.helper.impl.BuyByPurchaseInWordRecognition;
import com.obmeren.lib_base.log.L;

import java.util.HashMap;

/**
 * Description: BuyByPurchase的抽象实现类
 */
@Deprecated
public abstract class AbsBuyByPurchase implements UniversalBuyByPurchaseDialog.OnClickUniversalBuyByPurchaseDialogListener, UniversalBuyByPurchaseDialog.OnPayCallback,
        UniversalBuyByPurchaseDialog.OnDisableDecreaseOrIncreaseBtnRule {

    /**
     * Same tag as ConsumeBuyCountHelper and MainBuyByPurchaseHelper, so log output from all three
     * can be filtered together.
     */
    static final String TAG = "BuyByPurchase";
    /**
     * The only per-instance state; setPayConfig looks up every payment parameter from it.
     */
    protected String strType;

    public AbsBuyByPurchase(String strType) {
        this.strType = strType;
    }

    /**
     * Returns null for any type without a case here, such as DEFAULT, WEBIMAGE_RECOGNITION,
     * EXAM_PAPER_EXPORT, ID_PHOTO, THINGSCAN_RECOGNITION and FILE_SCAN, and logs an error, so
     * callers must check the result. A null type makes the switch throw NullPointerException.
     */
    public static AbsBuyByPurchase createImpl(@BuyByPurchaseType String type) {
        AbsBuyByPurchase absImpl = null;
        switch (type) {
            case BuyByPurchaseType.Type.WORD_RECOGNITION:
                absImpl = new BuyByPurchaseInWordRecognition(type);
                break;
            case BuyByPurchaseType.Type.PHOTO_TRANSLATION:
                absImpl = new BuyByPurchaseInPhotoTranslation(type);
                break;
            case BuyByPurchaseType.Type.PHOTO_SEARCH_PROBLEM:
                absImpl = new BuyByPurchaseInPhotoSearchProblem(type);
                break;
            case BuyByPurchaseType.Type.CARD_SCAN:
                absImpl = new BuyByByPurchaseInCardScan(type);
                break;
            case BuyByPurchaseType.Type.OLD_RESTORE:
                absImpl = new BuyByPurchaseInOldRestore(type);
                break;
            case BuyByPurchaseType.Type.FORM_RECOGNITION:
                absImpl = new BuyByPurchaseInFormRecognition(type);
                break;
            case BuyByPurchaseType.Type.ORIGINAL_STYLE_WORD_EXPORT:
                absImpl = new BuyByPurchaseInOriginalStyleWordExport(type);
                break;
            case BuyByPurchaseType.Type.FORMAT_CONVERSION:
                absImpl = new BuyByPurchaseInFormatConversion(type);
                break;
            case BuyByPurchaseType.Type.HANDWRITING_RECOGNITION:
                absImpl = new BuyByPurchaseInHandwritingRecognition(type);
                break;
            default:
                break;
        }
        //缺省处理
        if (absImpl == null) {
            L.e(TAG, "按次购买类型:" + type + "没有自定义实现类，请检查!!!");
        }
        return absImpl;
    }

    /**
     * Called with the dialog's title, price, description and button views so each subclass can
     * fill in its own text.
     */
    public abstract void init(TextView tvTitle, TextView tvPrice, TextView tvDesc, TextView tvBtn);

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }

    /**
     * 点击增删
     *
     * @param isIncrease       是否点击了增操作
     * @param currentBuyCount  当前购买数
     * @param tvPriceValue     价格显示控件
     * @param tvPurchaseStoxk  可用库存显示控件
     * @param tvPurchaseSingle 单价显示控件
     * @return 购买数量
     */
    public abstract int onClickChangeCount(boolean isIncrease, int currentBuyCount, TextView tvPriceValue, TextView tvPurchaseStoxk, TextView tvPurchaseSingle);

    /**
     * Default returns false, so the decrease button is never disabled unless a subclass overrides
     * this.
     */
    public boolean OnDisableDecreaseRule(int count, double status) {
        return false;
    }

    /**
     * Default returns false, so the increase button is never disabled unless a subclass overrides
     * this.
     */
    public boolean OnDisableIncreaseRule(int count, double status) {
        return false;
    }

    @Override
    public void onClickCloseDialog() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public HashMap<String, String> setPayConfig() {
        // A new map is built on each call with three keys, all derived from strType through
        // UniversalBuyByPurchaseHelper.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("PaySource", UniversalBuyByPurchaseHelper.getPaySourceByType(strType));
        paramsMap.put("FunctionPayId", UniversalBuyByPurchaseHelper.getFunctionPayId(strType));
        paramsMap.put("ProductDescription", UniversalBuyByPurchaseHelper.getNameByType(strType));
        return paramsMap;
    }
}
