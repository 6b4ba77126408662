/*
 * Binds a share card layout whose RelativeLayout root holds a title bar, a title view, a TextView,
 * a LargerSizeTextView, a plain View and a FrameLayout. Another layout is included inside the
 * FrameLayout and bound by a nested MentionInputBinding4. The parent watches that nested binding
 * as its one local field: a change reported on it sets bit 0x1 of mDirtyFlags, while invalidateAll
 * sets 0x2. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each also act
 * on the nested binding, so both are refreshed, queried and owned together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.widget.ProfileShareCardTitleView;

public class ProfileShareCardBinding2 extends ProfileShareHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 8, the same as the bindings array. setIncludes states that the view at slot 1
        // contains one included layout, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
                , new String[]{"layout_share_feed_keyboard"}
                , new int[]{2}
                , new int[]{2131558969});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363557, 3);
        sViewsWithIds.put(2131363059, 4);
        sViewsWithIds.put(2131363266, 5);
        sViewsWithIds.put(2131361980, 6);
        sViewsWithIds.put(2131363663, 7);
    }

    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags;

    public ProfileShareCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: root in 0, the container in 1, the nested binding in 2, and the ids
        // in 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProfileShareCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched local fields, namely the nested binding. onFieldChange
        // receives it as local field 0.
        super(bindingComponent, root, 1
                , (LargerSizeTextView) bindings[6]
                , (FrameLayout) bindings[1]
                , (ProfileShareCardTitleView) bindings[4]
                , (MentionInputBinding4) bindings[2]
                , (TextView) bindings[5]
                , (TitleBar) bindings[3]
                , (View) bindings[7]);
        this.mDirtyFlags = -1L;
        // Clears the plain tags on dividerView and on the root, then setRootTag attaches this
        // binding to root.
        this.dividerView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Runs after the superclass records the owner, so the nested binding gets the same owner
        // as this one.
        this.containedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh and stays apart from the 0x1 bit that a nested change sets.
            mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated before requestRebind, so it is also dirty when the
        // rebind runs.
        containedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nested work counts too. For example, with this binding's flags at 0, the result is still
        // true while the nested binding is dirty.
        if (containedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included input layout
        switch (localFieldId) {
            case 0:
                return onChangeIncludeInput((MentionInputBinding4) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks this binding dirty. For example, flags 0 become 0x1 and the method
     * returns true, while any other id leaves the flags unchanged and returns false.
     */
    private boolean onChangeIncludeInput(MentionInputBinding4 IncludeInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work after clearing this one's flags, so the included
        // layout is updated in the same pass.
        executeBindingsOn(containedBinding);
    }
}
