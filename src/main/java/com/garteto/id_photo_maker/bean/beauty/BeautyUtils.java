package com.garteto.id_photo_maker.bean.beauty;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.id_photo_maker.helper.PhotoHelper;
import com.garteto.wm_common.utils.BitmapUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Face++ beautify: whitening, smoothing and face shape of a photo, each 0-100 where set.
 */
public class BeautyUtils {
    private static final String BEAUTIFY_URL = "https://api-cn.faceplusplus.com/facepp/v2/beautify";

    private BeautyUtils() {
    }

    /**
     * Blocking; returns the beautified copy of bean.imagePath.
     */
    public static File beautyFacePlusPlus(BeautyPlusPlusBean bean) throws Exception {
        FormBody.Builder form = new FormBody.Builder()
                .add("api_key", "YOUR_FACEPP_API_KEY")
                .add("api_secret", "YOUR_FACEPP_API_SECRET")
                .add("image_base64", BitmapUtil.getBase64(new File(bean.imagePath)));
        addValue(form, "whitening", bean.whitening);
        addValue(form, "smoothing", bean.smoothing);
        addValue(form, "thinface", bean.thinface);
        addValue(form, "shrink_face", bean.shrink_face);
        addValue(form, "enlarge_eye", bean.enlarge_eye);
        addValue(form, "remove_eyebrow", bean.remove_eyebrow);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(OutsideServerSetting.url(BEAUTIFY_URL)).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            BeautyFacePlusPlusResult result = response.isSuccessful()
                    ? JSON.parseObject(response.body().string(), BeautyFacePlusPlusResult.class) : null;
            if (result == null || TextUtils.isEmpty(result.getResult())) {
                throw new Exception("美颜失败，请重试！");
            }
            return new File(PhotoHelper.saveImageDataToFile(Base64.decode(result.getResult(), Base64.DEFAULT)));
        }
    }

    private static void addValue(FormBody.Builder form, String name, Integer value) {
        if (value != null) {
            form.add(name, String.valueOf(value));
        }
    }
}
