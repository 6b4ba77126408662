/*
 * Binds a crop dialog layout of six views. mapBindings fills a six-slot array with the root in
 * slot 0, and viewIdMap places five views in slots 1 to 5. The private constructor hands all six,
 * root included, to the superclass and keeps no root field of its own, so only the inherited
 * layoutSecond has its tag cleared here. The only state is mDirtyFlags, which invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yalantis.ucrop.view.UCropView;

import tv.danmaku.ijk.media.player.R;

public class CropDialogBinding extends CropBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Two entries use named resource ids and three use numeric ones, and both kinds are looked
        // up the same way. Each value is the slot cast in the private constructor.
        viewIdMap.put(2131363591, 1);
        viewIdMap.put(2131363590, 2);
        viewIdMap.put(2131362039, 3);
        viewIdMap.put(R.id.cancel_button, 4);
        viewIdMap.put(R.id.confirm_button, 5);
    }

    public CropDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private CropDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0, the root, is among the superclass arguments here instead of being kept in a
        // field of this class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.yalantis.ucrop.view.UCropView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Only this view's tag is reset before setRootTag records the binding on the root view.
        this.layoutSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single full-rebind bit; requestRebind below then schedules the pass that calls
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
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
        // Every variable id is accepted and ignored, returning true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false until invalidateAll runs again.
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
