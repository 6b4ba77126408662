/*
 * Binds a layout whose root is a RelativeLayout to the ViewPagerTabBinding fields, which include a
 * FrameLayout and a CommonViewPager. The public constructor maps the tree into an eight-slot
 * array, partly by tag and partly by id. The private constructor passes slots 1 to 7 to the
 * superclass and keeps slot 0 as rootLayout. With no variables or observed fields, dirtyFlags is
 * the only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings tests
 * it, each under the object's lock.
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

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.CommonViewPager;

public class ViewPagerBinding2 extends ViewPagerTabBinding {
    @Nullable
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slots 2 to 7 come from view ids. Slots 0 (the root) and 1 (the frame layout) are not
        // listed and are filled from view tags.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.line, 2);
        viewIndexes.put(R.id.view_pager, 3);
        viewIndexes.put(R.id.empty, 4);
        viewIndexes.put(R.id.tips_layout, 5);
        viewIndexes.put(R.id.tips_text, 6);
        viewIndexes.put(R.id.layout_preview, 7);
    }

    public ViewPagerBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        // 8 is the array length, covering slots 0 to 7.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIndexes));
    }

    // Receives the mapped views so they can be handed to the superclass constructor
    private ViewPagerBinding2(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Slot 6, from tips_text, is passed before slot 5, from tips_layout, and both are cast to
        // TextView, so the argument order does not follow the slot numbers.
        super(component, view, 0, (FrameLayout) bindings[1], (View) bindings[2], (CommonViewPager) bindings[3],
              (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (View) bindings[7]);
        // frameLayout is a superclass field, so its tag can only be cleared once super has
        // assigned it; clearing it here and on the root removes the markers used to find those
        // views during mapping.
        frameLayout.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Runs last so the binding is fully built before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
