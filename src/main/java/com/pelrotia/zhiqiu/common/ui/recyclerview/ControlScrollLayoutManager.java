/*
 * A vertical, non-reversed linear layout manager. When its scrollEnabled flag is false, it stops
 * movement only while the list is settling (a fling or a smooth scroll), so finger drags still
 * scroll.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ControlScrollLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled = true;
    public RecyclerView recyclerView;

    public ControlScrollLayoutManager(Context context, RecyclerView recyclerView) {
        super(context, LinearLayoutManager.VERTICAL, false);
        this.recyclerView = recyclerView;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning 0 reports that no pixels were consumed, which halts the settling motion. When
        // no RecyclerView was given, scrolling always proceeds.
        if (!scrollEnabled && recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            return 0;
        } else {
            return super.scrollVerticallyBy(dy, recycler, state);
        }
    }
}
