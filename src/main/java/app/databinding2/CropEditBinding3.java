/*
 * Binds the crop and edit screen layout. The constructor fills a 22-slot array from the view tree
 * and casts slots 0 to 20 into CropPageBinding's typed view fields, in the order that constructor
 * takes them. Slot 21 goes to this class's own ViewPager2 field. Nothing is observed and no
 * variable is stored, so the only state is mDirtyFlags: invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings reports whether it is nonzero, and executeBindings resets it to 0
 * without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrotia.zhiqiu.business.crop.widget.cover.CoverPanel;
import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.AnimCheckableGroupView;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextFlowerPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextNormalPanel;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.widget.CustomNotInterceptTouchEventViewPager;
import com.yalantis.ucrop.view.TrsImageView;
import com.yalantis.ucrop.view.UCropView;

import project.android.imageprocessing.FastImageGLTextureView;

public class CropEditBinding3 extends CropPageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 1 to 21 are listed here, and
        // slot 0 is the root, which is found without an id. Every slot must stay below the 22
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(2131363591, 2);
        sViewsWithIds.put(2131363590, 3);
        sViewsWithIds.put(2131363658, 4);
        sViewsWithIds.put(2131362395, 5);
        sViewsWithIds.put(2131362619, 6);
        sViewsWithIds.put(2131362618, 7);
        sViewsWithIds.put(2131363577, 8);
        sViewsWithIds.put(2131362602, 9);
        sViewsWithIds.put(2131362039, 10);
        sViewsWithIds.put(2131363293, 11);
        sViewsWithIds.put(2131362238, 12);
        sViewsWithIds.put(2131363116, 13);
        sViewsWithIds.put(2131362045, 14);
        sViewsWithIds.put(2131362834, 15);
        sViewsWithIds.put(2131362838, 16);
        sViewsWithIds.put(2131362837, 17);
        sViewsWithIds.put(2131362771, 18);
        sViewsWithIds.put(2131362770, 19);
        sViewsWithIds.put(2131362836, 20);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.crop_image_pager, 21);
    }

    /**
     * The old crop screen's image pager (slot 21, hidden until that screen shows it). It hides the
     * ViewPager field of CropPageBinding, which the live crop screen reads through that type.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public long mDirtyFlags;

    public CropEditBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the bindings array size: the root plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private CropEditBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow CropPageBinding's parameter order, not slot order. For example, slot 0,
        // the root RelativeLayout, goes second to last and slot 4 goes last. Swapping two entries
        // of the same type, such as the three FrameLayouts, would still compile but bind the wrong
        // views. The leading 0 means no local fields are observed.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[10]
                , (CoverPanel) bindings[14]
                , (FilterAndBeautyPanel) bindings[12]
                , (FastImageGLTextureView) bindings[5]
                , (FrameLayout) bindings[9]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[18]
                , (MomentTextNormalPanel) bindings[15]
                , (AnimCheckableGroupView) bindings[20]
                , (EditText) bindings[17]
                , (TextView) bindings[16]
                , (MomentTextFlowerPanel) bindings[13]
                , (LargerSizeTextView) bindings[11]
                , (TitleBar) bindings[1]
                , (TrsImageView) bindings[8]
                , (UCropView) bindings[3]
                , (FrameLayout) bindings[2]
                , (RelativeLayout) bindings[0]
                , (CustomNotInterceptTouchEventViewPager) bindings[4]);
        // Java runs super first, so this field can only be set after CropPageBinding has taken its
        // 21 views. Slot 21 has no parameter there.
        this.viewPager = (ViewPager2) bindings[21];
        this.mDirtyFlags = -1L;
        // Clears the relativeBottom view's plain tag left from mapping. setRootTag then attaches
        // this binding to root.
        this.relativeBottom.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with 1 and requests a rebind, so the first pass finds the
        // binding dirty.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to take, so this stores nothing and returns true for any id.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is written inside the lock and the rebind is requested outside it, so
        // requestRebind never runs while this binding is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run since the last executeBindings. For example, 1
            // after construction gives true, and 0 after a pass gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no change can arrive here and false is
        // returned for every id.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so a pass only resets the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}
