/*
 * Binds a card layout whose seven child views are found by id and passed, in slot order, to the
 * PostItemBinding2 constructor; the root must be a FrameLayout. No variables or observable fields
 * exist. The dirty flag is 1 after construction and 0 after executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

/**
 * Binding of post_item2, the invitation card drawn into the shared picture: avatar, cover,
 * nickname and code texts. No variables.
 */
public class PostItemBinding2Impl extends PostItemBinding2 {

    /**
     * Maps seven ids to slots 1 through 7. A view's slot decides which constructor argument and
     * cast it gets; for example, R.id.desc_text goes to slot 7 and is cast to LargerSizeTextView.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        sViewIds.put(R.id.avatar_image, 1);
        sViewIds.put(R.id.cover_image, 2);
        sViewIds.put(R.id.root_layout, 3);
        sViewIds.put(R.id.more_icon, 4);
        sViewIds.put(R.id.action_layout, 5);
        sViewIds.put(R.id.title_text, 6);
        sViewIds.put(R.id.desc_text, 7);
    }

    public PostItemBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private PostItemBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.RelativeLayout) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.TextView) bindings[6],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[7]);
        // Slot 0 holds the root. If the root is not a FrameLayout, this cast throws
        // ClassCastException.
        FrameLayout rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // writing it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count of 0 registers no observable fields, so no
        // field change can trigger a rebind.
        return false;
    }
}
