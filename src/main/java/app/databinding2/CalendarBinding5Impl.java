/*
 * Binds calendar5 to CalendarBinding5. mapBindings fills five slots: the root in 0, then the left
 * frame, right frame, month calendar and title in slots 1 to 4. The superclass receives those four
 * views, and the constructor marks the binding dirty. No variable or observable is bound, so
 * executeBindings only resets the flags that invalidateAll set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;
import com.necer.calendar.MonthCalendar;

/**
 * Binding of calendar5: the month calendar of shared plans with its title and the two arrow
 * frames, with no variables.
 */
public class CalendarBinding5Impl extends CalendarBinding5 {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_frame, 1);
        sViewsWithIds.put(R.id.right_frame, 2);
        sViewsWithIds.put(R.id.calendar, 3);
        sViewsWithIds.put(R.id.title_text, 4);
    }

    /**
     * Non-zero while a rebind is due; the initial -1 lasts only until the constructor's
     * invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public CalendarBinding5Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CalendarBinding5Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2],
                (MonthCalendar) bindings[3], (TextView) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with hasPendingBindings and executeBindings, which read and clear the
        // same field.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist here, so every id is reported as not handled.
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
    }
}
