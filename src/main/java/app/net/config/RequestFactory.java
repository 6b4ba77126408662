package app.net.config;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.net.config.request.ApiRequest;

/**
 * 网络请求工厂类
 */
public final class RequestFactory {

    //创建请求
    public static ApiRequest requestFor(LifecycleOwner owner) {
        NetConfig config = NetConfig.getInstance();
        // 判断初始化
        boolean uninited = config.client == null || TextUtils.isEmpty(config.apiConfig.getBaseUrl());
        // Fails fast when there is no client or base URL, so no request is built from a partial
        // config.
        if (uninited) {
            throw new IllegalStateException("请先在 application 进行初始化!!!");
        }
        return new ApiRequest(owner);
    }

    /**
     * Same as {@link #requestFor(LifecycleOwner)} for any owner (a LifecycleOwner, a Context or
     * null). Replies stop being delivered only when the owner is a LifecycleOwner that is destroyed.
     */
    public static ApiRequest requestFor(Object owner) {
        NetConfig config = NetConfig.getInstance();
        boolean uninited = config.client == null || TextUtils.isEmpty(config.apiConfig.getBaseUrl());
        if (uninited) {
            throw new IllegalStateException("请先在 application 进行初始化!!!");
        }
        return new ApiRequest(owner);
    }

    public static ApiRequest with(Object owner) {
        return requestFor(owner);
    }

    public static ApiRequest create(Object owner) {
        return requestFor(owner);
    }

    public static ApiRequest newRequest(Object owner) {
        return requestFor(owner);
    }
}
