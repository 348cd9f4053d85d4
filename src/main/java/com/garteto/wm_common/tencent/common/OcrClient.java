package com.garteto.wm_common.tencent.common;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.tencent.common.exception.TencentCloudSDKException;
import com.garteto.wm_common.tencent.common.profile.ClientProfile;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the Tencent Cloud OCR calls (API 3.0, version 2018-11-19): posts the request model as
 * JSON, signed with TC3-HMAC-SHA256, and reads the "Response" object. It blocks, so run it off the
 * main thread.
 */
public class OcrClient {
    private static final String SERVICE = "ocr";
    private static final String VERSION = "2018-11-19";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Credential credential;
    private final String region;
    private final ClientProfile profile;

    public OcrClient(Credential credential, String region, ClientProfile profile) {
        this.credential = credential;
        this.region = region;
        this.profile = profile == null ? new ClientProfile() : profile;
    }

    /**
     * A refused image comes back as the response's Error, not as an exception.
     */
    public HandwritingOCRResponse HandwritingOCR(HandwritingOCRRequest request) throws TencentCloudSDKException {
        JsonObject response = call("HandwritingOCR", TableOCRRequest.toJsonString(request));
        return TableOCRRequest.fromJsonString(response.toString(), HandwritingOCRResponse.class);
    }

    /**
     * editor picks the newer table call, whose cells carry their row and column spans.
     */
    public TableOCRResponse TableOCR(TableOCRRequest request, boolean editor) throws TencentCloudSDKException {
        JsonObject response = checked(call(editor ? "RecognizeTableOCR" : "TableOCR", TableOCRRequest.toJsonString(request)));
        return TableOCRRequest.fromJsonString(response.toString(), TableOCRResponse.class);
    }

    /**
     * The whole body, {"Response": {...}}.
     */
    public String tableOCR(TableOCRRequest request, boolean editor) throws TencentCloudSDKException {
        JsonObject response = checked(call(editor ? "RecognizeTableOCR" : "TableOCR", TableOCRRequest.toJsonString(request)));
        JsonObject body = new JsonObject();
        body.add("Response", response);
        return body.toString();
    }

    private static JsonObject checked(JsonObject response) throws TencentCloudSDKException {
        if (response.has("Error")) {
            JsonObject error = response.getAsJsonObject("Error");
            throw new TencentCloudSDKException(error.get("Message").getAsString(),
                    response.has("RequestId") ? response.get("RequestId").getAsString() : "",
                    error.get("Code").getAsString());
        }
        return response;
    }

    private JsonObject call(String action, String payload) throws TencentCloudSDKException {
        String host = profile.getHttpProfile().getEndpoint();
        String url = OutsideServerSetting.url("https://" + host + "/");
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            Request request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(JSON, payload))
                    .header("Authorization", authorization(host, action, payload, timestamp))
                    .header("Host", host)
                    .header("X-TC-Action", action)
                    .header("X-TC-Timestamp", String.valueOf(timestamp))
                    .header("X-TC-Version", VERSION)
                    .header("X-TC-Region", region)
                    .build();
            int timeout = profile.getHttpProfile().getConnTimeout();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            try (Response response = client.newCall(request).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    throw new TencentCloudSDKException("HTTP " + response.code() + " " + body);
                }
                return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("Response");
            }
        } catch (TencentCloudSDKException e) {
            throw e;
        } catch (Exception e) {
            throw new TencentCloudSDKException(e.getClass().getName() + "-" + e.getMessage());
        }
    }

    private String authorization(String host, String action, String payload, long timestamp) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date(timestamp * 1000));
        String signedHeaders = "content-type;host";
        String canonicalRequest = "POST\n/\n\n"
                + "content-type:application/json; charset=utf-8\nhost:" + host + "\n\n"
                + signedHeaders + "\n" + sha256Hex(payload);
        String scope = date + "/" + SERVICE + "/tc3_request";
        String stringToSign = "TC3-HMAC-SHA256\n" + timestamp + "\n" + scope + "\n" + sha256Hex(canonicalRequest);
        byte[] secretDate = hmac(("TC3" + credential.getSecretKey()).getBytes(StandardCharsets.UTF_8), date);
        byte[] secretService = hmac(secretDate, SERVICE);
        byte[] secretSigning = hmac(secretService, "tc3_request");
        String signature = hex(hmac(secretSigning, stringToSign));
        return "TC3-HMAC-SHA256 Credential=" + credential.getSecretId() + "/" + scope
                + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature;
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256Hex(String s) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
