/*
 * Binds item_feed_small to ButtonCardBinding and nests the binding of an included layout. The
 * constructor has mapBindings fill nine slots: the root in 0, the include in 1 and seven id-mapped
 * views in 2 to 8. It passes them to the superclass with one local field. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding and then on containedBinding, so
 * the include is invalidated, checked and rebound together with its host.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView;

/**
 * Binding of item_feed_small: the note card (layout_mood_info_small_view included as containedBinding in
 * frame_container), its private and review badges, and the author row with the like button; no variables.
 */
public class ButtonCardBindingImpl extends ButtonCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for all nine slots. setIncludes registers, under parent slot 0, one include tagged
        // layout_mood_info_small_view; its binding goes to slot 1 and is inflated from that
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_mood_info_small_view"}, new int[]{1},
                new int[]{R.layout.layout_mood_info_small_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.like_button, 2);
        sViewsWithIds.put(R.id.private_icon, 3);
        sViewsWithIds.put(R.id.review_icon, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.frame_container, 6);
        sViewsWithIds.put(R.id.user_container, 7);
        sViewsWithIds.put(R.id.nick_name, 8);
    }

    public long mDirtyFlags = -1L;

    public ButtonCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ButtonCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageTextButtonView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (FrameLayout) bindings[6],
                (LinearLayout) bindings[7], (FeedItemBinding) bindings[1], (TextView) bindings[8]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is bit 1, just above the one local field slot passed to the superclass.
            mDirtyFlags = 0x2L;
        }
        // Marking the include dirty too keeps its views from staying stale when the host rebinds.
        containedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are clear at this point, so the answer is whatever the include reports.
        return containedBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
        // Runs the include's pending bindings after this binding's own work, which is nothing
        // beyond clearing the flags.
        executeBindingsOn(containedBinding);
    }
}
