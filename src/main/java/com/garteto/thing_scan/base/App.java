/*
 * Application subclass that adds nothing to BaseApplication's start-up.
 */
package com.garteto.thing_scan.base;

import com.garteto.wm_common.base.BaseApplication;

public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
