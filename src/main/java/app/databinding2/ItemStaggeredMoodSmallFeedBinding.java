/*
 * Wires the small mood card. mapBindings fills four slots from an include table and an id map, and
 * the superclass receives the image view, the container and the included mood-info binding. Each
 * full invalidate, pending-work check and rebind here first handles this binding's own flag, then
 * passes on to that included binding, so both refresh together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

/**
 * Binding of contained_card and item_staggered_mood_small_feed, the small mood card: the card container
 * (tagged binding_2, holding layout_mood_info_small_view included as includedLayout) and the selection
 * badge image; no variables.
 */
public class ItemStaggeredMoodSmallFeedBinding extends ContainedCardBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots; the constructor reads slots 1 to 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The view in slot 2 hosts layout_mood_info_small_view, whose binding is stored in slot 1.
        sIncludes.setIncludes(2, new String[]{"layout_mood_info_small_view"}, new int[]{1},
                new int[]{R.layout.layout_mood_info_small_view});
        sViewsWithIds = new SparseIntArray();
        // image_view is found by id rather than by a binding tag and goes into slot 3.
        sViewsWithIds.put(R.id.image_view, 3);
    }

    public long mDirtyFlags = -1L;

    public ItemStaggeredMoodSmallFeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemStaggeredMoodSmallFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local field ids; the casts follow the superclass order of image,
        // container and included binding, and a view of another class in a slot throws
        // ClassCastException.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (FrameLayout) bindings[2],
                (FeedItemBinding) bindings[1]);
        root.setTag(null);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it.
            mDirtyFlags = 0x2L;
        }
        // Marks the included binding dirty as well, so a full invalidate also reaches the
        // mood-info views.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when this flag is 0 but the included binding still has work pending.
        return includedLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports false for every id.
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
        // Runs the included binding's pending work in the same pass, after this binding's flag is
        // cleared.
        executeBindingsOn(includedLayout);
    }
}
