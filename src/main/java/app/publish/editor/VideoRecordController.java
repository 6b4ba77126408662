/*
 * Drives the video recording controls through a view binding built from the given parent view.
 * Undo takes two taps: the first activates the flash control as a discard marker, selects the last
 * progress segment and shows a hint. The second deletes that segment and has the presenter remove
 * it; once no segments remain, the controls hide and the album tab returns. The timer shows
 * elapsed time and ends recording at 60 seconds.
 */
package app.publish.editor;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.TakePicturePresenter;
import com.pelrotia.zhiqiu.widget.record.MomentRecordProgressView;

import app.list.presenter.PresenterModel;
import app.ui.util.ViewUtils;
import app.databinding2.VideoRecordBinding;
import app.list.presenter.holder.BaseViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;

public class VideoRecordController extends PresenterModel<TakePicturePresenter, VideoRecordController.VideoRecordViewHolder> {
    public VideoRecordBinding views;

    public VideoRecordController(View viewParent) {
        views = new VideoRecordViewHolder(viewParent).binding;
    }

    public void onUndoClick(View view) {
        // The activated flash control doubles as the flag that a discard is pending.
        if (views.flashImage.isActivated()) {
            // discard mode
            views.progressView.deleteLast();
            views.flashImage.setActivated(false);
            // The button is re-enabled because updateTimer disables it at the 60-second cap, so
            // removing a segment makes room to record again.
            views.recordButton.setEnabled(true);
            presenter.removeLast();
            views.hintText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(views.hintText, View.GONE);
            if (views.progressView.getCount() <= 0) {
                views.flashImage.setVisibility(View.GONE);
                views.orientationText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(views.orientationText, View.GONE);
                postAlbumTabVisible(true);
            }
        } else {
            views.flashImage.setActivated(true);
            views.progressView.selectLast();
            views.hintText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(views.hintText, View.VISIBLE);
            String text = ViewUtils.getString(2131886227);
            views.hintText.setText(text);
        }
    }

    public void onFinishClick(View view) {
        presenter.finishRecording();
    }

    public final void postAlbumTabVisible(boolean visible) {
        // Any observer of the observe_album_tab_visible key on LiveEventBus receives the flag.
        LiveEventBus.get("observe_album_tab_visible").post(visible);
    }

    public static class VideoRecordViewHolder
            extends BaseViewHolder<VideoRecordBinding> {
        public VideoRecordViewHolder(View itemView) {
            super(itemView);
        }
    }


    public final void updateTimer(long recordDuration) {
        long millis = recordDuration;
        // Example: 75,400 ms gives 75 seconds, which is 1 minute and 15 seconds, shown as 1:15;
        // 5,000 ms shows 0:05 through the zero padding.
        int seconds = (int) (millis / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;

        String formatMinutes = minutes + "";
        String formatSeconds;
        if (seconds < 10) {
            formatSeconds = "0";
            formatSeconds = formatSeconds + seconds;
        } else {
            formatSeconds = seconds + "";
        }

        Object[] params = new Object[]{formatMinutes, formatSeconds};
        // The arguments are already strings, so MessageFormat inserts them as-is, with no number
        // grouping.
        String timeString = MessageFormat.format("{0}:{1}", params);
        views.hintText.setText(timeString);
        if (views.hintText.getVisibility() != View.VISIBLE) {
            views.hintText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(views.hintText, View.VISIBLE);
        }

        // The button is disabled before the reset, so no new segment can start while the presenter
        // finishes.
        if (recordDuration >= 60 * 1000) {
            // timeout
            views.recordButton.setEnabled(false);
            resetRecordingUi();
            // do same as "finish" button
            presenter.finishRecording();
        }
    }

    /**
     * Stops the button animation and the presenter's recording. It then closes the last segment by
     * stamping its end time if it is still recording, cancels a running progress animator and
     * clears the current segment. With no segments, only the views change.
     */
    public final void resetRecordingUi() {
        views.recordButton.stopRecordAnimation();
        presenter.stopRecording();
        MomentRecordProgressView progressView = views.progressView;
        ArrayList<MomentRecordProgressView.Segment> segments = progressView.segments;
        if (segments != null && !segments.isEmpty()) {
            ArrayList<MomentRecordProgressView.Segment> allSegments = progressView.segments;
            MomentRecordProgressView.Segment last = allSegments.get(allSegments.size() - 1);
            if (last.recording) {
                last.endTime = SystemClock.uptimeMillis();
                last.recording = false;
                progressView.invalidate();
            }
            ValueAnimator progressAnimator = progressView.progressAnimator;
            if (progressAnimator != null && progressAnimator.isRunning()) {
                progressView.progressAnimator.cancel();
            }
            progressView.currentSegment = null;
        }
        views.orientationText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(views.orientationText, View.VISIBLE);
        // The flash control returns only when at least one segment exists, since undo keys on it.
        views.flashImage.setVisibility(views.progressView.getCount() > 0 ? View.VISIBLE : View.GONE);
        views.hintText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(views.hintText, View.GONE);
    }

}
