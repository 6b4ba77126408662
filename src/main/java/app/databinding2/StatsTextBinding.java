/*
 * Binds a stats row whose root is a LinearLayout with two number texts and two name texts. The
 * constructor passes the four TextViews to FourTextBinding and schedules a pass. Nothing is bound
 * to them, so the dirty flag only tracks whether a pass is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class StatsTextBinding extends FourTextBinding {

    /**
     * Number texts take slots 1 and 2, name texts slots 3 and 4; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.databinding2.R.id.first_number_text, 1);
        sViewsWithIds.put(app.databinding2.R.id.second_number_text, 2);
        sViewsWithIds.put(app.databinding2.R.id.first_name_text, 3);
        sViewsWithIds.put(app.databinding2.R.id.second_name_text, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public StatsTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private StatsTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the names first, so slots 3 and 4 come before slots 1 and 2.
        // Swapping them would show names where numbers belong.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones start value becomes 0x1 here, and a first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
