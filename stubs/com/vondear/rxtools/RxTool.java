// Stand-in for RxTools (com.vondear.rxtools), which no registry serves: keeps the application
// context.
package com.vondear.rxtools;

import android.content.Context;

public class RxTool {

    private static Context context;

    public static void init(Context context) {
        RxTool.context = context.getApplicationContext();
    }
}
