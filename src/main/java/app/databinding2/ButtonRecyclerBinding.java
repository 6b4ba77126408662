/*
 * Binds a layout made of a LinearLayout root, five Buttons and a CommonRecyclerView. The public
 * constructor lets mapBindings collect the views into an array, and the private one casts each
 * slot and hands the views to ButtonBarListBinding. No variables or observed fields exist, so the
 * only state is mDirtyFlags: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import tv.danmaku.ijk.media.player.R;

public class ButtonRecyclerBinding extends ButtonBarListBinding  {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131361992, 1);
        VIEW_IDS.put(2131361985, 2);
        VIEW_IDS.put(2131361986, 3);
        VIEW_IDS.put(2131361977, 4);
        VIEW_IDS.put(2131361988, 5);
        VIEW_IDS.put(R.id.recycler_view, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;

    // we use mDirtyFlags to update bind data
    public long mDirtyFlags = -1;

    public ButtonRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped views; null means there are no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    // Views are looked up once and handed on to the base constructor
    private ButtonRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slots are taken in VIEW_IDS order, not in parameter order, so slot 4 is passed first and
        // slot 1 fifth; the 0 is the count of observed local fields.
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[2], (Button) bindings[3],
                (Button) bindings[5], (Button) bindings[1], (CommonRecyclerView) bindings[6]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object v) {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
