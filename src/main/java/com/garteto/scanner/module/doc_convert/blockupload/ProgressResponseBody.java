/*
 * Wraps an OkHttp ResponseBody so that reading its content reports progress to a ProgressCallback.
 * Media type and length come from the wrapped body. The first call to source() wraps the original
 * source in a counting ForwardingSource and caches the buffered result, so every read passes
 * through one counter that reports the running byte total, the expected length and whether end of
 * stream was reached.
 */
package com.garteto.scanner.module.doc_convert.blockupload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 带进度回调的responsebody
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;

    private final ProgressCallback callback;

    private BufferedSource bufferedSource; //包装完成的BufferedSource

    public ProgressResponseBody(ResponseBody responseBody, ProgressCallback callback) {
        this.responseBody = responseBody;
        this.callback = callback;
    }

    private Source source(Source source, final long total) {

        return new ForwardingSource(source) {//包装完成的Source

            long readTotal = 0;//当前读取的字节数
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);

                // A read of -1 marks end of stream and adds nothing, so reads of 8192 and 100
                // bytes and then -1 report 8192, 8292 and 8292 with done set to true.
                readTotal+=(read!=-1?read:0);
                callback.update(readTotal, total, read==-1);
                return read;

            }
        };
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Caching matters: wrapping again would start a fresh counter at zero.
        if (bufferedSource == null) {
            // The total is fixed when the source is first wrapped, and it is -1 when the wrapped
            // body does not know its length.
            bufferedSource = Okio.buffer(source(responseBody.source(), contentLength()));
        }
        return bufferedSource;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    public interface ProgressCallback {
        void update(long bytesRead, long contentLength, boolean done);
    }
}
