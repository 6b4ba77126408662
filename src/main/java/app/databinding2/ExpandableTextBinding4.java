/*
 * Wraps an inflated layout with a LinearLayout root. It locates six child views by id, among them
 * an ExpandableTextView, two TextViews and the containers around them, and passes them to
 * ExpandableTextBinding3. The constructor runs once: it maps views, clears the root's tag, stores
 * this binding on the root and requests a rebind. After that the dirty flag is the only state that
 * changes, and no bind step touches the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public class ExpandableTextBinding4 extends ExpandableTextBinding3 {

    /**
     * Six ids map to slots 1 to 6; slot 0 is the root, taken from the view tree rather than from
     * this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362759, 1);
        sViewsWithIds.put(2131363473, 2);
        sViewsWithIds.put(2131362658, 3);
        sViewsWithIds.put(2131363267, 4);
        sViewsWithIds.put(2131363270, 5);
        sViewsWithIds.put(2131362377, 6);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public ExpandableTextBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 slots are the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ExpandableTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in its own order, so slot 6 (ImageView) comes first and
        // slot 1 (RelativeLayout) third; swapping indices here would cast a view to the wrong type
        // and throw ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (ExpandableTextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Resets the flag under the same lock that invalidateAll and hasPendingBindings take,
            // so a check never sees a half-done update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
