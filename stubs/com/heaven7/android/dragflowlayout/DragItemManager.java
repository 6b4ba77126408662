// Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout, not served by Maven Central): adds and removes
// item views of a DragFlowLayout through its adapter.
package com.heaven7.android.dragflowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DragItemManager {
    private final DragFlowLayout mParent;

    DragItemManager(DragFlowLayout parent) {
        mParent = parent;
    }

    public int getItemCount() {
        return mParent.getChildCount();
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getItems() {
        DragAdapter<T> adapter = (DragAdapter<T>) mParent.getDragAdapter();
        List<T> list = new ArrayList<>();
        for (int i = 0; i < mParent.getChildCount(); i++) {
            list.add(adapter.getData(mParent.getChildAt(i)));
        }
        return list;
    }

    public void addItem(Object data) {
        addItem(-1, data);
    }

    public void addItem(int index, Object data) {
        View view = mParent.createItemView(data);
        if (index < 0 || index > mParent.getChildCount()) {
            mParent.addView(view);
        } else {
            mParent.addView(view, index);
        }
    }

    public void addItems(List<?> list) {
        if (list == null) {
            return;
        }
        for (Object data : list) {
            addItem(data);
        }
    }

    public void removeItem(int index) {
        if (index >= 0 && index < mParent.getChildCount()) {
            mParent.removeViewAt(index);
        }
    }

    public void removeItem(Object data) {
        DragAdapter<?> adapter = mParent.getDragAdapter();
        for (int i = mParent.getChildCount() - 1; i >= 0; i--) {
            Object item = adapter.getData(mParent.getChildAt(i));
            if (item == data || (item != null && item.equals(data))) {
                mParent.removeViewAt(i);
                return;
            }
        }
    }
}
