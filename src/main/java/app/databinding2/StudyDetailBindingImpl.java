/*
 * Binds a layout whose root LinearLayout includes two child layouts, and coordinates them with
 * this parent. mapBindings fills six slots: the root, the two included bindings in slots 1 and 2,
 * and three views from sViewIds. Both included bindings are observed as local fields: field 0 sets
 * bit value 1 and field 1 sets bit value 2, while value 4 marks a full invalidation. Invalidation,
 * pending checks, execution and the lifecycle owner are passed from this binding to topBinding and
 * then to bottomBinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class StudyDetailBindingImpl extends ContainedItemBinding {

    /**
     * Both included layouts sit inside the root (slot 0). layout_summary_study_detail fills slot 1
     * and layout_study_duration_distribution fills slot 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    @NonNull
    public final LinearLayout mRootView;
    /**
     * Value 1 means the summary include changed, 2 means the distribution include changed, and 4
     * means a full invalidation. For example, a summary change and then a distribution change give
     * 3, and invalidateAll then replaces that with 4.
     */
    public long mDirtyFlags;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[] { "layout_summary_study_detail", "layout_study_duration_distribution" }, new int[] { 1, 2 }, new int[] { 2131558988, 2131558973 });
        (sViewIds = new SparseIntArray()).put(2131362499, 3);
        StudyDetailBindingImpl.sViewIds.put(2131363507, 4);
        StudyDetailBindingImpl.sViewIds.put(2131363488, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Each child is invalidated after the lock is released, and each schedules its own rebind.
        this.topBinding.invalidateAll();
        this.bottomBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either child counts even when this mask is 0. These checks run outside
        // the lock.
        if (this.topBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The order of the cases does not matter. Ids 0 and 1 match the local field count of 2
        // given to the superclass.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeStudyDurationDistribution((ThreeLargeTextBinding)object, fieldId);
            }
            case 0: {
                return this.onChangeSummaryStudyDetail(
                        (LinearTextTripleBinding)object, fieldId);
            }
        }
    }

    private boolean onChangeSummaryStudyDetail(
            final LinearTextTripleBinding linearTextTripleBinding, final int fieldId) {
        // Only field id 0 sets value 1; any other id returns false and leaves the mask as it is.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStudyDurationDistribution(final ThreeLargeTextBinding threeLargeTextBinding, final int fieldId) {
        // Only field id 0 sets value 2; any other id returns false and no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The child bindings run right after this mask is cleared, topBinding before
        // bottomBinding.
        ViewDataBinding.executeBindingsOn(this.topBinding);
        ViewDataBinding.executeBindingsOn(this.bottomBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Both children receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.topBinding.setLifecycleOwner(lifecycleOwner);
        this.bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    public StudyDetailBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // Slots are 0 root, 1 and 2 included bindings, and 3 to 5 from sViewIds, six in all.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, StudyDetailBindingImpl.sIncludes, StudyDetailBindingImpl.sViewIds));
    }

    // Receives the views and included bindings found by mapBindings.
    private StudyDetailBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view, final Object[] bindings) {
        // A local field count of 2 reserves one observed field for each included binding.
        super(component, view, 2, (LinearTextTripleBinding)bindings[1], (ThreeLargeTextBinding)bindings[2],
                (ImageView)bindings[3], (LargerSizeTextView)bindings[5], (LargerSizeTextView)bindings[4]);
        (this.mRootView = (LinearLayout)bindings[0]).setTag((Object)null);
        // Every bit stays set until invalidateAll replaces the mask with 4.
        this.mDirtyFlags = -1;
        this.setRootTag(view);
        this.invalidateAll();
    }
}
