package app.recorder.editor;

import com.dorviria.mcamera.mask.MaskModel;

/**
 * Pipeline-level controls of the camera recorder.
 */
public class PipelineManager {

    /** A pipeline that can show a sticker (mask) over the camera picture. */
    public interface PipelineHost {
        /**
         * Replaces the current sticker; null removes it. replace = false keeps an existing sticker.
         */
        void overrideMaskModel(MaskModel model, boolean replace);
    }

    private PipelineManager() {
    }
}
