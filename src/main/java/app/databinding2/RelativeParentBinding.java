/*
 * Wraps an inflated layout whose root is a RelativeLayout. It finds an ImageView, a LinearLayout,
 * a FrameLayout and an inner RelativeLayout by id and passes them to ImageLayoutBinding2.
 * Construction maps the views, clears the root's tag, stores this binding on root and schedules a
 * rebind. The dirty flag is the only state, and the bind step only resets it.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tv.danmaku.ijk.media.player.R;

public class RelativeParentBinding extends ImageLayoutBinding2 {

    /**
     * Slot 1 is keyed by R.id.parent from the imported R class and slots 2 to 4 by literal ids;
     * slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(2131362657, 2);
        sViewsWithIds.put(2131362732, 3);
        sViewsWithIds.put(2131362345, 4);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    public RelativeParentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 slots are the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RelativeParentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (ImageView) goes first and slot 1 (the inner RelativeLayout) last, matching the
        // superclass parameter order; slot 1 is a different view from the root in slot 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
