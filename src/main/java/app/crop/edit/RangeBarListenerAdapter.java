/*
 * Adapts a VideoCropPresenter to VideoRangeBar.RangeListener and keeps a final reference to the
 * presenter.
 */
package app.crop.edit;

import com.pelrotia.zhiqiu.widget.videorangebar.VideoRangeBar;

public class RangeBarListenerAdapter implements VideoRangeBar.RangeListener {

    public final VideoCropPresenter presenter;

    public RangeBarListenerAdapter(VideoCropPresenter presenter) {
        this.presenter = presenter;
    }
}
