/*
 * Wraps another request body so the bytes it writes pass through a counting sink that reports
 * running progress to an UploadProgressListener. writeTo places a buffer over a CountingSink over
 * the real sink, then lets the wrapped body write into it. Each chunk that reaches CountingSink is
 * forwarded first and then added to the count. The listener gets the declared length and the
 * running count. The content type and length come from the constructor, not from the wrapped body,
 * so the declared length sets the progress total.
 */
package com.garteto.scanner.module.doc_convert.blockupload;

import com.garteto.scanner.module.doc_convert.callback.UploadProgressListener;
import com.obmeren.lib_base.log.L;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class FileProgressRequestBody extends RequestBody {

    //实际的待包装请求体
    private RequestBody mRequestBody;
    //进度回调接口
    private UploadProgressListener mProgressListener;

    private String contentType;
    private long contentLength;

    /**
     * contentLength is reported exactly as given; if it differs from the bytes the wrapped body
     * writes, progress will not end at the total.
     */
    public FileProgressRequestBody(RequestBody requestBody, String contentType, long contentLength, UploadProgressListener progressListener) {


        mRequestBody = requestBody;
        mProgressListener = progressListener;
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    /**
     * 返回构造时传入的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    /**
     * 返回构造时传入的contentLength
     *
     * @return contentLength
     * @throws IOException 异常
     */
    @Override
    public long contentLength() throws IOException {
        return contentLength;
    }

    /**
     * 重写进行写入
     *
     * @param sink BufferedSink
     * @throws IOException 异常
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        //包装完成的BufferedSink
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        //写入
        mRequestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * 重写ForwardingSink
     */
    private final class CountingSink extends ForwardingSink {
        //当前写入字节数
        private int mCurrentLength;
        /**
         * This shadows the outer field and is filled once in the constructor.
         */
        private long contentLength;


        CountingSink(Sink sink) {
            super(sink);
            try {
                // This resolves to the outer contentLength(), which returns the stored value and
                // never throws, so the catch is not reached in practice.
                contentLength = contentLength();
                mCurrentLength = 0;
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        /**
         * 重写进行写入
         *
         * @param source Buffer
         * @param byteCount long
         * @throws IOException 异常
         */
        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // Forwarding before counting means the count covers only bytes the downstream sink has
            // accepted.
            super.write(source, byteCount);
            //增加当前写入的字节数
            mCurrentLength += byteCount;
            L.e("Easy-http", contentLength + " : " + mCurrentLength);
            if (mProgressListener != null) {
                // Called once per chunk flushed from the buffer, so updates follow the buffer's
                // chunking rather than the wrapped body's write calls.
                mProgressListener.onProgress(contentLength, mCurrentLength);
            }
        }
    }

}
