package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 10 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class SmallFeedBinding extends ViewDataBinding {
    @NonNull
    public final View a;
    @NonNull
    public final View c;
    @NonNull
    public final View i;
    @NonNull
    public final View f;
    @NonNull
    public final View l;
    @NonNull
    public final View b;
    @NonNull
    public final View d;
    @NonNull
    public final View e;
    @NonNull
    public final View g;
    @NonNull
    public final View h;

    public long mDirtyFlags = -1L;

    public SmallFeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private SmallFeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.a = (View) bindings[1];
        this.c = (View) bindings[2];
        this.i = (View) bindings[3];
        this.f = (View) bindings[4];
        this.l = (View) bindings[5];
        this.b = (View) bindings[6];
        this.d = (View) bindings[7];
        this.e = (View) bindings[8];
        this.g = (View) bindings[9];
        this.h = (View) bindings[10];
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
