package app.net.config.exception;

/**
 * 提示异常 (same as {@link MessageException}).
 */
public class MessageHelper extends MessageException {

    public MessageHelper(String message) {
        super(message);
    }
}
