package com.garteto.scanner.module.camera.ability;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads of the camera: a shared pool for capture and focus work, and one single
 * thread that handles preview frames in order.
 */
public class CameraThreadPool {

    private static final ExecutorService pool = Executors.newCachedThreadPool();
    private static final ExecutorService singlePool = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        pool.execute(runnable);
    }

    public static void executeOnSingleThreadPool(Runnable runnable) {
        singlePool.execute(runnable);
    }

    /**
     * Focus here is requested per frame or per tap (see the controls); no repeating focus timer
     * is started, so there is nothing to stop.
     */
    public static void cancelAutoFocusTimer() {
    }
}
