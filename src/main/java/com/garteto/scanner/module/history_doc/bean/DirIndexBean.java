/*
 * Holds a directory's name and ID, both set by the constructor and replaceable through setters,
 * plus a selection flag that starts false until setSelect changes it.
 */
package com.garteto.scanner.module.history_doc.bean;

public class DirIndexBean {

    /**
     * 目录名称
     */
    private String dirName;
    /**
     * 目录ID
     */
    private String fileID;

    /**
     * 是否勾选
     */
    private boolean isSelect;

    public DirIndexBean(String dirName, String fileID) {
        this.dirName = dirName;
        this.fileID = fileID;
    }

    public String getDirName() {
        return dirName;
    }

    public String getFileID() {
        return fileID;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
