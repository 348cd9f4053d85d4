/*
 * Packages a file path and a decode listener as a Runnable, so the decode step in BitmapUtil runs
 * on whichever thread executes it.
 */
package com.garteto.wm_common.utils;

public final class DecodeBitmapFromFilePathRunnable implements Runnable {
    public final String filePath;
    public final BitmapUtil.OnDecodeBitmapListener listener;

    public DecodeBitmapFromFilePathRunnable(String filePath, BitmapUtil.OnDecodeBitmapListener listener) {
        this.filePath = filePath;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Path and listener are final and set once in the constructor, so each run repeats the
        // same call.
        BitmapUtil._lambda$decodeBitmapFromFilePath$0(filePath, listener);
    }
}
