/*
 * Holds a PDF path, its password and a status that starts at 0, with no accessors.
 */
package com.garteto.scanner.module.pdf_toolbox.bean;

public class PdfFileItem {
    private String pdfFilePath;
    private String pdfPassword;
    private int status = 0;
}
