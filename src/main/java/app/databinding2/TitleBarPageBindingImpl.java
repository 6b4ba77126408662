/*
 * Binds a layout rooted at a LinearLayout that holds a title bar, a text view and a FrameLayout
 * container, with no variables or observed fields. The constructor maps four slots, passes the
 * views to TitleContentBinding, and calls invalidateAll. A rebind only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class TitleBarPageBindingImpl extends TitleContentBinding {

    /**
     * Keys are layout view ids and values are slots 1 to 3. Slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    @NonNull
    public final LinearLayout mRootView;
    /**
     * Holds 1 while a rebind is pending and 0 afterwards. It is accessed under the instance lock.
     */
    public long mDirtyFlags;

    static {
        (sViewIds = new SparseIntArray()).put(2131363548, 1);
        TitleBarPageBindingImpl.sViewIds.put(2131363513, 2);
        TitleBarPageBindingImpl.sViewIds.put(com.pelrotia.zhiqiu.R.id.settings_container, 3);
    }

    @Override
    public void invalidateAll() {
        // The write is under the lock so it cannot interleave with executeBindings clearing the
        // mask.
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

    public TitleBarPageBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // Four slots are needed: the root plus three ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, TitleBarPageBindingImpl.sViewIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewIds.
    private TitleBarPageBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view, final Object[] bindings) {
        // Slots are passed in reverse: 3 (FrameLayout), 2 (TextView), then 1 (TitleBar).
        super(component, view, 0, (FrameLayout)bindings[3], (TextView)bindings[2], (TitleBar)bindings[1]);
        this.mRootView = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings read before setRootTag stores this binding on the root.
        this.mRootView.setTag((Object)null);
        // Every bit stays set until invalidateAll narrows the mask to 1.
        this.mDirtyFlags = -1;
        this.setRootTag(view);
        this.invalidateAll();
    }
}
