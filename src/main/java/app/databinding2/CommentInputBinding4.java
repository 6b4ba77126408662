/*
 * Wraps an inflated comment-input layout whose root is a LinearLayout, and hands six child views
 * found by view id to the superclass constructor. The public constructor asks
 * ViewDataBinding.mapBindings for a seven-slot array: slot 0 is the root and slots 1 to 6 come
 * from sViewsWithIds. The private constructor then casts each slot. There are no variables or
 * observed fields, so rebinding only touches mDirtyFlags: invalidateAll sets one bit and schedules
 * a pass, executeBindings clears the bit, and hasPendingBindings reports whether it is still set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CommentInputBinding4 extends EditorBinding {

    /**
     * Maps each view id key to its slot in the bindings array; mapBindings stores a view whose id
     * is a key at that index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362997, 1);
        sViewsWithIds.put(2131362462, 2);
        sViewsWithIds.put(2131362125, 3);
        sViewsWithIds.put(2131362383, 4);
        sViewsWithIds.put(2131363187, 5);
        sViewsWithIds.put(2131362611, 6);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CommentInputBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CommentInputBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the slots in its own parameter order rather than index order (slot
        // 3 first, then 4, 2, 6, 1 and 5). Each cast must match the view found at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, narrowing it to 0x1
        // and scheduling the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
