/*
 * Builds the comment-keyboard binding from an inflated view tree and tracks whether a rebind is
 * pending. The public constructor has mapBindings collect the root and six id-mapped views into a
 * seven-slot array, and the private constructor casts each slot into its field. No variables are
 * bound, so executing bindings only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.widget.CommunityCommentKeyboard;

import tv.danmaku.ijk.media.player.R;

public class CommunityCommentKeyboardBindingImpl extends CommunityCommentKeyboardBinding {
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is kept for the root, so
     * the values run from 1 to 6.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Nonzero while a rebind is pending; read and written only inside synchronized(this).
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362598, 1);
        viewIdMap.put(2131363090, 2);
        viewIdMap.put(R.id.recycler_view, 3);
        viewIdMap.put(2131362579, 4);
        viewIdMap.put(2131363320, 5);
        viewIdMap.put(2131362549, 6);
    }

    public CommunityCommentKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // Receives the views found by mapBindings, indexed as in viewIdMap (0 is the root).
    private CommunityCommentKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CommunityCommentKeyboard) bindings[6], (LinearLayout) bindings[4],
                (LinearLayout) bindings[1], (KPSwitchRootFrameLayout) bindings[0], (CommonRecyclerView) bindings[3],
                (Space) bindings[2], (TextView) bindings[5]);
        // Sets every bit before invalidateAll narrows it to 1, so the binding counts as pending
        // from construction on.
        dirtyFlags = -1L;
        // Clears the root's tag before setRootTag stores this binding on it.
        this.switchRoot.setTag(null);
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings returns false until the next
            // invalidateAll.
            dirtyFlags = 0L;
        }
    }
}
