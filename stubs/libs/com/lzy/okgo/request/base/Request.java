/*
 * Stand-in for OkGo's request.base.Request (see com.lzy.okgo.OkGo): collects url, headers, params
 * and files, runs the call on OkHttp and hands the result to the callback on the main thread.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();
    protected final Headers.Builder headers = new Headers.Builder();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        // The tag is kept only for getTag and is not put on the OkHttp call, where OkGo uses it to
        // cancel calls by tag.
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.set(key, value);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) {
            List<String> values = new ArrayList<>();
            values.add(value);
            urlParams.put(key, values);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addFileParams(String key, List<File> files) {
        if (key != null && files != null && !files.isEmpty()) {
            fileParams.put(key, new ArrayList<>(files));
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    protected abstract okhttp3.Request buildRequest();

    @SuppressWarnings("unchecked")
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        // The call runs once, with none of OkGo's retries or cache modes.
        Call call = OkGo.getInstance().getOkHttpClient().newCall(buildRequest());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e, -1);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    // Any non-2xx code is an error here, while OkGo fails only 404 and 5xx codes
                    // and converts the rest.
                    if (!response.isSuccessful()) {
                        deliverError(callback, new IOException("HTTP " + code), code);
                        return;
                    }
                    final T body = callback.convertResponse(response);
                    OkGo.getInstance().getDelivery().post(() -> {
                        callback.onSuccess(Response.success(body, code));
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    deliverError(callback, t, code);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(Callback<T> callback, Throwable t, int code) {
        OkGo.getInstance().getDelivery().post(() -> {
            callback.onError(Response.error(t, code));
            callback.onFinish();
        });
    }
}
