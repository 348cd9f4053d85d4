/*
 * Result holder for a PDF compression: the output path on success, or a null path plus the error
 * message on failure, as set by ShareToWxViewModel.compressPdf.
 */
package com.garteto.wm_common.upload_and_share;

public class CompressPdfStatus {
    private String pdfFile;
    private String errorMessage;

    public CompressPdfStatus(String pdfFile, String errorMessage) {
        this.pdfFile = pdfFile;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getPdfFile() {
        return pdfFile;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setPdfFile(String pdfFile) {
        this.pdfFile = pdfFile;
    }
}
