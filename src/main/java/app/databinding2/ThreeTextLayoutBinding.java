/*
 * Binds a LinearLayout root containing a nested LinearLayout and three TextViews, looked up by id
 * into slots 1 to 4. They are passed to LinearTextsBinding4 as slot 1 first, then the text views
 * from slots 4, 2 and 3. The private constructor stores the root, clears its tag and attaches the
 * binding. invalidateAll then requests a rebind, whose executeBindings just clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ThreeTextLayoutBinding extends LinearTextsBinding4  {

    @Nullable
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        // Slot 1 is the nested LinearLayout; slots 2 to 4 are TextViews.
        indexByViewId.put(2131362609,1);
        indexByViewId.put(2131363264,2);
        indexByViewId.put(2131363505,3);
        indexByViewId.put(2131363212,4);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public  final LinearLayout rootLayout;

    public ThreeTextLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, indexByViewId));
    }

    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private ThreeTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
               (LinearLayout) bindings[1],
               (TextView) bindings[4],
               (TextView) bindings[2],
               (TextView) bindings[3]
              );
            this.rootLayout = (android.widget.LinearLayout)bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings returns true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
         boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this returns false and never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view updates come before this reset, because there are no variables or fields to
            // push into the views.
            dirtyFlags = 0;
        }
    }
}
