// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served): bank card response.
package com.baidu.ocr.sdk.model;

public class BankCardResult extends OcrResponseResult {
    private String bankCardNumber;
    private String bankName;
    private int bankCardType;

    public String getBankCardNumber() { return bankCardNumber; }
    public void setBankCardNumber(String bankCardNumber) { this.bankCardNumber = bankCardNumber; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public int getBankCardType() { return bankCardType; }
    public void setBankCardType(int bankCardType) { this.bankCardType = bankCardType; }
}
