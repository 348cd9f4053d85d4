/*
 * Runs a document conversion against remote services from an AndroidViewModel: it uploads a local
 * PDF to object storage, asks for a conversion of a file URL, polls a job by token and saves a
 * result file to the document save directory. Each public operation posts one job to
 * ThreadPoolManager and returns a new MutableLiveData that the job fills through postValue.
 * Failures are posted as null, except for uploads, which report a failure message. Replies are
 * parsed with Gson into the nested result classes. The only state they share is queryFlag, which
 * keeps the polling loop alive until checkQuery, stopQuery or onCleared clears it.
 */
package com.garteto.scanner.module.doc_convert;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.annotations.SerializedName;
import com.garteto.scanner.module.doc_convert.blockupload.OkhttpManager;
import com.garteto.scanner.module.doc_convert.blockupload.ProgressResponseBody;
import com.garteto.scanner.module.doc_convert.constant.DocSavePath;
import com.garteto.wm_common.jni.WpsAkskJniInterface;
import com.garteto.wm_common.oss.AliyunOssService;
import com.garteto.wm_common.utils.ThreadPoolManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

public class ConvertViewModel extends AndroidViewModel {

    /**
     * One flag serves every polling loop that queryResult starts, so clearing it ends each running
     * loop at its next check. It is atomic because pool threads read it while other threads, such
     * as the one calling onCleared, write it.
     */
    private AtomicBoolean queryFlag = new AtomicBoolean(true);

    public ConvertViewModel(Application application) {
        super(application);
    }

    /**
     * Polling continues only for a result whose status is non-empty and is neither Failed nor
     * Done, for example Pending or Doing. A null result, a missing result body or an empty status
     * also stops polling, so a single failed request ends the loop.
     */
    private void checkQuery(QueryResult result) {
        if (result == null) {
            stopQuery();
            return;
        }
        QueryResult.ResultBean r = result.getResult();
        if (r == null) {
            stopQuery();
            return;
        }
        String status = r.getStatus();
        if (TextUtils.isEmpty(status)) {
            stopQuery();
            return;
        }

        // The comparison is exact and case-sensitive, so a status of "done" would keep the loop
        // polling.
        if (Status.Failed.status.equals(status)) {
            stopQuery();
            return;
        }

        if (Status.Done.status.equals(status)) {
            stopQuery();
            return;
        }
    }

    /**
     * Builds the conversion request and signs it through the X-Bce-Signature header with an app
     * code taken from the native interface. It then parses the JSON reply. An empty or failed
     * response gives null. A Gson parse error is not caught here and reaches the catch in
     * startConvert.
     */
    private ConvertResult convert(String pdfUrl, String type, String qfile) {
        try {
            // Encoding turns, for example, "a b/c" into "a+b%2Fc", so the file URL stays one query
            // value; if encoding throws, the raw URL is used. type and qfile are inserted as
            // given.
            pdfUrl = URLEncoder.encode(pdfUrl, "UTF-8");
        } catch (Exception e) {
        }
        String query = "type=" + type + "&url=" + pdfUrl + "&outfilename=" + qfile;
        String cUrl = "https://pdf2doc.bd.duhuitech.com/v1/convert?" + query;
        // The code is fetched again on every call and sent as AppCode/ followed by that code.
        String code = new WpsAkskJniInterface().getBDAppCode(getApplication());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=utf-8");
        headers.put("X-Bce-Signature", "AppCode/" + code);
        String resp = httpGet(cUrl, headers);
        if (TextUtils.isEmpty(resp)) {
            return null;
        }
        return GsonUtils.fromJson(resp, ConvertResult.class);
    }

