// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served): bank card request.
package com.baidu.ocr.sdk.model;

public class BankCardParams extends OcrRequestParams {
}
