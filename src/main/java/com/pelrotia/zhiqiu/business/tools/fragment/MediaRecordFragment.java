/*
 * Runs a camera capture screen: it shows a live preview, lets the user switch picture framing
 * between 3:4 and 1:1, and stores each captured file in the publish draft cache. Lifecycle
 * callbacks drive the presenter. onInflated wires the buttons and the record controller, and
 * onResume sets up the tool panels and, except on the first resume, calls initCameraPreview. That
 * method adds the preview surface once, then resumes the preview. The presenter reports results
 * back through showToastText for a picture path and showErrorTip for a video path. Each of these
 * saves the file to a draft, then either finishes the activity or opens a crop screen for notes.
 */
package com.pelrotia.zhiqiu.business.tools.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.TakePicturePresenter;
import com.pelrotia.zhiqiu.widget.record.VideoAdvancedRecordButton;

import app.cache.entity.PublishDraftCache;
import app.aspect.SingleClick;
import app.client.core.common.util.CommonUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import app.databinding2.FilterPanelBinding;
import app.media.save.ScaleRatio;
import app.beauty2.FilterParam;
import app.publish.editor.RecordButtonListener;
import app.publish.editor.VideoRecordController;
import publish.callback.PublishPreviewView;
import app.common.misc.MediaInfoUtils;
import app.common.misc.SessionUtils;
import com.pelrotia.zhiqiu.ui.record.GradientCircleDrawable;
import app.media.timeline.VideoCut;

