package com.garteto.wm_common.ocr.ali.hand_writing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.utils.ThreadPoolManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Aliyun market handwriting recognition (APPCODE auth). main runs on the thread pool, so the
 * callbacks arrive off the main thread.
 */
public class AliHandwritingOCR {
    private static final String TAG = "AliHandwritingOCR";
    private static final String HOST = "https://shouxiegen.market.alicloudapi.com";
    private static final String PATH = "/ocrservice/shouxie";
    private static final String APP_CODE = "YOUR_ALI_APPCODE";
    /**
     * Asset holding a saved response, for trying the conversion without the service.
     */
    private static final String RESPONSE_ASSET = "ali_handwriting_response.txt";

    public interface CallbackResult {
        void callbackSuccess(String content);

        void callbackFailure(Exception e);
    }

    public static void main(final String path, final CallbackResult callbackResult) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String content = parse(request(path));
                    if (TextUtils.isEmpty(content)) {
                        callbackResult.callbackFailure(new Exception("没有检测到手写字体，请确保手写体笔画清晰完整！"));
                    } else {
                        callbackResult.callbackSuccess(content);
                    }
                } catch (Exception e) {
                    callbackResult.callbackFailure(new Exception("手写识别检测失败，请稍后重试"));
                }
            }
        });
    }

    private static String request(String path) throws Exception {
        JSONObject body = new JSONObject();
        body.put("img", Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP));
        body.put("prob", "false");
        body.put("charInfo", "false");
        body.put("rotate", "false");
        body.put("table", "false");
        body.put("sortPage", "true");
        Request request = new Request.Builder()
                .url(OutsideServerSetting.url(HOST + PATH))
                .header("Authorization", "APPCODE " + APP_CODE)
                .post(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), body.toString()))
                .build();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        try (Response response = client.newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            printLongString(text);
            if (!response.isSuccessful()) {
                throw new Exception("HTTP " + response.code() + " " + text);
            }
            return text;
        }
    }

    /**
     * One line per recognised text block, in the order the service gives them.
     */
    private static String parse(String json) throws Exception {
        JSONArray words = new JSONObject(json).optJSONArray("prism_wordsInfo");
        StringBuilder content = new StringBuilder();
        for (int i = 0; words != null && i < words.length(); i++) {
            String word = words.getJSONObject(i).optString("word");
            if (!TextUtils.isEmpty(word)) {
                if (content.length() > 0) {
                    content.append("\n");
                }
                content.append(word);
            }
        }
        return content.toString();
    }

    /**
     * Logs text in pieces short enough for logcat.
     */
    public static void printLongString(String content) {
        if (content == null) {
            return;
        }
        for (int i = 0; i < content.length(); i += 3000) {
            Log.d(TAG, content.substring(i, Math.min(content.length(), i + 3000)));
        }
    }

    /**
     * A saved response from the assets, empty when there is none.
     */
    public static StringBuilder readResponseFromTxt() {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                BaseApplication.getApplication().getAssets().open(RESPONSE_ASSET), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                sb.append(line);
            }
        } catch (Exception e) {
            Log.d(TAG, "no saved response: " + e.getMessage());
        }
        return sb;
    }
}
