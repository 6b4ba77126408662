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
}
