/*
 * Application subclass exposing a public static, writable Application field.
 */
package com.garteto.scanner.module.history_doc;

import android.app.Application;

public class HistoryDocApp extends Application {
    public static Application application;
}
