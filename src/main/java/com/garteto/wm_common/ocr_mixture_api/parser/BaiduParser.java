/*
 * Turns a Baidu-style OCR response into a ResultBean. The public parse passes the response's
 * instances object to the private overload, which logs its JSON, deserializes it with a lenient
 * Gson and builds both the plain and the paragraph text.
 */
package com.garteto.wm_common.ocr_mixture_api.parser;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.garteto.wm_common.ocr.util.ParagraphUtil;
import com.garteto.wm_common.ocr_mixture_api.bean.RecMixtureRes;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.BaiduResult;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.ResultBean;
import com.obmeren.lib_base.log.L;

import java.util.List;

public class BaiduParser implements IResultParser {

    private ResultBean parse(JsonObject resultInstance) {
        String jsonString = resultInstance.toString();
        L.e("OCRMixtureApi", "Baidu parseResult result ==> " + jsonString);

        BaiduResult result = new GsonBuilder()
                .setLenient()
                .create().fromJson(jsonString, BaiduResult.class);
        List<BaiduResult.WordsResultBean> wordsResults = result.getWordsResult();

        // Words are joined with no separator, so entries "ab" and "cd" give "abcd". Null entries
        // and entries without words are skipped.
        StringBuilder poorStringBuilder = new StringBuilder();
        for (BaiduResult.WordsResultBean data : wordsResults) {
            if (data != null && data.getWords() != null) {
                poorStringBuilder.append(data.getWords());
            }
        }

        String poor = poorStringBuilder.toString();
        // ParagraphUtil reads the same raw JSON. When it returns null, the rich text falls back to
        // the joined words.
        String paragraph = ParagraphUtil.getParagraphText(jsonString);
        String rich = paragraph == null ? poor : paragraph;

        return new ResultBean(poor, rich, null);
    }

    @Override
    public ResultBean parse(RecMixtureRes recMixtureRes) throws Exception {
        return parse(recMixtureRes.getResult().getInstances());
    }
}
