/*
 * Binds a RelativeLayout root, two ImageViews and two text views, using a five-slot array that
 * mapBindings fills from the root and the four entries of viewIndexMap. The private constructor
 * reorders the slots into the superclass parameter order and stores the root as rootLayout. After
 * construction, the binding is attached to the root and invalidateAll marks it pending. Since
 * nothing is bound, executeBindings only resets pendingFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ImageTextOverlayBinding extends ImageLargerTextBinding  {

    /**
     * The keys come from two resource classes and one integer literal. Only the slot values 1 to 4
     * matter to the casts below.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
    viewIndexMap.put(com.momocv.R.id.text, 1);
    viewIndexMap.put(2131363166, 2);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.mark, 3);
    viewIndexMap.put(com.momocv.R.id.image, 4);
}
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ImageTextOverlayBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexMap));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private ImageTextOverlayBinding(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    // Slot 4 is passed first and slot 1 third. Changing a slot number in viewIndexMap means moving
    // its cast here as well.
    super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
