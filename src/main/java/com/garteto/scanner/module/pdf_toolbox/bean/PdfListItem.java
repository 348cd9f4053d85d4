/*
 * Describes one PDF file row in a list: its path, name, parent directory name, size and modified
 * time, plus a selected flag that a screen can toggle. Every value is a plain field set through
 * the constructor or a setter, and nothing here reads the file system.
 */
package com.garteto.scanner.module.pdf_toolbox.bean;

public class PdfListItem {
    private boolean selected;
    private String pdfFilePath;
    private String pdfFileName;
    private String pdfFileDirName;
    private long pdfFileSize;
    private long pdfFileModifiedTime;

    /**
     * Leaves every string null, the size and time at 0 and the row unselected until the setters
     * fill them.
     */
    public PdfListItem() {
    }

    /**
     * The parameter order differs from the field order, with selected coming last after the file
     * values.
     */
    public PdfListItem(String path, String fileName, String pdfFileDirName, long fileSize, long pdfFileModifiedTime,
                       boolean selected) {
        this.pdfFilePath = path;
        this.pdfFileName = fileName;
        this.pdfFileDirName = pdfFileDirName;
        this.pdfFileSize = fileSize;
        this.pdfFileModifiedTime = pdfFileModifiedTime;
        this.selected = selected;
    }

    public String getPdfFileDirName() {
        return pdfFileDirName;
    }

    public long getPdfFileModifiedTime() {
        return pdfFileModifiedTime;
    }

    public String getPdfFileName() {
        return pdfFileName;
    }

    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public long getPdfFileSize() {
        return pdfFileSize;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setPdfFileDirName(String pdfFileDirName) {
        this.pdfFileDirName = pdfFileDirName;
    }

    public void setPdfFileModifiedTime(long pdfFileModifiedTime) {
        this.pdfFileModifiedTime = pdfFileModifiedTime;
    }

    public void setPdfFileName(String pdfFileName) {
        this.pdfFileName = pdfFileName;
    }

    public void setPdfFilePath(String pdfFilePath) {
        this.pdfFilePath = pdfFilePath;
    }

    public void setPdfFileSize(long pdfFileSize) {
        this.pdfFileSize = pdfFileSize;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // The text leaves out pdfFileModifiedTime.
        return "PdfListItem{" +
                "selected=" + selected +
                ", pdfFilePath='" + pdfFilePath + '\'' +
                ", pdfFileName='" + pdfFileName + '\'' +
                ", pdfFileDirName='" + pdfFileDirName + '\'' +
                ", pdfFileSize=" + pdfFileSize +
                '}';
    }
}
