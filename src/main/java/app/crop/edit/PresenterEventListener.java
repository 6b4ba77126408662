/*
 * Listens for video range events and passes only the end of a range drag on to the presenter's
 * callback; change and start events do nothing.
 */
package app.crop.edit;

import com.pelrotia.zhiqiu.business.crop.mvp.presenter.CropVideoPresenter;

import g.n0.b.q.videorange.VideoPlayer;
import g.n0.b.q.videorange.VideoRangeListener;

public class PresenterEventListener implements VideoRangeListener {

    public final VideoCropPresenter presenter;

    public PresenterEventListener(VideoCropPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRangeChanged(VideoPlayer player) {
    }

    @Override
    public void onRangeStarted(VideoPlayer player) {

    }

    @Override
    public void onRangeReleased(VideoPlayer player) {
        // The callback is read on each release, so one set later is still used, and with none set
        // the release is dropped.
        VideoCropPresenter.Callback callback = presenter.callback;
        if (callback != null) {
            callback.onRangeChangeFinished();
        }

    }
}
