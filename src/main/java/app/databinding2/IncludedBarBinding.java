/*
 * Fills fifteen public view fields straight from the tagged slots of its layout in the
 * constructor: address row, topic and community rows, anonymity toggle, and the video and picture
 * buttons. It then keeps one dirty flag for the rebind cycle and binds no data.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 15 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class IncludedBarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView addTopicButton;
    @NonNull
    public final TextView anonymousToggle;
    @NonNull
    public final LinearLayout communityLayout;
    @NonNull
    public final LinearLayout topicsLayout;
    @NonNull
    public final View a;
    @NonNull
    public final ImageView addressIcon;
    @NonNull
    public final View b;
    @NonNull
    public final TextView communityNameText;
    @NonNull
    public final TextView videoButton;

    @NonNull
    public final TextView pictureButton;
    @NonNull
    public final View h;
    @NonNull
    public final View k;
    @NonNull
    public final TextView n;

    /**
     * -1 until the constructor's invalidateAll sets it to 1; executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public IncludedBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 and tagged views at 1 to 15; no id map is passed, so only
        // views tagged binding_1 to binding_15 are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, null));
    }

    private IncludedBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots are read by index, so the tag numbers in the layout must keep these positions and
        // types; a mismatch fails the cast here.
        this.addressLayout = (LinearLayout) bindings[1];
        this.addressText = (TextView) bindings[2];
        this.addTopicButton = (ImageView) bindings[3];
        this.anonymousToggle = (TextView) bindings[4];
        this.communityLayout = (LinearLayout) bindings[5];
        this.topicsLayout = (LinearLayout) bindings[6];
        // The community page marks and toggles the draft's anonymity on a: the 匿名 word.
        this.a = (View) bindings[4];
        this.addressIcon = (ImageView) bindings[8];
        this.b = (View) bindings[9];
        this.communityNameText = (TextView) bindings[10];
        this.videoButton = (TextView) bindings[11];
        this.pictureButton = (TextView) bindings[12];
        this.h = (View) bindings[13];
        this.k = (View) bindings[14];
        this.n = (TextView) bindings[15];
        // The layout marker tag that mapBindings read is cleared from the root, and setRootTag
        // then links this binding to the root view.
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
        // No observed fields are registered (the local field count passed to super is 0), so there
        // is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
