/*
 * Application subclass exposing a public static Application field for shared access.
 */
package com.garteto.scanner.module.usercenter;

import android.app.Application;

public class UserCenterApp extends Application {
    public static Application application;
}
