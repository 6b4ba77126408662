// Stand-in for the Momo media SDK camera recorder (not served by Maven Central): a camera that shows blank frames and records blank video.
package com.mm.mediasdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.dorviria.mcamera.filtermanager.MMPresetFilter;
import com.dorviria.mcamera.mask.MaskModel;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.beauty.config.BeautySkinConfig;
import app.editor.PreviewController;
import app.editor.render.Pipeline;
import app.media.FrameListener;
import app.media.SurfaceSource;
import app.media.camera.config.CameraParams;
import app.recorder.editor.PipelineManager;
import app.video.record.callback.RecordCallback;

/**
 * Camera recorder without a camera device: the preview surface is filled with a blank frame,
 * recording counts time in segments and the finished video is a blank H.264 MP4 of that length.
 * The members are used by the capture screen as follows: switchCamera toggles recording,
 * takePicture switches front and back camera, loadMusic takes a photo, closeCamera stops
 * recording, stopPreview drops the last segment, resumePreview drops all segments, startPreview
 * stops the preview, pausePreview shows the preview on the set surface, getCameraId is the
 * recorded length in ms and applyEffect writes the video to the path set with setFilterPath.
 */
public class CameraRecorder implements PreviewController, Pipeline, PipelineManager.PipelineHost {

    private static final String TAG = "CameraRecorder";

    private static final int FRAME_RATE = 30;

    private static final long MAX_VIDEO_MS = 60_000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<Long> segments = new ArrayList<>();

    private final List<MMPresetFilter> presetFilters = new ArrayList<>();

    private SurfaceHolder surfaceHolder;

    private FrameListener frameListener;

    private CameraParams params;

    private String outputPath;

    private boolean cameraOpen;

    private boolean previewing;

    private boolean recording;

    private long recordStart;

    private int facing = 1;

    private int previewWidth = 720;

    private int previewHeight = 1280;

    private int filterIndex;

    private float filterIntensity = 1f;

    private float beautyIntensity;

    private float skinSmooth;

    private float skinWhiten;

    private float faceSlim;

    private float zoom;

    private MaskModel maskModel;

    @Override
    public boolean openCamera(Activity activity, BeautySkinConfig skinConfig) {
        params = skinConfig == null || skinConfig.skinModel == null ? CameraParams.obtain() : skinConfig.skinModel;
        facing = params.cameraFacing;
        if (params.previewSize != null && params.previewSize.width > 0 && params.previewSize.height > 0) {
            previewWidth = params.previewSize.width;
            previewHeight = params.previewSize.height;
        }
        cameraOpen = true;
        showPreview();
        return true;
    }

    private void showPreview() {
        if (!cameraOpen) {
            return;
        }
        previewing = true;
        SurfaceHolder holder = surfaceHolder;
        if (holder != null) {
            Surface surface = holder.getSurface();
            if (surface != null && surface.isValid()) {
                try {
                    Canvas canvas = holder.lockCanvas();
                    if (canvas != null) {
                        canvas.drawColor(Color.BLACK);
                        holder.unlockCanvasAndPost(canvas);
                    }
                } catch (RuntimeException e) {
                    Log.w(TAG, "cannot draw preview", e);
                }
            }
        }
        FrameListener listener = frameListener;
        if (listener != null) {
            mainHandler.post(listener::onFrame);
        }
    }

    @Override
    public Pipeline getPipeline() {
        return this;
    }

    @Override
    public boolean isRunning() {
        return previewing;
    }

    @Override
    public void overrideMaskModel(MaskModel model, boolean replace) {
        if (replace || maskModel == null) {
            maskModel = model;
        }
    }

    @Override
    public int getCameraId() {
        long total = recordedMs();
        return (int) Math.min(Integer.MAX_VALUE, total);
    }

    private long recordedMs() {
        long total = 0;
        for (Long segment : segments) {
            total += segment;
        }
        if (recording) {
            total += SystemClock.elapsedRealtime() - recordStart;
        }
        return total;
    }

    @Override
    public void release() {
        stopRecordingSegment();
        cameraOpen = false;
        previewing = false;
        surfaceHolder = null;
        frameListener = null;
    }

