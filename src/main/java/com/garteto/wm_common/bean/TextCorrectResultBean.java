/*
 * Models a text-correction response. Response holds the request id, the corrected full text and a
 * list of tokens. Each token pairs a word with its corrected form and the offset where it starts.
 */
package com.garteto.wm_common.bean;

import java.util.List;

/**
 * desc   : 文本纠错结果
 */
public class TextCorrectResultBean {

    private ResponseBean Response;

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public static class ResponseBean {

        private String RequestId;
        private String ResultText;
        /**
         * Null when no tokens were set, so callers must check for null before iterating.
         */
        private List<CCITokensBean> CCITokens;

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public String getResultText() {
            return ResultText;
        }

        public void setResultText(String ResultText) {
            this.ResultText = ResultText;
        }

        public List<CCITokensBean> getCCITokens() {
            return CCITokens;
        }

        public void setCCITokens(List<CCITokensBean> CCITokens) {
            this.CCITokens = CCITokens;
        }

        /**
         * One correction, pairing Word with CorrectWord.
         */
        public static class CCITokensBean {

            /**
             * Start position of Word within the text; for example, 3 means the word begins at the
             * fourth character. It is primitive, so an unset value reads as 0, the same as a real
             * offset at the start.
             */
            private int BeginOffset;
            private String CorrectWord;
            private String Word;

            public int getBeginOffset() {
                return BeginOffset;
            }

            public void setBeginOffset(int BeginOffset) {
                this.BeginOffset = BeginOffset;
            }

            public String getCorrectWord() {
                return CorrectWord;
            }

            public void setCorrectWord(String CorrectWord) {
                this.CorrectWord = CorrectWord;
            }

            public String getWord() {
                return Word;
            }

            public void setWord(String Word) {
                this.Word = Word;
            }
        }
    }
}
