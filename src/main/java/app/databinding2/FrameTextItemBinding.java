/*
 * Binds a frame layout holding an image and a text: mapBindings fills a three-slot array from the
 * root, and the private constructor casts slots 1 and 2 for the base class and keeps slot 0 as the
 * frame. With no variables, the dirty flag only tracks whether a rebind was requested.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrameTextItemBinding extends ImageTextBinding7 {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362340, 1);
        sViewsWithIds.put(2131363449, 2);

    }
    // views
    @NonNull
    public final android.widget.FrameLayout frame;
    public long mDirtyFlags = -1L;

    public FrameTextItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the two ids mapped above plus slot 0 for the frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , null, sViewsWithIds));
    }

    private FrameTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]
                );
        this.frame = (android.widget.FrameLayout) bindings[0];
        // The frame's tag is cleared after mapping; setRootTag links this binding to the root, and
        // invalidateAll then requests the first, empty rebind.
        this.frame.setTag(null);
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
        return true;
    }

}
