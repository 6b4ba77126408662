/*
 * Binds a small row with a follow button and a text label, both held by the parent class, and has
 * no bound variables. The public constructor maps the view tree, and the private one passes slot 2
 * as the button and slot 1 as the label, then keeps the root LinearLayout, tags it and queues a
 * first pass. Because executeBindings only resets dirtyFlags, hasPendingBindings is true from each
 * invalidateAll until the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.FollowStatusButton;

public class FollowStatusBinding extends FollowItemBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Two mapped ids fill slots 1 and 2; index 0 holds the root.
        viewIds.put(2131362009, 1);
        viewIds.put(2131361973, 2);
    }

    public FollowStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 = two mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private FollowStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0, (FollowStatusButton) bindings[2], (LargerSizeTextView) bindings[1]);

        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        // Clearing the inflation tag before setRootTag keeps the root from being looked up by its
        // layout tag again.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The same lock guards invalidateAll and executeBindings; because a long read is not
        // atomic without it, the lock also keeps this read from seeing a torn value.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetVariableHandled = true;

        return isSetVariableHandled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
