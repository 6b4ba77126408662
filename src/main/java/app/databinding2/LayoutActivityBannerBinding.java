/*
 * Wraps an inflated layout_activity_banner hierarchy. mapBindings fills a four-slot array from
 * sViewsWithIds: the root in slot 0, then a Banner, a CircleIndicator and a TextView in slots 1 to
 * 3. The constructor passes those three in that order to BannerBinding. The root's tag is then
 * replaced by this binding, and invalidateAll requests a rebind, which only clears the dirty flag.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_activity_banner: the root is slot 0.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class LayoutActivityBannerBinding extends BannerBinding {

    /**
     * banner, indicator and page_text map to slots 1, 2 and 3, matching the constructor's casts to
     * Banner, CircleIndicator and TextView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.banner, 1);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.indicator, 2);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.page_text, 3);
    }

    public long mDirtyFlags = -1L;

    public LayoutActivityBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three banner views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutActivityBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.youth.banner.Banner) bindings[1],
                (com.youth.banner.indicator.CircleIndicator) bindings[2],
                (android.widget.TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any id without storing the value.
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
