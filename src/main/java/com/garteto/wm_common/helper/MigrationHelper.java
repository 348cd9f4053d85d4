package com.garteto.wm_common.helper;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Upgrades greenDAO tables without losing rows: each table is copied to a temporary table, all
 * tables are dropped and created anew, and the columns that both versions have are copied back.
 */
public class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);

        void onUpgradeSuccess();

        void onUpgradeError(String errorString);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        try {
            for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
                String table = new DaoConfig(db, daoClass).tablename;
                db.execSQL("DROP TABLE IF EXISTS " + table + "_TEMP");
                if (!columns(db, table).isEmpty()) {
                    db.execSQL("CREATE TEMPORARY TABLE " + table + "_TEMP AS SELECT * FROM " + table);
                }
            }
            listener.onDropAllTables(db, true);
            listener.onCreateAllTables(db, false);
            for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
                String table = new DaoConfig(db, daoClass).tablename;
                List<String> kept = columns(db, table + "_TEMP");
                if (kept.isEmpty()) {
                    continue;
                }
                kept.retainAll(columns(db, table));
                if (!kept.isEmpty()) {
                    String names = TextUtils.join(",", kept);
                    db.execSQL("INSERT INTO " + table + " (" + names + ") SELECT " + names + " FROM " + table + "_TEMP");
                }
                db.execSQL("DROP TABLE " + table + "_TEMP");
            }
            listener.onUpgradeSuccess();
        } catch (Exception e) {
            listener.onUpgradeError(e.getMessage());
        }
    }

    /**
     * The column names of a table, none when it doesn't exist.
     */
    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        return names;
    }
}
