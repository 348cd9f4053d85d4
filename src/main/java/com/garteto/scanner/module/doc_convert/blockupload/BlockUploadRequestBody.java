/*
 * Sends one block of a file as an OkHttp request body and reports upload progress while the block
 * is written. DoBlockUpload reads the block from disk, wraps it here and posts it. writeTo then
 * copies the in-memory bytes into the outgoing sink, flushing after each read and passing the
 * running byte count and the FileBean to ProgressListener.transferred. The same listener later
 * gets onSuccess or onError from DoBlockUpload once the server replies.
 */
package com.garteto.scanner.module.doc_convert.blockupload;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;
import okio.Source;

public class BlockUploadRequestBody extends RequestBody {

    /**
     * This is the cap on each read in writeTo, not the block size; the block size comes from
     * FileBean.blockSize.
     */
    public static final int SEGMENT_SIZE = 200 * 1024; //200kb


    /**
     * Holds the whole block; its length is reported as contentLength, so the declared length
     * always matches what writeTo sends.
     */
    protected final byte[] content;
    protected ProgressListener listener;
    protected String contentType;
    private RequestBody delegate;
    private BlockUploadRequestBody.CountingSink countingSink;
    private int count;
    private FileBean fileBean;

    public BlockUploadRequestBody(byte[] content, FileBean fileBean, String contentType, ProgressListener listener) {
        this.content = content;
        this.contentType = contentType;
        this.listener = listener;
        this.fileBean = fileBean;

    }

    @Override
    public long contentLength() {
        return content.length;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        Source source = null;
        long total = 0, read;

        try {
            source = Okio.source(new ByteArrayInputStream(content));
            // An Okio InputStream source may return fewer than SEGMENT_SIZE bytes per read, so
            // reads are bounded by this cap rather than equal to it.
            while ((read = source.read(bufferedSink.buffer(), SEGMENT_SIZE)) != -1) {
                total += read;
                bufferedSink.flush();
                listener.transferred(total, fileBean);

            }

        } finally {
            // Runs on success and on failure, so the stream source is released even if a flush
            // throws.
            Util.closeQuietly(source);
        }
    }

    /**
     * Counts the bytes forwarded to the wrapped sink, and refreshes a timestamp at most every 200
     * ms or when the count reaches the full length.
     */
    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0l;
        private long contentLength = 0l;

        private long lastRefreshUiTime;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            if (contentLength <= 0l) {
                // The field is zero here, so this call resolves to the enclosing body's
                // contentLength(), which is the block length.
                contentLength = contentLength();
            }

            bytesWritten = bytesWritten + byteCount;

            long curTime = System.currentTimeMillis();
            if (curTime - lastRefreshUiTime >= 200l || bytesWritten == contentLength) {
                lastRefreshUiTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * transferred is called from writeTo while the block is sent, and onSuccess and onError are
     * called by DoBlockUpload after the response.
     */
    public interface ProgressListener {

        void transferred(long num, FileBean fileBean);

        void onSuccess(String result);

        void onError(String error);

    }
}
