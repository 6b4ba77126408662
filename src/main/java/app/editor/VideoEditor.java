/*
 * Wraps an EditEngine so a caller can set up a video edit with optional background music, adjust
 * the beauty filter chain, preview on a surface and export to a file. setEditData, or prepare,
 * which builds an EditData for it, turns the volume percentages into ratios, rebuilds an
 * EffectModel with buildProject, serializes it to an effect command and sends it to the engine's
 * render thread, then installs the filter chain. setFrames and makeVideo rebuild the model from
 * the current editData and volumes, so setEditData must run before either. Most engine calls
 * synchronize on the engine object or on its lock, and each render-thread command is skipped when
 * the engine has no render thread.
 */
package app.editor;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galravan.mdlog.MDLog;
import com.dorviria.mcamera.filtermanager.MMPresetFilter;
import com.dorviria.mcamera.filtermanager.filterext.BitmapBlendFilter;
import com.dorviria.mcamera.mask.StickerAdjustFilter;

import app.common.util.AppContext;
import app.beauty.filter.BeautyFilterChain;
import app.beauty.filter.FilterConfig;
import app.editor.media.callback.CallbackAdapter;
import app.editor.media.callback.error.ErrorHandler;
import app.editor.model.EditData;
import app.editor.model.FilterHolder;
import app.media.engine.EditEngine;
import app.camera.filter.FilterCallback;
import app.media.StatusListener;
import app.media.player.AudioParams;
import app.media.player.VideoParams;
import app.media.player.effect.AudioBackground;
import app.media.player.effect.AudioEffects;
import app.media.player.effect.EffectModel;
import app.media.timeline.TimeRangeScale;
import app.media.timeline.VideoCut;
import app.media.player.effect.VideoEffects;
import app.stats.edit.DotInfoManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import q.a.a.g.l_2;
import q.a.a.g.r.a0;

/**
 * Thin façade over EditEngine: editing state lives in editData and the volume fields, while
 * playback, export and error reporting are driven through the engine's fields and render thread.
 */
public final class VideoEditor implements VideoPlayer {
    /**
     * The first group returned by createFilterGroup, kept and registered with filterHolder only on
     * the first setEditData; release sets it back to null so the next setEditData registers a new
     * one.
     */
    public q.a.a.g.b mainFilter;
    /**
     * When non-null at setEditData time, added to filterHolder after the beauty chain's root
     * group; release clears it.
     */
    public l_2 extraFilterGroup;
    /**
     * Built lazily by createFilterGroup and returned on later calls, so it holds whatever sticker
     * filter was passed the first time, until release clears it.
     */
    public l_2 filterGroup;
    public BitmapBlendFilter blendFilter;
    public FilterConfig filterConfig;
    public EditData editData;
    public BeautyFilterChain mixFilter;
    public StickerAdjustFilter stickerFilter;
    /**
     * Set by setOutputInfo after rounding down to a multiple of 16, as is outputHeight.
     */
    public int outputWidth;
    public int outputHeight;
    /**
     * Read only when setEditData builds a new BeautyFilterChain, so setFilters must come before
     * setEditData for a new list to take effect.
     */
    public List<MMPresetFilter> presetFilters = new CopyOnWriteArrayList<MMPresetFilter>();
    @NonNull
    public EffectModel effectModel;
    /**
     * Volumes are ratios taken from percentages in setEditData (percent / 100, with no clamping),
     * read by buildProject and pushed into the engine by setFrames; the defaults mean full source
     * audio and silent music.
     */
    public float musicVolume = 0.0F;
    public float videoVolume = 1.0F;
    /**
     * Only cleared, in release; nothing shown here adds to it.
     */
    public List<Object> pendingItems = new ArrayList<Object>();
    @NonNull
    public EditEngine engine;
    @NonNull
    public FilterHolder filterHolder;

    /**
     * Sets the engine's audioHardDecode to false and installs an ErrorHandler, so the error paths
     * below always have a handler to report to; the sticker filter made here is the one
     * setEditData passes to createFilterGroup.
     */
    public VideoEditor() {
        this.engine = new EditEngine();
        EditEngine editEngine = this.engine;
        MDLog.d(editEngine.tag, "AudioDecoderType:" + "Hard");
        editEngine.audioHardDecode = false;
        editEngine.errorHandler = new ErrorHandler();
        this.filterHolder = new FilterHolder();
        StickerAdjustFilter stickerAdjustFilter = new StickerAdjustFilter(AppContext.context);
        stickerAdjustFilter.setIsUseStickerOptimization(true);
        this.stickerFilter = stickerAdjustFilter;
    }

