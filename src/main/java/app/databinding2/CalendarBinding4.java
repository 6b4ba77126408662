/*
 * Concrete data binding for a calendar layout. mapBindings fills a six-slot array, and the two
 * frame containers, the month calendar and the two text views go to CalendarBinding3, while the
 * root LinearLayout is kept here. There are no variables and no observed fields, so the dirty-flag
 * cycle only marks and clears state. The constructor calls invalidateAll, the requested rebind
 * runs executeBindings, and executeBindings resets the flags without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CalendarBinding4 extends CalendarBinding3 {

    /**
     * Maps view ids to slots in the array that mapBindings builds. Slot 0 is reserved for the
     * root, so these five ids take slots 1 to 5.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * Holds a bit set of pending work. A value of -1 sets every bit and 0 means nothing is
     * pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(2131363443, 1);
        viewIndexMap.put(2131362691, 2);
        viewIndexMap.put(2131363346, 3);
        viewIndexMap.put(2131362671, 4);
        viewIndexMap.put(2131362848, 5);
    }


    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CalendarBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private CalendarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[4],
                (android.widget.FrameLayout) bindings[2],
                (com.necer.calendar.MonthCalendar) bindings[5],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3],
                (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then records this binding on the
        // root view, so the binding can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is the last step, after every field is set. It marks the binding dirty and requests
        // a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
