/*
 * Streams a whole file as an OkHttp request body with a given media type and reports upload
 * progress to a ProgressListener. writeTo wraps OkHttp's sink in a CountingSink, buffers it, and
 * has a file body created by RequestBody.create write through it. The final flush pushes any bytes
 * still in the buffer through the counter. The listener receives the cumulative byte count at most
 * about once per 100 ms, and again when the count reaches the file's length.
 */
package com.garteto.scanner.module.doc_convert.blockupload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadProgressRequestBody extends RequestBody {
    public static final int SEGMENT_SIZE = 204800;
    protected File file;
    protected String contentType;
    protected ProgressListener listener;
    private RequestBody delegate;
    private CountingSink countingSink;


    /**
     * With this constructor every field stays null. Subclasses must set file, contentType and
     * listener, and must supply their own writeTo, because delegate is private and is never set
     * here.
     */
    protected UploadProgressRequestBody() {

    }

    public UploadProgressRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
        // contentType() parses the stored string, so it must already be assigned at this point.
        this.delegate = RequestBody.create(contentType(), file);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counter on each write means a repeated write of this body reports from zero again.
        countingSink = new CountingSink(sink);
        BufferedSink bufferSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferSink);
        // Without this flush, the last buffered bytes and the final progress report would not
        // reach the counting sink before writeTo returns.
        bufferSink.flush();
    }


    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;
        private long contentLength = 0;
        private long lastRefreshUiTime;  //最后一次刷新的时间

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The length is taken lazily from file.length(); for an empty file it stays 0 and is
            // looked up again on every write.
            if (contentLength <= 0) {
                contentLength = contentLength();
            }
            bytesWritten += byteCount;
            // lastRefreshUiTime starts at 0, so the first write always reports. For a 204800 byte
            // file, reports come about every 100 ms and once more when bytesWritten reaches
            // 204800.
            if (System.currentTimeMillis() - lastRefreshUiTime >= 100 || bytesWritten == contentLength) {  //每100毫秒刷新一次数据
                listener.transferred(bytesWritten);
                lastRefreshUiTime = System.currentTimeMillis();
            }
        }
    }

    public interface ProgressListener {
        void transferred(long num);

        void onSuccess(String result);
    }
}
