package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds a LinearLayout root with two TextViews held by the parent class, and has no bound
 * variables. The static map places each found view in slot 1 or 2, and the private constructor
 * passes them up, keeps the root, tags it and calls invalidateAll. hasPendingBindings is true from
 * then until executeBindings clears dirtyFlags.
 */
public class TextPairBinding extends TwoLabelBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Two entries fill slots 1 and 2; slot 0 is the root.
        viewIds.put(2131363253, 1);
        viewIds.put(2131363212, 2);
    }

    public TextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 = two text views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                            Object[] bindings) {
        // Slot 2 is passed first and slot 1 second, the reverse of the map's order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);

        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        // Removes the inflation tag; setRootTag below then marks the root with this binding.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Sets the flag before requesting, so the scheduled pass sees pending work.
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