    /**
     * Precondition: editData is non-null, since the first line dereferences it. The cuts and speed
     * ranges are stored in editData's VideoEffects, created on demand, and the model is rebuilt so
     * they take part in the new command.
     */
    @Override
    public final void setFrames(List<VideoCut> videoCuts, @Nullable List<TimeRangeScale> timeRangeScales, long durationMs, boolean loop) {
        EditData data = this.editData;
        if (data.videoEffects == null) {
            data.videoEffects = new VideoEffects();
        }
        this.editData.videoEffects.setTimeRangeScales(timeRangeScales);
        this.editData.videoEffects.setVideoCuts(videoCuts);
        this.effectModel = this.buildProject();
        AudioEffects audioEffects = this.effectModel.getAudioEffects();
        if (audioEffects != null) {
            AudioEffects.AudioSource audioSource = audioEffects.getAudioSource();
            if (audioSource != null) {
                audioSource.volume = this.videoVolume;
            }
            List<AudioBackground> audioBackgrounds = audioEffects.getAudioBackgrounds();
            if (audioBackgrounds != null && audioBackgrounds.size() > 0) {
                audioBackgrounds.get(0).setRatio(this.musicVolume);
            }
        }
        // The video volume goes to both audioParams.sourceRatio and videoParams.audioRatio, and
        // the music volume only to audioParams.musicRatio; each write is skipped when that params
        // object is absent.
        EditEngine editEngine = this.engine;
        float ratio = this.videoVolume;
        MDLog.i("EditProcess", "MomoProcess setPlayingSrcAudioRatio ratio = " + ratio);
        AudioParams audioParams = editEngine.audioParams;
        if (audioParams != null) {
            audioParams.sourceRatio = ratio;
        }
        VideoParams videoParams = editEngine.videoParams;
        if (videoParams != null) {
            videoParams.audioRatio = ratio;
        }
        editEngine = this.engine;
        ratio = this.musicVolume;
        MDLog.i("EditProcess", "MomoProcess setPlayingMusicAudioRatio ratio = " + ratio);
        audioParams = editEngine.audioParams;
        if (audioParams != null) {
            audioParams.musicRatio = ratio;
        }
        // The model is serialized to a command string and parsed back inside the engine lock; a
        // null string or a failed parse is reported to both errorListener and errorHandler with
        // code errorBase + 5007, and nothing is sent.
        String effectCmd = EffectModel.toEffectCmd(this.effectModel);
        editEngine = this.engine;
        synchronized (editEngine) {
            MDLog.i("EditProcess", "MomoProcess updateEffect!!!");
            if (effectCmd == null) {
                if (editEngine.errorListener != null) {
                    editEngine.errorListener.onError(editEngine.errorBase + 5007, 5007, "effect error!!!");
                }
                if (editEngine.errorHandler != null) {
                    editEngine.errorHandler.onError(editEngine.errorBase + 5007, " json is null!!!");
                }
                MDLog.e("EditProcess", "[" + (editEngine.errorBase + 5007) + "]json is null!!!");
            } else {
                // A durationMs of zero or less turns the limit off; for example 15000 ms sets
                // limitDuration to true and durationUs to 15,000,000.
                editEngine.limitDuration = false;
                if (durationMs > 0L) {
                    editEngine.limitDuration = true;
                }
                editEngine.loop = loop;
                editEngine.durationUs = durationMs * 1000L;
                EffectModel model = EffectModel.getEffectModel(effectCmd);
                if (model == null) {
                    MDLog.e("EditProcess", "updateEffect model error");
                    if (editEngine.errorListener != null) {
                        editEngine.errorListener.onError(editEngine.errorBase + 5007, 5007, "effect error!!!");
                    }
                    if (editEngine.errorHandler != null) {
                        editEngine.errorHandler.onError(editEngine.errorBase + 5007, " mInputEffectModel is null!!!");
                    }
                } else if (editEngine.renderThread != null) {
                    // The render thread receives the parsed copy of the model, not the effectModel
                    // field itself.
                    editEngine.renderThread.sendCommand(261, model);
                }
            }
            return;
        }
    }
    
