/*
 * Runs the video crop editing screen. It checks the chosen video, plays it on a SurfaceView
 * through a VideoPlayer and builds a range bar with frames loaded on a worker thread. It then
 * attaches filter, text-sticker, flower-sticker, tag and optional cover tools. When editing is
 * complete, it writes the selected range, crop size, tags, filter, stickers and a rendered
 * sticker-overlay PNG back into the publish draft. The calls must come in order: init stores
 * currentVideo and draftId, initView uses them to build cropBar, selectBar and rangeBarModel, and
 * initSurfaceView and initFilterModel then rely on those fields. startPlay records startPosMs,
 * which PlaybackListener adds to player progress to move the range bar.
 */
package com.pelrotia.zhiqiu.business.crop.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.talvetra.moment.mediautils.VideoDataRetrieverBySoft;
import com.pelrotia.zhiqiu.business.community.activity.CommunityPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.crop.cut.model.Video;
import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextFlowerPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerContainerView;
import com.pelrotia.zhiqiu.business.tools.activity.NotesPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.widget.videorangebar.VideoRangeBar;
import com.pelrotia.zhiqiu.widget.videorangebar.VideoRangeSelectorView;

import app.media.save.VideoCutParams;
import app.crop.edit.CropViewInitializer;
import app.crop.edit.CropActionHandler;
import app.crop.edit.RangeBarListenerAdapter;
import app.main.module.feature.crop.model.bar.RangeBarScrollListener;
import app.crop.edit.VideoCropPresenter;
import app.crop.editor.CropTool;
import app.crop.editor.FlowerStickerPanel;
import app.crop.editor.TextStickerPanel;
import app.crop.editor.FilterPanel;
import app.crop.dialog.ViewShower;
import app.crop.callback.CropEditView;
import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.media.retriever.FrameExtractor;
import app.client.core.common.util.CommonUtils;
import app.camera.resource.CameraResourceLoader;
import app.common.misc.SessionUtils;
import app.cache.entity.PublishDraftCache;
import app.main.module.widget.range.TimeRange;
import g.n0.b.q.tag.TagBean;
import app.editor.VideoPlayer;
import app.util.text.StringUtils;
import app.log.Logger;
import app.helper.DialogManager;
import app.video.core.factory.StringDecoder;
import app.media.timeline.VideoCut;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

public class CropVideoPresenter extends CropBasePresenter<CropEditView> {

    /**
     * Created in the constructor, then released and set to null in destroy, so most callers check
     * it for null first.
     */
    public VideoPlayer process;

    /**
     * Assigned in initView and set to null in destroy; PlaybackListener stops syncing progress
     * once it is null.
     */
    public VideoCropPresenter rangeBarModel;
    /**
     * Fit factor computed by resetSize and applied as an animated scale to the preview after an
     * aspect-ratio change.
     */
    public float scale;
    /**
     * Read by handlePlayVideo: a value inside the selected range, ending at least 150 ms before
     * the range end, becomes the start of playback.
     */
    public long scrollToTimestamp;
    // 控制器
    public CropViewInitializer cropBar;
    public ImageView cutBtnPlay;
    public Video currentVideo;
    /**
     * Result of prepare2; surfaceCreated starts playback only when this is true.
     */
    public boolean processPrepared;
    public CropActionHandler selectBar;
    // 脉络图上 开始播放的位置
    public long startPosMs = 0L;
    /**
     * surfaceView的外层
     */
    public LinearLayout videoLayout;
    public SurfaceView videoSurfaceView;

    public FrameLayout allStickerContainer;

    /**
     * Draft store looked up by draftId; init and initView fill it, and it stays null if init
     * rejects the video.
     */
    public PublishDraftCache draftFeedDataProvider;


    public CropVideoPresenter() {
        process=StringDecoder.createPlayer();
    }

    /**
     * Height left for the preview: screen height minus 328 dp. Together with getLayoutMaxWidth it
     * bounds the box used by setSurfaceViewLp and resetSize.
     */
    private int getLayoutMaxHeight() {
        return ViewUtils.getScreenHeight() - ViewUtils.dp2px(328.0f);
    }

