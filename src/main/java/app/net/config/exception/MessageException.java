package app.net.config.exception;

/**
 * 提示异常: a failure whose message is meant for the user.
 */
public class MessageException extends RequestException {

    public MessageException(String message) {
        super(message);
    }
}
