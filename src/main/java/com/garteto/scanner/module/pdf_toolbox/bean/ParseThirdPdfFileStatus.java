package com.garteto.scanner.module.pdf_toolbox.bean;

/**
 * State of importing a PDF handed over by another app: status 0 started, 1 finished. A finished
 * import holds either the copied file's path or an error message.
 */
public class ParseThirdPdfFileStatus {

    private int status;
    private String pdfFilePath;
    private String errorMsg;

    public ParseThirdPdfFileStatus(int status, String pdfFilePath, String errorMsg) {
        this.status = status;
        this.pdfFilePath = pdfFilePath;
        this.errorMsg = errorMsg;
    }

    public int getStatus() {
        return status;
    }

    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
