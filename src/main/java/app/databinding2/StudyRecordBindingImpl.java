/*
 * Binds a FrameLayout root holding an inner LinearLayout that contains an included layout, bound
 * as the FrameGridBinding frameGrid. It also binds thirteen views mapped by id, among them an
 * AppBarLayout, a CollapsingToolbarLayout, a SlidingTabLayout, a ViewPager, a swipe-refresh layout
 * and a CommonRecyclerView. The outer binding has no expressions of its own. It keeps dirtyFlags
 * and passes invalidation, execution, pending checks and the lifecycle owner on to frameGrid.
 * frameGrid is watched as local field 0, and a change it reports with fieldId 0 sets bit 0x1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout;
import com.pelrotia.zhiqiu.widget.StudyModelButton;

/**
 * 指定 layout 中的 view 列表
 */
public class StudyRecordBindingImpl extends StudyRecordBinding {

    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Nonzero while work is pending. invalidateAll writes 2, a change from frameGrid ORs in 0x1,
     * and executeBindings writes 0, all under synchronized(this).
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final IncludedLayouts includedLayouts;
    static {
        // Sixteen slots: the root at 0, the include's parent LinearLayout at 1, the included
        // binding at 2 and mapped views at 3 to 15.
        includedLayouts = new IncludedLayouts( 16  );
        // Declares that the view in slot 1 holds the named layout, whose binding is stored in slot
        // 2.
        includedLayouts.setIncludes( 1
                , new String[] { "layout_study_record_info_view" }
                , new int[] { 2 }
                , new int[] { 2131558979 });
    }
    @Nullable
    public final static SparseIntArray viewIdMap;

    static {
        // Thirteen view ids, each mapped to one of slots 3 to 15.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363002, 3);
        viewIdMap.put(2131361922, 4);
        viewIdMap.put(2131363558, 5);
        viewIdMap.put(2131361994, 6);
        viewIdMap.put(2131361995, 7);
        viewIdMap.put(2131362736, 8);
        viewIdMap.put(2131362443, 9);
        viewIdMap.put(2131362374, 10);
        viewIdMap.put(2131363131, 11);
        viewIdMap.put(2131362405, 12);
        viewIdMap.put(2131362373, 13);
        viewIdMap.put(2131363672, 14);
        viewIdMap.put(2131363000, 15);
    }

    public StudyRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    private StudyRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so the indexes jump around. The root
        // at index 0 is passed as a FrameLayout and the include's binding at index 2 as a
        // FrameGridBinding. A local field count of 1 keeps field id 0 for frameGrid.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[4], (StudyModelButton) bindings[6],
                (StudyModelButton) bindings[7], (ImageView) bindings[13], (ImageView) bindings[10],
                (ImageView) bindings[12], (ImageView) bindings[9], (FrameLayout) bindings[0],
                (FrameGridBinding) bindings[2], (LinearLayout) bindings[8], (CommonRecyclerView) bindings[15],
                (CustomAndroidXSwipeRefreshLayout) bindings[3], (SlidingTabLayout) bindings[11],
                (CollapsingToolbarLayout) bindings[5], (ViewPager) bindings[14]);

        // Must follow super(), which assigns loginGuideContainer; clears the root's layout tag.
        this.loginGuideContainer.setTag(null);
        // Slot 1 is the LinearLayout that holds the include. It is kept here as rootLayout, and
        // its layout tag is cleared like the root's.
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs frameGrid's pending bindings in the same pass, after the outer flags are cleared.
        ViewDataBinding.executeBindingsOn(this.frameGrid);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside frameGrid also counts as pending here.
        if (frameGrid.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 2 differs from the 0x1 bit set on frameGrid changes. Either value makes
                // hasPendingBindings true.
                dirtyFlags = 2;
        }
        // Also marks the included binding fully dirty, so its views refresh on the next rebind.
        frameGrid.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle.
        frameGrid.setLifecycleOwner(lifecycleOwner); 
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) { 
            case 0 :
                // Local field 0 is frameGrid. Any other id falls through to false.
                return onChangeFrameGridBinding((FrameGridBinding) object, fieldId); 
        }
        return false; 
    }
    private boolean onChangeFrameGridBinding(FrameGridBinding FrameGridBinding, int fieldId) {
        // Example: if frameGrid reports fieldId 0, dirtyFlags goes from 0 to 1 and true is
        // returned. Any other fieldId leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true; 
        }
        return false; 
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for every id, and nothing is stored.
        return true;
    }
}
