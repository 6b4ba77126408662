/*
 * Binds a layout whose LinearLayout root holds a title bar and a CommonRecyclerView, and hands
 * both views to RecyclerTitleBarBinding5. No variables are bound. The constructor fills a
 * three-slot array, then invalidateAll marks the binding dirty and asks for a rebind.
 * executeBindings only clears mDirtyFlags, so hasPendingBindings reads false again once it has
 * run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import tv.danmaku.ijk.media.player.R;

public class CommonRecyclerBinding2 extends RecyclerTitleBarBinding5 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, which needs no id. The two ids fill slots 1 and 2, and both must
        // stay below the 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    public CommonRecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CommonRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of watched local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (CommonRecyclerView) bindings[2]
                , (TitleBar) bindings[1]);
        this.mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 1 and requests a rebind, so the binding starts out with
        // pending work.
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
        // Taken under the same lock that invalidateAll writes under, so a flag set on another
        // thread is not lost or half-seen.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
