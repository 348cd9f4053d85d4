/*
 * Gives the app one shared access point to the greenDAO database file named by DB_NAME, with a
 * users table (rows linked to a parent folder by id) and a history table. Each getter builds its
 * layer on first use, in a chain: open helper, then DaoMaster over the writable database, then a
 * DaoSession, then each DAO cached from that session. closeDb drops all of these, so the next call
 * rebuilds the chain against a new helper. Opening the helper also forces the 4-to-5 upgrade while
 * the stored curDbVersion preference is below 5.
 */
package com.garteto.wm_common.helper;

import com.anye.greendao.gen.DaoMaster;
import com.anye.greendao.gen.DaoSession;
import com.anye.greendao.gen.HistoryFileBeanDao;
import com.anye.greendao.gen.UserDao;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.tracker.TrackHelper;
import com.obmeren.lib_base.bean.HistoryFileBean;
import com.obmeren.lib_base.bean.User;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbOperator {

    private static final String DB_NAME = "translation.db";
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    private HistoryFileBeanDao historyFileBeanDao;

    private MySQLiteOpenHelper mySQLiteOpenHelper;

    /**
     * Private so that the only instance is the one held by LazyHelper.
     */
    private DbOperator() {
    }

    /**
     * 关闭数据库
     */
    private void closeHelper() {
        if (mySQLiteOpenHelper != null) {
            mySQLiteOpenHelper.close();
            mySQLiteOpenHelper = null;
        }
    }

    /**
     * 关闭DaoSession,下次使用时，需要重新生成
     */
    private void closeSession() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    public static DbOperator getInstance() {
        return LazyHelper.INSTANCE;
    }

    public void closeDb() {
        // The helper is closed before the session is cleared. The cached master and DAOs are
        // nulled as well, because they are bound to the old database and the getters would
        // otherwise keep returning them.
        closeHelper();
        closeSession();
        daoMaster = null;
        userDao = null;
        historyFileBeanDao = null;
    }

    /**
     * 删除文件夹需要递归删除
     */
    public void deleteAllChildren(List<User> allUsers) {
        for (User user : allUsers) {
            // Children are the rows whose ParentDirId equals this row's fileId. For folder A
            // (fileId 1) holding file B, the loop finds [B] and recurses on [B]. There B has no
            // children, so the list [B] is deleted in one transaction, and back in this loop A
            // itself is deleted by deleteUser.
            List<User> allChildList = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(user.getFileId())).list();
            if (allChildList.size() > 0) {
                deleteAllChildren(allChildList);
                deleteUser(user);
                continue;
            }
            deleteUserInTx(allUsers);
        }
    }

    public void deleteHistoryBean(HistoryFileBean historyFileBean) {
        getHistoryDao().delete(historyFileBean);
    }

    public void deleteHistoryBean(Iterable<HistoryFileBean> fileBeans) {
        getHistoryDao().deleteInTx(fileBeans);
    }

    public void deleteHistoryBean(HistoryFileBean... historyFileBeans) {
        getHistoryDao().deleteInTx(historyFileBeans);
    }

    public void deleteUser(User user) {
        getUserDao().delete(user);
    }

    public void deleteUserByKey(Long fileId) {
        getUserDao().deleteByKey(fileId);
    }

    public void deleteUserInTx(Iterable<User> fileBeans) {
        getUserDao().deleteInTx(fileBeans);
    }

    public void deleteUserInTx(User... userFileBeans) {
        getUserDao().deleteInTx(userFileBeans);
    }

    public List<HistoryFileBean> getAllHistoryBean() {
        return getHistoryDao().loadAll();
    }

    public List<User> getAllUsers() {
        return getUserDao().loadAll();
    }

    /**
     * 获取所有的文件，按 Id 降序
     */
    public List<User> getAllUsersOrderDescFromDB() {
        return getUserDao().queryBuilder().orderDesc(UserDao.Properties.Id).list();
    }

    public DaoMaster getDaoMaster() {
        if (this.daoMaster == null) {
            // Uses the writable database, so the first DAO access opens or creates the file and
            // may trigger the helper's create or upgrade callbacks.
            this.daoMaster = new DaoMaster(getDbOpenHelper().getWritableDb());
        }
        return this.daoMaster;
    }

    public DaoSession getDaoSession() {
        if (this.daoSession == null) {
            this.daoSession = getDaoMaster().newSession();
        }
        return this.daoSession;
    }

    /**
     * open_helper
     */
    public MySQLiteOpenHelper getDbOpenHelper() {
        if (mySQLiteOpenHelper == null) {
            mySQLiteOpenHelper = new MySQLiteOpenHelper(BaseApplication.getApplication(), DB_NAME, null);
            // 如果用用户已经升级了，但是不会走到升级顺序的话，那么就为这些升级到指定版本
        }
        // Read on every call, not only when the helper is created. An unset preference counts as
        // 4, so a fresh install also runs the 4-to-5 upgrade here.
        int curDbVersion = Preferences.getSharedPreference().getValue("curDbVersion", 4);
        if (curDbVersion < 5) {
            mySQLiteOpenHelper.onUpgrade(mySQLiteOpenHelper.getWritableDb(), 4, 5);
        }
        return mySQLiteOpenHelper;
    }

    public QueryBuilder<HistoryFileBean> getHistoryBeanQueryBuilder() {
        return getHistoryDao().queryBuilder();
    }

    public HistoryFileBeanDao getHistoryDao() {
        if (this.historyFileBeanDao == null) {
            this.historyFileBeanDao = getDaoSession().getHistoryFileBeanDao();
        }
        return this.historyFileBeanDao;
    }

    public UserDao getUserDao() {
        if (this.userDao == null) {
            this.userDao = getDaoSession().getUserDao();
        }
        return this.userDao;
    }

    public QueryBuilder<User> getUserQueryBuilder() {
        return getUserDao().queryBuilder();
    }

    public void insertHistoryBean(HistoryFileBean historyFileBean) {
        getHistoryDao().insert(historyFileBean);
    }

    public void insertOrReplaceUser(User user) {
        // Replaces an existing row with the same key instead of failing as a plain insert would.
        getUserDao().insertOrReplace(user);
    }

    public void insertUser(User user) {
        // Only rows with isDir 0 are counted by the tracking event; the insert happens in both
        // cases.
        if (user.getIsDir() == 0) {
            TrackHelper.track("my_doc_new_file");
        }
        getUserDao().insert(user);
    }


    /**
     * 当前文件名是否存在
     */
    public boolean isDisplayNameExsits(String currentFileName) {
        // Counts rows whose DisplayName matches exactly and whose FileType is -1, so the same name
        // on a row with any other FileType gives false.
        long fileCount = DbOperator.getInstance().getUserQueryBuilder().where(
                        UserDao.Properties.DisplayName.isNotNull(),
                        UserDao.Properties.DisplayName.eq(currentFileName),
                        UserDao.Properties.FileType.eq(-1))
                .count();
        return fileCount > 0;
    }

    public void updateHistoryBean(HistoryFileBean historyFileBean) {
        getHistoryDao().update(historyFileBean);
    }

    public void updateUser(User user) {
        getUserDao().update(user);
    }

    public void updateUserInTx(Iterable<User> fileBeans) {
        getUserDao().updateInTx(fileBeans);
    }

    public void updateUserInTx(User... userFileBeans) {
        getUserDao().updateInTx(userFileBeans);
    }

    public void upgradeDatabase() {
        int curDbVersion = Preferences.getSharedPreference().getValue("curDbVersion", 4);
        if (curDbVersion < 5) {
            // getDbOpenHelper() is evaluated before its argument, so mySQLiteOpenHelper is already
            // set when getWritableDb is read. getDbOpenHelper itself has already run the same
            // version check and upgrade once by then.
            getDbOpenHelper().onUpgrade(mySQLiteOpenHelper.getWritableDb(), 4, 5);
        }
    }

    /**
     * Holder idiom: INSTANCE is created once, by class initialization on the first getInstance
     * call, without explicit locking.
     */
    private static final class LazyHelper {
        private static final DbOperator INSTANCE = new DbOperator();
    }

}
