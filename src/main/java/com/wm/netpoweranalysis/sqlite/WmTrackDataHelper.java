/*
 * Keeps a queue of track-data text in a SQLite table, with a retry count for each row and a
 * sending flag stored as text. The shared helper is expected to go through createDataBase, which
 * copies a bundled asset file into the app's databases folder when no file exists yet. It then
 * goes through openDataBase, which opens that file into myDatabase and creates the table if it is
 * absent. Insert, update, delete and every find work only through myDatabase, and each quietly
 * returns an empty or zero result while it is null. The synchronized data methods share the
 * instance lock, so calls through the singleton run one at a time.
 */
package com.wm.netpoweranalysis.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.wm.common.CommonConfig;
import com.wm.common.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class WmTrackDataHelper extends SQLiteOpenHelper {

    public SQLiteDatabase myDatabase;
    /**
     * These names and the version are static, so the four-argument constructor overwrites them for
     * every instance, and the path code below reads whichever values were set last.
     */
    public static int _DBVersion = 1;
    public static String _TableName = "GartetoTrack";
    public static String _DBName = "WmCommonData.db";
    /**
     * Filled in by each constructor; checkDataBase, copyDataBase and openDataBase all build the
     * file path as DB_PATH + _DBName.
     */
    public static String DB_PATH = "";

    /**
     * Inserted rows only supply _TRACK_DATA, so these defaults decide the starting state: retry
     * count 0, sending flag the text 'false', and the current time in _UPTIME.
     */
    public final String SQL = "CREATE TABLE IF NOT EXISTS " + _TableName + "( _id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "_TRACK_DATA TEXT, _RETRY_COUNT INTEGER DEFAULT 0, _IS_SENDING VARCHAR(10) DEFAULT 'false', _UPTIME DATETIME NOT NULL DEFAULT current_timestamp);";

    /**
     * The given context goes only to the superclass; the databases folder is taken from the
     * CommonConfig context instead.
     */
    public WmTrackDataHelper(Context context) {
        super(context, _DBName, null, _DBVersion);
        if (Build.VERSION.SDK_INT >= 4.2) {
            DB_PATH = CommonConfig.getInstance().getContext().getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = "/data/data/" + CommonConfig.getInstance().getContext().getPackageName() + "/databases/";
        }
    }

    public WmTrackDataHelper(Context context, String name,
                             SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        _DBName = name;
        _DBVersion = version;
        if (Build.VERSION.SDK_INT >= 4.2) {
            DB_PATH = CommonConfig.getInstance().getContext().getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = "/data/data/" + CommonConfig.getInstance().getContext().getPackageName() + "/databases/";
        }

    }

    /**
     * Only checks that the file exists, not that it holds the expected table.
     */
    private boolean checkDataBase() {

        String myPath = DB_PATH + _DBName;
        File filepath = new File(myPath);
        return filepath.exists();

    }

    /**
     * Streams the asset that has the same name as the database into DB_PATH + _DBName, replacing
     * whatever file is already there.
     */
    private void copyDataBase() throws IOException {
        String TAG = "CREATE_DB";
        LogUtil.e(TAG, "***copy db***");

        // Path to the just created empty db
        String outFileName = DB_PATH + _DBName;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        // The output file is already opened, and so truncated, by this point; if the asset cannot
        // be opened, the target file is left empty and the IOException goes up to createDataBase.
        InputStream myInput = null;
        try {
            //Open your local db as the input stream
            myInput = CommonConfig.getInstance().getContext().getAssets().open(_DBName);
            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // Copies in chunks of up to 1024 bytes until read reports the end of the stream with
            // -1.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } finally {
            //Close the streams
            try {
                if (myInput != null) {
                    myInput.close();
                }
            } finally {
                // The nested finally closes the output even if closing the input throws.
                myOutput.close();
            }
        }

    }


    /**
     * Returns the number of rows removed, which is 0 or 1 because _id is the primary key; any
     * exception is swallowed and 0 is returned.
     */
    public synchronized int delete(int _id) {
        String TAG = "GartetoTrackUtil";
        if (myDatabase == null) {
            return 0;
        }
        int result = 0;
        try {
            result = myDatabase.delete(_TableName, "_id=?",
                    new String[]{String.valueOf(_id)});
            // Both outcomes are logged at error level, with a message chosen by whether a row
            // matched.
            if (result == 0) {
                LogUtil.e(TAG, "delete  id=" + _id
                        + ",删除失败");
            } else {
                LogUtil.e(TAG, "delete  id=" + _id
                        + "删除成功");
            }
        } catch (Exception e) {
        }
        return result;
    }


    public static volatile WmTrackDataHelper uniqueInstance = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * helper. Only the first caller's context is used, and later contexts are ignored.
     */
    public static WmTrackDataHelper getInstance(Context context) {
        if (uniqueInstance == null) {
            synchronized (WmTrackDataHelper.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new WmTrackDataHelper(context);
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * Not synchronized with the data methods; after this runs, each of them returns its empty
     * result until openDataBase runs again.
     */
    public void closeDatabase() {
        if (myDatabase != null) {
            myDatabase.close();
            myDatabase = null;
        }
    }

    /**
     * When no file exists, getReadableDatabase makes the helper create one, which also runs
     * onCreate and makes the table. close then releases that connection before the asset copy
     * overwrites the file. A copy failure is only logged, and the file is left in whatever state
     * the copy reached.
     */
    public void createDataBase() {
        String TAG = "CREATE_DB";
        boolean dbExist = checkDataBase();
        LogUtil.e(TAG, "dbExist ===" + dbExist);
        if (dbExist) {
            //do nothing - database already exists
        } else {
            //By calling this method, an empty database will be created into the default system
            //path of your application so we are gonna be able to overwrite that database
            //with our database.

            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();
                LogUtil.e(TAG, "createDatabase database created");
            } catch (IOException e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * An _id of -1 selects a page of rows whose _IS_SENDING equals param[0], in _id order. Any
     * other _id fetches just that row and ignores offset, pageSize and param. The limit string is
     * offset,pageSize, so offset 20 with pageSize 10 returns at most matches 21 to 30. A param
     * array of the wrong length throws inside the try and yields an empty list.
     */
    public synchronized List<TrackData> findByIsSending(int _id, int offset, int pageSize, String[] param) {
        List<TrackData> datas = new ArrayList<>();
        if (myDatabase == null) {
            return datas;
        }
        Cursor cursor = null;
        try {
            if (_id == -1) {
                cursor = myDatabase.query(_TableName, null, "_IS_SENDING=?",
                        param, null, null, "_id asc",
                        offset + "," + pageSize);
            } else {
                cursor = myDatabase.query(_TableName, new String[]{"_id",
                                "_TRACK_DATA", "_RETRY_COUNT", "_IS_SENDING"}, "_id=?",
                        new String[]{String.valueOf(_id)}, null, null, null);
            }
            // Columns are looked up by name, so the paged branch, which selects every column
            // including _UPTIME, and the single-row branch map rows the same way.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String trackDate = cursor.getString(cursor.getColumnIndex("_TRACK_DATA"));
                int retry = cursor.getInt(cursor.getColumnIndex("_RETRY_COUNT"));
                String sending = cursor.getString(cursor.getColumnIndex("_IS_SENDING"));
                datas.add(new TrackData(id, trackDate, retry, sending));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }

    /**
     * Works in the same two modes as findByIsSending, but the page is filtered on _RETRY_COUNT
     * equal to param[0]. The count is passed as text, and SQLite applies the column's integer
     * affinity, so "0" matches a stored 0.
     */
    public synchronized List<TrackData> findByRetryCount(int _id, int offset, int pageSize, String[] param) {
        List<TrackData> datas = new ArrayList<>();
        if (myDatabase == null) {
            return datas;
        }
        Cursor cursor = null;
        try {
            if (_id == -1) {
                cursor = myDatabase.query(_TableName, null, "_RETRY_COUNT=?",
                        param, null, null, "_id asc",
                        offset + "," + pageSize);
            } else {
                cursor = myDatabase.query(_TableName, new String[]{"_id",
                                "_TRACK_DATA", "_RETRY_COUNT", "_IS_SENDING"}, "_id=?",
                        new String[]{String.valueOf(_id)}, null, null, null);
            }
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String trackDate = cursor.getString(cursor.getColumnIndex("_TRACK_DATA"));
                int retry = cursor.getInt(cursor.getColumnIndex("_RETRY_COUNT"));
                String sending = cursor.getString(cursor.getColumnIndex("_IS_SENDING"));
                datas.add(new TrackData(id, trackDate, retry, sending));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }

    /**
     * param must hold two values in this order: the sending flag, then the retry count. For
     * example, {"false", "0"} pages through rows that are neither marked as sending nor retried.
     */
    public synchronized List<TrackData> findByIsSendingWithRetryCount(int _id, int offset, int pageSize, String[] param) {
        List<TrackData> datas = new ArrayList<>();
        if (myDatabase == null) {
            return datas;
        }
        Cursor cursor = null;
        try {
            if (_id == -1) {
                cursor = myDatabase.query(_TableName, null, "_IS_SENDING=? AND _RETRY_COUNT=?",
                        param, null, null, "_id asc",
                        offset + "," + pageSize);
            } else {
                cursor = myDatabase.query(_TableName, new String[]{"_id",
                                "_TRACK_DATA", "_RETRY_COUNT", "_IS_SENDING"}, "_id=?",
                        new String[]{String.valueOf(_id)}, null, null, null);
            }
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String trackDate = cursor.getString(cursor.getColumnIndex("_TRACK_DATA"));
                int retry = cursor.getInt(cursor.getColumnIndex("_RETRY_COUNT"));
                String sending = cursor.getString(cursor.getColumnIndex("_IS_SENDING"));
                datas.add(new TrackData(id, trackDate, retry, sending));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }

    /**
     * Pages through every row with no filter, because the empty selection string adds no WHERE
     * clause; the single-row mode works as in the other finds.
     */
    public synchronized List<TrackData> findAll(int _id, int offset, int pageSize) {
        List<TrackData> datas = new ArrayList<>();
        if (myDatabase == null) {
            return datas;
        }
        Cursor cursor = null;
        try {
            if (_id == -1) {
                cursor = myDatabase.query(_TableName, null, "",
                        null, null, null, "_id asc",
                        offset + "," + pageSize);
            } else {
                cursor = myDatabase.query(_TableName, new String[]{"_id",
                                "_TRACK_DATA", "_RETRY_COUNT", "_IS_SENDING"}, "_id=?",
                        new String[]{String.valueOf(_id)}, null, null, null);
            }
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String trackDate = cursor.getString(cursor.getColumnIndex("_TRACK_DATA"));
                int retry = cursor.getInt(cursor.getColumnIndex("_RETRY_COUNT"));
                String sending = cursor.getString(cursor.getColumnIndex("_IS_SENDING"));
                datas.add(new TrackData(id, trackDate, retry, sending));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }

    /**
     * Stores only the text, and all other columns take their defaults. Returns true when SQLite
     * gives back a row id, and false on -1 or on any swallowed exception.
     */
    public synchronized boolean insert(String tdata) {
        if (myDatabase == null) {
            return false;
        }
        ContentValues contentValues = null;
        long result = -1L;
        try {
            contentValues = new ContentValues();
            contentValues.put("_TRACK_DATA", tdata);
            result = myDatabase.insert(_TableName, null, contentValues);
        } catch (Exception e) {
        }
        return result != -1;
    }

    /**
     * Runs when the helper itself creates a new file, for example from getReadableDatabase in
     * createDataBase or tabIsExist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL);

    }

    public void onDestroyed() {
        closeDatabase();
    }


    /**
     * Drops the table; openDataBase creates it again when it finds it missing.
     */
    @Override
    public void onUpgrade(
            SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE " + _TableName);
    }

    /**
     * Opens the file directly, apart from the helper's own connection, in read-write mode because
     * no read-only flag is passed. The table check uses a separate helper connection that
     * tabIsExist closes, and the CREATE then runs on myDatabase. openDatabase throws rather than
     * returning null, so the result is true whenever this method returns.
     */
    public boolean openDataBase() {
        myDatabase = SQLiteDatabase.openDatabase(DB_PATH + _DBName, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        if (!tabIsExist(_TableName)) {
            myDatabase.execSQL(SQL);
        }
        return myDatabase != null;
    }

    /**
     * Counts sqlite_master entries of type table that carry the trimmed name; a null name or any
     * exception gives false.
     */
    public boolean tabIsExist(String tabName) {
        boolean result = false;
        if (tabName == null) {
            return false;
        }
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =?";
            cursor = db.rawQuery(sql, new String[]{tabName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }

        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
            // This closes the helper's own connection, not myDatabase, which stays open.
            if (null != db) {
                db.close();
            }
        }
        return result;
    }

    /**
     * Overwrites all three columns of the row at once, so callers pass the current text along with
     * the new retry count and flag. No result is reported, and an unknown _id or any exception
     * changes nothing.
     */
    public synchronized void update(int _id, String tdata, int retry, String issending) {
        if (myDatabase == null) {
            return;
        }
        ContentValues cv = null;
        try {
            cv = new ContentValues();
            cv.put("_TRACK_DATA", tdata);
            cv.put("_RETRY_COUNT", retry);
            cv.put("_IS_SENDING", issending);
            myDatabase.update(_TableName, cv, "_id=?",
                    new String[]{String.valueOf(_id)});
        } catch (Exception e) {
        }
    }
}
