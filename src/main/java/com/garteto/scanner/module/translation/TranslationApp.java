/*
 * Declares an Application subclass that has a public static Application field.
 */
package com.garteto.scanner.module.translation;

import android.app.Application;

public class TranslationApp extends Application {

    public static Application application;
}
