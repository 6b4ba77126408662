// Stand-in for the media SDK's edit render thread (Momo media SDK, not served by Maven Central): takes the edit commands on its own looper; draws nothing, plays the first cut on the clock (progress and end to the status listener) and exports by copying the source file.
package app.media.engine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.media.StatusListener;
import app.media.player.effect.EffectModel;
import app.media.timeline.VideoCut;
import q.a.a.g.l_2;

public class EditRenderThread {

    private static final int MSG_TICK = 1;
    private static final long TICK_MS = 40L;

    private final EditEngine engine;
    public final Handler handler;
    public Surface window;
    public l_2 filter;
    private boolean rendering;
    /** Play position (ms) relative to the start of the cut. */
    private long position;

    public EditRenderThread(EditEngine engine) {
        this.engine = engine;
        HandlerThread thread = new HandlerThread("EditRenderThread");
        thread.start();
        handler = new Handler(thread.getLooper(), this::handle);
    }

    public void sendCommand(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public void postCommand(int what) {
        handler.sendEmptyMessage(what);
    }

    /**
     * The mode argument is ignored and the surface is only stored; this stub never draws into it,
     * while a real render thread shows the edited frames there.
     */
    public void setWindow(Surface surface, int mode) {
        window = surface;
    }

    public void startRender() {
        rendering = true;
    }

    public void pauseRender() {
        rendering = false;
    }

    public void updateFilter(l_2 group) {
        filter = group;
    }

    /** Remembers the position (ms) to show; there is no frame to draw. */
    public void seekTo(long ms) {
        engine.seekPosition = ms;
    }

    public void releaseRender() {
        rendering = false;
        engine.playing = false;
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quitSafely();
    }

    private boolean handle(Message msg) {
        switch (msg.what) {
            case 259: // start the preview
                engine.playing = true;
                tick(0L);
                break;
            case 261: // new effect while previewing: play the new cut from its start
                engine.effectModel = (EffectModel) msg.obj;
                if (engine.previewState == 1) {
                    engine.playing = true;
                    tick(0L);
                }
                break;
            case 262: // prepare
                engine.effectModel = (EffectModel) msg.obj;
                break;
            case 263: // export
                export((String) msg.obj);
                break;
            case 16:
            case 28: // pause
                engine.playing = false;
                handler.removeMessages(MSG_TICK);
                break;
            case MSG_TICK:
                tick(position + TICK_MS);
                break;
            default:
                break;
        }
        return true;
    }

    private long cutLength() {
        EffectModel model = engine.effectModel;
        long length = 0L;
        if (model != null && model.getVideoEffects() != null) {
            List<VideoCut> cuts = model.getVideoEffects().getVideoCuts();
            if (cuts != null && !cuts.isEmpty()) {
                length = cuts.get(0).getEnd() - cuts.get(0).getStart();
            }
        }
        if (engine.limitDuration && engine.durationUs > 0L) {
            length = Math.min(length, engine.durationUs / 1000L);
        }
        return length;
    }

    private StatusListener listener() {
        synchronized (engine.lock) {
            return engine.statusListener;
        }
    }

    /**
     * Play time advances on a 40 ms clock instead of decoded frames, so progress is a pure time
     * count clamped to the first cut's length.
     */
    private void tick(long at) {
        handler.removeMessages(MSG_TICK);
        if (!engine.playing || !rendering) {
            return;
        }
        long length = cutLength();
        position = Math.min(at, Math.max(0L, length));
        StatusListener listener = listener();
        if (listener != null) {
            listener.onProgress(position);
        }
        if (position >= length) {
            engine.playing = false;
            position = 0L;
            if (listener != null) {
                listener.onPlayEnd();
            }
            return;
        }
        handler.sendEmptyMessageDelayed(MSG_TICK, TICK_MS);
    }

    /**
     * The export is only a byte copy of the model's media path. Cuts, effects, the filter and the
     * engine's encode settings are all ignored, and progress jumps straight to 1.
     */
    private void export(String path) {
        EffectModel model = engine.effectModel;
        String source = model == null ? null : model.getMediaPath();
        boolean done = false;
        if (source != null) {
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(new File(path))) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                done = true;
            } catch (Exception e) {
                done = false;
            }
        }
        if (!done) {
            if (engine.errorListener != null) {
                engine.errorListener.onError(engine.errorBase + 5002, 5002, "make video failed!!!");
            }
            if (engine.errorHandler != null) {
                engine.errorHandler.onError(engine.errorBase + 5002, "copy " + source + " failed");
            }
            return;
        }
        EditEngine.OnProcessListener listener = engine.callbackAdapter;
        if (listener != null) {
            listener.onProcessProgress(1.0F);
            listener.onProcessFinished();
        }
    }
}
