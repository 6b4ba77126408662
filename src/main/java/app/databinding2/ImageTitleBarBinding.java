/*
 * Concrete binding for a layout with a TitleBar, an ImageView and a FrameLayout under a root
 * LinearLayout. Its public constructor scans the root for the ids in the static table and passes
 * the views it finds to the parent class. With no variables or observed fields, a rebind only
 * clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class ImageTitleBarBinding extends ImageTitleBarBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    // view id -> index in the mapped bindings array
    static {
        viewIdToIndex.put(2131363557, 1);
        viewIdToIndex.put(2131361932, 2);
        viewIdToIndex.put(2131363056, 3);
    }

    public ImageTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: slot 0 is read as the root, and slots 1 to 3 come from the id
        // table; an absent id leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }

    private ImageTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the table: slot 2, the image, goes first, then slot 3, the frame,
        // and slot 1, the title bar, goes last.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (FrameLayout) bindings[3],
                (TitleBar) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings clears the flag.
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
