/*
 * Binds a layout whose root is a RelativeLayout with eight mapped views and no variables or
 * observed fields. The constructor maps nine slots, passes the typed views to ContentInfoBinding,
 * and calls invalidateAll to schedule a first rebind. A rebind only clears mDirtyFlags, so the
 * instance works as a typed holder for the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.JoinStatusButton;

public class ExpandableJoinBindingImpl extends ContentInfoBinding {

    /**
     * Keys are layout view ids and values are slot indexes 1 to 8. Slot 0 is kept for the root
     * view.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362884, 1);
        sViewIds.put(2131363312, 2);
        sViewIds.put(2131363275, 3);
        sViewIds.put(2131362628, 4);
        sViewIds.put(2131363279, 5);
        sViewIds.put(2131362674, 6);
        sViewIds.put(2131363360, 7);
        sViewIds.put(2131362343, 8);
    }

    /**
     * Holds 1 while a rebind is pending and 0 after executeBindings. It is accessed under the
     * instance lock.
     */
    public long mDirtyFlags;

    @Override
    public void invalidateAll() {
        // Setting the flag under the lock keeps it from racing with executeBindings; requestRebind
        // runs after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public ExpandableJoinBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // Nine slots are needed: the root plus the eight ids in sViewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, ExpandableJoinBindingImpl.sViewIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewIds.
    private ExpandableJoinBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view, final Object[] bindings) {
        // Slot 0, the root, goes to the superclass as a RelativeLayout argument instead of into a
        // root field of this class. Each cast must match the view at that slot's id.
        super(component, view, 0, (ImageView) bindings[8], (LinearLayout) bindings[4], (LinearLayout) bindings[6],
                (LargerSizeTextView) bindings[1], (RelativeLayout) bindings[0], (JoinStatusButton) bindings[3],
                (ExpandableTextView) bindings[5], (TextView) bindings[2], (TextView) bindings[7]);
        // Clears the tag on headerLayout, a superclass field; this class keeps no root field of
        // its own.
        this.headerLayout.setTag((Object)null);
        // Every bit stays set until invalidateAll narrows the mask to 1.
        this.mDirtyFlags = -1;
        this.setRootTag(view);
        this.invalidateAll();
    }
}
