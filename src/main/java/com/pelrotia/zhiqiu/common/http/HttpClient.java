package com.pelrotia.zhiqiu.common.http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.config.NetConfig;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求入口 (same as {@link RequestFactory}), plus a plain blocking form POST to a full URL.
 */
public final class HttpClient {

    private static OkHttpClient plainClient;

    private HttpClient() {
    }

    public static ApiRequest with(Object owner) {
        return RequestFactory.requestFor(owner);
    }

    /**
     * Blocking form POST of params to url; returns the reply text, or null when the request fails
     * or the status is not 2xx. Must not run on the main thread.
     */
    public static String post(String url, Map<?, ?> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    body.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        try {
            Request request = new Request.Builder().url(url).post(body.build()).build();
            try (Response response = client().newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                if (!response.isSuccessful() || responseBody == null) {
                    return null;
                }
                return responseBody.string();
            }
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static synchronized OkHttpClient client() {
        NetConfig config = NetConfig.instance;
        if (config != null && config.client != null) {
            return config.client;
        }
        if (plainClient == null) {
            plainClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return plainClient;
    }
}
