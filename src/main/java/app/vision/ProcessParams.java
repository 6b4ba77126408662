package app.vision;

import com.momocv.BaseParams;
import com.momocv.videoprocessor.VideoParams;

/**
 * Settings of one vision run: frame orientation, beauty warp and detection settings. All three
 * views share one parameter block handed to the processor.
 */
public class ProcessParams {

    public final int mode;

    private final VideoParams params = new VideoParams();

    public final VideoParams frameParams = params;

    public final VideoParams beautySettings = params;

    public final VideoParams detectSettings = params;

    /** The same block as the face processor names it: orientation, video and face-pose settings. */
    public final BaseParams baseParams = params;

    public final VideoParams videoParams = params;

    public final VideoParams faceParams = params;

    public ProcessParams(int mode) {
        this.mode = mode;
    }

    public Object toVideoParams() {
        return params;
    }
}