    /**
     * Sets the current intensity of the beauty filter chain and does not touch any audio level;
     * ignored until setEditData has created mixFilter.
     */
    @Override
    public final void setVolume(float value) {
        BeautyFilterChain beautyFilterChain = this.mixFilter;
        if (beautyFilterChain != null) {
            beautyFilterChain.setCurrentIntensity(value);
        }
    }
    
    /**
     * Forwards to BeautyFilterChain.switchFilter; ignored until setEditData has created mixFilter.
     */
    @Override
    public final void setFilterParams(int index, boolean isGoingUp, float value) {
        BeautyFilterChain beautyFilterChain = this.mixFilter;
        if (beautyFilterChain != null) {
            beautyFilterChain.switchFilter(index, isGoingUp, value);
        }
    }
    
    /**
     * Only stores the status listener under the engine's lock; no media is opened here.
     */
    @Override
    public final void setDataSource(StatusListener statusListener) {
        EditEngine editEngine = this.engine;
        synchronized (editEngine.lock) {
            editEngine.statusListener = statusListener;
            return;
        }
    }
    
    /**
     * A null list throws a RuntimeException; otherwise the current contents are replaced by the
     * list's elements.
     */
    @Override
    public final void setFilters(List<MMPresetFilter> arrayList) {
        if (arrayList == null) {
            throw new RuntimeException("滤镜列表不可设置为空");
        }
        this.presetFilters.clear();
        this.presetFilters.addAll(arrayList);
    }
    
    /**
     * Packs the arguments into a new EditData and returns the result of setEditData, which is true
     * when an effect command could be built. startTime and endTime are used only as the music
     * background's start and end.
     */
    @Override
    public final boolean prepare(String mediaPath, String musicPath, int startTime, int endTime, int videoVolumePercent, int musicVolumePercent) {
        EditData data = new EditData();
        data.mediaPath = mediaPath;
        data.musicPath = musicPath;
        data.startTime = startTime;
        data.endTime = endTime;
        data.videoVolumePercent = videoVolumePercent;
        data.musicVolumePercent = musicVolumePercent;
        return this.setEditData(data);
    }

    /**
     * Precondition: surfaceHolder is non-null, since the weak reference is read straight back to
     * get its Surface. The holder is held only weakly, while the Surface is kept directly for
     * start.
     */
    @Override
    public final void setSurface(SurfaceHolder surfaceHolder) {
        EditEngine editEngine = this.engine;
        synchronized (editEngine) {
            MDLog.i("EditProcess", "addScreenSurface() holder ");
            editEngine.surfaceRef = new WeakReference<SurfaceHolder>(surfaceHolder);
            editEngine.surface = editEngine.surfaceRef.get().getSurface();
        }
    }

    /**
     * previewState becomes 1 whenever a render thread exists, even if the surface check then fails
     * with code errorBase + 5003. With a surface, the window is set, command 259 is posted,
     * rendering starts, and the engine's filterGroup, which setEditData points at the filter
     * holder's group, is handed to the render thread in that order.
     */
    @Override
    public final void start() {
        EditEngine editEngine = this.engine;
        synchronized (editEngine) {
            MDLog.i("EditProcess", "MomoProcess startPreview !!!");
            if (editEngine.renderThread != null) {
                editEngine.previewState = 1;
                if (editEngine.surface == null) {
                    if (editEngine.errorListener != null) {
                        editEngine.errorListener.onError(editEngine.errorBase + 5003, 5003, "The Screen surface is invalid !!!");
                    }
                    if (editEngine.errorHandler != null) {
                        editEngine.errorHandler.onError(editEngine.errorBase + 5003, "The Screen surface is invalid !!!");
                    }
                    MDLog.e("EditProcess", "[" + (editEngine.errorBase + 5003) + "]The Screen surface is invalid !!!");
                } else {
                    editEngine.renderThread.setWindow(editEngine.surface, 2);
                    editEngine.renderThread.postCommand(259);
                    editEngine.renderThread.startRender();
                    editEngine.renderThread.updateFilter(editEngine.filterGroup);
                }
            }
        }
    }
    