    private int getLayoutMaxWidth() {
        return ViewUtils.getScreenWidth();
    }

    /**
     * Restarts from 0 when the play position is within 150 ms of the end. For example, with a
     * length of 10000 ms, position 9900 gives 0 and position 4000 gives 4000.
     */
    private long getTimestamp() {
        long playPosition = rangeBarModel.getPlayPosition();
        return playPosition >= getVideoLength() - 150 ? 0 : playPosition;
    }

    public final long getVideoLength() {
        if (currentVideo != null) {
            return currentVideo.length;
        }
        return 0L;
    }

    /**
     * Called by the play-button toggle, by PlaybackListener.onPlayEnd (which makes playback loop)
     * and by the tool callback in showTag. For example, with a selected range of 2000–8000, a
     * scrollToTimestamp of 5000 plays 5000–8000. A value of 7900 is past 8000−150, so playback
     * falls back to getTimestamp up to the full video length.
     */
    final void handlePlayVideo() {
        cutBtnPlay.setVisibility(View.GONE);
        if (rangeBarModel == null)
            return;
        TimeRange range = rangeBarModel.rangeBar.getSelectedRange();
        if (range != null) {
            if (scrollToTimestamp >= range.start && scrollToTimestamp <= range.end - 150) {
                startPlay(scrollToTimestamp, range.end);
            } else {
                startPlay(getTimestamp(), getVideoLength());
            }
        } else {
            startPlay(getTimestamp(), getVideoLength());
        }
    }

    /**
     * Registers PlaybackListener, which receives end-of-playback and progress events;
     * initSurfaceView calls this before preparing the player.
     */
    private void initProcess() {
        process.setDataSource(    new PlaybackListener(this));
    }

