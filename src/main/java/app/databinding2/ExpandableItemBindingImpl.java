/*
 * Builds the binding for an expandable header item. It looks up six views by id (two images, a
 * container, a title, an expandable text and a content text) and gives them to
 * ExpandableItemBinding in slot order. sViewIds fixes which slot each id fills, and the private
 * constructor casts every slot to the type the base expects. With no variables, the binding only
 * tracks one dirty bit between invalidateAll and executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelrotia.zhiqiu.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_header_expandable_item: the root is slot 0, then the views of ExpandableItemBinding in constructor order.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ExpandableItemBindingImpl extends ExpandableItemBinding {

    /**
     * Maps first_image to slot 1 through content_text to slot 6. These slot numbers must match the
     * indices the constructor reads.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.first_image, 1);
        sViewIds.put(R.id.second_image, 2);
        sViewIds.put(R.id.container, 3);
        sViewIds.put(R.id.title_text, 4);
        sViewIds.put(R.id.expandable_text, 5);
        sViewIds.put(R.id.content_text, 6);
    }

    public ExpandableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids. An id missing from the layout leaves its slot null,
        // and that null is passed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private ExpandableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 5 must be an ExpandableTextView, and slots 4 and 6 must be LargerSizeTextView
        // instances, or the cast throws ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4],
                (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[5],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // For example, after construction the flags are 0x1 and hasPendingBindings returns
            // true. Once executeBindings runs they are 0 and it returns false.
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
