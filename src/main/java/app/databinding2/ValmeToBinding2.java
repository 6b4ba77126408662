/*
 * Binds a large view tree rooted at a RelativeLayout: twenty-one views found by id, a FrameLayout
 * holding one included layout, and that included EditorBinding, all passed to the superclass. The
 * included binding is the one observed field, local field 0, which onChangePanelBinding handles.
 * dirtyFlags uses 0x1 for a change reported by the included binding and 0x2 for a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * reach panelBinding, so the included binding is invalidated, checked, scoped and executed
 * together with this one.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.danmaku.ijk.media.player.R;

public class ValmeToBinding2 extends ValmeToBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    // view id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        // 24 slots: 0 the root, 1 the FrameLayout carrying the include, 2 the included binding,
        // and 3 to 23 the views listed in VIEW_IDS.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The include hangs off slot 1, and its binding fills slot 2.
        includes.setIncludes(1,
            new String[] {"layout_target_task_keyboard"},
            new int[] {2},
            new int[] {2131558995});
        VIEW_IDS = new android.util.SparseIntArray();
        // Each index names the array slot its view fills; every index must be unique and below the
        // 24 passed to mapBindings.
        VIEW_IDS.put(2131363548, 3);
        VIEW_IDS.put(2131362764, 4);
        VIEW_IDS.put(2131362492, 5);
        VIEW_IDS.put(2131363491, 6);
        VIEW_IDS.put(2131362694, 7);
        VIEW_IDS.put(2131362963, 8);
        VIEW_IDS.put(2131362111, 9);
        VIEW_IDS.put(2131362752, 10);
        VIEW_IDS.put(2131363296, 11);
        VIEW_IDS.put(2131363203, 12);
        VIEW_IDS.put(2131363206, 13);
        VIEW_IDS.put(2131362606, 14);
        VIEW_IDS.put(2131363538, 15);
        VIEW_IDS.put(2131363539, 16);
        VIEW_IDS.put(2131362748, 17);
        VIEW_IDS.put(2131363295, 18);
        VIEW_IDS.put(2131361963, 19);
        VIEW_IDS.put(2131363663, 20);
        VIEW_IDS.put(2131362751, 21);
        // The recycler view's id comes from the imported R class rather than a literal.
        VIEW_IDS.put(R.id.recycler_view, 22);
        VIEW_IDS.put(2131363473, 23);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ValmeToBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,24, includes, VIEW_IDS));
    }
    private ValmeToBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 1 declares one observed field. Views are passed in the superclass's parameter order,
        // so slot numbers jump around; each cast must match the view type at its slot.
        super(bindingComponent, root, 1
            , (com.pelrotia.zhiqiu.business.valmeto.widget.TomatoBreatheView) bindings[19]
            , (com.pelrotia.zhiqiu.widget.DragCircleProgressBar) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.pelrotia.zhiqiu.business.valmeto.widget.TomatoProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (app.databinding2.EditorBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[18]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[6]
            , (com.pelrotia.zhiqiu.business.valmeto.widget.TomatoTimeView) bindings[15]
            , (com.pelrotia.zhiqiu.business.valmeto.widget.TomatoTimeView) bindings[16]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[3]
            , (android.view.View) bindings[20]
            );
        // secondFrame is assigned by the superclass constructor from the arguments above; its
        // mapping tag is cleared here like the root's.
        this.secondFrame.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must follow the super call, since invalidateAll touches panelBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-invalidation bit 0x2.
                dirtyFlags = 0x2L;
        }
        // A full rebind here also forces the included binding to rebind.
        panelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside panelBinding counts as pending here even when dirtyFlags is 0.
        if (panelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is used; the result is true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        panelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePanelBinding((app.databinding2.EditorBinding) object, fieldId);
        }
        // Only local field 0 is observed; other ids cause no rebind.
        return false;
    }
    private boolean onChangePanelBinding(app.databinding2.EditorBinding PanelBinding, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in the change bit so a pending 0x2 survives: 0x2 becomes 0x3, and 0
                    // becomes 0x1.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Own flags are cleared first; the included binding then applies its own pending bindings.
        executeBindingsOn(panelBinding);
    }
}
