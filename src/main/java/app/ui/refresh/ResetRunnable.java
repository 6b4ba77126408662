/*
 * Wraps a call to the swipe-refresh layout's reset in a Runnable so that it can run later.
 */
package app.ui.refresh;

import com.pelrotia.zhiqiu.common.ui.recyclerview.BaseSwipeRefreshLayout;

public class ResetRunnable implements Runnable {

    public final BaseSwipeRefreshLayout layout;

    public ResetRunnable(BaseSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.reset();
    }
}
