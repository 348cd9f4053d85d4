/*
 * Listener interface that reports upload progress as a long total size plus an int progress value.
 */
package com.garteto.scanner.module.doc_convert.callback;

public interface UploadProgressListener {
    void onProgress(long totlaSize, int progress);
}
