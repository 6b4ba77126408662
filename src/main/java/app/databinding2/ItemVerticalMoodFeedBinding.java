/*
 * Wraps an inflated item_vertical_mood_feed hierarchy that contains an included layout.
 * mapBindings fills a six-slot array: the root in slot 0, the include's own binding in slot 1, and
 * the image and three text views in slots 2 to 5, all handed to ContainedStatsBinding. Lifecycle
 * calls reach the include too: invalidateAll invalidates it, hasPendingBindings also asks it, and
 * executeBindings runs it after clearing this binding's flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of item_vertical_mood_feed, a calendar day's mood note: the row with the mood icon, mood name,
 * note label and time over the small note card (item_feed_small included as includedStats); no variables.
 */
public class ItemVerticalMoodFeedBinding extends ContainedStatsBinding {

    /**
     * setIncludes(0, …) places the include inside the root view (slot 0) and puts its binding in
     * slot 1. That slot is read with a ButtonCardBinding cast; 6 is the same slot count given to
     * mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"item_feed_small"}, new int[]{1},
                new int[]{R.layout.item_feed_small});
        sViewsWithIds = new SparseIntArray();
        // The four plain views take slots 2 to 5, after the include's slot 1.
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.text_first, 3);
        sViewsWithIds.put(R.id.text_second, 4);
        sViewsWithIds.put(R.id.text_third, 5);
    }

    public long mDirtyFlags = -1L;

    public ItemVerticalMoodFeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemVerticalMoodFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super reserves one local field, which the flag layout in invalidateAll
        // relies on.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (ButtonCardBinding) bindings[1],
                (LargerSizeTextView) bindings[3], (LargerSizeTextView) bindings[4], (LargerSizeTextView) bindings[5]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 belongs to the one local field, so the whole-binding invalidation flag is bit
            // 1, 0x2.
            mDirtyFlags = 0x2L;
        }
        includedStats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includedStats.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false here, reporting that no variable id is known.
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
        // Runs the include's pending bindings after this binding's flags are cleared.
        executeBindingsOn(includedStats);
    }
}
