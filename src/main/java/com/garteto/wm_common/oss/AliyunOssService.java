/*
 * Uploads local files to Aliyun OSS through a single OSS client built in the constructor, whose
 * requests are signed by a remote endpoint and not with a key held in the app. uploadPdfFile and
 * uploadSingleFile block until the put finishes and return the result or null, writing to the PDF
 * share bucket and the main bucket respectively. uploadPdfFile_GSZH writes to the main bucket
 * under gszh/ with a generated name, reports progress, then presigns a one-day URL. It reports
 * through an OnOssServiceListener, passing a numbered failure message when any step fails.
 */
package com.garteto.wm_common.oss;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bytedance.applog.AppLog;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.old.httputil.BaseUtil;
import com.garteto.wm_common.old.httputil.HttpManager;

import java.io.File;
import java.io.IOException;

import retrofit2.Response;

/**
 * 阿里oss云存储服务类
 */
public class AliyunOssService {

    /**
     * Created once by initOss in the constructor; every upload method uses this same client.
     */
    public OSS mOss;

    public AliyunOssService() {
        initOss();
    }


    private void initOss() {
        // 签名由服务端接口完成
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            // The OSS SDK calls this with the string to sign. execute() blocks on a Retrofit call
            // to the signing endpoint. A 2xx reply returns its data field as the signature; an
            // IOException or a non-2xx reply returns an empty string.
            @Override
            public String signContent(String content) {
                try {
                    Response<AliyunOssRes> response = HttpManager.getInstance().getApiService(OssApi.class, BaseUtil.baseUrl).aliyunOssSign(new AliyunOssSignReq(content)).execute();
                    if (response.isSuccessful())
                        return response.body().getData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return "";
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // The region endpoint passes through OutsideServerSetting.endpoint, and the client
        // connects to whatever host that call returns.
        mOss = new OSSClient(BaseApplication.getApplication(), OutsideServerSetting.endpoint(AliyunOssConfig.ENDPOINT), credentialProvider, conf);
        OSSLog.enableLog();
    }




    /**
     * Failure codes used by uploadPdfFile_GSZH: 1 empty path, 2 file missing, 3 presigned URL
     * empty, 4 null result or status other than 200, 5 client or service exception. For example,
     * code 2 gives the message "文件上传失败 2".
     */
    private void notifyFailure(OnOssServiceListener<String, String> listener, int failureCode) {
        if (listener != null) {
            listener.onFailure("文件上传失败 " + failureCode);
        }
    }

    /**
     * pdf分享upload
     *
     * @param name     oss 文件名称
     * @param filePath 本地文件路径
     * @return 上传结果，失败时为null
     */
    public PutObjectResult uploadPdfFile(String name, String filePath) {
        PutObjectResult result;
        long startTime = System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        // Only an empty object name is rejected; any other name is used as the object key exactly
        // as given.
        if (name.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return null;
        }
        if (!(new File(filePath).exists())) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", filePath);
            return null;
        }

        OSSLog.logDebug("create PutObjectRequest ");
        // Writes to the PDF share bucket, unlike the other two upload methods, which use
        // BUCKET_NAME.
        PutObjectRequest put = new PutObjectRequest(AliyunOssConfig.PDF_SHARE_BUCKET_NAME, name, filePath);
        // With CRC64 on, the SDK checks the uploaded data against a checksum, so a corrupted
        // transfer raises an exception and the method returns null.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        try {
            // putObject is synchronous, so this blocks until the upload and any retries end;
            // Android forbids network work on the main thread.
            result = mOss.putObject(put);
            return result;
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            Log.e("RequestId", e.getRequestId());
            Log.e("ErrorCode", e.getErrorCode());
            Log.e("HostId", e.getHostId());
            Log.e("RawMessage", e.getRawMessage());
        }
        return null;
    }

    /**
     * 上传pdf文件到gszh目录，成功后回调签名URL
     *
     * @param filePath 本地文件路径
     * @param listener 上传回调
     */
    public void uploadPdfFile_GSZH(String filePath, OnOssServiceListener<String, String> listener) {
        OSSLog.logDebug("upload start");
        if (TextUtils.isEmpty(filePath)) {
            Log.w("AsyncPutImage", "localFile");
            notifyFailure(listener, 1);
            return;
        }
        if (!(new File(filePath).exists())) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", filePath);
            notifyFailure(listener, 2);
            return;
        }

