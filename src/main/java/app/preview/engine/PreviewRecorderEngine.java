/*
 * Bridges recorder callbacks to an engine wrapper and forwards each one to an outer listener after
 * doing its own work. On prepare it points the director at outputPath, resizes to size and clears
 * the native background when the engine runs with a non-zero handle. Each frame renders the
 * engine. Finish releases the engine and deletes the renderer's program.
 */
package app.preview.engine;

import android.content.Context;
import android.graphics.Point;
import android.opengl.GLES20;

import com.dorviria.xeengine.xnative.XEDirector;

import app.media.engine.EngineWrapper;
import app.media.gl.program.ShaderDrawer;
import app.recorder.AudioVideoRecorder;

public class PreviewRecorderEngine implements AudioVideoRecorder.RecorderListener {
    public AudioVideoRecorder pipeline;

    public String outputPath;

    public AudioVideoRecorder.RecorderListener listener;
    public EngineWrapper recorder;

    public Point size;

    public ShaderDrawer renderer;


    public PreviewRecorderEngine(Context context) {
        recorder = new EngineWrapper(context, "XEPreviewRecorderEngine");
        pipeline = new AudioVideoRecorder();

    }

    @Override
    public void onFinished() {
        recorder.release();
        // recorder is null from here on, so no onFrame or onPrepared may follow onFinished.
        recorder = null;

        if (renderer != null) {
            GLES20.glDeleteProgram(renderer.programId);
            renderer = null;
        }

        listener.onFinished();
    }

    @Override
    public void onFrame() {
        recorder.render();
        listener.onFrame();
    }

    @Override
    public void onPrepared() {
        recorder.director.resourcePath = outputPath;
        recorder.resize(size.x, size.y);
        if (recorder.isRunning()) {
            XEDirector director = recorder.director;
            long handle = director.nativeHandle;
            if (handle != 0L) {
                director.nativeClearBackground(handle);
            }
        }

        listener.onPrepared();
    }
}
