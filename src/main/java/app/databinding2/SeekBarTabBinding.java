/*
 * Holds the views of a layout whose root is a LinearLayout with an icon, a tick seek bar, sliding
 * tabs, two texts and a pager. The public constructor lets mapBindings walk the inflated tree and
 * fill a seven-slot array using the ids in sViewIds. The private constructor then hands slots 1 to
 * 6 to the parent class. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags:
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.widget.seek.TickSeekBar;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout layout_filter_and_panel: the root is slot 0, then the views of TabSeekBinding
 * in constructor order (ids icon, seek_bar, tab_layout, large_text, text, pager). It declares no
 * variables, so executeBindings only clears the dirty flags.
 */
public class SeekBarTabBinding extends TabSeekBinding {

    /**
     * Maps each view id to its index in the bindings array, so mapBindings stores the view found
     * with that id at that index; these indexes must match the casts in the private constructor.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.icon, 1);
        sViewIds.put(R.id.seek_bar, 2);
        sViewIds.put(R.id.tab_layout, 3);
        sViewIds.put(R.id.large_text, 4);
        sViewIds.put(R.id.text, 5);
        sViewIds.put(R.id.pager, 6);
    }

    public SeekBarTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array length, the root plus six views; an id not found in the layout leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private SeekBarTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TickSeekBar) bindings[2],
                (SlidingTabLayout) bindings[3],
                (LargerSizeTextView) bindings[4],
                (TextView) bindings[5],
                (ViewPager) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the new binding dirty and schedules the first pass, so hasPendingBindings reports
        // true until executeBindings has run.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
