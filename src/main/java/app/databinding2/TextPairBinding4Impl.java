/*
 * Builds the binding for an inflated rank row. mapBindings fills five slots, the root plus four
 * id-mapped views, and the private constructor casts slots 1 to 4 for the parent. The root must be
 * a LinearLayout; its tag is reset before the binding registers itself on it, and the scheduled
 * pass only resets the dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of item_study_record_rank (a rank row, also the "my rank" row of the rank page): avatar,
 * rank number, study time and nickname. Nothing is data-bound.
 */
public class TextPairBinding4Impl extends TextPairBinding4 {
    /**
     * Slot indices 1 to 4 for the avatar image, the first large text, the plain text and the
     * second large text, in that order.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icon_image, 1);
        viewIdMap.put(R.id.first_large_text, 2);
        viewIdMap.put(R.id.text_view, 3);
        viewIdMap.put(R.id.second_large_text, 4);
    }

    /**
     * -1 has every bit set; from invalidateAll onward it holds 1 or 0.
     */
    public long dirtyFlags = -1L;

    public TextPairBinding4Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private TextPairBinding4Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Argument order matches slot order here: ImageView, LargerSizeTextView, TextView,
        // LargerSizeTextView; any other type under these ids throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LargerSizeTextView) bindings[2],
                (TextView) bindings[3], (LargerSizeTextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root once the root's own tag has been cleared.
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
            // Any non-zero value, whether the initial -1 or the 1 set by invalidateAll, means a
            // pass is still pending.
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
        // Accepts any variable id and stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
