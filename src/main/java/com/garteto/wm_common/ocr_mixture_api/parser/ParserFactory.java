/*
 * Maps a result mode string to its parser by equality against the ResultMode constants. The
 * Tencent mode yields the handwriting parser, not TencentParser.
 */
package com.garteto.wm_common.ocr_mixture_api.parser;

import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.ResultMode;

public class ParserFactory {
    public static IResultParser generateParser(String mode){
        IResultParser resultParser;

        if (ResultMode.DLA.mode.equals(mode)) {
            resultParser = new DLAParser();
        } else if (ResultMode.Baidu.mode.equals(mode)) {
            resultParser = new BaiduParser();
        } else if (ResultMode.Tencent.mode.equals(mode)) {
            resultParser = new TencentHandWritingParser();
        } else if(ResultMode.FourParam.mode.equals(mode)) {
            resultParser = new FourParamParser();
        } else {
            resultParser = new EmptyParser();
        }

        return resultParser;
    }
}
