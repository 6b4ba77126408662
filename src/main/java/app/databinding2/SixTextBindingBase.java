package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 6 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class SixTextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView hourTens;
    @NonNull
    public final TextView hourUnits;
    @NonNull
    public final TextView minuteTens;
    @NonNull
    public final TextView minuteUnits;
    @NonNull
    public final TextView secondTens;
    @NonNull
    public final TextView secondUnits;

    public long mDirtyFlags = -1L;

    public SixTextBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private SixTextBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.hourTens = (TextView) bindings[1];
        this.hourUnits = (TextView) bindings[2];
        this.minuteTens = (TextView) bindings[3];
        this.minuteUnits = (TextView) bindings[4];
        this.secondTens = (TextView) bindings[5];
        this.secondUnits = (TextView) bindings[6];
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
