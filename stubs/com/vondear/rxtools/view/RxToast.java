// Stand-in for RxTools' RxToast (com.vondear.rxtools.view), which no registry serves: shows a
// toast, replacing the one still on screen.
package com.vondear.rxtools.view;

import android.content.Context;
import android.widget.Toast;

public class RxToast {

    private static Toast current;

    public static void showToast(Context context, String content, int duration) {
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context.getApplicationContext(), content, duration);
        current.show();
    }
}
