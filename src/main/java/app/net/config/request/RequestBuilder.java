package app.net.config.request;

import app.net.config.callback.ResponseCallback;

/**
 * 请求构建器: set the request definition, then send it with a callback. The only implementation
 * is {@link ApiRequest}; the other request type names used by callers are this same builder.
 */
public interface RequestBuilder<T, R> {

    //设置接口
    RequestBuilder<T, R> setApi(app.net.config.api.ApiRequest api);

    RequestBuilder<T, R> api(app.net.config.api.ApiRequest api);

    RequestBuilder<T, R> withApi(app.net.config.api.ApiRequest api);

    RequestBuilder<T, R> setRequest(app.net.config.api.ApiRequest api);

    RequestBuilder<T, R> setBody(app.net.config.api.ApiRequest api);

    RequestBuilder<T, R> send(app.net.config.api.ApiRequest api);

    RequestBuilder<T, R> create(app.net.config.api.ApiRequest api);

    //发起请求
    void request(ResponseCallback<?> callback);

    void execute(ResponseCallback<?> callback);

    void enqueue(ResponseCallback<?> callback);

    void setCallback(ResponseCallback<?> callback);

    void setResponseCallback(ResponseCallback<?> callback);

    //当前接口
    app.net.config.api.ApiRequest getApi();
}
