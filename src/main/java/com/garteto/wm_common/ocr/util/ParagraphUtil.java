/*
 * Turns OCR line results into display paragraphs, each prefixed by two full-width spaces and ended
 * with a newline. `getParagraphText` parses a JSON response whose paragraphs list indices into its
 * words list, splits those groups again, then merges them. `getParagraphTextInFiveParadigm` starts
 * from one paragraph per line of a FourParadigmOcrGeneralBean and merges lines on the same OCR row
 * or lines that run on. Both apply Util's rule that a line filling the available width at 16sp
 * without closing punctuation continues into the next. Util's measurements are computed once, when
 * that class is first used.
 */
package com.garteto.wm_common.ocr.util;

import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.GsonBuilder;
import com.garteto.wm_common.R;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.ocr.Lg;
import com.garteto.wm_common.ocr.ParagraphTextResponse;
import com.garteto.wm_common.ocr.four_paradigm.bean.FourParadigmOcrGeneralBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class ParagraphUtil {
    private static final String TAG = "ParagraphUtil";

    /**
     * 获取分段文本
     *
     * @param jsonContent 原始内容
     */
    public static String getParagraphText(String jsonContent) {
        // Any failure, such as a null list or an index past the end of `words_result`, is caught
        // and the method returns null.
        try {
            Lg.le(TAG, "jsonRes:" + jsonContent);
            ParagraphTextResponse paragraphTextResponse = new GsonBuilder().setLenient().create().fromJson(jsonContent, ParagraphTextResponse.class);
            List<ParagraphTextResponse.WordsResultBean> words_result = paragraphTextResponse.getWords_result();
            List<ParagraphTextResponse.ParagraphsResultBean> paragraphs_result = paragraphTextResponse.getParagraphs_result();

            // 对下标排序
            Collections.sort(paragraphs_result, (o1, o2) -> Integer.compare(firstIdx(o1), firstIdx(o2)));
            // 一次初步分段:根据words_result_idx分段，仅仅只用于区分原始分段
            List<ParagraphInfo> stepList1 = new ArrayList<>();
            for (ParagraphTextResponse.ParagraphsResultBean paragraphsResultBean : paragraphs_result) {
                if (null == paragraphsResultBean) {
                    continue;
                }
                List<Integer> idxList = paragraphsResultBean.getWords_result_idx();
                if (idxList == null || idxList.size() == 0) {
                    continue;
                }

                ParagraphInfo paragraphInfo = new ParagraphInfo();
                for (Integer idx : idxList) {
                    if (idx == null) {
                        continue;
                    }

                    ParagraphTextResponse.WordsResultBean bean = words_result.get(idx);
                    if (bean == null) {
                        continue;
                    }
                    String content = bean.getWords();
                    if (!TextUtils.isEmpty(content)) {
                        paragraphInfo.addLineText(content);
                    }
                }

                // Groups whose words are all null or empty are dropped, so later steps can read
                // the last line of every paragraph without a size check.
                if (paragraphInfo.lineTexts.size() > 0) {
                    stepList1.add(paragraphInfo);
                }
            }

            Lg.le(TAG, "step1(原始分段):" + Util.getPrintListData(stepList1));
            // 二次分段:根据是否达到屏幕宽度，进行分段
            List<ParagraphInfo> stepList2 = new ArrayList<>();
            // A multi-line group is cut after every line that is narrower than the available width
            // or ends in closing punctuation, since such a line ends a paragraph. For lines A
            // full, B short, C full this gives [A, B] and [C].
            for (ParagraphInfo paragraphInfo : stepList1) {
                if (paragraphInfo.lineTexts.size() == 1) {
                    ParagraphInfo tempParagraphInfo = new ParagraphInfo();
                    tempParagraphInfo.lineTexts.addAll(paragraphInfo.lineTexts);
                    stepList2.add(tempParagraphInfo);
                    continue;
                }
                ParagraphInfo paragraphInfo2 = null;
                for (String lineText : paragraphInfo.lineTexts) {
                    if (paragraphInfo2 == null) {
                        paragraphInfo2 = new ParagraphInfo();
                    }
                    if (Util.getTextWidth(lineText) < Util.getScreenLeftWidth() || Util.isEntWithEndSymbol(lineText)) {
                        paragraphInfo2.lineTexts.add(lineText);
                        stepList2.add(paragraphInfo2);
                        paragraphInfo2 = null;
                    } else {
                        paragraphInfo2.lineTexts.add(lineText);
                    }
                }
                // Lines after the last cut still form a paragraph of their own.
                if (paragraphInfo2 != null) {
                    stepList2.add(paragraphInfo2);
                }
            }

            Lg.le(TAG, "step2(二次分段来拆分):" + Util.getPrintListData(stepList2));
            // 三次分段:判断是否拼接
            ListIterator<ParagraphInfo> iterator = stepList2.listIterator();
            // In this merge pass, after `next()` the value `previousIndex()` is the current
            // position, so `previousIndex() - 1` is the paragraph before it. The `nextIndex() !=
            // 1` check skips the first element, which has no predecessor. When the predecessor's
            // last line fills the width without closing punctuation, the current lines are
            // appended to it and the current entry is removed. Because the predecessor stays
            // adjacent after each removal, a run of such paragraphs collapses into one.
            while (iterator.hasNext()) {
                ParagraphInfo paragraphInfo = iterator.next();
                if (iterator.nextIndex() != 1) {
                    ParagraphInfo preParagraphInfo = stepList2.get(iterator.previousIndex() - 1);
                    List<String> lineTexts = preParagraphInfo.lineTexts;
                    String lastText = lineTexts.get(lineTexts.size() - 1);
                    if (Util.getTextWidth(lastText) > Util.getScreenLeftWidth() && !Util.isEntWithEndSymbol(lastText)) {
                        lineTexts.addAll(paragraphInfo.lineTexts);
                        iterator.remove();
                    }
                }
            }

            Lg.le(TAG, "step3(三次分段来合并):" + Util.getPrintListData(stepList2));
            StringBuilder stringBuilder = new StringBuilder();
            for (ParagraphInfo paragraphInfo : stepList2) {
                if (paragraphInfo == null || paragraphInfo.lineTexts == null || paragraphInfo.lineTexts.size() == 0) {
                    continue;
                }

                String paragraphText = paragraphInfo.getParagraphText();
                if (TextUtils.isEmpty(paragraphText)) {
                    continue;
                }
                // Two ideographic spaces indent the start of each paragraph.
                stringBuilder.append("　　");
                stringBuilder.append(paragraphText);
                stringBuilder.append("\n");
            }
            Lg.le(TAG, "step4(最终分段):\n" + stringBuilder);
            // Returns null rather than an empty string when no paragraph produced text.
            return TextUtils.isEmpty(stringBuilder) ? null : stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns `Integer.MIN_VALUE` for a null bean, a missing or empty index list, or a null first
     * index, so such entries sort ahead of all others.
     */
    private static int firstIdx(ParagraphTextResponse.ParagraphsResultBean bean) {
        if (bean == null || bean.getWords_result_idx() == null || bean.getWords_result_idx().isEmpty()
                || bean.getWords_result_idx().get(0) == null) {
            return Integer.MIN_VALUE;
        }
        return bean.getWords_result_idx().get(0);
    }

    /**
     * 段落信息。每一行为一个，将一个段落切分为多行
     */
    private static class ParagraphInfo {
        /**
         * 在原始文本中的下标
         */
        public int intOriginIndex = -1;
        /**
         * 每一行的文字
         */
        public List<String> lineTexts = new ArrayList<>();

        /**
         * 增加行文本
         */
        public void addLineText(String content) {
            lineTexts.add(content);
        }

        /**
         * 尝试拼接行文本
         */
        public void appendText(String content) {
            // Joins the text onto the last line with four spaces instead of adding a new line;
            // `getParagraphTextInFiveParadigm` uses this for pieces on the same OCR row. An empty
            // last line is replaced outright.
            if (lineTexts == null) {
                lineTexts = new ArrayList<>();
            }

            if (lineTexts.size() == 0) {
                lineTexts.add(content);
            } else {
                String lastLineText = lineTexts.get(lineTexts.size() - 1);
                lineTexts.set(lineTexts.size() - 1, TextUtils.isEmpty(lastLineText) ? content : lastLineText + "    " + content);
            }
        }

        /**
         * 获取段落文本，各行文本直接拼接
         */
        public String getParagraphText() {
            // Lines are concatenated with no separator, and empty or null lines contribute
            // nothing.
            StringBuilder ret = new StringBuilder();
            if (lineTexts != null && lineTexts.size() > 0) {
                for (String lineText : lineTexts) {
                    if (TextUtils.isEmpty(lineText)) {
                        lineText = "";
                    }
                    ret.append(lineText);
                }
            }

            return ret.toString();
        }
    }

    private static class Util {
        static float PX_16_SP;
        static float LEFT_SCREEN_WIDTH;

        static {
            // Text size is the pixel value of `sp_16`, and the usable width is the screen width
            // minus two `dp_12` margins. If the app resources cannot be read, the same values come
            // from SizeUtils. For example, a 1080 px screen with 12dp at 36 px gives 1008 px.
            try {
                Resources res = WMCommon.getApp().getResources();
                PX_16_SP = (float) res.getDimensionPixelSize(R.dimen.sp_16);
                LEFT_SCREEN_WIDTH = ScreenUtils.getScreenWidth() - (res.getDimensionPixelSize(R.dimen.dp_12) * 2);
            } catch (Exception e) {
                PX_16_SP = SizeUtils.sp2px(16);
                LEFT_SCREEN_WIDTH = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12f) * 2;
            }
        }

        /**
         * 获取屏幕可用宽度
         */
        public static float getScreenLeftWidth() {
            return LEFT_SCREEN_WIDTH;
        }

        /**
         * Returns only a fixed message, never the paragraphs: any non-empty list gives "is not
         * debug mode." and a null or empty list gives "list is null!!!".
         */
        public static String getPrintListData(List<ParagraphInfo> list) {
            if (list != null && list.size() != 0) {
                return "is not debug mode.";
            }
            return "list is null!!!";
        }

        /**
         * 获取文字像素宽度
         *
         * @param text 待测文字
         */
        public static float getTextWidth(String text) {
            // A new Paint per call, sized to the 16sp pixel value, so the width is measured as the
            // text would render at that size; callers compare it with `getScreenLeftWidth()`.
            Paint paint = new Paint();
            paint.setTextSize(PX_16_SP);
            return paint.measureText(text);
        }

        /**
         * 是否带有结束符号
         *
         * @param text 待检测文本
         */
        public static boolean isEntWithEndSymbol(String text) {
            // Only the final character is checked, against ASCII and full-width sentence, clause
            // and colon marks, closing double quotes and closing brackets. Empty or null text
            // counts as not ended.
            if (TextUtils.isEmpty(text)) {
                return false;
            }

            try {
                String lastStr = text.substring(text.length() - 1);
                String[] endSymbolList = {".", "。", "?", "？", "!", "！", ";", "；", ":", "：", "\"", "”", "》", "]", "】", "》"};
                for (String endSymbol : endSymbolList) {
                    if (endSymbol.equals(lastStr)) {
                        return true;
                    }
                }
            } catch (Exception ignored) {

            }

            return false;
        }
    }

    /**
     * 获取分段文本
     *
     * @param bean 原始内容
     */
    public static String[] getParagraphTextInFiveParadigm(FourParadigmOcrGeneralBean bean) {
        // Returns a pair. Element 0 is every recognised line followed by a newline, and element 1
        // is the paragraphed text, falling back to element 0 when paragraphing yields nothing.
        // When nothing was recognised, both elements are the no-text message.
        try {
            // 原始内容
            List<String> originTexts = new ArrayList<>();
            List<ParagraphInfo> stepList1 = new ArrayList<>();
            // 读取result中的内容
            try {
                // Each `element_value` of every result becomes its own one-line paragraph,
                // numbered by a counter running across all results. An exception part way through
                // keeps the entries read so far.
                int intOriginIndex = 0;
                for (FourParadigmOcrGeneralBean.DataBeanX.ResultBean result : bean.data.result) {
                    for (FourParadigmOcrGeneralBean.DataBeanX.ResultBean.DataBean item : result.data) {
                        originTexts.add(item.element_value);
                        ParagraphInfo paragraphInfo = new ParagraphInfo();
                        paragraphInfo.intOriginIndex = intOriginIndex++;
                        paragraphInfo.addLineText(item.element_value);
                        stepList1.add(paragraphInfo);
                    }
                }
            } catch (Exception ignored) {
            }
            // The raw texts list is read only when result produced no entries, and its lines are
            // numbered the same way.
            if (originTexts.size() == 0) {
                // result中无内容时，读取原始识别内容
                try {
                    int intOriginIndex = 0;
                    for (String line : bean.data.json.general_ocr_res.texts) {
                        originTexts.add(line);
                        ParagraphInfo paragraphInfo = new ParagraphInfo();
                        paragraphInfo.intOriginIndex = intOriginIndex++;
                        paragraphInfo.addLineText(line);
                        stepList1.add(paragraphInfo);
                    }
                } catch (Exception ignored) {
                }
            }
            if (originTexts.size() == 0 || stepList1.size() == 0) {
                return new String[]{"未识别到文字!", "未识别到文字!"};
            }

            StringBuilder originText = new StringBuilder();
            for (String text : originTexts) {
                originText.append(text).append("\n");
            }
            Lg.le(TAG, "原始文本信息（未分段）:" + originText);

            // 判断是否拼接：同一行的直接拼接，未达到结束的与下一段合并
            ListIterator<ParagraphInfo> iterator = stepList1.listIterator();
            // The first rule applies when `row_col_info` gives the same element 0 for both
            // indices: the current text is joined to the predecessor's last line with four spaces.
            // A merged paragraph keeps the index of its first piece. With rows 3, 3, 4 for lines
            // A, B, C, B joins A as "A    B", while C is compared against row 3 and is not joined
            // by this rule. Missing row data throws, is ignored and falls through to the width
            // rule.
            while (iterator.hasNext()) {
                ParagraphInfo paragraphInfo = iterator.next();
                if (iterator.nextIndex() != 1) {
                    ParagraphInfo preParagraphInfo = stepList1.get(iterator.previousIndex() - 1);
                    List<String> lineTexts = preParagraphInfo.lineTexts;
                    String lastText = lineTexts.get(lineTexts.size() - 1);
                    try {
                        Integer preRow = bean.data.json.general_ocr_res.row_col_info.get(preParagraphInfo.intOriginIndex).get(0);
                        Integer curRow = bean.data.json.general_ocr_res.row_col_info.get(paragraphInfo.intOriginIndex).get(0);
                        if (preRow != null && curRow != null && preRow.intValue() == curRow.intValue()) {
                            preParagraphInfo.appendText(paragraphInfo.getParagraphText());
                            iterator.remove();
                            continue;
                        }
                    } catch (Exception ignored) {
                    }

                    // Reached only when the rows differ or are unknown: a predecessor ending in a
                    // full-width line without closing punctuation absorbs the current lines.
                    if (Util.getTextWidth(lastText) > Util.getScreenLeftWidth() && !Util.isEntWithEndSymbol(lastText)) {
                        lineTexts.addAll(paragraphInfo.lineTexts);
                        iterator.remove();
                    }
                }
            }

            Lg.le(TAG, "分段（合并）:" + Util.getPrintListData(stepList1));
            StringBuilder stringBuilder = new StringBuilder();
            for (ParagraphInfo paragraphInfo : stepList1) {
                if (paragraphInfo == null || paragraphInfo.lineTexts == null || paragraphInfo.lineTexts.size() == 0) {
                    continue;
                }

                String paragraphText = paragraphInfo.getParagraphText();
                if (TextUtils.isEmpty(paragraphText)) {
                    continue;
                }
                stringBuilder.append("　　");
                stringBuilder.append(paragraphText);
                stringBuilder.append("\n");
            }
            Lg.le(TAG, "最终分段:\n" + stringBuilder);
            return new String[]{TextUtils.isEmpty(originText) ? "未识别到文字!" : originText.toString(),
                    TextUtils.isEmpty(stringBuilder) ? (TextUtils.isEmpty(originText) ? "未识别到文字!" : originText.toString()) : stringBuilder.toString()};
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any failure outside the inner catches yields the same pair of no-text messages.
        return new String[]{"未识别到文字!", "未识别到文字!"};
    }
}
