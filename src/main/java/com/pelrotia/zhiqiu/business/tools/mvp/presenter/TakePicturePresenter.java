/*
 * Runs a camera preview for a PublishPreviewView. A PreviewController is created on demand and
 * opened with screen-sized CameraParams, and its photo and record results are posted to the main
 * handler, which checks that the view is still attached. The shouldPrepare flag, shared by the
 * surface callback, resumePreview and stopPreview, lets the camera open only while it is true. The
 * surface callback is registered in initView once mediaRecorder exists, because the callback uses
 * the recorder without a null check.
 */
package com.pelrotia.zhiqiu.business.tools.mvp.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import com.core.glcore.util.BitmapPrivateProtocolUtil;
import com.dorviria.mcamera.mask.MaskModel;
import com.dorviria.mcamera.mask.MaskStore;
import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

import java.util.Objects;

import app.beauty2.FilterParam;
import app.crop.editor.CropTool;
import app.crop.editor.FaceBeautyPanel;
import publish.callback.PublishPreviewView;
import app.cache.entity.CameraInfoStore;
import app.main.base.common.ui.widget.image.ImageSaveUtils;
import app.util.FileUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import app.list.presenter.BasePresenter;
import app.common.misc.SessionUtils;
import app.camera.resource.CameraResourceLoader;
import app.media.camera.config.CameraParams;
import app.media.camera.config.Size2;
import app.common.util.AppContext;
import app.recorder.editor.PipelineManager;
import app.editor.PreviewController;
import app.beauty.config.BeautySkinConfig;
import app.video.core.factory.StringDecoder;
import app.video.record.callback.RecordCallback;

public class TakePicturePresenter extends BasePresenter<PublishPreviewView> {

    /**
     * A new cache path is made on each initView call, and onComplete checks it for output.
     */
    public String outVideoPath;
    public SurfaceHolder holder;
    /**
     * Built once by getMRConfig; switchCamera writes its new facing here.
     */
    public CameraParams mrConfig;
    public PreviewController mediaRecorder;
    /**
     * Cleared when the camera opens or a surface is created, and set when the surface is destroyed
     * or stopPreview runs.
     */
    public boolean shouldPrepare = true;
    public FilterParam filterParam = new FilterParam();
    public FaceBeautyPanel filterModel = new FaceBeautyPanel();

    /**
     * Names the file by the current millisecond, so two calls within one millisecond return the
     * same path.
     */
    @NonNull
    private String generateCacheOutVideoPath() {
        return FileUtils.getUploadDir() + System.currentTimeMillis() + ".mp4";
    }

    @NonNull
    private String generateCachePhotoPath() {
        return FileUtils.getUploadDir() + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Takes facing from the stored default camera and uses the screen size as preview, applied and
     * encode size; later calls return the same object.
     */
    @NonNull
    private CameraParams getMRConfig() {
        if (mrConfig == null) {
            mrConfig = CameraParams.obtain();
            int defaultCamera = SessionUtils.getConfig().getCameraStore().defaultCamera;
            mrConfig.cameraFacing = defaultCamera;
            mrConfig.cameraEnabled = true;
            Size2 screenSize = new Size2(ViewUtils.getScreenWidth(), ViewUtils.getScreenHeight());
            mrConfig.previewSize = screenSize;
            mrConfig.applySize(screenSize);
            mrConfig.encodeSize = screenSize;
        }
        return mrConfig;
    }

    /**
     * Posts the dismissal to the main handler and skips it if the view has detached by then.
     */
    public void postViewRefresh() {
        Runnable runnable = () -> {
            if (view == null) return;
            ((PublishPreviewView) view).dismissDialog();
        };
        ThreadUtils.mainHandler.post(runnable);
    }

    public void cancelRecording() {
        mediaRecorder.resumePreview();
    }

    public SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Clearing the flag keeps resumePreview from opening the camera while this surface is
            // live.
            shouldPrepare = false;
            mediaRecorder.setSurface(holder);
            mediaRecorder.pausePreview();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            mediaRecorder.setPreviewSize(width, height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            shouldPrepare = true;
        }
    };

