/*
 * Builds the binding for a single-message layout: sViewIds assigns seventeen view ids to slots 1
 * to 17, mapBindings fills an eighteen-slot array with the root and those views, and the private
 * constructor casts each slot to the type the base class expects. Binding state is one dirty-flag
 * word under the instance lock, and no variables or observed fields ever set it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelrotia.zhiqiu.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_im_single_msg_discord_invite: the root is slot 0, then the views of DetailBinding in constructor order.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class DetailBindingImpl extends DetailBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root, and run in the same order as the
        // base constructor's parameters.
        sViewIds.put(R.id.image_first, 1);
        sViewIds.put(R.id.image_second, 2);
        sViewIds.put(R.id.image_third, 3);
        sViewIds.put(R.id.image_fourth, 4);
        sViewIds.put(R.id.layout_first, 5);
        sViewIds.put(R.id.layout_second, 6);
        sViewIds.put(R.id.divider, 7);
        sViewIds.put(R.id.space_first, 8);
        sViewIds.put(R.id.space_second, 9);
        sViewIds.put(R.id.text_title, 10);
        sViewIds.put(R.id.text_label_first, 11);
        sViewIds.put(R.id.text_label_second, 12);
        sViewIds.put(R.id.text_label_third, 13);
        // text_count goes to slot 14, which is cast to LargerSizeTextView like text_title in slot
        // 10; the other text ids are plain TextView.
        sViewIds.put(R.id.text_count, 14);
        sViewIds.put(R.id.text_status_first, 15);
        sViewIds.put(R.id.text_status_second, 16);
        sViewIds.put(R.id.text_status_third, 17);
    }

    public DetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the seventeen ids; an id added to sViewIds needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewIds));
    }

    private DetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A view of the wrong type under any id makes its cast throw ClassCastException;
        // localFieldCount 0 means nothing is observed.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (View) bindings[7],
                (android.widget.Space) bindings[8],
                (android.widget.Space) bindings[9],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[10],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[13],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[14],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[17]);
        // The root is not cast here, so it may be any View; its layout tag is cleared before
        // setRootTag stores this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
