/*
 * Binds a FrameLayout root with two RecyclerViews, one of them a custom recycler subclass.
 * mapBindings fills three slots: the root at 0, the view under recycler_view at 1 and the one
 * under content_container at 2. The private constructor hands all three to the superclass in its
 * parameter order. No root field is declared here; the superclass field frame is the one whose tag
 * is cleared.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RecyclerFrameBinding2 extends FrameRecyclerBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.recycler_view, 1);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.content_container, 2);
}

    public RecyclerFrameBinding2(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private RecyclerFrameBinding2(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    // The superclass takes slot 2 before slot 1. So the content_container view goes in as the
    // plain RecyclerView, and the recycler_view entry goes in as the custom one.
    super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[1]
            );
        
        
        this.frame.setTag(null);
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
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
