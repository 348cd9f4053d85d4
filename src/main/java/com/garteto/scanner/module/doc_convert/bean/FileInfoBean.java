/*
 * Describes one file for the list adapters: its name, path, extension, modification time and size,
 * an icon resource picked by extension, and the UI flags isSelect and isEdit. Beans are built from
 * File objects by conversion, and because the class is Serializable they can be passed in an
 * Intent or Bundle.
 */
package com.garteto.scanner.module.doc_convert.bean;

import com.blankj.utilcode.util.FileUtils;
import com.garteto.wm_common.bean.CommonEnum;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileInfoBean implements Serializable {
    public String fileName;
    public String filePath;
    public String suffix;
    public long lastModified;
    public long fileLength;
    public int icon;
    public boolean isSelect;
    public boolean isEdit;

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Wraps the file in a one-element list and reuses the list version. It returns null when that
     * call yields no bean.
     */
    public static FileInfoBean conversion(File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        List<FileInfoBean> fileInfoBeans = conversion(files);
        if (fileInfoBeans.size() == 1) {
            return fileInfoBeans.get(0);
        } else {
            return null;
        }
    }


    public static List<FileInfoBean> conversion(List<File> files) {
        List<FileInfoBean> resultList = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                FileInfoBean docInfo = new FileInfoBean();
                // The icon comes from the first FileTypeEnum whose suffix list contains the
                // extension. If none matches, icon stays 0.
                for (CommonEnum.FileTypeEnum fileTypeEnum : CommonEnum.FileTypeEnum.values()) {
                    if (fileTypeEnum.getSuffixs().contains(FileUtils.getFileExtension(file))) {
                        docInfo.icon = fileTypeEnum.getIcon();
                        break;
                    }
                }

                // Null entries are skipped, so the result can be shorter than the input list.
                if (file != null) {
                    docInfo.filePath = file.getAbsolutePath();
                    docInfo.suffix = FileUtils.getFileExtension(file);
                    docInfo.fileName = file.getName();
                    docInfo.lastModified = file.lastModified();
                    docInfo.fileLength = file.length();
                    resultList.add(docInfo);
                }
            }
        }

        return resultList;
    }


}
