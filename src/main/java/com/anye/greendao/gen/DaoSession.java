package com.anye.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.obmeren.lib_base.bean.HistoryFileBean;
import com.obmeren.lib_base.bean.User;

import com.anye.greendao.gen.HistoryFileBeanDao;
import com.anye.greendao.gen.UserDao;

// Written in the form that greenDAO 3.3 generates (no greenDAO generator runs in this build).

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyFileBeanDaoConfig;
    private final DaoConfig userDaoConfig;

    private final HistoryFileBeanDao historyFileBeanDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        historyFileBeanDaoConfig = daoConfigMap.get(HistoryFileBeanDao.class).clone();
        historyFileBeanDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        historyFileBeanDao = new HistoryFileBeanDao(historyFileBeanDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        registerDao(HistoryFileBean.class, historyFileBeanDao);
        registerDao(User.class, userDao);
    }
    
    public void clear() {
        historyFileBeanDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public HistoryFileBeanDao getHistoryFileBeanDao() {
        return historyFileBeanDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
