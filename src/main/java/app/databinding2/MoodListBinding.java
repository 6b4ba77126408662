/*
 * Binds a list layout that includes one child layout and a RecyclerView. The constructor maps the
 * root, the included binding and the recycler, then observes the child as local field 0.
 * Invalidation, pending checks, lifecycle owner and execution are each forwarded to the child, so
 * parent and child rebind together. A whole-object change in the child sets bit 0x1 and triggers a
 * rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tv.danmaku.ijk.media.player.R;

public class MoodListBinding extends IncludedRecyclerBinding {

    /**
     * Describes the include: the root (index 0) includes one layout whose binding goes into slot 1
     * of a three-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"layout_mood_info_view"}
            , new int[] {1}
            , new int[] {2131558929});
        // The recycler takes slot 2, after the include's slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public MoodListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, included binding and recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MoodListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for observing the included binding. onFieldChange
        // depends on that id.
        super(bindingComponent, root, 1
            , (app.databinding2.PostEditBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the layout's own bit. Bit 0x1, the child's bit, is set only by
                // onChangeIncludedHolder.
                mDirtyFlags = 0x2L;
        }
        // Invalidating only the parent would leave the child's views stale, so the child is marked
        // dirty too.
        includedHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, even when the parent's own
        // flags are clear.
        if (includedHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the included binding, is observed. Other ids return false, which means no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedHolder((app.databinding2.PostEditBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedHolder(app.databinding2.PostEditBinding IncludedHolder, int fieldId) {
        // Only a whole-object change marks bit 0x1 and returns true. Changes to a single field of
        // the child return false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so LiveData in the child follows the parent's lifecycle.
        includedHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared under the lock first; the child's pending bindings then run
        // outside it.
        ViewDataBinding.executeBindingsOn(includedHolder);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
