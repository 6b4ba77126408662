/*
 * Binds a picture cell by tag: mapBindings, given six slots and no id table, places the root at
 * slot 0 and the tagged views at 1 to 5, which the private constructor casts into the base class's
 * fields. The dirty-flag word under the instance lock is the only state, and setVariable accepts
 * no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of cover_item (a picture cell of the album picker): the root is slot 0, the views the
 * base binding holds are slots 1 to 5 (tag "binding_&lt;slot&gt;") in its constructor's order, with no
 * variables.
 */
public class CoverItemBindingImpl extends CoverItemBinding {

    public long mDirtyFlags = -1L;

    public CoverItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private CoverItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five casts follow the base constructor's parameter order; a tagged view of another
        // type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[3],
                (LargerSizeTextView) bindings[4], (View) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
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
            // Returns the nonzero test inside the lock, so the read is ordered with the writes in
            // invalidateAll and executeBindings.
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
