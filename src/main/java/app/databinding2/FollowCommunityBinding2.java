/*
 * Binds a layout of two ImageViews, a filter view, a RecyclerView, a SlidingTabLayout, three plain
 * Views and a ViewPager inside a FrameLayout root. All ten slots, the root included, go to
 * FollowCommunityBinding, so this class keeps no root field of its own. Nine ids fill slots 1 to
 * 9. Only mDirtyFlags changes: invalidateAll sets it to 1 and asks for a rebind, and
 * executeBindings sets it back to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.widget.FollowCommunityFilterView;

public class FollowCommunityBinding2 extends FollowCommunityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 come from these ids, and slot 0 is the root, which gives the array size of
        // 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362474, 1);
        sViewsWithIds.put(2131363651, 2);
        sViewsWithIds.put(2131363131, 3);
        sViewsWithIds.put(2131363646, 4);
        sViewsWithIds.put(2131362459, 5);
        sViewsWithIds.put(2131363672, 6);
        sViewsWithIds.put(2131362969, 7);
        sViewsWithIds.put(2131363653, 8);
        sViewsWithIds.put(2131362596, 9);
    }

    public long mDirtyFlags;

    public FollowCommunityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FollowCommunityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order. For example, slot 5 precedes slot 1
        // though both are ImageView, and the three plain View slots 4, 2 and 8 can be swapped
        // without a compile error. Slot 0 is passed fourth as the FrameLayout.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (FollowCommunityFilterView) bindings[9]
                , (FrameLayout) bindings[0]
                , (RecyclerView) bindings[7]
                , (SlidingTabLayout) bindings[3]
                , (View) bindings[4]
                , (View) bindings[2]
                , (View) bindings[8]
                , (ViewPager) bindings[6]);
        this.mDirtyFlags = -1L;
        // Clears the frameLayout view's plain tag. setRootTag then attaches this binding to root.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 over the -1 above and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
            // True until executeBindings runs after construction or after any invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The reset happens under the lock, and nothing else is done because no view has bound
        // values.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
