/*
 * Binds a four-slot layout: a LinearLayout root in slot 0, plus a TextView and two
 * LargerSizeTextViews in slots 1 to 3 handed to the parent. No variables or fields are observed,
 * so the binding only tracks a dirty word that invalidateAll sets to 0x1 and executeBindings
 * clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class TextPairBinding6 extends TextCounterBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Values are slots: 1 and 3 become the LargerSizeTextViews, and 2 becomes the TextView.
        viewIdMap.put(2131363345, 1);
        viewIdMap.put(2131363312, 2);
        viewIdMap.put(2131363423, 3);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public TextPairBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private TextPairBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slots in the order 2, 1, 3, matching the types of the casts.
        super(bindingComponent, root, 0, (TextView) bindings[2], (LargerSizeTextView) bindings[1], (LargerSizeTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings. With dirtyFlags at 0x1, hasPendingBindings reports true until
        // it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the word to 0. No views are written, because there are no variables.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
