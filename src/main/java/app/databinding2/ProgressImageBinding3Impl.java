/*
 * Collects the root and seven tagged views of the publish status layout, passes slots 1 to 7 to
 * ProgressImageBinding3 and keeps slot 0 as rootView. No id map is passed, so a view lands in a
 * slot only through its tag, and a view without one leaves its slot null.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of item_publish_feed_status: the root and its views bound by their binding_&lt;slot&gt; tags, with no variables.
 */
public class ProgressImageBinding3Impl extends ProgressImageBinding3 {

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootView;

    public ProgressImageBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven tagged views, so a view tagged binding_6 lands in
        // bindings[6] and is cast to LargerSizeTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ProgressImageBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ProgressBar) bindings[5], (LargerSizeTextView) bindings[6], (TextView) bindings[7]);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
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
            // Returns inside the lock, so the flag is read under the same monitor that
            // invalidateAll and executeBindings use.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, since none is declared here.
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
