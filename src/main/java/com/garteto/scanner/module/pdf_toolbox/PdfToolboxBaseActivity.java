/*
 * Base activity for the PDF toolbox screens that makes the status and navigation bars translucent
 * on creation and holds one lazily created instance each of a decrypt dialog, a plain loading
 * dialog and a progress loading dialog. Each show method builds its dialog on first use, reuses it
 * on later calls, and updates its text before showing it. The matching dismiss method does nothing
 * if that dialog was never created. Subclasses also get two soft keyboard helpers.
 */
package com.garteto.scanner.module.pdf_toolbox;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garteto.scanner.module.pdf_toolbox.dialog.ProgressLoadingDialog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.PdfDecryptDialog;
import com.garteto.wm_common.utils.StatusBarHelper;
import com.obmeren.lib_base.base.BaseActivity;

public class PdfToolboxBaseActivity extends BaseActivity {

    private PdfDecryptDialog pdfDecryptDialog;
    protected LoadingDialog loadingDialog;
    protected ProgressLoadingDialog progressLoadingDialog;

    protected void dismissPdfDecryptDialog() {
        if (this.pdfDecryptDialog != null) {
            this.pdfDecryptDialog.dismiss();
        }
    }

    protected void dismissProgressLoadingDialog() {
        if (progressLoadingDialog != null) {
            progressLoadingDialog.dismiss();
        }
    }

    protected void dismissSyncLoadingDialog() {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    protected void hideSoftKeyBroad(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate, so every subclass gets this bar styling as long as it calls
        // super.onCreate.
        StatusBarHelper.translateStatusBarAndNavigationBar(this, true);
    }

    protected void showHideSoftKeyBroad() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
    }

    /**
     * Returns the shared dialog so the caller can attach its own listeners; repeated calls only
     * change the file name shown before showing it again.
     */
    protected PdfDecryptDialog showPdfDecryptDialog(String path) {
        if (pdfDecryptDialog == null) {
            pdfDecryptDialog = new PdfDecryptDialog(this);
        }
        this.pdfDecryptDialog.setDecryptFileName(path);
        pdfDecryptDialog.show();
        return pdfDecryptDialog;
    }

    protected void showProgressLoadingDialog(String title, float progress) {
        if (progressLoadingDialog == null) {
            progressLoadingDialog = new ProgressLoadingDialog(this);
        }
        progressLoadingDialog.setTitle(title);
        progressLoadingDialog.setProgress(progress);
        progressLoadingDialog.show();
    }

    protected LoadingDialog showSyncLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
        return loadingDialog;
    }
}
