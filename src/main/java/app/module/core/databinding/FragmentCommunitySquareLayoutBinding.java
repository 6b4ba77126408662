/*
 * Data binding for a layout whose FrameLayout root holds a swipe-refresh layout, two RecyclerViews
 * and a shadow View. Construction maps the five tagged views, clears their tags and requests an
 * initial rebind. With no variables and no observed fields, each rebind just sets mDirtyFlags to
 * 0.
 */
package app.module.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0; slots 1 to 4 hold the views below, found by their binding tags.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class FragmentCommunitySquareLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView leftRecyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rightRecyclerView;

    @NonNull
    public final android.view.View shadowView;

    /**
     * -1 until the constructor's invalidateAll sets 0x1. Any nonzero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;

    public FragmentCommunitySquareLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0, then the four views in the order they are cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentCommunitySquareLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The final 0 is the count of observable local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.refreshLayout = (com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.leftRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.leftRecyclerView.setTag(null);
        this.rightRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.rightRecyclerView.setTag(null);
        this.shadowView = (android.view.View) bindings[4];
        this.shadowView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 is all a rebind does. hasPendingBindings then reports false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
