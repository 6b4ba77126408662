package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the calendar note card layout: image and three texts in slots 1-4; the stats include has no
 * layout of its own here.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ItemCalendarNoteBinding extends ContainedStatsBinding {

    public long mDirtyFlags = -1L;

    public ItemCalendarNoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemCalendarNoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], null,
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4]);
        root.setTag(null);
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
