/*
 * Binds a FrameLayout root holding fourteen views found by resource id: a CheckBox, five
 * ImageViews, three LinearLayouts, a ProgressBar, three LargerSizeTextViews and a TextView. All
 * fourteen go to ActivityWelcomePageBinding, and the root is kept in rootLayout. The constructor
 * maps them in one pass, tags the root and requests a rebind. executeBindings then only clears
 * dirtyFlags, because setVariable and onFieldChange bind nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.momocv.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class SettingsItemBinding extends ActivityWelcomePageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 are each taken once, so with the root in slot 0 the mapped array needs
        // exactly fifteen entries, which is the count passed to mapBindings.
        sViewsWithIds.put(2131362607, 1);
        sViewsWithIds.put(2131362656, 2);
        sViewsWithIds.put(2131363688, 3);
        sViewsWithIds.put(2131362949, 4);
        sViewsWithIds.put(2131362795, 5);
        sViewsWithIds.put(2131362433, 6);
        sViewsWithIds.put(2131362511, 7);
        sViewsWithIds.put(2131362512, 8);
        sViewsWithIds.put(2131362442, 9);
        sViewsWithIds.put(2131362695, 10);
        sViewsWithIds.put(R.id.checkbox, 11);
        sViewsWithIds.put(2131363506, 12);
        sViewsWithIds.put(2131362333, 13);
        sViewsWithIds.put(2131363429, 14);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public SettingsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // If a view with one of these ids is missing from the inflated tree, its slot stays null
        // and the casts below pass that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15 ,null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the super constructor
    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order: the CheckBox
        // from slot 11 comes first, and the TextView from slot 12 comes near the end.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[11]
                , (ImageView) bindings[13]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[10]
                , (ProgressBar) bindings[5]
                , (LargerSizeTextView) bindings[4]
                , (LargerSizeTextView) bindings[14]
                , (TextView) bindings[12]
                , (LargerSizeTextView) bindings[3]
        );
        // The root sits in slot 0 and has no id entry.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
