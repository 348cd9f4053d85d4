/*
 * Receives one FileInfoBean per call; retrieveFile invokes it for each matching file during its
 * scan.
 */
package com.garteto.scanner.module.doc_convert.potr;

import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;

public interface OnFindNewFileListener {

    void onFindNewFile(FileInfoBean fileInfoBean);

}
