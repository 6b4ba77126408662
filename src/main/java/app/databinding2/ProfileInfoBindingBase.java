/*
 * Finds ten child views through layout tags rather than an id table. It stores them in its own
 * final fields instead of passing them to a superclass. Construction maps an eleven-slot array,
 * assigns slots 1 to 10, clears the root's tag, attaches the binding and schedules a rebind. The
 * rebind only clears the dirty bit, because nothing is bound to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 10 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ProfileInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout planCard;
    @NonNull
    public final ImageView avatarFrame;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final Space leftSpace;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final Space rightSpace;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout todoListLayout;

    public long mDirtyFlags = -1L;

    public ProfileInfoBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten tagged children. With a null id table, views without a
        // binding tag are not collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private ProfileInfoBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each slot is cast to its field's type; for example, slot 6 goes to the TextView
        // nameText. A view of another type at that slot throws ClassCastException, and renumbering
        // tags in the layout changes which view each field gets.
        this.planCard = (LinearLayout) bindings[1];
        this.avatarFrame = (ImageView) bindings[2];
        this.avatarImage = (ImageView) bindings[3];
        this.contentContainer = (LinearLayout) bindings[4];
        this.leftSpace = (Space) bindings[5];
        this.nameText = (TextView) bindings[6];
        this.rightSpace = (Space) bindings[7];
        this.timeText = (TextView) bindings[8];
        this.titleText = (TextView) bindings[9];
        this.todoListLayout = (LinearLayout) bindings[10];
        // Clears the root's plain tag, which mapBindings read, before setRootTag attaches this
        // binding under the data-binding key.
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
