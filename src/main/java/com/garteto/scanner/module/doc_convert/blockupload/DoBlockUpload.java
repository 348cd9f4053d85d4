/*
 * Uploads one block of a file synchronously with OkHttp and turns the outcome into a status code.
 * generateRequest uses FileBean to read the block at hasUploadedSize, signs the request with a GMT
 * date and the upload path for the file id, and posts the block as a BlockUploadRequestBody.
 * doUpload executes the request on the calling thread. A successful HTTP status is handed to
 * readResponse, which passes the body text to the listener and checks that it parses as JSON. A
 * failed status allows one retry. An IOException is reported as a cancel or a failure, depending
 * on whether the stored call was cancelled.
 */
package com.garteto.scanner.module.doc_convert.blockupload;

import com.obmeren.lib_base.log.L;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class DoBlockUpload {

    /**
     * These are the status codes returned by doUpload and readResponse for the caller to choose
     * its next step.
     */
    private static final int STATUS_FAILED_EXIT = 1;
    private static final int STATUS_SUCCESS = 2;
    private static final int STATUS_CANCEL = 3;
    private static final int STATUS_RETRY = 4;
    private long offset;
    /**
     * Set by generateRequest to the real length of the block just read; the last block can be
     * shorter than blockSize.
     */
    private int curBolckSize;
    /**
     * Kept as a field so the catch block can ask whether this call was cancelled.
     */
    private Call call;

    /**
     * The nested attempt passes false, so at most one retry happens. Whatever that attempt
     * returns, this call still returns STATUS_RETRY.
     */
    public int doUpload(String url, FileBean fileBean, BlockUploadRequestBody.ProgressListener listener, boolean isRetryUploadIfFailed) {

        try {
            // generateRequest throws a RuntimeException when the block cannot be read; the
            // IOException handler below does not catch it.
            call = OkhttpManager.getInstance().getOkHttpClient().newCall(this.generateRequest(url, fileBean, listener));
            Response response = call.execute();
            if (response.isSuccessful()) {
                L.e("Easy-http", "upload_success" + url + response.body().contentLength());

                return this.readResponse(response, new StringBuilder(), listener);
            } else {
                L.e("Easy-http", "failure");
                // Closes the failed response so its connection is released before a retry.
                response.close();

                if (isRetryUploadIfFailed) {
                    doUpload(url, fileBean, listener, false);

                } else {
                    listener.onError("上传失败");

                }
                return STATUS_RETRY;
            }

        } catch (IOException e) {
            L.e("Easy-http", "exception occurs while uploading file!" + e);
            // onError fires before the cancel check, so a cancelled upload also reports an error
            // to the listener.
            listener.onError("exception occurs while uploading file!");

            if (call.isCanceled()) {
                return STATUS_CANCEL;

            } else {
                return STATUS_FAILED_EXIT;
            }
        }
    }

    protected Request generateRequest(String url, FileBean fileBean, BlockUploadRequestBody.ProgressListener listener) {

        // blockSize is narrowed to int, so one block must fit in an int.
        int segmentSize = (int) fileBean.blockSize;

        long offset = fileBean.hasUploadedSize;
        // For example, with hasUploadedSize at 409600 and blockSize at 204800, this reads bytes
        // 409600 to 614399 of the file at fileBean.path.
        byte[] blockData = UploadFileUtils.getBlock(offset, new File(fileBean.path), segmentSize);

        if (blockData == null) {
            throw new RuntimeException(String.format("upload file get blockData faild，filePath:%s , offest:%d", fileBean.path, offset));
        }

        this.curBolckSize = blockData.length;
        L.e("Easy-http", "currentBlockSize" + curBolckSize);

        String content_disposition = String.format("form-data;name=%s; filename=file", offset);
        String content_MD5 = Base64Util.encode(MD5Util.getMD5String(blockData).getBytes());
        BlockUploadRequestBody fileRequestBody = new BlockUploadRequestBody(blockData, fileBean, "application/octet-stream", listener);
        // The same timestamp goes in the Date header and the signature, so both must come from
        // this single value.
        String gmtTime = WpsService.getGMT();

        // A LinkedHashMap sends the headers in the order they are added.
        Map headers = new LinkedHashMap();
        headers.put("Client-Type", "garteto-android");
        headers.put("Client-Ver", "1.0.0");
        headers.put("Client-Chan", "garteto");
        headers.put("Client-Lang", "zh-cn");
        headers.put("Date", gmtTime);
        headers.put("Content-Type", "application/octet-stream");
        headers.put("Upload-Part", fileBean.nextpart+"");

        // The signed path is built from START_UPLOAD and fileBean.id and does not depend on the
        // url argument.
        String authorzation = WpsService.getAuthorization(gmtTime, Api.START_UPLOAD.concat("/" + fileBean.id), "post", "garteto-android", "application/octet-stream", null);

        headers.put("Authorization", authorzation);
        Headers headerBuild = Headers.of(headers);

        Request request = new Request.Builder()
                .headers(headerBuild)
                .url(url)
                .post(fileRequestBody)
                .build();

        return request;
    }

    /**
     * body.string() reads the whole reply, so the body can be read only once here.
     */
    protected int readResponse(Response response, StringBuilder uploadResult, BlockUploadRequestBody.ProgressListener listener) {
        ResponseBody body = response.body();
        if (body == null) {
            L.e("Easy-http", "readResponse body is null!");
            return STATUS_FAILED_EXIT;// 出现异常且不让重试的话，就不重试，退出流程；
        }

        try {
            String str = body.string();
            L.e("Easy-http", str);
            // The listener gets the raw text before it is parsed. A parse failure then also calls
            // onError and returns STATUS_FAILED_EXIT.
            listener.onSuccess(str);
            // The result is not used; the parse only confirms that the text is valid JSON.
            JSONObject jsonObject = new JSONObject(str);
            return STATUS_SUCCESS;

        } catch (Exception e) {
            L.e("Easy-http", "readResponse exception occurs!" + e.getMessage());
            listener.onError("readResponse exception occurs!");
        }
        return STATUS_FAILED_EXIT;
    }


}
