/*
 * Binds a RelativeLayout root with a title bar, a LinearLayout and three text views. mapBindings
 * fills a six-slot array: the root at slot 0 and five id-matched views at 1 to 5. The private
 * constructor passes those slots to the superclass in its parameter order and keeps the root as
 * rootLayout. The binding has no variables, so invalidateAll and executeBindings only move
 * pendingFlags between 1 and 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MultiTextTitleBinding extends FourTextTitleBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
    // The ids multi_text3 and multi_text2 take slots 4 and 5, so the numbers in their names do not
    // match their slot order.
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.title_bar, 1);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.multi_text, 2);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.multi_text1, 3);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.multi_text3, 4);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.multi_text2, 5);
}
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public MultiTextTitleBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexMap));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private MultiTextTitleBinding(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    // The first argument is slot 4 (multi_text3) and the fourth is slot 5 (multi_text2). Swapping
    // them would hand each superclass field the other view.
    super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]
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
