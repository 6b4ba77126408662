/*
 * Builds the binding for a layout whose kept children, a frame and a title bar, are found by id
 * rather than by tag. The static id table feeds mapBindings a three-slot array. The private
 * constructor hands slots 1 and 2 to FrameTitleBinding and clears the tag on slot 0. invalidateAll
 * then schedules a rebind that only zeroes mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;

/**
 * Binding of layout talkie_activity: the root is slot 0, then the views of FrameTitleBinding in
 * constructor order (ids settings_container, title_bar). It declares no variables, so executeBindings
 * only clears the dirty flags.
 */
public class TitleBarBinding3 extends FrameTitleBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor: settings_container
        // fills index 1 (FrameLayout) and title_bar fills index 2 (TitleBar).
        sViewIds.put(R.id.settings_container, 1);
        sViewIds.put(R.id.title_bar, 2);
    }

    public TitleBarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is the highest slot plus one: the root at 0, then the two ids at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private TitleBarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // super() has to run first, so the root's tag is cleared only after the views are handed
        // over. Slot 0 is cast to LinearLayout, so the layout root must be one.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[2]);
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
