package com.obmeren.lib_base.bean;

/**
 * A multi-page scan of the old layout (greenDAO entity, table HISTORY_FILE_BEAN): its pages are the
 * User rows whose fileParentName equals this one's; timeMillis 0 means no time was stored.
 */
public class HistoryFileBean {
    private Long id;
    private String fileParentName;
    private long timeMillis;

    public HistoryFileBean() {
    }

    public HistoryFileBean(Long id, String fileParentName, long timeMillis) {
        this.id = id;
        this.fileParentName = fileParentName;
        this.timeMillis = timeMillis;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileParentName() {
        return fileParentName;
    }

    public void setFileParentName(String fileParentName) {
        this.fileParentName = fileParentName;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
