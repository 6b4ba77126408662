package app.net.config.request;

/**
 * 请求构建器 (same as {@link RequestBuilder}; implemented by {@link ApiRequest}).
 */
public interface RequestExecutor<T, R> extends RequestBuilder<T, R> {
}
