/*
 * Binds a twenty-four-slot crop editor layout to the views CropEditBinding holds, including one
 * included layout bound as a nested CropConfirmViewBinding. mapBindings fills slot 0 with the
 * root, slot 3 with the binding of the layout included inside slot 1, and most other slots through
 * viewIdMap. The private constructor casts each slot and passes it up. Every lifecycle call is
 * forwarded to the nested binding, reached here as stickerToolbar: invalidateAll invalidates it,
 * hasPendingBindings asks it, setLifecycleOwner passes the owner on, and executeBindings runs it
 * after clearing this binding's own flags. A change reported by the nested binding sets bit 0x1 of
 * dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.AnimCheckableGroupView;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextFlowerPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextNormalPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerContainerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;
import com.yalantis.ucrop.view.OverlayView;

public class CropEditorBinding extends CropEditBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Twenty-four slots in all. setIncludes records that slot 1 contains one include tagged
        // "ucrop_confirm_view", whose binding is stored in slot 3 and inflated from the layout id
        // given alongside it.
        includedLayouts = new ViewDataBinding.IncludedLayouts(24);
        includedLayouts.setIncludes(
            1, new String[] {"ucrop_confirm_view"}, new int[] {3}, new int[] {2131559141});
        // Slots 0, 1 and 3 have no entry here; slot 3 is filled through the include declared
        // above.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362712, 2);
        viewIdMap.put(2131363623, 4);
        viewIdMap.put(2131362744, 5);
        viewIdMap.put(2131362928, 6);
        viewIdMap.put(2131362075, 7);
        viewIdMap.put(2131361913, 8);
        viewIdMap.put(2131363114, 9);
        viewIdMap.put(2131362825, 10);
        viewIdMap.put(2131363548, 11);
        viewIdMap.put(2131362039, 12);
        viewIdMap.put(2131362565, 13);
        viewIdMap.put(2131362038, 14);
        viewIdMap.put(2131362271, 15);
        viewIdMap.put(2131362238, 16);
        viewIdMap.put(2131362835, 17);
        viewIdMap.put(2131362838, 18);
        viewIdMap.put(2131362837, 19);
        viewIdMap.put(2131362771, 20);
        viewIdMap.put(2131362770, 21);
        viewIdMap.put(2131362836, 22);
        viewIdMap.put(2131363116, 23);
    }

    public CropEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap));
    }

    private CropEditorBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, id 0, which onFieldChange treats as
        // the nested binding. Each slot is cast to a concrete view type, so a layout whose view
        // types differ fails here with a ClassCastException.
        super(bindingComponent, root, 1, (FrameLayout) bindings[8],
                (HorizontalScrollView) bindings[14], (LinearLayout) bindings[12],
                (ImageView) bindings[7], (FilterAndBeautyPanel) bindings[16], (LinearLayout) bindings[15],
                (LinearLayout) bindings[13], (CropConfirmViewBinding) bindings[3], (View) bindings[2],
                (TagsViewGroup) bindings[5], (LinearLayout) bindings[21], (LinearLayout) bindings[20],
                (TextView) bindings[10], (MomentTextNormalPanel) bindings[17],
                (AnimCheckableGroupView) bindings[22], (EditText) bindings[19], (TextView) bindings[18],
                (OverlayView) bindings[6], (RelativeLayout) bindings[0], (LinearLayout) bindings[1],
                (StickerContainerView) bindings[9], (MomentTextFlowerPanel) bindings[23],
                (TitleBar) bindings[11], (LinearLayout) bindings[4]);
        this.dirtyFlags = -1L;
        // Of all the mapped views, only these two have their tags reset to null in this class.
        this.stickerLayout.setTag(null);
        this.toolLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is kept for changes reported by the
                // nested binding.
                dirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so it also reports pending work and is rebound
        // with this one.
        stickerToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this binding even when
        // dirtyFlags is zero.
        if (stickerToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the nested binding follows the same lifecycle owner as this one.
        stickerToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeStickerToolbar((CropConfirmViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change to the nested binding as a whole. It sets bit 0x1 and returns
     * true so that a rebind follows. Any other field id is ignored.
     */
    private boolean onChangeStickerToolbar(CropConfirmViewBinding StickerToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested binding runs, so a flag set during that run
            // stays for the next pass.
            this.dirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings as part of this same pass.
        executeBindingsOn(stickerToolbar);
    }
}
