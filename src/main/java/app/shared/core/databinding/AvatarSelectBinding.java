/*
 * Data binding that maps ten views of one layout and exposes slots 1 to 9 as typed fields. Views
 * are found by resource id through sViewsWithIds rather than by binding tag. The constructor fills
 * the fields, stores the binding on the root and marks it dirty. No variables are declared, so a
 * rebind only resets mDirtyFlags.
 */
package app.shared.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Binding of a layout whose root is slot 0.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class AvatarSelectBinding extends ViewDataBinding {

    /** Slot 0 is the root; slots 1 to 9 are the title bar, the avatar, the next button and the six preset avatars. */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view resource id to its slot in the array that mapBindings returns,
        // and the casts in the constructor depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(0x7f0a06dc, 1);
        sViewsWithIds.put(0x7f0a071e, 2);
        sViewsWithIds.put(0x7f0a061b, 3);
        sViewsWithIds.put(0x7f0a0212, 4);
        sViewsWithIds.put(0x7f0a0214, 5);
        sViewsWithIds.put(0x7f0a0215, 6);
        sViewsWithIds.put(0x7f0a0216, 7);
        sViewsWithIds.put(0x7f0a0217, 8);
        sViewsWithIds.put(0x7f0a0218, 9);
    }

    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ImageView imageAvatar;
    @NonNull
    public final LargerSizeTextView buttonNext;
    @NonNull
    public final ImageView imageAvatar1;
    @NonNull
    public final ImageView imageAvatar2;
    @NonNull
    public final ImageView imageAvatar3;
    @NonNull
    public final ImageView imageAvatar4;
    @NonNull
    public final ImageView imageAvatar5;
    @NonNull
    public final ImageView imageAvatar6;

    /**
     * Bit flags of pending work: -1 until the constructor's invalidateAll sets bit 0, then cleared
     * by executeBindings.
     */
    public long mDirtyFlags = -1L;

    public AvatarSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, root included. If a slot in sViewsWithIds changes, the matching
        // cast below must change with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private AvatarSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // here, while the binding is being built.
        this.titleBar = (TitleBar) bindings[1];
        this.imageAvatar = (ImageView) bindings[2];
        this.buttonNext = (LargerSizeTextView) bindings[3];
        this.imageAvatar1 = (ImageView) bindings[4];
        this.imageAvatar2 = (ImageView) bindings[5];
        this.imageAvatar3 = (ImageView) bindings[6];
        this.imageAvatar4 = (ImageView) bindings[7];
        this.imageAvatar5 = (ImageView) bindings[8];
        this.imageAvatar6 = (ImageView) bindings[9];
        root.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so executeBindings first runs after construction.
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
