/*
 * Holds one tool cell: a label and the drawable resource shown as its icon.
 */
package com.mellario.textscanner.bean;

public class MultiToolsContentBean {
    public String title;
    public int resId;

    public MultiToolsContentBean(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }
}
