/*
 * Wraps a camera engine and a frame source as one filter group. The engine is an AlternatePipeline
 * or a NormalPipeline, chosen by alternateMode. The frame source is added to both the initial and
 * the terminal filter lists, and this pipeline becomes a target of the engine and the source. Most
 * AdvancedPlayerApi calls go straight to the engine after a null check and return 0 or false
 * without one. setLiveRenderer swaps the frame source under two locks, keeping the lists in step.
 */
package camera.pipeline;

import app.media.camera.config.CameraParams;
import app.player.api.AdvancedPlayerApi;
import app.player.api.LivePlayerApi;
import camera.CameraEvent;
import camera.base.BasePipeline;
import camera.config.CameraConfig;
import camera.info.CameraInfo;

import java.util.List;

public class PreviewPipeline extends BasePipeline implements AdvancedPlayerApi {

    public q.a.a.g.b frameSource;
    public LivePlayerApi cameraEngine;

    /**
     * Both engine classes must also be q.a.a.i.a instances, because the engine is cast to that
     * type when it is linked below.
     */
    public PreviewPipeline(CameraConfig mConfig, CameraInfo mCi, q.a.a.g.b frameSource) {
        if (mConfig.alternateMode) {
            this.cameraEngine = new AlternatePipeline(mConfig, mCi);
        } else {
            this.cameraEngine = new NormalPipeline(mConfig, mCi);
        }
        this.frameSource = frameSource;
        // A null frameSource argument is replaced with a new q.a.a.g.q.e, so frameSource is never
        // null after construction.
        if(this.frameSource==null){
            this.frameSource = new q.a.a.g.q.e();
        }

        // the frame source is registered both as the first and as the last filter of the group
        q.a.a.g.b initialSource = this.frameSource;
        // The list edits hold this object's monitor, the same one that the synchronized destroy
        // and the inner blocks of setLiveRenderer use.
        synchronized (this) {
            initialFilters.add(initialSource);
            registerFilter(initialSource);
        }
        ((q.a.a.i.a) cameraEngine).addTarget(this);
        this.frameSource.addTarget(this);
        q.a.a.g.b terminalSource = this.frameSource;
        synchronized (this) {
            terminalFilters.add(terminalSource);
            registerFilter(terminalSource);
        }
    }

    @Override
    public long getElapsedTime() {
        if (cameraEngine != null) {
            return cameraEngine.getElapsedTime();
        }
        return 0;
    }

    /**
     * The engine starts first; then this pipeline is removed and re-added as a target of the frame
     * source, so the link is restored even if it was dropped since construction.
     */
    @Override
    public void start() {
        if (cameraEngine != null) {
            cameraEngine.start();
        }
        if (frameSource != null) {
            frameSource.removeTarget(this);
            frameSource.addTarget(this);
        }
    }

    @Override
    public void pause() {
        if (cameraEngine != null) {
            cameraEngine.pause();
        }
    }

    @Override
    public void setTrackList(List<String> trackList) {
        if (cameraEngine != null) {
            cameraEngine.setTrackList(trackList);
        }
    }

    /**
     * The engine is destroyed only when it is a q.a.a.e; the base group is destroyed in either
     * case.
     */
    @Override
    public synchronized void destroy() {
        if (cameraEngine != null && (cameraEngine instanceof q.a.a.e)) {
            ((q.a.a.i.a) cameraEngine).destroy();
        }
        super.destroy();
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        if (cameraEngine != null) {
            cameraEngine.setAutoPlay(autoPlay);
        }
    }

    @Override
    public void seekTo(int progress) {
        if (cameraEngine != null) {
            cameraEngine.seekTo(progress);
        }
    }

    @Override
    public void setLoop(boolean loop) {
        if (cameraEngine != null) {
            cameraEngine.setLoop(loop);
        }
    }

    @Override
    public void setFilterListener(CameraEvent cameraEvent) {
        if (cameraEngine != null) {
            cameraEngine.setFilterListener(cameraEvent);
        }
    }

    @Override
    public void setSubtitleEnabled(boolean enabled) {
        if (cameraEngine != null) {
            cameraEngine.setSubtitleEnabled(enabled);
        }
    }

    @Override
    public void startLive() {
        if (cameraEngine != null) {
            cameraEngine.startLive();
        }
    }

    @Override
    public void setHardwareDecode(boolean useHardwareDecode) {
        if (cameraEngine != null) {
            cameraEngine.setHardwareDecode(useHardwareDecode);
        }
    }

    @Override
    public long getBufferedTime() {
        if (cameraEngine != null) {
            return cameraEngine.getBufferedTime();
        }
        return 0;
    }

    @Override
    public void setStreamItem(int urlIndex, CameraParams param) {
        if (cameraEngine != null) {
            cameraEngine.setStreamItem(urlIndex, param);
        }
    }

    /**
     * The outer lock is getLockObject() and the inner one is this object, taken once per list
     * change. The old source is taken out of the initial, terminal and filters lists and stops
     * targeting this pipeline. The renderer is then added to both lists and targets this pipeline.
     * The renderer must be non-null: addTarget is called on it here, and removeTarget on the next
     * call.
     */
    @Override
    public void setLiveRenderer(q.a.a.g.b renderer) {
        synchronized (getLockObject()) {
            //detach the old render
            q.a.a.g.b oldInitial = frameSource;
            synchronized (this) {
                initialFilters.remove(oldInitial);
                filters.remove(oldInitial);
            }
            frameSource.removeTarget(this);
            q.a.a.g.b oldTerminal = frameSource;
            synchronized (this) {
                terminalFilters.remove(oldTerminal);
                filters.remove(oldTerminal);
            }
            //assign new render
            frameSource = renderer;
            synchronized (this) {
                initialFilters.add(renderer);
                registerFilter(renderer);
            }
            renderer.addTarget(this);
            synchronized (this) {
                terminalFilters.add(renderer);
                registerFilter(renderer);
            }
        }
    }

    @Override
    public boolean isPlaying() {
        if (cameraEngine != null) {
            return cameraEngine.isPlaying();
        }
        return false;
    }

    /**
     * The base frame buffer is released before the engine's, and the engine's only when it is a
     * q.a.a.e.
     */
    @Override
    public void releaseFrameBuffer() {
        super.releaseFrameBuffer();
        if (cameraEngine != null && (cameraEngine instanceof q.a.a.e)) {
            ((q.a.a.i.a) cameraEngine).releaseFrameBuffer();
        }
    }

    /**
     * This pipeline is its own filter chain.
     */
    @Override
    public q.a.a.i.a getFilterChain() {
        return this;
    }

    @Override
    public boolean applyStreamItem(int urlIndex, CameraParams param) {
        if (cameraEngine != null) {
            return cameraEngine.applyStreamItem(urlIndex, param);
        }
        return false;
    }

    @Override
    public void setRenderOption(NormalPipeline.RawDataCallback callback) {
        if (cameraEngine != null) {
            cameraEngine.setRenderOption(callback);
        }
    }

    /**
     * Unlike destroy, there is no null or type check here, so the engine must be a non-null
     * q.a.a.e whenever a frame is drawn.
     */
    @Override
    public void onDrawFrame() {
        ((q.a.a.e) cameraEngine).onDrawFrame();
    }
}
