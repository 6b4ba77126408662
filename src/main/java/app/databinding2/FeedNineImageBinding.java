/*
 * Keeps direct references to the twelve views of a nine-image feed layout: nine images, a mood
 * image, a count text and a title text. mapBindings gathers the tagged views, and the private
 * constructor casts each slot into a field. The call to invalidateAll at the end marks the binding
 * dirty and requests a rebind. Only mDirtyFlags changes later, and each method here touches it
 * under the instance lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 12 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class FeedNineImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView moodImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView eighthImage;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView ninthImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView seventhImage;
    @NonNull
    public final ImageView sixthImage;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thirdImage;

    public long mDirtyFlags = -1L;

    public FeedNineImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot 0 plus view slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private FeedNineImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The order mixes view kinds: titleText sits at slot 11 between image slots, and
        // thirdImage comes last at slot 12. An ImageView tagged for slot 11 would therefore fail
        // the TextView cast.
        this.moodImage = (ImageView) bindings[1];
        this.countText = (TextView) bindings[2];
        this.eighthImage = (ImageView) bindings[3];
        this.fifthImage = (ImageView) bindings[4];
        this.firstImage = (ImageView) bindings[5];
        this.fourthImage = (ImageView) bindings[6];
        this.ninthImage = (ImageView) bindings[7];
        this.secondImage = (ImageView) bindings[8];
        this.seventhImage = (ImageView) bindings[9];
        this.sixthImage = (ImageView) bindings[10];
        this.titleText = (TextView) bindings[11];
        this.thirdImage = (ImageView) bindings[12];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit; hasPendingBindings only tests for nonzero, so any nonzero value
            // reads as pending.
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
        // Reports true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
