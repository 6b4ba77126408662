/*
 * Binds a LinearLayout root holding a sliding tab layout, a container widget and a ViewPager.
 * mapBindings fills four slots: the root at 0, and the tab, media_select_container and view_pager
 * entries at 1, 2 and 3. The private constructor sends slots 2, 1 and 3 to the superclass and
 * keeps slot 0 as rootLayout. Afterwards invalidateAll marks a pass pending, and executeBindings
 * clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TabPagerBinding4 extends MediaTabBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.tab, 1);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.media_select_container, 2);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.view_pager, 3);
}
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public TabPagerBinding4(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // A size of 4 is the root plus the three mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexMap));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private TabPagerBinding4(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    // Slot 2 goes first because the superclass takes the container before the tab layout; the
    // ViewPager stays last in slot 3.
    super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.widget.search.MediaTypeSelectContainer) bindings[2]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
    }

    /**
     * Written only under the lock: 0 means no pass is pending, and any other value means one is.
     */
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
