/*
 * Binds the editor screen layout. mapBindings collects the root LinearLayout plus ten views looked
 * up by id into an eleven-slot array. The private constructor casts each slot to its view type and
 * passes the views to EditorMainBindingBase in that base's parameter order, which differs from
 * slot order. invalidateAll then marks the binding dirty and requests a rebind, and
 * hasPendingBindings reports true until executeBindings runs. With no variables or observed
 * fields, executeBindings only resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerContainerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class EditorMainBinding extends EditorMainBindingBase  {

    @Nullable
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        indexByViewId.put(2131363548,1);
        indexByViewId.put(2131362942,2);
        indexByViewId.put(2131363003,3);
        indexByViewId.put(2131362044,4);
        indexByViewId.put(2131363114,5);
        indexByViewId.put(2131362600,6);
        indexByViewId.put(2131363131,7);
        indexByViewId.put(2131362312,8);
        indexByViewId.put(2131362317,9);
        indexByViewId.put(2131363658,10);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public  final LinearLayout rootLayout;

    public EditorMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus ten mapped ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, indexByViewId));
    }

    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private EditorMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 4 goes first as the
        // RelativeLayout and slot 10 last as the ViewPager. A slot whose id is absent from the
        // inflated layout stays null.
        super(bindingComponent, root, 0,
               (RelativeLayout) bindings[4],
               (ImageView) bindings[8],
               (ImageView) bindings[9],
               (LinearLayout) bindings[6],
               (FrameLayout) bindings[2],
               (FrameLayout) bindings[3],
               (StickerContainerView) bindings[5],
               (SlidingTabLayout) bindings[7],
               (TitleBar) bindings[1],
               (ViewPager) bindings[10]
              );
            this.rootLayout = (android.widget.LinearLayout)bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
        // Called last, so the dirty flag is set only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this monitor because hasPendingBindings and executeBindings read and write
        // the same flag.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
         boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
