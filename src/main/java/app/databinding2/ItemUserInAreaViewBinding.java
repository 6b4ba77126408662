/*
 * Wraps an inflated item_user_in_area_view hierarchy. mapBindings fills a five-slot array with the
 * root in slot 0 and icon_image, first_text, second_text and divider_view in slots 1 to 4. The
 * constructor passes slots 1 to 4 in that order to ImageTextViewBinding2. The root must be a
 * LinearLayout, since slot 0 is cast to one before its tag is cleared. With no variables, the
 * requested rebind only resets the dirty flag.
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

/**
 * Binding of layout item_user_in_area_view: the root is slot 0, then the views of
 * ImageTextViewBinding2 in constructor order (ids icon_image, first_text, second_text,
 * divider_view). It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ItemUserInAreaViewBinding extends ImageTextViewBinding2 {

    /**
     * Each slot here must match the cast at the same index in the constructor. Swapping first_text
     * and divider_view, for example, would hand a plain View to a TextView cast, which could fail.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.icon_image, 1);
        sViewIds.put(R.id.first_text, 2);
        sViewIds.put(R.id.second_text, 3);
        sViewIds.put(R.id.divider_view, 4);
    }

    public ItemUserInAreaViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private ItemUserInAreaViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (View) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Claims every variable id without storing it.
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
