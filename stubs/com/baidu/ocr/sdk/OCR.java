// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served). It calls the Baidu OCR
// REST endpoints (token, general and accurate text, web image, handwriting, ID and bank card) and delivers on its worker thread, as
// the SDK does. The service is replaced on this machine by localserver.OutsideServer.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.util.Base64;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.WordSimple;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import localserver.OutsideServer;

public class OCR {
    private static final String HOST = "https://aip.baidubce.com";
    private static OCR instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private AccessToken accessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        requestToken(listener, "client_credentials", licenseFile);
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        requestToken(listener, "client_credentials", ak);
    }

    private void requestToken(OnResultListener<AccessToken> listener, String grantType, String clientId) {
        executor.execute(() -> {
            try {
                String body = "grant_type=" + grantType + "&client_id=" + URLEncoder.encode(clientId, "UTF-8");
                JSONObject json = new JSONObject(OutsideServer.post(HOST + "/oauth/2.0/token", body,
                        "application/x-www-form-urlencoded"));
                if (!json.has("access_token")) {
                    throw new OCRError(json.optInt("error_code", 283501), json.optString("error_description", json.toString()));
                }
                AccessToken token = new AccessToken();
                token.setAccessToken(json.getString("access_token"));
                token.setExpiresIn(json.optInt("expires_in"));
                token.setExpiresTime(System.currentTimeMillis() + json.optInt("expires_in") * 1000L);
                token.setTokenJson(json.toString());
                accessToken = token;
                listener.onResult(token);
            } catch (OCRError e) {
                listener.onError(e);
            } catch (Exception e) {
                listener.onError(new OCRError(283504, "Network error: " + e.getMessage(), e));
            }
        });
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        general("general_basic", params, listener);
    }

    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        general("accurate_basic", params, listener);
    }

    public void recognizeGeneral(GeneralParams params, OnResultListener<GeneralResult> listener) {
        general("general", params, listener);
    }

    public void recognizeAccurate(GeneralParams params, OnResultListener<GeneralResult> listener) {
        general("accurate", params, listener);
    }

    public void recognizeWebimage(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        general("webimage", params, listener);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        request("bankcard", params, listener, json -> {
            BankCardResult result = new BankCardResult();
            JSONObject card = json.optJSONObject("result");
            if (card != null) {
                result.setBankCardNumber(card.optString("bank_card_number"));
                result.setBankName(card.optString("bank_name"));
                result.setBankCardType(card.optInt("bank_card_type"));
            }
            return result;
        });
    }

    private void general(String api, OcrRequestParams params, OnResultListener<GeneralResult> listener) {
        request(api, params, listener, json -> {
            GeneralResult result = new GeneralResult();
            result.setDirection(json.optInt("direction"));
            JSONArray words = json.optJSONArray("words_result");
            for (int i = 0; words != null && i < words.length(); i++) {
                WordSimple word = new WordSimple();
                word.setWords(words.getJSONObject(i).optString("words"));
                result.getWordList().add(word);
            }
            return result;
        });
    }

    public void recognizeHandwriting(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        request("handwriting", params, listener, json -> new OcrResponseResult());
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        request("idcard", params, listener, json -> {
            IDCardResult result = new IDCardResult();
            JSONObject fields = json.optJSONObject("words_result");
            if (fields != null) {
                for (Iterator<String> it = fields.keys(); it.hasNext(); ) {
                    String label = it.next();
                    result.setField(label, fields.getJSONObject(label).optString("words"));
                }
            }
            return result;
        });
    }

    public void release() {
        accessToken = null;
    }

    private interface Reader<T extends OcrResponseResult> {
        T read(JSONObject json) throws Exception;
    }

    private <T extends OcrResponseResult> void request(String api, OcrRequestParams params,
                                                       OnResultListener<T> listener, Reader<T> reader) {
        executor.execute(() -> {
            String body;
            try {
                File file = params.getImageFile();
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> e : params.getStringParams().entrySet()) {
                    form.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
                }
                String image = Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
                form.append("image=").append(URLEncoder.encode(image, "UTF-8"));
                String token = accessToken == null ? "" : accessToken.getAccessToken();
                body = OutsideServer.post(HOST + "/rest/2.0/ocr/v1/" + api + "?access_token=" + token,
                        form.toString(), "application/x-www-form-urlencoded");
            } catch (Exception e) {
                listener.onError(new OCRError(283504, "Network error: " + e.getMessage(), e));
                return;
            }
            try {
                JSONObject json = new JSONObject(body);
                if (json.has("error_code")) {
                    OCRError error = new OCRError(json.optInt("error_code"), json.optString("error_msg"));
                    error.setLogId(json.optLong("log_id"));
                    listener.onError(error);
                    return;
                }
                T result = reader.read(json);
                result.setLogId(json.optLong("log_id"));
                result.setJsonRes(body);
                listener.onResult(result);
            } catch (Exception e) {
                listener.onError(new OCRError(283505, "Server illegal response " + body, e));
            }
        });
    }
}
