/*
 * Binds a relative layout holding one text: mapBindings fills a two-slot array from the root, slot
 * 1 goes to the base class as the text view, and slot 0 is kept as rootLayout. With no variables
 * bound, the dirty flag is the only state and only records that a rebind was requested.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.momocv.R;

public class TextRelativeBinding extends SingleTextBinding4 {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The single key comes from the imported R class, and its value 1 is the text's slot.
        sViewsWithIds.put(R.id.text, 1);

    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public TextRelativeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the mapped text plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2
                , null, sViewsWithIds));
    }

    private TextRelativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing anything.
        return true;
    }

}
