/*
 * Binds a post row by looking up nine views by id through sViewIds: a cover image, a tag
 * container, a horizontal scroller and six text views. mapBindings returns ten slots, and the
 * constructor casts slots 1 to 9 into the parent's fields in slot order and tags the LinearLayout
 * root with this binding. No variable is bound, so text and images are not set here and each
 * rebind only resets mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout item_community_content_desc (a post row of the community content manager): the
 * root is slot 0, then the views of ScrollableInfoBinding in constructor order. It declares no
 * variables, so executeBindings only clears the dirty flags.
 */
public class ScrollableInfoBindingImpl extends ScrollableInfoBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        // Ids map to slots 1 through 9 in the order the parent's constructor takes its views.
        // Inserting an id means shifting every later index and the cast that reads it.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.cover_image, 1);
        sViewIds.put(R.id.tag_container, 2);
        sViewIds.put(R.id.scroll_view, 3);
        sViewIds.put(R.id.primary_text, 4);
        sViewIds.put(R.id.first_label, 5);
        sViewIds.put(R.id.second_label, 6);
        sViewIds.put(R.id.secondary_text, 7);
        sViewIds.put(R.id.third_label, 8);
        sViewIds.put(R.id.tertiary_text, 9);
    }

    public ScrollableInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the root slot plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    private ScrollableInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // primary_text, secondary_text and tertiary_text are cast to LargerSizeTextView, while the
        // three labels are plain TextView. A cast fails if the layout uses another type.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (LinearLayout) bindings[2],
                (HorizontalScrollView) bindings[3],
                (LargerSizeTextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (LargerSizeTextView) bindings[7],
                (TextView) bindings[8],
                (LargerSizeTextView) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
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

    /**
     * Every variable id is accepted and ignored.
     */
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
