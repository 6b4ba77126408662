/*
 * Binds a header layout of twelve id-mapped views with no variables behind them: three ImageViews,
 * two LinearLayouts, two Spaces and five text views. They are passed to ProfileHeaderBinding3 in
 * slot order. Construction maps a thirteen-slot array, passes the casts up, tags the root with
 * this binding and schedules a rebind that only clears the dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelrotia.zhiqiu.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout profile_header: the root is slot 0, then the views of ProfileHeaderBinding3 in constructor order.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ProfileHeaderBinding3Impl extends ProfileHeaderBinding3 {

    /**
     * Each id's number is its slot. R.id.title_text (8), R.id.subtitle_text (9) and
     * R.id.footer_text (11) are cast to LargerSizeTextView, while count_text (10) and badge_text
     * (12) stay plain TextView.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.left_icon, 1);
        sViewIds.put(R.id.right_icon, 2);
        sViewIds.put(R.id.center_icon, 3);
        sViewIds.put(R.id.left_layout, 4);
        sViewIds.put(R.id.right_layout, 5);
        sViewIds.put(R.id.left_space, 6);
        sViewIds.put(R.id.right_space, 7);
        sViewIds.put(R.id.title_text, 8);
        sViewIds.put(R.id.subtitle_text, 9);
        sViewIds.put(R.id.count_text, 10);
        sViewIds.put(R.id.footer_text, 11);
        sViewIds.put(R.id.badge_text, 12);
    }

    public ProfileHeaderBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewIds));
    }

    private ProfileHeaderBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is not passed on; the superclass gets slots 1 to 12 in order. A view absent from
        // the layout arrives as null, and one of the wrong type throws ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.Space) bindings[6],
                (android.widget.Space) bindings[7],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[8],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[9],
                (android.widget.TextView) bindings[10],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[11],
                (android.widget.TextView) bindings[12]);
        // Clears the root's plain tag, which mapBindings read. setRootTag then attaches this
        // binding under the data-binding tag key.
        root.setTag(null);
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
