/*
 * Sends photos to a remote cut-and-change-clothes service over HTTP and downloads the pictures it
 * returns. The async changeClothes runs changeClothesSync on a pool thread and answers on the UI
 * thread. changeClothesSync calls getClothesImage for the normal image and the VIP image; each
 * call shrinks the target size to fit the caps and posts one request through the private
 * changeClothes, which also fetches the watermarked preview. getNoWaterClothesImageSync comes
 * afterwards and fetches the unwatermarked picture for one result.
 */
package com.garteto.id_photo_maker.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.garteto.id_photo_maker.bean.BackgroundBean;
import com.garteto.id_photo_maker.bean.ClothesChangeBean;
import com.garteto.id_photo_maker.bean.CutChangeClothes;
import com.garteto.id_photo_maker.bean.CutChangeClothesFinal;
import com.garteto.id_photo_maker.bean.CutChangeClothesFinalResult;
import com.garteto.id_photo_maker.bean.CutChangeClothesResult;
import com.garteto.id_photo_maker.bean.EditBgColorType;
import com.garteto.id_photo_maker.bean.VipNorChangeClothesResult;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.wm.common.CommonConfig;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ClothesChangeUtils {
    public static final String DEFAULT_CLOTHES_NAME = "applet_boy1";
    /**
     * Both caps must hold together; the shrink loops keep stepping down while either side is over
     * its cap.
     */
    private static final int MAX_HEIGHT = 1500;
    private static final int MAX_WIDTH = 1000;

    /**
     * Posts the request's JSON through a fresh client with 30-second timeouts and the header
     * interceptor, then parses the reply. Glide's get() blocks until the preview is downloaded, so
     * this must run off the main thread.
     */
    private static CutChangeClothesResult changeClothes(CutChangeClothes cutChangeClothes) throws Exception {
        try {
            Response response = new OkHttpClient.Builder().retryOnConnectionFailure(true).connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).addInterceptor(new HeaderInterceptor()).build().newCall(new Request.Builder().url(OutsideServerSetting.url("https://apicall.id-photo-verify.com/api/cut_change_clothes")).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), cutChangeClothes.toJson())).build()).execute();
            if (response.isSuccessful()) {
                String json = response.body().string();
                LogUtils.e(json);
                CutChangeClothesResult cutChangeClothesResult = JSON.parseObject(json, CutChangeClothesResult.class);
                // A reply without a final picture name is unusable, because
                // getNoWaterClothesImageSync reads its first entry.
                if (cutChangeClothesResult == null || cutChangeClothesResult.final_pic_name == null || cutChangeClothesResult.final_pic_name.isEmpty()) {
                    throw new Exception("服务器繁忙，请重试！");
                }
                // Download the watermarked preview at its original size
                cutChangeClothesResult.waterImageFile = Glide.with(CommonConfig.getInstance().getContext()).load(cutChangeClothesResult.wm_pic_url.get(0)).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get().getAbsolutePath();
                return cutChangeClothesResult;
            }
            // The body is closed only on this path; the exception thrown next is caught and
            // rewritten below.
            response.close();
            throw new Exception("网络开小差，请重试！");
        } catch (Exception e) {
            LogUtils.e(e);
            TrackHelper.track("changeClothes_error");
            // Every failure is logged, tracked as changeClothes_error and rethrown with one of two
            // messages. The empty-result message is kept, while any other cause, such as an HTTP
            // error, a parse failure or a failed download, becomes the network message.
            throw new Exception("服务器繁忙，请重试！".equals(e.getMessage()) ? e.getMessage() : "网络开小差，请重试！");
        }
    }

    /**
     * Does nothing at all, with no callback, if activity, the bean, its colorType, its VIP path or
     * the callback is missing. Otherwise exactly one of onSuccess or onError is posted to the
     * activity's UI thread.
     */
    public static void changeClothes(Activity activity, ClothesChangeBean clothesChangeBean, OnClothesCallback clothesCallback) {
        if (activity != null && clothesChangeBean != null && !TextUtils.isEmpty(clothesChangeBean.vipImagePath) && clothesChangeBean.colorType != null && clothesCallback != null) {
            ThreadPoolManager.post(() -> {
                try {
                Bitmap bitmap = BitmapUtil.getBitmap(clothesChangeBean.vipImagePath);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                BitmapUtil.recycleBitmap(bitmap);
                BigDecimal scale = new BigDecimal(1.0d);
                BigDecimal step = new BigDecimal(0.05000000074505806d);
                int scaledWidth = width;
                int scaledHeight = height;
                while (scaledWidth > MAX_WIDTH || scaledHeight > MAX_HEIGHT) {
                    scale = scale.subtract(step).setScale(2, BigDecimal.ROUND_HALF_UP);
                    float floatValue = scale.floatValue();
                    scaledHeight = (int) (((float) height) * floatValue);
                    scaledWidth = (int) (floatValue * ((float) width));
                }
                    VipNorChangeClothesResult changeClothesSync = changeClothesSync(clothesChangeBean);
                    activity.runOnUiThread(() -> clothesCallback.onSuccess(changeClothesSync));
                } catch (Exception e) {
                    activity.runOnUiThread(() -> {
                        // Connectivity is checked when the error is reported, so being offline
                        // replaces whatever message the exception carried.
                        if (!NetworkUtils.isConnected()) {
                            clothesCallback.onError("网络不可用，请连接网络！");
                        } else {
                            clothesCallback.onError(e.getMessage());
                        }
                    });
                }
            });
        }
    }

    /**
     * Paths are handled in turn, normal before VIP, with one blocking request each; an empty path
     * leaves its field null. If the normal request throws, the VIP one is skipped and DataHolder
     * keeps its old value.
     */
    public static VipNorChangeClothesResult changeClothesSync(ClothesChangeBean clothesChangeBean) throws Exception {
        VipNorChangeClothesResult vipNorChangeClothesResult = new VipNorChangeClothesResult();
        if (!TextUtils.isEmpty(clothesChangeBean.normalImagePath)) {
            vipNorChangeClothesResult.normalResult = getClothesImage(clothesChangeBean.normalImagePath, clothesChangeBean.colorType, clothesChangeBean.clothesName);
        }
        if (!TextUtils.isEmpty(clothesChangeBean.vipImagePath)) {
            vipNorChangeClothesResult.vipResult = getClothesImage(clothesChangeBean.vipImagePath, clothesChangeBean.colorType, clothesChangeBean.clothesName);
        }
        DataHolder.getInstance().setVipNorChangeClothesResult(vipNorChangeClothesResult);
        return vipNorChangeClothesResult;
    }

    /**
     * Decodes the image only to read its size and frees it at once; the original file is uploaded
     * unchanged, with the shrunken size sent as the target.
     */
    private static CutChangeClothesResult getClothesImage(String imagePath, EditBgColorType editBgColorType, String clothesName) throws Exception {
        Bitmap bitmap = BitmapUtil.getBitmap(imagePath);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        BitmapUtil.recycleBitmap(bitmap);
        // Shrink in 5% steps until the size fits within 1000x1500
        BigDecimal scale = new BigDecimal(1.0d);
        BigDecimal step = new BigDecimal(0.05000000074505806d);
        int scaledWidth = width;
        int scaledHeight = height;
        while (scaledWidth > MAX_WIDTH || scaledHeight > MAX_HEIGHT) {
            // Rounding to two places keeps scale at 0.95, 0.90 and so on, even though the step
            // comes from a float. E.g. 2000x3000 becomes 1900x2850 at 0.95 and first fits at 0.50
            // as 1000x1500, after ten steps. An image already within the caps keeps its size, and
            // the loop stops at 0.00 at the latest.
            scale = scale.subtract(step).setScale(2, BigDecimal.ROUND_HALF_UP);
            float floatValue = scale.floatValue();
            scaledHeight = (int) (((float) height) * floatValue);
            scaledWidth = (int) (floatValue * ((float) width));
        }
        List<BackgroundBean> backgrounds = new ArrayList<>();
        int startIntColor = editBgColorType.getStartIntColor();
        int endIntColor = editBgColorType.getEndIntColor();
        // An end color of 0 is treated as none, so both stops share the start color.
        if (endIntColor == 0) {
            endIntColor = startIntColor;
        }
        // Exactly one background is sent, labelled with the color type's name().
        backgrounds.add(BackgroundBean.create(startIntColor, endIntColor, editBgColorType.name()));
        return changeClothes(new CutChangeClothes(new File(imagePath), clothesName, scaledWidth, scaledHeight, backgrounds));
    }

    /**
     * Needs a result from the private changeClothes with at least one final_pic_name; its
     * waterImageFile is passed through. Downloads data.file_name with a blocking Glide get(), so
     * it must run off the main thread. Exceptions from the call, parsing or download reach the
     * caller unchanged.
     */
    public static CutChangeClothesFinal getNoWaterClothesImageSync(CutChangeClothesResult cutChangeClothesResult) throws Exception {
        String fileName = cutChangeClothesResult.final_pic_name.get(0);
        String waterImageFile = cutChangeClothesResult.waterImageFile;
        JSONObject params = new JSONObject();
        params.put("app_key", "YOUR_APP_KEY");
        params.put("file_name", fileName);
        Response response = new OkHttpClient.Builder().retryOnConnectionFailure(true).connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).addInterceptor(new HeaderInterceptor()).build().newCall(new Request.Builder().url(OutsideServerSetting.url("https://apicall.id-photo-verify.com/api/take_cut_pic_v2")).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toJSONString())).build()).execute();
        if (response.isSuccessful()) {
            String json = response.body().string();
            LogUtils.e(json);
            CutChangeClothesFinalResult cutChangeClothesFinalResult = JSON.parseObject(json, CutChangeClothesFinalResult.class);
            if (cutChangeClothesFinalResult == null || cutChangeClothesFinalResult.data == null || cutChangeClothesFinalResult.data.file_name == null) {
                TrackHelper.track("changeClothes_error");
                throw new Exception("服务器繁忙，请重试！");
            }
            return CutChangeClothesFinal.create(waterImageFile, fileName, Glide.with(CommonConfig.getInstance().getContext()).load(cutChangeClothesFinalResult.data.file_name).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get().getAbsolutePath());
        }
        // A failed HTTP status closes the body and is tracked, then throws the same message as an
        // empty reply.
        response.close();
        TrackHelper.track("changeClothes_error");
        throw new Exception("服务器繁忙，请重试！");
    }

    public static boolean isCanUseAiClothes() {
        return true;
    }

    /**
     * Both methods run on the UI thread, posted through the activity given to changeClothes.
     */
    public interface OnClothesCallback {
        void onError(String message);

        void onSuccess(VipNorChangeClothesResult vipNorChangeClothesResult);
    }

    private ClothesChangeUtils() {
    }
}
