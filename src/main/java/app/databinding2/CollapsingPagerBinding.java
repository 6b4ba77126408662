/*
 * Binds fragment_base_detail by extending ProfileHeaderBinding. Its ten view fields come from an
 * eleven-slot mapBindings pass: the root in 0 and the ids in sViewIds in 1 to 10. The private
 * constructor casts each slot to the type its parameter expects, clears the root LinearLayout's
 * tag, attaches the binding and invalidates it. State is a single dirty flag held under the object
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;

/**
 * Binding of layout fragment_base_detail: the root is slot 0, then the views of
 * ProfileHeaderBinding in constructor order (ids app_bar, background, backdrop, header, info_row,
 * collapsing_bar, refresh_layout, tabs, shadow, pager). It declares no variables, so
 * executeBindings only clears the dirty flags.
 */
public class CollapsingPagerBinding extends ProfileHeaderBinding {

    /**
     * Slot numbers here must match the bindings indices used in the constructor; a changed number
     * hands the wrong view to ProfileHeaderBinding.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.app_bar, 1);
        sViewIds.put(R.id.background, 2);
        sViewIds.put(R.id.backdrop, 3);
        sViewIds.put(R.id.header, 4);
        sViewIds.put(R.id.info_row, 5);
        sViewIds.put(R.id.collapsing_bar, 6);
        sViewIds.put(R.id.refresh_layout, 7);
        sViewIds.put(R.id.tabs, 8);
        sViewIds.put(R.id.shadow, 9);
        sViewIds.put(R.id.pager, 10);
    }

    public CollapsingPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 covers the root plus the ten ids in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIds));
    }

    private CollapsingPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (android.widget.ImageView) bindings[2],
                (com.pelrotia.zhiqiu.widget.NapBgImageView) bindings[3],
                (android.widget.FrameLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6],
                (com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout) bindings[7],
                (com.flyco.tablayout.SlidingTabLayout) bindings[8],
                (android.view.View) bindings[9],
                (androidx.viewpager.widget.ViewPager) bindings[10]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's plain tag is cleared, so the binding can later be found from the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the sole invalidate bit, since no local fields were passed to the superclass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as accepted while storing nothing; no variable here affects the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
