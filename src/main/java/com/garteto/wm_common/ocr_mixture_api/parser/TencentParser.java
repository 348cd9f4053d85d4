/*
 * Builds paragraph text from Tencent detections that carry paragraph numbers. The private overload
 * keeps each detection that has text and sorts them by paragraph number. It then writes the plain
 * text one detection per line and the rich text grouped by paragraph with full-width-space
 * indents. ParserFactory as shown never creates this class.
 */
package com.garteto.wm_common.ocr_mixture_api.parser;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.garteto.wm_common.ocr_mixture_api.bean.RecMixtureRes;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.ParagraphBean;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.ResultBean;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.TencentResult;
import com.obmeren.lib_base.log.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentParser implements IResultParser {

    private ResultBean parse(JsonObject resultInstance) {
        String jsonString = resultInstance.toString();
        L.e("OCRMixtureApi", "Tencent parseResult result ==> " + jsonString);

        TencentResult result = new GsonBuilder()
                .setLenient()
                .create().fromJson(jsonString, TencentResult.class);
        List<TencentResult.TextDetectionsBean> data = result.getTextDetections();

        // 处理排序
        List<ParagraphBean> list = new ArrayList<>();
        for (TencentResult.TextDetectionsBean i : data) {
            // Detections with null text are dropped. A detection without a paragNo keeps the
            // bean's default number.
            if (i != null && i.getDetectedText() != null) {
                ParagraphBean paragraphBean = new ParagraphBean();
                if (i.paragNo != null) {
                    paragraphBean.setText(i.getDetectedText());
                    paragraphBean.setParagNo(i.paragNo);
                } else {
                    paragraphBean.setText(i.getDetectedText());
                }
                list.add(paragraphBean);
            }
        }
        // Collections.sort is stable, so detections that share a paragraph number keep their
        // response order.
        Collections.sort(list, (a, b) -> a.getParagNo() - b.getParagNo());

        // 拼接
        StringBuilder poorStringBuilder = new StringBuilder();
        StringBuilder richStringBuilder = new StringBuilder();
        // Because the list is already sorted, paragNos holds each distinct number once, in
        // ascending order.
        List<Integer> paragNos = new ArrayList<>();
        for (ParagraphBean i : list) {
            if (!paragNos.contains(i.getParagNo())) {
                paragNos.add(i.getParagNo());
            }
        }
        for (ParagraphBean i : list) {
            poorStringBuilder.append(i.getText());
            poorStringBuilder.append("\n");
        }
        // Example: A in paragraph 1, B in paragraph 2 and C in paragraph 1 sort to A, C, B, giving
        // plain "A\nC\nB\n". The rich text is the indent, "AC", a newline, the indent, "B", a
        // newline and a final indent that is always left in place.
        richStringBuilder.append("　　");
        for (Integer i : paragNos) {
            for (ParagraphBean b : list) {
                if (b.getParagNo() == i) richStringBuilder.append(b.getText());
            }
            richStringBuilder.append("\n　　");
        }
        String rich = richStringBuilder.toString();
        String poor = poorStringBuilder.toString();

        return new ResultBean(poor, rich, null);
    }

    @Override
    public ResultBean parse(RecMixtureRes recMixtureRes) throws Exception {
        return parse(recMixtureRes.getResult().getInstances());
    }
}
