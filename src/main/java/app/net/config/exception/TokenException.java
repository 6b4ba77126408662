package app.net.config.exception;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;

/**
 * 登录失效: the server says the session is not logged in (or no longer valid).
 */
public class TokenException extends ResponseException {

    public TokenException(String message, ResponseData<?> data) {
        super(message, data);
    }
}
