/*
 * Maps a layout with a tab strip and a pager into the two typed fields of TabViewPagerBinding and
 * attaches the binding to its root. Construction resolves both views by id, registers the root and
 * invalidates. mDirtyFlags, guarded by the object's lock, is the only state that the remaining
 * methods touch.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

/**
 * Binding of a layout whose root is slot 0, holding the note tabs (slot 1) and their pager
 * (slot 2), read by ProfileFeelingNotesFragment as a TabViewPagerBinding.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class FragmentUserFeelingNotesBinding extends TabViewPagerBinding {

    /**
     * Maps tab_layout to slot 1 and view_pager to slot 2; the static block below fills the table
     * once.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * -1L, with all bits set, reads as pending until invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.tab_layout, 1);
        sViewIds.put(R.id.view_pager, 2);
    }

    public FragmentUserFeelingNotesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private FragmentUserFeelingNotesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 must be a SlidingTabLayout and slot 2 an androidx ViewPager, or the cast throws.
        super(bindingComponent, root, 0,
                (com.flyco.tablayout.SlidingTabLayout) bindings[1],
                (androidx.viewpager.widget.ViewPager) bindings[2]);
        // Clears the layout tag so that setRootTag can store this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value means a pass has been requested but has not run yet.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
