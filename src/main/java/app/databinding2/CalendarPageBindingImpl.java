/*
 * Binds calendar_page_layout to CalendarPageBinding with three nested bindings. mapBindings fills
 * nine slots: the root in 0, the switch_text include in 1, two item_preference includes in 2 and
 * 3, and five id-mapped views in 4 to 8. The superclass gets the includes in slot order 3, 2, 1,
 * then the views, with three local fields. invalidateAll, hasPendingBindings and executeBindings
 * first handle this binding's own flags. They then fan out to headerInclude, secondInclude and
 * bottomInclude in that order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.necer.calendar.MonthCalendar;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of calendar_page_layout, the together-plan calendar dialog: the month row (left and right
 * frames, month title, today text), the month calendar, then the whole-day switch row (switch_text,
 * headerInclude), the time row and the repeat row (item_preference, secondInclude and bottomInclude);
 * no variables.
 */
public class CalendarPageBindingImpl extends CalendarPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Parent slot 0 holds all three includes. The name and layout arrays line up with the slot
        // array, so both item_preference entries inflate the same layout into separate bindings.
        sIncludes.setIncludes(0, new String[]{"switch_text", "item_preference", "item_preference"},
                new int[]{1, 2, 3},
                new int[]{R.layout.switch_text, R.layout.item_preference, R.layout.item_preference});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_frame, 4);
        sViewsWithIds.put(R.id.right_frame, 5);
        sViewsWithIds.put(R.id.calendar, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.subtitle_text, 8);
    }

    public long mDirtyFlags = -1L;

    public CalendarPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CalendarPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are cast to ImageTwoTextBinding and slot 1 to SwitchTextBinding, matching
        // the layouts registered for those slots.
        super(bindingComponent, root, 3, (ImageTwoTextBinding) bindings[3], (ImageTwoTextBinding) bindings[2],
                (SwitchTextBinding) bindings[1], (FrameLayout) bindings[4], (FrameLayout) bindings[5],
                (MonthCalendar) bindings[6], (LargerSizeTextView) bindings[7], (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is bit 3, just above the three local field slots (bits 0 to 2) passed to the
            // superclass.
            mDirtyFlags = 0x8L;
        }
        headerInclude.invalidateAll();
        secondInclude.invalidateAll();
        bottomInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits at the first include that still has work.
        return headerInclude.hasPendingBindings() || secondInclude.hasPendingBindings()
                || bottomInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Own flags are cleared before the includes run, so an invalidateAll that arrives
            // meanwhile sets them again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerInclude);
        executeBindingsOn(secondInclude);
        executeBindingsOn(bottomInclude);
    }
}