        OSSLog.logDebug("create PutObjectRequest ");
        long currentTimeMillis = System.currentTimeMillis();
        // Subtracting the clock from Long.MAX_VALUE makes later uploads get smaller numbers, so
        // newer files sort first by name. For example, at 1000 ms the value is
        // 9223372036854774807, and at 2000 ms it is 9223372036854773807. The AppLog ssid keeps two
        // devices uploading in the same millisecond apart.
        String fileName = "000" + (Long.MAX_VALUE - currentTimeMillis) + "_" + AppLog.getSsid() + ".pdf";
        String objectName = "gszh/" + fileName;
        PutObjectRequest put = new PutObjectRequest(AliyunOssConfig.BUCKET_NAME, objectName, filePath);
        put.setCRC64(OSSRequest.CRC64Config.YES);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long uploadedByte, long totalByte) {
                if (listener != null) {
                    // Progress is a fraction from 0 to 1; for example, 512 of 2048 bytes gives
                    // 0.25.
                    listener.onProgressChanged(uploadedByte / (float) (totalByte * 1.0f));
                }
            }
        });

        try {
            PutObjectResult result = mOss.putObject(put);
            if (result != null) {
                int statusCode = result.getStatusCode();
                // Only status 200 counts as a successful put; any other code is reported as
                // failure 4.
                if (statusCode == 200) {
                    // 单位为秒，对于 Android 设备，需要确保本地设备的时间戳与标准时间相差不大，否则可能会签名失败
                    long expireSec = 24 * 60 * 60;
                    // Builds a GET URL for the object just uploaded, signed through the same
                    // credential provider. The caller receives this link and not a public
                    // URL_PREFIX address.
                    String ossUrl = mOss.presignConstrainedObjectURL(AliyunOssConfig.BUCKET_NAME, objectName, expireSec);
                    if (!TextUtils.isEmpty(ossUrl)) {
                        if (listener != null) {
                            listener.onSuccess(ossUrl);
                        }
                    } else {
                        notifyFailure(listener, 3);
                    }
                } else {
                    notifyFailure(listener, 4);
                }
            } else {
                notifyFailure(listener, 4);
            }
        } catch (ClientException | ServiceException e) {
            e.printStackTrace();
            notifyFailure(listener, 5);
        }
    }

    /**
     * 上传单个文件
     *
     * @param objectName            oss中的文件名：包含层级时，不包括bucketName以及域名,即 "xt"
     * @param uploadContextFilePath 本地文件路径
     * @return 上传结果，失败时为null
     */
    public PutObjectResult uploadSingleFile(String objectName, String uploadContextFilePath) {

        PutObjectResult result;
        long timeStart = System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        if (objectName.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return null;
        }
        if (!(new File(uploadContextFilePath).exists())) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", uploadContextFilePath);
            return null;
        }

        OSSLog.logDebug("create PutObjectRequest ");
        // objectName is the full key inside the bucket, including any folder levels, and excludes
        // the bucket and domain.
        PutObjectRequest put = new PutObjectRequest(AliyunOssConfig.BUCKET_NAME, objectName, uploadContextFilePath);
        put.setCRC64(OSSRequest.CRC64Config.YES);
        try {
            result = mOss.putObject(put);
            return result;
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            Log.e("RequestId", e.getRequestId());
            Log.e("ErrorCode", e.getErrorCode());
            Log.e("HostId", e.getHostId());
            Log.e("RawMessage", e.getRawMessage());
        }
        return null;
    }

    /**
     * Every callback has an empty default body, so a caller overrides only the ones it needs. In
     * uploadPdfFile_GSZH, SUCCESS is the presigned URL and FAILURE is the numbered failure
     * message.
     */
    public static abstract class OnOssServiceListener<SUCCESS, FAILURE> {
        public void onFailure(FAILURE msg) {

        }

        public void onSuccess(SUCCESS ossUrl) {

        }

        public void onProgressChanged(float progressedPercent) {

        }
    }

}
