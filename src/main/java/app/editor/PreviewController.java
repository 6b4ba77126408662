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

/**
 * Camera preview, recording and live beauty or filter control. Beauty intensity is limited to 0 to
 * 1. Effect and camera-open results are reported as booleans.
 */
public interface PreviewController {
    boolean applyEffect(RecordCallback effectInfo);

    boolean openCamera(Activity activity, BeautySkinConfig skinConfig);

    Pipeline getPipeline();

    int getCameraId();

    void release();

    void loadMusic(String str, SurfaceSource surfaceSource);

    void setFilterLevel(int i, boolean z, float f);

    void setFilterPath(String str);

    void setFaceSlim(float f);

    void setListener(FrameListener frameObserver);

    void setPresetFilters(List<MMPresetFilter> list);

    void setSkinSmooth(float f);

    void setSkinWhiten(float f);

    /**
     * Range 0 to 1 inclusive.
     */
    void setBeautyIntensity(@FloatRange(from = 0.0d, to = 1.0d) float f);

    void setZoom(float f2);

    void switchCamera();

    void closeCamera();

    void setSurface(SurfaceHolder surfaceHolder);

    void takePicture();

    void setPreviewSize(int i, int i2);

    boolean isRecording();

    void startPreview();

    void stopPreview();

    void startRecording();

    void stopRecording();

    void resumePreview();

    void pausePreview();
}
