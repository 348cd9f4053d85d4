/*
 * Gson model for the comment-control JSON: a top-level "data" list of DataBean, each holding a
 * "close_all_flavors" string and a "comment_entry" list that pairs a feature key ("where") with
 * the flavor names it is shown for. Gson fills the fields by the @SerializedName keys, so any key
 * absent from the JSON leaves its field null. CommentControl reads only the first DataBean and
 * copies its entries into its own map.
 */
package com.garteto.wm_common.remote_config.comment_control;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentConfigBean {

    /**
     * Only element 0 of this list is consulted by CommentControl; further elements are parsed but
     * ignored.
     */
    @SerializedName("data") private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CommentConfigBean{" + "data=" + data + '}';
    }

    public static class DataBean {
        /**
         * Kept as a string, not a boolean; CommentControl treats only the exact text "true" as
         * closing every flavor, so "TRUE", "1" or a missing key all mean open.
         */
        @SerializedName("close_all_flavors") private String closeAllFlavors;
        @SerializedName("comment_entry") private List<CommentEntryBean> commentEntry;

        public String getCloseAllFlavors() {
            return closeAllFlavors;
        }

        public List<CommentEntryBean> getCommentEntry() {
            return commentEntry;
        }

        public void setCloseAllFlavors(String closeAllFlavors) {
            this.closeAllFlavors = closeAllFlavors;
        }

        public void setCommentEntry(List<CommentEntryBean> commentEntry) {
            this.commentEntry = commentEntry;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "closeAllFlavors='" + closeAllFlavors + '\'' +
                    ", commentEntry=" + commentEntry +
                    '}';
        }

        public static class CommentEntryBean {
            /**
             * Matched against CommentFunc.where, for example "wzsb"; entries with an empty where
             * are skipped by CommentControl.
             */
            @SerializedName("where") private String where;
            /**
             * May contain the literal "all" to match every flavor; a null list causes
             * CommentControl to skip the whole entry.
             */
            @SerializedName("support_flavors") private List<String> supportFlavors;

            public List<String> getSupportFlavors() {
                return supportFlavors;
            }

            public String getWhere() {
                return where;
            }

            public void setSupportFlavors(List<String> supportFlavors) {
                this.supportFlavors = supportFlavors;
            }

            public void setWhere(String where) {
                this.where = where;
            }

            @Override
            public String toString() {
                return "CommentEntryBean{" +
                        "where='" + where + '\'' +
                        ", supportFlavors=" + supportFlavors +
                        '}';
            }
        }
    }
}
