/*
 * Exposes a static Application field that this class itself never assigns.
 */
package com.garteto.scanner.module.pdf_toolbox;

import android.app.Application;

public class PdfToolsApp extends Application {

    public static Application application;

}
