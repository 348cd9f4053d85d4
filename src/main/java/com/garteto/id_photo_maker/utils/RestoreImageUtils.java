/*
 * Rebuilds an edited photo by replaying the chosen edits on a background thread. The order is
 * beauty, then makeup, then clothes change, each taking the previous step's output path, followed
 * by a background cutout when any edit ran. The result and cutout paths, or the first failure's
 * message, are delivered on the activity's UI thread.
 */
package com.garteto.id_photo_maker.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.garteto.id_photo_maker.bean.ClothesChangeBean;
import com.garteto.id_photo_maker.bean.MakeupReqBean;
import com.garteto.id_photo_maker.bean.MakeupResult;
import com.garteto.id_photo_maker.bean.beauty.BeautyPlusPlusBean;
import com.garteto.id_photo_maker.bean.beauty.BeautyUtils;
import com.garteto.id_photo_maker.helper.CutoutHelper;
import com.garteto.wm_common.utils.ThreadPoolManager;

import java.io.File;

public class RestoreImageUtils {
    private RestoreImageUtils() {
    }

    public static void restore(Activity activity, String imagePath, BeautyPlusPlusBean beautyBean, MakeupReqBean makeupBean, ClothesChangeBean clothesChangeBean, OnRestoreCallback callback) {
        if (activity == null || callback == null)
            return;
        // Checked up front because the makeup and clothes steps call network services. With no
        // connection, the callback gets its error at once on the calling thread.
        if (!NetworkUtils.isConnected()) {
            callback.onError("网络不可用，请连接网络。");
            return;
        }
        ThreadPoolManager.post(() -> {
            String resultImagePath = imagePath;
            try {
                if (beautyBean != null && !TextUtils.isEmpty(resultImagePath)) {
                    // Each bean is given the current path before its step runs, so this call
                    // changes the caller's bean objects.
                    beautyBean.imagePath = resultImagePath;
                    File file = BeautyUtils.beautyFacePlusPlus(beautyBean);
                    resultImagePath = file.getAbsolutePath();
                }
                if (makeupBean != null && !TextUtils.isEmpty(resultImagePath)) {
                    makeupBean.imagePath = resultImagePath;
                    MakeupResult makeupResult = MakeupUtils.makeupSync(makeupBean);
                    resultImagePath = makeupResult.localFile;
                }
                String noBgImagePath = null;
                if (clothesChangeBean != null) {
                    clothesChangeBean.vipImagePath = resultImagePath;
                    resultImagePath = ClothesChangeUtils.changeClothesSync(clothesChangeBean).vipWaterImage();
                }
                // With no beans at all, the original path comes back unchanged and noBgImagePath
                // stays null.
                if ((beautyBean != null || makeupBean != null || clothesChangeBean != null) && !TextUtils.isEmpty(resultImagePath)) {
                    noBgImagePath = CutoutHelper.cutoutImage(resultImagePath);
                }
                String finalResultImagePath = resultImagePath;
                String finalNoBgImagePath = noBgImagePath;
                activity.runOnUiThread(() -> callback.onResult(finalResultImagePath, finalNoBgImagePath));
            } catch (Exception e) {
                // The message is whatever the failing step threw. From makeupSync it is one of
                // that method's two fixed user texts.
                activity.runOnUiThread(() -> callback.onError(e.getMessage()));
            }
        });
    }

    public interface OnRestoreCallback {
        void onError(String msg);

        void onResult(String imagePath, String noBgImagePath);
    }
}
