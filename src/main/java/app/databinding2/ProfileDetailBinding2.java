/*
 * Collects sixteen id-mapped views into a seventeen-slot array and passes them, cast to their
 * widget types, to the ProfileDetailBinding constructor. The root in slot 0, which must be a
 * LinearLayout, only has its tag cleared. With no variables or observable fields, its only state
 * after construction is one dirty bit: invalidateAll sets it to 1 and executeBindings resets it to
 * 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.CustomExpandableTextView;
import com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout item_community_feed_style: the root is slot 0, then the views of
 * ProfileDetailBinding in constructor order (ids first_button, second_button, grid_layout,
 * first_image, second_image, third_button, fourth_image, spacer, linear_container,
 * expandable_text, first_larger_text, second_larger_text, first_text, second_text,
 * third_larger_text, divider). It declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class ProfileDetailBinding2 extends ProfileDetailBinding {

    /**
     * Slots 1 to 16 follow the order in which the private constructor consumes them. For example,
     * R.id.expandable_text is slot 10 and becomes the CustomExpandableTextView argument, while
     * R.id.divider at slot 16 is passed as a plain View.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    /**
     * Holds -1 only until the constructor's invalidateAll runs; after that it is 1 (rebind
     * pending) or 0 (bound).
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.first_button, 1);
        sViewIds.put(R.id.second_button, 2);
        sViewIds.put(R.id.grid_layout, 3);
        sViewIds.put(R.id.first_image, 4);
        sViewIds.put(R.id.second_image, 5);
        sViewIds.put(R.id.third_button, 6);
        sViewIds.put(R.id.fourth_image, 7);
        sViewIds.put(R.id.spacer, 8);
        sViewIds.put(R.id.linear_container, 9);
        sViewIds.put(R.id.expandable_text, 10);
        sViewIds.put(R.id.first_larger_text, 11);
        sViewIds.put(R.id.second_larger_text, 12);
        sViewIds.put(R.id.first_text, 13);
        sViewIds.put(R.id.second_text, 14);
        sViewIds.put(R.id.third_larger_text, 15);
        sViewIds.put(R.id.divider, 16);
    }

    public ProfileDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus sixteen ids. The null argument means no included sub-layouts are
        // expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewIds));
    }

    private ProfileDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The argument order must match the superclass parameters exactly. The
        // ImageTextButtonViews at slots 1, 2 and 6 share a type, as do the LargerSizeTextViews at
        // 11, 12 and 15, so a swapped slot compiles and binds the wrong view without error.
        super(bindingComponent, root, 0,
                (ImageTextButtonView) bindings[1],
                (ImageTextButtonView) bindings[2],
                (GridLayout) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ImageTextButtonView) bindings[6],
                (ImageView) bindings[7],
                (Space) bindings[8],
                (LinearLayout) bindings[9],
                (CustomExpandableTextView) bindings[10],
                (LargerSizeTextView) bindings[11],
                (LargerSizeTextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (LargerSizeTextView) bindings[15],
                (View) bindings[16]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root after its plain tag was cleared, so the binding can
        // later be retrieved from the view.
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
        // Reports success for any variable id while storing nothing.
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
