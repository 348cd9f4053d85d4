package com.quavarix.office.word;

/**
 * Bookmark có tên trong một đoạn văn bản.
 */
public abstract class Bookmark extends BookmarkRange{
    /**
     * Tên của Bookmark
     */
    protected String name;

    /**
     * Copy thành phần ngữ cảnh hiện tại và trả về nó
     */
    @Override
    public abstract BookmarkRange clone();

    /**
     * Lấy tên của Bookmark
     */
    public String getName(){
        return this.name;
    }

    /**
     * Thiết lập tên Bookmark
     * @param name
     */
    public void setName(String name){
        this.name = name;
    }
}
