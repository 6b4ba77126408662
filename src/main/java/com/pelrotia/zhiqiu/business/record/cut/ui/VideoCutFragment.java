/*
 * Lets the user pick a time range and a crop of a local video before publishing. onInflated checks
 * that the file decodes and has a size and length. It then builds the range bar with thumbnails
 * loaded on a worker, registers PlaybackCallback and sets up the preview surface; otherwise it
 * toasts and finishes. Play clicks and range drags become a single cut sent to the engine, with
 * startOffset and playPosition carrying positions between range bar and player. editSession is
 * released in onStop or when the surface is destroyed and rebuilt in onResume, and publishCut
 * writes the cut and crop size into the draft.
 */
package com.pelrotia.zhiqiu.business.record.cut.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galravan.mdlog.MDLog;
import com.talvetra.moment.mediautils.VideoDataRetrieverBySoft;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.crop.mvp.CropPresenter;
import com.pelrotia.zhiqiu.business.crop.cut.model.Video;
import com.pelrotia.zhiqiu.business.tools.activity.PublishPreviewActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams;
import com.pelrotia.zhiqiu.widget.videorangebar.VideoRangeBar;
import com.pelrotia.zhiqiu.widget.videorangebar.VideoRangeSelectorView;

import shared.app.core.mvp.base.LayoutProvider;
import app.crop.edit.CropViewInitializer;
import core.app.main.business.record.cut.helper.CutRangeController;
import core.app.main.business.record.cut.helper.RangeChangeListener;
import core.app.main.business.record.cut.helper.RangeScrollListener;
import shared.app.core.common.util.HandlerUtils;
import app.util.ToastUtils;
import app.util.UiUtils;
import app.media.retriever.FrameExtractor;
import app.cache.entity.PublishDraftCache;
import core.app.main.databinding.FragmentCutBinding;
import app.common.misc.SessionUtils;
import app.main.module.widget.range.TimeRange;
import core.media.editor.EditSessionFactory;
import app.media.player.AudioParams;
import app.media.player.VideoParams;
import app.media.player.effect.AudioBackground;
import app.media.player.effect.AudioEffects;
import app.media.player.effect.EffectModel;
import app.media.timeline.VideoCut;
import app.media.player.effect.VideoEffects;
import app.media.engine.EditEngine;
import core.media.engine.record.config.MoveViewConfig;
import app.stats.edit.DotInfoManager;
import app.editor.VideoPlayer;
import app.editor.VideoEditor;
import app.editor.model.EditData;
import app.util.text.StringUtils;
import app.log.Logger;
import core.widget.move.BaseMoveView;
import core.widget.move.helper.MoveViewHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: 裁剪视频短
 */

public class VideoCutFragment extends BaseMVPFragment<CropPresenter, FragmentCutBinding> implements View.OnClickListener, LayoutProvider {

    /**
     * Built in onInflated only for a valid video and null otherwise, which is why onDestroy checks
     * it; PlaybackCallback reads it on each progress report, and play and publish read its
     * selected range.
     */
    public CutRangeController rangeController;

    public SurfaceView surfaceView;
    public Video video;//视频SD卡里面的原始信息
    public CropViewInitializer cutPanelHelper;
    public long startOffset = 0;//当前播放片段的起点，播放进度以此为基准
    /**
     * Used through a VideoEditor cast everywhere; releaseEditSession sets it to null, which turns
     * off the calls guarded by a null check, and onResume creates a new one.
     */
    public VideoPlayer editSession = EditSessionFactory.create();
    /**
     * Holds what setEditData returned; seeks, the seek-end position and the preview start in
     * surfaceCreated happen only while it is true.
     */
    public boolean previewStarted;

