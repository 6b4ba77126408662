/*
 * Binds an inflated layout to a Banner, a CircleIndicator and a TextView held by the parent class,
 * with no bound variables. The public constructor walks the view tree once through mapBindings,
 * and the private one hands the found views to the parent and keeps the root. It then tags the
 * root and calls invalidateAll to queue a first pass. dirtyFlags is the only field here that
 * changes; it is written under the instance lock by invalidateAll and executeBindings and read by
 * hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class BannerBinding2 extends BannerBinding {

    /**
     * Static, so the map is built once and shared by every instance; each constructor call reads
     * it to place views.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slot 0 is kept for the
        // root, so these three fill slots 1 to 3.
        viewIds.put(2131361939, 1);
        viewIds.put(2131363306, 2);
        viewIds.put(2131361941, 3);
    }

    public BannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the three mapped views plus the root; null means there are no included layouts
        // to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private BannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                           Object[] bindings) {
        // The Banner comes from slot 1, the indicator from slot 3 and the TextView from slot 2, so
        // the map and these indices must change together.
        super(bindingComponent, root, 0, (Banner) bindings[1], (CircleIndicator) bindings[3], (TextView) bindings[2]);

        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Replaces the -1 set above with 1 and requests a rebind, so executeBindings runs once
        // after creation.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetVariableHandled = true;

        return isSetVariableHandled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
