package core.media.editor;

import app.editor.VideoEditor;
import app.editor.VideoPlayer;

/**
 * Makes the edit session of the old cut screen: a video editor over the media SDK's edit engine.
 */
public class EditSessionFactory {

    public static VideoPlayer create() {
        return new VideoEditor();
    }
}
