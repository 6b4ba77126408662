/*
 * Gives a header layout a binding that exposes two child views directly as fields. mapBindings
 * finds them through the two numeric ids in sViewIds, and the private constructor casts slot 1 to
 * TextView and slot 2 to ImageView. invalidateAll then queues a rebind whose executeBindings only
 * resets mDirtyFlags, and the lock on this object guards every access to that field.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_user_profile_self_head_btn (the own profile's header buttons): the root is slot 0,
 * the edit-profile button slot 1 and the walkie-talkie button slot 2, the two views BaseUserProfileFragment
 * finds by id. It declares no variables, so executeBindings only clears the dirty flags.
 */
public class TitleItemBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    @NonNull
    public final TextView editButton;

    @NonNull
    public final ImageView talkieButton;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        // Slot 1 is the one the constructor casts to TextView for editButton; the second id below
        // fills slot 2 for talkieButton.
        sViewIds.put(2131361983, 1);
        sViewIds.put(2131362481, 2);
    }

    public TitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private TitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These are plain casts, so a view of another type under that id throws ClassCastException
        // during construction.
        this.editButton = (TextView) bindings[1];
        this.talkieButton = (ImageView) bindings[2];
        root.setTag(null);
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
