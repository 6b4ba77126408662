/*
 * Binds a layout whose root in slot 0 is a CustomAndroidXSwipeRefreshLayout, with a
 * CollapsingToolbarLayout in slot 1 that holds an included layout, plus ten more views found by
 * id. The include's FeedItemContentBinding lands in slot 2. That binding is observed as local
 * field 0, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * through to it, so both refresh together. Bit 0x2 marks a full invalidation and bit 0x1 a change
 * reported by the include, and executeBindings clears both and then rebinds the include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.galravan.radar.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class UserProfileBinding2 extends AbstractHomeBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the root, the toolbar layout, the included binding, and ten id-mapped
        // views in slots 3 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"item_user_profile_info"},
            new int[] {2},
            new int[] {2131558841});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361922, 3);
        sViewsWithIds.put(2131363545, 4);
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(2131363550, 6);
        sViewsWithIds.put(2131363546, 7);
        sViewsWithIds.put(2131363557, 8);
        sViewsWithIds.put(2131362510, 9);
        sViewsWithIds.put(2131363644, 10);
        sViewsWithIds.put(2131363135, 11);
        sViewsWithIds.put(2131361984, 12);
    }
    // views
    @NonNull
    public final CollapsingToolbarLayout rootLayout;

    public long dirtyFlags = -1L;

    public UserProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13 ,sIncludes, sViewsWithIds));
    }

    // the views are mapped once and handed on to the super constructor
    private UserProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the included binding.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[3]
                , (ImageView) bindings[12]
                , (ImageView) bindings[9]
                , (FeedItemContentBinding) bindings[2]
                , (CustomAndroidXSwipeRefreshLayout) bindings[0]
                , (ViewPager) bindings[11]
                , (View) bindings[4]
                , (LargerSizeTextView) bindings[7]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (TitleBar) bindings[8]
                , (View) bindings[10]
        );
        // Unlike the other views, the collapsing toolbar is kept here rather than passed to the
        // superclass, and its binding tag is cleared along with the refresh layout's.
        this.rootLayout = (CollapsingToolbarLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any pending 0x1 bit, since a full rebind covers it.
            dirtyFlags = 0x2L;
        }
        this.headerIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding counts as pending for as long as the header include does.
        if (headerIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderIncluded((FeedItemContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderIncluded(FeedItemContentBinding HeaderIncluded, int fieldId) {
        // Only a change reported for the whole header object sets bit 0x1, and specific field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The header is rebound on every pass, after the outer flags are cleared.
        executeBindingsOn(headerIncluded);
    }
}
