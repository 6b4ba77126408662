/*
 * Exposes a text view and a linear layout from an inflated layout as public fields, with no data
 * to bind. The public constructor maps three slots, and the private one casts slots 1 and 2,
 * clears only the root's tag, then registers the root and marks the binding dirty. mDirtyFlags is
 * guarded by the object's lock and stays nonzero until executeBindings runs.
 */
package app.main.module.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 2 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class LoadFoldBinding extends ViewDataBinding {
    @NonNull
    public final TextView largeText;
    @NonNull
    public final LinearLayout linearLayout;

    public long mDirtyFlags = -1L;

    public LoadFoldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are the root plus the two views; the casts at slots 1 and 2 depend on the
        // layout tagging a TextView and a LinearLayout there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LoadFoldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.largeText = (TextView) bindings[1];
        this.linearLayout = (LinearLayout) bindings[2];
        // Only the root's tag is cleared; the two child views keep theirs.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the single dirty bit; requestRebind then schedules executeBindings, which sets it
        // back to zero.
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
