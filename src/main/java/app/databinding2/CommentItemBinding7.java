/*
 * Binds a comment-item layout of ten views to typed fields. The public constructor has mapBindings
 * collect the views into an array: slot 0 holds the root, and the ids in viewIdMap send nine more
 * views to slots 1 to 9. The private constructor then casts those slots for the superclass. No
 * variables or observed fields exist, so the only state is mDirtyFlags. The constructor dirties it
 * through invalidateAll and executeBindings only clears it, so hasPendingBindings stays true from
 * construction until the first executeBindings run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.JoinStatusButton;

public class CommentItemBinding7 extends JoinCommentBinding {

    /**
     * Maps each view id in the layout to its slot in the bindings array, and ids not listed get no
     * slot. The slot numbers here are the ones cast in the private constructor, so a change to one
     * must be mirrored in the other.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(2131362499, 1);
        viewIdMap.put(2131363508, 2);
        viewIdMap.put(2131363510, 3);
        viewIdMap.put(2131363323, 4);
        viewIdMap.put(2131363255, 5);
        viewIdMap.put(2131363291, 6);
        viewIdMap.put(2131362386, 7);
        viewIdMap.put(2131363225, 8);
        viewIdMap.put(2131362539, 9);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CommentItemBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the array length, the root plus nine mapped slots, so every slot number
        // in viewIdMap must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private CommentItemBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 says no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Space) bindings[9]
            , (com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.pelrotia.zhiqiu.widget.JoinStatusButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the view carried for lookup during mapping; setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for a full rebind, so plain assignment is
                // enough here.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later pass that reaches executeBindings rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, the id and value are ignored and true is returned for every
        // call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock pairs with the ones in invalidateAll and hasPendingBindings so a flag set on
        // another thread is seen. With nothing to bind, clearing the flags is the whole step.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
