// Stand-in for the momo media engine's microphone helper of a pipeline (lib.engine, scrambled; the media SDK is not served): starts and releases the audio recorder the pipeline pushes from.
package lib.engine.module.impl.source;

import app.pipeline.PipelineContext;
import app.player.callback.AudioController;

public class AudioRecordHelper {

    public final PipelineContext pipeline;
    public volatile AudioController recorder;

    public AudioRecordHelper(PipelineContext pipeline) {
        this.pipeline = pipeline;
    }

    public void start() {
        AudioController r = recorder;
        if (r != null) {
            r.startAudioRecord();
        }
    }

    public void release() {
        AudioController r = recorder;
        recorder = null;
        if (r != null) {
            r.stopAudioRecord();
        }
    }
}
