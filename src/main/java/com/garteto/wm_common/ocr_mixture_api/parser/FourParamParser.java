/*
 * Parses the four-parameter OCR format. It deserializes the instances JSON, concatenates its text
 * list and uses that single string as both the plain and the rich text. The class is marked
 * deprecated, yet the factory still returns it for its mode.
 */
package com.garteto.wm_common.ocr_mixture_api.parser;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.garteto.wm_common.ocr_mixture_api.bean.RecMixtureRes;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.FourParamResult;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.ResultBean;
import com.obmeren.lib_base.log.L;

import java.util.List;

@Deprecated
public class FourParamParser implements IResultParser {

    private ResultBean parse(JsonObject resultInstance) {
        String jsonString = resultInstance.toString();
        L.e("OCRMixtureApi", "FourParam parseResult result ==> " + jsonString);

        FourParamResult result = new GsonBuilder()
                .setLenient()
                .create().fromJson(jsonString, FourParamResult.class);
        List<String> texts = result.getTexts();

        StringBuilder poorStringBuilder = new StringBuilder();
        // Texts are appended back to back with no spaces or newlines, and null strings are
        // skipped, so ["ab", null, "c"] gives "abc".
        for (String data : texts) {
            if (data != null){
                poorStringBuilder.append(data);
            }
        }

        String poor = poorStringBuilder.toString();
        String rich = poor;

        return new ResultBean(poor, rich, null);
    }

    @Override
    public ResultBean parse(RecMixtureRes recMixtureRes) throws Exception {
        return parse(recMixtureRes.getResult().getInstances());
    }
}
