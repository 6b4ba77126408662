/*
 * Maps the visitor's login bar layout onto SingleTextBinding: the root at slot 0 and one label
 * found by id at slot 1. Construction registers the binding on the root and invalidates it.
 * mDirtyFlags, guarded by the object's lock, connects invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of home_tab_not_login_bottom_v2 (the visitor's login bar): the root and one label, with
 * no variables.
 */
public class HomeTabNotLoginBottomBindingImpl extends SingleTextBinding {

    /**
     * The static block below puts the single text id in this table at slot 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text, 1);
    }

    /**
     * -1L, with all bits set, reads as pending until the constructor's invalidateAll stores 0x1.
     */
    public long mDirtyFlags = -1L;

    public HomeTabNotLoginBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the label mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HomeTabNotLoginBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The label at slot 1 must be a LargerSizeTextView, or the cast throws.
        super(bindingComponent, root, 0, (LargerSizeTextView) bindings[1]);
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading the flag under the lock keeps the answer consistent with writes from other
            // threads.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
