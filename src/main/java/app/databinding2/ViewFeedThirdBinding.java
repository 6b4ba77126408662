/*
 * Exposes a layout of four corner images, a left text, a right text and a title as final fields,
 * and runs an empty bind cycle. The public constructor collects eight slots by tag. The private
 * constructor casts slots 1 to 7, clears the root tag and stores the binding on the root. It then
 * calls invalidateAll, which sets the dirty bit that executeBindings clears.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 7 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ViewFeedThirdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView rightTextView;
    @NonNull
    public final ImageView bottomRightImage;
    @NonNull
    public final ImageView bottomLeftImage;
    @NonNull
    public final android.widget.TextView leftTextView;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleView;
    @NonNull
    public final ImageView topLeftImage;
    @NonNull
    public final ImageView topRightImage;

    /**
     * Initially all ones. invalidateAll in the constructor sets it to one, and executeBindings
     * sets it to zero.
     */
    public long mDirtyFlags = -1L;

    public ViewFeedThirdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 and seven tagged views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ViewFeedThirdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots run rightTextView, bottomRightImage, bottomLeftImage, leftTextView, titleView,
        // topLeftImage, topRightImage. They do not go top to bottom, so match each tag to this
        // list when editing the layout.
        this.rightTextView = (android.widget.TextView) bindings[1];
        this.bottomRightImage = (ImageView) bindings[2];
        this.bottomLeftImage = (ImageView) bindings[3];
        this.leftTextView = (android.widget.TextView) bindings[4];
        // The title in slot 5 must be a LargerSizeTextView, or this cast throws.
        this.titleView = (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5];
        this.topLeftImage = (ImageView) bindings[6];
        this.topRightImage = (ImageView) bindings[7];
        root.setTag(null);
        // Storing the binding on the root after clearing the root's tag lets it be retrieved from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so that threads calling hasPendingBindings see the new value.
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
        // Every id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is watched, so this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
