/*
 * Holds an image and a larger text view under a linear root. The public constructor fills a
 * three-slot array through mapBindings. The private one casts the slots into the superclass,
 * clears the root tag, registers the binding and requests a first pass. The dirty bit is the only
 * state and records only that a rebind was requested.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.momocv.R;

public class ImageCaptionBinding2 extends ImageLargeTextBinding  {

    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        // One id comes from a resource class constant and one is a literal. Both are matched the
        // same way, into slots 1 and 2.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.image, 1);
        viewIdsToIndex.put(2131362884, 2);
    }

    @NonNull
    public final LinearLayout root;

    /**
     * Starts at -1 so the binding counts as dirty before invalidateAll runs.
     */
    public long dirtyFlags =  -1L;

    public ImageCaptionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdsToIndex));
    }

    private ImageCaptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image in slot 1 comes first and the text in slot 2 second, matching the superclass
        // parameters.
        super(bindingComponent, root, 0
                        , ((android.widget.ImageView) bindings[1])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2])
                );

        this.root = ((android.widget.LinearLayout) bindings[0]);
        // Clears the root's inflation tag so it is not mistaken for an unbound layout.
        this.root.setTag(null);

        setRootTag(root);
                // Issued after all fields are set, so the first pass has every view available.
                invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // True from construction until executeBindings clears the bit.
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
        synchronized (this) {
            // The pass does nothing but reset the flag, since no expressions exist.
            this.dirtyFlags = 0;
        }
    }
}
