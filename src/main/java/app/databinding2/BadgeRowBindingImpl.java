/*
 * Builds the binding of a list row layout by finding its three views by id and passing them to
 * BadgeRowBinding. The constructor records the binding on the root and marks it dirty.
 * executeBindings only clears the flag, and setVariable stores nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of item_focus_target (a row of the focus-target list): icon, name and the delete area.
 * Nothing is data-bound.
 */
public class BadgeRowBindingImpl extends BadgeRowBinding {
    /**
     * Ids of the icon, the container and the label, mapped to slots 1 to 3.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icon_image, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.label, 3);
    }

    public long dirtyFlags = -1L;

    public BadgeRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private BadgeRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (LargerSizeTextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending; requestRebind is then called outside the lock.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it, as the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
