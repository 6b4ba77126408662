/*
 * Binds a LinearLayout root holding a TitleBar, a FrameLayout, an ImageView and a
 * CommonRecyclerView, each found by id. The four views go to ListTitleBinding2, and the root is
 * kept in rootLayout. The constructor maps five slots in one pass, clears the root's tag, stores
 * this binding on the root and calls invalidateAll. With no variables or observed fields, a rebind
 * only clears dirtyFlags.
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

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import tv.danmaku.ijk.media.player.R;

public class RecyclerTitleBinding4 extends ListTitleBinding2{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot order here differs from the super call's argument order: slot 1 is passed last
        // as the TitleBar, and slot 4 is passed third as the recycler view.
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(2131362270, 2);
        sViewsWithIds.put(2131362363, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public RecyclerTitleBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, made up of the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5 ,null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the super constructor
    private RecyclerTitleBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[3]
                , (CommonRecyclerView) bindings[4]
                , (TitleBar) bindings[1]
        );
        // Slot 0 is the root, found by its tag rather than by an id.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
