/*
 * Binds a LinearLayout-rooted layout to the image-and-text binding it extends. The public
 * constructor fills a slot array by looking views up through sViewIds. The private constructor
 * hands slots 1 to 3 to the parent, then registers itself on the root. mDirtyFlags starts with
 * every bit set, drops to one pending bit in the constructor and reaches zero on the first
 * executeBindings, which is the whole bind cycle.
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
 * Binding of layout item_share_mood_bar: the root is slot 0, then the views of
 * ViewImageTextBinding in constructor order (ids overlay_view, image_view, text_view). It declares
 * no variables, so executeBindings only clears the dirty flags.
 */
public class ViewCountBinding extends ViewImageTextBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. For example, image_view
     * lands in slot 2, and the private constructor casts slot 2 to ImageView.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.overlay_view, 1);
        sViewIds.put(R.id.image_view, 2);
        sViewIds.put(R.id.text_view, 3);
    }

    public ViewCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested: slot 0 for the root plus one per entry in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private ViewCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared before this binding is stored on the root, so the binding can
        // later be looked up from the root view. A root that is not a LinearLayout already failed
        // the cast above with a ClassCastException.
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
        // Every variable id is reported as accepted, but nothing is stored.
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
