/*
 * Passes a title bar, an image and a container frame, found by id, to the base binding and holds
 * one dirty bit. The constructor sets the bit and requests a rebind, and executeBindings only
 * resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

/**
 * Binding of activity_settings_information: the title bar, the avatar image and the frame the
 * settings pages are put in (settings_container). No variables.
 */
public class ImageFrameTitleBindingImpl extends ImageFrameTitleBinding {

    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slot 1 goes to title_bar, 2 to avatar_image and 3 to settings_container.
        sViewIds.put(R.id.title_bar, 1);
        sViewIds.put(R.id.avatar_image, 2);
        sViewIds.put(R.id.settings_container, 3);
    }

    public ImageFrameTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total, with the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private ImageFrameTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base constructor takes the image, the frame and then the title bar, so slots 2 and 3
        // come before slot 1 here; swapping them would throw ClassCastException.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (FrameLayout) bindings[3],
                (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]);
        // The root is expected to be a LinearLayout.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id as handled but keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
