/*
 * Binds an inflated LinearLayout root with four ImageViews, two TextViews and a
 * LargerSizeTextView, which mapBindings finds only by their binding tags since no id map is given.
 * The constructor clears the root's tag, attaches this binding and schedules a rebind.
 * executeBindings just resets mDirtyFlags.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of image_text_pair3 (the three-picture preview of a note): the root is slot 0, the views the
 * base binding holds are slots 1 to 7 (tag "binding_&lt;slot&gt;") in its constructor's order, with no
 * variables.
 */
public class ImageTextPairBinding3Impl extends ImageTextPairBinding3 {

    public long mDirtyFlags = -1L;

    public ImageTextPairBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven tagged views. A view without its tag leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ImageTextPairBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (LargerSizeTextView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, so this binding replaces the layout tag on the
        // root.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply to the views; this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
