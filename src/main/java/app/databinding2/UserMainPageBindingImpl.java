/*
 * Binds a page whose root frame contains one inner frame found by id. That inner frame goes to
 * AbstractFrameBinding as slot 1 of a two-slot array. The root, also a FrameLayout, has its tag
 * cleared and this binding set on it. dirtyFlags is then set to 1 and a rebind queued, which only
 * clears the flag again.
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
 * Binding of user_main_page_same_as_activity: a root frame holding the frame UserMainPageActivity
 * puts its MainPageFragment in (basic_ui_frame_layout). No variables.
 */
public class UserMainPageBindingImpl extends AbstractFrameBinding {

    /**
     * Initialised at its declaration and filled in the static block below, which runs after it in
     * textual order, so the map is complete before any constructor reads it.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        sViewIds.put(R.id.basic_ui_frame_layout, 1);
    }

    public UserMainPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and basic_ui_frame_layout at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    private UserMainPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        // Slot 0 holds the root view, and casting it to FrameLayout requires the layout root to be
        // one.
        FrameLayout rootView = (FrameLayout) bindings[0];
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
