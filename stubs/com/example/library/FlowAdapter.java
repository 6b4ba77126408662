// Stand-in for AutoFlowLayout (com.example.library, LRH1993, JitPack only): supplies the item views of an AutoFlowLayout.
package com.example.library;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class FlowAdapter<T> {
    private final List<T> mList;

    public FlowAdapter(List<T> list) {
        mList = list == null ? new ArrayList<>() : list;
    }

    public abstract View getView(int position);

    public int getCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }
}
