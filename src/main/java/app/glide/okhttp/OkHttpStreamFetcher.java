/*
 * Glide data fetcher that loads a GlideUrl over OkHttp and hands Glide an InputStream. loadData
 * builds a request from the URL and its headers, stores Glide's callback, and enqueues the call
 * with this object as the OkHttp Callback, so onResponse or onFailure later report back
 * asynchronously. The response body and the wrapped stream are kept in fields so cleanup can close
 * them once Glide is done, and cancel reaches the in-flight call from another thread through the
 * volatile call field.
 */
package app.glide.okhttp;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    private final GlideUrl glideUrl;
    private final Call.Factory callFactory;
    private DataCallback<? super InputStream> callback;
    private volatile Call call;
    private InputStream stream;
    private ResponseBody responseBody;


    public OkHttpStreamFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public void cancel() {
        // Copies the volatile field once so the null check and cancel() act on the same Call even
        // if loadData reassigns it concurrently; before loadData it is null and nothing happens.
        Call localCall = call;
        if (localCall != null) {
            localCall.cancel();
        }
    }

    @Override
    public void cleanup() {
        try {
            // A failed close is swallowed so the response body below is still closed and the
            // callback is still cleared.
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored.
        }
        if (responseBody != null) {
            responseBody.close();
        }
        // Drops the reference so the fetcher no longer holds Glide's callback after cleanup.
        callback = null;
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // The callback is stored before enqueue, so onResponse and onFailure always find it set.
        this.callback = callback;
        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        responseBody = response.body();
        if (response.isSuccessful()) {
            // Only a successful (2xx) response must have a body; its content length, which OkHttp
            // reports as -1 when unknown, is passed with the byte stream to
            // ContentLengthInputStream.
            long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // A non-2xx status becomes an HttpException with the status message and code;
            // responseBody stays set, so cleanup still closes it.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }
}
