/*
 * Exposes the four views of a permission row (state icon, icon, title and content) for an adapter
 * or page to fill in directly. The constructor maps five slots and assigns the views by slot
 * number. It then clears the root's tag, attaches the binding to the root and schedules one
 * rebind. mDirtyFlags tracks whether that rebind is still pending, under the object's lock.
 */
package module.client.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 4 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ItemPermissionStateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageState;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textTitle;

    public long mDirtyFlags = -1L;

    public ItemPermissionStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemPermissionStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each slot number comes from the view's binding tag, so reordering tags in the layout
        // swaps these fields. The child views keep their tags; only the root's tag is cleared.
        this.imageState = (ImageView) bindings[1];
        this.imageIcon = (ImageView) bindings[2];
        this.textContent = (TextView) bindings[3];
        this.textTitle = (TextView) bindings[4];
        root.setTag(null);
        setRootTag(root);
        // Sets the flags to 1, and requestRebind schedules executeBindings, which resets them to
        // 0.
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
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
