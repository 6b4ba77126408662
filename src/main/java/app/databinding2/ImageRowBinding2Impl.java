/*
 * Binds an inflated LinearLayout root holding an ImageView and a LinearLayout. With no id map,
 * mapBindings finds them only by their binding tags. The constructor keeps the root as rootView,
 * clears its tag, registers this binding and requests a rebind that just clears mDirtyFlags.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_post_mood_setting: the root and its views bound by their binding_&lt;slot&gt; tags, with no variables.
 */
public class ImageRowBinding2Impl extends ImageRowBinding2 {

    public long mDirtyFlags = -1L;
    /**
     * Taken from slot 0 of the bindings array, so the layout's root must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    public ImageRowBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with a null id map: a view missing its binding_1 or binding_2 tag leaves
        // that slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageRowBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2]);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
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
        // Rejects every variable.
        return false;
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
