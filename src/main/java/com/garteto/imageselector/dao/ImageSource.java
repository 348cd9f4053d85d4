/*
 * Queries the external images MediaStore for PNG and JPEG rows, newest modified first, and groups
 * them into Folder objects by bucket. For each row, a Folder is built from the bucket id and name
 * and matched against the list with contains and indexOf, so grouping depends on Folder's
 * equality. Both loaders put an "all pictures" folder at index 0, with the newest kept picture as
 * its cover. loadBeforeQ works with file paths from the DATA column and drops small, missing or
 * excluded files. loadQ builds content URI strings from the row id and runs no file checks.
 */
package com.garteto.imageselector.dao;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.garteto.imageselector.bean.Folder;
import com.garteto.imageselector.bean.Picture;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据Q以前/后分为两套加载逻辑
 */
public class ImageSource {
    /**
     * 所有照片所处的文件夹索引，对应的文件夹固定为 ALL(自定义)
     */
    private static final int INDEX_ALL_PHOTOS = 0;

    /**
     * Rows whose display name is exactly this are removed by the query itself, so neither loader
     * sees them.
     */
    private static final String FILTER_SELF_FILE_NAME = "pic.jpg";
    /**
     * loadBeforeQ skips any picture whose parent directory path contains this text; loadQ does not
     * use it.
     */
    private static final String FILTER_SELF_DIR_NAME = "mirolix";

    /**
     * DATA supplies the file path used before Q, and _ID is used to build the content URI on Q.
     */
    private static final String[] projection = new String[]{MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_MODIFIED};

    /**
     * The three placeholders bind to selectionArgs in order: either of the two MIME types, and a
     * display name other than the excluded one.
     */
    private static final String selection =
            "(" + MediaStore.Images.Media.MIME_TYPE + " = ? OR "
                    + MediaStore.Images.Media.MIME_TYPE + " = ?) AND "
                    + MediaStore.Images.Media.DISPLAY_NAME + " != ? ";

    private static final String[] selectionArgs = new String[]{
            "image/png",
            "image/jpeg",
            FILTER_SELF_FILE_NAME};

    /**
     * Because rows come newest first, the first picture added to each folder becomes its cover.
     */
    private static final String order = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

    private final Application app;

    public ImageSource(Application app) {
        this.app = app;
    }

    /**
     * Android Q 之前适配
     */
    public List<Folder> loadBeforeQ() {
        // If the query returns null, the result is an empty list with no all-pictures folder.
        Cursor cursor = app.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        selectionArgs,
                        order);
        List<Folder> mFolders = new ArrayList<>();
        if (null != cursor) {
            Folder allPhotosFolder = new Folder();
            allPhotosFolder.setFolderName("所有图片");
            allPhotosFolder.setId("ALL");

            while (cursor.moveToNext()) {
                try {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                    String folderId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                    String folderName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String picPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));

                    // Rows without a path are skipped instead of building a File from null.
                    if (null == picPath) continue;
                    final File file = new File(picPath);
                    /*
                    过滤文件
                     */
                    String directoryPathName;
                    // A path with no parent gets an empty directory string, so the contains check
                    // below still works.
                    if (file.getParentFile() != null) {
                        directoryPathName = file.getParentFile().getAbsolutePath();
                    } else {
                        directoryPathName = "";
                    }
                    // For example, an 8000-byte file is dropped, while a 20000-byte file in a
                    // bucket not seen before creates that folder with itself as the cover.
                    if (file.exists() && file.length() > 10240 && !directoryPathName.contains(FILTER_SELF_DIR_NAME)) {
                        Folder folder = new Folder();
                        folder.setId(folderId);
                        folder.setFolderName(folderName);
                        // The first row of a bucket creates the folder and sets its cover. Later
                        // rows are added to the instance already in the list, found through
                        // indexOf.
                        if (!mFolders.contains(folder)) {
                            folder.setCoverPath(picPath);
                            folder.addPicture(new Picture(id,picPath));
                            mFolders.add(folder);
                        } else {
                            Folder f = mFolders.get(mFolders.indexOf(folder));
                            f.addPicture(new Picture(id,picPath));
                        }
                        // Every kept picture also goes into the all-pictures folder as its own
                        // Picture instance.
                        allPhotosFolder.addPicture(new Picture(id,picPath));
                    }
                } catch (Throwable e) {
                    // 跳过读取失败的记录
                }
            }
            // The cover is set only when something was kept, but the all-pictures folder is
            // inserted at index 0 even when it is empty.
            if (allPhotosFolder.getPictureCount() > 0) {
                allPhotosFolder.setCoverPath(allPhotosFolder.getPictureList().get(0).getPicturePath());
            }
            // Inserted after the loop, so every bucket folder moves down one place and callers can
            // rely on index 0.
            mFolders.add(INDEX_ALL_PHOTOS, allPhotosFolder);
            // A failing row is swallowed inside the loop, so the loop always finishes and this
            // close is always reached.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return mFolders;
    }

    /**
     * Android Q+
     */
    public Flowable<List<Folder>> loadQ() {
        Cursor cursor = app.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        selectionArgs,
                        order);
        List<Folder> folders = new ArrayList<>();
        if (null != cursor) {
            try {
                Folder allPhotosFolder = new Folder();
                allPhotosFolder.setFolderName("所有图片");
                allPhotosFolder.setId("ALL");
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                    String folderId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                    String folderName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    // For example, row id 42 gives the external images URI followed by "/42". This
                    // string is stored as both the picture path and the cover.
                    Uri picUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
                            + File.separator + id);
                    String picPath = picUri.toString();
                    Folder folder = new Folder();
                    folder.setId(folderId);
                    folder.setFolderName(folderName);
                    if (!folders.contains(folder)) {
                        folder.setCoverPath(picPath);
                        folder.addPicture(new Picture(id,picPath));
                        folders.add(folder);
                    } else {
                        Folder f = folders.get(folders.indexOf(folder));
                        f.addPicture(new Picture(id, picPath));
                    }
                    allPhotosFolder.addPicture(new Picture(id,picPath));
                }
                if (allPhotosFolder.getPictureCount() > 0) {
                    allPhotosFolder.setCoverPath(allPhotosFolder.getPictureList().get(0).getPicturePath());
                }
                folders.add(INDEX_ALL_PHOTOS,allPhotosFolder);
            } catch (Throwable e) {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                return Flowable.fromArray(folders);
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // fromArray with a single list emits that list as one item and then completes.
        return Flowable.fromArray(folders);
    }
}