    /**
     * Fits the video's aspect ratio into the max box. For example, with a box of 1080×1600 (ratio
     * 0.675), a 1920×1080 video (1.778) is wider and becomes 1080×607, while a 720×1280 video
     * (0.5625) becomes 900×1600. init rejects videos with zero width or height, which keeps the
     * division defined.
     */
    private void setSurfaceViewLp(LinearLayout surfaceView) {
        int maxHeight = getLayoutMaxHeight();
        int maxWidth = getLayoutMaxWidth();
        int movieWidth = currentVideo.getWidth();
        int movieHeight = currentVideo.getHeight();
        int finalWidth;
        int finalHeight;
        float wh = movieWidth / (float)movieHeight;
        if (wh > maxWidth / (float)maxHeight) {
            finalWidth = maxWidth;
            finalHeight = (int)(maxWidth / wh);
        } else {
            finalHeight = maxHeight;
            finalWidth = (int)(maxHeight * wh);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(finalWidth, finalHeight);
        videoSurfaceView.setLayoutParams(params);
        // The wrapper and the sticker container are cast to RelativeLayout params, so both must
        // sit in a RelativeLayout. Both get the same size as the surface so that stickers line up
        // with the picture.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)surfaceView.getLayoutParams();
        rlp.width = finalWidth;
        rlp.height = finalHeight;
        surfaceView.setLayoutParams(rlp);

        RelativeLayout.LayoutParams allStickerLayoutParams = (RelativeLayout.LayoutParams)allStickerContainer.getLayoutParams();
        allStickerLayoutParams.width = finalWidth;
        allStickerLayoutParams.height = finalHeight;
        allStickerContainer.setLayoutParams(allStickerLayoutParams);


        // The view receives the same fitted size as its crop area.
        view.setCropSize(finalWidth,finalHeight);
    }

    /**
     * Plays a single cut from `from` to `to` in milliseconds. setFrames gets a one-element list,
     * so any previous cut is replaced.
     */
    private void startPlay(long from, long to) {
        VideoCut cut = new VideoCut();
        cut.setCenterx(100.0f);
        cut.setMedia(this.currentVideo.path);
        cut.setStart((int) from);
        cut.setEnd((int) to);
        ArrayList<VideoCut> list = new ArrayList<>();
        list.add(cut);
        // Stored before playback starts because PlaybackListener adds it to the player's relative
        // progress.
        this.startPosMs = from;
        VideoPlayer videoPlayer = this.process;
        if (videoPlayer != null) {
            videoPlayer.setFrames(list, null, 0, true);
        }
    }

    /**
     * Strictly longer than 3000 ms; a video of exactly 3000 ms does not count.
     */
    private boolean videoEnough() {
        return this.currentVideo.length > 3000;
    }

    /**
     * Releases the player and hides the surface, then tears down the range bar. It cancels
     * ThreadUtils tasks, sets the cancelled flag, deletes a path containing "local_trans",
     * releases the frame decoder and recycles every frame bitmap. Setting rangeBarModel to null
     * last also stops PlaybackListener from seeking.
     */
    @SneakyThrows
    @Override
    public void destroy() {
        super.destroy();
        if (process != null) {
            process.release();
            process = null;
        }
        if (videoSurfaceView != null) {
            videoSurfaceView.setVisibility(View.GONE);
        }
        if (null != rangeBarModel) {
            // 释放脉络图资源，删除转码生成的临时文件
            ThreadUtils.cancelAll();
            rangeBarModel.cancelled = true;
            String path = rangeBarModel.video.path;
            if (!StringUtils.isEmpty(path) && path.contains("local_trans")) {
                new File(path).delete();
            }
            FrameExtractor frameExtractor = rangeBarModel.frameExtractor;
            if (frameExtractor != null) {
                frameExtractor.decoder.release();
            }
            for (Bitmap bitmap : rangeBarModel.frames) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            rangeBarModel.frames.clear();
            rangeBarModel = null;
        }
    }

    /**
     * Reports an edit when any of these holds: the range was trimmed (start not 0, or duration
     * shorter than the video), the crop aspect differs from the video aspect, a filter is set, or
     * any text or image sticker exists. For example, a 1080×1920 video (0.5625) cropped to
     * 1080×1080 (1.0) counts as edited.
     */
    public boolean hasEdit() {
        ItemPreparePublishData data = draftFeedDataProvider.findDraft(draftId);
        VideoCutParams videoCutParams = data.getOperateParams().getVideoOperateParam();
        return rangeBarModel.getSelectedStart() != 0 || rangeBarModel.getSelectedDuration() < currentVideo.length
                || !CommonUtils.floatEquals((float) cropBar.calculateCropSize().first / cropBar.calculateCropSize().second, (float) currentVideo.getWidth() / currentVideo.getHeight())
                || videoCutParams.getFilterParam().hasFilter()
                || videoCutParams.getTextStickerParams().size() > 0
                || videoCutParams.getImageStickerParams().size() > 0;
    }

    /**
     * Videos over 3 s refresh the editor and hide the crop overlay and ratio bar. Shorter videos
     * finish the current activity instead. initView calls this only after videoEnough passes, so
     * that path never finishes the activity.
     */
    public void hideCropBar() {
        if (videoEnough()) {
            view.refreshEditor();
            View overlayView = cropBar.overlayView;
            overlayView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(overlayView, View.GONE);
            LinearLayout ratioLayout = cropBar.container;
            ratioLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ratioLayout, View.GONE);
            return;
        }
        Activity currentActivity = view.getCurrentActivity();
        if (currentActivity != null && !currentActivity.isFinishing()) {
            currentActivity.finish();
        }
    }

    /**
     * draftId is stored even when the video is rejected. A video is accepted only if its file
     * exists, the soft retriever can open it, and its width, height and length are all positive.
     * Any other case, including an exception, shows a toast and finishes the top activity.
     */
    public void init(Video video, long draftId) {
        this.draftId = draftId;
        currentVideo = video;
        if (currentVideo == null || TextUtils.isEmpty(currentVideo.path)) {
            CommonUtils.finishActivity(CommonUtils.getTopActivity());
            return;
        }
        ViewUtils.fillVideoInfo(currentVideo);
        if (currentVideo != null) {
            String videoPath = currentVideo.path;
            boolean valid = false;
            try {
                File file = new File(videoPath);
                if (file.exists()) {
                    VideoDataRetrieverBySoft retriever = new VideoDataRetrieverBySoft();
                    boolean init = retriever.init(videoPath);
                    if (!init) {   // 不是一个标准的视频文件
                        file.delete();
                    }
                    valid = init;
                    retriever.release();
                }
            } catch (Exception e) {
                Logger.getInstance().printError(e);
            }
            if (valid && currentVideo.getWidth() != 0 && currentVideo.height != 0 && currentVideo.length > 0) {
                // Filled only on success, so later draft lookups depend on init having passed.
                draftFeedDataProvider = SessionUtils.getConfig().getDraftManager();
                process.setFilters(CameraResourceLoader.getFilters2(false));
                return;
            }
        }
        ToastUtils.show("视频异常，请稍后再试");
        CommonUtils.finishActivity(CommonUtils.getTopActivity());
    }

