/*
 * Binds the feed audio bar layout by placing six views found by id into slots 1 to 6. It passes
 * them to AnimatedItemBinding as an ImageView, a Space, two LinearLayouts, an SVGAImageView and a
 * LargerSizeTextView. It keeps no variables: invalidateAll raises one dirty bit and requests a
 * rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout layout_feed_audio_bar: the root is slot 0, the AnimatedItemBinding views (the
 * audio bar's button, play animation and duration text) slots 1 to 6.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class FeedAudioBarBinding extends AnimatedItemBinding {

    /**
     * Maps each audio bar id to its slot. The constructor reads slots 1 to 6 in this same order.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audio_action_button, 1);
        sViewsWithIds.put(R.id.audio_spacer, 2);
        sViewsWithIds.put(R.id.audio_left_panel, 3);
        sViewsWithIds.put(R.id.audio_right_panel, 4);
        sViewsWithIds.put(R.id.audio_animation, 5);
        sViewsWithIds.put(R.id.audio_duration_text, 6);
    }

    public long mDirtyFlags = -1L;

    public FeedAudioBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus six ids. An id missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FeedAudioBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts follow the table. Slot 2 must hold a Space and slot 5 an SVGAImageView,
        // otherwise ClassCastException is thrown.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Space) bindings[2], (LinearLayout) bindings[3],
                (LinearLayout) bindings[4], (SVGAImageView) bindings[5], (LargerSizeTextView) bindings[6]);
        // Clears the root's binding tag left by the layout, then registers this binding on the
        // root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }
}
