/*
 * Binds a six-slot layout with no variables: a FrameLayout root in slot 0, plus a TitleBar, two
 * RelativeLayouts and two ImageViews found through viewIdMap and handed to the parent binding. Its
 * only state is a dirty word that invalidateAll sets to 0x1 and executeBindings clears, so a
 * rebind updates no views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class ImageTitleBinding3 extends ImageTitleBarBinding2 {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each value is the slot in the bindings array that mapBindings fills for the view with
        // that id. Slots 1 to 5 feed the parent constructor.
        viewIdMap.put(2131363548, 1);
        viewIdMap.put(2131362659, 2);
        viewIdMap.put(2131362415, 3);
        viewIdMap.put(2131362777, 4);
        viewIdMap.put(2131362513, 5);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout rootFrame;

    public ImageTitleBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ImageTitleBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[5], (RelativeLayout) bindings[2], (RelativeLayout) bindings[4], (TitleBar) bindings[1]);
        this.rootFrame = (FrameLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared here. setRootTag then
        // links the root view to this binding.
        this.rootFrame.setTag(null);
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
