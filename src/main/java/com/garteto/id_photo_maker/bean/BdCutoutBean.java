/*
 * Carries the two values of a cutout result through plain getters and setters; log_id is a long,
 * so ids beyond int range are kept intact.
 */
package com.garteto.id_photo_maker.bean;

public class BdCutoutBean {

    /**
     * 背景透明的返回图片  base64编码
     */
    private String foreground;

    /**
     * 结果  id
     */
    private long log_id;

    public String getForeground() {
        return foreground;
    }

    public long getLog_id() {
        return log_id;
    }

    public void setForeground(String foreground) {
        this.foreground = foreground;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }
}
