package com.garteto.scanner.module.history_doc.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the document lists, built from a User container row. Item type 1 is a folder (or the
 * conversion-record entry), 2 a document, 3 a divider. fileType mirrors the row's file type: -2
 * folder, -1 document. edit, select and selectPosition hold the list's edit-mode state.
 */
public class DocMultiItemType implements MultiItemEntity {

    private int itemType;
    /**
     * Set for rows of the move screen, which hides the row's more button.
     */
    private boolean moveFile;
    private String displayName;
    private String lastTime;
    private String fileId;
    private int isDir;
    private int childCount;
    private int fileType;
    private String filePath;
    private String filterFilePath;
    private boolean isPDFConvertRecord;
    private boolean importFile;
    private boolean edit;
    private boolean select;
    private int selectPosition;

    public DocMultiItemType(int itemType) {
        this.itemType = itemType;
    }

    public DocMultiItemType(int itemType, boolean moveFile) {
        this.itemType = itemType;
        this.moveFile = moveFile;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isMoveFile() {
        return moveFile;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setIsDir(int isDir) {
        this.isDir = isDir;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilterFilePath() {
        return filterFilePath;
    }

    public void setFilterFilePath(String filterFilePath) {
        this.filterFilePath = filterFilePath;
    }

    public boolean isPDFConvertRecord() {
        return isPDFConvertRecord;
    }

    public void setPDFConvertRecord(boolean PDFConvertRecord) {
        isPDFConvertRecord = PDFConvertRecord;
    }

    public boolean isImportFile() {
        return importFile;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
