package com.anye.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.obmeren.lib_base.bean.User;

// Written in the form that greenDAO 3.3 generates (no greenDAO generator runs in this build).
/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property DisplayName = new Property(2, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property FileId = new Property(4, String.class, "fileId", false, "FILE_ID");
        public final static Property ParentDirId = new Property(5, String.class, "parentDirId", false, "PARENT_DIR_ID");
        public final static Property FileParentName = new Property(6, String.class, "fileParentName", false, "FILE_PARENT_NAME");
        public final static Property IsDir = new Property(7, Integer.class, "isDir", false, "IS_DIR");
        public final static Property FileType = new Property(8, Integer.class, "fileType", false, "FILE_TYPE");
        public final static Property FilterType = new Property(9, Integer.class, "filterType", false, "FILTER_TYPE");
        public final static Property ImageType = new Property(10, Integer.class, "imageType", false, "IMAGE_TYPE");
        public final static Property FilePath = new Property(11, String.class, "filePath", false, "FILE_PATH");
        public final static Property FilterFilePath = new Property(12, String.class, "filterFilePath", false, "FILTER_FILE_PATH");
        public final static Property TextStr = new Property(13, String.class, "textStr", false, "TEXT_STR");
        public final static Property LastTime = new Property(14, String.class, "lastTime", false, "LAST_TIME");
        public final static Property ExtraData = new Property(15, String.class, "extraData", false, "EXTRA_DATA");
        public final static Property Extend1 = new Property(16, String.class, "extend1", false, "EXTEND1");
        public final static Property Extend2 = new Property(17, String.class, "extend2", false, "EXTEND2");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DISPLAY_NAME\" TEXT," + // 2: displayName
                "\"USER_ID\" TEXT," + // 3: userId
                "\"FILE_ID\" TEXT," + // 4: fileId
                "\"PARENT_DIR_ID\" TEXT," + // 5: parentDirId
                "\"FILE_PARENT_NAME\" TEXT," + // 6: fileParentName
                "\"IS_DIR\" INTEGER," + // 7: isDir
                "\"FILE_TYPE\" INTEGER," + // 8: fileType
                "\"FILTER_TYPE\" INTEGER," + // 9: filterType
                "\"IMAGE_TYPE\" INTEGER," + // 10: imageType
                "\"FILE_PATH\" TEXT," + // 11: filePath
                "\"FILTER_FILE_PATH\" TEXT," + // 12: filterFilePath
                "\"TEXT_STR\" TEXT," + // 13: textStr
                "\"LAST_TIME\" TEXT," + // 14: lastTime
                "\"EXTRA_DATA\" TEXT," + // 15: extraData
                "\"EXTEND1\" TEXT," + // 16: extend1
                "\"EXTEND2\" TEXT);"); // 17: extend2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(3, displayName);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(5, fileId);
        }
 
        String parentDirId = entity.getParentDirId();
        if (parentDirId != null) {
            stmt.bindString(6, parentDirId);
        }
 
        String fileParentName = entity.getFileParentName();
        if (fileParentName != null) {
            stmt.bindString(7, fileParentName);
        }
 
        Integer isDir = entity.getIsDir();
        if (isDir != null) {
            stmt.bindLong(8, isDir);
        }
 
        Integer fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindLong(9, fileType);
        }
 
        Integer filterType = entity.getFilterType();
        if (filterType != null) {
            stmt.bindLong(10, filterType);
        }
 
        Integer imageType = entity.getImageType();
        if (imageType != null) {
            stmt.bindLong(11, imageType);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
 
        String filterFilePath = entity.getFilterFilePath();
        if (filterFilePath != null) {
            stmt.bindString(13, filterFilePath);
        }
 
        String textStr = entity.getTextStr();
        if (textStr != null) {
            stmt.bindString(14, textStr);
        }
 
        String lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindString(15, lastTime);
        }
 
        String extraData = entity.getExtraData();
        if (extraData != null) {
            stmt.bindString(16, extraData);
        }
 
        String extend1 = entity.getExtend1();
        if (extend1 != null) {
            stmt.bindString(17, extend1);
        }
 
        String extend2 = entity.getExtend2();
        if (extend2 != null) {
            stmt.bindString(18, extend2);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(3, displayName);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(5, fileId);
        }
 
        String parentDirId = entity.getParentDirId();
        if (parentDirId != null) {
            stmt.bindString(6, parentDirId);
        }
 
        String fileParentName = entity.getFileParentName();
        if (fileParentName != null) {
            stmt.bindString(7, fileParentName);
        }
 
        Integer isDir = entity.getIsDir();
        if (isDir != null) {
            stmt.bindLong(8, isDir);
        }
 
        Integer fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindLong(9, fileType);
        }
 
        Integer filterType = entity.getFilterType();
        if (filterType != null) {
            stmt.bindLong(10, filterType);
        }
 
        Integer imageType = entity.getImageType();
        if (imageType != null) {
            stmt.bindLong(11, imageType);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
 
        String filterFilePath = entity.getFilterFilePath();
        if (filterFilePath != null) {
            stmt.bindString(13, filterFilePath);
        }
 
        String textStr = entity.getTextStr();
        if (textStr != null) {
            stmt.bindString(14, textStr);
        }
 
        String lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindString(15, lastTime);
        }
 
        String extraData = entity.getExtraData();
        if (extraData != null) {
            stmt.bindString(16, extraData);
        }
 
        String extend1 = entity.getExtend1();
        if (extend1 != null) {
            stmt.bindString(17, extend1);
        }
 
        String extend2 = entity.getExtend2();
        if (extend2 != null) {
            stmt.bindString(18, extend2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // displayName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // parentDirId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileParentName
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // isDir
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // fileType
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // filterType
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // imageType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // filePath
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // filterFilePath
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // textStr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lastTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // extraData
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // extend1
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // extend2
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisplayName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParentDirId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileParentName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsDir(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setFileType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setFilterType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setImageType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setFilePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFilterFilePath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTextStr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLastTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExtraData(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExtend1(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExtend2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
