/*
 * Turns a raw OCR server response into an OcrResponseResult, or throws OCRError. A JSON object
 * with a nonzero error_code becomes an OCRError carrying that code, error_msg and log_id. Any
 * other valid object yields a result holding its log_id and the untouched JSON text. Text that
 * cannot be parsed becomes OCRError 283505.
 */
package com.garteto.scanner.baidu_ocr.utils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.garteto.scanner.baidu_ocr.model.OcrResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

/** 解析百度OCR的服务器返回结果 */
public class OcrResultParser implements Parser<OcrResponseResult> {
    @Override
    public OcrResponseResult parse(String json) throws OCRError {
        try {
            JSONObject response = new JSONObject(json);
            // The has() check keeps getInt from throwing on a missing key, and an error_code of 0
            // counts as success. A present but non-numeric error_code makes getInt throw
            // JSONException, which lands in the catch below.
            if (response.has("error_code") && response.getInt("error_code") != 0) {
                OCRError error = new OCRError(response.optInt("error_code"),
                        response.optString("error_msg"));
                error.setLogId(response.optLong("log_id"));
                throw error;
            }
            OcrResponseResult result = new OcrResponseResult();
            result.setLogId(response.optLong("log_id"));
            result.setJsonRes(json);
            return result;
        } catch (JSONException e) {
            // The whole raw body is appended to the message, so a reply such as an HTML page can
            // be seen as it arrived.
            throw new OCRError(283505, "Server illegal response " + json, e);
        }
    }
}
