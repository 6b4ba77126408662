package app.net.config.exception;

/**
 * 请求异常: the request could not be sent or its reply could not be read.
 */
public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
