/*
 * An ApiResponseException subtype adding nothing; the constructor forwards message and envelope
 * unchanged.
 */
package app.net.config.exception;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;

/**
 * 接口错误 (same as {@link ApiResponseException}).
 */
public class ResponseException extends ApiResponseException {

    public ResponseException(String message, ResponseData<?> data) {
        super(message, data);
    }
}
