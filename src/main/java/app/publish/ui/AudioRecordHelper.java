/*
 * Drives one audio recording session for the publish screen and also builds an emoji grid and
 * loads looping SVGA animations. startRecord swaps the idle layout for the recording layout, posts
 * the recording status on LiveEventBus, picks a new file path and starts both a one-second timer
 * and AudioRecordManager. Each tick goes through updateRecordTime on the main thread, which stores
 * the duration in mediaItem and clicks confirm at 60 seconds. stopRecord stops timer and recorder,
 * then deletes the file or hands mediaItem to the caller depending on the view passed in. All
 * session state lives on the shared instance, so startRecord must run before stopRecord.
 */
package app.publish.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.event.PublishAudioRecordStatusEvent;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import app.list.ModelAdapter;
import app.emoji.EmojiManager;
import app.common.util.AppUtils;
import app.ui.feed.items.StringIconCell;
import app.ui.refresh.ListDividerDecoration;
import app.util.PeriodicTaskRunner;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.util.FileUtils;
import app.util.ThreadUtils;
import app.media.url.MediaFormat2;
import app.databinding2.SvgaGiftBinding;
import app.core.SingleCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import media.audio.recorder.AudioRecordManager;

/**
 * 录音帮助：AudioRecordHelper
 *
 */
public class AudioRecordHelper {

    /**
     * Shared singleton, so mediaItem, isRecording, recordTimer and elapsedSeconds are seen by
     * every caller, and a second startRecord replaces the first session's path and duration.
     */
    public static final AudioRecordHelper instance = new AudioRecordHelper();
    /**
     * 声音的媒体信息
     */
    public ItemCommonFeedEntity.ItemMedia mediaItem = new ItemCommonFeedEntity.ItemMedia();
    /**
     * Set true by startRecord and false by stopRecord; isRecordingBlocked reads it.
     */
    public boolean isRecording;
    public PeriodicTaskRunner recordTimer;
    /**
     * Incremented before being passed on, so the first tick reports 1, not 0.
     */
    public int elapsedSeconds = 0;

    /**
     * The view argument is not read; the dialog is shown on the application context.
     */
    public static void showIntroTip(View view) {
        ViewUtils.showDialog(AppUtils.context);
    }

    /**
     * Posting to the main handler lets the animation start on the main thread whichever thread the
     * recorder's finish callback runs on.
     */
    public static void postRecordingFinish(SvgaGiftBinding binding) {

        Runnable runnable = binding.svgaView::startAnimation;
        ThreadUtils.mainHandler.post(runnable);
    }

    /**
     * Clears gridFl and fills it with a six-column grid of emoji cells, skipping empty entries;
     * tapping a cell inserts its text into input.
     */
    public void showSuggestionGrid(FrameLayout gridFl, MentionEditText input) {

        // Removing old children first keeps repeated calls from stacking several grids.
        gridFl.removeAllViews();

        RecyclerView rv = new RecyclerView(AppUtils.context);
        ModelAdapter adapter = new ModelAdapter();
        rv.setItemAnimator(null);
        rv.setClipToPadding(false);
        rv.setPadding(0, ViewUtils.dp2px(15.0F), 0, 0);
        rv.addItemDecoration(new ListDividerDecoration(RecyclerView.VERTICAL, ViewUtils.dp2px(18.0F)));
        rv.setLayoutManager(new GridLayoutManager(AppUtils.context, 6));
        rv.setAdapter(adapter);

        for (String emoji : (ArrayList<String>) EmojiManager.Holder.instance.getEmojiList(false)) {

            if (TextUtils.isEmpty(emoji)) {
                continue;
            }

            StringIconCell item = new StringIconCell(false, emoji);
            item.callback = input::insertText;
            // Each cell is announced at the old list size, e.g. the third emoji goes in at index
            // 2.
            int size = adapter.items.size();
            adapter.items.add(item);
            adapter.notifyItemInserted(size);
        }

        gridFl.addView(rv);
    }

    /**
     * Resets the count even when no timer exists, so the next session starts from zero.
     */
    public final void stopRecordTimer() {
        elapsedSeconds = 0;
        if (recordTimer == null) {
            return;
        }
        recordTimer.stop();
        // Dropping the runner makes the next startRecord create a fresh one.
        recordTimer = null;
    }

    /**
     * Returns isRecording and shows the quit-recording toast when it is true, so a caller can
     * block and explain with one call.
     */
    public boolean isRecordingBlocked() {
        if (isRecording) {
            ToastUtils.show(R.string.tip_quit_audio_record);
        }
        return isRecording;
    }