    /**
     * Sends a GET with 60-second connect and read timeouts, caching off and every header from the
     * map. Body lines are joined without separators, and the text is kept only when the status is
     * 200. An IOException, which getInputStream raises for error statuses, or a
     * NullPointerException gives null. The connection is disconnected whenever it was opened.
     */
    private static String httpGet(String cUrl, Map<String, String> headerMap) {
        HttpURLConnection connection = null;
        String result = null;
        try {
            URL url = new URL(cUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            if (headerMap != null) {
                for (String key : headerMap.keySet()) {
                    connection.addRequestProperty(key, headerMap.get(key));
                }
            }
            try (InputStream is = connection.getInputStream();
                 BufferedReader rd = new BufferedReader(new InputStreamReader(is))) {
                StringBuilder out = new StringBuilder();
                String line;
                while ((line = rd.readLine()) != null) {
                    out.append(line);
                }
                // A success status other than 200, such as 204, also leaves result null even
                // though the body was read.
                if (connection.getResponseCode() == 200) {
                    result = out.toString();
                }
            }
            return result;
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Gives null for an empty response or unparseable JSON, which checkQuery then treats as a
     * reason to stop polling.
     */
    private QueryResult query(String qUrl, Map<String, String> headers) {
        String resp = httpGet(qUrl, headers);
        if (TextUtils.isEmpty(resp)) {
            return null;
        }
        QueryResult result = null;
        try {
            result = GsonUtils.fromJson(resp, QueryResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Streams the file at resultUrl into fileName under DocSavePath.docSaveDir on a pool thread.
     * The same DownloadResult instance is posted on every progress callback. Any failure,
     * including a non-success HTTP status or a destination that cannot be opened, posts null.
     */
    public MutableLiveData<DownloadResult> download(String resultUrl, String fileName) {
        MutableLiveData<DownloadResult> result = new MutableLiveData<>();
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    DownloadResult downloadResult = new DownloadResult();

                    File dest = new File(DocSavePath.docSaveDir);
                    File save = new File(dest, fileName);
                    // The path is set before the transfer, so observers already have it with the
                    // first progress update.
                    downloadResult.setLocalSavePath(save.getAbsolutePath());
                    downloadResult.setComplete(false);

                    Request request = new Request.Builder()
                            .url(resultUrl)
                            .build();

                    Response response = OkhttpManager.getInstance().getOkHttpClient().newCall(request).execute();
                    // The response is closed before throwing so its connection is released; the
                    // outer catch turns the exception into a posted null.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseBody responseBody = response.body();

                    // Closing the buffered source also closes the wrapped response body once
                    // readAll has drained it into the file.
                    try (BufferedSource buffer = Okio.buffer(
                            new ProgressResponseBody(responseBody, (bytesWritten, contentLength, isDone) -> {
                                // Progress is a percentage: 512 of 2048 bytes gives 100 * 512 /
                                // 2048 = 25.0.
                                downloadResult.setProgress(100.f * bytesWritten / contentLength);
                                downloadResult.setComplete(isDone);
                                // postValue may merge rapid updates, so observers can miss
                                // intermediate percentages but receive the latest. The object is
                                // reposted rather than copied, so a held reference also sees later
                                // changes.
                                result.postValue(downloadResult);
                            }).source())) {
                        try (Sink sink = Okio.sink(save)) {
                            buffer.readAll(sink);
                        }
                    }
                } catch (Throwable tr) {
                    result.postValue(null);
                }
            }
        });
        return result;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The loop notices this only after its current request and sleep, so it can run for up to
        // about one more iteration.
        queryFlag.set(false);
    }

    /**
     * Each iteration posts its result, null included, before checkQuery decides whether to
     * continue. Because the post comes before the check, the final Done or Failed result, or the
     * null that ends the loop, still reaches observers. The token is inserted without URL
     * encoding.
     */
    public MutableLiveData<QueryResult> queryResult(String token) {
        MutableLiveData<QueryResult> result = new MutableLiveData<>();
        String query = "token=" + token;
        String qUrl = "https://apitx.duhuitech.com/q?" + query;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=utf-8");
        // The flag is reset so that one cleared by an earlier poll or by stopQuery does not end
        // this loop immediately; a loop still running shares the flag and keeps going too.
        queryFlag.set(true);
        // Poll once a second until checkQuery stops on a final or missing status
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                while (queryFlag.get()) {
                    QueryResult p = null;
                    try {
                        p = query(qUrl, headers);
                        result.postValue(p);
                    } catch (Exception e) {
                        e.printStackTrace();
                        result.postValue(p);
                    }
                    checkQuery(p);
                    // An interrupted sleep is only logged, and the loop continues until the flag
                    // is cleared.
                    try {
                        Thread.sleep(1000);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        });
        return result;
    }

    /**
     * Each constant pairs a server status string with a user-facing description. In checkQuery
     * only Done and Failed end polling, while Pending and Doing let it continue.
     */
    public enum Status {
        Pending("Pending", "还未开始"),
        Doing("Doing", "正在转换"),
        Done("Done", "转换成功"),
        Failed("Failed", "转换失败");

        public String status;
        public String desc;

        Status(String status, String desc) {
            this.status = status;
            this.desc = desc;
        }
    }

    /**
     * Mutable progress record for download; the boxed fields stay null until set, and progress
     * holds bytes written over content length as a percentage.
     */
    public static class DownloadResult {
        public String localSavePath;
        public Float progress;
        public Boolean isComplete;

        public Boolean getComplete() {
            return isComplete;
        }

        public String getLocalSavePath() {
            return localSavePath;
        }

        public Float getProgress() {
            return progress;
        }

        public void setComplete(Boolean complete) {
            isComplete = complete;
        }

        public void setLocalSavePath(String localSavePath) {
            this.localSavePath = localSavePath;
        }

        public void setProgress(Float progress) {
            this.progress = progress;
        }

        @Override
        public String toString() {
            return "DownloadResult{" + "localSavePath='" + localSavePath + '\'' + ", progress=" + progress + ", isComplete=" + isComplete + '}';
        }
    }

    /**
     * Gson model of a status poll reply. Fields missing from the JSON stay null, and a null result
     * makes checkQuery stop polling.
     */
    public static class QueryResult {
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        @SerializedName("result")
        private ResultBean result;
        @SerializedName("token")
        private String token;

        public Integer getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public ResultBean getResult() {
            return result;
        }

        public String getToken() {
            return token;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Override
        public String toString() {
            return "QueryResult{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", result=" + result +
                    ", token='" + token + '\'' +
                    '}';
        }

        /**
         * The status drives checkQuery. fileUrl, progress and reason are passed through to
         * observers unchanged.
         */
        public static class ResultBean {
            @SerializedName("fileurl")
            private String fileUrl;
            @SerializedName("progress")
            private Float progress;
            @SerializedName("reason")
            private String reason;
            @SerializedName("status")
            private String status;

            public String getFileUrl() {
                return fileUrl;
            }

            public Float getProgress() {
                return progress;
            }

            public String getReason() {
                return reason;
            }

            public String getStatus() {
                return status;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public void setProgress(Float progress) {
                this.progress = progress;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            @Override
            public String toString() {
                return "ResultBean{" + "fileUrl='" + fileUrl + '\'' + ", status='" + status + '\'' + ", progress=" + progress + ", reason='" + reason + '\'' + '}';
            }
        }
    }

    /**
     * Gson model of a conversion reply, holding a code, a message and a nested object carrying the
     * token string.
     */
    public static class ConvertResult {
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        @SerializedName("result")
        private ResultBean result;

        public Integer getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public ResultBean getResult() {
            return result;
        }

        /**
         * Returns null rather than throwing when the reply has no result object, for example a
         * reply with only code and msg.
         */
        public String getTokenSafely() {
            ResultBean result = getResult();
            if (result != null) {
                return result.getToken();
            }
            return null;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "ConvertResult{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", result=" + result +
                    '}';
        }

        public static class ResultBean {

            public ResultBean() {
            }

            @SerializedName("token")
            private String token;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            @Override
            public String toString() {
                return "ResultBean{" +
                        "token='" + token + '\'' +
                        '}';
            }
        }
    }

    /**
     * One instance is changed and reposted for every upload callback, so after a failure
     * failureMsg is set while progress keeps its last value. Observers tell the outcome apart by
     * whether failureMsg or successUrl is non-null. progress is a primitive float and starts at 0.
     */
    public static class UploadResult {
        public float progress;
        public String failureMsg;
        public String successUrl;

        public String getFailureMsg() {
            return failureMsg;
        }

        public float getProgress() {
            return progress;
        }

        public String getSuccessUrl() {
            return successUrl;
        }

        public void setFailureMsg(String failureMsg) {
            this.failureMsg = failureMsg;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }

        public void setSuccessUrl(String successUrl) {
            this.successUrl = successUrl;
        }

        @Override
        public String toString() {
            return "UploadResult{" + "progress=" + progress + ", failureMsg='" + failureMsg + '\'' + ", successUrl='" + successUrl + '\'' + '}';
        }
    }

    /**
     * Because the flag is shared, this ends every running poll loop after its current iteration.
     */
    public void stopQuery() {
        queryFlag.set(false);
    }

    /**
     * Starts the upload of filePath on a pool thread and relays the listener callbacks into the
     * returned LiveData, posting the same UploadResult instance each time.
     */
    public MutableLiveData<UploadResult> uploadPdf(String filePath) {
        MutableLiveData<UploadResult> result = new MutableLiveData<>();
        UploadResult uploadResult = new UploadResult();
        AliyunOssService.OnOssServiceListener<String, String> listener = new AliyunOssService.OnOssServiceListener<String, String>() {
            @Override
            public void onFailure(String errMsg) {
                super.onFailure(errMsg);
                uploadResult.setFailureMsg(errMsg);
                result.postValue(uploadResult);
            }

            @Override
            public void onProgressChanged(float progress) {
                super.onProgressChanged(progress);
                uploadResult.setProgress(progress);
                result.postValue(uploadResult);
            }

            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                uploadResult.setSuccessUrl(url);
                result.postValue(uploadResult);
            }
        };
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                new AliyunOssService().uploadPdfFile_GSZH(filePath, listener);
            }
        });

        return result;
    }

    /**
     * Runs convert on a pool thread and posts its reply. null is posted when the response is
     * empty, the request fails or the JSON cannot be parsed.
     */
    public MutableLiveData<ConvertResult> startConvert(String pdfUrl, String type, String qfile) {
        MutableLiveData<ConvertResult> result = new MutableLiveData<>();
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ConvertResult p = convert(pdfUrl, type, qfile);
                    result.postValue(p);
                } catch (Exception e) {
                    e.printStackTrace();
                    result.postValue(null);
                }
            }
        });
        return result;
    }
}
