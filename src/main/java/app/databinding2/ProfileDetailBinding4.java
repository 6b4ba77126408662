/*
 * Binds a profile-detail layout made of a LinearLayout root and twelve id-matched child views. The
 * children include image views, enlarged-text views, number-info views, a follow-status button and
 * a frame. mapBindings fills a thirteen-slot array from sViewsWithIds, and the private constructor
 * casts each slot into the superclass's parameter order, keeping slot 0 as rootLayout. No
 * variables are bound, so the rebind cycle is one dirty bit set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProfileDetailBinding4 extends UserCardBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve keys map to slots 1 through 12 and slot 0 is kept for the root, which is why 13
        // is passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361932, 1);
        sViewsWithIds.put(2131362905, 2);
        sViewsWithIds.put(2131363540, 3);
        sViewsWithIds.put(2131363535, 4);
        sViewsWithIds.put(2131363119, 5);
        sViewsWithIds.put(2131362900, 6);
        sViewsWithIds.put(2131362275, 7);
        sViewsWithIds.put(2131363502, 8);
        sViewsWithIds.put(2131361918, 9);
        sViewsWithIds.put(2131362039, 10);
        sViewsWithIds.put(2131361973, 11);
        sViewsWithIds.put(2131363305, 12);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ProfileDetailBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ProfileDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 9 first, then 1,
        // 11, 10, 7, 6, 2, 5, 12, 8, 4 and 3. Adding or moving a view means changing the key, the
        // slot count and this position together.
        super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.pelrotia.zhiqiu.widget.FollowStatusButton) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[6]
            , (com.pelrotia.zhiqiu.common.ui.widget.NumInfoView) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.NumInfoView) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[12]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[8]
            , (com.pelrotia.zhiqiu.common.ui.widget.NumInfoView) bindings[4]
            , (com.pelrotia.zhiqiu.common.ui.widget.NumInfoView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
