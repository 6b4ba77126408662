/*
 * Binds a FrameLayout root holding a title bar, a TextView and a commit button widget. mapBindings
 * fills four slots: the root at 0, and the title_bar, wallet_amount and wallet_commit views at 1,
 * 2 and 3. The private constructor sends slots 2, 3 and 1 to the superclass and keeps the root as
 * rootLayout. invalidateAll then sets pendingFlags and requests a rebind, which executeBindings
 * answers by clearing the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class WalletCommitBinding4 extends WalletCommitBinding3  {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.title_bar, 1);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.wallet_amount, 2);
    viewIndexMap.put(tv.danmaku.ijk.media.player.R.id.wallet_commit, 3);
}
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public WalletCommitBinding4(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // A size of 4 is slot 0 for the root plus the highest mapped index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexMap));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private WalletCommitBinding4(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    // The title bar from slot 1 is passed last because the superclass takes it after the amount
    // text and the button.
    super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.pelrotia.zhiqiu.business.wallet.widget.WalletCommitButton) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]
            );
        
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
    }

    public long pendingFlags = -1L;

    /**
     * Sets the flag inside the lock and calls requestRebind only after the lock is released.
     */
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
        // Clears pendingFlags, so a later hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
