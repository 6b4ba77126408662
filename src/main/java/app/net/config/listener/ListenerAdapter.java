package app.net.config.listener;

import java.lang.reflect.Type;

import app.json.GsonUtils;
import app.net.config.ResponseDecoder;
import app.net.config.ResponseHandler;
import app.net.config.api.ApiRequest;
import app.net.config.source.ErrorListener;

/**
 * Joins the decoder (reply body to envelope) and the handler (error codes). Either may be null:
 * then the body is parsed as plain JSON and failures pass through unchanged.
 */
public class ListenerAdapter implements ErrorListener {

    public final ResponseHandler handler;
    public final ResponseDecoder decoder;

    public ListenerAdapter(ResponseHandler handler, ResponseDecoder decoder) {
        this.handler = handler;
        this.decoder = decoder;
    }

    @Override
    public Object parseResponse(ApiRequest api, String body, Type type) throws Exception {
        Object result = decoder != null ? decoder.parseResponse(body, type) : GsonUtils.gson.fromJson(body, type);
        return handler != null ? handler.checkResponse(api, result) : result;
    }

    @Override
    public Exception onError(ApiRequest api, Exception e) {
        return handler != null ? handler.handleError(api, e) : e;
    }
}
