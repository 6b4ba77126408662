/*
 * Finds the filter name view by id and gives it, with the RelativeLayout root from slot 0, to the
 * parent, then tags the root with this binding. Because no variable exists, executeBindings writes
 * no text and only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

/**
 * Binding of layout_icon_text4, one filter item of the filter panel: the root RelativeLayout (the
 * filter preview is added into it) and the filter name; no variables.
 */
public class RelativeTextBindingImpl extends RelativeTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // message_text is the filter name view, and it goes to slot 1, after the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_text, 1);
    }

    public long mDirtyFlags = -1L;

    public RelativeTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RelativeTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout is the same view as root, so the tag cleared on the next line is the root's.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (TextView) bindings[1]);
        rootLayout.setTag(null);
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

    /**
     * Any variable id is accepted and dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
