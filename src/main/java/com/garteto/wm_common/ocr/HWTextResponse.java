/*
 * Gson model of the "result" object in the Huawei general-text OCR reply;
 * OCRHelper.recognizeTextWithHuawei parses that object into it and reads only the words of each
 * block, in list order.
 */
package com.garteto.wm_common.ocr;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HWTextResponse {

    @SerializedName("direction")
    private int direction;
    /**
     * The count comes from the service as given; nothing here checks it against the list size.
     */
    @SerializedName("words_block_count")
    private int words_block_count;
    @SerializedName("words_block_list")
    private List<WordsBlockListBean> words_block_list;

    public int getDirection() {
        return direction;
    }

    public int getWords_block_count() {
        return words_block_count;
    }

    public List<WordsBlockListBean> getWords_block_list() {
        return words_block_list;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setWords_block_count(int words_block_count) {
        this.words_block_count = words_block_count;
    }

    public void setWords_block_list(List<WordsBlockListBean> words_block_list) {
        this.words_block_list = words_block_list;
    }

    /**
     * One recognized text block: its text and a location given as a list of integer lists, left
     * unparsed here.
     */
    public static class WordsBlockListBean {

        @SerializedName("words")
        private String words;
        @SerializedName("location")
        private List<List<Integer>> location;

        public String getWords() {
            return words;
        }

        public List<List<Integer>> getLocation() {
            return location;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public void setLocation(List<List<Integer>> location) {
            this.location = location;
        }
    }
}
