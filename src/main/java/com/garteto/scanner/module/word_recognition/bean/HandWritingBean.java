package com.garteto.scanner.module.word_recognition.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target of a line-located OCR answer (handwriting, web image, accurate): each line with its
 * box and, when asked for, its characters with their boxes.
 */
public class HandWritingBean {

    private long log_id;
    private int words_result_num;
    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    @Override
    public String toString() {
        return "HandWritingBean{log_id=" + log_id + ", words_result_num=" + words_result_num
                + ", words_result=" + words_result + '}';
    }

    public static class WordsResultBean {
        private String words;
        private LocationBean location;
        private List<CharsBean> chars;

        public String getWords() {
            return words;
        }

        public LocationBean getLocation() {
            return location;
        }

        public List<CharsBean> getChars() {
            return chars;
        }

        @Override
        public String toString() {
            return "WordsResultBean{words='" + words + "', location=" + location + '}';
        }
    }

    public static class CharsBean {
        @SerializedName("char")
        private String charX;
        private LocationBean location;

        public String getCharX() {
            return charX;
        }

        public LocationBean getLocation() {
            return location;
        }
    }

    public static class LocationBean {
        private int top;
        private int left;
        private int width;
        private int height;

        public int getTop() {
            return top;
        }

        public int getLeft() {
            return left;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        @Override
        public String toString() {
            return "{top=" + top + ", left=" + left + ", width=" + width + ", height=" + height + '}';
        }
    }
}
