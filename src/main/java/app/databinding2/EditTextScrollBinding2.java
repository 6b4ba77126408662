/*
 * Binds a layout whose LinearLayout root holds a title bar, a HorizontalScrollView, an ImageView,
 * a LinearLayout, two LargerSizeEditTextViews, a LargerSizeTextView and a plain View. All eight go
 * to EditTextScrollBinding, and the root is kept as rootLayout. mapBindings fills nine slots: root
 * in 0 and the ids in 1 to 8. Without variables or observed fields, mDirtyFlags is the only state.
 * invalidateAll sets it to 1 and executeBindings sets it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class EditTextScrollBinding2 extends EditTextScrollBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The eight ids take slots 1 to 8. A new id would need slot 9 and a size of 10 in the
        // constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(2131362305, 2);
        sViewsWithIds.put(2131362719, 3);
        sViewsWithIds.put(2131362338, 4);
        sViewsWithIds.put(2131362147, 5);
        sViewsWithIds.put(2131362123, 6);
        sViewsWithIds.put(2131363650, 7);
        sViewsWithIds.put(2131363519, 8);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    public EditTextScrollBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private EditTextScrollBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in EditTextScrollBinding's parameter order. Slot 6 comes before slot 5, and both
        // are LargerSizeEditTextView, so swapping them compiles yet binds each field to the other
        // view. Slot 7 is cast to plain View, so it accepts any view type.
        super(bindingComponent, root, 0
                , (LargerSizeEditTextView) bindings[6]
                , (LargerSizeEditTextView) bindings[5]
                , (HorizontalScrollView) bindings[2]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (LargerSizeTextView) bindings[8]
                , (TitleBar) bindings[1]
                , (View) bindings[7]);
        this.mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Moves the flag from -1 to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
            // Read under the lock shared with invalidateAll and executeBindings, so a flag set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the superclass, there is no observable to report a change,
        // so this returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated, so a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
