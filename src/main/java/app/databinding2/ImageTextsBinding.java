/*
 * Binds a LinearLayout root that holds an ImageView and two TextViews. mapBindings returns four
 * slots: the root at 0, and the views under title_large_image, title_large and title_small at 1, 2
 * and 3. The private constructor casts those three, in the same order, into the superclass before
 * storing the root. The public constructor then attaches the binding to the root and calls
 * invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ImageTextsBinding extends ImageTextBinding10  {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.title_large_image, 1);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.title_large, 2);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.title_small, 3);
}
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ImageTextsBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // A size of 4 covers slot 0 for the root plus indices 1 through 3 from viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexMap));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private ImageTextsBinding(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
    }

    /**
     * Starts at -1L, which is non-zero, so a pending pass is reported from construction onward;
     * invalidateAll then sets it to 1L.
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

    /**
     * Returns false for every field change, so observable notifications never flag a rebind here.
     */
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
