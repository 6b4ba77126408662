/*
 * Maps a follow-row layout into the typed view fields of FollowItemBinding2 and ties the binding
 * to its root. The constructor resolves five views by resource id, clears the root tag, registers
 * itself and marks itself dirty. The remaining methods only set, read or clear dirtyFlags under
 * the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

/**
 * Binding of follow_item_2: a recommended user row (avatar, name, description, follow button) over a strip of their pictures. No variables.
 */
public class FollowItemBinding2Impl extends FollowItemBinding2 {

    /**
     * Keys are view ids and values are the slots 1 to 5 that mapBindings fills. The static block
     * below fills the table once.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * -1L sets every bit; the constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewIds.put(R.id.avatar_image, 1);
        sViewIds.put(R.id.image_container, 2);
        sViewIds.put(R.id.name_text, 3);
        sViewIds.put(R.id.desc_text, 4);
        sViewIds.put(R.id.follow_button, 5);
    }

    public FollowItemBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private FollowItemBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4],
                (com.pelrotia.zhiqiu.widget.FollowStatusButton) bindings[5]);
        // Slot 0 is the root itself. The cast requires a LinearLayout root and throws
        // ClassCastException otherwise.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root before setRootTag records this binding there.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings, which in this class only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers gives an answer that is consistent across
            // threads.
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
        return false;
    }
}