    public void checkDraftAndExit() {
        // -1 stands for no draft when the fragment has no arguments; publishCut and onResume
        // repeat the same lookup.
        long itemDraftId = getArguments() == null ? -1 : getArguments().getLong("key_item_draft_id", -1);
        //返回时可能涉及到草稿操作
        if (presenter.shouldShowActionDialogTip(getActivity(), itemDraftId)) return;
        // Reached only when the presenter showed no dialog; the draft position is reset before the
        // screen closes.
        presenter.resetDraftInPosition(itemDraftId);
        UiUtils.finishActivity(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CutRangeController controller = rangeController;
        if (controller != null) {
            // Drops every pending callback and message on the worker handler before the controller
            // is flagged destroyed and its resources are freed below.
            HandlerUtils.workerHandler.removeCallbacksAndMessages(null);
            controller.destroyed = true;
            //删除转码生成的临时文件
            String path = controller.video.path;
            if (!StringUtils.isEmpty(path) && path.contains("local_trans")) {
                new File(path).delete();
            }
            FrameExtractor frameExtractor = controller.frameExtractor;
            if (frameExtractor != null) {
                // Frees the retriever behind the frame extractor, when one was created.
                frameExtractor.retriever.release();
            }
            // Recycles each loaded thumbnail that is still live, skipping null slots and
            // already-recycled bitmaps, then empties the list.
            for (Bitmap bitmap : controller.frames) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            controller.frames.clear();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cut;
    }

    @Override
    public void onInflated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is set up: no controller, listeners or surface, and the screen
        // is not finished either.
        if (bundle == null) return;
        video = bundle.getParcelable("key_video");//获取intent 中原始的 Video 对象

        UiUtils.fillVideoInfo(video);

        // Stays false when video is null, the file is missing, the retriever cannot open it, or a
        // step throws; each of these ends in the toast-and-finish branch below.
        boolean videoReadable = false;
        if (video != null) {
            String path = video.path;
            try {
                File file = new File(path);
                if (file.exists()) {
                    VideoDataRetrieverBySoft retriever = new VideoDataRetrieverBySoft();
                    try {
                        videoReadable = retriever.init(path);
                        //无法解析的转码临时文件直接删除
                        if (!videoReadable && path.contains("local_trans")) {
                            file.delete();
                        }
                    } finally {
                        // Release runs in finally, so the retriever is freed even when init
                        // throws.
                        retriever.release();
                    }
                }
            } catch (Exception e) {
                // Errors are only logged; the check below then decides with whatever value
                // videoReadable already holds.
                Logger.getInstance().printError(e);
            }
        }

        // Besides decoding, width and height must be nonzero and length positive before any
        // preview or range UI is built.
        if (video != null
                && videoReadable
                && video.getWidth() != 0 && video.height != 0 && video.length > 0) {

            binding.placeholderView.setVisibility(View.GONE);
            // The close button runs hideCutPanels, which closes the whole screen for videos of
            // 3000 ms or less.
            binding.actionBar.closeButton.setOnClickListener(v -> hideCutPanels());
            binding.actionBar.confirmButton.setOnClickListener(v -> publishCut());
            binding.surfaceContainer.setOnClickListener(this);

            cutPanelHelper = new CropViewInitializer(binding.cropView, binding.cropRatioLayout, video);
            //初始化裁剪
            rangeController = new CutRangeController();
            // Seek callbacks from the range bar: a drag pauses, moves the preview while
            // previewStarted, and on release stores the time in playPosition so the next play
            // starts there.
            rangeController.previewCallback = new OnPreviewChangedCallback() {
                @Override
                public void onStartSeek() {
                    if (editSession != null) ((VideoEditor) editSession).pause();
                }

                @Override
                public void onSeekChange(long time) {
                    if (editSession != null && previewStarted)
                        ((VideoEditor) editSession).seekTo(time);
                }

                @Override
                public void onEndSeek(long time) {
                    if (editSession != null && previewStarted) {
                        playPosition = time;
                        ((VideoEditor) editSession).pause();
                    }
                }
            };
            CutRangeController controller = rangeController;
            Context context = getContext();
            // Inflates the range bar straight into its container (attachToRoot true), so the bar
            // view is found inside the returned container.
            controller.rangeBar = LayoutInflater.from(context).inflate(R.layout.layout_video_range_bar, binding.rangeBarContainer, true)
                    .findViewById(R.id.video_range_bar);
            controller.video = video;
            // Selection length is capped by both the session limit and the video, e.g. an 8000 ms
            // video with a 60000 ms limit gives 8000.
            controller.maxDuration = Math.min(SessionUtils.getMaxVideoDuration(), video.length);
            controller.rangeBar.setCancelSelectOnTouchOutside(false);
            // Adds blank space of half the screen width before the first and after the last frame.
            controller.rangeBar.setEmptyHeaderFooterWidth(UiUtils.getScreenWidth() / 2);
            VideoRangeBar rangeBar = controller.rangeBar;
            int frameWidth = UiUtils.dp2px(40.0F);
            int frameHeight = UiUtils.dp2px(49.0F);
            // Thumbnail size comes from dp; a nonpositive result throws InvalidParameterException
            // instead of laying out frames.
            if (frameWidth <= 0 || frameHeight <= 0) {
                throw new InvalidParameterException("请先设置图片尺寸");
            }
            rangeBar.frameWidth = frameWidth;
            rangeBar.frameHeight = frameHeight;
            RangeChangeListener rangeChangeListener = new RangeChangeListener(controller);
            VideoRangeSelectorView selectorView = controller.rangeBar.selectorView;
            // The listener list may not exist yet, so it is created before RangeChangeListener is
            // added.
            if (selectorView.listeners == null) {
                selectorView.listeners = new ArrayList<>();
            }
            selectorView.listeners.add(rangeChangeListener);
            controller.rangeBar.setOnScrollListener(new RangeScrollListener(controller));
            //按视频长度取10~80张缩略图，算出每张缩略图对应的时长
            long length = controller.video.length;
            // Examples: 120000 ms gives 30 frames of 4000 ms; 20000 ms hits the floor of 10,
            // giving 2000 ms each; 400000 ms hits the cap of 80, giving 5000 ms each.
            int frameInterval = (int) (length / Math.max(10L, Math.min(80L, length / 4000L)));
            long videoLength = video.length;
            // Integer division drops any remainder, so 10005 ms with a 1000 ms interval still
            // gives 10 frames.
            int frameCount = (int) videoLength / frameInterval;
            controller.rangeBar.setupFrames(videoLength, frameCount, frameInterval);
            // Thumbnails load on the worker thread, using the same count that setupFrames was
            // given.
            HandlerUtils.runOnWorker(() -> controller.loadFrames(frameCount));
            binding.playButton.setOnClickListener(this);
            // The listener goes onto the current session's engine before setupPreviewSurface hands
            // the session its edit data.
            registerPlaybackListener();
            setupPreviewSurface();
            //超过3s的视频默认收起裁剪面板
            if (video.length > 3000) hideCutPanels();

            // Stores the move view's last X in MoveViewConfig and snaps the view back there
            // through MoveViewHelper after a move or a dismissal.
            binding.moveView.setOnViewStatusListener(new BaseMoveView.OnViewStatusListener() {

                @Override
                public void onViewDismiss() {
                    MoveViewHelper.updatePosition(binding.moveView, MoveViewConfig.getInstance().lastX);
                }

                @Override
                public void onViewMove() {
                    MoveViewConfig.getInstance().lastX = (int) binding.moveView.getX();
                    // Y is kept shifted by one screen height toward the other side: with a 2000 px
                    // screen, y 500 is stored as -1500 and y -300 as 1700.
                    int y = (int) binding.moveView.getY();
                    if (y > 0) {
                        MoveViewConfig.getInstance().lastY = y - UiUtils.getScreenHeight();
                    } else {
                        MoveViewConfig.getInstance().lastY = y + UiUtils.getScreenHeight();
                    }
                    MoveViewHelper.updatePosition(binding.moveView, MoveViewConfig.getInstance().lastX);
                }
            });
        } else {
            // Reached for a missing, undecodable or empty video; the user sees a toast and the
            // activity closes.
            ToastUtils.showToast("视频异常，请稍后再试");
            UiUtils.finishActivity(getActivity());
        }
    }

    public final void publishCut() {
        // The session is released first, which also hides the preview surface, before the draft is
        // written and the next screen opens.
        releaseEditSession();
        long itemDraftId = getArguments() == null ? -1 : getArguments().getLong("key_item_draft_id", -1);

        PublishDraftCache draftManager = SessionUtils.getInstance().getDraftManager();

        Map<MediaKey, ItemMedia> mediaMap = draftManager.getDraftData(itemDraftId).getMediaMap();
        // Marks each non-null media item of the draft as edited.
        for (Map.Entry<MediaKey, ItemMedia> entry : mediaMap.entrySet()) {
            if (entry.getValue() != null) entry.getValue().setAfterEdit(true);
        }

        // Stores the selected range, or 0 to the shorter of the video and 3000 ms when nothing is
        // selected (an 8000 ms video gives 0..3000, a 2000 ms one gives 0..2000), with the width
        // and height from calculateCropSize.
        draftManager.getDraftData(itemDraftId).setOperateParams(MediaOperateParams.ofVideo(new VideoCut(video.path, rangeController.rangeBar.getSelectedRange() == null ? 0 : rangeController.rangeBar.getSelectedRange().start,
                        rangeController.rangeBar.getSelectedRange() == null ? Math.min(rangeController.video != null ? rangeController.video.length : 0, 3000) : rangeController.rangeBar.getSelectedRange().end),
                cutPanelHelper.calculateCropSize().first, cutPanelHelper.calculateCropSize().second, null, null, null, null, null));
        PublishPreviewActivity.startWithDraftId(itemDraftId);
    }

    //释放播放器
    public final void releaseEditSession() {
        // Detaches filters and pending items, releases the render thread and clears edit dot info,
        // then drops the session; later calls see null until onResume builds a new one.
        if (editSession != null) {
            VideoEditor session = (VideoEditor) editSession;
            session.extraFilterGroup = null;
            session.pendingItems.clear();
            EditEngine process = session.engine;
            // Locks the engine, the same monitor used by updateEffectRange and surfaceCreated, so
            // the render release does not run during an effect update or a preview start.
            synchronized (process) {
                MDLog.i("EditProcess", "Momoprocess release() ");
                if (process.renderThread != null) {
                    process.renderThread.releaseRender();
                }
            }
            session.mainFilter = null;
            session.filterGroup = null;
            session.blendFilter = null;
            session.filterConfig = null;
            DotInfoManager.getInstance().clearEditDataDotInfo();
            editSession = null;
        }
        // Hides the preview even when there was no session; onStop nulls surfaceView after calling
        // this.
        if (surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }
    }

    //裁剪
    public final void updateEffectRange(long start, long end) {
        // Replaces the preview timeline with the single segment start..end (ms, cast to int),
        // keeps start as startOffset, rebuilds the project with current volumes and sends the
        // effect to the render thread.
        VideoCut cutResult = new VideoCut();
        cutResult.setCenterx(100);
        cutResult.setMedia(video.path);
        cutResult.setStart((int) start);
        cutResult.setEnd((int) end);
        ArrayList<VideoCut> videoCuts = new ArrayList<>();
        videoCuts.add(cutResult);
        // PlaybackCallback adds this offset to the session's progress, which is relative to the
        // cut start. With start = 5000, a reported 1200 puts the play head at 6200.
        this.startOffset = start;
        if (editSession != null) {
            VideoEditor session = (VideoEditor) editSession;
            EditData editParams = session.editData;
            if (editParams.videoEffects == null) {
                editParams.videoEffects = new VideoEffects();
            }
            // Clears any time scaling and replaces all cuts with this single segment, so the
            // preview plays only start..end.
            session.editData.videoEffects.setTimeRangeScales(null);
            session.editData.videoEffects.setVideoCuts(videoCuts);//裁剪片段中
            // The result of buildProject is stored in effectModel and read back below by
            // toEffectCmd.
            AudioEffects audioEffects = (session.effectModel = session.buildProject()).getAudioEffects();
            if (audioEffects != null) {
                AudioEffects.AudioSource audioSource = audioEffects.getAudioSource();
                if (audioSource != null) {
                    // Original sound takes the session's video volume, and only the first
                    // background track takes the music volume.
                    audioSource.volume = session.videoVolume;
                }
                List<AudioBackground> audioBackgrounds = audioEffects.getAudioBackgrounds();
                if (audioBackgrounds != null && audioBackgrounds.size() > 0) {
                    audioBackgrounds.get(0).setRatio(session.musicVolume);
                }
            }
            EditEngine process = session.engine;
            // The same volumes are pushed to the engine's audio and video params when they exist;
            // music goes to audioParams only.
            float sourceAudioRatio = session.videoVolume;
            MDLog.i("EditProcess", "MomoProcess setPlayingSrcAudioRatio ratio = " + sourceAudioRatio);
            AudioParams audioMixPlayer = process.audioParams;
            if (audioMixPlayer != null) {
                audioMixPlayer.sourceRatio = sourceAudioRatio;
            }
            VideoParams sourceAudioPlayer = process.videoParams;
            if (sourceAudioPlayer != null) {
                sourceAudioPlayer.audioRatio = sourceAudioRatio;
            }
            float musicAudioRatio = session.musicVolume;
            MDLog.i("EditProcess", "MomoProcess setPlayingMusicAudioRatio ratio = " + musicAudioRatio);
            AudioParams musicMixPlayer = process.audioParams;
            if (musicMixPlayer != null) {
                musicMixPlayer.musicRatio = musicAudioRatio;
            }
            // The model is serialized to a command and parsed back; a null command or a failed
            // parse reports error base plus 5007 to both listeners, and only a parsed model
            // reaches the render thread.
            String effectCmd = EffectModel.toEffectCmd(session.effectModel);
            synchronized (process) {
                MDLog.i("EditProcess", "MomoProcess updateEffect!!!");
                if (effectCmd == null) {
                    if (process.errorListener != null) {
                        process.errorListener.onError(process.errorBase + 5007, 5007, "effect error!!!");
                    }
                    if (process.errorHandler != null) {
                        process.errorHandler.onError(process.errorBase + 5007, " json is null!!!");
                    }
                    MDLog.e("EditProcess", "[" + (process.errorBase + 5007) + "]json is null!!!");
                } else {
                    // Before sending, the engine is set to loop with no duration limit and a zero
                    // duration.
                    process.limitDuration = false;
                    process.loop = true;
                    process.durationUs = 0L;
                    EffectModel effectModel = EffectModel.getEffectModel(effectCmd);
                    if (effectModel == null) {
                        MDLog.e("EditProcess", "updateEffect model error");
                        if (process.errorListener != null) {
                            process.errorListener.onError(process.errorBase + 5007, 5007, "effect error!!!");
                        }
                        if (process.errorHandler != null) {
                            process.errorHandler.onError(process.errorBase + 5007, " mInputEffectModel is null!!!");
                        }
                    } else if (process.renderThread != null) {
                        // Sent only when a render thread exists; with none, nothing is sent.
                        process.renderThread.sendCommand(261, effectModel);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The play button is hidden while playing, so a click on it or on the preview pauses when
        // the button is hidden and plays the selected range when it is shown.
        if (v == binding.playButton || v == binding.surfaceContainer) {
            if (binding.playButton.getVisibility() == View.GONE) {
                // With no session nothing happens and the button stays hidden.
                if (editSession != null) {
                    binding.playButton.setVisibility(View.VISIBLE);
                    ((VideoEditor) editSession).pause();
                }
            } else {
                /**
                 * 通过onSeekChange()和onEndSeek()产生播放位置，从该位置播放选中区间
                 */
                playSelectedRange();
            }
        }
    }

    /**
     * Also called by PlaybackCallback at playback end. Example: with range 2000..9000,
     * playPosition 4000 plays 4000..9000; playPosition 8900 is past 9000-150, so playback runs
     * from getPlaybackPosition to the video end.
     */
    public final void playSelectedRange() {
        binding.playButton.setVisibility(View.GONE);
        TimeRange selectedRange = rangeController.rangeBar.getSelectedRange();
        if (selectedRange != null) {
            if (playPosition >= selectedRange.start && playPosition <= selectedRange.end - 150) { //播放器的播放进度在选择的裁剪区间的开始和结束边界内
                updateEffectRange(playPosition, selectedRange.end);
            } else {//不在范围的时候，从回放位置播放到视频结尾
                updateEffectRange(getPlaybackPosition(), getVideoLength());
            }
        } else {
            updateEffectRange(getPlaybackPosition(), getVideoLength());
        }
    }

    public final long getVideoLength() {
        // 0 when there is no video.
        return video != null ? video.length : 0;
    }

    /**
     * Set only by the seek-end callback; playSelectedRange uses it when it lies inside the
     * selection.
     */
    public long playPosition;

    /**
     * 回放位置
     */
    public final long getPlaybackPosition() {
        // Within 150 ms of the end it wraps to 0: with a 10000 ms video, 9900 gives 0 and 9800
        // stays 9800.
        long round = rangeController.getPlayPosition();
        if (round >= getVideoLength() - 150) {
            round = 0;
        }
        return round;
    }

    public final void hideCutPanels() {
        // Videos of 3000 ms or less have no cut panels to hide, so the screen closes instead;
        // longer ones hide the cut panel, crop overlay and crop container.
        boolean canCut = video.length > 3000;
        if (canCut) {
            binding.cutPanelLayout.setVisibility(View.GONE);
            CropViewInitializer panelHelper = this.cutPanelHelper;
            panelHelper.overlayView.setVisibility(View.GONE);
            panelHelper.container.setVisibility(View.GONE);
        } else {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                getActivity().finish();
            }
        }
    }

    /**
     * Needs a live editSession; onInflated and onResume call it right after one exists.
     * statusListener is set under engine.lock, a different monitor from the engine itself.
     */
    public final void registerPlaybackListener() {
        PlaybackCallback playbackCallback = new PlaybackCallback(this);
        EditEngine process = ((VideoEditor) editSession).engine;
        synchronized (process.lock) {
            process.statusListener = playbackCallback;
        }
    }

    public final void setupPreviewSurface() {
        // Each call builds a new SurfaceView and replaces whatever the container held.
        surfaceView = new SurfaceView(getActivity());
        binding.surfaceContainer.removeAllViews();
        binding.surfaceContainer.addView(surfaceView);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The session can be null here after a release, and then the new surface is
                // ignored.
                if (null != editSession) {
                    SurfaceHolder surfaceHolder = surfaceView.getHolder();
                    EditEngine process = ((VideoEditor) editSession).engine;
                    synchronized (process) {
                        MDLog.i("EditProcess", "addScreenSurface() holder ");
                        // The engine keeps the holder only through a weak reference, plus the
                        // Surface it reports.
                        process.surfaceRef = new WeakReference<>(surfaceHolder);
                        process.surface = process.surfaceRef.get().getSurface();
                    }
                    // Rendering starts only when setEditData succeeded; previewState is set to 1
                    // first, and a null surface reports error base plus 5003 instead of starting.
                    if (previewStarted) {
                        EditEngine previewProcess = ((VideoEditor) editSession).engine;
                        synchronized (previewProcess) {
                            MDLog.i("EditProcess", "MomoProcess startPreview !!!");
                            if (previewProcess.renderThread != null) {
                                previewProcess.previewState = 1;
                                if (previewProcess.surface == null) {
                                    if (previewProcess.errorListener != null) {
                                        previewProcess.errorListener.onError(previewProcess.errorBase + 5003, 5003, "The Screen surface is invalid !!!");
                                    }
                                    if (previewProcess.errorHandler != null) {
                                        previewProcess.errorHandler.onError(previewProcess.errorBase + 5003, "The Screen surface is invalid !!!");
                                    }
                                    MDLog.e("EditProcess", "[" + (previewProcess.errorBase + 5003) + "]The Screen surface is invalid !!!");
                                } else {
                                    // Window, command 259, render start and filter group are
                                    // applied in that order under the engine lock.
                                    previewProcess.renderThread.setWindow(previewProcess.surface, 2);
                                    previewProcess.renderThread.postCommand(259);
                                    previewProcess.renderThread.startRender();
                                    previewProcess.renderThread.updateFilter(previewProcess.filterGroup);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Losing the surface ends the session; onResume rebuilds it.
                releaseEditSession();
            }
        });

        // Preview edit data: the video file as media, no music, video volume 100 and music 0, with
        // start and end left at 0.
        EditData editParams = new EditData();
        editParams.mediaPath = video.path;
        editParams.musicPath = null;
        editParams.startTime = 0;
        editParams.endTime = 0;
        editParams.videoVolumePercent = 100;
        editParams.musicVolumePercent = 0;
        // previewStarted records whether the editor accepted the data; the hidden play button is
        // what onClick reads as playing.
        previewStarted = ((VideoEditor) editSession).setEditData(editParams);
        binding.playButton.setVisibility(View.GONE);

        // Fits the video into the screen width and the height left after 328 dp. Example:
        // 1080x2340 px at density 3 leaves 1356; a 1920x1080 video is wider than 1080/1356, so its
        // height becomes 607, while a 1080x1920 video gets width 762 and height 1356.
        int height = UiUtils.getScreenHeight() - UiUtils.dp2px(328);
        int width = UiUtils.getScreenWidth();
        float radio = (float) video.getWidth() / video.getHeight();
        if (radio > width * 1.0f / height) {
            height = (int) (width / radio);
        } else {
            width = (int) (radio * height);
        }

        LinearLayout.LayoutParams vlp;
        RelativeLayout.LayoutParams rlp;
        vlp = new LinearLayout.LayoutParams(width, height);
        surfaceView.setLayoutParams(vlp);

        // The container and the crop view share one params object with the fitted size, while the
        // surface uses LinearLayout params of the same size.
        rlp = (RelativeLayout.LayoutParams) binding.surfaceContainer.getLayoutParams();
        rlp.width = width;
        rlp.height = height;
        binding.surfaceContainer.setLayoutParams(rlp);

        binding.cropView.setLayoutParams(rlp);

    }

    @Override
    public void onResume() {
        super.onResume();
        // After onStop or a lost surface released the session, a new session, listener and surface
        // are built; a fragment whose video is null skips this.
        if (editSession == null && video != null) {
            editSession = EditSessionFactory.create();
            registerPlaybackListener();
            setupPreviewSurface();
        }

        // Reports this screen as the draft's current position, with -1 when there are no
        // arguments.
        long itemDraftId = getArguments() == null ? -1 : getArguments().getLong("key_item_draft_id", -1);
        //了解当前所在页
        presenter.getDraftFeedDataProvider().setDraftPosition(itemDraftId, ItemPreparePublishData.DraftInPosition.VIDEO_CROP_EDIT);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The session is released before the surface view is removed; surfaceView then stays null
        // until setupPreviewSurface runs again.
        releaseEditSession();
        binding.surfaceContainer.removeView(surfaceView);
        surfaceView = null;
    }
}
