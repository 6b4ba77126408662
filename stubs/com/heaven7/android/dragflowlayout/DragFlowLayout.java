// Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout, not served by Maven Central): a FlowLayout whose
// children come from a DragAdapter and, when draggable, can be reordered by long-press and drag.
package com.heaven7.android.dragflowlayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DragFlowLayout extends FlowLayout {
    public static final int DRAG_STATE_IDLE = 1;
    public static final int DRAG_STATE_DRAGGING = 2;

    private DragAdapter mAdapter;
    private final DragItemManager mItemManager = new DragItemManager(this);
    private final List<View> mPreparedViews = new ArrayList<>();
    private boolean mDraggable = true;
    private View mDragView;
    private final Rect mHitRect = new Rect();

    public DragFlowLayout(Context context) {
        this(context, null);
    }

    public DragFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragAdapter(DragAdapter adapter) {
        mAdapter = adapter;
        mPreparedViews.clear();
    }

    public DragAdapter getDragAdapter() {
        return mAdapter;
    }

    public DragItemManager getDragItemManager() {
        return mItemManager;
    }

    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    public boolean isDraggable() {
        return mDraggable;
    }

    /** Inflates item views ahead of time so later adds reuse them. */
    public void prepareItemsByCount(int count) {
        if (mAdapter == null) {
            return;
        }
        while (mPreparedViews.size() < count) {
            mPreparedViews.add(LayoutInflater.from(getContext()).inflate(mAdapter.getItemLayoutId(), this, false));
        }
    }

    /**
     * Items are only ever bound with DRAG_STATE_IDLE in this stub, and a drag just fades and moves
     * the pressed view, while DragFlowLayout rebinds its items with DRAG_STATE_DRAGGING during a
     * drag.
     */
    @SuppressWarnings("unchecked")
    View createItemView(Object data) {
        if (mAdapter == null) {
            throw new IllegalStateException("setDragAdapter first");
        }
        View view = mPreparedViews.isEmpty()
                ? LayoutInflater.from(getContext()).inflate(mAdapter.getItemLayoutId(), this, false)
                : mPreparedViews.remove(0);
        mAdapter.onBindData(view, DRAG_STATE_IDLE, data);
        if (mDraggable) {
            view.setOnLongClickListener(v -> {
                if (!mDraggable) {
                    return false;
                }
                mDragView = v;
                v.setAlpha(0.6f);
                requestDisallowInterceptTouchEvent(true);
                return true;
            });
        }
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragView != null || super.onInterceptTouchEvent(ev);
    }

    @Override
    @SuppressWarnings("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(mHitRect);
                    if (child != mDragView && mHitRect.contains((int) event.getX(), (int) event.getY())) {
                        removeView(mDragView);
                        addView(mDragView, i);
                        break;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragView.setAlpha(1f);
                mDragView = null;
                return true;
            default:
                return true;
        }
    }
}
