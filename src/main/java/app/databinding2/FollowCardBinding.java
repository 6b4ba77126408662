/*
 * Concrete data binding for a card layout with images, a drag flow layout, a tag view, an
 * expandable text, a follow status button and several labels. mapBindings fills thirteen slots,
 * and each of them, including the root at slot 0, is passed to TagBinding, so this class keeps no
 * root field of its own. There are no variables or observed fields. dirtyFlags only goes to 1
 * through invalidateAll and back to 0 through executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FollowCardBinding extends TagBinding {

    /**
     * Twelve ids take slots 1 to 12 and slot 0 is the root, which is why the constructor asks
     * mapBindings for 13.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(2131362675, 1);
        viewIndexMap.put(2131362427, 2);
        viewIndexMap.put(2131363348, 3);
        viewIndexMap.put(2131363150, 4);
        viewIndexMap.put(2131362499, 5);
        viewIndexMap.put(2131363508, 6);
        viewIndexMap.put(2131363291, 7);
        viewIndexMap.put(2131362408, 8);
        viewIndexMap.put(2131363283, 9);
        viewIndexMap.put(2131363279, 10);
        viewIndexMap.put(2131363141, 11);
        viewIndexMap.put(2131363282, 12);
    }


    public FollowCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexMap));
    }

    private FollowCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view from slot 0 is the fourth argument. The other slots are ordered by the
        // superclass parameters, for example slot 8 first and slot 2 second.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[5],
                (android.widget.LinearLayout) bindings[0],
                (android.widget.LinearLayout) bindings[1],
                (com.heaven7.android.dragflowlayout.DragFlowLayout) bindings[11],
                (com.pelrotia.zhiqiu.widget.tag.TagView) bindings[4],
                (com.pelrotia.zhiqiu.common.ui.widget.CustomExpandableTextView) bindings[10],
                (android.widget.TextView) bindings[12],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[9],
                (com.pelrotia.zhiqiu.widget.FollowStatusButton) bindings[7],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[6]
        );
        // layoutInfo is a view field inherited from TagBinding. Its plain tag is cleared before
        // setRootTag records this binding on the root.
        this.layoutInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
        switch (variableId) {
            default:
                return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
