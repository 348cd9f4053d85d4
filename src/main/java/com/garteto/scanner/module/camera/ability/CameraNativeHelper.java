/*
 * Static entry points for native camera setup and teardown. init schedules a task on
 * CameraThreadPool, and release frees the model held by the IDcardQualityProcess singleton.
 */
package com.garteto.scanner.module.camera.ability;

import android.content.Context;

public class CameraNativeHelper {

    public static void init(final Context context, final String key, final CameraNativeInitCallback callback) {
        CameraThreadPool.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void release() {
        IDcardQualityProcess.getInstance().releaseModel();
    }


    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

}
