/*
 * Maps the seven slots of the publish settings layout into six typed fields. These are the two
 * toggle buttons with their labels, the location button and the container for recommended address
 * rows. Code outside the binding drives them through these fields. The binding itself only tracks
 * one dirty bit, set at construction and cleared by the next pass.
 */
package lib.app.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 6 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class PublishSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView saveAlbumButton;
    @NonNull
    public final TextView privateButton;
    @NonNull
    public final LinearLayout recommendAddressLayout;
    @NonNull
    public final TextView saveAlbumLabel;
    @NonNull
    public final TextView addLocationButton;
    @NonNull
    public final TextView privateLabel;

    /**
     * Begins with every bit set; invalidateAll leaves only 0x1, and executeBindings clears it to
     * 0.
     */
    public long mDirtyFlags = -1L;

    public PublishSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 7 means slot 0 for the root plus six view slots. The nulls mean there are no
        // included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private PublishSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast relies on the tagged view having this type; a LinearLayout in slot 1, for
        // example, would throw ClassCastException.
        this.saveAlbumButton = (TextView) bindings[1];
        this.privateButton = (TextView) bindings[2];
        this.recommendAddressLayout = (LinearLayout) bindings[3];
        this.saveAlbumLabel = (TextView) bindings[4];
        this.addLocationButton = (TextView) bindings[5];
        this.privateLabel = (TextView) bindings[6];
        // Removes the tag mapBindings used to find the root.
        root.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after all six fields are set.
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
        // Any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock matches the one hasPendingBindings reads under.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
