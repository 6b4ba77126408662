/*
 * An animation that passes the swipe-refresh layout's updateScale a value falling from 1 to 0 as
 * it runs.
 */
package app.ui.refresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.pelrotia.zhiqiu.common.ui.recyclerview.BaseSwipeRefreshLayout;

public class RefreshAnimation extends Animation {

    public final BaseSwipeRefreshLayout layout;

    public RefreshAnimation(BaseSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // At interpolated time 0.25 the value is 0.75; at the end it is 0.
        BaseSwipeRefreshLayout.updateScale(layout, 1.0F - interpolatedTime);
    }
}
