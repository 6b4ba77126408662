/*
 * Binds a RelativeLayout root, an ImageView and a text view from a three-slot array that
 * mapBindings fills: the root goes to slot 0 and the two id-matched views to slots 1 and 2. This
 * class declares no root field of its own; the root is handed to the superclass constructor
 * instead. pendingFlags tracks requested rebinds, and executeBindings clears it without updating
 * any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ImageTextBinding11 extends ImageRelativeBinding2  {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.container, 1);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.image_text_title, 2);
}

    public ImageTextBinding11(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private ImageTextBinding11(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    // The arguments follow the superclass parameter order, not slot order: slot 1 first, then the
    // root from slot 0, then slot 2.
    super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]
            );
        
        
        this.container.setTag(null);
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
        // Returns true for every variable id and stores nothing.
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
