/*
 * Finishes a pending jump so that a target item ends up at the top of the list. It reads the
 * static AppUtils.scrollPending flag and AppUtils.scrollTargetPosition, which must be set before
 * the scroll starts.
 */
package app.ui.refresh;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AppUtils;

public final class ScrollToTargetListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;

    public ScrollToTargetListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Scrolls are ignored unless a request is pending.
        if (!AppUtils.scrollPending) {
            return;
        }
        // Cleared before the visibility check, so each request gets one attempt and a target
        // outside the attached children is not retried. Example: first visible 10 and target 13
        // give offset 3; if that child's top is 450 px, the list scrolls 450 px down.
        AppUtils.scrollPending = false;

        // 计算列表中第一个可见条目的索引值
        int first = layoutManager.findFirstVisibleItemPosition();
        // 列表让targetPosition位置的条目显示在屏幕顶部，计算目标条目和第一个条目的位置差
        int offset = AppUtils.scrollTargetPosition - first;
        // 判断是否在屏幕中
        if (offset >= 0 && offset < recyclerView.getChildCount()) {
            // 计算该视图的top值
            int top = recyclerView.getChildAt(offset).getTop();
            // smoothScrollBy是列表滚动的方法，dx=0代表水平方向不动，dy即垂直方向距离就是top值
            recyclerView.smoothScrollBy(0, top);
        }
    }
}
