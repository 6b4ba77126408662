/*
 * Binds a view tree rooted at a LinearLayout that contains a second LinearLayout holding two
 * included layouts, plus a SegmentTabLayout and a TitleBar found by id. The two included bindings
 * are the two observed fields: local field 0 is handled by onChangeHeaderBinding and local field 1
 * by onChangeListBinding. dirtyFlags uses 0x1 for a header change, 0x2 for a list change and 0x4
 * for a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's own flags and then visit headerBinding and
 * listBinding, in that order.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TabShareBinding extends SegmentTabBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    // view id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        // Six slots: 0 root, 1 the inner container, 2 and 3 the two includes inside slot 1, and 4
        // and 5 the views found by id.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under slot 1, and their names are listed in the same order as their
        // target slots 2 and 3.
        includes.setIncludes(1,
            new String[] {"study_share_card", "layout_common_share_view"},
            new int[] {2, 3},
            new int[] {2131559117,
                2131558862});
        VIEW_IDS = new android.util.SparseIntArray();
        // Indices 4 and 5 follow the include slots; all six indices must stay below the 6 given to
        // mapBindings.
        VIEW_IDS.put(2131363548, 4);
        VIEW_IDS.put(2131363131, 5);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final android.widget.LinearLayout shareContainer;

    @NonNull
    public final android.widget.LinearLayout studyContainer;

    public TabShareBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,6, includes, VIEW_IDS));
    }
    private TabShareBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 2 declares two observed fields. Slot 3 is cast to the type onFieldChange expects for
        // local field 0, and slot 2 to the type for local field 1.
        super(bindingComponent, root, 2
            , (app.databinding2.StudyShareCardBinding) bindings[3]
            , (app.databinding2.CommonShareViewBinding) bindings[2]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[4]
            );
        this.studyContainer = (android.widget.LinearLayout) bindings[0];
        // The mapping tags of both containers are cleared after they are read.
        this.studyContainer.setTag(null);
        this.shareContainer = (android.widget.LinearLayout) bindings[1];
        this.shareContainer.setTag(null);
        setRootTag(root);
        // Called last, since it reaches headerBinding and listBinding, which the superclass
        // constructor sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, kept above the two per-include bits.
                dirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        listBinding.invalidateAll();
        // Both included bindings are invalidated before this binding asks for its own rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first source of pending work: own flags, then headerBinding, then
        // listBinding.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Neither argument is used; every call reports true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner as this one.
        headerBinding.setLifecycleOwner(lifecycleOwner);
        listBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((app.databinding2.StudyShareCardBinding) object, fieldId);
            case 1 :
                return onChangeListBinding((app.databinding2.CommonShareViewBinding) object, fieldId);
        }
        // Ids other than 0 and 1 are not observed and cause no rebind.
        return false;
    }
    private boolean onChangeListBinding(app.databinding2.CommonShareViewBinding ListBinding, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs so other bits survive: if a header change already set 0x1, this yields
                    // 0x3, and hasPendingBindings stays true until executeBindings.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(app.databinding2.StudyShareCardBinding HeaderBinding, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only the header bit; a full invalidation (0x4) pending beforehand gives
                    // 0x5.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared first; the two included bindings then run in turn, outside the
            // lock.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
        executeBindingsOn(listBinding);
    }
}
