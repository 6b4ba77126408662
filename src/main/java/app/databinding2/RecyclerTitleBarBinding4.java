/*
 * Binds a LinearLayout root holding a title bar and a recycler view. mapBindings builds a
 * three-slot array: the root at 0, the title_bar view at 1 and the recycler_view view at 2. The
 * private constructor gives slots 2 and 1 to the superclass and keeps slot 0 as rootLayout.
 * Afterwards the public constructor attaches the binding to the root and calls invalidateAll,
 * which sets pendingFlags and requests a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RecyclerTitleBarBinding4 extends RecyclerTitleBinding2  {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.title_bar, 1);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.recycler_view, 2);
}
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public RecyclerTitleBarBinding4(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private RecyclerTitleBarBinding4(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    // Slot 2 comes before slot 1 because the superclass takes the recycler view first; swapping
    // the two casts would throw ClassCastException.
    super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]
            );
        
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
    }

    public long pendingFlags = -1L;

    @Override
    public void invalidateAll () {
        synchronized(this) {
                pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable (int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    
    {
        return false;
    }

    @Override
    public void executeBindings(){
        // Only resets pendingFlags to 0 under the lock; no view is written.
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
