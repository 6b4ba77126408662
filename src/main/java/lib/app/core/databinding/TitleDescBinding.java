/*
 * Maps four slots from the title and description layout: the root, the two text fields and a
 * preview list. The description field comes first in slot order. Like the sibling bindings, it
 * keeps one dirty bit. invalidateAll sets the bit at construction and the next binding pass clears
 * it.
 */
package lib.app.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 3 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class TitleDescBinding extends ViewDataBinding {
    @NonNull
    public final TextView descEditText;
    @NonNull
    public final TextView titleEditText;
    @NonNull
    public final RecyclerView previewRecyclerView;

    /**
     * All bits set before the constructor runs invalidateAll (0x1); executeBindings resets it to
     * 0.
     */
    public long mDirtyFlags = -1L;

    public TitleDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, description, title, preview list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private TitleDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 is the description and slot 2 the title; swapping the tags in the layout would
        // swap these fields silently, since both are TextView.
        this.descEditText = (TextView) bindings[1];
        this.titleEditText = (TextView) bindings[2];
        this.previewRecyclerView = (RecyclerView) bindings[3];
        // Clears the root's binding tag once it has been found.
        root.setTag(null);
        setRootTag(root);
        // Requested only after all three views are stored.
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
        // Returns true for any variable id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
