/*
 * Binds a layout with a LinearLayout root holding a title bar and a recycler view to the two
 * fields of RecyclerTitleBarBinding2. mapBindings fills three slots: the root at 0, the title bar
 * at 1 and the recycler view at 2. The private constructor casts them for the parent. There are no
 * variables or observed fields, so dirtyFlags alone tracks pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import tv.danmaku.ijk.media.player.R;

public class RecyclerTitleBarBinding3 extends RecyclerTitleBarBinding2 {
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363548, 1);
        // Slot 2 is keyed by a named id constant instead of a literal number.
        viewIdMap.put(R.id.recycler_view, 2);
    }

    public RecyclerTitleBarBinding3(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private RecyclerTitleBarBinding3(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        // Slot 2 goes first and slot 1 second, following the parent's parameter order rather than
        // slot order.
        super(bindingComponent, root, 0, (CommonRecyclerView) bindings[2],
                (TitleBar) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
