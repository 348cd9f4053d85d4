/*
 * Features that can show a rating entry; each where key matches the config's where field and
 * prefixes its preference keys.
 */
package com.garteto.wm_common.remote_config.comment_control;

public enum CommentFunc {
    WZSB("wzsb", "文字识别"), BGSB("bgsb", "表格识别"), WJSM("wjsm", "文件扫描"), ZJSM("zjsm", "证件扫描"), PIC2PDF("pic2pdf", "图片转PDF");
    public final String where;
    private final String desc;

    CommentFunc(String where, String desc) {
        this.where = where;
        this.desc = desc;
    }
}
