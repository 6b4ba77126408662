/*
 * Holds seventeen views of one layout in single-letter final fields and binds no data into them.
 * Because no id table is passed, mapBindings finds each view by its tag and stores it in the slot
 * the tag's number names; the constructor then casts slots 1 to 17 into the fields. The dirty-flag
 * word is set by invalidateAll, read by hasPendingBindings and reset by executeBindings, all under
 * the instance lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 17 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ContentGridBindingBase extends ViewDataBinding {
    /**
     * Field letters do not follow slot order: g is filled from slot 1, a from slot 2, and so on as
     * listed in the constructor.
     */
    @NonNull
    public final View g;
    @NonNull
    public final GridLayout a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final View e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final LinearLayout i;
    @NonNull
    public final ProgressBar j;
    @NonNull
    public final Space k;
    @NonNull
    public final Space l;
    @NonNull
    public final TextView m;
    @NonNull
    public final HtmlTextView o;
    @NonNull
    public final TextView p;
    @NonNull
    public final TextView q;
    @NonNull
    public final TextView r;

    public long mDirtyFlags = -1L;

    public ContentGridBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: 0 for the root plus 1 to 17 for the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, null));
    }

    private ContentGridBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each final field is set once here; a cast throws ClassCastException if the tagged view
        // has another type, for example slot 2 must be a GridLayout.
        this.g = (View) bindings[1];
        this.a = (GridLayout) bindings[2];
        this.b = (ImageView) bindings[3];
        this.c = (ImageView) bindings[4];
        this.d = (ImageView) bindings[5];
        this.e = (View) bindings[6];
        this.f = (ImageView) bindings[7];
        this.h = (LinearLayout) bindings[8];
        this.i = (LinearLayout) bindings[9];
        this.j = (ProgressBar) bindings[10];
        this.k = (Space) bindings[11];
        this.l = (Space) bindings[12];
        this.m = (TextView) bindings[13];
        this.o = (HtmlTextView) bindings[14];
        this.p = (TextView) bindings[15];
        this.q = (TextView) bindings[16];
        this.r = (TextView) bindings[17];
        root.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules one pass, which only resets it.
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
