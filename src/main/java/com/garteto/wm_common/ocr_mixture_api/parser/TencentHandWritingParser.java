/*
 * Rebuilds line-structured text from Tencent handwriting detections. doParse keeps the response's
 * all-words string as the plain text. parseTextDetections builds the rich text by comparing each
 * detection's polygon with the next non-empty one to choose a separator. The response's rotation
 * is copied onto the returned bean.
 */
package com.garteto.wm_common.ocr_mixture_api.parser;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.garteto.wm_common.ocr_mixture_api.bean.RecMixtureRes;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.ResultBean;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.TencentResult;
import com.obmeren.lib_base.log.L;

import java.util.List;

public class TencentHandWritingParser implements IResultParser {

    private ResultBean doParse(RecMixtureRes res) {
        String jsonString = res.getResult().getInstances().toString();
        L.e("OCRMixtureApi", "Tencent parseResult result ==> " + jsonString);
        TencentResult result = new GsonBuilder()
                .setLenient()
                .create().fromJson(jsonString, TencentResult.class);
        List<TencentResult.TextDetectionsBean> beanList = result.getTextDetections();
        String poor = res.getResult().getAllWords();
        String rich = parseTextDetections(beanList);
        ResultBean resultBean = new ResultBean(poor, rich, null);
        resultBean.setRotate(res.getResult().getRotate());
        return resultBean;
    }

    private String parseTextDetections(List<TencentResult.TextDetectionsBean> list) {
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuilder parseStream = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // 当前
            TencentResult.TextDetectionsBean aimBean = list.get(i);
            if (aimBean == null || TextUtils.isEmpty(aimBean.getDetectedText())) {
                continue;
            }
            parseStream.append(aimBean.getDetectedText());
            // Only the first later detection with non-empty text is examined, and every branch
            // below breaks after choosing one separator. The last non-empty detection gets no
            // separator.
            List<TencentResult.TextDetectionsBean.PolygonBean> curPolygonList
                    = aimBean.getPolygon();

            // 后一位
            for (int j = i + 1; j < size; j++) {
                TencentResult.TextDetectionsBean nextBean = list.get(j);
                if (nextBean == null || TextUtils.isEmpty(nextBean.getDetectedText())) {
                    continue;
                } else {
                    try {
                        List<TencentResult.TextDetectionsBean.PolygonBean> nextPolygonList
                                = nextBean.getPolygon();

                        // X0 holds only when the next box's left edge (the smaller x of corners 0
                        // and 3) lies strictly right of the current box's left edge. Otherwise a
                        // newline follows.
                        boolean X0 = Math.min(nextPolygonList.get(0).getX(), nextPolygonList.get(3).getX())
                                > Math.min(curPolygonList.get(0).getX(), curPolygonList.get(3).getX());
                        boolean Y1 = false;
                        if (X0) {  // X已满足，再检查y坐标
                            int maxY = Math.max(nextPolygonList.get(2).getY(), nextPolygonList.get(3).getY());  // 下一行的最大y坐标
                            int maxYitemMax = Math.max(curPolygonList.get(2).getY(), curPolygonList.get(3).getY());  // 当前行的最大y坐标
                            // A next bottom (the larger y of corners 2 and 3) that is no lower
                            // than the current bottom means the same line. For example, with a
                            // current bottom of 50, a next top of 30 and a next height of |60-30|,
                            // the overlap of 20 is at least 15, so the line is shared.
                            Y1 = maxY <= maxYitemMax;
                            if (!Y1) {  // 下一行更低时，检查与当前行的重叠
                                // 重叠至少为下一行高度的一半
                                Y1 = maxYitemMax - Math.min(nextPolygonList.get(0).getY(), nextPolygonList.get(1).getY())
                                        >= Math.abs(nextPolygonList.get(2).getY() - nextPolygonList.get(1).getY()) / 2.0f;
                            }
                        }
                        if (X0 && Y1) { // 同一行：相距不超过15直接拼接，超过200添加四个空格，否则添加一个空格
                            // The gap is next corner 0 x minus current corner 1 x. With a current
                            // right of 100, a next left of 110 joins the texts directly, 150 adds
                            // one space and 400 adds four spaces.
                            if (Math.abs(nextPolygonList.get(0).getX() - curPolygonList.get(1).getX()) <= 15) {
                                break;
                            } else if (nextPolygonList.get(0).getX() - curPolygonList.get(1).getX() > 200) {
                                parseStream.append("    ");
                                break;
                            }
                            parseStream.append(" ");
                            break;
                        } else {
                            parseStream.append("\n");
                            break;
                        }
                    } catch (Exception e) {
                        // A missing polygon, or one with fewer than four corners, throws above and
                        // is treated as a line break.
                        e.printStackTrace();
                        parseStream.append("\n");
                        break;
                    }
                }
            }
        }
        return parseStream.toString();
    }

    @Override
    public ResultBean parse(RecMixtureRes res) throws Exception {
        return doParse(res);
    }
}
