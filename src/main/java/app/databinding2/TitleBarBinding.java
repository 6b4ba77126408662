/*
 * Binds a layout whose root is a LinearLayout to the TextTitleBarBinding fields, passing up a
 * TitleBar and a LargerSizeTextView found by id. The public constructor maps the tree into a
 * three-slot array, and the private one hands slots 1 and 2 to the superclass and keeps slot 0 as
 * rootLayout. No variables or observed fields are bound, so dirtyFlags is the only state.
 * invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings reports whether it
 * is nonzero, each under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class TitleBarBinding extends TextTitleBarBinding {
    @Nullable
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.include, 1);
        viewIndexes.put(R.id.right_text, 2);
    }

    public TitleBarBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIndexes));
    }

    // Receives the mapped views so they can be handed to the superclass constructor
    private TitleBarBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Slot 2, mapped from right_text, is passed before slot 1, mapped from include, so the
        // argument order does not follow the slot numbers; keep each cast paired with its slot if
        // either moves.
        super(component, view, 0, (LargerSizeTextView) bindings[2], (TitleBar) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
