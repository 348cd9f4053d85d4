/*
 * Exception wrapper that prefixes the wrapped cause's message with the name of the screen and an
 * optional tag, and reports the cause's class name in toString.
 */
package com.garteto.wm_common.exception;

import android.text.TextUtils;

/**
 * 通用异常
 * 1.把错误的栈抛出在哪个activity中
 * 2.详细原因
 */
public class DetailThrowable extends Throwable {

    private String activityName = null;
    private String causeName = null;
    private String tag;


    public DetailThrowable(String activityName, Throwable cause) {
        this(activityName, cause, null);
    }


    public DetailThrowable(String activityName, Throwable cause, String tag) {
        // cause must be non-null, because its message and class are read right away.
        super(cause.getMessage(), cause);
        this.causeName = cause.getClass().getName();
        this.activityName = activityName;
        this.tag = tag;
    }


    @Override
    public String getMessage() {
        String byWhere = activityName;
        String tag = this.tag;

        if (TextUtils.isEmpty(tag)) {
            // For example, activity "MainActivity", tag "pay" and cause message "boom" give
            // "[MainActivity]{pay}boom". A null cause message ends in "null".
            return "[" + byWhere + "]" + super.getMessage();
        } else {
            return "[" + byWhere + "]{" + tag + "}" + super.getMessage();
        }
    }

    @Override
    public String toString() {
        if (causeName != null) {
            final String msg = getLocalizedMessage();
            return causeName + (msg == null ? "" : (": " + msg));
        } else {
            return super.toString();
        }
    }
}
