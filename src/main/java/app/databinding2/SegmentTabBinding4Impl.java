/*
 * Binds a LinearLayout root holding segment tabs and a FrameLayout container. mapBindings fills a
 * three-slot array from the two ids in sViewsWithIds, and the private constructor passes slots 2
 * and 1 to the parent. The dirty flag is set by invalidateAll and cleared by executeBindings,
 * which binds nothing else.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.flyco.tablayout.SegmentTabLayout;
import com.pelrotia.zhiqiu.R;

/**
 * Binding of segment_tab4 (the study-record bar chart section): the segment tabs and the container the chart
 * fragments are switched in; no variables.
 */
public class SegmentTabBinding4Impl extends SegmentTabBinding4 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the tab layout and slot 2 the container; the parent constructor takes them in
        // reverse order, container first.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(2131362743, 2);
    }

    public long mDirtyFlags = -1L;

    public SegmentTabBinding4Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SegmentTabBinding4Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast to LinearLayout, so a layout with a different root type fails here with
        // a ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (SegmentTabLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so callers are told no variable was taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
