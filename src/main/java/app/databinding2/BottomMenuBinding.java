/*
 * Binds the bottom button layout of a feed detail screen: five views found by id are passed to
 * LayoutFeedDetailBottomButtonBinding, which holds them. The constructor records the binding on
 * the root and marks it dirty. The rebind that follows only resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView;

/**
 * Binding of layout layout_feed_detail_bottom_button: the root is slot 0, then the three buttons,
 * their row and the hint. It declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class BottomMenuBinding extends LayoutFeedDetailBottomButtonBinding {

    /**
     * Maps the three buttons, their row and the hint to slots 1 to 5; the constructor's casts read
     * the same slots.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.first_button, 1);
        sViewIds.put(R.id.second_button, 2);
        sViewIds.put(R.id.third_button, 3);
        sViewIds.put(R.id.button_row, 4);
        sViewIds.put(R.id.hint_text, 5);
    }

    public BottomMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids of sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private BottomMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order must match the base constructor's parameters: three ImageTextButtonView, then
        // the row, then the hint.
        super(bindingComponent, root, 0,
                (ImageTextButtonView) bindings[1],
                (ImageTextButtonView) bindings[2],
                (ImageTextButtonView) bindings[3],
                (LinearLayout) bindings[4],
                (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock that hasPendingBindings and executeBindings also take.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it, as the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
