/*
 * Binds a layout rooted at a FrameLayout that holds an SVGA animation view, two image views, two
 * linear layouts and a text view, with no variables or observed fields. The constructor maps seven
 * slots, passes the typed views to SvgaGiftBinding, and calls invalidateAll. executeBindings only
 * clears the dirty mask.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class SvgaGiftBindingImpl extends SvgaGiftBinding {

    /**
     * Keys are layout view ids and values are slots 1 to 6. Slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    @NonNull
    public final FrameLayout mRootView;

    /**
     * Holds 1 while a rebind is pending and 0 afterwards. It is guarded by the instance lock.
     */
    public long mDirtyFlags;

    @Override
    public void invalidateAll() {
        // The flag is set under the lock and the rebind is requested after the lock is released.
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

    public SvgaGiftBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // Seven slots are needed: the root plus six ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, SvgaGiftBindingImpl.sViewIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewIds.
    private SvgaGiftBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view, final Object[] bindings) {
        // Arguments follow the superclass order, so slots 6 and 5 (the ImageView arguments) come
        // first and the SVGAImageView comes from slot 4. Each cast must match the view at that
        // slot's id.
        super(component, view, 0, (ImageView)bindings[6], (ImageView)bindings[5], (LinearLayout)bindings[1],
                (LinearLayout)bindings[2], (SVGAImageView)bindings[4], (LargerSizeTextView)bindings[3]);
        this.mRootView = (FrameLayout)bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then records this binding
        // on it.
        this.mRootView.setTag((Object)null);
        // Every bit stays set until invalidateAll narrows the mask to 1.
        this.mDirtyFlags = -1;
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        (sViewIds = new SparseIntArray()).put(2131362701, 1);
        SvgaGiftBindingImpl.sViewIds.put(2131362703, 2);
        SvgaGiftBindingImpl.sViewIds.put(2131363396, 3);
        SvgaGiftBindingImpl.sViewIds.put(2131363126, 4);
        SvgaGiftBindingImpl.sViewIds.put(2131362378, 5);
        SvgaGiftBindingImpl.sViewIds.put(2131362370, 6);
    }
}