    /**
     * Runs on the main handler; a negative result, a detached view or an unreadable bitmap ends it
     * without feedback.
     */
    public void onPhotoTaken(String filePath, int result, Exception error) {
        Runnable runnable = () -> {
            if (result < 0) return;
            Bitmap bp = BitmapPrivateProtocolUtil.getBitmap(filePath);
            if (view == null || bp == null) return;
            // Crops the top-left region only when the bitmap is at least the share helper's size
            // in both dimensions; e.g. 1080x2400 against 1080x1920 keeps rows 0 to 1919.
            if (bp.getHeight() >= ((PublishPreviewView) view).getShareHelper().getHeight() && bp.getWidth() >= ((PublishPreviewView) view).getShareHelper().getWidth()) {
                bp = Bitmap.createBitmap(bp, 0, 0, ((PublishPreviewView) view).getShareHelper().getWidth(), ((PublishPreviewView) view).getShareHelper().getHeight());
            }
            // Stopping the preview also sets shouldPrepare, so a later resumePreview reopens the
            // camera.
            stopPreview();
            // The saved path, not the cache path, becomes the toast text.
            String picPath = ImageSaveUtils.saveBitmap(bp, System.currentTimeMillis() + ".jpg");
            ((PublishPreviewView) view).showToastText(picPath);
        };
        ThreadUtils.mainHandler.post(runnable);
    }

    /**
     * Calls switchCamera on the recorder only while it reports recording, then stops with a toast
     * when getCameraId is zero or below; otherwise each of applyEffect's three events is posted to
     * the main handler. Any exception here just refreshes the view when one is attached.
     */
    public void finishRecording() {
        try {
            if (mediaRecorder.isRecording()) {
                mediaRecorder.switchCamera();
            }

            if (mediaRecorder.getCameraId() <= 0) {
                ToastUtils.show("请先录制视频");
                return;
            }
            mediaRecorder.applyEffect(new RecordCallback() {
                @Override
                public void onProgress(int progress) {
                    Runnable runnable = () -> {
                        if (view == null) return;
                        ((PublishPreviewView) view).setPageIndex(progress);
                    };
                    ThreadUtils.mainHandler.post(runnable);
                }

                @Override
                public void onError(String s) {
                    Runnable runnable = () -> {
                        if (view == null) return;
                        ((PublishPreviewView) view).refreshUi();
                    };
                    ThreadUtils.mainHandler.post(runnable);
                }

                @Override
                public void onComplete() {
                    Runnable runnable = () -> {
                        if (view == null) return;
                        // An existing, non-empty output file stops the preview. Anything else
                        // refreshes the UI.
                        if (FileUtils.isNotEmptyText(outVideoPath) && !FileUtils.isEmptyFile(outVideoPath)) {
                            stopPreview();
                            ((PublishPreviewView) view).showErrorTip(outVideoPath);
                            return;
                        }
                        ((PublishPreviewView) view).refreshUi();
                    };
                    ThreadUtils.mainHandler.post(runnable);
                }
            });
        } catch (Exception e) {
            if(view != null) {
                ((PublishPreviewView) view).refreshUi();
            }
        }
    }

    public FilterParam getFilterParam() {
        return filterParam;
    }

    /**
     * Binds the panel model to filterParam, the time label and the recorder before loadState
     * restores saved state. Clearing the content view first leaves a single filter button after
     * repeated calls, and its tap tells the panel whether the media type is PICTURE.
     */
    public void initToolView(FilterAndBeautyPanel vFilterSeekBar, LinearLayout contentView, TextView recordTimeTv) {
        if(Objects.isNull(mediaRecorder)) {
            mediaRecorder = StringDecoder.createRecorder();
        }

        mediaRecorder.setPresetFilters(CameraResourceLoader.getFilters2(false));
        filterModel.init(filterParam, recordTimeTv, mediaRecorder);
        filterModel.loadState();

        contentView.removeAllViews();
        contentView.addView(CropTool.FILTER_RECORDER
                .setClickCallback(v -> {
                    filterModel.showPanel(true, vFilterSeekBar, mediaType() == ItemMedia.MediaType.PICTURE, "", null);
                }).generateView(false));
    }

