/*
 * A binding for a scrollable share card: a NestedScrollView root holds a body LinearLayout that
 * includes two child layouts, plus a Space found by id. The static block tells mapBindings where
 * the includes go, and the constructor passes both child bindings and the views to
 * SpacedContainerBinding. The two child bindings are observed local fields 0 and 1, and their
 * notifications set bits 1 and 2 of mDirtyFlags, while invalidateAll sets bit 4. Execution,
 * pending checks, invalidation and the lifecycle owner are all passed on to both children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ShareCardBinding extends SpacedContainerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bit value 1 means the header child changed, 2 means the footer child changed, and 4 means a
     * full invalidation.
     */
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final NestedScrollView scrollRoot;

    static {
        // Five slots: 0 root, 1 body layout, 2 and 3 the includes, 4 the Space from the id map.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        // The includes sit under the view in slot 1, fill slots 2 and 3 in the order of the names,
        // and use the layout ids in the last array.
        includedLayouts.setIncludes(1, new String[]{"study_share_card", "layout_common_share_view"}, new int[]{2, 3}, new int[]{2131559117, 2131558862});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // This is the only id-mapped view, placed in the last slot.
        sparseIntArray.put(2131363083, 4);
    }

    public ShareCardBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ShareCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // A local field count of 2 reserves observed fields for the two child bindings, which are
        // passed before the body layout and the Space.
        super(dataBindingComponent, view, 2, (StudyShareCardBinding) bindings[3], (CommonShareViewBinding) bindings[2], (LinearLayout) bindings[1], (Space) bindings[4]);
        this.mDirtyFlags = -1;
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // bodyLayout, a field of the parent, hosts the includes and has its tag cleared like the
        // root's.
        this.bodyLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Own flags are cleared first, then each child runs its own pending bindings, header
            // before footer.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is dropped before the children are queried; either child having work makes
            // the whole card pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Both children are invalidated before requestRebind, so the scheduled pass finds all
            // three dirty.
            this.mDirtyFlags = 4;
        }
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeHeaderBinding((StudyShareCardBinding) object, fieldId);
        }
        // Local field 0 is the header and 1 the footer; any other id returns false.
        return localFieldId != 1 ? false : onChangeFooterBinding((CommonShareViewBinding) object, fieldId);
    }

    private boolean onChangeFooterBinding(CommonShareViewBinding commonShareViewBinding, int fieldId) {
        // Only whole-object changes (fieldId 0) count; for example, flags at 0 become 2 after a
        // footer notice, and become 3 if the header then reports too.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeHeaderBinding(StudyShareCardBinding studyShareCardBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner as this binding, so their observers follow one lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; true is returned for any id.
        return true;
    }
}
