/*
 * Binds a six-slot layout to TabRecyclerBinding's views: a title bar, a segment tab layout, a
 * recycler view and a nested TextPairBinding4 built from a layout included inside a FrameLayout.
 * mapBindings fills slot 0 with the root LinearLayout, slot 1 with the FrameLayout, slot 2 with
 * the nested binding and slots 3 to 5 through viewIdMap. Each lifecycle call is forwarded to the
 * nested binding, reached as toolbarBinding: invalidation, pending checks, lifecycle owner and
 * execution. dirtyFlags uses 0x2 for a full invalidation and 0x1 for a change reported by the
 * nested binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.flyco.tablayout.SegmentTabLayout;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import tv.danmaku.ijk.media.player.R;

public class TabRecyclerBinding2 extends TabRecyclerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;

    static {
        // The include entry puts the binding for the layout tagged "item_study_record_rank", found
        // inside slot 1, at slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(
            1, new String[] {"item_study_record_rank"}, new int[] {2}, new int[] {2131558822});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363548, 3);
        viewIdMap.put(2131363131, 4);
        viewIdMap.put(R.id.recycler_view, 5);
    }

    public TabRecyclerBinding2(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private TabRecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
        Object[] bindings) {
        // A local field count of 1 gives the single observable slot, id 0, that onFieldChange
        // routes to the nested binding.
        super(bindingComponent, root, 1, (TextPairBinding4) bindings[2],
                (CommonRecyclerView) bindings[5], (SegmentTabLayout) bindings[4],
                (TitleBar) bindings[3]);
        this.dirtyFlags = -1L;
        // The root and the FrameLayout stay in this class, with their tags cleared after mapping.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so both are covered by the same rebind.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding makes this binding pending as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so both follow one lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((TextPairBinding4) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true; any other field id is ignored and returns false.
     */
    private boolean onChangeToolbarBinding(TextPairBinding4 ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before executeBindingsOn, so a change flagged while the nested
            // binding runs is kept for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
}
