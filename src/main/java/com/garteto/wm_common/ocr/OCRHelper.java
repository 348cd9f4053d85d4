/*
 * Turns an image file into plain text through one of three OCR routes: the Baidu OCR SDK with a
 * callback, Baidu's REST endpoints called synchronously, or Huawei Cloud's general-text API signed
 * with an app key and secret. The synchronous routes decode a shrunken image, send it
 * Base64-encoded and rebuild text from the JSON reply, one line per paragraph or block. The Huawei
 * route also has an asynchronous wrapper that runs the blocking call on ThreadPoolManager and
 * posts the outcome to an OCRListener through SaveUtils.uiHandler. Util holds the sampled,
 * EXIF-rotated decoding helpers.
 */
package com.garteto.wm_common.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.cloud.apigateway.sdk.utils.Client;
import com.cloud.apigateway.sdk.utils.Request;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.ocr.bd_ocr_sync.HttpUtil;
import com.garteto.wm_common.tencent.Content;
import com.garteto.wm_common.tencent.HWOcrClientUtils;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public class OCRHelper {
    /**
     * Requests direction and language detection for the file; with a null listener both the result
     * and the error are dropped.
     */
    public static void asyncRecognizeGeneralBasicWithBaidu(final String imagePath,final OCRListener listener){
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setDetectLanguage(true);
        param.setImageFile(new File(imagePath));

        // 调用通用文字识别服务
        OCR.getInstance(BaseApplication.getApplication()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                // 调用成功，返回GeneralResult对象
                List<? extends WordSimple> list = result.getWordList();
                StringBuilder builder = new StringBuilder();
                // Each recognized line is followed by a newline; an empty word list yields an
                // empty string rather than a failure.
                for (WordSimple wordSimple : list) {
                    // wordSimple不包含位置信息
                    builder.append(wordSimple.getWords());
                    builder.append("\n");
                }
                String text = builder.toString();
                if (listener != null) {
                    listener.onResult(text);
                }
            }

            @Override
            public void onError(OCRError error) {
                if (listener != null) {
                    listener.onFailure(error.getMessage(), error.getLogId(), error.getErrorCode());
                }
            }
        });

    }


    /**
     * Makes a blocking HTTP call through HttpUtil. Returns "" when the image could not be encoded,
     * otherwise the paragraph text built by calculateParagraphText.
     */
    public static String syncRecognizeGeneralBasicWithBaidu(String accessToken,String imagePath) throws Throwable {
        Bitmap bitmap = Util.decodeBitmapFromFilePath(imagePath, 2048, 2048);
        // The last argument works out to 1024 * 1024 * 1024 / 256 = 4,194,304, which is 4 MiB.
        String imageBase64 = ViewFindUtils.Bitmap2StrByBase64Proportion(bitmap, 100, 1024 * 1024 * 1024 / 256);
        if (TextUtils.isEmpty(imageBase64)){
            return "";
        }
        // The Base64 text is URL-encoded because it goes in a form-style body where '+', '/' and
        // '=' would otherwise be misread; paragraph=true asks for the paragraph grouping that
        // calculateParagraphText relies on.
        String text =  HttpUtil.post("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic",accessToken,"detect_language=true&paragraph=true&detect_direction=true&image="+ URLEncoder.encode(imageBase64,"UTF-8"));
        text = calculateParagraphText(text);
        Lg.le("batch", "***************************************************************************************************");
        Lg.le("batch", "text "+text);
        Lg.le("batch", "***************************************************************************************************");
        return text;
    }

    /**
     * Rebuilds text paragraph by paragraph: each paragraph's indices pick entries from
     * words_result, joined with no separator and closed by a newline. For example, words_result
     * ["Hello", "world", "Bye"] with paragraphs [0, 1] and [2] gives "Helloworld\nBye\n" outside
     * the oppo and vivo flavors.
     */
    private static String calculateParagraphText(String jsonRes) throws Throwable {
        Lg.le("batch","jsonRes "+jsonRes);
        StringBuilder builder = new StringBuilder();
        // Lenient parsing accepts slightly malformed JSON from the service.
        Gson gson = new GsonBuilder().setLenient().create();
        ParagraphTextResponse bean = gson.fromJson(jsonRes,ParagraphTextResponse.class);
        List<ParagraphTextResponse.WordsResultBean> words_result = bean.getWords_result();
        List<ParagraphTextResponse.ParagraphsResultBean> paragraphs_result = bean.getParagraphs_result();
        // A reply without these arrays, such as an error reply, is thrown whole as the IOException
        // message so the caller sees it.
        if (words_result == null || paragraphs_result == null) {
            throw new IOException(jsonRes);
        }
        for (ParagraphTextResponse.ParagraphsResultBean paragraphsResultBean : paragraphs_result) {
            List<Integer> words_result_idx = paragraphsResultBean.getWords_result_idx();
            // Only the oppo and vivo flavors indent each paragraph with two full-width spaces;
            // other flavors append nothing.
            if (!CommonConfig.getInstance().getFlavor().equals("oppo") && !CommonConfig.getInstance().getFlavor().equals("vivo")) {
                builder.append("");
            }else {
                builder.append("　　");
            }
            // An index beyond words_result throws IndexOutOfBoundsException, which reaches the
            // caller.
            for (Integer integer : words_result_idx) {
                ParagraphTextResponse.WordsResultBean wordsResultBean = words_result.get(integer);
                String words = wordsResultBean.getWords();
                builder.append(words);
            }
            builder.append("\n");
        }
        return builder.toString();
    }


    /**
     * Same flow as the general variant but against the accurate_basic endpoint, with a 1280-pixel
     * bound via BitmapUtil, encoding via HWOcrClientUtils and no early return for an empty
     * encoding.
     */
    public static String syncRecognizeAccurateBasicWithBaidu(String accessToken,String imagePath) throws Throwable {
        Bitmap bitmap = BitmapUtil.decodeBitmapFromFilePath(imagePath, 1280, 1280);
        String imageBase64 = HWOcrClientUtils.BitmapStrByBase64(bitmap);
        String s = HttpUtil.post("https://aip.baidubce.com/rest/2.0/ocr/v1/accurate_basic",accessToken,"detect_language=true&paragraph=true&detect_direction=true&image="+URLEncoder.encode(imageBase64,"UTF-8"));
        String text = calculateParagraphText(s);
        Lg.le("batch", "***************************************************************************************************");
        Lg.le("batch", "text "+text);
        Lg.le("batch", "***************************************************************************************************");
        return text;
    }



    /**
     * Blocking call to Huawei Cloud general-text OCR. Returns each block's words followed by a
     * newline, an empty string for an empty block list, and null when the reply has no result
     * object or no block list; a reply that is not JSON throws JSONException.
     */
    public static String recognizeTextWithHuawei(String imagePath) throws Throwable {
        Request request = new Request();
        request.setAppKey(Content.huaweiAk);
        request.setAppSecrect(Content.huaweiSk);
        request.setMethod("POST");
        request.setUrl("https://ocr.cn-north-4.myhuaweicloud.com/v1.0/ocr/general-text");
        request.addHeader("Content-Type", "application/json");
        JSONObject requestObj = new JSONObject();

        Bitmap bitmap = BitmapUtil.decodeBitmapFromFilePath(imagePath, 1280, 1280);
        String imageBase64 = HWOcrClientUtils.BitmapStrByBase64(bitmap);
        requestObj.put("image",imageBase64);
        requestObj.put("detect_direction",true);
        request.setBody(requestObj.toJSONString());
        okhttp3.Request sign;
        // Client.signOkhttp builds a signed OkHttp request from the key, secret, method, URL,
        // headers and body, so all of them must be set before this call.
        sign = Client.signOkhttp(request);

        OkHttpClient client = new OkHttpClient.Builder().build();
        // execute() runs synchronously on the calling thread and throws IOException on network
        // failure.
        okhttp3.Response response = client.newCall(sign).execute();
        ResponseBody responseBody = response.body();

        StringBuilder builder = new StringBuilder();
        if (responseBody != null){
            // The leading newline is whitespace that org.json skips; a null body leaves the buffer
            // empty, which makes the JSONObject constructor below throw.
            builder.append("\n");
            builder.append(responseBody.string());
        }
        Lg.le("batch","recognizeTextWithHuawei response "+builder.toString());
        org.json.JSONObject responseJSON = new org.json.JSONObject(builder.toString());
        // optJSONObject yields null when "result" is missing or not an object, which ends in the
        // null return.
        org.json.JSONObject resultJSON = responseJSON.optJSONObject("result");
        if (resultJSON != null){
            String res = resultJSON.toString();
            Lg.le("batch","recognizeTextWithHuawei result "+res);
            StringBuilder builder2 = new StringBuilder();
            Gson gson = new GsonBuilder().setLenient().create();
            HWTextResponse bean = gson.fromJson(res,HWTextResponse.class);
            if (bean != null){
                List<HWTextResponse.WordsBlockListBean> words_block_list = bean.getWords_block_list();
                if (words_block_list != null){
                    for (HWTextResponse.WordsBlockListBean listBean : words_block_list) {
                        if (listBean != null){
                            String words = listBean.getWords();
                            // A block with null words appends the text "null" through string
                            // concatenation.
                            builder2.append(words+"\n");
                        }
                    }
                    String text = builder2.toString();
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Runs the blocking Huawei call on ThreadPoolManager and reports back through
     * SaveUtils.uiHandler. A null text is still delivered through onResult; any Throwable,
     * including JSON and network errors, goes to onFailure with -1 as both log id and error code.
     */
    public static void recognizeTextWithHuawei(String imagePath, OCRListener listener) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                String text = null;
                try {
                    text = recognizeTextWithHuawei(imagePath);
                    Lg.le("batch","recognizeTextWithHuawei onResult "+text);
                    if (listener != null) {
                        // The copy is needed because text is reassigned and so cannot be captured
                        // by the anonymous class.
                        String finalText = text;
                        SaveUtils.uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResult(finalText);
                            }
                        });
                    }
                } catch (Throwable throwable) {
                    Lg.le("batch","recognizeTextWithHuawei onFailure "+throwable.getMessage());
                    if (listener != null) {
                        SaveUtils.uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(throwable.getMessage(), -1, -1);
                            }
                        });
                    }
                }
            }
        });
    }


    static class Util {
        /**
         * Picks a power-of-two sample size for BitmapFactory; invalid options or non-positive
         * targets give 1. The size doubles while half of either side, divided by it, still exceeds
         * the target. For 8000x6000 and a 2048x2048 target: the square target counts as portrait,
         * so sides become 6000x8000 with halves 3000x4000; 4000/1 > 2048 doubles to 2, then 2000
         * and 1500 both fit, so the result is 2 and the decode is 4000x3000.
         */
        public static int calculateInSampleSize(BitmapFactory.Options options, int req_width, int req_height) {
            if (options == null || options.outWidth <= 0 || options.outHeight <= 0 || req_height <= 0 || req_width <= 0) {
                L.e("calculate sample exception!!!");
                return 1;
            }

            int sampleSize = 1;
            boolean req_is_portrait = req_width <= req_height;
            // True when image and target orientations differ; the swap below then measures the
            // image in the target's orientation.
            boolean is_portrait = (req_is_portrait && options.outWidth > options.outHeight)
                    || (!req_is_portrait && options.outWidth < options.outHeight);

            int width = is_portrait ? options.outHeight : options.outWidth;
            int height = is_portrait ? options.outWidth : options.outHeight;

            if (height > req_height || width > req_width) {
                final int halfWidth = width / 2;
                final int halfHeight = height / 2;
                while ((halfHeight / sampleSize) > req_height || (halfWidth / sampleSize) > req_width) {
                    sampleSize *= 2;
                }
            }
            L.d("Tag",
                    "calculateInSampleSize:" + req_width + "," + req_height + "; " + width + "," + height + "; "
                            + sampleSize);

            return sampleSize;
        }

        /**
         * Decodes in two passes: a bounds-only pass reads the dimensions without allocating
         * pixels, then the real decode uses the computed sample size, and any non-zero EXIF
         * rotation is applied afterwards. Any exception or OutOfMemoryError falls back to
         * BitmapUtil.getBitmapFromFilePath with a 512x512 bound, and null is returned if that also
         * fails.
         */
        public static Bitmap decodeBitmapFromFilePath(String file_path, int req_width, int req_height) {
            L.e("Tag", "decodeBitmapFromFilePath:" + file_path + "," + req_width + "," + req_height);
            try {
                Bitmap ret;
                int rotateDegree = getRotateDegree(file_path);
                Matrix rotateMatrix = new Matrix();
                rotateMatrix.postRotate(rotateDegree);

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                BitmapFactory.decodeFile(file_path, options);
                options.inSampleSize = calculateInSampleSize(options, req_width, req_height);
                options.inJustDecodeBounds = false;

                ret = BitmapFactory.decodeFile(file_path, options);

                // Without rotation the decoded bitmap is returned as is, even null for an
                // undecodable file; with a rotation a null decode throws here and takes the
                // fallback path.
                if ((rotateDegree % 360) == 0) {
                    return ret;
                } else {
                    L.e("Tag", "Bitmap旋转角度:" + rotateDegree);
                    return Bitmap.createBitmap(ret, 0, 0, ret.getWidth(), ret.getHeight(), rotateMatrix, false);
                }
            } catch (Exception | OutOfMemoryError e) {
                try {
                    return BitmapUtil.getBitmapFromFilePath(file_path, false, 512, 512);
                } catch (Exception | OutOfMemoryError e2) {
                    return null;
                }
            }
        }

        /**
         * 获取照片的旋转角度，防止照片方向不正确
         * <p>
         * 大多数解码bitmap的方法都接受path参数，根据path获取图片时bitmap并不能自适应旋转，所以要单独处理一次旋转的问题
         */
        public static int getRotateDegree(String file_path) {
            // Flipped, transposed and unknown orientations, and a file whose EXIF cannot be read,
            // all give 0.
            int degree = 0;
            try {
                ExifInterface exifInterface = new ExifInterface(file_path);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
            } catch (IOException e) {
            }

            return degree;
        }
    }
}
