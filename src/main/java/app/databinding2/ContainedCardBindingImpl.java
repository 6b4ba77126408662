/*
 * Builds the draft-card binding with one nested binding: sIncludes tells mapBindings to bind the
 * included mood layout into slot 1, and sViewsWithIds puts three id-matched views in slots 2 to 4.
 * invalidateAll, hasPendingBindings and executeBindings each pass through to the nested binding,
 * so dirtying, checking or running the parent also covers the included layout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

/**
 * Binding of item_feed_draft, the draft box's mood draft card: the mood card (layout_mood_info_small_view
 * included as containedBinding) over the row with the draft's date and its delete icon; no variables.
 */
public class ContainedCardBindingImpl extends ContainedCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 5 to match the binding count; setIncludes says the root, slot 0, holds one include
        // whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_mood_info_small_view"}, new int[]{1},
                new int[]{R.layout.layout_mood_info_small_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_container, 2);
        sViewsWithIds.put(R.id.text_view, 3);
        sViewsWithIds.put(R.id.image_view, 4);
    }

    public long mDirtyFlags = -1L;

    public ContainedCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContainedCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here, unlike the flat bindings; the FeedItemBinding cast fails if
        // mapBindings built a binding of another class for the include.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (LinearLayout) bindings[2],
                (FeedItemBinding) bindings[1], (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending, since hasPendingBindings only tests for
            // nonzero.
            mDirtyFlags = 0x2L;
        }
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
        // Runs the included binding's pending work after the parent's own flags are cleared.
        executeBindingsOn(containedBinding);
    }
}
