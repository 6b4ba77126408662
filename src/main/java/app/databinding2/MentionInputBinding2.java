/*
 * Binds a text input row made of a MentionEditText, an image, a FrameLayout and two text views,
 * all held by the parent class under a LinearLayout root, with no bound variables. The static map
 * tells mapBindings which slot each found view goes into, and the private constructor passes those
 * slots up in the order the parent expects. It then tags the root and queues a first pass.
 * dirtyFlags is read and written only inside synchronized blocks in this class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

public class MentionInputBinding2 extends MentionInputBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Five ids fill slots 1 to 5; slot 0 is reserved for the root.
        viewIds.put(2131363177, 1);
        viewIds.put(2131362462, 2);
        viewIds.put(2131362125, 3);
        viewIds.put(2131363187, 4);
        viewIds.put(2131362611, 5);
    }

    public MentionInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 = five mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private MentionInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                 Object[] bindings) {
        // The edit text comes from slot 3, the image from slot 2, the frame from slot 5 and the
        // two text views from slots 1 and 4, so reordering the map means changing these indices
        // too.
        super(bindingComponent, root, 0, (MentionEditText) bindings[3], (ImageView) bindings[2], (FrameLayout) bindings[5], (LargerSizeTextView) bindings[1], (LargerSizeTextView) bindings[4]);

        // -1 is overwritten with 1 by invalidateAll a few lines below.
        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetVariableHandled = true;

        return isSetVariableHandled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does here, which ends the pending state that
            // invalidateAll began.
            dirtyFlags = 0L;
        }
    }
}
