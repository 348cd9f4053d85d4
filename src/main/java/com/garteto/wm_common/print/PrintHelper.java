package com.garteto.wm_common.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.print.PrintJob;
import android.print.PrintManager;

/**
 * 图片打印：交给支持库的 PrintHelper 打印，并能取回它提交的打印任务，以便跟踪任务状态
 */
public class PrintHelper {

    public interface OnPrintFinishCallback {
        void onFinish();
    }

    private final Context context;
    private final android.support.v4.print.PrintHelper helper;
    private String jobName;

    public PrintHelper(Context context) {
        this.context = context;
        this.helper = new android.support.v4.print.PrintHelper(context);
    }

    public void setScaleMode(int scaleMode) {
        helper.setScaleMode(scaleMode);
    }

    public void printBitmap(String jobName, Bitmap bitmap, final OnPrintFinishCallback callback) {
        this.jobName = jobName;
        helper.printBitmap(jobName, bitmap, callback == null ? null : new android.support.v4.print.PrintHelper.OnPrintFinishCallback() {
            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }

    /**
     * 本次提交的打印任务（打印服务中同名的最新任务），没有时为 null
     */
    public PrintJob getPrintJob() {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        if (printManager == null || jobName == null) {
            return null;
        }
        PrintJob job = null;
        for (PrintJob printJob : printManager.getPrintJobs()) {
            if (jobName.equals(printJob.getInfo().getLabel())) {
                job = printJob;
            }
        }
        return job;
    }
}
