/*
 * Fallback parser for unrecognized modes. Its parse always returns null, so callers of the factory
 * must handle a null ResultBean.
 */
package com.garteto.wm_common.ocr_mixture_api.parser;

import com.garteto.wm_common.ocr_mixture_api.bean.RecMixtureRes;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.ResultBean;

public class EmptyParser implements IResultParser {

    public EmptyParser() {
    }

    @Override
    public ResultBean parse(RecMixtureRes res) throws Exception {
       return null;
    }
}
