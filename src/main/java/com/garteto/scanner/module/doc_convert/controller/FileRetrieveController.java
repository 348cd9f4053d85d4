/*
 * Finds document files under fixed root folders supplied by CommonEnum.FileAppleTypeEnum. The five
 * parse methods each walk one root recursively on the caller's thread. Each keeps the non-empty
 * files whose lowercased extension is in a given FileTypeEnum suffix set and returns them
 * converted to FileInfoBean. retrieveFile runs a similar walk on an IO thread, also requires the
 * name to contain a search string, and reports each hit through OnFindNewFileListener as soon as
 * it is found. mSimpleTask holds the current search and is shared by retrieveFile and
 * cancelRetrieve.
 */
package com.garteto.scanner.module.doc_convert.controller;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;
import com.garteto.scanner.module.doc_convert.potr.OnFindNewFileListener;
import com.garteto.wm_common.bean.CommonEnum;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FileRetrieveController {

    /**
     * Holds the latest background search; each retrieveFile call replaces it, so cancelRetrieve
     * only reaches the most recent one.
     */
    private ThreadUtils.SimpleTask<Object> mSimpleTask;

    public void cancelRetrieve() {
        ThreadUtils.cancel(mSimpleTask);
    }

    /**
     * Returns local midnight of the current day in milliseconds by zeroing hour, minute, second
     * and millisecond; at 15:30 it yields today 00:00:00.000.
     */
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Null-safe test that the path exists and is a directory; retrieveFile uses it to reject
     * folders.
     */
    public static boolean isDir(File file) {
        return file != null && file.exists() && file.isDirectory();
    }

    // True if the time is not in the future and not earlier than the start of yesterday
    private boolean isLeasted(long targetTime) {
        long diff = System.currentTimeMillis() - targetTime;
        if (diff < 0)
            return false;

        // One day is 86,400,000 ms, which fits in an int, so the threshold is yesterday's
        // midnight; at 15:30 today, 08:00 yesterday passes and 23:59 two days ago fails.
        return targetTime >= getWeeOfToday() - 1000 * 60 * 60 * 24;

    }

    /**
     * Recursively lists the System root. With null ftes every entry is kept, including folders and
     * empty files. Otherwise only non-empty files whose lowercased extension is in some type's
     * suffix set are kept, so report.PDF matches a set holding pdf.
     */
    public List<FileInfoBean> parseDownloadDir(CommonEnum.FileTypeEnum[] ftes) {
        return FileInfoBean.conversion(FileUtils.listFilesInDirWithFilter(CommonEnum.FileAppleTypeEnum.System.getRootPath(), file -> {
            if (ftes == null)
                return true;
            if (file.isDirectory() || file.length() == 0)
                return false;
            else {
                for (CommonEnum.FileTypeEnum fte : ftes) {
                    if (FileUtils.getFileExtension(file).length() > 0 && fte.getSuffixs().contains(FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT))) {
                        return true;
                    }
                }
            }
            return false;
        }, true));
    }

    /**
     * Applies the same filter as parseDownloadDir to the MYPDF root.
     */
    public List<FileInfoBean> parseMypdf(CommonEnum.FileTypeEnum[] ftes) {
        return FileInfoBean.conversion(FileUtils.listFilesInDirWithFilter(CommonEnum.FileAppleTypeEnum.MYPDF.getRootPath(), file -> {
            if (ftes == null)
                return true;
            if (file.isDirectory() || file.length() == 0)
                return false;
            else {
                for (CommonEnum.FileTypeEnum fte : ftes) {
                    if (FileUtils.getFileExtension(file).length() > 0 && fte.getSuffixs().contains(FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT))) {
                        return true;
                    }
                }
            }
            return false;
        }, true));
    }

    /**
     * Applies the same filter to the QQ root.
     */
    public List<FileInfoBean> parseQQDir(CommonEnum.FileTypeEnum[] ftes) {
        return FileInfoBean.conversion(FileUtils.listFilesInDirWithFilter(CommonEnum.FileAppleTypeEnum.QQ.getRootPath(), file -> {
            if (ftes == null)
                return true;
            if (file.isDirectory() || file.length() == 0)
                return false;
            else {
                for (CommonEnum.FileTypeEnum fte : ftes) {
                    if (FileUtils.getFileExtension(file).length() > 0 && fte.getSuffixs().contains(FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT))) {
                        return true;
                    }
                }
            }
            return false;
        }, true));
    }

    /**
     * Applies the same filter to the WeChat root.
     */
    public List<FileInfoBean> parseWechatDir(CommonEnum.FileTypeEnum[] ftes) {
        return FileInfoBean.conversion(FileUtils.listFilesInDirWithFilter(CommonEnum.FileAppleTypeEnum.WeChat.getRootPath(), file -> {
            if (ftes == null)
                return true;
            if (file.isDirectory() || file.length() == 0)
                return false;
            else {
                for (CommonEnum.FileTypeEnum fte : ftes) {
                    if (FileUtils.getFileExtension(file).length() > 0 && fte.getSuffixs().contains(FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT))) {
                        return true;
                    }
                }
            }
            return false;
        }, true));
    }

    /**
     * Applies the same filter to the WPS root.
     */
    public List<FileInfoBean> parseWpsDir(CommonEnum.FileTypeEnum[] ftes) {
        return FileInfoBean.conversion(FileUtils.listFilesInDirWithFilter(CommonEnum.FileAppleTypeEnum.WPS.getRootPath(), file -> {
            if (ftes == null)
                return true;
            if (file.isDirectory() || file.length() == 0)
                return false;
            else {
                for (CommonEnum.FileTypeEnum fte : ftes) {
                    if (FileUtils.getFileExtension(file).length() > 0 && fte.getSuffixs().contains(FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT))) {
                        return true;
                    }
                }
            }
            return false;
        }, true));
    }


    /**
     * Starts an asynchronous search. Matches reach the listener on the IO worker thread while the
     * walk is still running, not on the caller's thread.
     */
    public void retrieveFile(final String search, CommonEnum.FileAppleTypeEnum fileAppleTypeEnum, CommonEnum.FileTypeEnum[] fileTypeEnums, OnFindNewFileListener listener) {
        // Cancels the earlier search first; that scan stops reporting once its filter next sees
        // isCanceled.
        ThreadUtils.cancel(mSimpleTask);
        ThreadUtils.executeByIo(mSimpleTask = new ThreadUtils.SimpleTask<Object>() {

            @Override
            public Object doInBackground() throws Throwable {
                long beginTime = System.currentTimeMillis();
                FileUtils.listFilesInDirWithFilter(fileAppleTypeEnum.getRootPath(), file -> {
                    // Checked for every file: after cancellation each remaining file is rejected
                    // before the listener can be called.
                    if (isCanceled()) {
                        return false;
                    }
                    if (fileTypeEnums == null)
                        return true;
                    if (isDir(file) || file.length() == 0 || file.getName() == null) {
                        return false;
                    } else if (file.getName().contains(search)) {
                        for (CommonEnum.FileTypeEnum fte : fileTypeEnums) {
                            if (FileUtils.getFileExtension(file).length() > 0 && fte.getSuffixs().contains(FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT))) {
                                // Reports each match immediately, one FileInfoBean per call,
                                // before the scan finishes.
                                listener.onFindNewFile(FileInfoBean.conversion(file));
                                return true;
                            }
                        }
                    }
                    return false;
                }, true);
                // The walk's returned list is discarded, so results travel only through the
                // listener; this logs the total scan time in milliseconds.
                Log.i("file", "本次扫描用时:" + (System.currentTimeMillis() - beginTime) + "  毫秒");
                return "OK";
            }

            // Nothing is done on completion, because matches were already delivered during the
            // walk.
            @Override
            public void onSuccess(Object result) {
            }
        });
    }

}
