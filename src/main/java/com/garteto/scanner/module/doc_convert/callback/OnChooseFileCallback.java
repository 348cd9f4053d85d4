/*
 * Callback interface whose single method hands a FileInfoBean to the implementer on success.
 */
package com.garteto.scanner.module.doc_convert.callback;

import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;

public interface OnChooseFileCallback {
    void onSuccess(FileInfoBean fileInfoBean);
}
