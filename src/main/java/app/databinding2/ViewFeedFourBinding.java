/*
 * Exposes the views of a feed layout with four images, a mood text and a mood icon, with a bind
 * cycle that changes no view. Views are gathered by tag into nine slots and cast into final fields
 * in slot order. The constructor then swaps the root tag for this binding and calls invalidateAll.
 * mDirtyFlags moves from one to zero when executeBindings runs, and hasPendingBindings reports
 * whether it is non-zero.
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
 * Binding of a layout whose root is slot 0, its views are slots 1 to 8 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ViewFeedFourBinding extends ViewDataBinding {
    @NonNull
    public final TextView moodText;
    @NonNull
    public final ImageView moodIcon;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText;

    /**
     * Every bit is set at first. invalidateAll in the constructor replaces that with the single
     * value one.
     */
    public long mDirtyFlags = -1L;

    public ViewFeedFourBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root and slots 1 to 8 match the eight fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private ViewFeedFourBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Unlike the five-image layout, slot 1 here is the mood text and the mood icon moves to
        // slot 2, so the slot numbers shift by one compared with that layout.
        this.moodText = (TextView) bindings[1];
        this.moodIcon = (ImageView) bindings[2];
        this.descText = (TextView) bindings[3];
        this.image1 = (ImageView) bindings[4];
        this.image2 = (ImageView) bindings[5];
        this.image3 = (ImageView) bindings[6];
        this.image4 = (ImageView) bindings[7];
        this.titleText = (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[8];
        // The root's own tag is cleared, then setRootTag stores this binding there for later
        // lookup.
        root.setTag(null);
        setRootTag(root);
        // invalidateAll runs only after every final field is set, so any bind it schedules sees a
        // complete binding.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while keeping no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false and never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