    /**
     * AppContext.activity comes from the view, so a view must be attached. After a fixed delay, a
     * mask model loaded from a storage path is pushed into the recorder's pipeline, which must be
     * a PipelineManager.PipelineHost for the cast to succeed.
     */
    public void initView(SurfaceHolder previewView) {
        this.holder = previewView;
        if(Objects.isNull(mediaRecorder)) {
            mediaRecorder = StringDecoder.createRecorder();
        }

        outVideoPath = generateCacheOutVideoPath();
        mediaRecorder.setFilterPath(outVideoPath);
        // Removing before adding keeps the callback registered once when initView runs again on
        // the same holder.
        holder.removeCallback(callback);
        holder.addCallback(callback);
        AppContext.activity= view.getActivity();
        mediaRecorder.setListener(this::postViewRefresh);
        ThreadUtils.postDelayedWithDelay(new Runnable() {
            @Override
            public void run() {
                MaskModel model = MaskStore.getInstance().getMask(AppContext.activity, "/storage/emulated/0/MomoVideoSDK/moment/dynamic_sticker/59ccd466f38ef/3");
                ((PipelineManager.PipelineHost) mediaRecorder.getPipeline()).overrideMaskModel(model, true);
            }
        }, 10000);
    }

    public boolean isRecording() {
        return mediaRecorder.isRecording();
    }

    public boolean isShouldPrepare() {
        return shouldPrepare;
    }
    public ItemMedia.MediaType mediaType() {
        if(view == null) return ItemMedia.MediaType.PICTURE;
        return ((PublishPreviewView)view).getMediaType();
    }

    public void onTypeChanged() {
        filterModel.loadState();
    }

    public void releaseMediaRecorder() {
        if(mediaRecorder == null) return;
        mediaRecorder.release();
    }

    public void removeLast() {
        mediaRecorder.stopPreview();
    }

    /**
     * Needs an attached view and shouldPrepare true; clearing the flag first stops a second call
     * from opening the camera again.
     */
    public void resumePreview() {
        if(Objects.isNull(mediaRecorder)) {
            mediaRecorder = StringDecoder.createRecorder();
        }

        if(view != null && shouldPrepare) {
            shouldPrepare = false;
            PreviewController fScaleSurfaceView = mediaRecorder;
            Activity activity = ((PublishPreviewView)view).getActivity();
            // getMRConfig returns the same object each time, so the audio fields set below persist
            // across opens; the 0 compared against is PermissionChecker.PERMISSION_GRANTED.
            CameraParams cameraParams = getMRConfig();
            // 没有录音权限时关闭音频
            cameraParams.disableAudio = !(PermissionChecker.checkSelfPermission(view.getActivity(),
                    "android.permission.RECORD_AUDIO") == 0);
            cameraParams.audioChecked = true;
            BeautySkinConfig config = new BeautySkinConfig(cameraParams, 0, 0, 0, null);
            fScaleSurfaceView.openCamera(activity, config);
        }
    }

    public void startRecording() {
        mediaRecorder.switchCamera();
    }

    /**
     * Sets the flag before calling the recorder, so resumePreview will reopen the camera
     * afterwards.
     */
    public void stopPreview() {
        if(mediaRecorder == null) return;

        shouldPrepare = true;
        mediaRecorder.startPreview();
    }

    public void stopRecording() {
        mediaRecorder.closeCamera();
    }

    /**
     * Calls takePicture on the recorder, then flips the stored default camera: 0 becomes 1, and
     * any other value becomes 0. The new index goes to the cached config if present and to
     * preferences, so a later getMRConfig build uses it.
     */
    public void switchCamera() {
        mediaRecorder.takePicture();
        //保存配置
        CameraInfoStore config = SessionUtils.getConfig().getCameraStore();
        int currentCameraIndex = config.defaultCamera == 0 ? 1 : 0;
        config.defaultCamera = currentCameraIndex;
        if (mrConfig != null) {
            mrConfig.cameraFacing = currentCameraIndex;
        }
        config.prefs.edit().putInt("key_default_camera", currentCameraIndex).apply();
    }

    /**
     * Passes a new .jpg cache path to loadMusic and routes the result, with that same path, to
     * onPhotoTaken.
     */
    public void takePhoto() {
        if(mediaRecorder != null) {
            String picPath = generateCachePhotoPath();
            mediaRecorder.loadMusic(picPath, (result, error) -> onPhotoTaken(picPath, result, error));
        }
    }
}
