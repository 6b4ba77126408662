/*
 * Holds the three views of a phone login input layout, found by tag when the binding is built.
 * Construction maps the views into slots, records the binding on the root and marks it dirty. The
 * next rebind runs executeBindings, which only resets the flag, so hasPendingBindings turns false.
 * The synchronized blocks guard the flag between invalidateAll and that rebind.
 */
package app.core.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 3 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class PhoneLoginInputBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInputCode;
    @NonNull
    public final TextView tvVerification;
    @NonNull
    public final EditText etPhone;

    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1 before any rebind
     * reads it.
     */
    public long mDirtyFlags = -1L;

    public PhoneLoginInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views. With no includes and no id map, only tagged
        // views fill slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private PhoneLoginInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.etInputCode = (EditText) bindings[1];
        this.tvVerification = (TextView) bindings[2];
        this.etPhone = (EditText) bindings[3];
        // Clears the root's slot tag so it is not taken for a tagged view again; setRootTag then
        // records this binding on the root.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
