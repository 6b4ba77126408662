/*
 * Binds a LinearLayout root with a plain View and three LargerSizeTextViews. They are passed to
 * ViewTextTripleBinding as the View from slot 2, followed by the text views from slots 3, 1 and 4.
 * One id comes from an imported R class and the others are literals. mapBindings fills a five-slot
 * array, and invalidateAll at the end of construction raises the dirty bit that executeBindings
 * resets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.huawei.updatesdk.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ThreeTextBinding5 extends ViewTextTripleBinding  {

    @Nullable
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        indexByViewId.put(2131363193,1);
        // The view in slot 2 is cast only to View, so any widget type with this id is accepted.
        indexByViewId.put(R.id.divider,2);
        indexByViewId.put(2131363192,3);
        indexByViewId.put(2131363580,4);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public  final LinearLayout rootLayout;

    public ThreeTextBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, indexByViewId));
    }

    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private ThreeTextBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three text views arrive as slots 3, 1 and 4. They share a type, so the compiler
        // would not catch a reordering here.
        super(bindingComponent, root, 0,
               (View) bindings[2],
               (LargerSizeTextView) bindings[3],
               (LargerSizeTextView) bindings[1],
               (LargerSizeTextView) bindings[4]
              );
            this.rootLayout = (android.widget.LinearLayout)bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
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
            // Nonzero means a rebind has been requested but not run; the value is 1 after
            // construction.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
