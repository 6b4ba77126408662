/*
 * Builds the binding for a points-task row. mapBindings fills four slots: the root at 0 and the
 * three ids from the static block at 1 to 3. The private constructor casts each slot to the view
 * type the parent class expects. After clearing the root's layout tag and linking the root to this
 * binding, it requests a first rebind, and that pass only zeroes the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of linear_stats (one points-task row): the root row, name, description and status button,
 * with no variables.
 */
public class LinearStatsBindingImpl extends LinearStatsBinding {

    /**
     * Id-to-slot table used by mapBindings. A view that has none of these ids and no binding tag
     * gets no slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stats_name, 1);
        sViewsWithIds.put(R.id.stats_time, 2);
        sViewsWithIds.put(R.id.stats_state, 3);
    }

    public long mDirtyFlags = -1L;

    public LinearStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 must exceed the largest slot in sViewsWithIds, which is 3; otherwise the
        // lookup would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LinearStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the inflated layout puts a different view type
        // under the matching id.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1],
                (TextView) bindings[2], (LargerSizeTextView) bindings[3]);
        rootLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues the pass rather than running it now, so several invalidations in one frame
        // collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the all-ones value set at creation.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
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