    /**
     * Builds a new EffectModel from editData and the current volume fields. Both branches set the
     * media path, a VideoEffects (empty when there are no cuts) and an AudioEffects whose source
     * volume is videoVolume; the music branch also adds one looping AudioBackground.
     */
    public final EffectModel buildProject() {
        // A null or empty music path counts as no music and selects the second branch.
        String musicPath = !TextUtils.isEmpty(this.editData.musicPath) ? this.editData.musicPath : null;
        boolean hasMusic = !TextUtils.isEmpty(musicPath);
        VideoEffects videoEffects = null;
        VideoEffects currentEffects = this.editData.videoEffects;
        List<TimeRangeScale> timeRangeScales;
        List<VideoCut> videoCuts;
        if (currentEffects != null) {
            timeRangeScales = currentEffects.getTimeRangeScales();
            videoCuts = this.editData.videoEffects.getVideoCuts();
        } else {
            timeRangeScales = null;
            videoCuts = null;
        }
        EffectModel model;
        if (hasMusic) {
            EditData data = this.editData;
            String mediaPath = data.mediaPath;
            float videoVolume = this.videoVolume;
            float musicVolume = this.musicVolume;
            int startTime = data.startTime;
            int endTime = data.endTime;
            AudioEffects.AudioSource audioSource = new AudioEffects.AudioSource();
            AudioEffects audioEffects = new AudioEffects();
            audioEffects.setAudioSource(audioSource);
            audioSource.volume = videoVolume;
            if (videoCuts != null) {
                // Cuts are copied into a new list, so later changes to editData's cut list do not
                // reach this model.
                ArrayList<VideoCut> cuts = new ArrayList<VideoCut>();
                videoEffects = new VideoEffects();
                videoEffects.setVideoCuts(cuts);
                cuts.addAll(videoCuts);
            }
            // Only the music track gets editData's startTime and endTime and the music ratio; the
            // source audio keeps its full length.
            AudioBackground audioBackground = new AudioBackground();
            audioBackground.setBgPath(musicPath);
            audioBackground.setRatio(musicVolume);
            audioBackground.setStart(startTime);
            audioBackground.setEnd(endTime);
            audioBackground.setCycle(true);
            ArrayList<AudioBackground> audioBackgrounds = new ArrayList<AudioBackground>();
            audioEffects.setAudioBackgrounds(audioBackgrounds);
            audioBackgrounds.add(audioBackground);
            model = new EffectModel();
            model.setMediaPath(mediaPath);
            model.setVideoEffects(videoEffects == null ? new VideoEffects() : videoEffects);
            model.setAudioEffects(audioEffects);
        } else {
            String mediaPath = this.editData.mediaPath;
            float videoVolume = this.videoVolume;
            if (videoCuts != null) {
                ArrayList<VideoCut> cuts = new ArrayList<VideoCut>();
                videoEffects = new VideoEffects();
                videoEffects.setVideoCuts(cuts);
                cuts.addAll(videoCuts);
            }
            AudioEffects.AudioSource audioSource = new AudioEffects.AudioSource();
            AudioEffects audioEffects = new AudioEffects();
            audioEffects.setAudioSource(audioSource);
            audioSource.volume = videoVolume;
            model = new EffectModel();
            model.setMediaPath(mediaPath);
            model.setVideoEffects(videoEffects == null ? new VideoEffects() : videoEffects);
            model.setAudioEffects(audioEffects);
        }
        // The speed ranges are applied after either branch to the model's VideoEffects and, unlike
        // the cuts, the same list object is shared with editData.
        if (timeRangeScales != null) {
            model.getVideoEffects().setTimeRangeScales(timeRangeScales);
        }
        return model;
    }
    
    /**
     * True only while previewState is 1 and the engine reports that it is playing; pause does not
     * change previewState.
     */
    @Override
    public final boolean isPlaying() {
        EditEngine editEngine = this.engine;
        return editEngine.previewState == 1 ? editEngine.playing : false;
    }
    
    /**
     * The two bitmap parameters are not read. blendFilter and filterConfig are created on first
     * use, and a present glConfig gets its f field set to 1 on every call.
     */
    public final q.a.a.g.b createFilterGroup(Bitmap bitmap, Bitmap blendBitmap, StickerAdjustFilter stickerAdjustFilter) {
        if (this.blendFilter == null) {
            this.blendFilter = new BitmapBlendFilter();
        }
        if (this.filterConfig == null) {
            this.filterConfig = new FilterConfig();
        }
        a0 glConfig;
        if (this.filterConfig != null && (glConfig = this.filterConfig.glConfig) != null) {
            glConfig.f = 1;
        }
        // An empty group is built when stickerAdjustFilter is null; once built, the same group
        // comes back whatever is passed later.
        if (this.filterGroup == null) {
            ArrayList<q.a.a.g.b> filters = new ArrayList<q.a.a.g.b>();
            if (stickerAdjustFilter != null) {
                filters.add(stickerAdjustFilter);
            }
            this.filterGroup = new l_2(filters);
            return this.filterGroup;
        }
        return this.filterGroup;
    }

