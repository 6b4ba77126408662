/*
 * Binds a FrameLayout root holding a CommonRecyclerView and an ImageView, passing both to
 * ImageRecyclerBinding2 and keeping the root as rootLayout. Three slots are mapped: the root in 0,
 * then the two ids in 1 and 2. No variables are bound, so mDirtyFlags alone records whether a
 * rebind is pending: invalidateAll sets it to 1 and executeBindings sets it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import tv.danmaku.ijk.media.player.R;

public class RecyclerImageBinding3 extends ImageRecyclerBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both slots must stay below the 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(2131362491, 2);
    }

    @NonNull
    public final FrameLayout rootLayout;
    public long mDirtyFlags;

    public RecyclerImageBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerImageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is reversed from slot order: slot 2, the ImageView, goes first and
        // slot 1, the recycler view, goes second.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (CommonRecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        rootLayout = (FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with 1 and requests a rebind.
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
            // Read under the same lock that the writers use.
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
        // No view is bound, so a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
