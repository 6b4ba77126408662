/*
 * Binds a layout rooted at a LinearLayout with four mapped views and no variables or observed
 * fields. The constructor maps five slots, passes the typed views to MentionInputBinding3, and
 * calls invalidateAll to schedule the first rebind. executeBindings only resets the dirty mask.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

public class MentionInputBindingImpl extends MentionInputBinding3 {

    /**
     * Keys are layout view ids and values are slots 1 to 4. Slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    @NonNull
    public final LinearLayout mRootView;
    /**
     * Holds 1 while a rebind is pending and 0 once executeBindings has run. It is guarded by the
     * instance lock.
     */
    public long mDirtyFlags;

    static {
        (sViewIds = new SparseIntArray()).put(2131362462, 1);
        MentionInputBindingImpl.sViewIds.put(2131362125, 2);
        MentionInputBindingImpl.sViewIds.put(2131363187, 3);
        MentionInputBindingImpl.sViewIds.put(2131362611, 4);
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock and the rebind is requested outside it.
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

    public MentionInputBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // Five slots are needed: the root plus four ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, MentionInputBindingImpl.sViewIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewIds.
    private MentionInputBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view, final Object[] bindings) {
        // Arguments follow the superclass order, so slot 2, the MentionEditText, comes first and
        // slot 1 second. Each cast must match the view at that slot's id.
        super(component, view, 0, (MentionEditText)bindings[2], (ImageView)bindings[1], (FrameLayout)bindings[4],
                (LargerSizeTextView)bindings[3]);
        mRootView = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings read; setRootTag then attaches this binding to the view.
        this.mRootView.setTag((Object)null);
        // Every bit stays set until invalidateAll narrows the mask to 1.
        this.mDirtyFlags = -1;
        this.setRootTag(view);
        this.invalidateAll();
    }
}