public class MediaRecordFragment extends BaseMVPFragment<TakePicturePresenter, FilterPanelBinding>
        implements PublishPreviewView, View.OnClickListener {

    /**
     * Current capture type. initCameraPreview reapplies it through setMediaType each time the
     * preview resumes.
     */
    public ItemMedia.MediaType mediaType = ItemMedia.MediaType.PICTURE;

    /**
     * Picture framing chosen by the user. Video mode shows a 9:16 overlay without touching this
     * field, so switching back to pictures restores the earlier choice.
     */
    public ScaleRatio aspectRatio = ScaleRatio.SCALE_3X4;

    /**
     * Ensures the SurfaceView is created and added only once per fragment instance. Nothing in
     * this class resets it.
     */
    public boolean surfaceAdded;

    /**
     * Lets the first onResume skip initCameraPreview. Every later resume opens the preview.
     */
    public boolean firstResume = true;

    /**
     * NOTES sends captured files to saveNoteMedia and a crop screen. Any other value, null
     * included, goes to saveMedia.
     */
    public PublishType publishType;

    public VideoRecordController recordView;

    /**
     * Read in onResume. When true, even the first resume opens the preview.
     */
    public boolean isPaused;

    @SingleClick
    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v == binding.imageView){
            CommonUtils.finishActivity(getActivity());
        }else if (v == binding.linearContainer){
            // Toggles between the two picture ratios. applyAspectRatio works from its argument, so
            // it can run before the field is updated. For example, 3:4 becomes 1:1 and the overlay
            // animates to the 1:1 height.
            if (aspectRatio == ScaleRatio.SCALE_3X4){
                applyAspectRatio(ScaleRatio.SCALE_1X1);
                aspectRatio = ScaleRatio.SCALE_1X1;
            }else{
                applyAspectRatio(ScaleRatio.SCALE_3X4);
                aspectRatio = ScaleRatio.SCALE_3X4;
            }

            binding.largerText.setText(aspectRatio.getTitle());
        }else if (v == binding.secondImageView){
            presenter.switchCamera();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the recorder before the fragment's own teardown runs.
        presenter.releaseMediaRecorder();
        super.onDestroy();
    }

    @Override
    public void onInflated(View v, Bundle args) {
        binding.linearContainer.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
        binding.secondImageView.setOnClickListener(this);

        binding.largerText.setText(this.aspectRatio.getTitle());

        // The controller wraps the included record layout and gets the presenter before any button
        // callback can reach it.
        recordView = new VideoRecordController(binding.includedBinding.getRoot());
        recordView.setPresenter(presenter);
        recordView.views.recordButton.setCallback(new RecordButtonListener(recordView));
        // Each progress value reported by the progress view updates the timer text.
        recordView.views.progressView.setListener(value -> recordView.updateTimer(value));
        CommonUtils.setOnClick(recordView.views.flashImage, view -> recordView.onUndoClick(view));
        CommonUtils.setOnClick(recordView.views.switchImage, view -> recordView.onFinishClick(view));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, before any preview work.
        presenter.initToolView(binding.filterPanel, binding.bottomContainer, binding.textView);
        // the first resume skips the preview unless the fragment was paused before
        if (firstResume && !isPaused){
            firstResume = false;
        }else{
            // Later resumes restart the preview that onStop stopped.
            initCameraPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the preview on every stop, so the next onResume has to start it again.
        presenter.stopPreview();
    }

    public void initCameraPreview(){
        // When the presenter says not to prepare, the preview is not resumed and setMediaType is
        // not reapplied.
        if (!presenter.isShouldPrepare()){
            return;
        }

        if (!this.surfaceAdded){
            this.surfaceAdded = true;
            // The holder is handed to the presenter, and the surface goes in at index 0 so that
            // the container's other children draw above it.
            SurfaceView surfaceView = new SurfaceView(getContext());
            presenter.initView(surfaceView.getHolder());
            binding.relativeContainer.addView(surfaceView, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            applyAspectRatio(aspectRatio);

            // The container always gets the 9:16 dimensions. The overlay then covers the part
            // outside the chosen ratio.
            binding.relativeContainer.getLayoutParams().height = ScaleRatio.SCALE_9X16.getHeight();
            binding.relativeContainer.getLayoutParams().width = ScaleRatio.SCALE_9X16.getWidth();
            binding.relativeContainer.requestLayout();
        }

        // setMediaType runs after the preview resumes so that the record button and overlay match
        // the current type.
        presenter.resumePreview();
        setMediaType(mediaType);
    }

    @Override
    public ItemMedia.MediaType getMediaType() {
        return mediaType;
    }

    @Override
    public ScaleRatio getShareHelper() {
        return aspectRatio;
    }

    @Override
    public void setPageIndex(int pageIndex) {
        // Shows the loading dialog with the formatted resource string for pageIndex and a percent
        // sign appended.
        showLoadingProgressDialog(CommonUtils.getString(2131886992, pageIndex) + "%");
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showToastText(String filePath) {
        // Callback for a captured picture. No filter parameters are stored with pictures.
        if (publishType != PublishType.NOTES){
            saveMedia(ItemMedia.MediaType.PICTURE, filePath, null);
        }else {
            saveNoteMedia(filePath, ItemMedia.MediaType.PICTURE, null);

            // Notes drafts open the image crop screen and do not finish the activity here.
            CropImageActivity.launch();
        }
    }

    @Override
    public void showErrorTip(String filePath) {
        // The loading dialog is dismissed first. Video saves then attach the presenter's current
        // filter parameters.
        dismissLoadingDialog(200);
        if (publishType != PublishType.NOTES){
            saveMedia(ItemMedia.MediaType.VIDEO, filePath, presenter.getFilterParam());
        }else{
            saveNoteMedia(filePath, ItemMedia.MediaType.VIDEO, presenter.getFilterParam());
            CropVideoActivity.launch(filePath);
        }
    }

    /**
     * Calls createDraft for notes on every call. For video it reads the file's size and duration
     * and stores operate params for a cut covering the whole clip, from 0 to the duration, then
     * saves the cache. In both cases it then puts the media into the map keyed by its path, with 0
     * as the first argument and the current time as the second.
     */
    public final void saveNoteMedia(String filePath, ItemMedia.MediaType type, FilterParam filterParam){

        PublishDraftCache draftCache = SessionUtils.getConfig().getDraftCache();
        draftCache.createDraft(PublishType.NOTES);
        if (type == ItemMedia.MediaType.VIDEO){
            MediaSizeInfo sizeInfo = MediaInfoUtils.readVideoSize(filePath);
            draftCache.findValidDraft().setOperateParams(MediaOperateParams.ofVideo(
                    new VideoCut(filePath, 0L, ViewUtils.getVideoDuration(filePath)), sizeInfo.getWidth(), sizeInfo.getHeight(),
                    null, filterParam, null, null, null
            ));
            draftCache.save();
        }

        MediaKey key = new MediaKey(filePath);
        draftCache.getMediaMap2().put(key, new ItemMedia(0, System.currentTimeMillis(), filePath, type));
    }

    /**
     * The parameter shadows the mediaType field. The media is added to the draft that
     * findValidDraft returns, using that draft's id. Video also gets full-clip operate params and
     * a save, and the activity always finishes afterwards.
     */
    public final void saveMedia(ItemMedia.MediaType mediaType, String filePath, FilterParam filterParam){
        ItemMedia media = new ItemMedia();
        media.setMediaType(mediaType);
        media.setMediaPath(filePath);

        PublishDraftCache draftCache = SessionUtils.getConfig().getDraftCache();
        draftCache.addMedia(media, draftCache.findValidDraft().getId());
        if (mediaType == ItemMedia.MediaType.VIDEO){
            MediaSizeInfo sizeInfo = MediaInfoUtils.readVideoSize(filePath);
            draftCache.findValidDraft().setOperateParams(MediaOperateParams.ofVideo(
                    new VideoCut(filePath, 0L, ViewUtils.getVideoDuration(filePath)), sizeInfo.getWidth(), sizeInfo.getHeight(),
                    null, filterParam, null, null, null
            ));
            draftCache.save();
        }

        CommonUtils.finishActivity(getActivity());
    }

    /**
     * Returns without effect while detached, because there is no context. Overlay height = screen
     * height − 75dp − ratio height − status bar height, animated over 200 from the current height.
     * For example, a 2000px screen, 225px for 75dp, a ratio height of 1440 and a 75px status bar
     * give 2000−225−1440−75 = 260.
     */
    public final void applyAspectRatio(final ScaleRatio ratio) {
        if (getContext() == null) {
            return;
        }
        int selectHeight = ratio.getHeight();
        int overlayHeight = ViewUtils.getScreenHeight() - ViewUtils.dp2px(75.0F) - selectHeight - ViewUtils.getStatusBarHeight(getContext());
        int overlayHeightBefore = binding.overlayView.getLayoutParams().height;
        ViewUtils.animateValue(overlayHeightBefore, overlayHeight, 200, animation -> {
            binding.overlayView.getLayoutParams().height = (int) animation.getAnimatedValue();
            // Each animation frame also sets the overlay width to the ratio's width.
            binding.overlayView.getLayoutParams().width = ratio.getWidth();
            binding.overlayView.requestLayout();
        });
    }

    /**
     * Null is ignored. The presenter is told about the change even before onInflated. Without
     * recordView, the method stops at that point.
     */
    public void setMediaType(ItemMedia.MediaType mediaType) {
        if (mediaType == null) {
            return;
        }
        this.mediaType = mediaType;

        presenter.onTypeChanged();

        if (recordView == null) {
            return;
        }

        View root = recordView.views.progressView;
        // The progress view is hidden for pictures and shown for video.
        int visible = mediaType == ItemMedia.MediaType.PICTURE ? View.GONE : View.VISIBLE;
        root.setVisibility(visible);
        VdsAgent.onSetViewVisibility(root, visible);

        // Picture mode sets progress to 0, paints a solid normalColor with no shader and cancels
        // any running progress animation.
        if (mediaType == ItemMedia.MediaType.PICTURE) {
            VideoAdvancedRecordButton recordButton = recordView.views.recordButton;
            recordButton.setProgress(0f);
            GradientCircleDrawable drawable = recordButton.circleDrawable;
            int color = recordButton.normalColor;
            drawable.gradientPaint.setColor(color);
            drawable.gradientPaint.setShader(null);
            drawable.invalidateSelf();
            ValueAnimator animator = recordButton.progressAnimator;
            if (animator != null && animator.isRunning()) {
                recordButton.progressAnimator.cancel();
            }
            VideoAdvancedRecordButton.RecordListener listener = recordButton.recordListener;
            if (listener != null) {
                VideoAdvancedRecordButton.SimpleRecordListener simpleListener =
                        (VideoAdvancedRecordButton.SimpleRecordListener) listener;
            }
        }else {
            // Video mode sets full progress, restores the gradient shader and restarts the
            // animation from the beginning.
            VideoAdvancedRecordButton recordButton = recordView.views.recordButton;
            recordButton.setProgress(1f);
            GradientCircleDrawable drawable = recordButton.circleDrawable;
            drawable.gradientPaint.setShader(drawable.gradient);
            drawable.invalidateSelf();
            ValueAnimator animator = recordButton.progressAnimator;
            if (animator != null && animator.isRunning()) {
                recordButton.progressAnimator.cancel();
            }
            // endless gradient animation while recording video
            if (recordButton.progressAnimator == null) {
                // Created lazily, only once, and reused afterwards. It loops 0→1 every 8000 ms and
                // restarts without end. A null interpolator gives linear timing.
                recordButton.progressAnimator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(8000L);
                recordButton.progressAnimator.addUpdateListener(recordButton);
                recordButton.progressAnimator.setInterpolator(null);
                recordButton.progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
                recordButton.progressAnimator.setRepeatMode(ValueAnimator.RESTART);
            }
            recordButton.progressAnimator.start();
        }

        // Video uses the 9:16 overlay with an empty label. Pictures restore the saved ratio and
        // its title.
        if (mediaType == ItemMedia.MediaType.VIDEO){
            applyAspectRatio(ScaleRatio.SCALE_9X16);
            binding.largerText.setText("");
        }else{
            applyAspectRatio(this.aspectRatio);
            binding.largerText.setText(this.aspectRatio.getTitle());
        }
    }

    @Override
    public void refreshUi() {
        // Shows the resource toast and dismisses the loading dialog before the progress view is
        // updated.
        ToastUtils.show(2131887312);
        dismissLoadingDialog(200);

        if (recordView == null) {
            return;
        }

        // The dot count is read once, after an extra dot is added. Each pass then removes a dot
        // and the presenter's last segment, and adds a dot back. Afterwards the album tab is made
        // visible.
        if (recordView.views != null && recordView.presenter != null) {
            recordView.views.progressView.redoActionAddVideoDot();
            int size = recordView.views.progressView.getCount();
            for (int i = 0; i < size; i++) {
                recordView.views.progressView.unDoActionDeleteVideoDot();
                recordView.presenter.removeLast();

                recordView.views.progressView.redoActionAddVideoDot();
            }
            recordView.postAlbumTabVisible(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_media_take_picture;
    }

    /**
     * Static entry point that forwards to onClick.
     */
    public static void onButtonClick(MediaRecordFragment fragment, View v) {
        fragment.onClick(v);
    }
}
