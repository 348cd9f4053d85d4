/*
 * Posts tracking data over HTTP and reports the outcome through Callback, tagging each result with
 * the caller's serial number. doPost gzip-compresses the data with Utils and sends it as a
 * multipart form part named "body". It runs the request synchronously on a shared OkHttpClient, so
 * the calling thread blocks until a response or a timeout. doUpload is a HttpURLConnection
 * variant: it writes the data uncompressed as JSON text for POST, reads the whole response, then
 * picks success or error.
 */
package com.wm.netpoweranalysis;

import com.wm.common.util.LogUtil;
import com.wm.netpoweranalysis.utils.Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class GartetoTrackUtil {

    /**
     * Shared client, created on the first doPost call and reused by every later one.
     */
    public static OkHttpClient client;
    public static final  String TAG="GartetoTrackUtil";
    public static final String POST="POST";
    public static final String GET="GET";

    /**
     * Results are reported with the serial number the caller passed in, so one callback can match
     * results to the requests it sent.
     */
    public interface Callback{
         void onStart();
         void onSuccess(int id,String  url, String  result);
         void onError(int id,String erroMsg);
    }

    /**
     * The same value, in seconds, is used for the connect, read and write timeouts. Retry on
     * connection failure is off, so a failed connection goes straight to onError.
     */
    public static OkHttpClient getClient(int time){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        return builder //设置超时
                .connectTimeout(time, TimeUnit.SECONDS)
                .readTimeout(time, TimeUnit.SECONDS)
                .writeTimeout(time, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
    }

    /**
     *
     * @param url url
     * @param serialNumber  序列号，回调时原样传回
     * @param data
     * @param callback
     */
    public  void upload(String url, int serialNumber,String data, Callback callback) {
        // Always uses a 10-second timeout.
        doPost(url,10,serialNumber,data,callback);
    }




    public static void doPost(final String url, int readTime, final int serialNumber, final String data, final Callback callback) {
        // The first call's readTime fixes the timeouts, and later values are ignored. For example,
        // a first call with 10 and a later call with 30 both run with 10 s timeouts.
        if(client==null){
            client = getClient(readTime);
        }

        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("body", "test",
                        RequestBody.create(MediaType.parse("multipart/form-data"), Utils.compressForGzip(data))).build();

        Request request = new Request.Builder().url(url).post(requestBody).build();

        Call call = client.newCall(request);

        // Try-with-resources closes the response on every path. isSuccessful covers any 2xx code.
        try (Response response = call.execute()) {
            if (response.isSuccessful()) {
                if (callback != null) {
                    // The second argument receives the sent data, and the third is the response's
                    // toString summary with protocol, code, message and URL, not the response
                    // body.
                    callback.onSuccess(serialNumber,data,response.toString());
                }
            } else {
                if (callback != null) {
                    callback.onError(serialNumber,response.toString());
                }
            }
        } catch (IOException e1) {
            // Any IOException, timeouts included, is reported through onError with the exception's
            // message, which may be null.
            if (callback != null) {
                callback.onError(serialNumber,e1.getMessage());
            }
        }

    }

    /**
     * Here readTime is passed to HttpURLConnection timeouts, so it counts milliseconds, not
     * seconds as in doPost.
     */
    private void doUpload(String url,int readTime,String requestMethod,final int serialNumber,  final String data, final Callback callback) {

        HttpURLConnection conn = null;
        BufferedReader reader = null;
        StringBuilder result = new StringBuilder();
        try {
            URL url1 = new URL(url);
            LogUtil.e(TAG,url);
            conn = (HttpURLConnection) url1.openConnection();

            conn.setConnectTimeout(readTime);
            conn.setReadTimeout(readTime);
            conn.setRequestMethod(requestMethod);
            // Only POST writes a body, and the writer is closed right after the write. Other
            // methods send no data.
            if(POST.equals(requestMethod)){
                conn.setDoOutput(true);// 设置允许输出
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.addRequestProperty("Content-Type","application/json;charset=utf-8");

                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), StandardCharsets.UTF_8));

                LogUtil.e(TAG,data);
                writer.write(data);
                writer.close();
            }

            // getInputStream throws an IOException for 4xx and 5xx responses, so those end in the
            // catch block with the exception message. Only other status codes reach the check
            // below.
            InputStream in = conn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

            // Only status 200 counts as success; any other code that gets this far is reported
            // through onError with the response text.
            if (conn.getResponseCode() == 200) {
                if (callback != null) {
                    callback.onSuccess(serialNumber,data,result.toString());
                }
            } else {
                if (callback != null) {
                    callback.onError(serialNumber,result.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(callback!=null){
                callback.onError(serialNumber,e.getMessage());
            }
            e.printStackTrace();
        } finally {
            // Runs on every path, closing the reader if it was opened and disconnecting the
            // connection.
            if(reader!=null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

}