    @Override
    public void loadMusic(String path, SurfaceSource callback) {
        int width = Math.max(1, previewWidth);
        int height = Math.max(1, previewHeight);
        new Thread(() -> {
            Exception error = null;
            try {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.BLACK);
                File file = new File(path);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                bitmap.recycle();
            } catch (Exception e) {
                error = e;
            }
            if (callback != null) {
                callback.onResult(error == null ? 0 : -1, error);
            }
        }, "camera-picture").start();
    }

    @Override
    public void setFilterLevel(int index, boolean flag, float intensity) {
        filterIndex = index;
        if (intensity > 0) {
            filterIntensity = intensity;
        }
    }

    @Override
    public void setFilterPath(String path) {
        outputPath = path;
    }

    @Override
    public void setFaceSlim(float level) {
        faceSlim = level;
    }

    @Override
    public void setListener(FrameListener frameObserver) {
        frameListener = frameObserver;
    }

    @Override
    public void setPresetFilters(List<MMPresetFilter> filters) {
        presetFilters.clear();
        if (filters != null) {
            presetFilters.addAll(filters);
        }
    }

    @Override
    public void setSkinSmooth(float level) {
        skinSmooth = level;
    }

    @Override
    public void setSkinWhiten(float level) {
        skinWhiten = level;
    }

    @Override
    public void setBeautyIntensity(float intensity) {
        beautyIntensity = Math.max(0f, Math.min(1f, intensity));
    }

    @Override
    public void setZoom(float level) {
        zoom = level;
    }

    @Override
    public void switchCamera() {
        if (recording) {
            stopRecordingSegment();
        } else if (cameraOpen) {
            recording = true;
            recordStart = SystemClock.elapsedRealtime();
        }
    }

    private void stopRecordingSegment() {
        if (recording) {
            segments.add(SystemClock.elapsedRealtime() - recordStart);
            recording = false;
        }
    }

    @Override
    public void closeCamera() {
        stopRecordingSegment();
    }

    @Override
    public void setSurface(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    @Override
    public void takePicture() {
        facing = facing == 0 ? 1 : 0;
        if (params != null) {
            params.cameraFacing = facing;
        }
        showPreview();
    }

    @Override
    public void setPreviewSize(int width, int height) {
        if (width > 0 && height > 0) {
            previewWidth = width;
            previewHeight = height;
        }
        showPreview();
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public void startPreview() {
        stopRecordingSegment();
        previewing = false;
        cameraOpen = false;
    }

    @Override
    public void stopPreview() {
        stopRecordingSegment();
        if (!segments.isEmpty()) {
            segments.remove(segments.size() - 1);
        }
    }

    @Override
    public void startRecording() {
        if (!recording) {
            switchCamera();
        }
    }

    @Override
    public void stopRecording() {
        stopRecordingSegment();
    }

    @Override
    public void resumePreview() {
        recording = false;
        segments.clear();
        showPreview();
    }

    @Override
    public void pausePreview() {
        showPreview();
    }

    @Override
    public boolean applyEffect(RecordCallback callback) {
        stopRecordingSegment();
        String path = outputPath;
        long durationMs = Math.min(MAX_VIDEO_MS, recordedMs());
        int width = params != null && params.encodeSize != null ? params.encodeSize.width : previewWidth;
        int height = params != null && params.encodeSize != null ? params.encodeSize.height : previewHeight;
        if (path == null || durationMs <= 0) {
            if (callback != null) {
                callback.onError("nothing recorded");
            }
            return false;
        }
        new Thread(() -> {
            try {
                encodeBlankVideo(path, width, height, durationMs, callback);
                if (callback != null) {
                    callback.onProgress(100);
                    callback.onComplete();
                }
            } catch (Exception e) {
                Log.w(TAG, "cannot write " + path, e);
                new File(path).delete();
                if (callback != null) {
                    callback.onError(String.valueOf(e.getMessage()));
                }
            }
        }, "camera-record").start();
        return true;
    }

    /** Writes durationMs of black H.264 frames into an MP4 file. */
    private static void encodeBlankVideo(String path, int width, int height, long durationMs,
                                         RecordCallback callback) throws Exception {
        // Encoders want even sizes, most want multiples of 16; keep the picture small.
        int scale = Math.max(1, Math.max(width, height) / 640);
        int w = Math.max(16, (width / scale) & ~15);
        int h = Math.max(16, (height / scale) & ~15);
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, w, h);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 1_000_000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        MediaMuxer muxer = null;
        boolean muxerStarted = false;
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int frameCount = (int) Math.max(1, durationMs * FRAME_RATE / 1000);
            byte[] frame = new byte[w * h * 3 / 2];
            java.util.Arrays.fill(frame, 0, w * h, (byte) 16);
            java.util.Arrays.fill(frame, w * h, frame.length, (byte) 128);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int track = -1;
            int fed = 0;
            boolean outputDone = false;
            int idleRounds = 0;
            while (!outputDone) {
                if (fed <= frameCount) {
                    int in = codec.dequeueInputBuffer(10_000);
                    if (in >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(in);
                        long pts = fed * 1_000_000L / FRAME_RATE;
                        if (fed == frameCount) {
                            codec.queueInputBuffer(in, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        } else {
                            buffer.clear();
                            int size = Math.min(buffer.remaining(), frame.length);
                            buffer.put(frame, 0, size);
                            codec.queueInputBuffer(in, 0, size, pts, 0);
                            if (callback != null && fed % FRAME_RATE == 0) {
                                callback.onProgress(fed * 99 / frameCount);
                            }
                        }
                        fed++;
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10_000);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (out >= 0) {
                    idleRounds = 0;
                    ByteBuffer encoded = codec.getOutputBuffer(out);
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    if (!config && info.size > 0 && muxerStarted && encoded != null) {
                        encoded.position(info.offset);
                        encoded.limit(info.offset + info.size);
                        muxer.writeSampleData(track, encoded, info);
                    }
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                } else if (fed > frameCount && ++idleRounds > 500) {
                    throw new IllegalStateException("encoder gave no output");
                }
            }
        } finally {
            try {
                codec.stop();
            } catch (RuntimeException ignored) {
            }
            codec.release();
            if (muxer != null) {
                try {
                    if (muxerStarted) {
                        muxer.stop();
                    }
                } catch (RuntimeException ignored) {
                }
                muxer.release();
            }
        }
        if (!muxerStarted) {
            throw new IllegalStateException("no video track written");
        }
    }
}
