/*
 * Maps an FpShadowLayout root and five child views to typed references, without data variables.
 * mapBindings fills six slots from the id table. The superclass receives slots 4, 3, 1, 5 and 2 in
 * its parameter order, slot 0 is kept as rootLayout, and dirtyFlags marks a pending rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxy.fpshadowlayout.FpShadowLayout;

public class ShadowLayoutBinding extends PostItemBinding  {

    /**
     * Five ids fill slots 1 to 5, which together with the root make the six passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362637, 1);
        sViewsWithIds.put(2131363440, 2);
        sViewsWithIds.put(2131362571, 3);
        sViewsWithIds.put(2131362505, 4);
        sViewsWithIds.put(2131363432, 5);
    }
    @NonNull
    public final FpShadowLayout rootLayout;

    public long dirtyFlags = -1L;

    public ShadowLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ShadowLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[4]
              , (android.widget.LinearLayout) bindings[3]
              , (android.widget.FrameLayout) bindings[1]
              , (android.widget.TextView) bindings[5]
              , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]
              );
        // The root must be an FpShadowLayout, or this cast throws ClassCastException.
        this.rootLayout = (FpShadowLayout) bindings[0];
        // Clearing the tag before setRootTag lets the root view lead back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, yet nothing is stored or shown.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
