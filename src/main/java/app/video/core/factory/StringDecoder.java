package app.video.core.factory;

import com.mm.mediasdk.CameraRecorder;
import com.mm.mediasdk.MediaEditPlayer;

import app.editor.PreviewController;
import app.editor.VideoPlayer;

/**
 * Entry of the media SDK: makes camera recorders and edit players.
 */
public class StringDecoder {

    private StringDecoder() {
    }

    public static PreviewController createRecorder() {
        return new CameraRecorder();
    }

    public static VideoPlayer createPlayer() {
        return new MediaEditPlayer();
    }
}
