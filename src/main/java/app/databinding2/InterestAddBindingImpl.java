/*
 * Binds a layout whose FrameLayout root contains six views mapped by id and an included keyboard
 * layout. The included layout is exposed as the MentionInputBinding contentBinding. The outer
 * binding keeps its own dirtyFlags and composes with the child: invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each handle the local state and then forward to
 * contentBinding. The child is observed as local field 0. A change it reports with fieldId 0 sets
 * bit 0x1, which keeps hasPendingBindings true until the next executeBindings.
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

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLevelOneButton;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * 指定 layout 中的 view 列表
 */
public class InterestAddBindingImpl extends InterestButtonBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;

    static {

        // Nine slots: the root at 0, the include's parent view at 1, the included binding at 2,
        // and six mapped views at 3 to 8. setIncludes declares that the view in slot 1 holds the
        // named layout, whose binding is stored in slot 2 under the given layout id.
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(1,
                new String[]{"layout_interest_add_keyboard"},
                new int[]{2},
                new int[]{2131558910});
    }
    @Nullable
    public final static SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363548, 3);
        viewIdMap.put(2131362648, 4);
        viewIdMap.put(2131361987, 5);
        viewIdMap.put(2131362252, 6);
        viewIdMap.put(2131361980, 7);
        viewIdMap.put(2131363663, 8);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;


    public InterestAddBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private InterestAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                   Object[] bindings) {
        // A local field count of 1 reserves field id 0, which onFieldChange treats as the included
        // MentionInputBinding.
        super(bindingComponent, root, 1, (FrameLayout) bindings[7], (InterestLevelOneButton) bindings[5],
                (DragFlowLayout) bindings[6], (MentionInputBinding) bindings[2], (FrameLayout) bindings[1],
                (LinearLayout) bindings[4], (TitleBar) bindings[3], (View) bindings[8]);
        this.frameContainer.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending work after the outer flags are cleared, so one pass
        // refreshes both.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the child also counts as pending here, so callers need only ask the
        // outer binding.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 2 uses a bit separate from the 0x1 bit set on child changes. Either
                // nonzero value marks the binding as pending.
                dirtyFlags = 2;
        }
        // Invalidates the child too, so its views are refreshed in the same rebind.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner so it follows the parent's lifecycle.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding. Any other local field id falls through to
                // false.
                return onChangeContentBinding((MentionInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentBinding(MentionInputBinding ContentBinding, int fieldId) {
        // Only fieldId 0 marks the outer binding dirty and returns true. Example: with dirtyFlags
        // at 0, a report with fieldId 0 turns it into 1, while any other fieldId leaves it at 0
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Every variable id is answered true and nothing is stored, so setting a variable changes
        // no view.
        return true;
    }

}
