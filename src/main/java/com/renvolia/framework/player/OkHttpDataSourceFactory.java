/*
 * Supplies ExoPlayer with data sources that fetch over one shared OkHttp client. Each source
 * serves one request at a time. open builds the request from the factory's headers, the spec's
 * headers, the user agent and any Range header, then checks the status and works out how many
 * bytes to skip and to read. read counts down that budget, and close releases the response and
 * ends the transfer. The order of calls is open, any number of reads, then close.
 */
package com.renvolia.framework.player;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Makes ExoPlayer data sources that load over OkHttp with the given client, user agent and extra
 * request headers (for example basic authorisation).
 */
public class OkHttpDataSourceFactory implements DataSource.Factory {

    private final OkHttpClient client;
    private final String userAgent;
    /**
     * May be null. These are set before the spec's own headers, and header() replaces any value
     * with the same name, so a spec header wins over a factory header and a non-null userAgent
     * wins over both.
     */
    private final Map<String, String> headers;

    public OkHttpDataSourceFactory(OkHttpClient client, String userAgent, Map<String, String> headers) {
        this.client = client;
        this.userAgent = userAgent;
        this.headers = headers;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource();
    }

    /**
     * Reads one request's response body. Byte ranges are asked for with a Range header; a server
     * that ignores it and sends the whole body has the leading bytes skipped.
     */
    private class OkHttpDataSource extends BaseDataSource {

        private Uri uri;
        private Response response;
        private InputStream stream;
        private boolean opened;
        private long bytesToSkip;
        private long bytesRemaining;

        OkHttpDataSource() {
            // Marks the source as network-backed for the transfer listeners.
            super(true);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            transferInitializing(dataSpec);

            Request.Builder request = new Request.Builder().url(uri.toString());
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) request.header(header.getKey(), header.getValue());
            }
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) request.header(header.getKey(), header.getValue());
            if (userAgent != null) request.header("User-Agent", userAgent);
            // A request for the whole item from the start sends no Range header. Position 1000
            // with length 500 asks for "bytes=1000-1499", and position 1000 with no length asks
            // for "bytes=1000-".
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String range = "bytes=" + dataSpec.position + "-";
                if (dataSpec.length != C.LENGTH_UNSET) range += dataSpec.position + dataSpec.length - 1;
                request.header("Range", range);
            }
            RequestBody body = dataSpec.httpBody != null ? RequestBody.create(dataSpec.httpBody) : null;
            request.method(dataSpec.getHttpMethodString(), body);

            try {
                response = client.newCall(request.build()).execute();
            } catch (IOException e) {
                throw new HttpDataSource.HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSource.HttpDataSourceException.TYPE_OPEN);
            }
            // The code, message and headers are captured before the response is closed and
            // dropped, so close() later has nothing to release.
            if (!response.isSuccessful()) {
                Map<String, List<String>> responseHeaders = response.headers().toMultimap();
                int code = response.code();
                String message = response.message();
                response.close();
                response = null;
                throw new HttpDataSource.InvalidResponseCodeException(code, message, responseHeaders, dataSpec);
            }
            stream = response.body().byteStream();

            // 200 to a range request means the server sent everything from the start
            bytesToSkip = response.code() == 200 && dataSpec.position != 0 ? dataSpec.position : 0;
            // With no spec length, the content length minus the skipped bytes is used. For
            // example, a 200 reply of 5000 bytes to a read from position 1000 leaves 4000. An
            // unknown length (-1) leaves LENGTH_UNSET, and reads then run until the stream ends.
            if (dataSpec.length != C.LENGTH_UNSET) {
                bytesRemaining = dataSpec.length;
            } else {
                long contentLength = response.body().contentLength();
                bytesRemaining = contentLength != -1 ? contentLength - bytesToSkip : C.LENGTH_UNSET;
            }
            // transferStarted is reported before the skip, so a failed skip still leaves opened
            // set and close() reports transferEnded.
            opened = true;
            transferStarted(dataSpec);
            skip(dataSpec);
            return bytesRemaining;
        }

        private void skip(DataSpec dataSpec) throws IOException {
            while (bytesToSkip > 0) {
                // skip may return fewer bytes than asked, hence the loop. A result of zero or
                // less, such as a body shorter than the position, fails the open.
                long skipped = stream.skip(bytesToSkip);
                if (skipped <= 0) throw new HttpDataSource.HttpDataSourceException(dataSpec, HttpDataSource.HttpDataSourceException.TYPE_OPEN);
                bytesToSkip -= skipped;
            }
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            if (readLength == 0) return 0;
            if (bytesRemaining == 0) return C.RESULT_END_OF_INPUT;
            // The cast cannot overflow because the minimum is at most readLength.
            int toRead = bytesRemaining == C.LENGTH_UNSET ? readLength : (int) Math.min(readLength, bytesRemaining);
            int read = stream.read(buffer, offset, toRead);
            // The stream ending early also ends input, even when bytesRemaining is not yet zero.
            if (read == -1) return C.RESULT_END_OF_INPUT;
            if (bytesRemaining != C.LENGTH_UNSET) bytesRemaining -= read;
            bytesTransferred(read);
            return read;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return response == null ? Collections.emptyMap() : response.headers().toMultimap();
        }

        @Override
        public void close() {
            // A second call finds both guards cleared and does nothing.
            if (response != null) {
                response.close();
                response = null;
                stream = null;
            }
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }
}
