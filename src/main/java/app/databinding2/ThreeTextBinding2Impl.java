/*
 * Binds a sheet with a divider and three option texts. mapBindings fills five slots from the id
 * map, and the private constructor passes a plain View and three LargerSizeTextViews to the
 * parent. It then registers on the root and schedules a pass that writes nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout_three_text, the map-app navigation sheet: a divider and three option texts in slots 1 to 4;
 * no variables.
 */
public class ThreeTextBinding2Impl extends ThreeTextBinding2 {

    /**
     * Divider at slot 1 and the three option texts at slots 2, 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.three_text_divider, 1);
        sViewsWithIds.put(R.id.three_text_first, 2);
        sViewsWithIds.put(R.id.three_text_second, 3);
        sViewsWithIds.put(R.id.three_text_third, 4);
    }

    /**
     * Begins at -1 with every bit set; invalidateAll sets 0x1 and executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;

    public ThreeTextBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, divider and three texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ThreeTextBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The divider is taken as a plain View, so any widget type is accepted there; slots 2 to 4
        // must be LargerSizeTextView or the cast throws.
        super(bindingComponent, root, 0, (View) bindings[1], (LargerSizeTextView) bindings[2],
                (LargerSizeTextView) bindings[3], (LargerSizeTextView) bindings[4]);
        // Removing the root's tag lets setRootTag attach this binding to the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the first pass without running it.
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
        // Unlike the sibling bindings, this returns false for every id, so a caller is told the
        // variable was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
