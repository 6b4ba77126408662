/*
 * A child scroll callback for a swipe-refresh layout that stores the recycler view it was built
 * with and adds nothing else.
 */
package app.ui.refresh;

import com.pelrotia.zhiqiu.common.ui.recyclerview.BaseSwipeRefreshLayout;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class RefreshRecyclerHolder extends BaseSwipeRefreshLayout.ChildScrollCallback {

    public final CommonRecyclerView recyclerView;

    public RefreshRecyclerHolder(CommonRecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }
}
