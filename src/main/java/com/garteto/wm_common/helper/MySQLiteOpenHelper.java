/*
 * Upgrades the greenDAO database by handing the work to MigrationHelper.migrate for the User and
 * HistoryFileBean tables. It supplies callbacks that drop and recreate every generated table
 * through DaoMaster.
 */
package com.garteto.wm_common.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.anye.greendao.gen.DaoMaster;
import com.anye.greendao.gen.HistoryFileBeanDao;
import com.anye.greendao.gen.UserDao;
import com.garteto.wm_common.old.pref.Preferences;

import org.greenrobot.greendao.database.Database;

class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    private static final String TAG = "MySQLiteOpenHelper";

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.d(TAG,"---onUpgrade--调用了");
        // These callbacks let MigrationHelper drop and rebuild the generated tables; the ifExists
        // and ifNotExists flags are passed straight to DaoMaster.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
                Log.d(TAG,"---onCreateAllTables--调用了");
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
                Log.d(TAG,"---onDropAllTables--调用了");
            }

            @Override
            public void onUpgradeSuccess() {
                Log.d(TAG,"---onUpgradeSuccess--调用了");
                // Records 5 as curDbVersion in preferences, a fixed number not taken from
                // newVersion.
                Preferences.getSharedPreference().putValue("curDbVersion", 5);
            }

            @Override
            public void onUpgradeError(String errorString) {
                // A failed migration is only logged; no preference is written and nothing is
                // rethrown here.
                Log.d(TAG,"---onUpgradeError--调用了");
            }
        },
                UserDao.class,
                HistoryFileBeanDao.class);
    }
}
