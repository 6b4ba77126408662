/*
 * Handles taps on the advanced record button. In picture mode a tap only asks the presenter for a
 * photo. In video mode a tap stops a running recording through the controller. Otherwise it
 * restarts the button animation, starts recording with a 60-second cap, opens a new progress
 * segment driven by a value animator, and hides the orientation hint, the flash control and the
 * album tab.
 */
package app.publish.editor;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.widget.record.MomentRecordProgressView;
import com.pelrotia.zhiqiu.widget.record.VideoAdvancedRecordButton;

import java.util.ArrayList;

public class RecordButtonListener extends VideoAdvancedRecordButton.SimpleRecordListener {

    public final VideoRecordController controller;

    public RecordButtonListener(VideoRecordController controller) {
        super();
        this.controller = controller;
    }

    /** A tap on the record button takes a photo or starts / stops a video segment. */
    @Override
    public void onClick() {
        toggleRecording();
    }

    public void toggleRecording() {
        if (controller.presenter.mediaType() == ItemMedia.MediaType.PICTURE) {
            controller.presenter.takePhoto();
            return;
        }

        // toggle recording state
        if (controller.presenter.isRecording()) {
            // Stopping goes through resetRecordingUi, which also closes the open segment and
            // cancels the progress animator.
            controller.resetRecordingUi();
        } else {
            VideoAdvancedRecordButton recordButton = controller.views.recordButton;
            ValueAnimator animator = recordButton.animator;
            // A running animator is cancelled before initAnimator(true) builds the next one, so
            // the old one does not keep running.
            if (animator != null && animator.isRunning()) {
                recordButton.animator.cancel();
            }
            recordButton.initAnimator(true);
            recordButton.animator.start();

            controller.presenter.startRecording();
            // The 60 * 1000 ms cap matches the 60-second limit that
            // VideoRecordController.updateTimer enforces.
            controller.views.progressView.setMaxDuration(60 * 1000);
            controller.views.orientationText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(controller.views.orientationText, View.GONE);

            // start a new progress segment while the maximum duration is not reached
            MomentRecordProgressView progressView = controller.views.progressView;
            long recordDuration = progressView.getRecordDuration();
            // No segment opens once the recorded total has reached the cap, and none opens while
            // the progress animator is still running.
            if (recordDuration < progressView.maxDuration) {
                ValueAnimator progressAnimator = progressView.progressAnimator;
                if (progressAnimator == null || !progressAnimator.isRunning()) {
                    ArrayList<MomentRecordProgressView.Segment> segments = progressView.segments;
                    if (segments != null && !segments.isEmpty()) {
                        ArrayList<MomentRecordProgressView.Segment> allSegments = progressView.segments;
                        MomentRecordProgressView.Segment last = allSegments.get(allSegments.size() - 1);
                        // A selected last segment is deselected and redrawn before the new segment
                        // is appended.
                        if (last.selected) {
                            last.selected = false;
                            progressView.invalidate();
                        }
                    }
                    // The new segment starts now on the uptime clock, is marked as recording at
                    // normal speed, and becomes the current segment.
                    MomentRecordProgressView.Segment segment = progressView.new Segment(null);
                    segment.startTime = SystemClock.uptimeMillis();
                    segment.recording = true;
                    segment.speed = 1.0F;
                    progressView.currentSegment = segment;
                    if (progressView.segments == null) {
                        progressView.segments = new ArrayList<>();
                    }
                    progressView.segments.add(segment);
                    // Example: with 12,000 ms already recorded, the animator counts from 12000 to
                    // 60000 over 48,000 ms, since the speed divisor is 1.0.
                    progressView.progressAnimator = ValueAnimator.ofInt((int) recordDuration, (int) progressView.maxDuration);
                    progressView.progressAnimator.setDuration((long) ((progressView.maxDuration - recordDuration) / 1.0F));
                    progressView.progressAnimator.addUpdateListener(animation -> progressView.onProgressUpdate(animation));
                    progressView.progressAnimator.addListener(progressView.animatorListener);
                    progressView.progressAnimator.start();
                }
            }
            // While recording, the flash control is deactivated and hidden, and the album tab is
            // hidden through the event bus.
            controller.views.flashImage.setActivated(false);
            controller.views.flashImage.setVisibility(View.INVISIBLE);
            controller.postAlbumTabVisible(false);
        }
    }
}
