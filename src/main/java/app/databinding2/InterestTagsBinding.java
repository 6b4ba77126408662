/*
 * Binds an eight-slot layout with no variables: the root FrameLayout in slot 0 and seven child
 * views, including a TitleBar, a ClearEditText, a DragFlowLayout and an InterestLevelOneButton.
 * The child views are passed to the parent binding in its constructor's order rather than in slot
 * order. Its only state is a dirty word that invalidateAll sets to 0x1 and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLevelOneButton;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.widget.ClearEditText;

public class InterestTagsBinding extends InterestTagBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Values are bindings-array slots. Slot 1 is the TitleBar, and slot 7 is the FrameLayout
        // passed first to the parent.
        viewIdMap.put(2131363548, 1);
        viewIdMap.put(2131362648, 2);
        viewIdMap.put(2131361987, 3);
        viewIdMap.put(2131362153, 4);
        viewIdMap.put(2131362252, 5);
        viewIdMap.put(2131363272, 6);
        viewIdMap.put(2131361980, 7);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout rootFrame;

    public InterestTagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven entries of viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private InterestTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, so slot 7 comes first and slot 1 last. A
        // wrong index here fails with a ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[7], (InterestLevelOneButton) bindings[3], (ClearEditText) bindings[4], (DragFlowLayout) bindings[5], (LinearLayout) bindings[2], (TextView) bindings[6], (TitleBar) bindings[1]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Non-zero only between invalidateAll and the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
