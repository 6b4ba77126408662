/*
 * Binds a layout rooted at a FrameLayout that has no binding variables and no observed fields. The
 * constructor maps six view ids into slots, hands the typed views to the UserListBinding
 * constructor, and then calls invalidateAll, which schedules executeBindings. executeBindings only
 * clears mDirtyFlags, because no view is filled in here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.CircleImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import tv.danmaku.ijk.media.player.R;

public class CircleListBindingImpl extends UserListBinding {

    /**
     * Keys are layout view ids and values are slot indexes 1 to 6 in the array that mapBindings
     * returns. Slot 0 is kept for the root view.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    @NonNull
    public final FrameLayout mRootView;
    /**
     * A mask of 1 means a full rebind is pending and 0 means nothing is pending. It is read and
     * written only while holding the instance lock.
     */
    public long mDirtyFlags;

    static {
        (sViewIds = new SparseIntArray()).put(2131362630, 1);
        CircleListBindingImpl.sViewIds.put(2131363210, 2);
        CircleListBindingImpl.sViewIds.put(R.id.recycler_view, 3);
        CircleListBindingImpl.sViewIds.put(2131362499, 4);
        CircleListBindingImpl.sViewIds.put(2131363507, 5);
        CircleListBindingImpl.sViewIds.put(2131363255, 6);
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock so it cannot interleave with executeBindings clearing it.
        // The rebind request is made after the lock is released.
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

    public CircleListBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // Seven slots are needed: the root at index 0 plus the six ids in sViewIds. No include
        // table is passed.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, CircleListBindingImpl.sViewIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewIds.
    private CircleListBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view, final Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order; for example, slot 4
        // comes first as the CircleImageView. Each cast must match the view that sits at that
        // slot's id.
        super(component, view, 0, (CircleImageView)bindings[4], (FrameLayout)bindings[1], (RecyclerView)bindings[3],
                (TextView)bindings[2], (TextView)bindings[6], (LargerSizeTextView)bindings[5]);
        this.mRootView = (FrameLayout)bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then records this binding
        // on the view.
        this.mRootView.setTag((Object)null);
        // A value of -1 sets every bit, so the binding counts as dirty until invalidateAll narrows
        // the mask to 1.
        this.mDirtyFlags = -1;
        this.setRootTag(view);
        this.invalidateAll();
    }
}
