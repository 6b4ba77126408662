/*
 * Binds a LinearLayout root holding a title bar and a text view. mapBindings fills three slots:
 * the root at 0, the title_bar view at 1 and the title_text view at 2. The private constructor
 * gives slots 2 and 1 to the superclass and keeps the root as rootLayout. The public constructor
 * then attaches the binding to the root and calls invalidateAll. pendingFlags is the only state,
 * and nothing is ever bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TitleTextBinding3 extends TitleTextBinding2  {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.title_bar, 1);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.title_text, 2);
}
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public TitleTextBinding3(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // A size of 3 covers the root plus the two mapped indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private TitleTextBinding3(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    // The text view in slot 2 is passed before the title bar in slot 1, matching the superclass
    // parameter order.
    super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]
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
        // Reports every variable id as accepted, and the value is dropped.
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
