/*
 * Reads a DLA-mode OCR response. The instances JSON is logged and deserialized with only exposed
 * fields, and its word results are joined into the rich text. The plain text comes straight from
 * the response's all-words value.
 */
package com.garteto.wm_common.ocr_mixture_api.parser;

import com.google.gson.GsonBuilder;
import com.garteto.wm_common.ocr_mixture_api.bean.RecMixtureRes;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.DLAResult;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.ResultBean;
import com.obmeren.lib_base.log.L;

import java.util.List;

public class DLAParser implements IResultParser {

    private ResultBean doParse(RecMixtureRes res){
        String jsonString = res.getResult().getInstances().toString();
        L.e("OCRMixtureApi", "DLA parseResult result ==> " + jsonString);
        // Only fields marked with Gson's Expose annotation are filled, so any other keys in the
        // instances JSON are ignored.
        List<DLAResult.WordResultsBean> wordsResults = new GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
                .fromJson(jsonString, DLAResult.class)
                .getWordResults();
        StringBuilder poorStringBuilder = new StringBuilder();
        for (DLAResult.WordResultsBean data : wordsResults) {
            if (data != null && data.getWords() != null) {
                poorStringBuilder.append(data.getWords());
            }
        }
        // Unlike the Baidu parser, the plain text here is the response's all-words string, and the
        // joined word results become the rich text.
        String poor = res.getResult().getAllWords();
        String rich = poorStringBuilder.toString();
        return new ResultBean(poor,rich,null);
    }
    @Override
    public ResultBean parse(RecMixtureRes res) throws Exception {
        return doParse(res);
    }
}
