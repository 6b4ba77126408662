/*
 * Binds widget_tag_layout to BreatheBinding. The constructor has mapBindings fill five slots: the
 * root in slot 0 and the four id-mapped views in slots 1 to 4. It hands those views to the
 * superclass and then marks the binding dirty. There are no variables or observed fields, so a
 * rebind only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.widget.tag.BreatheView;

/**
 * Binding of widget_tag_layout: a RelativeLayout root holding the breathing dot, the icon, the
 * text container and its message text, with no variables.
 */
public class BreatheBindingImpl extends BreatheBinding {

    /**
     * Maps each view id to its slot in the bindings array; mapBindings walks the tree and stores a
     * view wherever its id appears here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.breathe_view, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.message_text, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and
     * executeBindings drops it to 0, so a non-zero value means a rebind is still due. Guarded by
     * this.
     */
    public long mDirtyFlags = -1L;

    public BreatheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BreatheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BreatheView) bindings[1], (ImageView) bindings[2],
                (LinearLayout) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[4]);
        // Clears the root's plain tag, which mapBindings used to find the root, before setRootTag
        // links the binding to the view.
        root.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
