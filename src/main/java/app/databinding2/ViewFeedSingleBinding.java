/*
 * Holds the two image views, two text views and the title text of a layout found by slot tags. Its
 * bind cycle only clears a flag. The public constructor requests six slots, and the private one
 * casts slots 1 to 5 into fields. It then replaces the root tag with this binding and calls
 * invalidateAll, which sets the dirty bit and schedules a rebind. executeBindings clears the bit
 * under the same lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 5 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ViewFeedSingleBinding extends ViewDataBinding {
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView largerText;

    /**
     * Starts as all ones. From construction on it is one while a bind is pending and zero after
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ViewFeedSingleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five fields, with no included layouts and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ViewFeedSingleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot order lists second before first: secondText is slot 1 and firstText is slot 4, so
        // the slots do not follow the field names.
        this.secondText = (TextView) bindings[1];
        this.secondImage = (ImageView) bindings[2];
        this.firstImage = (ImageView) bindings[3];
        this.firstText = (TextView) bindings[4];
        this.largerText = (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5];
        root.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the scheduled bind sees a complete binding.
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
            // Reads under the binding's lock so that a concurrent invalidateAll or executeBindings
            // is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts and ignores any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
