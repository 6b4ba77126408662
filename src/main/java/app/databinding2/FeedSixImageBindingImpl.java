/*
 * Locates the six-image layout's views by resource id and passes them to FeedSixImageBinding in
 * its parameter order. The static sViewIds table is filled when the class loads, is shared by
 * every instance, and tells mapBindings which slot each id fills. The constructor then casts the
 * slots, attaches the binding to the root and schedules a first rebind.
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
 * Binding of layout feed_six_image: the root is slot 0, then the views of FeedSixImageBinding in constructor order.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class FeedSixImageBindingImpl extends FeedSixImageBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        // The slots run in the same order as the superclass parameters: R.id.first_image is slot
        // 1, R.id.mood_image slot 7 and R.id.title_text slot 10.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.first_image, 1);
        sViewIds.put(R.id.second_image, 2);
        sViewIds.put(R.id.third_image, 3);
        sViewIds.put(R.id.fourth_image, 4);
        sViewIds.put(R.id.fifth_image, 5);
        sViewIds.put(R.id.sixth_image, 6);
        sViewIds.put(R.id.mood_image, 7);
        sViewIds.put(R.id.subtitle_text, 8);
        sViewIds.put(R.id.count_text, 9);
        sViewIds.put(R.id.title_text, 10);
    }

    public FeedSixImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 entries: the root in slot 0 and the ten id slots. An id the layout
        // lacks leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIds));
    }

    private FeedSixImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 10 is cast to LargerSizeTextView and slots 8 and 9 to TextView, matching the
        // parameter types.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[10]);
        root.setTag(null);
        setRootTag(root);
        // Called once the superclass has stored every view, so the rebind it schedules sees a full
        // binding.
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
        // Returns false for every field id; nothing here is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
