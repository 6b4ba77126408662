/*
 * Binds a calendar page whose root is a LinearLayout. The constructor collects the root and seven
 * id-tagged views, passes those seven to CalendarBinding's constructor, and schedules a first
 * binding pass. The layout has no variables or observed fields, so the dirty flag only records
 * that a pass is pending, and executeBindings just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CalendarBinding2 extends CalendarBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so these
     * ids fill slots 1 to 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.databinding2.R.id.go_mom_calendar, 1);
        sViewsWithIds.put(app.databinding2.R.id.goto_now, 2);
        sViewsWithIds.put(app.databinding2.R.id.water_text, 3);
        sViewsWithIds.put(app.databinding2.R.id.calendar_frame, 4);
        sViewsWithIds.put(app.databinding2.R.id.settings_text, 5);
        sViewsWithIds.put(app.databinding2.R.id.survey_layout, 6);
        sViewsWithIds.put(app.databinding2.R.id.filling_way, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public CalendarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills eight slots: the root plus the seven ids.
        // There are no included layouts, so null is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private CalendarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not in slot order. survey_layout
        // (slot 6) comes first and go_mom_calendar (slot 1) fifth. A mismatch would cast a view to
        // the wrong type or wire it to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.necer.calendar.MonthCalendar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // This runs after the field initializers, so bit 0x1 replaces the all-ones start value and
        // a first rebind is requested.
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
