package com.anye.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.obmeren.lib_base.bean.HistoryFileBean;

// Written in the form that greenDAO 3.3 generates (no greenDAO generator runs in this build).
/** 
 * DAO for table "HISTORY_FILE_BEAN".
*/
public class HistoryFileBeanDao extends AbstractDao<HistoryFileBean, Long> {

    public static final String TABLENAME = "HISTORY_FILE_BEAN";

    /**
     * Properties of entity HistoryFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileParentName = new Property(1, String.class, "fileParentName", false, "FILE_PARENT_NAME");
        public final static Property TimeMillis = new Property(2, long.class, "timeMillis", false, "TIME_MILLIS");
    }


    public HistoryFileBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryFileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_FILE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_PARENT_NAME\" TEXT," + // 1: fileParentName
                "\"TIME_MILLIS\" INTEGER NOT NULL);"); // 2: timeMillis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_FILE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryFileBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fileParentName = entity.getFileParentName();
        if (fileParentName != null) {
            stmt.bindString(2, fileParentName);
        }
        stmt.bindLong(3, entity.getTimeMillis());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryFileBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fileParentName = entity.getFileParentName();
        if (fileParentName != null) {
            stmt.bindString(2, fileParentName);
        }
        stmt.bindLong(3, entity.getTimeMillis());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistoryFileBean readEntity(Cursor cursor, int offset) {
        HistoryFileBean entity = new HistoryFileBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileParentName
            cursor.getLong(offset + 2) // timeMillis
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryFileBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileParentName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeMillis(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HistoryFileBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryFileBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryFileBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
