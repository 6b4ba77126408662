/*
 * Binds an inflated layout whose root is a RelativeLayout holding an ImageView and a TextView,
 * found by id. Unlike the usual case, the root itself, from slot 0, is passed to the base class as
 * a typed view. Construction clears that view's tag, registers the binding on the root and
 * schedules a rebind whose executeBindings only resets mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

/**
 * Binding of layout_icon_text2, one beauty item of the filter panel: the root RelativeLayout with the
 * icon and its name; no variables.
 */
public class ImageRelativeTextBinding2Impl extends ImageRelativeTextBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.message_text, 2);
    }

    public long mDirtyFlags = -1L;

    public ImageRelativeTextBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageRelativeTextBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root from mapBindings, so the layout's root must be a RelativeLayout or
        // this cast throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        // Clears the tag of the view passed from slot 0 before setRootTag stores this binding on
        // the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // Returns true for any id and value; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
