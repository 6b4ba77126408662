/*
 * Binds a layout with a TitleBar and a LargerSizeTextView under a LinearLayout root for
 * TitleTextBinding. Three slots are mapped: the two views go to the superclass in reverse slot
 * order, and the root stays in rootLayout. Construction ends with invalidateAll, after which
 * executeBindings only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class TitleBarLinearBinding extends TitleTextBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    static {
        // Static initializers run in source order, so viewIdMap already exists when these puts
        // fill slots 1 and 2.
        viewIdMap.put(2131363548, 1);
        viewIdMap.put(2131363385, 2);
    }

    public TitleBarLinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private TitleBarLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LargerSizeTextView) bindings[2],
                (TitleBar) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit; hasPendingBindings stays true until executeBindings resets it to
            // 0.
            dirtyFlags = 1;
        }
        requestRebind();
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no change is ever accepted.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
