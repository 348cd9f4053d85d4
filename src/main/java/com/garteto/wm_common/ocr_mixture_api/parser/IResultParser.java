/*
 * Common contract for turning a mixture OCR response into a ResultBean. Implementations may throw
 * on bad input, and the empty variant returns null.
 */
package com.garteto.wm_common.ocr_mixture_api.parser;

import com.garteto.wm_common.ocr_mixture_api.bean.RecMixtureRes;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.ResultBean;

public interface IResultParser {
    String TAG = "OCRMixtureApi";
    ResultBean parse(RecMixtureRes recMixtureRes) throws Exception;
}