    public void loadSvgaAnimation(SVGAImageView imageView, String svgaUrl) {

        // Loops without a practical end and keeps the last drawn frame when stopped.
        imageView.setLoops(Integer.MAX_VALUE);
        imageView.setClearsAfterStop(false);
        imageView.setFillMode(SVGAImageView.FillMode.Backward);

        SVGAParser.Companion companion = SVGAParser.Companion;
        // svgaUrl is read as an asset path, not fetched over the network.
        companion.shareParser().decodeFromAssets(svgaUrl, new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(@NonNull SVGAVideoEntity mVideoItem) {

                // Sizes the view to the animation's own size, e.g. a 300×200 animation gives
                // 300×200 px layout params, then shows frame 0 paused until postRecordingFinish
                // starts it.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = (int) mVideoItem.getVideoSize().getWidth();
                layoutParams.height = (int) mVideoItem.getVideoSize().getHeight();
                imageView.setLayoutParams(layoutParams);
                imageView.setVideoItem(mVideoItem);
                imageView.stepToFrame(0, false);
            }

            @Override
            public void onError() {

            }
        });
    }

    public void startRecord(SvgaGiftBinding binding, View view) {

        binding.idleLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.idleLayout, View.GONE);
        binding.recordingLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.recordingLayout, View.VISIBLE);
        isRecording = true;
        LiveEventBus.get(PublishAudioRecordStatusEvent.class.getSimpleName())
                .post(new PublishAudioRecordStatusEvent(isRecording));

        /* 文件路径 */
        String saveAudioFilePath = AppUtils.getRecordDir() + "/" + UUID.randomUUID().toString() + MediaFormat2.AUDIO.getLevel();
        // Stores the extension with its dot removed and the full local file path as guid; duration
        // stays 0 until the first tick lands.
        mediaItem.setExt(MediaFormat2.AUDIO.getLevel().replace(".", ""));
        mediaItem.setGuid(saveAudioFilePath);
        mediaItem.setDuration(0);

        SingleCallback<Integer> callback = seconds -> updateRecordTime(binding, seconds);

        /* 开始计时 */
        if (recordTimer == null) {
            // An existing runner is reused across sessions.
            recordTimer = new PeriodicTaskRunner();
        }

        // The first tick comes after 1 second, then one every second. elapsedSeconds is reset here
        // too, since a tick already posted when stopRecordTimer ran still counts after its reset.
        elapsedSeconds = 0;
        recordTimer.start(() -> {

            if (callback != null) {
                callback.accept(++elapsedSeconds);
            }
        }, 1L, 1L, TimeUnit.SECONDS);

        // The recorder writes to saveAudioFilePath, and its finish callback starts the SVGA
        // animation.
        AudioRecordManager.getInstance().startRecord(saveAudioFilePath, () -> postRecordingFinish(binding));
    }

    /**
     * The view tells why recording stopped: recordingLayout discards the file, confirmButton
     * returns mediaItem if at least one second was recorded, and any other view delivers null to
     * the callback.
     */
    public void stopRecord(SvgaGiftBinding binding, SingleCallback<ItemCommonFeedEntity.ItemMedia> callback, View view) {

        stopRecordTimer();
        AudioRecordManager.getInstance().stopRecord();
        isRecording = false;
        SVGAImageView imageView = binding.svgaView;
        imageView.stopAnimation(imageView.getClearsAfterStop());
        LiveEventBus.get(PublishAudioRecordStatusEvent.class.getSimpleName())
                .post(new PublishAudioRecordStatusEvent(isRecording));

        if (view == binding.recordingLayout) {
            FileUtils.deleteFile(new File(mediaItem.getGuid()));
        }

        // Duration below 1 means no tick has reached the main thread yet; e.g. confirming after
        // half a second shows the toast, restores the idle layout, deletes the file and skips the
        // callback.
        if (mediaItem.getDuration() < 1 && view == binding.confirmButton) {
            ToastUtils.show(R.string.tip_audio_record_limit_time);
            binding.idleLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.idleLayout, View.VISIBLE);
            binding.recordingLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.recordingLayout, View.GONE);
            FileUtils.deleteFile(new File(mediaItem.getGuid()));
            return;
        }

        if (callback != null) {
            // Only confirmButton passes the recorded media; every other view passes null.
            callback.accept(view == binding.confirmButton ? mediaItem : null);
        }
    }

    public void updateRecordTime(SvgaGiftBinding binding, Integer seconds) {

        Runnable runnable = () -> {

            // Runs on the main thread, so mediaItem's duration and the label change together with
            // the UI.
            mediaItem.setDuration(seconds);
            binding.durationText.setText(AppUtils.getString(R.string.page_audio_record_time, seconds));

            // 录满60秒自动确认
            if (seconds >= 60) {
                // performClick runs confirmButton's own click listener, the same path as a user
                // tap.
                binding.confirmButton.performClick();
            }
        };
        ThreadUtils.mainHandler.post(runnable);
    }
}
