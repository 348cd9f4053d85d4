/*
 * Holds the chat configuration read from the remote-config response: an auto-response text and an
 * optional notice with a title and content. ChatRemoteConfigUtils builds one instance from stored
 * JSON and caches it. Fields are public, so callers can read them directly or through the getters.
 */
package jiguang.chat.model;

public class ChatConfigBean {

    public String autoResponse;
    /**
     * Null when the stored JSON has no readable notice object; toString prints "null" in that
     * case.
     */
    public NoticeBean notice;

    public ChatConfigBean() {
    }

    public ChatConfigBean(String autoResponse, NoticeBean notice) {
        this.autoResponse = autoResponse;
        this.notice = notice;
    }

    public String getAutoResponse() {
        return autoResponse;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    @Override
    public String toString() {
        return "ChatConfigBean{" +
                "autoResponse='" + autoResponse + '\'' +
                ", notice=" + (notice == null ? "null" : notice.toString()) +
                '}';
    }

    /**
     * Title and content of the notice. The parser puts an empty string in place of any missing
     * key, never null.
     */
    public static class NoticeBean {

        public String noticeTitle;
        public String noticeContent;

        public NoticeBean() {
        }

        public NoticeBean(String noticeTitle, String noticeContent) {
            this.noticeTitle = noticeTitle;
            this.noticeContent = noticeContent;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        @Override
        public String toString() {
            return "NoticeBean{" +
                    "noticeTitle='" + noticeTitle + '\'' +
                    ", noticeContent='" + noticeContent + '\'' +
                    '}';
        }
    }
}
