/*
 * Binds a screen layout that includes a nested layout, here a CropConfirmViewBinding held as
 * titleBarBinding. It forwards invalidation, pending checks, lifecycle owner and bind execution to
 * that child. The child is the single observed local field, at index 0, so a change reported by it
 * sets bit 0x1 in this binding's dirty flag. invalidateAll sets 0x2 and also invalidates the
 * child. executeBindings clears the flags and then runs the child's pending bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class UcropActivityBinding extends RootContainerBinding {

    /**
     * Describes the include inside the root view: the layout named ucrop_confirm_view becomes a
     * child binding stored in slot 2.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 is the total slot count and must match the count passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"ucrop_confirm_view"},
            new int[] {2},
            new int[] {2131559141});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 3 come from ids, slot 2 from the include and slot 0 is the root, so all four
        // slots are filled.
        sViewsWithIds.put(2131362712, 1);
        sViewsWithIds.put(2131362565, 3);
    }

    public UcropActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UcropActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving index 0 for the included binding that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (CropConfirmViewBinding) bindings[2]
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // bottomContainer is a superclass field; its tag is cleared here, while the root
        // LinearLayout in slot 0 goes to the superclass.
        this.bottomContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child's own flags are reset too, so both layouts rebind.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here, even when this binding's own flag
        // is 0.
        if (titleBarBinding.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included layout follows the same lifecycle as this one.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarBinding((CropConfirmViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For fieldId 0 it sets bit 0x1 and returns true; any other fieldId returns false and leaves
     * the flag as it is.
     */
    private boolean onChangeTitleBarBinding(CropConfirmViewBinding TitleBarBinding, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after the flag is cleared and outside the lock.
        executeBindingsOn(titleBarBinding);
    }
    // dirty flag: 0x1L titleBarBinding, 0x2L whole layout
    public long mDirtyFlags = 0xffffffffffffffffL;
}
