/*
 * Concrete data binding for a user info layout with a circular avatar and six labels. mapBindings
 * fills eight slots: the root LinearLayout at 0 is kept here, and slots 1 to 7 are passed to
 * CircleAvatarBinding. The binding has no variables and observes no fields. Its state is just
 * dirtyFlags, set to 1 by invalidateAll during construction and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserInfoBinding2 extends CircleAvatarBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Seven ids map to slots 1 to 7. Together with the root slot, that gives the 8 used in the
        // constructor.
        viewIndexMap.put(2131362499, 1);
        viewIndexMap.put(2131363509, 2);
        viewIndexMap.put(2131363337, 3);
        viewIndexMap.put(2131363294, 4);
        viewIndexMap.put(2131363350, 5);
        viewIndexMap.put(2131363518, 6);
        viewIndexMap.put(2131363361, 7);
    }


    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public UserInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private UserInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the avatar from slot 1, the labels are passed in slot order 4, 3, 5, 7, 2, 6.
        super(bindingComponent, root, 0,
                (com.pelrotia.zhiqiu.common.ui.widget.CircleImageView) bindings[1],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[7],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the lock. No view is written here, so a scheduled rebind leaves
        // the views exactly as they were inflated.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
