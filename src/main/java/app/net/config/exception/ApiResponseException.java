package app.net.config.exception;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;

/**
 * 接口错误: the server answered with a non-zero ec. getData() is the whole envelope, so callers
 * read getErrorCode()/getErrorMsg() and the envelope's data from it.
 */
public class ApiResponseException extends RequestException {

    public final ResponseData<?> data;

    public ApiResponseException(String message, ResponseData<?> data) {
        super(message);
        this.data = data;
    }

    public ResponseData<?> getData() {
        return data;
    }

    public int getErrorCode() {
        return data == null ? -1 : data.getErrorCode();
    }
}
