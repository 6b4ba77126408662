/*
 * Reorders adapter.items in place while the user drags rows and reports the end of each drag.
 * getMovementFlags picks allowed directions from the layout manager, onMove shifts the dragged
 * item step by step and notifies the adapter, and clearView fires dragItemCompleteCallback.
 * fixationPosition marks a position that cannot be dropped onto; fixedItem is a per-position hook
 * that returns false here.
 */
package app.publish.ui;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ModelAdapter;
import app.core.SingleCallback;

import java.util.Collections;

/**
 * 列表拖动回调
 *
 */
public class DragItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * 适配器
     */
    public final ModelAdapter adapter;

    /**
     * 拖动item完成的回调
     */
    public SingleCallback<Void> dragItemCompleteCallback;

    /**
     * 固定的位置：该位置的项不可拖动和滑动，也不能作为拖动目标
     */
    public int fixationPosition = -1;

    /**
     * Leaves fixationPosition at -1.
     */
    public DragItemTouchCallback(ModelAdapter modelAdapter) {
        adapter = modelAdapter;
    }

    public DragItemTouchCallback(ModelAdapter modelAdapter, int fixationPosition) {
        adapter = modelAdapter;
        this.fixationPosition = fixationPosition;
    }
    /**
     * 返回拖动和滑动支持的方向，返回0表示不支持。
     * 参数说明：
     * recyclerView 附加到 RecyclerView
     * viewHolder   想要拖动或滑动的ViewHolder
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Both default to 0, so a layout manager that is neither grid nor linear allows no drag
        // and no swipe.
        int dragFlags = 0, swipeFlags = 0;
        // 当前RecyclerView的LayoutManager是什么样
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // GridLayoutManager is checked first because it extends LinearLayoutManager and would
        // otherwise fall into the linear branch.
        if (manager instanceof GridLayoutManager) {
            // 这种方式表示支持四个方向的拖动，不支持滑动
            dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // Grids allow drag in all four directions but no swipe.
            swipeFlags = 0;
        } else if (manager instanceof LinearLayoutManager) {
            // 是线性显示
            int currentPosition = viewHolder.getBindingAdapterPosition();
            // 根据当前RecyclerView的列表方向
            int orientation = ((LinearLayoutManager) manager).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // 表示 上下 方向支持拖动
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // 上下方向支持滑动
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else {
                // 表示 四个 方向支持拖动
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // 左右方向支持滑动
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }

            // The fixedItem and fixationPosition checks sit only in the linear branch, so grid
            // items are never held back here.
            if (fixedItem(currentPosition)) {
                // 如果是固定位置的item，则返回0，表示不支持拖动和滑动
                return makeMovementFlags(0, 0);
            } else if (fixationPosition >= 0 || fixationPosition < adapter.items.size()) {
                // 当前位置的项是固定位置，则不可拖动和滑动
                if (currentPosition == fixationPosition) {
                    // The item at fixationPosition gets neither drag nor swipe.
                    swipeFlags = dragFlags = 0;
                }
            }
        }

        // 这个方法用于构建方向
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 在移动的过程中（动画执行期间）回调，固定的item不绘制移动效果
     * 参数说明：
     * canvas         绘制View的底部或顶部。
     * recyclerView   附着的recyclerView
     * viewHolder     当前ViewHolder
     * dX             水平滑动时的移动距离。
     * dY             垂直滑动时的移动距离。
     * actionState    当前滑动的状态
     * isCurrentlyActive    用于判断滑动是否由用户（直接）执行
     */
    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Skipping the default drawing keeps fixed items from being translated on screen.
        if (fixedItem(viewHolder.getBindingAdapterPosition())) {
            // 如果是固定item，则不执行父类的方法,具体可以参考重写对应方法的默认实现
            return;
        }

        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * 拖动时交换数据并通知列表移动
     * 参数说明：
     *  recyclerView    附着的recyclerView
     *  viewHolder      滑动的ViewHolder
     *  target          拖动到目标位置的ViewHolder
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getBindingAdapterPosition(); // 得到拖动ViewHolder的position
        int toPosition = target.getBindingAdapterPosition(); // 得到目标ViewHolder的position
        // Refuses a drop onto fixationPosition, e.g. fixationPosition 0 keeps whatever is first in
        // place, and refuses moves from or to fixed items.
        if (toPosition == fixationPosition || fixedItem(fromPosition) || fixedItem(toPosition)) {
            // 当前选中的特殊固定位置项或固定的item项，不进行交换
            return false;
        } else if (toPosition > (adapter.items.size() - 1)) {
            // 如果已经到数据边界了
            return false;
        } else if (fromPosition < toPosition) {
            // 当拖动的ViewHolder开始从上往下移动的时候
            for (int i = fromPosition; i < toPosition; i++) {
                // 交换数据 从当前移动的位置一直交换到需要移动到的位置
                Collections.swap(adapter.items, i, i + 1);
            }
        } else {
            // 当拖动的ViewHolder开始从下往上移动的时候
            for (int i = fromPosition; i > toPosition; i--) {
                // Moving up from 4 to 1 swaps (4,3), (3,2), (2,1), so the item lands at 1 and the
                // items between shift down one; the downward loop mirrors this.
                Collections.swap(adapter.items, i, i - 1);
            }
        }
        // 拖动项切换
        adapter.notifyItemMoved(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move took place, so the drag continues from the
        // new position.
        return true;
    }

    /**
     * 滑动后不做处理
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * 拖动结束后回调
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The superclass call resets the dragged view's drawing state before the callback runs.
        super.clearView(recyclerView, viewHolder);
        // 拖动操作结束后
        if (dragItemCompleteCallback != null) {
            // Fires whenever a drag or swipe ends, including when no item was moved.
            dragItemCompleteCallback.accept(null);
        }
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }

    public void setDragItemCompleteCallback(SingleCallback<Void> dragItemCompleteCallback) {
        this.dragItemCompleteCallback = dragItemCompleteCallback;
    }

    /**
     * Takes effect on the next getMovementFlags or onMove call.
     */
    public void setFixationPosition(int fixationPosition) {
        this.fixationPosition = fixationPosition;
    }

    /**
     * 是否为固定的 ViewHolder，默认没有
     */
    public boolean fixedItem(int position) {
        // Returns false for every position, so the fixedItem checks never block anything in this
        // class.
        return false;
    }
}
