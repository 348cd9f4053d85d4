/*
 * Application subclass whose only member is a public static Application field, unassigned in this
 * class.
 */
package com.garteto.scanner.module.form_recognition;

import android.app.Application;

public class FormRecApp extends Application {

    public static Application application;
}
