/*
 * Base for binders that attach an event handler to one view of a view holder of type VH.
 * Subclasses implement onEvent, and the stored holder class records which holder type a binder
 * serves.
 */
package app.adapter.click;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.util.List;

/**
 * 点击事件分发处理者的基类。
 */
public abstract class BaseClickBinder<VH extends RecyclerViewHolder> {
    /**
     * BinderGroup 与 BaseClickBinder 是 1 对多的关系
     * <p>
     * ClickBinder 是 BaseClickBinder 的子类
     */
    @NonNull
    public final Class<VH> viewHolderClass;

    public BaseClickBinder(@NonNull Class<VH> viewHolderClass) {
        this.viewHolderClass = viewHolderClass;
    }

    //注册点击事件
    public abstract void onEvent(@NonNull View view, @NonNull VH holder, @NonNull BaseAdapter adapter);

    /**
     * The default returns no sub items; a subclass may override this to supply a list.
     */
    @Nullable
    public List getSubItems() {
        return null;
    }
}
