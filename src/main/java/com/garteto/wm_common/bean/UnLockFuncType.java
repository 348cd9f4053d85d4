/*
 * Lists paid functions, each with a price, display name, function id, pay-source key and dialog
 * prompt, all read through getters.
 */
package com.garteto.wm_common.bean;

/**
 * desc   : 待解锁功能类
 */
public enum UnLockFuncType {

    BATCH_SCAN(6, "批量扫描", "pay_batch_rec", "unlock_batch_rec", "“批量扫描”，多张扫描更高效"),
    HD_SCAN(9, "高清扫描", "pay_hd_scan", "unlock_hd_scan", "“高清扫描”，拍照更清晰"),
    SAVE_HD(6, "高清保存", "pay_save_hd", "unlock_save_hd", "“高清画质”，保存图片更清晰"),
    WORD_RECOGNITION(29, "文字识别", "pay_word_recognition", "unlock_word_recognition", "文字识别"),
    CARD_SCAN(29, "证件扫描", "pay_card_scan", "unlock_card_scan", "证件扫描"),
    FORM_RECOGNITION(29, "表格识别", "pay_form_recognition", "unlock_form_recognition", "表格识别"),
    EXPORT_PDF(9, "导出PDF", "pay_export_pdf", "unlock_export_pdf", "导出PDF"),
    EXPORT_TXT(9, "导出文本TXT", "pay_export_txt", "unlock_export_txt", "导出文本txt"),
    EXPORT_WORD(19, "导出Word", "pay_export_word", "unlock_export_word", "导出文本word");

    /**
     * Fields are package-private and not final, so code in this package can change a constant's
     * values for the whole process.
     */
    String functionId;//功能id
    String funcName;//功能name
    String paySource;//支付来源

    String dialogTxt;//dialog提示
    int price;

    /**
     * Argument order differs from field order; BATCH_SCAN, for example, sets price 6, functionId
     * pay_batch_rec and paySource unlock_batch_rec.
     */
    UnLockFuncType(int price, String funcName, String functionId, String paySource, String dialogTxt) {
        this.price = price;
        this.funcName = funcName;
        this.functionId = functionId;
        this.paySource = paySource;
        this.dialogTxt = dialogTxt;
    }

    public String getDialogTxt() {
        return dialogTxt;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getFunctionId() {
        return functionId;
    }

    public String getPaySource() {
        return paySource;
    }

    public int getPrice() {
        return price;
    }
}
