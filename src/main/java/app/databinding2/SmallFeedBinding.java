/*
 * Binds a root and fourteen views found by their binding tags, with no id map. The private
 * constructor copies slots 1 to 14 into final fields, casting each to its declared type. It then
 * tags the root and calls invalidateAll. mDirtyFlags is shared by invalidateAll,
 * hasPendingBindings and executeBindings, which sets it back to zero and binds no values.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 14 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class SmallFeedBinding extends ViewDataBinding {
    /**
     * Fields are filled from slots in the order the constructor lists them, not in declaration or
     * letter order.
     */
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView a;
    @NonNull
    public final android.widget.ImageView c;
    @NonNull
    public final android.widget.ImageView i;
    @NonNull
    public final View f;
    @NonNull
    public final android.widget.TextView l;
    @NonNull
    public final View b;
    @NonNull
    public final View d;
    @NonNull
    public final android.widget.ImageView e;
    @NonNull
    public final View g;
    @NonNull
    public final android.widget.ImageView h;

    @NonNull
    public final View j;
    @NonNull
    public final View k;
    @NonNull
    public final android.widget.TextView m;
    @NonNull
    public final android.widget.TextView n;

    /**
     * All bits set at first; the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public SmallFeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus fourteen tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private SmallFeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots map as a 1, c 2, i 3, f 4, l 5, b 6, d 7, e 8, g 9, h 10, j 11, k 12, m 13, n 14;
        // a view of the wrong type fails its cast with ClassCastException.
        this.a = (com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView) bindings[1];
        this.c = (android.widget.ImageView) bindings[2];
        this.i = (android.widget.ImageView) bindings[3];
        this.f = (View) bindings[4];
        this.l = (android.widget.TextView) bindings[5];
        this.b = (View) bindings[6];
        this.d = (View) bindings[7];
        this.e = (android.widget.ImageView) bindings[8];
        this.g = (View) bindings[9];
        this.h = (android.widget.ImageView) bindings[10];
        this.j = (View) bindings[11];
        this.k = (View) bindings[12];
        this.m = (android.widget.TextView) bindings[13];
        this.n = (android.widget.TextView) bindings[14];
        // Clears the root's layout tag before setRootTag stores this binding on it.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is reset under the same lock that invalidateAll uses to set it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
