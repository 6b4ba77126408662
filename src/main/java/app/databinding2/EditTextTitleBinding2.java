/*
 * Holds the views of a layout with a title bar, an EditText and a TextView. They come from a
 * four-slot array that mapBindings builds from the root and three id-matched views. The private
 * constructor passes slots 1 to 3 to the superclass in its parameter order and keeps slot 0 as
 * rootLayout. The public constructor then attaches the binding to the root and schedules a first
 * pass; pendingFlags alone decides whether work is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class EditTextTitleBinding2 extends EditTextTitleBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.title_bar, 1);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.edit_content, 2);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.text_count, 3);
}
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public EditTextTitleBinding2(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // A size of 4 is the root's slot 0 plus the highest mapped index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexMap));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private EditTextTitleBinding2(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]
            );
        
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it, so a change made on another thread is seen here.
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
