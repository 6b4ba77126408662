/*
 * Binds a linear row that holds a title text view and a widget frame, both found by platform
 * resource ids. mapBindings puts the root in slot 0, the title in slot 1 and the frame in slot 2.
 * The private constructor passes the last two to the superclass. invalidateAll marks the binding
 * dirty at construction, and executeBindings clears the flag because there is nothing to bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TitleFrameBinding extends TextLinearBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // The keys are the platform's own android.R ids, so the layout must give its views exactly
        // those ids for them to be found.
        viewIdMap.put(android.R.id.title, 1);
        viewIdMap.put(android.R.id.widget_frame, 2);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public TitleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title and frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private TitleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The frame is cast to LinearLayout, so the layout must use that type for it.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Slot 0 is the root view, kept as rootLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag that means a full rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flags are reset, which ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
