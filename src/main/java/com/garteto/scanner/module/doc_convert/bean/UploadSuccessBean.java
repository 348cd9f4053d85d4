/*
 * Holds four int values, for the next part, next size, next sleep and size, as plain get/set
 * fields with no checks. Each stays 0 until set.
 */
package com.garteto.scanner.module.doc_convert.bean;

public class UploadSuccessBean {
    private int nextpart;
    private int nextsize;
    private int nextsleep;
    private int size;

    public int getNextpart() {
        return nextpart;
    }

    public int getNextsize() {
        return nextsize;
    }

    public int getNextsleep() {
        return nextsleep;
    }

    public int getSize() {
        return size;
    }

    public void setNextpart(int nextpart) {
        this.nextpart = nextpart;
    }

    public void setNextsize(int nextsize) {
        this.nextsize = nextsize;
    }

    public void setNextsleep(int nextsleep) {
        this.nextsleep = nextsleep;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
