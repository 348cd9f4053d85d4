/*
 * Holds five values: an id, a file id, an expire time, the next part number and the next size. All
 * are plain get/set fields with no checks.
 */
package com.garteto.scanner.module.doc_convert.bean;

public class StartUploadBean {

    private String id;
    private String fileid;
    /**
     * expire and nextsize are long here, while UploadSuccessBean stores its next size as an int.
     */
    private long expire;
    private int nextpart;
    private long nextsize;

    public long getExpire() {
        return expire;
    }

    public String getFileid() {
        return fileid;
    }

    public String getId() {
        return id;
    }

    public int getNextpart() {
        return nextpart;
    }

    public long getNextsize() {
        return nextsize;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNextpart(int nextpart) {
        this.nextpart = nextpart;
    }

    public void setNextsize(long nextsize) {
        this.nextsize = nextsize;
    }
}
