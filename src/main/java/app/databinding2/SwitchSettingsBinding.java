/*
 * Binds a settings screen made of a title bar, a switch and two copies of one included layout,
 * each copy with its own binding. mapBindings uses includedLayouts to bind the two includes inside
 * the view at slot 1 into slots 2 and 3, and viewIdMap to place the title bar and switch in slots
 * 4 and 5. The two include bindings are observed as local fields 0 and 1, so a change in either
 * sets its own dirty bit through onFieldChange. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding's own state and then pass the
 * call on to both includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class SwitchSettingsBinding extends ContainedSwitchTitleBinding {

    /**
     * Describes the includes: six slots in total, and under the view at slot 1 two instances of
     * the same layout bound into slots 2 and 3. Both entries share one layout id, so both include
     * bindings are of one type.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // The 6 must match the count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, 
            new String[] {"item_preference", "item_preference"},
            new int[] {2, 3},
            new int[] {2131558754, 2131558754});
        viewIdMap = new android.util.SparseIntArray();
        // These ids cover only the plain views; the includes are located through the table above.
        viewIdMap.put(2131363548, 4);
        viewIdMap.put(2131363129, 5);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout containerLayout;
    @NonNull
    public final android.widget.LinearLayout innerLayout;

    public SwitchSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private SwitchSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 tells the superclass that two local fields, ids 0 and 1, are observed; these are
        // the includes routed in onFieldChange. Slots 3 and 2 hold binding objects rather than
        // views because mapBindings binds the included layouts itself.
        super(bindingComponent, root, 2
            , (app.databinding2.ImageTwoTextBinding) bindings[3]
            , (app.databinding2.ImageTwoTextBinding) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[4]
            );
        // Slot 0 is the root frame; slot 1 is the linear parent that holds both includes.
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Bits 0x1 and 0x2 stay clear because the includes are
                // invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        // Without these calls the included views would not be marked stale by a full invalidate.
        includedFirst.invalidateAll();
        includedSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include counts as pending for this binding too.
        if (includedFirst.hasPendingBindings()) {
            return true;
        }
        if (includedSecond.hasPendingBindings()) {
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
        // Each include gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includedFirst.setLifecycleOwner(lifecycleOwner);
        includedSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includedFirst and 1 is includedSecond. Any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedData((app.databinding2.ImageTwoTextBinding) object, fieldId);
            case 1 :
                return onChangeIncludedLock((app.databinding2.ImageTwoTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change to the include as a whole. It sets bit 0x1 and returns true
     * so a rebind follows, and any other field id is ignored. For example, flags at 0x4 become
     * 0x5.
     */
    private boolean onChangeIncludedData(ImageTwoTextBinding Included, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the other include with bit 0x2: flags at 0x4 become 0x6, and after a change in
     * both includes they are 0x7.
     */
    private boolean onChangeIncludedLock(ImageTwoTextBinding Included, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Own flags are cleared first. Then each include runs its own pending bindings,
        // includedFirst before includedSecond.
        executeBindingsOn(includedFirst);
        executeBindingsOn(includedSecond);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedFirst
        flag 1 (0x2L): includedSecond
        flag 2 (0x4L): null
    flag mapping end*/
}
