/*
 * Binds a ten-slot layout: a FrameLayout root in slot 0, a FrameLayout in slot 1 that holds an
 * included bottom layout, and seven mapped views including a RecyclerView, a Space and a TitleBar.
 * The include's IncludedBarBinding sits in slot 2 and is exposed as includedBar. Invalidation,
 * pending checks, the lifecycle owner and rebinds are all forwarded to it. Its own dirty word gets
 * 0x2 from invalidateAll and 0x1 when the include reports a change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import tv.danmaku.ijk.media.player.R;

public class PublishBinding extends RecyclerTitleBarBinding7 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The include is declared inside slot 1, and its binding is stored in slot 2 rather than
        // through viewIdMap.
        includedLayouts.setIncludes(1, new String[]{"layout_publish_custom_bottom"}, new int[]{2}, new int[]{2131558950});
        // Slots 3 to 9 come from these ids. Only the recycler view's id is given through an R
        // constant.
        viewIdMap.put(R.id.recycler_view, 3);
        viewIdMap.put(2131362582, 4);
        viewIdMap.put(2131363412, 5);
        viewIdMap.put(2131363385, 6);
        viewIdMap.put(2131363548, 7);
        viewIdMap.put(2131363492, 8);
        viewIdMap.put(2131363087, 9);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout rootFrame;

    public PublishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private PublishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is for the included binding, which onFieldChange handles as
        // field 0.
        super(bindingComponent, root, 1, (LinearLayout) bindings[4], (FrameLayout) bindings[1], (IncludedBarBinding) bindings[2], (RecyclerView) bindings[3], (Space) bindings[9], (LargerSizeTextView) bindings[6], (TextView) bindings[5], (LargerSizeTextView) bindings[8], (TitleBar) bindings[7]);
        this.frameContainer.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overwrites any earlier bits. The include is invalidated as well, so both
                // parts rebind.
                dirtyFlags = 0x2L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own flags have proved zero.
        if (includedBar.hasPendingBindings()) {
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
        // Passed on so that the include's observers follow the same lifecycle as this binding.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottom((IncludedBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBottom(IncludedBarBinding IncludedBar, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Any other fieldId returns false and leaves the flags untouched.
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
        // The include's own pending bindings run here, since this binding updates no views itself.
        ViewDataBinding.executeBindingsOn(includedBar);
    }
}
