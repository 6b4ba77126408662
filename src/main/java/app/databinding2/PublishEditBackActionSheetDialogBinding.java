/*
 * Finds three TextViews of a leave-editing sheet by id once, hands them to ThreeTextBinding, then
 * links the root to this binding and requests a first rebind. Later rebinds only reset the single
 * dirty bit, which every method reads or writes under this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelrotia.zhiqiu.R;

/**
 * Binding of the leave-editing sheets layout_publish_edit_back_action_sheet_dialog and item_three_text:
 * the root is slot 0, then the views of ThreeTextBinding in constructor order (ids first_text,
 * second_text, third_text). It declares no variables, so executeBindings only clears the dirty flags.
 */
public class PublishEditBackActionSheetDialogBinding extends ThreeTextBinding {

    /**
     * Id-to-slot map for mapBindings; first_text goes to 1, so bindings[1] becomes the first
     * TextView argument.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.first_text, 1);
        sViewIds.put(R.id.second_text, 2);
        sViewIds.put(R.id.third_text, 3);
    }

    public PublishEditBackActionSheetDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three mapped TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private PublishEditBackActionSheetDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; executePendingBindings can force
        // it at once.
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
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
