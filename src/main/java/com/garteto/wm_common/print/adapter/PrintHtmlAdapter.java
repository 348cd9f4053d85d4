package com.garteto.wm_common.print.adapter;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

/**
 * Prints a web page through the WebView's own adapter and reports when the print dialog is done.
 */
public class PrintHtmlAdapter extends PrintDocumentAdapter {
    private final PrintDocumentAdapter delegate;
    private final PrintListener printListener;

    public PrintHtmlAdapter(PrintDocumentAdapter delegate, PrintListener printListener) {
        this.delegate = delegate;
        this.printListener = printListener;
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        delegate.onLayout(oldAttributes, newAttributes, cancellationSignal, callback, extras);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        delegate.onWrite(pages, destination, cancellationSignal, callback);
    }

    @Override
    public void onFinish() {
        delegate.onFinish();
        if (printListener != null) {
            printListener.finish();
        }
    }

    public interface PrintListener {
        void finish();
    }
}
