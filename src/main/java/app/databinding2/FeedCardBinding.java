/*
 * Binds a card layout with fourteen mapped views to fields of the parent class, with no bound
 * variables. The mapped views are text views, images, a bordered image view, a ShadowLayout, a
 * Space and two plain Views. Construction maps the tree once, passes the views up, keeps the
 * FrameLayout root, tags it and schedules a first pass. After that only dirtyFlags changes, and
 * always under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lihang.ShadowLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.ImageLoad9PatchWithBorderRadius;

public class FeedCardBinding extends FeedItemBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Bit 0 marks a pending pass; this class writes only -1, 1 and 0 to it.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Entries fill slots 1 to 14 in this order, but the parent constructor receives them in a
        // different order, so the map and the super call must be edited together.
        viewIds.put(2131362666, 1);
        viewIds.put(2131362464, 2);
        viewIds.put(2131363671, 3);
        viewIds.put(2131363522, 4);
        viewIds.put(2131363345, 5);
        viewIds.put(2131363274, 6);
        viewIds.put(2131363670, 7);
        viewIds.put(2131363218, 8);
        viewIds.put(2131362463, 9);
        viewIds.put(2131362133, 10);
        viewIds.put(2131362688, 11);
        viewIds.put(2131362465, 12);
        viewIds.put(2131362132, 13);
        viewIds.put(2131363085, 14);
    }

    public FeedCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: fourteen mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    private FeedCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                            Object[] bindings) {
        // Arguments come from slots 13, 10, 9, 2, 12, 1, 11, 14, 8, 6, 5, 4, 7, 3 in that order;
        // each cast must match the class the layout inflates at that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[13], (LargerSizeTextView) bindings[10], (ImageView) bindings[9], (ImageLoad9PatchWithBorderRadius) bindings[2], (ImageView) bindings[12], (FrameLayout) bindings[1], (ShadowLayout) bindings[11], (Space) bindings[14], (TextView) bindings[8], (TextView) bindings[6], (LargerSizeTextView) bindings[5], (LargerSizeTextView) bindings[4], (View) bindings[7], (View) bindings[3]);

        // -1 sets every bit, but it lasts only until invalidateAll below replaces it with 1.
        dirtyFlags = -1;
        rootLayout = (FrameLayout) bindings[0];
        // The root carried a tag used to find its binding during inflation; clearing it here and
        // then calling setRootTag stores this binding on the root instead.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetVariableHandled = true;

        return isSetVariableHandled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it in place, so the flag
        // stays 1 until that pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
