/*
 * Orders FileInfoBean items newest first by their lastModified field. A larger value sorts
 * earlier, so 200 comes before 100, and equal values compare as 0.
 */
package com.garteto.scanner.module.doc_convert.comparator;

import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;

import java.util.Comparator;

public class FileChooseListComparator implements Comparator<FileInfoBean> {
    @Override
    public int compare(FileInfoBean o1, FileInfoBean o2) {
        if (o1.lastModified > o2.lastModified) {
            return -1;
        } else if (o1.lastModified < o2.lastModified) {
            return 1;
        } else {
            return 0;
        }
    }
}
