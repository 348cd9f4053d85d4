package com.garteto.wm_common.print;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The system print service for tests (Robolectric has none): keeps each submitted job's name and
 * adapter, as the print dialog would receive them.
 */
@Implements(PrintManager.class)
public class ShadowPrintManager {

    public static final List<String> names = new ArrayList<>();
    public static final List<PrintDocumentAdapter> adapters = new ArrayList<>();

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        names.add(printJobName);
        adapters.add(documentAdapter);
        return null;
    }
}
