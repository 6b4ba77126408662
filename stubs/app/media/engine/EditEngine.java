// Stand-in for the media SDK's video edit process (Momo media SDK "MomoProcess", not served by Maven Central): keeps the settings the editor writes; its render thread draws nothing, plays the cut on the clock and exports by copying the source file.
package app.media.engine;

import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

import app.media.StatusListener;
import app.media.player.AudioParams;
import app.media.player.VideoParams;
import app.media.player.effect.EffectModel;
import q.a.a.g.l_2;

public class EditEngine {

    /** An error with its full code (errorBase + code), the code and a message. */
    public interface OnErrorListener {
        void onError(int what, int code, String msg);
    }

    /** An error with its full code and a detail message. */
    public interface OnErrorInfoListener {
        void onError(int what, String msg);
    }

    /** Progress (0 to 1) and the end of an export. */
    public interface OnProcessListener {
        void onProcessProgress(float progress);

        void onProcessFinished();
    }

    /** The recorder of an export in progress. */
    public interface Recorder {
        void stop();
    }

    public final String tag = "EditProcess";
    public final Object lock = new Object();

    public boolean audioHardDecode;
    public int errorBase;
    public OnErrorListener errorListener;
    public OnErrorInfoListener errorHandler;
    public OnProcessListener callbackAdapter;
    public StatusListener statusListener;

    public AudioParams audioParams = new AudioParams();
    public VideoParams videoParams = new VideoParams();

    public boolean limitDuration;
    public boolean loop;
    public long durationUs;

    public EditRenderThread renderThread = new EditRenderThread(this);
    public WeakReference<SurfaceHolder> surfaceRef;
    public Surface surface;
    /** -1 before any preview, 1 while previewing, 0 otherwise. */
    public volatile int previewState = -1;
    public volatile boolean playing;
    public boolean paused;
    public boolean keepPreview;
    public long seekPosition;

    public l_2 filterGroup;
    public EffectModel effectModel;
    public Recorder recorder;

    public int encodeWidth;
    public int encodeHeight;
    public int videoBitrate;
    public int videoFps;
    public int videoRotation;
    public boolean useCq;
}
