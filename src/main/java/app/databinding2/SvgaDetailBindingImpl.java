/*
 * Collects seventeen slots, the root and sixteen views, and passes the views in slot order to the
 * SvgaDetailBinding constructor. With no id map, mapBindings can only fill these slots from the
 * views' binding tags. One dirty bit tracks a pending pass: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

/**
 * Binding of svga_detail, one voice message of the IM chat (ItemAudioMessageModel): avatar, name, date,
 * the voice bubble with its animation, duration and red point, send status and the notice row; views by
 * their binding tags (slots 1 to 16), no variables.
 */
public class SvgaDetailBindingImpl extends SvgaDetailBinding {

    /**
     * -1 until the constructor's invalidateAll sets only bit 0.
     */
    public long mDirtyFlags = -1L;

    public SvgaDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 17 is one more than the highest tag index, 16; the null id map means no
        // lookup by view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, null));
    }

    private SvgaDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 and 9 are Space views and slot 16 is a plain View; a slot holding a view of a
        // different class fails here with ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (RelativeLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6],
                (ProgressBar) bindings[7], (Space) bindings[8], (Space) bindings[9], (SVGAImageView) bindings[10],
                (TextView) bindings[11], (LargerSizeTextView) bindings[12], (HtmlTextView) bindings[13],
                (TextView) bindings[14], (LargerSizeTextView) bindings[15], (View) bindings[16]);
        ((View) bindings[0]).setTag(null);
        // The root slot's plain tag was cleared just above; setRootTag now attaches this binding
        // to root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the sole flag; the lock pairs this write with the reads in
            // hasPendingBindings and executeBindings.
            mDirtyFlags = 0x1L;
        }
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
            // Back to 0 once the pass runs; a later invalidateAll raises it again.
            mDirtyFlags = 0;
        }
    }
}
