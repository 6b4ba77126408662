/*
 * Binds a page layout with two images, a LinearLayout, a recycler list, a TextView and a
 * LargerSizeTextView, held by the parent class, with no bound variables. Construction walks the
 * tree once with the id map and passes the found views to the parent in its parameter order. It
 * then keeps the root, tags it and queues a first pass. From then on, invalidateAll and
 * executeBindings toggle dirtyFlags between 1 and 0 under the instance lock.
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

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import tv.danmaku.ijk.media.player.R;

public class RecyclerPageBinding extends RecommendBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131363485, 1);
        // This entry uses a named id constant where the others use literal ids; mapBindings treats
        // both alike, and this one fills slot 2, which the constructor casts to the list.
        viewIds.put(R.id.recycler_view, 2);
        viewIds.put(2131362729, 3);
        viewIds.put(2131363316, 4);
        viewIds.put(2131362339, 5);
        viewIds.put(2131362385, 6);
    }

    public RecyclerPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: six entries plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private RecyclerPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                Object[] bindings) {
        // The arguments are slots 5 and 6 as images, 3 as a LinearLayout, 2 as the list, 4 as a
        // TextView and 1 as a LargerSizeTextView; a cast that does not match the inflated view
        // fails at construction.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[6], (LinearLayout) bindings[3], (CommonRecyclerView) bindings[2], (TextView) bindings[4], (LargerSizeTextView) bindings[1]);

        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        // Clears the inflation tag so setRootTag can attach this binding to the root instead.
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
        // Asks for a pass rather than running one now, so several invalidations before the next
        // frame cost one executeBindings.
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