    /**
     * Rebuilds the model from the current editData and volumes, stores it on the engine in its own
     * synchronized block, then starts export in a second one.
     */
    public final void makeVideo(String path) {
        this.effectModel = this.buildProject();
        MDLog.i("VideoEditor", "makeVideo mVideoVolume:%f  mMusicVolume:%f", Float.valueOf(this.videoVolume), Float.valueOf(this.musicVolume));
        AudioEffects audioEffects = this.effectModel.getAudioEffects();
        if (audioEffects != null) {
            AudioEffects.AudioSource audioSource = audioEffects.getAudioSource();
            if (audioSource != null) {
                audioSource.volume = this.videoVolume;
            }
            List<AudioBackground> audioBackgrounds = audioEffects.getAudioBackgrounds();
            if (audioBackgrounds != null && audioBackgrounds.size() > 0) {
                audioBackgrounds.get(0).setRatio(this.musicVolume);
            }
        }
        EditEngine editEngine = this.engine;
        EffectModel model = this.effectModel;
        synchronized (editEngine) {
            editEngine.effectModel = model;
        }
        editEngine = this.engine;
        synchronized (editEngine) {
            MDLog.i("EditProcess", "MomoProcess makeVideo !!! path:" + path);
            // Only null is rejected, with code errorBase + 5002; an empty string passes on to the
            // render thread.
            if (path == null) {
                MDLog.e("EditProcess", "make video path error");
                if (editEngine.errorListener != null) {
                    editEngine.errorListener.onError(editEngine.errorBase + 5002, 5002, "make video failed!!!");
                }
                if (editEngine.errorHandler != null) {
                    editEngine.errorHandler.onError(editEngine.errorBase + 5002, "make video path is empty !!!");
                }
            } else {
                // Playback and any running recorder are stopped first; unless previewState is -1,
                // rendering is paused and message 16 is posted before command 263 carries the
                // output path.
                editEngine.playing = false;
                if (editEngine.recorder != null) {
                    editEngine.recorder.stop();
                }
                if (editEngine.renderThread != null) {
                    if (editEngine.previewState != -1) {
                        editEngine.renderThread.pauseRender();
                        Handler handler = editEngine.renderThread.handler;
                        handler.sendMessage(handler.obtainMessage(16));
                    }
                    editEngine.previewState = 0;
                    editEngine.paused = false;
                    editEngine.renderThread.sendCommand(263, path);
                    // Without keepPreview, rendering is restarted with the engine's filter group
                    // and message 29 is posted after the export command.
                    if (!editEngine.keepPreview) {
                        editEngine.renderThread.startRender();
                        editEngine.renderThread.updateFilter(editEngine.filterGroup);
                        Handler handler = editEngine.renderThread.handler;
                        handler.sendMessage(handler.obtainMessage(29));
                    }
                }
            }
            return;
        }
    }
    
    /**
     * The volumes are set before buildProject because it reads them; for example 50 percent gives
     * 0.5 and 150 gives 1.5.
     */
    public final boolean setEditData(EditData editData) {
        this.editData = editData;
        float videoVolume = this.videoVolume = (float)editData.videoVolumePercent / 100.0F;
        this.musicVolume = (float)editData.musicVolumePercent / 100.0F;
        boolean prepared = false;
        MDLog.i("VideoEditor", "initVolume mVideoVolume:%f  mMusicVolume:%f", Float.valueOf(videoVolume), Float.valueOf(this.musicVolume));
        this.effectModel = this.buildProject();
        // Only the first call stores and registers the group; later calls still run
        // createFilterGroup, which returns the cached group until release.
        if (this.mainFilter == null) {
            this.mainFilter = this.createFilterGroup(null, null, this.stickerFilter);
            this.filterHolder.register(this.mainFilter);
        } else {
            this.createFilterGroup(null, null, this.stickerFilter);
        }

        String effectCmd = EffectModel.toEffectCmd(this.effectModel);
        EditEngine editEngine = this.engine;
        synchronized (editEngine) {
            MDLog.i("EditProcess", "prepare()");
            // prepared becomes true whenever the command string is non-null, whether or not a
            // render thread exists to receive command 262.
            if (effectCmd == null) {
                MDLog.e("EditProcess", "json is null");
            } else {
                if (editEngine.renderThread != null) {
                    editEngine.renderThread.sendCommand(262, EffectModel.getEffectModel(effectCmd));
                }
                prepared = true;
            }
        }
        // The engine's filterGroup points at the filter holder's group, which start and makeVideo
        // later pass to the render thread.
        l_2 holderGroup = this.filterHolder.filterGroup;
        editEngine = this.engine;
        MDLog.i("EditProcess", "addFilters()");
        editEngine.filterGroup = holderGroup;
        // Each call builds a new BeautyFilterChain from the current presetFilters, selects with
        // switchFilter(-1, true, 0), and adds its root group to the filter holder before any extra
        // group.
        this.mixFilter = new BeautyFilterChain(this.presetFilters);
        this.mixFilter.switchFilter(-1, true, 0.0f);
        this.filterHolder.addFilter(this.mixFilter.rootGroup);
        if (this.extraFilterGroup != null) {
            this.filterHolder.addFilter(this.extraFilterGroup);
        }
        return prepared;
    }

