/*
 * Binds a FrameLayout root with four views found by id and a FrameLayout in slot 1 that holds an
 * included layout, whose EditorBinding lands in slot 2. The included binding is observed as local
 * field 0, and invalidation, pending checks, the lifecycle owner and rebinding all pass through to
 * it. A change from the include sets bit 0x1, invalidateAll sets 0x2, and executeBindings clears
 * both before rebinding the include.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import tv.danmaku.ijk.media.player.R;

public class TargetTaskBinding extends AbstractRecyclerBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root, the include's container, the included binding, and four views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The included layout is placed inside the view at slot 1, and its binding is stored at
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_target_task_keyboard"},
            new int[] {2},
            new int[] {2131558995});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363548, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(2131362335, 5);
        sViewsWithIds.put(2131363663, 6);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public TargetTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7 ,sIncludes, sViewsWithIds));
    }

    // the views are mapped once and handed on to the super constructor
    private TargetTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is the included binding.
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (EditorBinding) bindings[2]
                , (TitleBar) bindings[3]
                , (View) bindings[6]
        );
        this.frameContainer.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 from the include is replaced by the
            // full-invalidation bit.
            dirtyFlags = 0x2L;
        }
        this.listIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // An include that still needs rebinding keeps this binding pending even when its own flags
        // are zero.
        if (listIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewKt((EditorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewKt(EditorBinding ViewKt, int fieldId) {
        // Only a whole-object change of the include, BR._all, marks this binding dirty, and any
        // other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The include is rebound on every pass, whichever bit was set.
        executeBindingsOn(listIncluded);
    }
}
