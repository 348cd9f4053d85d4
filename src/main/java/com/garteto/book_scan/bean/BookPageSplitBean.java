/*
 * Holds one half-page image path and the index of the spread it came from in the preview's
 * pageBeans list; edit and delete use that index to reach back to the spread.
 */
package com.garteto.book_scan.bean;

/**
 * 默认已经将数据拆分为一开一页
 */
public class BookPageSplitBean {
    private String pageImagePath;
    private int bookPageBeanIndex;

    public BookPageSplitBean(String pageImagePath, int bookPageBeanIndex) {
        this.pageImagePath = pageImagePath;
        this.bookPageBeanIndex = bookPageBeanIndex;
    }

    public int getBookPageBeanIndex() {
        return bookPageBeanIndex;
    }

    public String getPageImagePath() {
        return pageImagePath;
    }

    public void setBookPageBeanIndex(int bookPageBeanIndex) {
        this.bookPageBeanIndex = bookPageBeanIndex;
    }

    public void setPageImagePath(String pageImagePath) {
        this.pageImagePath = pageImagePath;
    }

}
