/*
 * Contract for a live camera preview controller. It covers opening, switching and closing the
 * camera, drawing to a surface, preview size and zoom, beauty levels, preset filters and effects,
 * background music, picture capture, and starting and stopping preview and recording.
 */
package app.editor;

import android.app.Activity;
import android.view.SurfaceHolder;

import androidx.annotation.FloatRange;

import com.dorviria.mcamera.filtermanager.MMPresetFilter;

import app.beauty.config.BeautySkinConfig;

import app.editor.render.Pipeline;
import app.video.record.callback.RecordCallback;
import app.media.FrameListener;
import app.media.SurfaceSource;

import java.util.List;

public interface PreviewController {
    /**
     * Returns whether the effect could be applied.
     */
    boolean applyEffect(RecordCallback effectInfo);

    /**
     * Opens the camera for an activity with the given skin config and returns whether it
     * succeeded.
     */
    boolean openCamera(Activity activity, BeautySkinConfig skinConfig);

    Pipeline getPipeline();

    int getCameraId();

    void release();

    void loadMusic(String path, SurfaceSource surfaceSource);

    /**
     * Takes the same (index, isGoingUp, alpha) arguments as ImageProcessor.setFilterValue.
     */
    void setFilterLevel(int index, boolean isGoingUp, float alpha);

    void setFilterPath(String path);

    void setFaceSlim(float level);

    void setListener(FrameListener frameObserver);

    void setPresetFilters(List<MMPresetFilter> list);

    void setSkinSmooth(float level);

    void setSkinWhiten(float level);

    void setBeautyIntensity(@FloatRange(from = 0.0d, to = 1.0d) float intensity);

    void setZoom(float value);

    void switchCamera();

    void closeCamera();

    void setSurface(SurfaceHolder surfaceHolder);

    void takePicture();

    void setPreviewSize(int width, int height);

    boolean isRecording();

    void startPreview();

    void stopPreview();

    void startRecording();

    void stopRecording();

    void resumePreview();

    void pausePreview();
}
