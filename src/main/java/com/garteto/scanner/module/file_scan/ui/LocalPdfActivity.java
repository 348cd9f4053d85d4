package com.garteto.scanner.module.file_scan.ui;

/**
 * The local PDF list (route /main/htmlPdf_preview/, in no route table). Callers name only the
 * folder it shows after a print export: the personal folder.
 */
public class LocalPdfActivity {

    public static final String PDF_PERSONAL_FOLDER = "pdf_personal_folder";
}
