/*
 * Binds a swipe-refresh layout root that contains two FrameLayouts and two RecyclerViews.
 * mapBindings fills five slots: the root at 0, and the header, container, footer and view entries
 * at 1 to 4. The private constructor passes them to the superclass with the root last. The
 * superclass field refreshLayout is the one whose tag is then cleared. pendingFlags is the only
 * state this class keeps.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SwipeRecyclerBinding extends SwipeRefreshRecyclerBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
    // The header and footer ids take slots 1 and 3, which are cast to RecyclerView below. The
    // container and view ids take slots 2 and 4, which are cast to FrameLayout.
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.swipe_recycler_header, 1);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.swipe_recycler_container, 2);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.swipe_recycler_footer, 3);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.swipe_recycler_view, 4);
}

    public SwipeRecyclerBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexMap));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private SwipeRecyclerBinding(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout) bindings[0]
            );
        
        
        this.refreshLayout.setTag(null);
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
        // True whenever pendingFlags is non-zero. That covers both the initial -1L and the 1L set
        // by invalidateAll.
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
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
