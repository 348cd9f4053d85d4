/*
 * Sorts File objects newest first by lastModified(). A file stamped 500 precedes one stamped 300,
 * and equal times tie at 0.
 */
package com.garteto.scanner.module.doc_convert.comparator;

import java.io.File;
import java.util.Comparator;

public class RecordListComparator implements Comparator<File> {
    @Override
    public int compare(File o1, File o2) {
        if (o1.lastModified() > o2.lastModified()) {
            return -1;
        } else if (o1.lastModified() < o2.lastModified()) {
            return 1;
        } else {
            return 0;
        }
    }
}
