/*
 * Binds an item layout whose seven views are found by id and handed to LargerTextPanelBinding,
 * which holds them. The constructor fills eight slots, clears the root tag, records the binding on
 * the root and marks it dirty. The rebind that follows only resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout item_wish_list: the root is slot 0, then the views of LargerTextPanelBinding
 * in constructor order (ids image, title_text, subtitle_text, count_text, status_text, extra_text,
 * action_text). It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ActionBarBinding extends LargerTextPanelBinding {

    /**
     * Each id's slot number is the index in the bindings array that the constructor casts, so
     * changing a slot needs the matching cast changed too.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.image, 1);
        sViewIds.put(R.id.title_text, 2);
        sViewIds.put(R.id.subtitle_text, 3);
        sViewIds.put(R.id.count_text, 4);
        sViewIds.put(R.id.status_text, 5);
        sViewIds.put(R.id.extra_text, 6);
        sViewIds.put(R.id.action_text, 7);
    }

    public ActionBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids of sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private ActionBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The view order must match LargerTextPanelBinding's constructor parameters. Slot 1 is the
        // image and slot 5 is a plain TextView; every other slot is a LargerSizeTextView.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (LargerSizeTextView) bindings[2],
                (LargerSizeTextView) bindings[3],
                (LargerSizeTextView) bindings[4],
                (TextView) bindings[5],
                (LargerSizeTextView) bindings[6],
                (LargerSizeTextView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        // Accepts any id without storing anything, as the layout has no variables.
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
