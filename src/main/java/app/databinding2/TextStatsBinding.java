/*
 * Binds an inflated shipping row whose views are all found by binding tags, because no id map is
 * given. The private constructor casts each of slots 0 to 5 and clears its tag. It then attaches
 * itself to the root and requests a pass that assigns nothing.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_order_shipping: the root is slot 0; slots 1 to 5 hold the views below, found by their binding tags.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class TextStatsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView firstInfoText;

    @NonNull
    public final android.widget.TextView secondInfoText;

    @NonNull
    public final android.widget.LinearLayout actionLayout;

    @NonNull
    public final android.widget.TextView copyButton;

    /**
     * Starts fully dirty (-1); invalidateAll sets it to 0x1 and executeBindings to 0.
     */
    public long mDirtyFlags = -1L;

    public TextStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a null id map, slots 1 to 5 are filled only from views that carry binding tags; six
        // slots means the root plus five tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private TextStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields, because nothing in the layout is observable.
        super(bindingComponent, root, 0);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Each view's binding tag is cleared right after capture, so the tag does not stay on the
        // widget.
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.firstInfoText = (android.widget.TextView) bindings[2];
        this.firstInfoText.setTag(null);
        this.secondInfoText = (android.widget.TextView) bindings[3];
        this.secondInfoText.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[4];
        this.actionLayout.setTag(null);
        this.copyButton = (android.widget.TextView) bindings[5];
        this.copyButton.setTag(null);
        // Runs after every view tag has been cleared, then stores this binding on the root.
        setRootTag(root);
        // Flags the one dirty bit and schedules the pass that clears it.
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
        // Any id counts as set, though no variable is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written here, so the texts keep whatever other code sets on them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
