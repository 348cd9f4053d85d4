/*
 * Records a finished photo repair in the local database, then copies the result image into the
 * device album and reports the outcome through SaveListener. It inserts two records, a folder
 * entry holding the result path and a history entry holding the original path, and both share one
 * fileId and timestamp. The database writes come before the album copy, so a failed album save
 * still leaves both records stored.
 */
package com.garteto.old_photo_fix.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.utils.HDUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.obmeren.lib_base.bean.User;
import com.wm.common.user.info.UserInfoManager;

import java.io.File;
import java.util.Objects;

/**
 * 保存图片的工具类
 *
 */
public class SavePicUtils {

    /**
     * 保存图片
     *
     * @param path        原图路径
     * @param resultPath  处理结果图路径
     * @param saveListener 保存结果回调
     */
    public static void savePic(String path, String resultPath, SaveListener saveListener) {
        // A null listener throws NullPointerException at once, since every outcome is reported
        // through it.
        Objects.requireNonNull(saveListener, "saveListener can not be null!");
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(resultPath)) {
            saveListener.failure("存储路径不能为空");
            return;
        }

        try {
            long currentTime = System.currentTimeMillis();
            String updateTimeIos = String.valueOf(currentTime);
            String name = "老照片修复" + ViewFindUtils.getTimeStr(currentTime);
            // The user id is stored only when a user is logged in; otherwise both records carry a
            // null token.
            String token = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
            String fileId = IdGenerator.getFileId();

            //保存结果文件夹到数据库
            User folder = new User(null, name, token, fileId, null, 1, -1, updateTimeIos);
            folder.setFilePath(resultPath);
            DbOperator.getInstance().insertUser(folder);


            //保存执行历史到数据库
            User user = new User("老照片修复" + ViewFindUtils.getTimeStr(currentTime), token, IdGenerator.getFileId()
                    , fileId, 0, 9, -1, path, "", updateTimeIos);
            user.setName(FileUtils.getFileName(path));
            user.setExtraData(resultPath);

            DbOperator.getInstance().insertUser(user);

            if (HDUtil.saveFileToAlbum(new File(resultPath))) {
                //保存结果文件到相册成功
                saveListener.success();
            } else {
                //保存结果文件到相册失败
                saveListener.failure("保存相册失败");
            }


        } catch (Exception e) {
            saveListener.failure("保存失败");
        }
    }


    public interface SaveListener {
        void success();

        void failure(String error);
    }
}
