package com.garteto.wm_common.ocr;

import java.util.List;

/**
 * Gson model of a Baidu text response with paragraph data: the lines, and the paragraphs as lists
 * of line indexes.
 */
public class ParagraphTextResponse {
    private long log_id;
    private int words_result_num;
    private List<WordsResultBean> words_result;
    private int paragraphs_result_num;
    private List<ParagraphsResultBean> paragraphs_result;

    public long getLog_id() {
        return log_id;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public int getParagraphs_result_num() {
        return paragraphs_result_num;
    }

    public List<ParagraphsResultBean> getParagraphs_result() {
        return paragraphs_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }

    public static class ParagraphsResultBean {
        private List<Integer> words_result_idx;

        public List<Integer> getWords_result_idx() {
            return words_result_idx;
        }
    }
}
