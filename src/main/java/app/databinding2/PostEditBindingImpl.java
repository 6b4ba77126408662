/*
 * Binds a post-editing layout rooted at a FrameLayout with sixteen mapped views and no variables
 * or observed fields. The constructor maps seventeen slots, casts each to its widget type for
 * PostEditBinding, and calls invalidateAll. A rebind only clears mDirtyFlags, so the class serves
 * as a typed view holder.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;
import com.pelrotia.zhiqiu.widget.ImageLoad9PatchWithBorderRadius;

public class PostEditBindingImpl extends PostEditBinding {

    /**
     * Keys are layout view ids and values are slots 1 to 16. Slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    @NonNull
    public final FrameLayout mRootView;

    /**
     * Holds 1 while a rebind is pending and 0 after executeBindings. It is accessed under the
     * instance lock.
     */
    public long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write is under the lock so it cannot interleave with executeBindings clearing
            // the mask.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public PostEditBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // Seventeen slots are needed: the root plus sixteen ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, PostEditBindingImpl.sViewIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewIds.
    private PostEditBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view, final Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, the two
        // MentionEditText views come from slots 14 and 10, the two Space views from 15 and 16, and
        // the plain View arguments from 7 and 3.
        super(component, view, 0, (MentionEditText)bindings[14], (MentionEditText)bindings[10], (ImageView)bindings[13],
                (ImageView)bindings[9], (ImageLoad9PatchWithBorderRadius)bindings[2], (ImageView)bindings[12], (FrameLayout)bindings[1],
                (ShadowLayout)bindings[11], (Space)bindings[15], (Space)bindings[16], (TextView)bindings[8],
                (TextView)bindings[6], (LargerSizeTextView)bindings[5], (LargerSizeTextView)bindings[4], (View)bindings[7], (View)bindings[3]);
        this.mRootView = (FrameLayout)bindings[0];
        // Clears the tag that mapBindings read from the root before setRootTag records this
        // binding.
        this.mRootView.setTag((Object)null);
        // Every bit stays set until invalidateAll narrows the mask to 1.
        this.mDirtyFlags = -1;
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        (sViewIds = new SparseIntArray()).put(2131362666, 1);
        // Ids are entered in slot order from 1 to 16. Each slot must match the cast the
        // constructor applies to it; for example, slot 14 is read as a MentionEditText.
        PostEditBindingImpl.sViewIds.put(2131362464, 2);
        PostEditBindingImpl.sViewIds.put(2131363671, 3);
        PostEditBindingImpl.sViewIds.put(2131363522, 4);
        PostEditBindingImpl.sViewIds.put(2131363345, 5);
        PostEditBindingImpl.sViewIds.put(2131363274, 6);
        PostEditBindingImpl.sViewIds.put(2131363670, 7);
        PostEditBindingImpl.sViewIds.put(2131363218, 8);
        PostEditBindingImpl.sViewIds.put(2131362463, 9);
        PostEditBindingImpl.sViewIds.put(2131362133, 10);
        PostEditBindingImpl.sViewIds.put(2131362688, 11);
        PostEditBindingImpl.sViewIds.put(2131362465, 12);
        PostEditBindingImpl.sViewIds.put(2131362448, 13);
        PostEditBindingImpl.sViewIds.put(2131362132, 14);
        PostEditBindingImpl.sViewIds.put(2131363085, 15);
        PostEditBindingImpl.sViewIds.put(2131363086, 16);
    }
}