    /**
     * The callback is wrapped in a CallbackAdapter, and the engine keeps only the adapter, stored
     * under its lock.
     */
    public final void setFilterCallback(FilterCallback filterCallback) {
        EditEngine editEngine = this.engine;
        CallbackAdapter callbackAdapter = new CallbackAdapter(filterCallback);
        synchronized (editEngine.lock) {
            editEngine.callbackAdapter = callbackAdapter;
            return;
        }
    }

    public final void setOutputInfo(int width, int height, int fps, int bitrate) {
        // Encoder dimensions are rounded down to a multiple of 16
        this.outputWidth = width = width >> 4 << 4;
        this.outputHeight = height = height >> 4 << 4;
        EditEngine editEngine = this.engine;
        synchronized (editEngine.lock) {
            editEngine.encodeWidth = width;
            editEngine.encodeHeight = height;
            editEngine.videoBitrate = bitrate;
            // Frame rates of 3 or less, zero included, are raised to 4; the bitrate is stored
            // unchanged, rotation is reset to 0 and useCq is always switched on.
            if (fps <= 3) {
                fps = 4;
            }
            editEngine.videoFps = fps;
            editEngine.videoRotation = 0;
            editEngine.useCq = true;
            MDLog.i("EditProcess", "setOutMediaVideoInfo mEncodeWidth = " + editEngine.encodeWidth + " mEncodeHeight = " + editEngine.encodeHeight + " mOutVideoBitrate = " + editEngine.videoBitrate + " mOutVideoFps = " + editEngine.videoFps + " mOutVideoRotation = " + editEngine.videoRotation + " mOutVideoUseCQ = " + editEngine.useCq);
            return;
        }
    }
    /**
     * Moves the preview to timeMs (ms in the source video) while the range bar is dragged.
     */
    public final void seekTo(long timeMs) {
        // Forwarded to the render thread under the engine lock; ignored when there is no render
        // thread.
        EditEngine editEngine = this.engine;
        synchronized (editEngine) {
            if (editEngine.renderThread != null) {
                editEngine.renderThread.seekTo(timeMs);
            }
        }
    }

    /**
     * Message 28 is posted only while previewState is 1 and a render thread exists, and the engine
     * lock is not taken.
     */
    @Override
    public final void pause() {
        EditEngine editEngine = this.engine;
        MDLog.i("EditProcess", "pause()");
        if (editEngine.previewState == 1 && editEngine.renderThread != null) {
            Handler handler = editEngine.renderThread.handler;
            handler.sendMessage(handler.obtainMessage(28));
        }
    }
    /**
     * Releases the render thread and drops the cached filters, so a later setEditData rebuilds and
     * registers a new main group; editData, mixFilter and the engine object are kept, and the edit
     * dot data is cleared from the shared DotInfoManager instance.
     */
    @Override
    public final void release() {
        this.extraFilterGroup = null;
        this.pendingItems.clear();
        EditEngine editEngine = this.engine;
        synchronized (editEngine) {
            MDLog.i("EditProcess", "Momoprocess release() ");
            if (editEngine.renderThread != null) {
                editEngine.renderThread.releaseRender();
            }
        }
        this.mainFilter = null;
        this.filterGroup = null;
        this.blendFilter = null;
        this.filterConfig = null;
        DotInfoManager.getInstance().clearEditDataDotInfo();
    }
}
