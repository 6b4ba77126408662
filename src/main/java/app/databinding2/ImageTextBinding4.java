/*
 * Wraps a frame-rooted layout holding an image and a larger text view. One mapBindings walk fills
 * three slots. The private constructor casts them into the superclass, clears the root tag and
 * asks for a rebind. Without bound variables, executeBindings only resets the single dirty bit set
 * by invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ImageTextBinding4 extends ImageTextBinding  {

    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        // Slot 1 gets the text and slot 2 the image. The root stays in slot 0.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131363479, 1);
        viewIdsToIndex.put(2131362446, 2);
    }

    @NonNull
    public final FrameLayout container;

    /**
     * Begins fully set and is narrowed to 0x1 by the constructor.
     */
    public long dirtyFlags =  -1L;

    public ImageTextBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdsToIndex));
    }

    private ImageTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, following the superclass order of image then text.
        super(bindingComponent, root, 0
                        , ((android.widget.ImageView) bindings[2])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1])
                );

        this.container = ((android.widget.FrameLayout) bindings[0]);
        // Removes the inflation tag from the root frame.
        this.container.setTag(null);

        setRootTag(root);
                // Requests the first rebind once every field is assigned.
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
                // Any non-zero bit reports a pending rebind.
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
            // Clearing the bit is the entire pass because there is nothing to bind.
            this.dirtyFlags = 0;
        }
    }
}
