/*
 * Binds the views of a form layout to typed fields and tracks whether a rebind is pending. The
 * public constructor has mapBindings gather the root and six id-matched views into a seven-slot
 * array. The private constructor casts those slots into the superclass and into rootLayout. The
 * public constructor then attaches the binding to the root and calls invalidateAll. No variables
 * are bound, so pendingFlags is the only state this class keeps.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class EditFormBinding2 extends WalletEditBinding  {

    /**
     * Gives the bindings-array slot for each view id. Slot 0 is left for the root, so the highest
     * entry, 6, fixes the array size of 7 used below.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.title_bar, 1);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.title, 2);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.edittext, 3);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.edit_error, 4);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.button, 5);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.wallet_commit, 6);
}
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public EditFormBinding2(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexMap));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private EditFormBinding2(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    // Each cast must match its slot number in viewIndexMap: bindings[5] is the view found under
    // button, and bindings[6] is the one found under wallet_commit.
    super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.pelrotia.zhiqiu.business.wallet.widget.WalletCommitButton) bindings[6]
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

    /**
     * Only clears the flag under the lock and writes to no view, since this class holds no
     * variables to bind. After it runs, hasPendingBindings returns false.
     */
    @Override
    public void executeBindings(){
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
