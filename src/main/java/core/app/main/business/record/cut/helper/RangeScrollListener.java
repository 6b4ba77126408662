package core.app.main.business.record.cut.helper;

import com.pelrotia.zhiqiu.widget.videorangebar.VideoRangeBar;

/**
 * Scrolls of the cut range bar: those made by the user seek the preview; those made while
 * following playback are ignored.
 */
public class RangeScrollListener implements VideoRangeBar.OnScrollListener {

    public final CutRangeController controller;

    public RangeScrollListener(CutRangeController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollChanged(VideoRangeBar rangeBar, int scrollX, int oldScrollX) {
        if (controller.updatingProgress || scrollX == oldScrollX) {
            return;
        }
        controller.onUserScroll();
    }
}
