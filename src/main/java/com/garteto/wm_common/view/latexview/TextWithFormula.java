package com.garteto.wm_common.view.latexview;

import java.util.ArrayList;
import java.util.List;

/**
 * 含公式的一段文字：文字部分转为 \text{}，公式部分保留 LaTeX，toString 得到整段 LaTeX
 */
public class TextWithFormula {

    private final String text;
    private final List<int[]> ranges = new ArrayList<>();
    private final List<String> formulas = new ArrayList<>();

    public TextWithFormula(String text) {
        this.text = text == null ? "" : text;
    }

    /**
     * 把文字中 [start, end) 的部分替换为 formula 的 [formulaStart, formulaEnd) 段
     */
    public void addFormula(int start, int end, String formula, int formulaStart, int formulaEnd) {
        int index = 0;
        while (index < ranges.size() && ranges.get(index)[0] < start) {
            index++;
        }
        ranges.add(index, new int[]{start, end});
        formulas.add(index, formula.substring(formulaStart, formulaEnd));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int position = 0;
        for (int i = 0; i < ranges.size(); i++) {
            int[] range = ranges.get(i);
            appendText(sb, text.substring(position, Math.max(position, range[0])));
            sb.append(formulas.get(i));
            position = Math.max(position, range[1]);
        }
        appendText(sb, text.substring(Math.min(position, text.length())));
        return sb.toString();
    }

    private static void appendText(StringBuilder sb, String part) {
        if (!part.isEmpty()) {
            sb.append("\\text{").append(part).append('}');
        }
    }
}
