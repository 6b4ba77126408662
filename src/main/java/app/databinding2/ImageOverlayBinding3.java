/*
 * Binds a FrameLayout root holding three ImageViews, a LargerSizeTextView and a plain View, each
 * found by resource id. All but the root go to ImageTextBinding12, and the root is kept in
 * rootLayout. The constructor maps the six views in one pass, tags the root and then marks the
 * binding dirty. executeBindings only clears that mark, because there are no variables or observed
 * fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ImageOverlayBinding3 extends ImageTextBinding12{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the mapped array, and the super call below relies on
        // these slots: slot 4, for example, is the first ImageView argument, so renumbering here
        // means reordering the casts too.
        sViewsWithIds.put(2131362435, 1);
        sViewsWithIds.put(2131362469, 2);
        sViewsWithIds.put(2131363514, 3);
        sViewsWithIds.put(2131362314, 4);
        sViewsWithIds.put(2131363652, 5);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public ImageOverlayBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6 ,null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the super constructor
    private ImageOverlayBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LargerSizeTextView) bindings[3]
                , (View) bindings[5]
        );
        // Slot 0 is the root, which has no id entry and is found through its layout tag instead.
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
