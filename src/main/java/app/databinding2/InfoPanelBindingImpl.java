/*
 * Fills the InfoPanelBinding fields for the tomato finish card from ten id-mapped views. The
 * static map assigns each id a slot, and mapBindings walks the inflated tree into an eleven-entry
 * array. The constructor casts slots 1 to 10 in the base constructor's order, then marks itself
 * dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of activity_tomato_finish (the tomato finish card): avatar, name, date, total time, rank row,
 * finished-tomato rows and the two buttons. Nothing is data-bound.
 */
public class InfoPanelBindingImpl extends InfoPanelBinding {
    /**
     * Slots run 1 to 10 in the base constructor's parameter order; slot 0 is the root, which is
     * cast to LinearLayout in the constructor.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image_view, 1);
        viewIdMap.put(R.id.linear_container, 2);
        viewIdMap.put(R.id.relative_container, 3);
        viewIdMap.put(R.id.first_text, 4);
        viewIdMap.put(R.id.first_larger_text, 5);
        viewIdMap.put(R.id.second_text, 6);
        viewIdMap.put(R.id.second_larger_text, 7);
        viewIdMap.put(R.id.third_larger_text, 8);
        viewIdMap.put(R.id.fourth_larger_text, 9);
        viewIdMap.put(R.id.fifth_larger_text, 10);
    }

    /**
     * -1 at construction, 1 after invalidateAll, 0 after executeBindings.
     */
    public long dirtyFlags = -1L;

    public InfoPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private InfoPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // If the view at any mapped id has a different class than its cast, construction throws.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (RelativeLayout) bindings[3], (TextView) bindings[4], (LargerSizeTextView) bindings[5], (TextView) bindings[6], (LargerSizeTextView) bindings[7], (LargerSizeTextView) bindings[8], (LargerSizeTextView) bindings[9], (LargerSizeTextView) bindings[10]);
        ((LinearLayout) bindings[0]).setTag(null);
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
