package app.media.process.listener;

/** Told when the image processing fails, with an error code and a message. */
public interface ProcessListener {
    void onError(int code, String message);
}
