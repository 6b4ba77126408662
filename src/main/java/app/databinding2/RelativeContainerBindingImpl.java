/*
 * Wires a RelativeLayout root to one included child binding and one plain view. mapBindings uses
 * sIncludes to bind the included layout into slot 1 and sViewsWithIds to find header in slot 2,
 * and the constructor passes slots 2, 0 and 1 to the parent. invalidateAll, hasPendingBindings and
 * executeBindings each forward to layoutPostedit, so the child is dirtied, checked and rebound
 * along with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

/**
 * Binding of relative_container, the mood card page of a feed's media pager: the mood card
 * (layout_mood_info_view included as layoutPostedit) in the RelativeLayout root (rlMain), under the
 * view that takes the card's taps (layoutHead); no variables.
 */
public class RelativeContainerBindingImpl extends RelativeContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots are used: the root is 0, the include is 1 and header is 2. The include is
        // declared under slot 0, the root, with its layout tag and layout id in matching array
        // positions.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_mood_info_view"}, new int[]{1},
                new int[]{R.layout.layout_mood_info_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
    }

    public long mDirtyFlags = -1L;

    public RelativeContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RelativeContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[2], (RelativeLayout) bindings[0],
                (PostEditBinding) bindings[1]);
        rlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Dirties the included binding too, so its views rebind on the next pass.
        layoutPostedit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child keeps the whole binding pending even when this flag is zero.
        return layoutPostedit.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unlike the other bindings, this rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutPostedit);
    }
}
