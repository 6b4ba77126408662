package app.net.config.source;

import java.lang.reflect.Type;

import app.net.config.api.ApiRequest;

/**
 * 响应处理: turns a reply body into the envelope object and a failure into the exception the
 * callback gets.
 */
public interface ErrorListener {

    Object parseResponse(ApiRequest api, String body, Type type) throws Exception;

    Exception onError(ApiRequest api, Exception e);
}