    /**
     * Call after initView, because it fills selectBar and uses allStickerContainer. It gives each
     * new panel the draft's own filter, text-sticker or image-sticker parameter object. hasEdit
     * and operateComplete later read these same objects from the draft.
     */
    public void initFilterModel(TextView filterNameText, StickerContainerView stickerContainerView) {
        ItemPreparePublishData data = draftFeedDataProvider.findDraft(draftId);
        VideoCutParams videoCutParams = data.getOperateParams().getVideoOperateParam();

        FilterPanel filterPanel = new FilterPanel();
        filterPanel.init(videoCutParams.getFilterParam(),filterNameText,process);
        filterPanel.loadState();
        selectBar.filterPanelController = filterPanel;

        TextStickerPanel textStickerPanel = new TextStickerPanel();
        textStickerPanel.bind(stickerContainerView,allStickerContainer,videoCutParams.getTextStickerParams());
        textStickerPanel.textPanel = view.getNormalTextPanel();
        selectBar.stickerController = textStickerPanel;

        FlowerStickerPanel flowerStickerPanel = new FlowerStickerPanel();
        flowerStickerPanel.bind(stickerContainerView,allStickerContainer,videoCutParams.getImageStickerParams());
        selectBar.textFlowerController = flowerStickerPanel;
    }

