/*
 * Application subclass holding a single public static Application reference.
 */
package com.garteto.scanner.module.doc_convert;

import android.app.Application;

public class PdfConvertApp extends Application {
    public static Application dcApplication;
}
