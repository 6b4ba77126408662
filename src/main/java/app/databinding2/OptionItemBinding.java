/*
 * Concrete data binding for an option row. mapBindings fills five slots: the root LinearLayout at
 * 0 is kept here, and an inner LinearLayout plus three text views at slots 1 to 4 are passed to
 * LinearTextsBinding3. No variables or observed fields exist, so a rebind changes no view and only
 * resets dirtyFlags to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OptionItemBinding extends LinearTextsBinding3 {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * Starts at -1 with all bits set. The constructor's call to invalidateAll replaces it with 1
     * before anything reads it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(2131362609, 1);
        viewIndexMap.put(2131363264, 2);
        viewIndexMap.put(2131363253, 3);
        viewIndexMap.put(2131363212, 4);
    }


    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public OptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The inner layout from slot 1 comes first, then the text views in descending slot order:
        // 4, 3, 2.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[1],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        switch (variableId) {
            default:
                return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
