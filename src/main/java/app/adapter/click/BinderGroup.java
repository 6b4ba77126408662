/*
 * Pairs one adapter with an ordered list of click binders for one view holder type, plus an on/off
 * switch.
 */
package app.adapter.click;

import androidx.annotation.NonNull;

import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件分发者（一个）对多个 Binder
 */
public class BinderGroup<VH extends RecyclerViewHolder> {

    /**
     * Off until a caller sets it.
     */
    public boolean enabled = false;

    //子项点击集合有序
    public final List<BaseClickBinder<VH>> binders = new ArrayList<>();

    @NonNull
    public final BaseAdapter adapter;

    public BinderGroup(@NonNull BaseAdapter adapter) {
        this.adapter = adapter;
    }
}
