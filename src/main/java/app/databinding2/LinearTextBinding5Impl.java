/*
 * Maps the topic page header into a binding. Because mapBindings gets no includes and no id table,
 * it fills all seven slots purely from binding tags. The private constructor casts slots 1 to 6
 * into the parent's fields. Slot 0, the root LinearLayout, has its tag cleared and is linked to
 * this binding, and then a rebind is requested.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of linear_text5 (the topic page header): the root is slot 0, the two rows, the three
 * large texts and the plain text are slots 1 to 6 (tag "binding_&lt;slot&gt;"), with no variables.
 */
public class LinearTextBinding5Impl extends LinearTextBinding5 {

    public long mDirtyFlags = -1L;

    public LinearTextBinding5Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus six tagged views. A tag numbered 7 or higher would not
        // fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private LinearTextBinding5Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (LargerSizeTextView) bindings[3], (LargerSizeTextView) bindings[4], (TextView) bindings[5],
                (LargerSizeTextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties the root back to this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requests a deferred pass, so repeated invalidations before the next frame are merged.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still owed. This holds from creation until the first
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unlike most bindings in this package, this one reports every variable as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because no expressions are bound to the views.
            mDirtyFlags = 0;
        }
    }
}
