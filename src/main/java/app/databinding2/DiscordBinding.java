/*
 * Binds a screen layout that embeds one included sub-layout. Unlike the plain bindings next to it,
 * it forwards lifecycle, invalidation and pending checks to that child binding. mapBindings
 * creates the child binding for the include inside the view in slot 1, and the constructor passes
 * it to the superclass, which exposes it as headerBinding. The child's change notifications come
 * back through onFieldChange. Bit 0x1 marks a header change and 0x2 a full invalidation.
 * executeBindings clears both and then runs the child's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tv.danmaku.ijk.media.player.R;

public class DiscordBinding extends AtMeMessageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        // Sized 9 to match the array that mapBindings fills. setIncludes says the view in slot 1
        // holds one include. Its binding goes in slot 2, and its layout is given by the tag name
        // and resource id passed with it.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1,
                new String[]{"layout_discord_bottom_button"},
                new int[]{2},
                new int[]{2131558885});

                // The ids take slots 3 through 8, after the root, the include parent and the
                // included binding.
                viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131363548, 3);
        viewIdsToIndex.put(2131362379, 4);
        viewIdsToIndex.put(2131363259, 5);
        viewIdsToIndex.put(2131363640, 6);
                viewIdsToIndex.put(R.id.recycler_view, 7);
        viewIdsToIndex.put(2131363340, 8);
    }

    @NonNull
    public final FrameLayout container2;

    /**
     * Two bits are in use; the initial -1 marks everything dirty until invalidateAll assigns 0x2.
     */
    public long dirtyFlags =  -1L;

    public DiscordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 the include parent, 2 the header binding, and 3 to 8 come
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsToIndex));
    }

    private DiscordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observable field, id 0, which onFieldChange uses for the header
        // binding.
        super(bindingComponent, root, 1
                        , ((app.databinding2.LinearTextBinding7) bindings[2])
                        , ((android.widget.ImageView) bindings[4])
                        , ((android.widget.FrameLayout) bindings[0])
                        , ((com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[7])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5])
                        , ((android.widget.TextView) bindings[8])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[3])
                        , ((com.pelrotia.zhiqiu.widget.AtMeView) bindings[6])
                );

        // container is the superclass field filled from slot 0, the root. Its layout tag is
        // cleared just as the include parent's is below.
        container.setTag(null);
        this.container2 = ((android.widget.FrameLayout) bindings[1]);
        this.container2.setTag(null);

        setRootTag(root);
                invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x2 is the full-invalidation bit. It is assigned, not or-ed in, so any
                    // pending 0x1 header bit is dropped here.
                    dirtyFlags = 0x2L;
        }
                    // The child is invalidated too, so a full refresh reaches the included views.
                    headerBinding.invalidateAll();
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
                // Pending work in the child counts as pending here, so a caller that checks only
                // the parent still sees it.
                if (headerBinding.hasPendingBindings()) {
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
        // Hands the owner to the included binding so it follows the same lifecycle as this one.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header binding. Any other id falls through and returns
                // false.
                return onChangeHeader((app.databinding2.LinearTextBinding7) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding2.LinearTextBinding7 HeaderBinding, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                    // Or-ing keeps a 0x2 that is already set. Returning true tells the runtime a
                    // rebind is needed; other field ids return false and change nothing.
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
                // The child is flushed after this binding's flags are reset. Its own dirty state
                // decides whether it actually rebinds.
                executeBindingsOn(headerBinding);
    }

    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
