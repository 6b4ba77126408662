package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * Binds a tab header with a SegmentTabLayout, two FrameLayouts, two LinearLayouts and three
 * TextViews, held by the parent class, under a LinearLayout root, with no bound variables. The
 * public constructor maps eight ids to slots 1 to 8. The private one casts each slot to the type
 * the parent expects, keeps slot 0 as the root, tags it and queues a first pass. The only changing
 * state is dirtyFlags, guarded by the instance lock.
 */
public class SegmentTabBinding3 extends SegmentTabBinding2 {

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Entries fill slots 1 to 8 in the order listed.
        viewIds.put(2131363131, 1);
        viewIds.put(2131362689, 2);
        viewIds.put(2131362743, 3);
        viewIds.put(2131363338, 4);
        viewIds.put(2131363359, 5);
        viewIds.put(2131362749, 6);
        viewIds.put(2131362750, 7);
        viewIds.put(2131363375, 8);
    }

    public SegmentTabBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: eight mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private SegmentTabBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                               Object[] bindings) {
        // Slots 2 and 3 go in as FrameLayouts, 6 and 7 as LinearLayouts, 1 as the SegmentTabLayout
        // and 4, 5 and 8 as TextViews; a change to the map needs matching edits here.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FrameLayout) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (SegmentTabLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[8]);

        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        // Clearing the inflation tag before setRootTag leaves the binding stored on the root as
        // the only marker.
        rootLayout.setTag(null);

        setRootTag(root);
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
        // With localFieldCount 0 nothing is observed, so false is returned and no rebind follows.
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
