/*
 * Creates the binding for a study-record bar chart page. mapBindings places the two views listed
 * in sViewsWithIds at slots 1 and 2, with the root at 0. The private constructor passes slots 1
 * and 2 to the parent class, clears the root LinearLayout's tag, links the root to this binding
 * and schedules the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.HorizontalLeftLoadMoreView;

/**
 * Binding of load_more (one study-record bar chart page): the horizontally scrolling bars and the study time
 * text under them; no variables.
 */
public class LoadMoreBindingImpl extends LoadMoreBinding {

    /**
     * Read by mapBindings to put each view found by these ids at the given slot. The parent
     * constructor takes them in this same order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_view, 1);
        sViewsWithIds.put(R.id.study_time_text, 2);
    }

    public long mDirtyFlags = -1L;

    public LoadMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoadMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is not handed to the parent class. A wrong view type under either id
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (HorizontalLeftLoadMoreView) bindings[1], (LargerSizeTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the pass, merging invalidations made before the next frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as not taken and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
