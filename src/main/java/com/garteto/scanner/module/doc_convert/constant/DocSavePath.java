/*
 * Builds two absolute paths under external storage, a mirolix root folder and its doc_convert
 * subfolder, computed once when the class loads.
 */
package com.garteto.scanner.module.doc_convert.constant;

import android.os.Environment;

import java.io.File;

public class DocSavePath {

    public static final String saveDirRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mirolix";
    public static final String docSaveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mirolix" + File.separator + "doc_convert";
}
