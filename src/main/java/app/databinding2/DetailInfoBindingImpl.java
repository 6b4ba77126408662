/*
 * Fills the nineteen view fields of DetailInfoBinding2 from a layout whose views are found only by
 * their binding tags, and keeps a dirty flag with nothing to bind. The public constructor asks
 * mapBindings for 20 slots and passes slots 1 to 19 to the superclass in index order. It then
 * clears the tag on slot 0, attaches the binding to the root and invalidates. The rebind that
 * follows only clears mDirtyFlags under the lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

/**
 * Binding of detail_info, one shared-profile card of the IM chat (IMShareUserCardModel): avatar, name,
 * date, the card with the shared user's avatar, title and subtitle, send status and the notice row; views
 * by their binding tags (slots 1 to 19), no variables.
 */
public class DetailInfoBindingImpl extends DetailInfoBinding2 {

    /**
     * All bits are set until the constructor's invalidateAll reduces the value to 1.
     */
    public long mDirtyFlags = -1L;

    public DetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus nineteen tagged views. The id table is null, so a view is
        // reached only through its binding tag, and an untagged view leaves its slot empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, null));
    }

    private DetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes line up with the superclass parameters one for one. Each cast must match
        // that view's class in the layout, or a ClassCastException ends construction.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (FrameLayout) bindings[5], (LinearLayout) bindings[6],
                (LinearLayout) bindings[7], (LinearLayout) bindings[8], (ProgressBar) bindings[9], (Space) bindings[10],
                (Space) bindings[11], (TextView) bindings[12], (TextView) bindings[13],
                (LargerSizeTextView) bindings[14], (LargerSizeTextView) bindings[15], (HtmlTextView) bindings[16],
                (LargerSizeTextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19]);
        ((View) bindings[0]).setTag(null);
        // Runs after slot 0's tag is cleared and before invalidateAll, so the first rebind is
        // requested for a fully wired binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true, but no variable is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so the rebind consists of zeroing the flags.
            mDirtyFlags = 0;
        }
    }
}
