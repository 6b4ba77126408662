/*
 * Gives typed access, through the data-binding runtime, to the nine tagged views of an inflated
 * layout. Construction runs in two steps: mapBindings gathers the tagged views into a ten-slot
 * array, and the private constructor casts each slot to its field, links the binding to the root
 * and calls invalidateAll. That call sets mDirtyFlags and requests a rebind. hasPendingBindings
 * then reports true until executeBindings clears the flags, and every access to the flags takes
 * the instance lock.
 */
package app.client.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 9 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class PublishToolPreviewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addressContainer;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView moodIcon;
    @NonNull
    public final LinearLayout topicContainer;
    @NonNull
    public final TextView moodText;
    @NonNull
    public final View topicDivider;
    @NonNull
    public final View addressSearchView;
    @NonNull
    public final TextView moodButton;
    @NonNull
    public final TextView topicAddButton;

    public long mDirtyFlags = -1L;

    public PublishToolPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0 and the tagged views in 1 to 9; the nulls declare no
        // includes and no extra id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private PublishToolPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.addressContainer = (LinearLayout) bindings[1];
        this.addressText = (TextView) bindings[2];
        this.moodIcon = (ImageView) bindings[3];
        this.topicContainer = (LinearLayout) bindings[4];
        this.moodText = (TextView) bindings[5];
        // Slots 6 and 7 are only cast to View, so callers get no subtype-specific methods on these
        // two fields.
        this.topicDivider = (View) bindings[6];
        this.addressSearchView = (View) bindings[7];
        this.moodButton = (TextView) bindings[8];
        this.topicAddButton = (TextView) bindings[9];
        // Clearing the tag on the root, then calling setRootTag, lets the binding be found from
        // the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single flag bit overwrites the initial -1 during construction.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value counts as pending; only executeBindings resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set without keeping the value, because there are no variables to
        // hold.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
