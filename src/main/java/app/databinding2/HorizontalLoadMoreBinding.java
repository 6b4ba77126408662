/*
 * Wires two views of an inflated layout into the base binding's fields and keeps a single dirty
 * bit. Construction sets the bit and schedules a rebind, and executeBindings clears it without
 * touching the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.widget.HorizontalLeftLoadMoreView;

import lib.app.core.databinding.FragmentStudyRecordChartBinding;

/**
 * Binding of layout fragment_study_record_chart: the root is slot 0, then the views of
 * FragmentStudyRecordChartBinding in constructor order (ids chart_view, study_time_text).
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class HorizontalLoadMoreBinding extends FragmentStudyRecordChartBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        // Filled once at class load, so the table is never null when the constructors read it,
        // despite the annotation.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.chart_view, 1);
        sViewIds.put(R.id.study_time_text, 2);
    }

    public HorizontalLoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 and 2 for the views whose ids sViewIds maps to them; for
        // example, the view with id study_time_text lands in bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private HorizontalLoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout's view at that id has another type.
        super(bindingComponent, root, 0,
                (HorizontalLeftLoadMoreView) bindings[1],
                (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
