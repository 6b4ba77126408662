/*
 * Binds a layout whose RelativeLayout root holds a title bar, two LargerSizeTextViews and a
 * LinearLayout, passing those four to TitleLabelsBinding and keeping the root as mboundView0.
 * mapBindings fills five slots: root in 0 and the four ids in 1 to 4. No variables or observed
 * fields exist, so mDirtyFlags alone tracks rebinds. invalidateAll sets it to 1 and
 * executeBindings sets it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galravan.radar.core.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class TipTitleBinding extends TitleLabelsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 come from these ids, with slot 0 as the root, which gives the array size of
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(R.id.tip, 2);
        sViewsWithIds.put(2131363235, 3);
        sViewsWithIds.put(2131362632, 4);
    }

    public long mDirtyFlags;
    @NonNull
    public final RelativeLayout mboundView0;

    public TipTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TipTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are both LargerSizeTextView, so their order here decides which superclass
        // field gets which view. Swapping them would still compile.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (LargerSizeTextView) bindings[3]
                , (LargerSizeTextView) bindings[2]
                , (TitleBar) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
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
            // Read under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were passed to the superclass, so no change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass only resets the flag, since nothing is bound to the views.
            mDirtyFlags = 0;
        }
    }
}