    /**
     * Call after initView, because cutBtnPlay and allStickerContainer must be set. Any existing
     * children of the wrapper are replaced by a fresh SurfaceView.
     */
    public void initSurfaceView(final LinearLayout videoSurface) {
        initProcess();
        this.videoLayout = videoSurface;
        videoSurfaceView = new SurfaceView(view.getCurrentActivity());
        videoSurface.removeAllViews();
        videoSurface.addView(videoSurfaceView);
        // 添加回调接口
        videoSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            // Playback starts only once both the surface exists and prepare2 has succeeded.
            // prepare2 runs below, while the surface is created later, once the view is attached
            // and laid out.
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                if (process != null) {
                    process.setSurface(videoSurfaceView.getHolder());
                    if (processPrepared) {
                        process.start();
                    }
                }
            }
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            }
        });
        processPrepared =
                process.prepare2(currentVideo.path, null, 0, 0, 100, 0);
        cutBtnPlay.setVisibility(View.GONE);
        // A hidden play button means the video is playing, so a tap pauses it and shows the
        // button. A tap while the button is visible resumes through handlePlayVideo.
        CommonUtils.setOnClickAll(Arrays.asList(new View[]{videoSurface, cutBtnPlay}), view -> {
            if (cutBtnPlay.getVisibility() == View.GONE) {
                if (process != null) {
                    cutBtnPlay.setVisibility(View.VISIBLE);
                    process.pause();
                }
            } else {
                handlePlayVideo();
            }
        });
        setSurfaceViewLp(videoSurface);
    }

    /**
     * The two views are stored even if there is no view yet; without a view, nothing else is set
     * up.
     */
    public void initView(ImageView cutBtnPlay, FrameLayout allStickerContainer){
        this.cutBtnPlay = cutBtnPlay;
        this.allStickerContainer = allStickerContainer;
        if (null == view) {
            return;
        }
        draftFeedDataProvider = SessionUtils.getConfig().getDraftManager();
        cropBar = view.getCropInitializer(currentVideo);
        selectBar = view.getActionHandler(draftFeedDataProvider.findDraft(draftId).getOperateParams());
        selectBar.coverPath = currentVideo.path;
        VideoCropPresenter rangeBarModel=view.getVideoPresenter(currentVideo);
        this.rangeBarModel=rangeBarModel;
        // A seek on the range bar pauses the player and posts a ViewShower for the play button on
        // its view.
        rangeBarModel.callback = new VideoCropPresenter.Callback() {
            @Override
            public void onSeek() {
                if (process != null) {
                    process.pause();
                }
                cutBtnPlay.post(new ViewShower(cutBtnPlay));
            }
        };

        Context context = CommonUtils.appContext;
        Video video = currentVideo;
        LayoutInflater inflater = LayoutInflater.from(context);
        rangeBarModel.rangeBar = (VideoRangeBar) inflater.inflate(R.layout.layout_range_bar, rangeBarModel.frameContainer, true).findViewById(2131363624);
        rangeBarModel.video = video;
        // The selectable duration is capped at the smaller of the session limit and the video
        // length.
        rangeBarModel.maxDuration = Math.min(SessionUtils.getMaxVideoDuration(), video.length);
        rangeBarModel.rangeBar.setCancelSelectOnTouchOutside(false);
        rangeBarModel.rangeBar.setEmptyHeaderFooterWidth(ViewUtils.getScreenWidth() / 2);
        VideoRangeBar rangeBar = rangeBarModel.rangeBar;
        int thumbWidth = ViewUtils.dp2px(40.0f);
        int thumbHeight = ViewUtils.dp2px(49.0f);
        // Throws InvalidParameterException if the dp conversion gives a non-positive thumb size.
        if (thumbWidth <= 0 || thumbHeight <= 0) {
            throw new InvalidParameterException("请先设置图片尺寸");
        }
        rangeBar.thumbWidth = thumbWidth;
        rangeBar.thumbHeight = thumbHeight;
        VideoRangeSelectorView selectorView = rangeBarModel.rangeBar.selectorView;
        // The listener list is created lazily, so the adapter can be added even on a first use.
        if (selectorView.listeners == null) {
            selectorView.listeners = new ArrayList<>();
        }
        selectorView.listeners.add(new RangeBarListenerAdapter(rangeBarModel));
        rangeBarModel.rangeBar.setOnScrollListener(new RangeBarScrollListener(rangeBarModel));
        // 按帧数平分视频时长，得到每帧的时间间隔
        int frameCount = 1;
        if (rangeBarModel.getFrameCount() != 0) {
            frameCount = rangeBarModel.getFrameCount();
        }
        long length = video.length;
        // A frame count of 0 falls back to 1, which avoids dividing by zero. For example, 15000 ms
        // over 10 frames gives 1500 ms per frame; with a single frame the interval is the whole
        // length.
        int interval = (int) length / frameCount;
        rangeBarModel.rangeBar.initFrames(length, interval, frameCount);
        CommonUtils.runOnWorker(() -> rangeBarModel.loadFrames(interval));
        if (videoEnough()) {
            hideCropBar();
        }
    }

    public boolean isFromCommunityEdit() {
        return draftFeedDataProvider.findDraft(draftId).getPublishType() == PublishType.COMMUNITY;
    }

    /**
     * Does nothing when init rejected the video or has not run; otherwise it records that the
     * draft is now in video crop editing.
     */
    public void onResume(long draftId) {
        this.draftId = draftId;
        if (draftFeedDataProvider == null) {
            return;
        }
        draftFeedDataProvider.setDraftPosition(draftId, ItemPreparePublishData.DraftInPosition.VIDEO_CROP_EDIT);
        cutBtnPlay.setVisibility(View.GONE);
    }

    /**
     * Pausing shows the play button, so the next tap resumes playback.
     */
    public void onStop() {
        if (process != null) {
            cutBtnPlay.setVisibility(View.VISIBLE);
            process.pause();
        }
    }

    public void onTagSelected(TagBean tagBean) {
        tagBean.setEditVideoType();
        selectBar.tagsView.addTag(tagBean);
    }

    /**
     * Requires initFilterModel to have run, since textFlowerController is read from selectBar.
     */
    public void operateComplete() {
        if (view == null) {
            return;
        }

        // Selection is cleared and empty stickers are removed before allStickerContainer is drawn
        // into the overlay bitmap below.
        selectBar.textFlowerController.stickerContainer.clearSelection();
        selectBar.textFlowerController.stickerContainer.removeEmptyStickers();

        ItemPreparePublishData data = draftFeedDataProvider.findDraft(draftId);
        // Decided once. When true, every non-null media entry gets the view's video path, and each
        // non-null entry is marked as edited.
        boolean editVideo = hasEdit() && !TextUtils.isEmpty(view.getVideoPath());
        for (Map.Entry<MediaKey, ItemMedia> entry : data.getMediaMap().entrySet()) {
            if (entry.getValue() != null) {
                if (editVideo) {
                    entry.getValue().setMediaPath(view.getVideoPath());
                }
                entry.getValue().setAfterEdit(true);
            }
        }


        VideoCutParams videoCutParams = draftFeedDataProvider.findDraft(draftId).getOperateParams().getVideoOperateParam();


        // If the container has not been laid out (zero width or height), no overlay bitmap is
        // drawn and null is passed on.
        int allStickerW=allStickerContainer.getWidth();
        int allStickerH=allStickerContainer.getHeight();
        Bitmap bmOverlay;
        if(allStickerW<=0||allStickerH<=0){
            bmOverlay=null;
        }else{
            bmOverlay = Bitmap.createBitmap((int) (allStickerW / 1.0F), (int) (allStickerH / 1.0F), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmOverlay);
            // PorterDuff CLEAR ignores the colour, which makes the bitmap fully transparent before
            // the stickers are drawn onto it.
            canvas.drawColor(Color.WHITE,PorterDuff.Mode.CLEAR);
            canvas.scale(1F,1F);
            allStickerContainer.draw(canvas);
            canvas.setBitmap(null);
        }

        // The file is named after the current time in milliseconds; PNG keeps the overlay's
        // transparency.
        String stickerPath = CommonUtils.saveBitmapToCache(bmOverlay, 	DialogManager.newStringBuilder("").append(System.currentTimeMillis()).toString(), Bitmap.CompressFormat.PNG);

        // Replaces the draft's operate params. The range is kept as a VideoCut over the original
        // path, using the selected start and duration, together with the crop size, tags, filter,
        // stickers and overlay path.
        data.setOperateParams(MediaOperateParams.ofVideo(
                new VideoCut(currentVideo.path,
                                rangeBarModel.getSelectedStart(),
                                rangeBarModel.getSelectedDuration()
                ),

                cropBar.calculateCropSize().first,
                cropBar.calculateCropSize().second,

                selectBar.tagsView.getTagBeanList(),
                videoCutParams.getFilterParam(),

                videoCutParams.getTextStickerParams(),
                videoCutParams.getImageStickerParams(),
                stickerPath

        ));
        // Playback is paused before leaving for the preview screen.
        onStop();

        // Community drafts open the community preview and finish this screen; every other draft
        // opens the notes preview and leaves this activity open.
        if (isFromCommunityEdit()) {
            ItemCommunityDataEntity communityDataEntity = new ItemCommunityDataEntity(data.getCommunityId(), data.getCommunityName());
            CommunityPublishPreviewActivity.startWithDraft(draftId, communityDataEntity);
            CommonUtils.finishActivity(view.getCurrentActivity());
            return;
        }
        NotesPublishPreviewActivity.openNotesDraft(draftId);

    }

    // 在窗口中变换比例时的处理逻辑
    public void resetSize(Pair<Integer, Integer> ratio) {
        LinearLayout videoPlayLayout = videoLayout;
        SurfaceView surfaceView = videoSurfaceView;

        int width;
        int height;
        // When the ratio's width matches the video width, the layout keeps its width and the
        // height is derived; otherwise the height is kept. For example, a 1080×1920 video in a
        // 900×1600 layout with ratio (1080,1080) becomes 900×900. With a 1080×1600 max box, the
        // scale is then min(1.2, 1.78) = 1.2.
        if (ratio.first == currentVideo.getWidth()) {
            width = videoPlayLayout.getLayoutParams().width;
            height = (int) ((float) (width * ratio.second) / (float) ratio.first);
        } else {
            height = videoPlayLayout.getLayoutParams().height;
            width = (int) ((float) (height * ratio.first) / (float) ratio.second);
        }
        // 缩放之后，同样显示区域内按比例缩放
        scale = Math.min((float) getLayoutMaxWidth() / (float) width, (float) getLayoutMaxHeight() / (float) height);
        videoPlayLayout.getLayoutParams().width = width;
        videoPlayLayout.getLayoutParams().height = height;
        videoPlayLayout.requestLayout();
        // The tags view is sized to the scaled box (1080×1080 in the example above), while the
        // preview gets a 200 ms scale animation.
        selectBar.tagsView.getLayoutParams().width = (int) (scale * (float) width);
        selectBar.tagsView.getLayoutParams().height = (int) (scale * (float) height);

        videoPlayLayout.animate().setDuration(200).scaleX(scale).scaleY(scale);
        surfaceView.animate().setDuration(200).scaleX(scale).scaleY(scale);
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        this.videoSurfaceView = surfaceView;
    }

    /**
     * Shows the crop overlay and ratio bar. Only the first call resets the aspect ratio, and that
     * reset is posted to the main handler so it runs after the current main-thread work.
     */
    public void showCropBar() {
        CropViewInitializer cropBar = this.cropBar;
        View overlayView = cropBar.overlayView;
        overlayView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(overlayView, View.VISIBLE);
        LinearLayout ratioLayout = cropBar.container;
        ratioLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(ratioLayout, View.VISIBLE);
        if (!cropBar.initialized) {
            cropBar.initialized = true;
            ThreadUtils.mainHandler.post(() -> cropBar.resetAspectRatio());
        }
    }

    /**
     * Rebuilds the tool row from scratch; removeAllViews prevents duplicate tools on repeated
     * calls. The cover tool is added only for NOTES drafts. The filter tool receives a callback
     * that resumes playback if it has stopped.
     */
    public void showTag(HorizontalScrollView layoutFilter) {
        CropActionHandler handler=selectBar;
        FilterAndBeautyPanel filterAndBeautyPanel=view.getFilterPanel();
        MomentTextFlowerPanel momentTextFlowerPanel=view.getFlowerTextPanel();
        boolean isEditCover=draftFeedDataProvider.findDraft(draftId).getPublishType() == PublishType.NOTES;

        SingleCallback<Void> playVideoCallback=(v)->{
            if(!process.isPlaying()){
                handlePlayVideo();
            }
        };

        handler.container.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(handler.container, View.VISIBLE);
        handler.container.removeAllViews();

        final List<CropTool> cropToolList=new ArrayList<>();
        cropToolList.add(CropTool.FILTER.setClickCallback(view -> handler.onFilterApplied(filterAndBeautyPanel,playVideoCallback,view)));
        cropToolList.add(CropTool.TAG.setClickCallback(view -> handler.onSearchClick(view)));
        cropToolList.add(CropTool.STICKER.setClickCallback(view -> handler.onTextFlowerClick(momentTextFlowerPanel,view)));
        cropToolList.add(CropTool.TEXT.setClickCallback(view -> handler.onStickerClick(view)));
        if(isEditCover){
            cropToolList.add(CropTool.COVER.setClickCallback(view -> handler.onCoverClick(view)));
        }
        for (CropTool tool : cropToolList) {
            handler.container.addView(tool.generateView());
        }

        // 隐藏其他控制器
        cropBar.overlayView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(cropBar.overlayView, View.GONE);
        layoutFilter.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(layoutFilter, View.VISIBLE);
        // The filter layout is shown but can be clicked only for drafts that are not community
        // drafts.
        layoutFilter.setClickable(!isFromCommunityEdit());

        // Resizes the preview to the crop bar's current aspect ratio.
        resetSize(cropBar.calculateCropSize());
    }


}
