/*
 * Migrates records kept in the old layout, where files were grouped by a FileParentName, into
 * parent directory records whose children are linked by ParentDirId. compatibleOldDb calls onStart
 * on the listener, runs the work through RxHelper.create, and reports onSuccess from onNext or
 * onFailure from onError. The work makes two passes over DbOperator, first over grouped history
 * entries and then over ungrouped single files, and each group or file gets a freshly generated
 * parent record. SimpleObserver and SimpleLoadOldDatabase supply empty callbacks, so callers
 * override only what they need.
 */
package com.mellario.textscanner.tf;

import android.text.TextUtils;

import com.anye.greendao.gen.HistoryFileBeanDao;
import com.anye.greendao.gen.UserDao;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.old.httputil.RxHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.obmeren.lib_base.bean.HistoryFileBean;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DBUtils {

    private DBUtils(){}

    /**
     * 版本兼容，对旧版数据做兼容
     */
    public static void compatibleOldDb(final OnLoadOldDatabaseListener loadListener) {
        // With a null listener nothing is migrated, since there would be nowhere to report
        // results.
        if (loadListener == null) {
            return;
        }
        loadListener.onStart();
        RxHelper.create(() -> {
            List<HistoryFileBean> historyBeans = null;
            List<User> userList = null;
            try {
                // Old single files are rows with a non-null, empty FileParentName and no FileId
                // yet. The second pass sets a FileId, which takes them out of this query on a
                // later run.
                userList = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileParentName.isNotNull(), UserDao.Properties.FileParentName.eq(""), UserDao.Properties.FileId.isNull()).list();
                // Each history entry with a parent name marks a group to migrate. The size check
                // below only logs and tracks that old data exists.
                historyBeans = DbOperator.getInstance().getHistoryBeanQueryBuilder().where(HistoryFileBeanDao.Properties.FileParentName.isNotNull()).list();
                if (historyBeans.size() > 0 || userList.size() > 0) {
                    L.e("start old exsit");
                    TrackHelper.track("debug_my_his_step1", "prepare_update_date");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the queries above threw, historyBeans is still null and both passes are skipped,
            // because the single-file pass sits inside this same check.
            if (historyBeans != null) {
                try {
                    for (HistoryFileBean historyFileBean : historyBeans) {
                        // Members of this group share its parent name. Once migrated, their
                        // FileParentName is null, so a rerun finds no members and the entry is
                        // skipped.
                        List<User> historyUsers = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileParentName.isNotNull(), UserDao.Properties.FileParentName.eq(historyFileBean.getFileParentName())).list();
                        if (historyUsers.size() > 0) {
                            long timeMillis;
                            // A zero timestamp falls back to now, so the generated names and
                            // lastTime are not built from zero.
                            if (historyFileBean.getTimeMillis() == 0) {
                                timeMillis = System.currentTimeMillis();
                            } else {
                                timeMillis = historyFileBean.getTimeMillis();
                            }
                            String fileName = "";
                            int filterType = 0;
                            // The group's kind comes from its first member's image type, with null
                            // treated as 1.
                            if (historyUsers.get(0).getImageType() != null) {
                                filterType = historyUsers.get(0).getImageType();
                            } else {
                                filterType = 1;
                            }
                            if (filterType == 4) {
                                fileName = "拍照翻译" + ViewFindUtils.getTimeStr(timeMillis);
                            } else {
                                fileName = "文件扫描多张" + ViewFindUtils.getTimeStr(timeMillis);
                            }
                            // The switch overrides the name chosen above for types 0, 1 and 4. Any
                            // other type keeps the "文件扫描多张" prefix from the else branch; for
                            // example, type 3 gets that same prefix.
                            switch (filterType) {
                                case 0:
                                    fileName = "文字识别多张" + ViewFindUtils.getTimeStr(timeMillis);
                                    break;
                                case 1:
                                    fileName = "文件扫描多张" + ViewFindUtils.getTimeStr(timeMillis);
                                    break;
                                case 4:
                                    fileName = "拍照翻译" + ViewFindUtils.getTimeStr(timeMillis);
                                    break;
                            }
                            String lastTime = String.valueOf(timeMillis);
                            // This id becomes the new parent record's id, and it is written as
                            // ParentDirId on every child below, which is what links them.
                            String id = IdGenerator.getFileId();
                            User pUser = new User(null, fileName, UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null,
                                    id, null, 1, -1, lastTime);
                            pUser.setFilePath(historyUsers.get(0).getFilePath());
                            DbOperator.getInstance().insertUser(pUser);
                            // A type 4 group of exactly two rows is folded into one new child. The
                            // first row's path is the image, the second row's path goes to
                            // ExtraData and its text to Extend1, and both old rows are then
                            // removed through deleteUserInTx. Any other group keeps its rows and
                            // rewrites them in place.
                            if (filterType == 4 && historyUsers.size() == 2) {
                                String name = !TextUtils.isEmpty(historyUsers.get(0).getName()) ? historyUsers.get(0).getName() : fileName;
                                pUser = new User(name,
                                        UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null,
                                        IdGenerator.getFileId(),
                                        id,
                                        0,
                                        4,
                                        -1, historyUsers.get(0).getFilePath(), "",
                                        lastTime);
                                pUser.setName(FileUtils.getFileName(historyUsers.get(0).getFilePath()));
                                pUser.setExtraData(historyUsers.get(1).getFilePath());
                                pUser.setExtend1(historyUsers.get(1).getTextStr());
                                DbOperator.getInstance().insertUser(pUser);
                                DbOperator.getInstance().deleteUserInTx(historyUsers);
                            } else {
                                for (User user : historyUsers) {
                                    String name = !TextUtils.isEmpty(user.getName()) ? user.getName() : fileName;
                                    int fileType = 6;
                                    String textStr = "";
                                    int imageType;
                                    if (user.getImageType() == null) {
                                        imageType = 1;
                                    } else {
                                        imageType = user.getImageType();
                                    }
                                    // 文字识别图片对应类型5，其余为6
                                    if (imageType == 0) {
                                        fileType = 5;
                                        textStr = user.getTextStr();
                                    }
                                    // Each row gets a new FileId, is attached to the new parent,
                                    // and has its FileParentName cleared so the old grouping no
                                    // longer matches. Text survives only for type 0 rows; the
                                    // others get an empty string.
                                    String saveFilePath = user.getFilePath();
                                    user.setDisplayName(name);
                                    user.setFileId(IdGenerator.getFileId());
                                    user.setUserId(UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null);
                                    user.setParentDirId(id);
                                    user.setIsDir(0);
                                    user.setFileType(fileType);
                                    user.setFilterType(-1);
                                    user.setFilePath(saveFilePath);
                                    user.setTextStr(textStr);
                                    user.setLastTime(lastTime);
                                    user.setName(FileUtils.getFileName(saveFilePath));
                                    user.setFileParentName(null);
                                    DbOperator.getInstance().updateUser(user);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception ends the rest of the group pass but is only printed, so the
                    // single-file pass below still runs.
                    e.printStackTrace();
                }
                // In the second pass, each old single file gets its own new parent record, so one
                // file becomes a directory with one child.
                if (userList != null && userList.size() > 0) {
                    try {
                        for (User user : userList) {
                            L.e("single:" + user.toString());
                            String oldName = user.getName() == null ? "" : user.getName();
                            // A name of the form "a;b;c" uses the last part as the file name and
                            // tries the first part's leading 19 characters as a
                            // yyyy_MM_dd_HH_mm_ss time. A name without ';' is tried the same way
                            // and then prefixed with "新文档". For example, "abc" is too short to
                            // parse, so it keeps the current time and becomes "新文档abc".
                            String[] fileNameSplit = oldName.split(";");
                            long tempCurrentTime = System.currentTimeMillis();
                            String fileName = oldName;
                            if (fileNameSplit.length > 1) {
                                fileName = fileNameSplit[fileNameSplit.length - 1];
                                if (fileNameSplit[0] != null && fileNameSplit[0].length() > 18) {
                                    tempCurrentTime = TimeUtils.string2Millis(fileNameSplit[0].substring(0, 19), "yyyy_MM_dd_HH_mm_ss");
                                }
                            } else {
                                if (fileName.length() > 18) {
                                    tempCurrentTime = TimeUtils.string2Millis(fileName.substring(0, 19), "yyyy_MM_dd_HH_mm_ss");
                                }
                                fileName = "新文档" + fileName;
                            }
                            // -1 is what string2Millis gives when the text does not fit the
                            // pattern; in that case the time falls back to now.
                            if (tempCurrentTime == -1) {
                                tempCurrentTime = System.currentTimeMillis();
                            }
                            String id = IdGenerator.getFileId();
                            User pUser = new User(null, fileName, UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null,
                                    id, null, 1, -1, String.valueOf(tempCurrentTime));
                            pUser.setFilePath(user.getFilePath());
                            DbOperator.getInstance().insertUser(pUser);
                            // Unlike the group pass, this pass keeps the image type directly as
                            // the file type, with null becoming 1. Type 0 keeps its text in
                            // TextStr, type 3 moves it to ExtraData, and any other type clears
                            // both.
                            int fileType = user.getImageType() == null ? 1 : user.getImageType();
                            String content = "";
                            String extendContent = "";
                            switch (fileType) {
                                case 0:
                                    content = user.getTextStr();
                                    break;
                                case 3:
                                    extendContent = user.getTextStr();
                                    break;
                            }
                            String path = user.getFilePath();
                            user.setDisplayName(fileName);
                            user.setFileId(IdGenerator.getFileId());
                            user.setUserId(UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null);
                            user.setParentDirId(id);
                            user.setIsDir(0);
                            user.setFileType(fileType);
                            user.setFilterType(-1);
                            user.setFilePath(path);
                            user.setTextStr(content);
                            user.setLastTime(String.valueOf(tempCurrentTime));
                            user.setName(FileUtils.getFileName(path));
                            user.setExtraData(extendContent);
                            DbOperator.getInstance().updateUser(user);
                        }
                    } catch (Exception e) {
                        // The failure is only printed, so records after the failing one are not
                        // migrated, yet the observer still receives true.
                        e.printStackTrace();
                    }
                }
            }
            // This is the only return, so per-record failures never reach onFailure. That callback
            // runs only when an error is delivered to the observer.
            return true;
        }, new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean upDateDb) {
                loadListener.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                loadListener.onFailure();
            }
        });
    }

    /**
     * Provides empty onComplete and onSubscribe, so subclasses implement only onNext and onError.
     */
    public static abstract class SimpleObserver<T> implements Observer<T> {
        @Override
        public void onComplete() {
        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }

    /**
     * Callbacks for compatibleOldDb. onStart is called directly before the work is handed to
     * RxHelper; after that comes onSuccess from onNext or onFailure from onError.
     */
    public interface OnLoadOldDatabaseListener {
        /**
         * 开始加载
         */
        void onStart();
        /**
         * 加载成功
         */
        void onSuccess();

        /**
         * 加载失败
         */
        void onFailure();

        /**
         * 加载取消
         */
        void onCancel();
    }

    /**
     * Leaves only onSuccess abstract, so a caller that cares just about completion overrides one
     * method.
     */
    public static abstract class SimpleLoadOldDatabase implements OnLoadOldDatabaseListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onFailure() {
        }

        @Override
        public void onCancel() {
        }
    }
}
