/*
 * Binds a five-slot layout with no variables: a RelativeLayout root in slot 0, kept as
 * rootLayout3, plus a TitleBar, a CommonRecyclerView, another RelativeLayout and a
 * LargerSizeTextView passed to the parent. Its only state is a dirty word that invalidateAll sets
 * to 0x1 and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import tv.danmaku.ijk.media.player.R;

public class RecyclerTextTitleBinding extends RecyclerLargerTitleBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each entry gives the bindings slot for one view. Slot 2 holds the recycler, keyed by an
        // R constant.
        viewIdMap.put(2131363548, 1);
        viewIdMap.put(R.id.recycler_view, 2);
        viewIdMap.put(2131362608, 3);
        viewIdMap.put(2131363254, 4);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final RelativeLayout rootLayout3;

    public RecyclerTextTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private RecyclerTextTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slots in the order 3, 2, 4, 1. Changing the mapped slots means updating
        // these casts together.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (CommonRecyclerView) bindings[2], (LargerSizeTextView) bindings[4], (TitleBar) bindings[1]);
        this.rootLayout3 = (RelativeLayout) bindings[0];
        // mapBindings has already read this tag, so it is cleared before setRootTag links the root
        // to this binding.
        this.rootLayout3.setTag(null);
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
            // True from construction until the first executeBindings, because the constructor
            // calls invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            this.dirtyFlags = 0;
        }
    }
}
