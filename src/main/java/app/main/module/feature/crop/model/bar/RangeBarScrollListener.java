package app.main.module.feature.crop.model.bar;

import com.pelrotia.zhiqiu.widget.videorangebar.VideoRangeBar;

import app.crop.edit.VideoCropPresenter;

/**
 * Scrolling the frame strip moves the play position: it is stored on the presenter and its
 * callback is told a seek happened.
 */
public class RangeBarScrollListener implements VideoRangeBar.OnScrollListener {

    public final VideoCropPresenter presenter;

    public RangeBarScrollListener(VideoCropPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScrollChanged(VideoRangeBar rangeBar, int scrollX, int oldScrollX) {
        if (scrollX == oldScrollX || presenter.video == null || rangeBar.getWidthOfVideo() <= 0) {
            return;
        }
        presenter.playerTimeMs = presenter.getPlayPosition();
        if (presenter.callback != null) {
            presenter.callback.onSeek();
        }
    }
}
